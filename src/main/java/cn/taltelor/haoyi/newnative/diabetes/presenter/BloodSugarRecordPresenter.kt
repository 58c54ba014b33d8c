/*
 * Requests one page of a family member's blood-sugar records and delivers the list together with
 * the page number and total count to the view.
 */
package cn.taltelor.haoyi.newnative.diabetes.presenter

import cn.taltelor.haoyi.newnative.diabetes.bean.HealthData
import cn.taltelor.haoyi.newnative.diabetes.bean.PageModel
import cn.taltelor.haoyi.newnative.diabetes.contract.BloodSugarRecordContract
import cn.taltelor.haoyi.newnative.okgo.bean.BaseResponse
import cn.taltelor.haoyi.newnative.okgo.callback.ReqCallback
import com.lzy.okgo.OkGo

class BloodSugarRecordPresenter : BloodSugarRecordContract.Presenter(){
    /**
     * page and pageSize are sent unchanged as query parameters. The caller chooses which page to
     * fetch and how many rows it holds.
     */
    fun getBloodSugarRecList(memberId:String,page:Int,pageSize:Int){
        OkGo.get<BaseResponse<PageModel<List<HealthData>>>>("https://health-api.example/api/v2/evaluating-service/heath-monitoring/blood-sugar").tag(mViewRef.get())
            .params("familyMemberId",memberId)
            .params("page",page)
            .params("pageSize",pageSize)
            .execute(object : ReqCallback<BaseResponse<PageModel<List<HealthData>>>>() {
                override fun onNext(response: BaseResponse<PageModel<List<HealthData>>>) {
                    // The view is called only when the inner list is non-null. The requested page
                    // is echoed back with totalCount, since the response handler does not
                    // otherwise know which page it answers.
                    response.data.data?.let { mViewRef.get()?.setBloodSugarRecList(it,page,response.data.totalCount) }
                }

                override fun onError(msg: String) {
                    mViewRef.get()?.showFailed(msg)
                }

            })
    }
}
