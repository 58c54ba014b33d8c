/*
 * Loads one page of a family member's blood-pressure history and gives the list to the view, along
 * with the requested page number and the server's total count. A failure sends the error text to
 * showFailed.
 */
package cn.taltelor.haoyi.newnative.diabetes.presenter

import cn.taltelor.haoyi.newnative.diabetes.bean.HealthData
import cn.taltelor.haoyi.newnative.diabetes.bean.PageModel
import cn.taltelor.haoyi.newnative.diabetes.contract.BloodPressureRecordContract
import cn.taltelor.haoyi.newnative.okgo.bean.BaseResponse
import cn.taltelor.haoyi.newnative.okgo.callback.ReqCallback
import com.lzy.okgo.OkGo

class BloodPressureRecordPresenter : BloodPressureRecordContract.Presenter() {
    /**
     * page and pageSize are sent as query parameters. page is passed back to the view unchanged,
     * so the view learns which page the list belongs to.
     */
    fun getBloodPressureRecList(memberId: String, page: Int, pageSize: Int) {
        OkGo.get<BaseResponse<PageModel<List<HealthData>>>>("https://api.example/api/v2/evaluating-service/heath-monitoring/blood-pressure")
                .tag(mViewRef.get())
                .params("familyMemberId", memberId)
                .params("page", page)
                .params("pageSize", pageSize)
                .execute(object : ReqCallback<BaseResponse<PageModel<List<HealthData>>>>() {
                    override fun onNext(response: BaseResponse<PageModel<List<HealthData>>>) {
                        // If data or its inner list is null, neither setBloodPressureRecList nor
                        // showFailed is called, and the view gets no callback at all.
                        response.data?.data?.let {
                            mViewRef.get()?.apply {
                                setBloodPressureRecList(it, page, response.data.totalCount)
                            }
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
