/*
 * Sends cardiovascular assessment requests through OkGo and forwards each parsed
 * AngiocarpyTestData to the view held in mViewRef. One method posts measurements as JSON for a new
 * evaluation. The other two fetch a stored result, one by family member id and one by record id.
 * Every request is tagged with the current view, and every failure message is shown as a short
 * toast.
 */
package cn.taltelor.haoyi.newnative.diabetes.presenter

import cn.taltelor.baselibrary.utils.ToastUitl
import cn.taltelor.haoyi.newnative.diabetes.bean.AngiocarpyTestData
import cn.taltelor.haoyi.newnative.diabetes.contract.AngiocarpyTestToolContract
import cn.taltelor.haoyi.newnative.okgo.bean.BaseResponse
import cn.taltelor.haoyi.newnative.okgo.callback.ReqCallback

import com.lzy.okgo.OkGo

import org.json.JSONObject

class AngiocarpyTestToolPresenter : AngiocarpyTestToolContract.Presenter() {

    /**
     * Copies eight fields of data into the JSON body. For a nullable field that is null,
     * JSONObject.put leaves its key out of the body.
     */
    fun evaluateAngiocarpy(data: AngiocarpyTestData) {
        val json = JSONObject()
        json.put("familyMemberId", data.familyMemberId)
        json.put("patientBmi", data.patientBmi)
        json.put("patientDiabetes", data.patientDiabetes)
        json.put("patientHeight", data.patientHeight)
        json.put("patientSmoking", data.patientSmoking)
        json.put("patientSystolic", data.patientSystolic)
        json.put("patientTotalCholesterol", data.patientTotalCholesterol)
        json.put("patientWeight", data.patientWeight)

        // Groups the request under the current view so it can be cancelled by tag. If the view is
        // already gone, the tag is null.
        OkGo.post<BaseResponse<AngiocarpyTestData>>("https://api.health.example/api/v2/evaluating-service/cardiovascular/evaluation")
                .tag(mViewRef.get())
                .upJson(json)
                .execute(object : ReqCallback<BaseResponse<AngiocarpyTestData>>() {

                    // Passes response.data straight through, so the view may receive null here;
                    // the two lookups below skip null data.
                    override fun onNext(response: BaseResponse<AngiocarpyTestData>) {
                        mViewRef.get()?.showTestResult(response.data)
                    }

                    override fun onError(msg: String?) {
                        ToastUitl.showShort(msg)
                    }
                })
    }

    /**
     * Fetches the saved assessment for a family member, sending the id as a query parameter.
     */
    fun getTestResultByFamilyId(id: String) {
        OkGo.get<BaseResponse<AngiocarpyTestData>>("https://api.health.example/api/v2/evaluating-service/cardiovascular")
                .tag(mViewRef.get())
                .params("familyMemberId", id)
                .execute(object : ReqCallback<BaseResponse<AngiocarpyTestData>>() {

                    override fun onNext(response: BaseResponse<AngiocarpyTestData>) {
                        // A null result leaves the view untouched, so a missing assessment does
                        // not clear what is already shown.
                        if (response.data != null)
                            mViewRef.get()?.showTestResult(response.data)
                    }

                    override fun onError(msg: String?) {
                        ToastUitl.showShort(msg)
                    }
                })
    }

    fun getTestResultByRecordId(id: String) {
        // The record id is spliced into the path by text replacement, so id 42 makes the path end
        // in cardiovascular/42.
        OkGo.get<BaseResponse<AngiocarpyTestData>>("https://api.health.example/api/v2/evaluating-service//cardiovascular/{id}".replace("{id}", id))
                .tag(mViewRef.get())
                .execute(object : ReqCallback<BaseResponse<AngiocarpyTestData>>() {

                    override fun onNext(response: BaseResponse<AngiocarpyTestData>) {
                        if (response.data != null)
                            mViewRef.get()?.showTestResult(response.data)
                    }

                    override fun onError(msg: String?) {
                        ToastUitl.showShort(msg)
                    }
                })
    }
}
