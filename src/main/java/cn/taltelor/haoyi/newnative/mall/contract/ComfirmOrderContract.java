/*
 * MVP contract for order confirmation: orderPreview and submitOrder each take a JSON string and
 * answer with an Order through orderPreview or submitOrderResult.
 */
package cn.taltelor.haoyi.newnative.mall.contract;

import cn.taltelor.haoyi.newnative.base.BasePresenter;
import cn.taltelor.haoyi.newnative.base.BaseView;
import cn.taltelor.haoyi.newnative.mall.bean.Order;

public interface ComfirmOrderContract {

    interface View extends BaseView {
        // 下单
        void submitOrderResult(Order order);
        // 订单结算
        void orderPreview(Order order);
        /**
         * Adds a needRefresh flag next to the single-argument showFailed that BaseView declares,
         * which this View does not redeclare.
         */
        void showFailed(String msg, boolean needRefresh);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void orderPreview(String json);
        public abstract void submitOrder(String json);
    }
}
