/*
 * Pairs a view that receives one page of GrowthData, with its page number and total count, and a
 * presenter typed on it.
 */
package cn.taltelor.haoyi.newnative.diabetes.contract

import cn.taltelor.haoyi.newnative.base.BasePresenter
import cn.taltelor.haoyi.newnative.base.BaseView
import cn.taltelor.haoyi.newnative.diabetes.bean.GrowthData

class BaseInfoRecordContract {

    interface View : BaseView {

        //体格发育列表
        fun setGrowthList(list: List<GrowthData>, curpage: Int, total: Int)
    }

    abstract class Presenter : BasePresenter<View>()
}
