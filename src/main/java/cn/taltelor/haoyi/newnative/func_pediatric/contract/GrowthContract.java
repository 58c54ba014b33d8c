/*
 * Pairs a presenter base with the view callbacks for growth records: a paged list with its page
 * and total count, one record's details, and save results.
 */
package cn.taltelor.haoyi.newnative.func_pediatric.contract;

import cn.taltelor.haoyi.newnative.base.BasePresenter;
import cn.taltelor.haoyi.newnative.base.BaseView;
import cn.taltelor.haoyi.newnative.diabetes.bean.GrowthData;

import java.util.List;

public interface GrowthContract {
    abstract class Presenter extends BasePresenter<GrowthContract.View> {
    }

    interface View extends BaseView {
        //数据列表信息
        void growthList(List<GrowthData> resp,int page,int totalCount);
        //详情
        void growthDetail(GrowthData resp);

        /**
         * GrowthPresenter passes null here after every successful add, edit or delete.
         */
        void updateResule(GrowthData growthInfo);
    }
}
