/*
 * Binds a view that shows a nullable BloodPressureToolTestData result, taken from the healthtool
 * package, to a presenter base typed on that view.
 */
package cn.taltelor.haoyi.newnative.diabetes.contract

import cn.taltelor.haoyi.newnative.base.BasePresenter
import cn.taltelor.haoyi.newnative.base.BaseView

import com.pelrerel.haoyi.healthtool.bean.BloodPressureToolTestData

class BloodPressureTestToolContract {

    interface View : BaseView {

        fun showTestResult(data: BloodPressureToolTestData?)
    }

    abstract class Presenter : BasePresenter<View>()
}
