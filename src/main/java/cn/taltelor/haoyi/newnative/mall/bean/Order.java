package cn.taltelor.haoyi.newnative.mall.bean;

import java.util.List;

/**
 * A mall order, also the answer of the order preview. Amounts are in thousandths of a yuan, as
 * text: they are parsed with new BigDecimal and sent back unchanged on submit.
 */
public class Order {

    private String id;

    private String orderNo;

    /**
     * INIT, PAID, SHIPPED, CANCEL or FINISH.
     */
    private String orderStatus;

    private String orderStatusDesc;

    /**
     * "INCLUDE_PRESCRIPTION" asks for patient data and prescription images.
     */
    private String orderType;

    private String createTime;

    /**
     * yyyy-MM-dd HH:mm:ss
     */
    private String payExpired;

    /**
     * Amounts stay text to keep them exact: new BigDecimal("12500") divided by 1000 gives 12.5
     * yuan with none of the rounding a double would bring.
     */
    private String actualAmount;

    private String shippingFee;

    private String orderTotalAmount;

    private String promoteSalesDiscount;

    /**
     * Number of parcels; more than one opens the parcel list.
     */
    private int splitCount;

    private String expressNo;

    /**
     * Lines of the order detail and of the preview.
     */
    private List<OrderGoods> details;

    /**
     * Lines of the order list.
     */
    private List<OrderGoods> goods;

    private DeliveryInfo deliveryInfo;

    private ExpressInfo expressInfo;

    /**
     * Getters only: a preview is sent back as received, so no field is edited locally.
     */
    public String getId() {
        return id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getOrderStatusDesc() {
        return orderStatusDesc;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getPayExpired() {
        return payExpired;
    }

    public String getActualAmount() {
        return actualAmount;
    }

    public String getShippingFee() {
        return shippingFee;
    }

    public String getOrderTotalAmount() {
        return orderTotalAmount;
    }

    public String getPromoteSalesDiscount() {
        return promoteSalesDiscount;
    }

    public int getSplitCount() {
        return splitCount;
    }

    public String getExpressNo() {
        return expressNo;
    }

    public List<OrderGoods> getDetails() {
        return details;
    }

    public List<OrderGoods> getGoods() {
        return goods;
    }

    public DeliveryInfo getDeliveryInfo() {
        return deliveryInfo;
    }

    public ExpressInfo getExpressInfo() {
        return expressInfo;
    }

    /**
     * Latest shipping state of an order: how many parcels, and the newest step of one of them.
     */
    public static class ExpressInfo {

        /**
         * Number of parcels; expressNo and the fields below describe only one of them.
         */
        private int quantity;

        private String expressNo;

        /**
         * "SIGN_FOR" once signed for.
         */
        private String deliveryStatus;

        /**
         * Text of the newest tracking step, with timeNode as its time.
         */
        private String description;

        private String timeNode;

        public int getQuantity() {
            return quantity;
        }

        public String getExpressNo() {
            return expressNo;
        }

        public String getDeliveryStatus() {
            return deliveryStatus;
        }

        public String getDescription() {
            return description;
        }

        public String getTimeNode() {
            return timeNode;
        }
    }
}
