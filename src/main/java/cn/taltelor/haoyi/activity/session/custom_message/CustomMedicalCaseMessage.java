/*
 * Medical-case payload that Gson builds from a custom message's values; getUrl turns its inquiry
 * id into the patient-records page address that CustomMedicalCaseUIController opens.
 */
package cn.taltelor.haoyi.activity.session.custom_message;

public class CustomMedicalCaseMessage {
    /**
     * pId : 49c7aaed-2aef-4cb8-8c74-db5407a00b1c
     * inquiryId : b8ee707a-d814-4b17-b6c2-f29fd75b93d4
     * msg : 就诊信息：
     病例ID：b8ee707a-d814-4b17-b6c2-f29fd75b93d4
     就诊类型：保守治疗
     病案描述：....病案描述信息
     */
    private String pName;
    private String msg;
    private String pId;
    private String inquiryId;

    /**
     * The id is appended as is, without URL encoding; a null id becomes the text "null" in the
     * query through string concatenation.
     */
    public String getUrl(){
        return "https://doctor.example/h5/pagesA/index/patientRecords/patientRecords?inquiryId=" + getInquiryId();
    }

    public String getpName() {
        return pName;
    }

    public void setpName(String pName) {
        this.pName = pName;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getpId() {
        return pId;
    }

    public void setpId(String pId) {
        this.pId = pId;
    }

    public String getInquiryId() {
        return inquiryId;
    }

    public void setInquiryId(String inquiryId) {
        this.inquiryId = inquiryId;
    }
}
