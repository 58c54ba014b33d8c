/*
 * MVP contract for shipping tracking: logisticsList looks up entries by order number and
 * logisticsDetail looks up one entry by express number, each answered through the View method of
 * the same name, with failures going to showFailed.
 */
package cn.taltelor.haoyi.newnative.mall.contract;

import cn.taltelor.haoyi.newnative.base.BasePresenter;
import cn.taltelor.haoyi.newnative.base.BaseView;
import cn.taltelor.haoyi.newnative.mall.bean.Logistics;

import java.util.List;

public interface LogisticsContract {

    interface View extends BaseView {
        // 物流列表
        void logisticsList(List<Logistics> logisticsList);
        // 物流详情
        void logisticsDetail(Logistics logistics);
        @Override
        void showFailed(String msg);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void logisticsList(String orderNo);
        public abstract void logisticsDetail(String expressNo);
    }
}
