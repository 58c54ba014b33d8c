/*
 * Handles the favorites list for a collection screen: a paged GET fetches favorite goods and a
 * DELETE removes a set of them by id. Both report through the view held in mViewRef, with failures
 * passed to showFailed as the exception message.
 */
package cn.taltelor.haoyi.newnative.mall.presenter;

import cn.taltelor.baselibrary.utils.JsonUtils;
import cn.taltelor.haoyi.newnative.mall.bean.GoodResponse;
import cn.taltelor.haoyi.newnative.mall.contract.CollectionContract;
import cn.taltelor.haoyi.newnative.okgo.bean.BaseResponse;
import cn.taltelor.haoyi.newnative.okgo.callback.JsonCallback;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.List;

/**
 * 收藏
 */
public class CollectionPresenter extends CollectionContract.Presenter {
    /**
     * 查询收藏
     */
    @Override
    public void favoritesList(final int page, int pageSize) {
        // page and pageSize go out as query parameters; page is final so the callback can hand it
        // back with the results, telling the view which page the rows belong to.
        OkGo.<BaseResponse<GoodResponse>>get("https://mall.example/api/v2/mall-app/user/favorites").tag(mViewRef.get())
                .params("page", page)
                .params("pageSize", pageSize)
                .execute(new JsonCallback<BaseResponse<GoodResponse>>() {
                    @Override
                    public void onSuccess(Response<BaseResponse<GoodResponse>> response) {
                        BaseResponse<GoodResponse> body = response.body();
                        if (null == body.data)
                            return;
                        GoodResponse goodResponse = body.data;
                        // The GoodResponse wrapper and its inner list must both be present; its
                        // totalCount is passed along for paging.
                        if (null == goodResponse || null == goodResponse.getData())
                            return;
                        mViewRef.get().favoritesList(goodResponse.getData(), page, goodResponse.getTotalCount());
                    }

                    @Override
                    public void onError(Response<BaseResponse<GoodResponse>> response) {
                        super.onError(response);
                        mViewRef.get().showFailed(response.getException().getMessage());
                    }
                });
    }

    /**
     * 取消收藏
     */
    @Override
    public void deleteFavorites(List<String> goodsIds) {
        // The id list is turned into JSON by JsonUtils and sent as the DELETE request body.
        String json = JsonUtils.toJson(goodsIds);
        OkGo.<BaseResponse>delete("https://mall.example/api/v2/mall-app/user/favorites").tag(mViewRef.get())
                .upJson(json)
                .execute(new JsonCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(Response<BaseResponse> response) {
                        // Any successful reply is reported as favoritesResult(false), meaning the
                        // goods are no longer favorites; the body is not inspected.
                        mViewRef.get().favoritesResult(false);
                    }

                    @Override
                    public void onError(Response<BaseResponse> response) {
                        super.onError(response);
                        mViewRef.get().showFailed(response.getException().getMessage());
                    }
                });
    }
}
