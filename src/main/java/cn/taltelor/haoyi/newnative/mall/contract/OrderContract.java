/*
 * MVP contract for orders: the View gets pages of orders, one order's detail, delete and cancel
 * results and a refresh signal, and the Presenter declares no abstract methods.
 */
package cn.taltelor.haoyi.newnative.mall.contract;

import cn.taltelor.haoyi.newnative.base.BasePresenter;
import cn.taltelor.haoyi.newnative.base.BaseView;
import cn.taltelor.haoyi.newnative.mall.bean.Order;

import java.util.List;

public interface OrderContract {

    interface View extends BaseView {
        void orderList(List<Order> orderList, int pageNo, int pages);
        void orderDetail(Order order);
        void orderDeleteReSult();
        /**
         * Carries no data, unlike orderList and orderDetail.
         */
        void orderRefresh();
        void orderCancleReSult();
        @Override
        void showFailed(String msg);
    }

    abstract class Presenter extends BasePresenter<View> {
    }
}
