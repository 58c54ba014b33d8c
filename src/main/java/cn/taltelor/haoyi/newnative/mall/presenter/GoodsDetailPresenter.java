/*
 * Serves a goods detail screen: it loads one product by id and adds it to or removes it from the
 * user's favorites. Results go to the view held in mViewRef. Favorite changes are reported as
 * favoritesResult(true) after adding and favoritesResult(false) after removing, and each failure
 * sends the exception message to showFailed.
 */
package cn.taltelor.haoyi.newnative.mall.presenter;

import cn.taltelor.baselibrary.utils.JsonUtils;
import cn.taltelor.haoyi.newnative.mall.bean.Goods;
import cn.taltelor.haoyi.newnative.mall.contract.GoodsDetailContract;
import cn.taltelor.haoyi.newnative.okgo.bean.BaseResponse;
import cn.taltelor.haoyi.newnative.okgo.callback.JsonCallback;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.List;

/**
 * 商品详情
 */
public class GoodsDetailPresenter extends GoodsDetailContract.Presenter {
    /**
     * 商品详情
     */
    @Override
    public void goodsDetail(String goodsId) {
        // The id replaces the {id} placeholder, e.g. goodsId "42" turns the path ending in
        // goods/{id} into goods/42; a null goodsId makes String.replace throw before any request
        // is built.
        String url = "https://mall.example/api/v2/mall-app/goods/{id}".replace("{id}", goodsId);
        OkGo.<BaseResponse<Goods>>get(url).tag(mViewRef.get())
                .execute(new JsonCallback<BaseResponse<Goods>>() {
                    @Override
                    public void onSuccess(Response<BaseResponse<Goods>> response) {
                        BaseResponse<Goods> body = response.body();
                        // Missing detail data ends the call without telling the view.
                        if (null == body.data) {
                            return;
                        }
                        mViewRef.get().goodsDetail(body.data);
                    }

                    @Override
                    public void onError(Response<BaseResponse<Goods>> response) {
                        super.onError(response);
                        mViewRef.get().showFailed(response.getException().getMessage());
                    }
                });
    }

    /**
     * 添加收藏
     */
    @Override
    public void addFavorites(String goodsId) {
        // The goods id is appended to the favorites path and no body is sent; any successful reply
        // counts as added, without looking at the body.
        OkGo.<BaseResponse>post("https://mall.example/api/v2/mall-app/user/favorites/" + goodsId).tag(mViewRef.get())
                .execute(new JsonCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(Response<BaseResponse> response) {
                        mViewRef.get().favoritesResult(true);
                    }

                    @Override
                    public void onError(Response<BaseResponse> response) {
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
        // Removal takes a list of ids that JsonUtils serializes into the DELETE body.
        OkGo.<BaseResponse>delete("https://mall.example/api/v2/mall-app/user/favorites").tag(mViewRef.get())
                .upJson(JsonUtils.toJson(goodsIds))
                .execute(new JsonCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(Response<BaseResponse> response) {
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
