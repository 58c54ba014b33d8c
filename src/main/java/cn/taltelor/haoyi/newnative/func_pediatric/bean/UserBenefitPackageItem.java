/*
 * Plain bean for one benefit entry, holding ids, icon and page URLs, the lable, name and effect
 * text, and a remaining-use count, each with a getter and setter.
 */
package cn.taltelor.haoyi.newnative.func_pediatric.bean;

public class UserBenefitPackageItem {

    private String id;

    private String medicineBoxGroupId;

    private String benefitIconUrl;

    /**
     * The field name lable is also the JSON key under Gson's default naming, so renaming the field
     * would stop the value from being read.
     */
    private String lable;

    private String benefitName;

    private String benefitEffect;

    private String benefitPageUrl;

    /**
     * This is an int, so a missing key leaves 0, which cannot be told apart from a count
     * explicitly sent as 0.
     */
    private int remainingTimes;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMedicineBoxGroupId() {
        return medicineBoxGroupId;
    }

    public void setMedicineBoxGroupId(String medicineBoxGroupId) {
        this.medicineBoxGroupId = medicineBoxGroupId;
    }

    public String getBenefitIconUrl() {
        return benefitIconUrl;
    }

    public void setBenefitIconUrl(String benefitIconUrl) {
        this.benefitIconUrl = benefitIconUrl;
    }

    public String getLable() {
        return lable;
    }

    public void setLable(String lable) {
        this.lable = lable;
    }

    public String getBenefitName() {
        return benefitName;
    }

    public void setBenefitName(String benefitName) {
        this.benefitName = benefitName;
    }

    public String getBenefitEffect() {
        return benefitEffect;
    }

    public void setBenefitEffect(String benefitEffect) {
        this.benefitEffect = benefitEffect;
    }

    public String getBenefitPageUrl() {
        return benefitPageUrl;
    }

    public void setBenefitPageUrl(String benefitPageUrl) {
        this.benefitPageUrl = benefitPageUrl;
    }

    /**
     * Returns the count as stored. Nothing here decrements it or checks it against zero.
     */
    public int getRemainingTimes() {
        return remainingTimes;
    }

    public void setRemainingTimes(int remainingTimes) {
        this.remainingTimes = remainingTimes;
    }

}
