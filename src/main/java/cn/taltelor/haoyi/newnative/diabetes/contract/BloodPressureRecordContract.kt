/*
 * Pairs a view with a presenter typed on it; the view receives one page of HealthData records plus
 * the current page and total count.
 */
package cn.taltelor.haoyi.newnative.diabetes.contract

import cn.taltelor.haoyi.newnative.base.BasePresenter
import cn.taltelor.haoyi.newnative.base.BaseView
import cn.taltelor.haoyi.newnative.diabetes.bean.HealthData

/**
 * 血压记录的联系类
 */
class BloodPressureRecordContract {

    interface View : BaseView {

        //血压记录的数据
        fun setBloodPressureRecList(list: List<HealthData>, curpage: Int, total: Int)
    }

    abstract class Presenter : BasePresenter<View>()
}
