/*
 * Loads the mall home screen's data, the category groups and one page of recommended goods, with
 * OkGo GET requests, and hands each parsed result to the attached view. Both requests are tagged
 * with the current view object. Every reply, success or failure, calls loadingFinish on the view
 * before any data or error message reaches it.
 */
package cn.taltelor.haoyi.newnative.mall.presenter;

import cn.taltelor.haoyi.newnative.mall.bean.Category;
import cn.taltelor.haoyi.newnative.mall.bean.GoodResponse;
import cn.taltelor.haoyi.newnative.mall.contract.MallHomeContract;
import cn.taltelor.haoyi.newnative.okgo.bean.BaseResponse;
import cn.taltelor.haoyi.newnative.okgo.callback.JsonCallback;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.List;

public class MallHomePresenter extends MallHomeContract.Presenter {


    /**
     * Fetches the category groups. When the body or its data is null, nothing is passed on, so the
     * view keeps whatever list it already shows.
     */
    public void categoryList() {
        OkGo.<BaseResponse<List<Category>>>get("https://mall.example/api/v2/mall-app/index/goods/groups")
                .tag(mViewRef.get())
                .execute(new JsonCallback<BaseResponse<List<Category>>>() {
                    @Override
                    public void onSuccess(Response<BaseResponse<List<Category>>> response) {
                        mViewRef.get().loadingFinish();

                        BaseResponse<List<Category>> res = response.body();
                        if (res != null && (res.data != null)) {
                            mViewRef.get().categoryList(res.data);
                        }

                    }

                    @Override
                    public void onError(Response<BaseResponse<List<Category>>> response) {
                        // The inherited JsonCallback error handling runs before the view is told,
                        // and the exception's message becomes the failure text.
                        super.onError(response);
                        mViewRef.get().loadingFinish();
                        mViewRef.get().showFailed(response.getException().getMessage());
                    }
                });
    }

    /**
     * The page argument is captured by the callback and handed back to the view unchanged,
     * together with the server's total count, because the reply itself is not tied to a page here.
     */
    public void recommendGoodList(int page, int limit) {
        OkGo.<BaseResponse<GoodResponse>>get("https://mall.example/api/v2/mall-app/index/recommend/goods")
                .tag(mViewRef.get())
                .params("page", page)
                .params("pageSize", limit)
                .execute(new JsonCallback<BaseResponse<GoodResponse>>() {
                    @Override
                    public void onSuccess(Response<BaseResponse<GoodResponse>> response) {
                        mViewRef.get().loadingFinish();
                        BaseResponse<GoodResponse> res = response.body();
                        if (res.data != null) {
                            GoodResponse goodResponse = res.data;

                            // The view is called only when the inner list is non-null. A reply
                            // with data but no list is dropped silently after loading has already
                            // been ended.
                            if (goodResponse != null&&goodResponse.getData()!=null) {
                                mViewRef.get().recommendGoodList(goodResponse.getData(),page,goodResponse.getTotalCount());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponse<GoodResponse>> response) {
                        super.onError(response);
                        mViewRef.get().loadingFinish();
                        mViewRef.get().showFailed(response.getException().getMessage());
                    }
                });
    }

}
