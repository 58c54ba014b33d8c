package cn.taltelor.haoyi.activity.session.custom_message;

/**
 * 小助手消息: the whole "AssistantMessage" JSON, e.g.
 * {"code":"AssistantMessage","contentType":"Text","content":{"text":"..."}}.
 * contentType says what content holds; parsed raw it is a Gson map, parsed with a type token it is
 * the matching type (CustomHelperTextMessage for "Text").
 */
public class CustomHelperMessage<T> {
    private String contentType;
    /**
     * Check contentType before casting getContent(). A wrong cast fails only where the value is
     * used, with a ClassCastException.
     */
    private T content;

    public String getContentType() {
        return contentType;
    }

    public T getContent() {
        return content;
    }

    /**
     * Content of a "Text" helper message.
     */
    public static class CustomHelperTextMessage {
        /**
         * Null when content has no "text".
         */
        private String text;

        public String getText() {
            return text;
        }
    }
}
