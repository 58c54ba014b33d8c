/*
 * Binds a view that shows a nullable DiabetesTestResult to a presenter base typed on that view.
 */
package cn.taltelor.haoyi.newnative.diabetes.contract

import cn.taltelor.haoyi.newnative.base.BasePresenter
import cn.taltelor.haoyi.newnative.base.BaseView
import cn.taltelor.haoyi.newnative.diabetes.bean.DiabetesTestResult

class DiabetesTestToolContract {

    interface View : BaseView {

        fun showTestResult(data: DiabetesTestResult?)
    }

    abstract class Presenter : BasePresenter<View>()
}
