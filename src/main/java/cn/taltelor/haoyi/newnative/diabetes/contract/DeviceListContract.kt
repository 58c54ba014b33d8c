/*
 * Pairs a view that shows a nullable list of DeviceGoods.GoodsDetailData entries with a presenter
 * base typed on that view.
 */
package cn.taltelor.haoyi.newnative.diabetes.contract

import cn.taltelor.haoyi.newnative.base.BasePresenter
import cn.taltelor.haoyi.newnative.base.BaseView
import cn.taltelor.haoyi.newnative.diabetes.bean.DeviceGoods

class DeviceListContract {

    interface View : BaseView {
        fun showDeviceListData(list: List<DeviceGoods.GoodsDetailData>?)
    }

    abstract class Presenter : BasePresenter<View>()
}
