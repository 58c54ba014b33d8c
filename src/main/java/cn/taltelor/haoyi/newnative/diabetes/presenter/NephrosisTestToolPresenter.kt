/*
 * Runs the nephropathy assessment against the evaluating service. One call submits serum
 * creatinine and urine protein for evaluation. Two lookups fetch a stored result, one by family
 * member id as a query parameter and one by record id in the path. All three hand
 * NephrosisTestData to the view and toast any error, and only the lookups skip a response without
 * data.
 */
package cn.taltelor.haoyi.newnative.diabetes.presenter

import cn.taltelor.baselibrary.utils.ToastUitl
import cn.taltelor.haoyi.newnative.diabetes.bean.NephrosisTestData
import cn.taltelor.haoyi.newnative.diabetes.contract.NephrosisTestToolContract
import cn.taltelor.haoyi.newnative.okgo.bean.BaseResponse
import cn.taltelor.haoyi.newnative.okgo.callback.ReqCallback
import com.lzy.okgo.OkGo
import org.json.JSONObject

class NephrosisTestToolPresenter : NephrosisTestToolContract.Presenter() {

    /**
     * The doctor travels in the JSON body as doctorUserId, and only when non-empty; otherwise the
     * key is omitted. This differs from the blood-sugar evaluation, which puts the doctor in a
     * query parameter.
     */
    fun evaluateNephrosis(data: NephrosisTestData) {
        val param = JSONObject()
        param.put("familyMemberId", data.familyMemberId)
        if (!data.doctorUserId.isNullOrEmpty()) {
            param.put("doctorUserId", data.doctorUserId)
        }
        param.put("serumCreatinine", data.serumCreatinine)
        param.put("urineProtein", data.urineProtein)
        OkGo.post<BaseResponse<NephrosisTestData?>>("https://api.health.example/api/v2/evaluating-service/evaluating/patient/nephropathy/evaluation")
                .tag(mViewRef.get())
                .upJson(param)
                .execute(object : ReqCallback<BaseResponse<NephrosisTestData?>>() {
                    override fun onNext(response: BaseResponse<NephrosisTestData?>) {
                        // The response is shown even when its data is null.
                        mViewRef.get()?.showTestResult(response.data)
                    }

                    override fun onError(message: String?) {
                        ToastUitl.showShort(message)
                    }

                })
    }

    /**
     * familyMemberId is sent as a query parameter, and a response with null data is ignored.
     */
    fun getTestResultByFamilyId(id: String) {
        OkGo.get<BaseResponse<NephrosisTestData?>>("https://api.health.example/api/v2/evaluating-service/evaluating/patient/nephropathy")
                .tag(mViewRef.get())
                .params("familyMemberId", id)
                .execute(object : ReqCallback<BaseResponse<NephrosisTestData?>>() {
                    override fun onNext(response: BaseResponse<NephrosisTestData?>) {
                        if (response.data != null) {
                            mViewRef.get()?.showTestResult(response.data)
                        }
                    }

                    override fun onError(message: String?) {
                        ToastUitl.showShort(message)
                    }

                })
    }

    /**
     * The record id replaces {id} in the path, so "7" gives .../nephropathy/7. Null data is
     * ignored.
     */
    fun getTestResultByRecordId(id: String) {
        OkGo.get<BaseResponse<NephrosisTestData?>>("https://api.health.example/api/v2/evaluating-service/evaluating/patient/nephropathy/{id}".replace("{id}", id))
                .tag(mViewRef.get())
                .execute(object : ReqCallback<BaseResponse<NephrosisTestData?>>() {
                    override fun onNext(response: BaseResponse<NephrosisTestData?>) {
                        if (response.data != null) {
                            mViewRef.get()?.showTestResult(response.data)
                        }
                    }

                    override fun onError(message: String?) {
                        ToastUitl.showShort(message)
                    }

                })
    }
}
