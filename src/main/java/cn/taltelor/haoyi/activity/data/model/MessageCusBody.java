/*
 * Gson-mapped body of a custom message: a code string, a content object of key and description,
 * and an optional block of doctor reply details. The two nested static classes are plain holders
 * filled from the JSON keys named in @SerializedName, so field names, getter names and JSON keys
 * may differ. Any top-level part stays null when the payload omits its key. DoctorReplyInfoDTO
 * carries the same leftInteractions, patientName and imStatus keys that InquiryProgressBean reads.
 */
package cn.taltelor.haoyi.activity.data.model;

import com.google.gson.annotations.SerializedName;

public class MessageCusBody {

  @SerializedName("code")
  private String code;
  @SerializedName("content")
  private SystemMsg content;
  @SerializedName("doctorReplyInfo")
  private DoctorReplyInfoDTO doctorReplyInfo;

  public String getCode() {
    return code;
  }

  public void setCode(String code) {
    this.code = code;
  }

  public DoctorReplyInfoDTO getDoctorReplyInfo() {
    return doctorReplyInfo;
  }

  public void setDoctorReplyInfo(DoctorReplyInfoDTO doctorReplyInfo) {
    this.doctorReplyInfo = doctorReplyInfo;
  }

  public SystemMsg getContent() {
    return content;
  }

  public void setContent(SystemMsg content) {
    this.content = content;
  }

  /**
   * Holds a key and its description as plain strings; no mapping from key to meaning is made here.
   */
  public static class SystemMsg {

    @SerializedName("key")
    private String key;
    @SerializedName("desc")
    private String desc;


    public String getKey() {
      return key;
    }

    public void setKey(String key) {
      this.key = key;
    }

    public String getDesc() {
      return desc;
    }

    public void setDesc(String desc) {
      this.desc = desc;
    }
  }


  public static class DoctorReplyInfoDTO {

    /**
     * Boxed Boolean: null when the key is absent, so check before unboxing.
     */
    @SerializedName("isFirstReply")
    private Boolean isFirstReply;
    @SerializedName("replyTime")
    private String replyTime;
    @SerializedName("leftInteractions")
    private Integer leftInteractions;
    @SerializedName("patientName")
    private String patientName;
    @SerializedName("imStatus")
    private String imStatus;

    /**
     * Accessors drop the is prefix; binding goes through the annotated field, so the JSON key
     * stays isFirstReply.
     */
    public Boolean getFirstReply() {
      return isFirstReply;
    }

    public void setFirstReply(Boolean firstReply) {
      isFirstReply = firstReply;
    }

    public String getReplyTime() {
      return replyTime;
    }

    public void setReplyTime(String replyTime) {
      this.replyTime = replyTime;
    }

    public Integer getLeftInteractions() {
      return leftInteractions;
    }

    public void setLeftInteractions(Integer leftInteractions) {
      this.leftInteractions = leftInteractions;
    }

    public String getPatientName() {
      return patientName;
    }

    public void setPatientName(String patientName) {
      this.patientName = patientName;
    }

    public String getImStatus() {
      return imStatus;
    }

    public void setImStatus(String imStatus) {
      this.imStatus = imStatus;
    }
  }
}
