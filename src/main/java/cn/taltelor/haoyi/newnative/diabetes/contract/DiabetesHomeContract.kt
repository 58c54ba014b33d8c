/*
 * Pairs a home view with a presenter typed on it. The view has two separate display calls, one for
 * DiabetesHomeData and one for HealthMonitorSource, and both accept null.
 */
package cn.taltelor.haoyi.newnative.diabetes.contract

import cn.taltelor.haoyi.newnative.base.BasePresenter
import cn.taltelor.haoyi.newnative.base.BaseView
import cn.taltelor.haoyi.newnative.diabetes.bean.DiabetesHomeData
import cn.taltelor.haoyi.newnative.diabetes.bean.HealthMonitorSource

class DiabetesHomeContract {

    interface View : BaseView {
        fun showHomeData(data: DiabetesHomeData?)

        fun showBloodSugarData(data: HealthMonitorSource?)
    }

    abstract class Presenter : BasePresenter<View>()
}
