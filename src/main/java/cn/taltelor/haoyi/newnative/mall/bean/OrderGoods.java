package cn.taltelor.haoyi.newnative.mall.bean;

import java.util.List;

/**
 * A goods line of an order.
 */
public class OrderGoods {

    private String goodsId;

    private String goodsName;

    private String goodsSpecifications;

    /**
     * Unit price in thousandths of a yuan, as text (parsed with new BigDecimal).
     */
    private String goodsPrice;

    private int quantity;

    /**
     * Display unit of the line; it plays no part in the price.
     */
    private String unit;

    private List<GoodImage> imageUrls;

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsSpecifications() {
        return goodsSpecifications;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getUnit() {
        return unit;
    }

    public List<GoodImage> getImageUrls() {
        return imageUrls;
    }
}
