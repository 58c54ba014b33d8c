/*
 * Plain bean for a purchased benefit package, filled by Gson as part of PediatricHomeBean, holding
 * two ids, a status string and a nested UserBenefitPackageData.
 */
package cn.taltelor.haoyi.newnative.func_pediatric.bean;

public class Purchase {

    private String purchasedBenefitPackageId;

    private String userFamilyDoctorGroupId;

    /**
     * The status is kept as a raw String, and this class neither validates it nor maps it to fixed
     * values.
     */
    private String purchaseStatus;

    /**
     * Null when the JSON omits the nested object, so callers should check it before reading the
     * item list.
     */
    private UserBenefitPackageData userBenefitPackageData;

    public String getPurchasedBenefitPackageId() {
        return purchasedBenefitPackageId;
    }

    public void setPurchasedBenefitPackageId(String purchasedBenefitPackageId) {
        this.purchasedBenefitPackageId = purchasedBenefitPackageId;
    }

    public String getUserFamilyDoctorGroupId() {
        return userFamilyDoctorGroupId;
    }

    public void setUserFamilyDoctorGroupId(String userFamilyDoctorGroupId) {
        this.userFamilyDoctorGroupId = userFamilyDoctorGroupId;
    }

    public String getPurchaseStatus() {
        return purchaseStatus;
    }

    public void setPurchaseStatus(String purchaseStatus) {
        this.purchaseStatus = purchaseStatus;
    }

    public UserBenefitPackageData getUserBenefitPackageData() {
        return userBenefitPackageData;
    }

    public void setUserBenefitPackageData(UserBenefitPackageData userBenefitPackageData) {
        this.userBenefitPackageData = userBenefitPackageData;
    }

}
