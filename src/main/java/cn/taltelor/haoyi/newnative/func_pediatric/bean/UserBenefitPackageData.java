/*
 * Bean nested inside Purchase that holds a package expiry, kept as an unparsed String, and the
 * list of UserBenefitPackageItem entries.
 */
package cn.taltelor.haoyi.newnative.func_pediatric.bean;

import java.util.List;

public class UserBenefitPackageData {

    private String benefitPackageExpire;

    private List<UserBenefitPackageItem> userBenefitPackageItemList;

    public String getBenefitPackageExpire() {
        return benefitPackageExpire;
    }

    public void setBenefitPackageExpire(String benefitPackageExpire) {
        this.benefitPackageExpire = benefitPackageExpire;
    }

    /**
     * Returns the stored list itself, which is null when the data carried none.
     */
    public List<UserBenefitPackageItem> getUserBenefitPackageItemList() {
        return userBenefitPackageItemList;
    }

    public void setUserBenefitPackageItemList(List<UserBenefitPackageItem> userBenefitPackageItemList) {
        this.userBenefitPackageItemList = userBenefitPackageItemList;
    }

}
