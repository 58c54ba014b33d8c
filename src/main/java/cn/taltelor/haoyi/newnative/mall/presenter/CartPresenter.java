/*
 * Sends the shopping cart's network calls and reports each outcome through the view held in
 * mViewRef. Every method builds one OkGo request, tags it with the current view, and handles the
 * reply in an anonymous JsonCallback. On success it unwraps BaseResponse.data and forwards it, in
 * most methods only when both body and data are non-null. On error it runs the base handler first
 * and then passes the exception message to showFailed. Add, update, list and delete use one cart
 * path with POST, PUT, GET and DELETE, while the item count comes from its own endpoint.
 */
package cn.taltelor.haoyi.newnative.mall.presenter;

import android.widget.ImageView;

import cn.taltelor.haoyi.newnative.mall.bean.CartGoods;
import cn.taltelor.haoyi.newnative.mall.contract.CartContract;
import cn.taltelor.haoyi.newnative.okgo.bean.BaseResponse;
import cn.taltelor.haoyi.newnative.okgo.callback.JsonCallback;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.List;

/**
 * 购物车
 */
public class CartPresenter extends CartContract.Presenter {
    /**
     * 添加购物车
     */
    @Override
    public void addCart(String json, final ImageView imageView) {
        // The JSON body is sent as given; the ImageView is captured only to be handed back with
        // the result, so the view can link the added item to the image that started the request.
        OkGo.<BaseResponse<CartGoods>>post("https://mall.example/api/v2/mall-app/shopping/cart").tag(mViewRef.get())
                .upJson(json)
                .execute(new JsonCallback<BaseResponse<CartGoods>>() {
                    @Override
                    public void onSuccess(Response<BaseResponse<CartGoods>> response) {
                        BaseResponse<CartGoods> body = response.body();
                        // A missing body or missing data ends the call silently: neither
                        // addCartResult nor showFailed runs.
                        if (null != body && null != body.data) {
                            mViewRef.get().addCartResult(body.data, imageView);
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponse<CartGoods>> response) {
                        // super.onError runs the shared callback's own error handling before the
                        // view is told; the text shown is the request exception's message.
                        super.onError(response);
                        mViewRef.get().showFailed(response.getException().getMessage());
                    }
                });
    }

    /**
     * 更新购物车购买条目
     */
    @Override
    public void updateCart(String json, final int index, final boolean check) {
        // index and check are final so the callback can read them after the PUT returns; they are
        // not added to the request beyond whatever json already holds.
        OkGo.<BaseResponse<CartGoods>>put("https://mall.example/api/v2/mall-app/shopping/cart").tag(mViewRef.get())
                .upJson(json)
                .execute(new JsonCallback<BaseResponse<CartGoods>>() {
                    @Override
                    public void onSuccess(Response<BaseResponse<CartGoods>> response) {
                        BaseResponse<CartGoods> body = response.body();
                        if (null != body && null != body.data) {
                            CartGoods cartGoods = body.data;
                            // The returned item gets the caller's check flag before the view sees
                            // it, e.g. updateCart(json, 2, true) yields updateCartResult(item with
                            // check true, 2), whatever selection state the reply carried.
                            cartGoods.setCheck(check);
                            mViewRef.get().updateCartResult(cartGoods, index);
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponse<CartGoods>> response) {
                        super.onError(response);
                        mViewRef.get().showFailed(response.getException().getMessage());
                    }
                });
    }

    /**
     * 购物车列表
     */
    @Override
    public void cartList(int page, int pageSize) {
        OkGo.<BaseResponse<List<CartGoods>>>get("https://mall.example/api/v2/mall-app/shopping/cart").tag(mViewRef.get())
                .execute(new JsonCallback<BaseResponse<List<CartGoods>>>() {
                    @Override
                    public void onSuccess(Response<BaseResponse<List<CartGoods>>> response) {
                        BaseResponse<List<CartGoods>> body = response.body();
                        // A null body stops here and a null list is skipped, while an empty list
                        // is still forwarded to cartList.
                        if (null == body) return;
                        if (null != body.data) {
                            mViewRef.get().cartList(body.data);
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponse<List<CartGoods>>> response) {
                        super.onError(response);
                        mViewRef.get().showFailed(response.getException().getMessage());
                    }
                });
    }

    /**
     * 购物车数量查询
     */
    @Override
    public void cartCount() {
        OkGo.<BaseResponse<Integer>>get("https://mall.example/api/v2/mall-app/index/shopping/cart/count").tag(mViewRef.get())
                .execute(new JsonCallback<BaseResponse<Integer>>() {
                    @Override
                    public void onSuccess(Response<BaseResponse<Integer>> response) {
                        // loadingFinish runs before the body is read, so the loading state ends
                        // even when data turns out to be null.
                        mViewRef.get().loadingFinish();
                        BaseResponse<Integer> body = response.body();
                        if (null != body.data) {
                            Integer count = body.data;
                            mViewRef.get().cartCount(count);
                        }

                    }

                    @Override
                    public void onError(Response<BaseResponse<Integer>> response) {
                        super.onError(response);
                        // On failure the loading state is likewise ended before the error message
                        // is shown.
                        mViewRef.get().loadingFinish();
                        mViewRef.get().showFailed(response.getException().getMessage());
                    }
                });
    }

    /**
     * 删除购物车条目
     */
    @Override
    public void deleteCart(String json) {
        OkGo.<BaseResponse<List<CartGoods>>>delete("https://mall.example/api/v2/mall-app/shopping/cart").tag(mViewRef.get())
                .upJson(json)
                .execute(new JsonCallback<BaseResponse<List<CartGoods>>>() {
                    @Override
                    public void onSuccess(Response<BaseResponse<List<CartGoods>>> response) {
                        BaseResponse<List<CartGoods>> body = response.body();
                        // The returned list is only checked for presence; the view just learns
                        // through deleteCartResult that the delete went through.
                        if (null == body || null == body.data) return;
                        mViewRef.get().deleteCartResult();
                    }

                    @Override
                    public void onError(Response<BaseResponse<List<CartGoods>>> response) {
                        super.onError(response);
                        mViewRef.get().showFailed(response.getException().getMessage());
                    }
                });
    }
}
