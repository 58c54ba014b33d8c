package cn.taltelor.haoyi.activity.data.model;

/**
 * 医生信息: the doctor behind an IM account, looked up by the doctor's IM user id.
 */
public class Doctor {

    /**
     * Two ids: id is this record, and userId is the IM account used to look the doctor up.
     */
    private String id;

    /**
     * The doctor's IM user id.
     */
    private String userId;

    private String staffName;

    private String photo;

    private boolean online;

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getStaffName() {
        return staffName;
    }

    public String getPhoto() {
        return photo;
    }

    public boolean getOnline() {
        return online;
    }
}
