package cn.taltelor.haoyi.activity.data.model;

/**
 * One consultation offer of a doctor: inquiryId "1" is picture-and-text, "2" is video.
 */
public class InquirySelectDoctor {

    private String inquiryId;

    /**
     * A float cannot hold most cent amounts exactly, so round it for display and never compare it
     * with ==.
     */
    private float inquiryPrice;

    /**
     * H5 page that books this consultation.
     */
    private String inquiryUrl;

    public String getInquiryId() {
        return inquiryId;
    }

    public float getInquiryPrice() {
        return inquiryPrice;
    }

    public String getInquiryUrl() {
        return inquiryUrl;
    }
}
