package cn.taltelor.haoyi.activity.session.custom_message;

/**
 * 测评表消息: the whole "EvaluatingForm" JSON a doctor sends, e.g.
 * {"code":"EvaluatingForm","content":{"title":"糖尿病风险评估","message":"请填写...","evaluatingFormId":"..."}}.
 * The card shows title and message; the form id opens the evaluation.
 */
public class EvaluatingFormMessage {
    /**
     * Null when the JSON has no "content" object, so callers check it before reading the title or
     * form id. The "code" key has no field, and Gson skips it.
     */
    private Content content;

    public Content getContent() {
        return content;
    }

    public static class Content {
        private String title;
        private String message;
        private String evaluatingFormId;

        public String getTitle() {
            return title;
        }

        public String getMessage() {
            return message;
        }

        public String getEvaluatingFormId() {
            return evaluatingFormId;
        }
    }
}
