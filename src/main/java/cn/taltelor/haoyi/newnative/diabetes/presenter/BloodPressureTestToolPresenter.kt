/*
 * Sends the blood-pressure evaluation request and loads stored evaluation results, then hands each
 * result to the view through showTestResult. The evaluation call first checks locally that enough
 * measurement ids were supplied, so too few ids never reach the network. All three requests are
 * tagged with the current view and report errors as a toast.
 */
package cn.taltelor.haoyi.newnative.diabetes.presenter

import cn.taltelor.baselibrary.utils.ToastUitl
import cn.taltelor.haoyi.newnative.diabetes.contract.BloodPressureTestToolContract
import cn.taltelor.haoyi.newnative.okgo.bean.BaseResponse
import cn.taltelor.haoyi.newnative.okgo.callback.ReqCallback
import com.lzy.okgo.OkGo
import com.pelrerel.haoyi.healthtool.bean.BloodPressureFormDetail
import com.pelrerel.haoyi.healthtool.bean.BloodPressureToolTestData
import org.json.JSONArray
import org.json.JSONObject

class BloodPressureTestToolPresenter : BloodPressureTestToolContract.Presenter() {
    /**
     * Builds a JSON body from the member's body data plus the ids of the selected measurements.
     * For example, 8 rows where 2 have empty ids give 6 ids, so the request is refused.
     */
    fun bloodPressureEvaluation(
        familyMemberId: String,
        height: String,
        weight: String,
        bmi: String,
        dataList: List<BloodPressureFormDetail>,
        id: String?,
        doctorId: String?
    ) {
        val jsonObject = JSONObject()
        jsonObject.put("familyMemberId", familyMemberId)
        jsonObject.put("height", height)
        jsonObject.put("weight", weight)
        jsonObject.put("bmi", bmi)
        // The id key is left out entirely when id is null or empty, rather than being sent as
        // blank.
        if (!id.isNullOrEmpty()) {
            jsonObject.put("id", id)
        }
        val array = JSONArray()
        // Rows whose healthMonitoringId is null or empty are skipped, so the count below covers
        // only usable ids, not dataList.size.
        for (item in dataList) {
            if (!item.healthMonitoringId.isNullOrEmpty()) array.put(item.healthMonitoringId)
        }
        // An evaluation needs at least 7 recorded measurements
        if (array.length() < 7) {
            // Returns before any request is built, and nothing is sent when the check fails.
            mViewRef.get()?.showFailed("您未连续7天记录血压数据，请按时记录呦！")
            return
        }
        jsonObject.put("healthMonitoringIds", array)
        // A null, empty or whitespace-only doctorId selects the plain URL. Otherwise doctorId is
        // appended as a query parameter exactly as given, with no encoding.
        val url =
            if (doctorId.isNullOrBlank()) "https://health-api.example/api/v2/evaluating-service/evaluating/patient/blood-pressure/evaluation"
            else "https://health-api.example/api/v2/evaluating-service/evaluating/patient/blood-pressure/evaluation?doctorId=${doctorId}"
        // Tagging with the view lets OkGo requests be looked up or cancelled by that tag. If the
        // view is gone, the tag is null.
        OkGo.post<BaseResponse<BloodPressureToolTestData>>(url).tag(mViewRef.get())
            .upJson(jsonObject)
            .execute(object : ReqCallback<BaseResponse<BloodPressureToolTestData>>() {
                override fun onNext(response: BaseResponse<BloodPressureToolTestData>) {
                    // Unlike the two lookups below, this passes response.data on without a null
                    // check.
                    mViewRef.get()?.showTestResult(response.data)
                }

                override fun onError(msg: String?) {
                    // Errors go to a toast rather than the view's showFailed, so the view gets no
                    // failure callback.
                    ToastUitl.showShort(msg)
                }

            })
    }

    /**
     * Looks up the member's evaluation by familyMemberId sent as a query parameter.
     */
    fun getTestResultByFamilyId(id: String) {
        OkGo.get<BaseResponse<BloodPressureToolTestData>>("https://health-api.example/api/v2/evaluating-service/evaluating/patient/blood-pressure").tag(mViewRef.get())
            .params("familyMemberId", id)
            .execute(object : ReqCallback<BaseResponse<BloodPressureToolTestData>>() {
                override fun onNext(response: BaseResponse<BloodPressureToolTestData>) {
                    // A null result triggers no view call, so the view keeps whatever it showed
                    // before.
                    if (response.data != null)
                        mViewRef.get()?.showTestResult(response.data)
                }

                override fun onError(msg: String?) {
                    ToastUitl.showShort(msg)
                }

            })
    }

    fun getTestResultByRecordId(id: String) {
        // The record id is placed into the path by plain string replacement, so it is not escaped.
        OkGo.get<BaseResponse<BloodPressureToolTestData>>("https://health-api.example/api/v2/evaluating-service/evaluating/patient/blood-pressure/{id}".replace("{id}", id))
            .tag(mViewRef.get())
            .execute(object : ReqCallback<BaseResponse<BloodPressureToolTestData>>() {
                override fun onNext(response: BaseResponse<BloodPressureToolTestData>) {
                    if (response.data != null)
                        mViewRef.get()?.showTestResult(response.data)
                }

                override fun onError(msg: String?) {
                    ToastUitl.showShort(msg)
                }

            })
    }
}
