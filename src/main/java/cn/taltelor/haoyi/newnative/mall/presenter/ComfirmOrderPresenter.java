/*
 * Drives order confirmation in two steps: orderPreview posts the draft order JSON and hands the
 * returned Order to the view, and submitOrder posts order JSON to create the order. Each forwards
 * body.data only when it is non-null. Failures go to showFailed with a second argument that is
 * false for the preview and true for the submit.
 */
package cn.taltelor.haoyi.newnative.mall.presenter;

import cn.taltelor.haoyi.newnative.mall.bean.Order;
import cn.taltelor.haoyi.newnative.mall.contract.ComfirmOrderContract;
import cn.taltelor.haoyi.newnative.okgo.bean.BaseResponse;
import cn.taltelor.haoyi.newnative.okgo.callback.JsonCallback;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

/**
 * 提交订单
 */
public class ComfirmOrderPresenter extends ComfirmOrderContract.Presenter {
    /**
     * 订单预览
     */
    @Override
    public void orderPreview(String json) {
        OkGo.<BaseResponse<Order>>post("https://mall.example/api/v2/mall-app/order/preview").tag(mViewRef.get())
                .upJson(json)
                .execute(new JsonCallback<BaseResponse<Order>>() {
                    @Override
                    public void onSuccess(Response<BaseResponse<Order>> response) {
                        BaseResponse<Order> body = response.body();
                        Order order = body.data;
                        // A null Order ends the call with no view callback.
                        if (null == order) return;
                        mViewRef.get().orderPreview(order);
                    }

                    @Override
                    public void onError(Response<BaseResponse<Order>> response) {
                        super.onError(response);
                        // The flag is false here and true in submitOrder, so the view receives the
                        // two failures differently.
                        mViewRef.get().showFailed(response.getException().getMessage(), false);
                    }
                });
    }

    /**
     * 提交订单
     */
    @Override
    public void submitOrder(String json) {
        // Unlike the preview, this callback is created with the true flag.
        OkGo.<BaseResponse<Order>>post("https://mall.example/api/v2/mall-app/order").tag(mViewRef.get())
                .upJson(json)
                .execute(new JsonCallback<BaseResponse<Order>>(true) {
                    @Override
                    public void onSuccess(Response<BaseResponse<Order>> response) {
                        BaseResponse<Order> body = response.body();
                        Order order = body.data;
                        if (null == order) return;
                        mViewRef.get().submitOrderResult(order);
                    }

                    @Override
                    public void onError(Response<BaseResponse<Order>> response) {
                        super.onError(response);
                        response.getException().getMessage();
                        response.message();
                        mViewRef.get().showFailed(response.getException().getMessage(), true);
                    }
                });
    }
}
