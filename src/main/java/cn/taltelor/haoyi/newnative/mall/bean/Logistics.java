/*
 * Read-only model of one parcel: express number and company, a status code with its description, a
 * receive time, tracking steps as LogisticsNodes and the goods as CartGoods.
 */
package cn.taltelor.haoyi.newnative.mall.bean;

import java.util.List;

/**
 * A parcel of an order with its tracking nodes and the goods in it.
 */
public class Logistics {

    private String expressNo;

    private String expressCompany;

    private String deliveryStatus;

    private String deliveryStatusDesc;

    private String description;

    /**
     * goodsCount is stored separately from goods, and nothing here keeps the two in step, so it
     * need not equal goods.size().
     */
    private int goodsCount;

    private String deliveryReceiveTime;

    private List<LogisticsNodes> nodes;

    private List<CartGoods> goods;

    public String getExpressNo() {
        return expressNo;
    }

    public String getExpressCompany() {
        return expressCompany;
    }

    public String getDeliveryStatus() {
        return deliveryStatus;
    }

    public String getDeliveryStatusDesc() {
        return deliveryStatusDesc;
    }

    public String getDescription() {
        return description;
    }

    public int getGoodsCount() {
        return goodsCount;
    }

    public String getDeliveryReceiveTime() {
        return deliveryReceiveTime;
    }

    public List<LogisticsNodes> getNodes() {
        return nodes;
    }

    public List<CartGoods> getGoods() {
        return goods;
    }
}
