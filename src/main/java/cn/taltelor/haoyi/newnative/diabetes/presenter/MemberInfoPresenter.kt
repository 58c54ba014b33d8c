/*
 * Fetches one member's details by an id placed in the path and passes them to the view. Errors go
 * to the view's showFailed rather than to a toast.
 */
package cn.taltelor.haoyi.newnative.diabetes.presenter

import cn.taltelor.haoyi.newnative.diabetes.bean.MemberSuper
import cn.taltelor.haoyi.newnative.diabetes.contract.MemberInfoContract
import cn.taltelor.haoyi.newnative.okgo.bean.BaseResponse
import cn.taltelor.haoyi.newnative.okgo.callback.ReqCallback
import com.lzy.okgo.OkGo

class MemberInfoPresenter : MemberInfoContract.Presenter() {
    fun getMemberInfo(id: String) {
        OkGo.get<BaseResponse<MemberSuper.Member?>>("https://api.health.example/api/v2/ih-platuser/patient/get/patientById/{id}".replace("{id}", id))
                .tag(mViewRef.get())
                .execute(object : ReqCallback<BaseResponse<MemberSuper.Member?>>(false) {
                    // Both the response and its data may be null here. Either case reaches
                    // showMemberInfo as null instead of being skipped.
                    override fun onNext(response: BaseResponse<MemberSuper.Member?>?) {
                        mViewRef.get()?.showMemberInfo(response?.data)
                    }

                    override fun onError(message: String?) {
                        mViewRef.get()?.showFailed(message)
                    }

                })
    }

}
