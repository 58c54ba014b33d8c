package cn.taltelor.haoyi.activity.session;

import java.io.Serializable;

/**
 * Serializable so the type can travel in an Intent extra.
 */
public enum InquiryType implements Serializable {
    GENERAL,        // 普通图文问诊
    QUICK_INQUIRY;  // 极速问诊

    /**
     * 根据医生id判断是否为极速问诊
     * @param doctorId    医生id
     * @return            是否为极速问诊
     */
    public static boolean checkIsQuickInquryByDoctorId(String doctorId) {
        // Null-safe; a doctor id containing "CID:" anywhere, e.g. "CID:12", counts as quick
        // inquiry.
        return doctorId != null && doctorId.contains("CID:");
    }
}
