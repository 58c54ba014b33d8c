/*
 * Pairs a view that shows a nullable list of MemberSuper.Member entries with a presenter base
 * typed on it.
 */
package cn.taltelor.haoyi.newnative.diabetes.contract

import cn.taltelor.haoyi.newnative.base.BasePresenter
import cn.taltelor.haoyi.newnative.base.BaseView
import cn.taltelor.haoyi.newnative.diabetes.bean.MemberSuper

class MemberHomeContract {

  interface View : BaseView {

    fun showMemberList(data: List<MemberSuper.Member>?)
  }

  abstract class Presenter : BasePresenter<View>()
}
