/*
 * Declares the view calls for a GrowthData record screen: one non-null record to show, a list of
 * HealthMonitoringIndexOption choices, and separate signals for a successful save and a successful
 * delete. It also declares a presenter typed on that view.
 */
package cn.taltelor.haoyi.newnative.diabetes.contract

import cn.taltelor.haoyi.newnative.base.BasePresenter
import cn.taltelor.haoyi.newnative.base.BaseView
import cn.taltelor.haoyi.newnative.diabetes.bean.GrowthData
import cn.taltelor.haoyi.newnative.diabetes.bean.HealthMonitoringIndexOption

class RecordScaleContract {

  interface View : BaseView {
    fun setRecord(data: GrowthData)
    fun setTimePointOption(options: List<HealthMonitoringIndexOption>)
    fun saveSuccess()
    fun deleteSuccess()
  }

  abstract class Presenter : BasePresenter<View>()
}
