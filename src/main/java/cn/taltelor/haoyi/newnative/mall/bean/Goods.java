package cn.taltelor.haoyi.newnative.mall.bean;

import java.math.BigDecimal;
import java.util.List;

/**
 * A goods item of the mall lists and the detail page. Prices are in thousandths of a yuan.
 */
public class Goods {

    private String id;

    private String goodsName;

    private String subtitle;

    private String indication;

    private String specifications;

    /**
     * In thousandths of a yuan: 12500 means 12.5 yuan, so divide by 1000 before showing it.
     */
    private BigDecimal salePrice;

    /**
     * Nothing here caps quantity at this stock count.
     */
    private int repertoryCount;

    /**
     * Null when no images were given; check before taking the first one.
     */
    private List<GoodImage> goodsImageInfos;

    private String picTextDetailsHtml;

    private String supplierName;

    private String supplierPhone;

    /**
     * H5 path of the purchase agreement, relative to the H5 base.
     */
    private String userAgreementUrl;

    /**
     * True when the user has this item among the favourites.
     */
    private boolean favorites;

    /**
     * Quantity chosen on the detail page; local state.
     */
    private int quantity;

    /**
     * Ticked in the favourites list; local state.
     */
    private boolean check;

    public String getId() {
        return id;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getIndication() {
        return indication;
    }

    public String getSpecifications() {
        return specifications;
    }

    public BigDecimal getSalePrice() {
        return salePrice;
    }

    public int getRepertoryCount() {
        return repertoryCount;
    }

    public List<GoodImage> getGoodsImageInfos() {
        return goodsImageInfos;
    }

    public String getPicTextDetailsHtml() {
        return picTextDetailsHtml;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public String getSupplierPhone() {
        return supplierPhone;
    }

    public String getUserAgreementUrl() {
        return userAgreementUrl;
    }

    public boolean isFavorites() {
        return favorites;
    }

    /**
     * Lets the page flip the favourite state locally without fetching the item again.
     */
    public void setFavorites(boolean favorites) {
        this.favorites = favorites;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
