/*
 * Sends health records to the server. Growth entries are built as a JSONObject from GrowthData
 * fields and are saved, updated, deleted or fetched by id. Blood sugar and blood pressure readings
 * are wrapped as ScaleDetail items in a ScaleBody and serialized with JsonUtils before being
 * posted. getTimePointOptions requests the blood-sugar index options. Successful saves and updates
 * call saveSuccess on the view. In every method, a non-null error message is passed to showFailed.
 */
package cn.taltelor.haoyi.newnative.diabetes.presenter

import cn.taltelor.baselibrary.utils.JsonUtils
import cn.taltelor.haoyi.newnative.diabetes.bean.GrowthData
import cn.taltelor.haoyi.newnative.diabetes.bean.HealthMonitoringIndexOption
import cn.taltelor.haoyi.newnative.diabetes.bean.ScaleBody
import cn.taltelor.haoyi.newnative.diabetes.bean.ScaleDetail
import cn.taltelor.haoyi.newnative.diabetes.bean.ScaleType
import cn.taltelor.haoyi.newnative.diabetes.contract.BloodPressureTestAddContract
import cn.taltelor.haoyi.newnative.okgo.bean.BaseResponse
import cn.taltelor.haoyi.newnative.okgo.callback.ReqCallback
import com.lzy.okgo.OkGo
import org.json.JSONObject

class BloodPressureTestAddPresenter : BloodPressureTestAddContract.Presenter() {
    /**
     * The six fields are copied one by one, so a field added to GrowthData is not sent unless it
     * is also added here. With org.json, putting a null value removes the key, so null fields are
     * left out of the body.
     */
    fun saveGrowthInfo(data: GrowthData){
        val json = JSONObject()
        json.put("headCircumference", data.headCircumference)
        json.put("height", data.height)
        json.put("memberId", data.memberId)
        json.put("recordDate", data.recordDate)
        json.put("waistline", data.waistline)
        json.put("weight",  data.weight)

        // The response is typed as GrowthData, but only success is used, to call saveSuccess.
        OkGo.post<BaseResponse<GrowthData>>("https://api.example/api/v2/health-records/app/family/member/growth")
                .tag(mViewRef.get())
                .upJson(json)
                .execute(object : ReqCallback<BaseResponse<GrowthData>>(){
                    override fun onNext(response: BaseResponse<GrowthData>) {
                        mViewRef.get()?.apply {
                            saveSuccess()
                        }
                    }

                    override fun onError(msg: String?) {
                        mViewRef.get()?.apply {
                            // A null message is dropped, so that failure shows nothing in the
                            // view.
                            msg?.let { showFailed(it) }
                        }
                    }
                })
    }

    /**
     * Builds the same body as saveGrowthInfo but sends it with PUT to the id path, so it replaces
     * the stored entry rather than creating a new one.
     */
    fun updateGrowthInfo(id: String, data: GrowthData){
        val json = JSONObject()
        json.put("headCircumference", data.headCircumference)
        json.put("height", data.height)
        json.put("memberId", data.memberId)
        json.put("recordDate", data.recordDate)
        json.put("waistline", data.waistline)
        json.put("weight",  data.weight)

        OkGo.put<BaseResponse<GrowthData>>("https://api.example/api/v2/health-records/app/family/member/growth/{id}".replace("{id}", id))
                .tag(mViewRef.get())
                .upJson(json)
                .execute(object : ReqCallback<BaseResponse<GrowthData>>(){
                    override fun onNext(response: BaseResponse<GrowthData>) {
                        mViewRef.get()?.apply {
                            saveSuccess()
                        }
                    }

                    override fun onError(msg: String?) {
                        mViewRef.get()?.apply {
                            msg?.let { showFailed(it) }
                        }
                    }
                })
    }

    fun deleteGrowthInfo(id: String) {
        // Deletes the entry whose id is put into the path by text replacement.
        OkGo.delete<BaseResponse<GrowthData>>("https://api.example/api/v2/health-records/app/family/member/growth/{id}".replace("{id}", id))
            .tag(mViewRef.get())
            .execute(object : ReqCallback<BaseResponse<GrowthData>>(){
                override fun onNext(response: BaseResponse<GrowthData>) {

                }

                override fun onError(msg: String?) {
                    mViewRef.get()?.apply {
                        msg?.let { showFailed(it) }
                    }
                }
            })
    }

    fun getGrowthInfo(id: String) {
        // Fetches a single growth entry by id, using the same path as update and delete.
        OkGo.get<BaseResponse<GrowthData>>("https://api.example/api/v2/health-records/app/family/member/growth/{id}".replace("{id}", id))
                .tag(mViewRef.get())
                .execute(object : ReqCallback<BaseResponse<GrowthData>>(){
                    override fun onNext(response: BaseResponse<GrowthData>) {

                    }

                    override fun onError(msg: String?) {
                        mViewRef.get()?.apply {
                            msg?.let { showFailed(it) }
                        }
                    }
                })
    }

    fun getTimePointOptions() {
        // Requests the blood-sugar index options. Only a failure with a non-null message is passed
        // to the view.
        OkGo.get<BaseResponse<List<HealthMonitoringIndexOption>>>("https://api.example/api/v2/evaluating-service/heath-monitoring/blood-sugar/options/index")
                .tag(mViewRef.get())
                .execute(object : ReqCallback<BaseResponse<List<HealthMonitoringIndexOption>>>(){
                    override fun onNext(response: BaseResponse<List<HealthMonitoringIndexOption>>) {

                    }

                    override fun onError(msg: String?) {
                        mViewRef.get()?.apply {
                            msg?.let { showFailed(it) }
                        }
                    }
                })
    }

    /**
     * Wraps the reading in a list of one ScaleDetail made from the caller's indexCode and
     * indexValue. The value stays a String and is not checked here.
     */
    fun saveBloodSugar(familyMemberId: String, recordTime: String, indexCode: String, indexValue: String) {
        var scaleDetailList = mutableListOf<ScaleDetail>()

        scaleDetailList.add(ScaleDetail(indexCode, indexValue))

        // ScaleBody takes, in order, the detail list, the member id, the record type label and the
        // record time.
        val scaleBody = ScaleBody(scaleDetailList, familyMemberId, "BLOOD_SUGAR", recordTime)

        OkGo.post<BaseResponse<GrowthData>>("https://api.example/api/v2/evaluating-service/heath-monitoring/blood-sugar")
                .tag(mViewRef.get())
                .upJson(JsonUtils.toJson(scaleBody))
                .execute(object : ReqCallback<BaseResponse<GrowthData>>(){
                    override fun onNext(response: BaseResponse<GrowthData>) {
                        mViewRef.get()?.apply {
                            saveSuccess()
                        }
                    }

                    override fun onError(msg: String?) {
                        mViewRef.get()?.apply {
                            msg?.let { showFailed(it) }
                        }
                    }

                })
    }

    /**
     * Three details are added in a fixed order: high pressure, low pressure and heart rate, with
     * codes taken from ScaleType. The values are passed through as given, so "120" is sent as the
     * text "120".
     */
    fun saveBloodPressure(familyMemberId: String, recordTime: String, higtPressure: String, lowPressure: String, heartRate: String) {
        var scaleDetailList = mutableListOf<ScaleDetail>()

        scaleDetailList.add(ScaleDetail(ScaleType.HIGH_PRESSURE.value, higtPressure))
        scaleDetailList.add(ScaleDetail(ScaleType.LOW_PRESSURE.value, lowPressure))
        scaleDetailList.add(ScaleDetail(ScaleType.HEART_RATE.value, heartRate))

        // Uses the same ScaleBody shape as saveBloodSugar, with the type label "BLOOD_PRESSURE".
        val scaleBody = ScaleBody(scaleDetailList, familyMemberId, "BLOOD_PRESSURE", recordTime)

        // Posted to the blood-pressure path. As in the other saves, the response body is not read
        // and only success triggers saveSuccess.
        OkGo.post<BaseResponse<GrowthData>>("https://api.example/api/v2/evaluating-service/heath-monitoring/blood-pressure")
                .tag(mViewRef.get())
                .upJson(JsonUtils.toJson(scaleBody))
                .execute(object : ReqCallback<BaseResponse<GrowthData>>(){
                    override fun onNext(response: BaseResponse<GrowthData>) {
                        mViewRef.get()?.apply {
                            saveSuccess()
                        }
                    }

                    override fun onError(msg: String?) {
                        mViewRef.get()?.apply {
                            msg?.let { showFailed(it) }
                        }
                    }

                })
    }
}
