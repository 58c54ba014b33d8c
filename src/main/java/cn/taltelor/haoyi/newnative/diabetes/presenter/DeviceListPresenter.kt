/*
 * Loads the mall goods in the health-device group and passes them to the view, with failures
 * reported through showFailed.
 */
package cn.taltelor.haoyi.newnative.diabetes.presenter

import cn.taltelor.haoyi.newnative.diabetes.bean.DeviceGoods
import cn.taltelor.haoyi.newnative.diabetes.contract.DeviceListContract
import cn.taltelor.haoyi.newnative.okgo.bean.BaseResponse
import cn.taltelor.haoyi.newnative.okgo.callback.ReqCallback
import com.lzy.okgo.OkGo

class DeviceListPresenter : DeviceListContract.Presenter() {
     /**
      * The whole list is fetched in one request as page 1 with pageSize 999, so more than 999
      * goods would not all arrive.
      */
     fun getDeviceListData(){
         OkGo.get<BaseResponse<DeviceGoods>>("https://health-api.example/api/v2/meta-mall-app/goods").tag(mViewRef.get())
             .params("page",1)
             .params("pageSize",999)
             .params("groupType","HEALTH_DEVICE")
             .execute(object :ReqCallback<BaseResponse<DeviceGoods>>(){
                 override fun onNext(response: BaseResponse<DeviceGoods>) {
                     // Safe calls mean a missing outer or inner data object reaches the view as
                     // null instead of being skipped.
                     mViewRef.get()?.showDeviceListData(response.data?.data)
                 }

                 override fun onError(msg: String) {
                    mViewRef.get()?.showFailed(msg)
                 }

             })
     }

}
