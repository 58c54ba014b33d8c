/*
 * Pairs a view that shows one HealthData entry, which may be null, with a presenter base typed on
 * that view.
 */
package cn.taltelor.haoyi.newnative.diabetes.contract

import cn.taltelor.haoyi.newnative.base.BasePresenter
import cn.taltelor.haoyi.newnative.base.BaseView
import cn.taltelor.haoyi.newnative.diabetes.bean.HealthData

class BloodSugarDetailContract {

    interface View : BaseView {

        fun setBloodSugarData(data: HealthData?)
    }

    abstract class Presenter : BasePresenter<View>()
}
