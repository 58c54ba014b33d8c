package cn.taltelor.haoyi.newnative.mall.bean;

import java.util.List;

/**
 * A line of the shopping cart (also the goods of a parcel). The add-to-cart answer carries the new
 * cart total in totalGoods.
 */
public class CartGoods {

    private String goodsId;

    private String goodsName;

    private String specifications;

    /**
     * Never initialised here, so it is null when no images were given; check it before taking the
     * first image.
     */
    private List<GoodImage> goodsImageInfos;

    /**
     * Unit price in thousandths of a yuan, as text.
     */
    private String price;

    /**
     * Mutable so the cart can change a line in place; nothing here keeps it within repertoryCount.
     */
    private int quantity;

    /**
     * Stock on hand; setQuantity does not cap quantity at this value.
     */
    private int repertoryCount;

    /**
     * Number of goods in the whole cart.
     */
    private int totalGoods;

    /**
     * Ticked in the cart list; local state.
     */
    private boolean check;

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getSpecifications() {
        return specifications;
    }

    public List<GoodImage> getGoodsImageInfos() {
        return goodsImageInfos;
    }

    public String getPrice() {
        return price;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int getRepertoryCount() {
        return repertoryCount;
    }

    public int getTotalGoods() {
        return totalGoods;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
