/*
 * Fetches one blood-pressure record by id and passes its HealthData to the view through
 * setBloodSugarData. On failure, the error text goes to showFailed instead. Nothing is sent if the
 * view reference has already been cleared.
 */
package cn.taltelor.haoyi.newnative.diabetes.presenter

import cn.taltelor.haoyi.newnative.diabetes.bean.HealthData
import cn.taltelor.haoyi.newnative.diabetes.contract.BloodSugarDetailContract
import cn.taltelor.haoyi.newnative.okgo.bean.BaseResponse
import cn.taltelor.haoyi.newnative.okgo.callback.ReqCallback
import com.lzy.okgo.OkGo

class BloodPressureDetailPresenter : BloodSugarDetailContract.Presenter() {
    fun getBloodPressureDetail(id: String) {
        // The id is put into the {id} placeholder of the path by plain text replacement. The view
        // receives response.data as it comes, with no null check here.
        OkGo.get<BaseResponse<HealthData>>("https://api.example/api/v2/evaluating-service/heath-monitoring/blood-pressure/{id}".replace("{id}", id))
                .tag(mViewRef.get())
                .execute(object : ReqCallback<BaseResponse<HealthData>>() {
                    override fun onNext(response: BaseResponse<HealthData>) {
                        mViewRef.get()?.apply {
                            setBloodSugarData(response.data)
                        }
                    }

                    override fun onError(msg: String) {
                        mViewRef.get()?.apply {
                            showFailed(msg)
                        }
                    }

                })
    }
}
