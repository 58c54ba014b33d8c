/*
 * Gson model of a service group, covering its id, name and package id, its inquiry record, the
 * managing doctor, the current user and the customer, remaining days and inquiry count, and a
 * status with its description. Each @SerializedName fixes the JSON key, so Java field names can be
 * renamed without changing parsing, but the keys must match the incoming JSON. The nested DTOs are
 * static so Gson can build them without an outer instance. Keys that are absent leave nulls for
 * objects and strings, and 0 for the long fields.
 */
package cn.taltelor.haoyi.newnative.im.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 描述：    签约无忧群信息相关
 */
public class FamilyDoctorGroupInfo {
    /**
     * 服务群ID
     */
    @SerializedName("id")
    private String id;
    /**
     * 服务群名称
     */
    @SerializedName("groupName")
    private String groupName;
    /**
     * 签约无忧服务包ID
     */
    @SerializedName("benefitPackageId")
    private String benefitPackageId;
    /**
     * Nested object. It stays null when the key is absent, so callers must check before reading
     * its fields.
     */
    @SerializedName("groupInquiryInfo")
    private GroupInquiryInfoDTO groupInquiryInfo;
    /**
     * 服务群管理医生
     */
    @SerializedName("managerDoctor")
    private ManagerDoctorDTO managerDoctor;
    /**
     * Gson fills this object, but CurrentUserDTO declares no accessors, so its values are
     * reachable only through reflection.
     */
    @SerializedName("currentUser")
    private CurrentUserDTO currentUser;
    /**
     * Same shape as currentUser. CustomerUserDTO also has no accessors.
     */
    @SerializedName("customerUser")
    private CustomerUserDTO customerUser;
    /**
     * Primitive long, so a missing or null value reads as 0 and cannot be told apart from a real
     * zero.
     */
    @SerializedName("remainingValidDays")
    private long remainingValidDays;
    /**
     * Same default rule as remainingValidDays: an absent value reads as 0.
     */
    @SerializedName("remainingInquiryTimes")
    private long remainingInquiryTimes;
    /**
     * Kept as the raw string from the JSON. No mapping between status and statusDesc is done here.
     */
    @SerializedName("status")
    private String status;
    @SerializedName("statusDesc")
    private String statusDesc;

    /**
     * The accessors below read and replace fields directly, with no checks or conversion.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getBenefitPackageId() {
        return benefitPackageId;
    }

    public void setBenefitPackageId(String benefitPackageId) {
        this.benefitPackageId = benefitPackageId;
    }

    public GroupInquiryInfoDTO getGroupInquiryInfo() {
        return groupInquiryInfo;
    }

    public void setGroupInquiryInfo(GroupInquiryInfoDTO groupInquiryInfo) {
        this.groupInquiryInfo = groupInquiryInfo;
    }

    public ManagerDoctorDTO getManagerDoctor() {
        return managerDoctor;
    }

    public void setManagerDoctor(ManagerDoctorDTO managerDoctor) {
        this.managerDoctor = managerDoctor;
    }

    public CurrentUserDTO getCurrentUser() {
        return currentUser;
    }

    public void setCurrentUser(CurrentUserDTO currentUser) {
        this.currentUser = currentUser;
    }

    public CustomerUserDTO getCustomerUser() {
        return customerUser;
    }

    public void setCustomerUser(CustomerUserDTO customerUser) {
        this.customerUser = customerUser;
    }

    public long getRemainingValidDays() {
        return remainingValidDays;
    }

    public void setRemainingValidDays(long remainingValidDays) {
        this.remainingValidDays = remainingValidDays;
    }

    public long getRemainingInquiryTimes() {
        return remainingInquiryTimes;
    }

    public void setRemainingInquiryTimes(long remainingInquiryTimes) {
        this.remainingInquiryTimes = remainingInquiryTimes;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    /**
     * Inquiry record of the group. Its validity time is held as an unparsed String, and its
     * remaining time is a long that defaults to 0.
     */
    public static class GroupInquiryInfoDTO {
        @SerializedName("id")
        private String id;
        @SerializedName("inquiryValidTime")
        private String inquiryValidTime;
        /**
         * A missing value reads as 0, like the outer long counters.
         */
        @SerializedName("remainingInquiryTime")
        private long remainingInquiryTime;
        /**
         * Raw status text, paired with the description field below it.
         */
        @SerializedName("groupInquiryStatus")
        private String groupInquiryStatus;
        @SerializedName("groupInquiryStatusDesc")
        private String groupInquiryStatusDesc;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getInquiryValidTime() {
            return inquiryValidTime;
        }

        public void setInquiryValidTime(String inquiryValidTime) {
            this.inquiryValidTime = inquiryValidTime;
        }

        public long getRemainingInquiryTime() {
            return remainingInquiryTime;
        }

        public void setRemainingInquiryTime(long remainingInquiryTime) {
            this.remainingInquiryTime = remainingInquiryTime;
        }

        public String getGroupInquiryStatus() {
            return groupInquiryStatus;
        }

        public void setGroupInquiryStatus(String groupInquiryStatus) {
            this.groupInquiryStatus = groupInquiryStatus;
        }

        public String getGroupInquiryStatusDesc() {
            return groupInquiryStatusDesc;
        }

        public void setGroupInquiryStatusDesc(String groupInquiryStatusDesc) {
            this.groupInquiryStatusDesc = groupInquiryStatusDesc;
        }
    }

    /**
     * Shares its five keys with CurrentUserDTO and CustomerUserDTO, but only this class exposes
     * getters and setters.
     */
    public static class ManagerDoctorDTO {
        /**
         * 成员角色
         */
        @SerializedName("groupMemberRole")
        private String groupMemberRole;
        /**
         * staffId and userId are separate keys, and either may be null when absent.
         */
        @SerializedName("staffId")
        private String staffId;
        @SerializedName("userId")
        private String userId;
        @SerializedName("name")
        private String name;
        @SerializedName("portrait")
        private String portrait;

        public String getGroupMemberRole() {
            return groupMemberRole;
        }

        public void setGroupMemberRole(String groupMemberRole) {
            this.groupMemberRole = groupMemberRole;
        }

        public String getStaffId() {
            return staffId;
        }

        public void setStaffId(String staffId) {
            this.staffId = staffId;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPortrait() {
            return portrait;
        }

        public void setPortrait(String portrait) {
            this.portrait = portrait;
        }
    }

    /**
     * Gson sets these private fields by reflection. The class declares no methods to read them.
     */
    public static class CurrentUserDTO {
        /**
         * 成员角色
         */
        @SerializedName("groupMemberRole")
        private String groupMemberRole;
        @SerializedName("staffId")
        private String staffId;
        @SerializedName("userId")
        private String userId;
        @SerializedName("name")
        private String name;
        @SerializedName("portrait")
        private String portrait;
    }

    /**
     * 用户的信息
     */
    public static class CustomerUserDTO {
        /**
         * 成员角色
         */
        @SerializedName("groupMemberRole")
        private String groupMemberRole;
        /**
         * Same keys as ManagerDoctorDTO, filled only by Gson, with no accessors declared.
         */
        @SerializedName("staffId")
        private String staffId;
        @SerializedName("userId")
        private String userId;
        @SerializedName("name")
        private String name;
        @SerializedName("portrait")
        private String portrait;
    }
}
