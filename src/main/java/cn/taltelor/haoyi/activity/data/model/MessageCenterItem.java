package cn.taltelor.haoyi.activity.data.model;

/**
 * One row of the old message centre list; only the sender is shown.
 */
public class MessageCenterItem {

    /**
     * It has no setter and no constructor sets it, so only a reflective parser fills it.
     */
    private String from;

    public String getFrom() {
        return from;
    }
}
