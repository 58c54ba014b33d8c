package cn.taltelor.haoyi.newnative.bean;

/**
 * A banner: its image, and where a tap leads (a page, or a video when type is "video").
 */
public class HomeBanner {

    private String imageUrl;

    private String forwardUrl;

    /**
     * "video" or "link".
     */
    private String type;

    private String title;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getForwardUrl() {
        return forwardUrl;
    }

    /**
     * Returned as stored and possibly null, so compare as "video".equals(type).
     */
    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }
}
