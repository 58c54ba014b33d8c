/*
 * Loads the member list for an id placed in the path and forwards it to the view. Failures go to
 * the view's showFailed instead of a toast.
 */
package cn.taltelor.haoyi.newnative.diabetes.presenter

import cn.taltelor.haoyi.newnative.diabetes.bean.MemberSuper
import cn.taltelor.haoyi.newnative.diabetes.contract.MemberHomeContract
import cn.taltelor.haoyi.newnative.okgo.bean.BaseResponse
import cn.taltelor.haoyi.newnative.okgo.callback.ReqCallback
import com.lzy.okgo.OkGo

class MemberHomePresenter : MemberHomeContract.Presenter() {

    fun getMemberList(id: String) {
        OkGo.get<BaseResponse<MemberSuper>>("https://api.health.example/api/v2/ih-platuser/patient/get/patient/{id}".replace("{id}", id))
                .tag(mViewRef.get())
                .execute(object : ReqCallback<BaseResponse<MemberSuper>>(true) {
                    override fun onNext(response: BaseResponse<MemberSuper>) {
                        // If data is null, the view receives null rather than an empty list.
                        mViewRef.get()?.showMemberList(response.data?.list)
                    }

                    override fun onError(message: String?) {
                        mViewRef.get()?.showFailed(message)
                    }

                })
    }
}
