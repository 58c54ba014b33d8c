/*
 * Pairs a view that receives one page of HealthData records, its page number and the total count
 * with a presenter typed on it.
 */
package cn.taltelor.haoyi.newnative.diabetes.contract

import cn.taltelor.haoyi.newnative.base.BasePresenter
import cn.taltelor.haoyi.newnative.base.BaseView
import cn.taltelor.haoyi.newnative.diabetes.bean.HealthData

class BloodSugarRecordContract {

    interface View : BaseView {

        //血糖记录的数据
        fun setBloodSugarRecList(list: List<HealthData>, curpage: Int, total: Int)
    }

    abstract class Presenter : BasePresenter<View>()
}
