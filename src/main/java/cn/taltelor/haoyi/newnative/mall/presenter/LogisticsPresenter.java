/*
 * Loads shipment tracking: logisticsList fetches the logistics entries for one order number, and
 * logisticsDetail fetches one shipment by its express number. Both put their argument into a
 * placeholder in the path, forward non-null data to the view held in mViewRef, and send the
 * exception message to showFailed on error.
 */
package cn.taltelor.haoyi.newnative.mall.presenter;

import cn.taltelor.haoyi.newnative.mall.bean.Logistics;
import cn.taltelor.haoyi.newnative.mall.contract.LogisticsContract;
import cn.taltelor.haoyi.newnative.okgo.bean.BaseResponse;
import cn.taltelor.haoyi.newnative.okgo.callback.JsonCallback;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.List;

public class LogisticsPresenter extends LogisticsContract.Presenter {
    /**
     * 订单物流
     */
    @Override
    public void logisticsList(String orderNo) {
        // orderNo replaces {id} at the end of the path, e.g. order number "A1" makes the path end
        // in logistics/A1; a null orderNo makes replace throw before the request starts.
        OkGo.<BaseResponse<List<Logistics>>>get("https://mall.example/api/v2/mall-app/user/order/logistics/{id}".replace("{id}", orderNo)).tag(mViewRef.get())
                .execute(new JsonCallback<BaseResponse<List<Logistics>>>() {
                    @Override
                    public void onSuccess(Response<BaseResponse<List<Logistics>>> response) {
                        BaseResponse<List<Logistics>> body = response.body();
                        List<Logistics> logistics = body.data;
                        // A null list skips the view call; an empty one is forwarded.
                        if (null == logistics) return;
                        mViewRef.get().logisticsList(logistics);
                    }

                    @Override
                    public void onError(Response<BaseResponse<List<Logistics>>> response) {
                        super.onError(response);
                        mViewRef.get().showFailed(response.getException().getMessage());
                    }
                });
    }

    /**
     * 物流详情
     */
    @Override
    public void logisticsDetail(String expressNo) {
        // expressNo fills the {expressNo} placeholder; unlike logisticsList, this callback is
        // created with the true flag.
        OkGo.<BaseResponse<Logistics>>get("https://mall.example/api/v2/mall-app/user/order/logistics/expressNo/{expressNo}".replace("{expressNo}", expressNo)).tag(mViewRef.get())
                .execute(new JsonCallback<BaseResponse<Logistics>>(true) {
                    @Override
                    public void onSuccess(Response<BaseResponse<Logistics>> response) {
                        BaseResponse<Logistics> body = response.body();
                        Logistics logistics = body.data;
                        // Missing detail data ends the call with no view callback.
                        if (null == logistics) return;
                        mViewRef.get().logisticsDetail(logistics);
                    }

                    @Override
                    public void onError(Response<BaseResponse<Logistics>> response) {
                        super.onError(response);
                        mViewRef.get().showFailed(response.getException().getMessage());
                    }
                });
    }
}
