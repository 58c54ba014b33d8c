/*
 * Fetches one blood-sugar record by id and passes it to the view, or passes the error message to
 * showFailed.
 */
package cn.taltelor.haoyi.newnative.diabetes.presenter

import cn.taltelor.haoyi.newnative.diabetes.bean.HealthData
import cn.taltelor.haoyi.newnative.diabetes.contract.BloodSugarDetailContract
import cn.taltelor.haoyi.newnative.okgo.bean.BaseResponse
import cn.taltelor.haoyi.newnative.okgo.callback.ReqCallback
import com.lzy.okgo.OkGo

class BloodSugarDetailPresenter : BloodSugarDetailContract.Presenter() {

    fun getBloodSugarDetail(id: String) {
        // The id replaces the path placeholder verbatim. If the view is gone when the response
        // arrives, the result is dropped.
        OkGo.get<BaseResponse<HealthData>>("https://health-api.example/api/v2/evaluating-service/heath-monitoring/blood-sugar/{id}"
            .replace("{id}", id))
            .tag(mViewRef.get())
            .execute(object : ReqCallback<BaseResponse<HealthData>>() {
                override fun onNext(response: BaseResponse<HealthData>) {
                    mViewRef.get()?.setBloodSugarData(response.data)
                }

                override fun onError(msg: String) {
                    mViewRef.get()?.showFailed(msg)
                }

            })
    }
}
