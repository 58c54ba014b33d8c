/*
 * Plain data holder that pairs a drug name with a goods type string, both changed through setters
 * with no checks.
 */
package cn.taltelor.haoyi.newnative.mall.bean;

public class DrugType {
    private String drugName;
    private String goodsType;

    public String getDrugName() {
        return drugName;
    }

    public void setDrugName(String drugName) {
        this.drugName = drugName;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }
}
