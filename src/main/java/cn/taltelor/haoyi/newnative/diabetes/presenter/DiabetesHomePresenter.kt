/*
 * Issues two independent requests for the diabetes home screen: the summary data for the logged-in
 * user and the latest blood-sugar reading for a family member. Each result goes to its own view
 * method. Neither request depends on the other, so they can be called in any order.
 */
package cn.taltelor.haoyi.newnative.diabetes.presenter

import cn.taltelor.haoyi.activity.data.CachedUserRepository
import cn.taltelor.haoyi.newnative.diabetes.bean.DiabetesHomeData
import cn.taltelor.haoyi.newnative.diabetes.bean.HealthMonitorSource
import cn.taltelor.haoyi.newnative.diabetes.contract.DiabetesHomeContract
import cn.taltelor.haoyi.newnative.okgo.bean.BaseResponse
import cn.taltelor.haoyi.newnative.okgo.callback.ReqCallback
import com.lzy.okgo.OkGo

class DiabetesHomePresenter : DiabetesHomeContract.Presenter() {

    fun getHomeData(){
        // The userId comes from the cached logged-in user. When no user is cached, the parameter
        // value is null.
        OkGo.get<BaseResponse<DiabetesHomeData>>("https://health-api.example/api/v2/evaluating-service/diabetes/index")
            .tag(mViewRef.get())
            .params("userId", CachedUserRepository.getInstance().loggedInUser?.id)
            .execute(object :ReqCallback<BaseResponse<DiabetesHomeData>>(){
                override fun onNext(response: BaseResponse<DiabetesHomeData>) {
                    mViewRef.get()?.showHomeData(response.data)
                }

                // The error handler is empty, so a failed request produces no view callback or
                // message.
                override fun onError(msg: String?) {

                }

            })
    }

    fun getBloodSugarData(familyMemberId:String){
        // Only the most recent blood-sugar entry for the given family member is requested.
        OkGo.get<BaseResponse<HealthMonitorSource>>("https://health-api.example/api/v2/evaluating-service/heath-monitoring/blood-sugar/latest")
            .tag(mViewRef.get())
            .params("familyMemberId",familyMemberId)
            .execute(object :ReqCallback<BaseResponse<HealthMonitorSource>>(){
                override fun onNext(response: BaseResponse<HealthMonitorSource>) {
                    // response.data is passed on without a null check, so the view must accept a
                    // missing reading.
                    mViewRef.get()?.showBloodSugarData(response.data)
                }

                // As with the home data, a failure here is silent and the view is left unchanged.
                override fun onError(msg: String?) {

                }

            })
    }
}
