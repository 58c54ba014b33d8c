/*
 * Sends blood-sugar assessment requests to the evaluating service and hands the results to the
 * attached view. Two lookups fetch a stored result, one by record id in the path and one by family
 * member id as a query parameter. Submitting and saving build the same JSON body from
 * DiabetesUserData and differ only in formStatus and endpoint. A submission's result goes to the
 * view, while a save reports only through toasts. Every request is tagged with the object returned
 * by mViewRef, and failures are shown as short toasts.
 */
package cn.taltelor.haoyi.newnative.diabetes.presenter

import cn.taltelor.baselibrary.utils.ToastUitl
import cn.taltelor.haoyi.newnative.diabetes.bean.DiabetesTestResult
import cn.taltelor.haoyi.newnative.diabetes.bean.DiabetesUserData
import cn.taltelor.haoyi.newnative.diabetes.contract.DiabetesTestToolContract
import cn.taltelor.haoyi.newnative.okgo.bean.BaseResponse
import cn.taltelor.haoyi.newnative.okgo.callback.ReqCallback
import com.lzy.okgo.OkGo
import org.json.JSONArray
import org.json.JSONObject

class DiabetesTestToolPresenter : DiabetesTestToolContract.Presenter() {


    /**
     * Fetches one stored result by putting the record id into the path, so id "42" gives
     * .../patient/diabetes/42. A response whose data is null is ignored, so the view keeps
     * whatever it already shows.
     */
    fun getTestResultByRecordId(id: String) {
        OkGo.get<BaseResponse<DiabetesTestResult?>>("https://api.health.example/api/v2/evaluating-service/evaluating/patient/diabetes/{id}".replace("{id}", id))
                .tag(mViewRef.get())
                .execute(object : ReqCallback<BaseResponse<DiabetesTestResult?>>() {
                    override fun onNext(response: BaseResponse<DiabetesTestResult?>) {
                        if (response.data != null) {
                            mViewRef.get()?.showTestResult(response.data)
                        }
                    }

                    // Failures only toast the message, and the view is never told.
                    override fun onError(message: String?) {
                        ToastUitl.showShort(message)
                    }

                })
    }

    /**
     * Looks up the result for a family member by sending the id as the familyMemberId query
     * parameter rather than in the path. Null data is ignored, as in the record-id lookup.
     */
    fun getTestResultByFamilyId(id: String) {
        OkGo.get<BaseResponse<DiabetesTestResult?>>("https://api.health.example/api/v2/evaluating-service/evaluating/patient/diabetes")
                .tag(mViewRef.get())
                .params("familyMemberId", id)
                .execute(object : ReqCallback<BaseResponse<DiabetesTestResult?>>() {
                    override fun onNext(response: BaseResponse<DiabetesTestResult?>) {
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
     * Submits the form for evaluation with formStatus SUBMITTED. A non-empty data.id is included
     * in the body, and a null or empty one is left out.
     */
    fun evaluateBloodSugar(data: DiabetesUserData, doctorId: String?) {
        val param = JSONObject()
        param.put("familyMemberId", data.familyMemberId)
        param.put("formStatus", "SUBMITTED")
        param.put("patientWaistline", data.patientWaistline)

        if (!data.id.isNullOrEmpty()) {
            param.put("id", data.id)
        }

        // A null slot list still yields an empty diabetesTimeSlotDetails array, so that key is
        // always sent. Each slot becomes one object holding its time, type and value.
        val details = JSONArray()
        data.diabetesTimeSlotDetails?.forEach {
            val detail = JSONObject()
            detail.put("diabetesRecordTime", it.diabetesRecordTime)
            detail.put("diabetesRecordType", it.diabetesRecordType)
            detail.put("diabetesRecordValue", it.diabetesRecordValue)
            details.put(detail)
        }
        param.put("diabetesTimeSlotDetails", details)
        // doctorId goes into the query string, not the body. "d7" gives
        // .../evaluation?doctorId=d7, while a null, empty or whitespace-only value leaves the bare
        // URL.
        val url = if (doctorId.isNullOrBlank()) "https://api.health.example/api/v2/evaluating-service/evaluating/patient/diabetes/evaluation" else "https://api.health.example/api/v2/evaluating-service/evaluating/patient/diabetes/evaluation" + "?doctorId=" + doctorId;
        OkGo.post<BaseResponse<DiabetesTestResult?>>(url)
                .tag(mViewRef.get())
                .upJson(param)
                .execute(object : ReqCallback<BaseResponse<DiabetesTestResult?>>() {
                    override fun onNext(response: BaseResponse<DiabetesTestResult?>) {
                        // Unlike the two lookups, this passes data to the view even when it is
                        // null.
                        mViewRef.get()?.showTestResult(response.data)
                    }

                    override fun onError(message: String?) {
                        ToastUitl.showShort(message)
                    }

                })
    }

    /**
     * Builds the same body as evaluateBloodSugar but with formStatus SAVED. The server result
     * never reaches the view, and the outcome shows only as a toast.
     */
    fun saveDraft(data: DiabetesUserData) {
        val param = JSONObject()
        param.put("familyMemberId", data.familyMemberId)
        param.put("formStatus", "SAVED")
        param.put("patientWaistline", data.patientWaistline)
        if (!data.id.isNullOrEmpty()) {
            param.put("id", data.id)
        }
        val details = JSONArray()
        data.diabetesTimeSlotDetails?.forEach {
            val detail = JSONObject()
            detail.put("diabetesRecordTime", it.diabetesRecordTime)
            detail.put("diabetesRecordType", it.diabetesRecordType)
            detail.put("diabetesRecordValue", it.diabetesRecordValue)
            details.put(detail)
        }

        param.put("diabetesTimeSlotDetails", details)
        // An existing draft is updated, a new one is created
        if (!data.id.isNullOrEmpty()) {
            // Uses PUT on the collection URL, with the id carried in the body rather than in the
            // path.
            OkGo.put<BaseResponse<DiabetesTestResult?>>("https://api.health.example/api/v2/evaluating-service/evaluating/patient/diabetes")
                    .tag(mViewRef.get())
                    .upJson(param)
                    .execute(object : ReqCallback<BaseResponse<DiabetesTestResult?>>() {
                        override fun onNext(response: BaseResponse<DiabetesTestResult?>) {
                            ToastUitl.showShort("保存成功")
                        }

                        override fun onError(message: String?) {
                            // The failure toast appends the server message to a fixed prefix.
                            ToastUitl.showShort("保存失败:" + message)
                        }

                    })
        } else {
            OkGo.post<BaseResponse<DiabetesTestResult?>>("https://api.health.example/api/v2/evaluating-service/evaluating/patient/diabetes")
                    .tag(mViewRef.get())
                    .upJson(param)
                    .execute(object : ReqCallback<BaseResponse<DiabetesTestResult?>>() {
                        override fun onNext(response: BaseResponse<DiabetesTestResult?>) {
                            ToastUitl.showShort("保存成功")
                        }

                        override fun onError(message: String?) {
                            ToastUitl.showShort("保存失败:" + message)
                        }

                    })
        }
    }

}
