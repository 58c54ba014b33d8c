package cn.taltelor.haoyi.activity.session.custom_message;

/**
 * Payload for the visit information message (就诊信息). Gson fills it from the "values" object, e.g.
 * {"title":"就诊信息","description":"就诊类型：复诊","date":"2021-03-05"}. CustomMessageDraw parses the
 * map's toString() leniently, so values must not hold ASCII spaces, commas, colons or "=".
 */
public class CustomVisitInfoMessage {
    /**
     * Gson fills these by name, so the field names must match the JSON keys; a missing key leaves
     * its field null.
     */
    private String title;
    private String description;
    private String date;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getDate() {
        return date;
    }
}
