/*
 * Loads one page of a family member's growth records through OkGo. It hands the list, the
 * requested page number and the server's total count to the view. Errors go to the view's
 * showFailed rather than to a toast.
 */
package cn.taltelor.haoyi.newnative.diabetes.presenter

import cn.taltelor.haoyi.newnative.diabetes.bean.GrowthData
import cn.taltelor.haoyi.newnative.diabetes.bean.PageModel
import cn.taltelor.haoyi.newnative.diabetes.contract.BaseInfoRecordContract
import cn.taltelor.haoyi.newnative.okgo.bean.BaseResponse
import cn.taltelor.haoyi.newnative.okgo.callback.ReqCallback

import com.lzy.okgo.OkGo

class BaseInfoRecordPresenter : BaseInfoRecordContract.Presenter() {

    fun getMemberGrowthList(memberId: String, page: Int, pageSize: Int) {
        OkGo.get<BaseResponse<PageModel<List<GrowthData>>>>("https://api.health.example/api/v2/health-records/app/family/member/growth/page")
                .tag(mViewRef.get())
                .params("memberId", memberId)
                .params("page", page)
                .params("pageSize", pageSize)
                .execute(object : ReqCallback<BaseResponse<PageModel<List<GrowthData>>>>() {

                    override fun onNext(response: BaseResponse<PageModel<List<GrowthData>>>) {
                        // A null list skips the view call, so the view hears nothing for that
                        // page. The page passed on is the one requested, not one read from the
                        // response.
                        response.data.data?.let {
                            mViewRef.get()?.setGrowthList(it, page, response.data.totalCount)
                        }
                    }

                    override fun onError(msg: String) {
                        mViewRef.get()?.showFailed(msg)
                    }
                })
    }

}
