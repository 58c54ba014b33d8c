/*
 * Pairs a view that shows one MemberSuper.Member, possibly null, with a presenter base typed on
 * it.
 */
package cn.taltelor.haoyi.newnative.diabetes.contract

import cn.taltelor.haoyi.newnative.base.BasePresenter
import cn.taltelor.haoyi.newnative.base.BaseView
import cn.taltelor.haoyi.newnative.diabetes.bean.MemberSuper

class MemberInfoContract {

  interface View : BaseView {
    fun showMemberInfo(data: MemberSuper.Member?)
  }

  abstract class Presenter : BasePresenter<View>()
}
