/*
 * Binds a view that shows a nullable AngiocarpyTestData result to a presenter base typed on that
 * view.
 */
package cn.taltelor.haoyi.newnative.diabetes.contract

import cn.taltelor.haoyi.newnative.base.BasePresenter
import cn.taltelor.haoyi.newnative.base.BaseView
import cn.taltelor.haoyi.newnative.diabetes.bean.AngiocarpyTestData

class AngiocarpyTestToolContract {

    interface View : BaseView {
        fun showTestResult(data: AngiocarpyTestData?)
    }

    abstract class Presenter : BasePresenter<View>()
}
