/*
 * Binds a view that shows a nullable NephrosisTestData result to a presenter base typed on that
 * view.
 */
package cn.taltelor.haoyi.newnative.diabetes.contract

import cn.taltelor.haoyi.newnative.base.BasePresenter
import cn.taltelor.haoyi.newnative.base.BaseView
import cn.taltelor.haoyi.newnative.diabetes.bean.NephrosisTestData

class NephrosisTestToolContract {

  interface View : BaseView {
    fun showTestResult(data: NephrosisTestData?)
  }

  abstract class Presenter : BasePresenter<View>()
}
