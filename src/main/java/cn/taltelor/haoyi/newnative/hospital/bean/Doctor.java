/*
 * Read-only model of a doctor card for the department, pediatric and diabetes lists: every field
 * has a getter and none has a setter, so no code in this class changes a value once the object
 * exists.
 */
package cn.taltelor.haoyi.newnative.hospital.bean;

/**
 * A doctor card of the department, pediatric and diabetes lists.
 */
public class Doctor {

    private String id;

    private String staffId;

    private String staffName;

    private String photo;

    private String titleName;

    private String deptName;

    private String orgRegName;

    private String orgGrade;

    private String skill;

    /**
     * inquiryNum and positiveNum are primitive ints, so an unset count reads 0, whereas each
     * String getter returns null for an unset field.
     */
    private int inquiryNum;

    private int positiveNum;

    /**
     * Price as display text.
     */
    private String lastInquiryPrice;

    public String getId() {
        return id;
    }

    public String getStaffId() {
        return staffId;
    }

    public String getStaffName() {
        return staffName;
    }

    public String getPhoto() {
        return photo;
    }

    public String getTitleName() {
        return titleName;
    }

    public String getDeptName() {
        return deptName;
    }

    public String getOrgRegName() {
        return orgRegName;
    }

    public String getOrgGrade() {
        return orgGrade;
    }

    public String getSkill() {
        return skill;
    }

    public int getInquiryNum() {
        return inquiryNum;
    }

    public int getPositiveNum() {
        return positiveNum;
    }

    public String getLastInquiryPrice() {
        return lastInquiryPrice;
    }
}
