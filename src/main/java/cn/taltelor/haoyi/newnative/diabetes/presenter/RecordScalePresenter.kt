/*
 * Sends a family member's growth, blood-pressure and blood-sugar records to a REST backend through
 * OkGo, and fetches the blood-sugar index options. Each method builds one request, tags it with
 * the current view object and runs it with a ReqCallback. On success the callback calls a single
 * view method; on failure it passes the message to showFailed. The presenter holds no state of its
 * own beyond the inherited weak view reference, so the calls are independent and may be made in
 * any order. Results arrive later, and the safe calls on mViewRef.get() mean a response that comes
 * back after the view reference is cleared is simply dropped.
 */
package cn.taltelor.haoyi.newnative.diabetes.presenter

import cn.taltelor.baselibrary.utils.JsonUtils
import cn.taltelor.haoyi.newnative.diabetes.bean.GrowthData
import cn.taltelor.haoyi.newnative.diabetes.bean.HealthMonitoringIndexOption
import cn.taltelor.haoyi.newnative.diabetes.bean.ScaleBody
import cn.taltelor.haoyi.newnative.diabetes.bean.ScaleDetail
import cn.taltelor.haoyi.newnative.diabetes.bean.ScaleType
import cn.taltelor.haoyi.newnative.diabetes.contract.RecordScaleContract
import cn.taltelor.haoyi.newnative.okgo.bean.BaseResponse
import cn.taltelor.haoyi.newnative.okgo.callback.ReqCallback
import com.lzy.okgo.OkGo
import org.json.JSONObject

class RecordScalePresenter : RecordScaleContract.Presenter() {

    /**
     * Passes response.data to the view unchanged, so whatever the server sends, including an empty
     * list, reaches setTimePointOption as is.
     */
    fun getTimePointOptions() {
        OkGo.get<BaseResponse<List<HealthMonitoringIndexOption>>>("https://api.healthapp.example/api/v2/evaluating-service/heath-monitoring/blood-sugar/options/index")
            .tag(mViewRef.get())
            .execute(object : ReqCallback<BaseResponse<List<HealthMonitoringIndexOption>>>() {
                override fun onNext(response: BaseResponse<List<HealthMonitoringIndexOption>>) {
                    mViewRef.get()?.setTimePointOption(response.data)
                }

                override fun onError(msg: String) {
                    mViewRef.get()?.showFailed(msg)
                }
            })
    }

    /**
     * Builds the body by hand from the same six GrowthData fields as updateGrowthInfo, and both
     * methods report through saveSuccess, so the view cannot tell a create from an update by the
     * callback alone.
     */
    fun saveGrowthInfo(data: GrowthData) {
        val jsonObject = JSONObject().apply {
            put("headCircumference", data.headCircumference)
            put("height", data.height)
            put("memberId", data.memberId)
            put("recordDate", data.recordDate)
            put("waistline", data.waistline)
            put("weight", data.weight)
        }
        OkGo.post<BaseResponse<GrowthData>>("https://api.healthapp.example/api/v2/health-records/app/family/member/growth")
            .tag(mViewRef.get())
            .upJson(jsonObject)
            .execute(object : ReqCallback<BaseResponse<GrowthData>>() {
                override fun onNext(response: BaseResponse<GrowthData>) {
                    mViewRef.get()?.saveSuccess()
                }

                override fun onError(msg: String) {
                    mViewRef.get()?.showFailed(msg)
                }
            })
    }

    /**
     * The record id goes into the path by replacing the literal "{id}" placeholder, so id "42"
     * gives ".../member/growth/42". The id is inserted exactly as given.
     */
    fun updateGrowthInfo(id: String, data: GrowthData) {
        val jsonObject = JSONObject().apply {
            put("headCircumference", data.headCircumference)
            put("height", data.height)
            put("memberId", data.memberId)
            put("recordDate", data.recordDate)
            put("waistline", data.waistline)
            put("weight", data.weight)
        }
        OkGo.put<BaseResponse<GrowthData>>("https://api.healthapp.example/api/v2/health-records/app/family/member/growth/{id}".replace("{id}", id))
            .tag(mViewRef.get())
            .upJson(jsonObject)
            .execute(object : ReqCallback<BaseResponse<GrowthData>>() {
                override fun onNext(response: BaseResponse<GrowthData>) {
                    mViewRef.get()?.saveSuccess()
                }

                override fun onError(msg: String) {
                    mViewRef.get()?.showFailed(msg)
                }
            })
    }


    /**
     * Uses the same "{id}" path as update and get, but with DELETE. The response body is ignored
     * and only deleteSuccess is signalled.
     */
    fun deleteGrowthInfo(id: String) {
        OkGo.delete<BaseResponse<GrowthData>>("https://api.healthapp.example/api/v2/health-records/app/family/member/growth/{id}".replace("{id}", id))
            .tag(mViewRef.get())
            .execute(object : ReqCallback<BaseResponse<GrowthData>>() {
                override fun onNext(response: BaseResponse<GrowthData>) {
                    mViewRef.get()?.deleteSuccess()
                }

                override fun onError(msg: String) {
                    mViewRef.get()?.showFailed(msg)
                }
            })
    }

    /**
     * Loads one growth record by id and hands response.data to setRecord for display or editing.
     */
    fun getGrowthInfo(id: String) {
        OkGo.get<BaseResponse<GrowthData>>("https://api.healthapp.example/api/v2/health-records/app/family/member/growth/{id}".replace("{id}", id))
            .tag(mViewRef.get())
            .execute(object : ReqCallback<BaseResponse<GrowthData>>() {
                override fun onNext(response: BaseResponse<GrowthData>) {
                    mViewRef.get()?.setRecord(response.data)
                }

                override fun onError(msg: String) {
                    mViewRef.get()?.showFailed(msg)
                }
            })
    }

    /**
     * Packs the three readings into one ScaleBody under the "BLOOD_PRESSURE" category. Each
     * reading is paired with its ScaleType code and kept as the caller's string, without parsing
     * or range checks.
     */
    fun saveBloodPressure(
        familyMemberId: String,
        recordTime: String,
        higtPressure: String,
        lowPressure: String,
        heartRate: String
    ) {
        // The list is built in a fixed order: high pressure, then low pressure, then heart rate.
        val detail: MutableList<ScaleDetail> = mutableListOf()
        detail.add(
            ScaleDetail(
                ScaleType.HIGH_PRESSURE.value,
                higtPressure
            )
        )
        detail.add(
            ScaleDetail(
                ScaleType.LOW_PRESSURE.value,
                lowPressure
            )
        )
        detail.add(
            ScaleDetail(
                ScaleType.HEART_RATE.value,
                heartRate
            )
        )
        val scaleBody = ScaleBody(
            detail, familyMemberId, "BLOOD_PRESSURE", recordTime
        )

        // The response is typed as GrowthData, but only the success signal is used.
        OkGo.post<BaseResponse<GrowthData>>("https://api.healthapp.example/api/v2/evaluating-service/heath-monitoring/blood-pressure")
            .tag(mViewRef.get())
            .upJson(JsonUtils.toJson(scaleBody))
            .execute(object : ReqCallback<BaseResponse<GrowthData>>() {
                override fun onNext(response: BaseResponse<GrowthData>) {
                    mViewRef.get()?.saveSuccess()
                }

                override fun onError(msg: String) {
                    mViewRef.get()?.showFailed(msg)
                }
            })
    }

    /**
     * Sends a single reading under the "BLOOD_SUGAR" category. The caller supplies the index code
     * directly, instead of a fixed ScaleType code as for blood pressure.
     */
    fun saveBloodSugar(
        familyMemberId: String,
        recordTime: String,
        indexCode: String,
        indexValue: String
    ) {
        val detail: MutableList<ScaleDetail> = mutableListOf()
        detail.add(
            ScaleDetail(
                indexCode,
                indexValue
            )
        )
        // ScaleBody takes its arguments in the order details, member id, category, time. This is
        // the same order used for blood pressure.
        val scaleBody = ScaleBody(
            detail, familyMemberId, "BLOOD_SUGAR", recordTime
        )

        // Unlike the growth methods, the body is serialized from ScaleBody with JsonUtils.toJson
        // rather than built field by field.
        OkGo.post<BaseResponse<GrowthData>>("https://api.healthapp.example/api/v2/evaluating-service/heath-monitoring/blood-sugar")
            .tag(mViewRef.get())
            .upJson(JsonUtils.toJson(scaleBody))
            .execute(object : ReqCallback<BaseResponse<GrowthData>>() {
                override fun onNext(response: BaseResponse<GrowthData>) {
                    mViewRef.get()?.saveSuccess()
                }

                override fun onError(msg: String) {
                    mViewRef.get()?.showFailed(msg)
                }
            })
    }

}
