/*
 * Pairs a presenter base with the view callbacks for a health record screen: one HealthRecord's
 * details, and paged Report lists delivered with their page number and total count.
 */
package cn.taltelor.haoyi.newnative.func_pediatric.contract;

import cn.taltelor.haoyi.newnative.base.BasePresenter;
import cn.taltelor.haoyi.newnative.base.BaseView;
import cn.taltelor.haoyi.newnative.func_pediatric.bean.HealthRecord;
import cn.taltelor.haoyi.newnative.func_pediatric.bean.Report;

import java.util.List;

public interface HealthRecordContract {
    abstract class Presenter extends BasePresenter<HealthRecordContract.View> {
    }

    interface View extends BaseView {

        //详情
        void healthRecordInfo(HealthRecord resp);
        //体验报告列表
        void reportList(List<Report> reports,   int page, int totalCount);
    }
}
