/*
 * Gson-mapped snapshot of an inquiry's progress: inquiry and order ids, a close time, counts of
 * total and remaining interactions, a patient name and an IM status string. Each @SerializedName
 * repeats the field name, so renaming a Java field keeps the JSON key unchanged.
 */
package cn.taltelor.haoyi.activity.data.model;

import com.google.gson.annotations.SerializedName;

public class InquiryProgressBean {
  @SerializedName("inquiryId")
  private String inquiryId;
  @SerializedName("orderId")
  private String orderId;
  /**
   * Kept as the raw string from the payload; no date parsing happens here.
   */
  @SerializedName("inquiryCloseTime")
  private String inquiryCloseTime;
  /**
   * Boxed Integer, so a payload that omits the key leaves null rather than 0; unboxing callers
   * must check for null.
   */
  @SerializedName("totalInteractions")
  private Integer totalInteractions;
  /**
   * Same null rule as totalInteractions; nothing here keeps it at or below the total.
   */
  @SerializedName("leftInteractions")
  private Integer leftInteractions;
  @SerializedName("patientName")
  private String patientName;
  @SerializedName("imStatus")
  private String imStatus;

  public String getInquiryId() {
    return inquiryId;
  }

  public void setInquiryId(String inquiryId) {
    this.inquiryId = inquiryId;
  }

  public String getOrderId() {
    return orderId;
  }

  public void setOrderId(String orderId) {
    this.orderId = orderId;
  }

  public String getInquiryCloseTime() {
    return inquiryCloseTime;
  }

  public void setInquiryCloseTime(String inquiryCloseTime) {
    this.inquiryCloseTime = inquiryCloseTime;
  }

  public Integer getTotalInteractions() {
    return totalInteractions;
  }

  public void setTotalInteractions(Integer totalInteractions) {
    this.totalInteractions = totalInteractions;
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
