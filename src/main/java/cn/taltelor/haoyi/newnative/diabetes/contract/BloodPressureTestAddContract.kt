/*
 * Pairs a view that is notified only when a save succeeds with a presenter typed on it.
 */
package cn.taltelor.haoyi.newnative.diabetes.contract

import cn.taltelor.haoyi.newnative.base.BasePresenter
import cn.taltelor.haoyi.newnative.base.BaseView

class BloodPressureTestAddContract {

    interface View : BaseView {

        fun saveSuccess()
    }

    abstract class Presenter : BasePresenter<View>()
}
