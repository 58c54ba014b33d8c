/*
 * Fetches a family-doctor group's inquiry info over HTTP with OkGo and hands it, when data is
 * present, or the error message to the attached view.
 */
package cn.taltelor.haoyi.newnative.im.presenter;

import cn.taltelor.haoyi.newnative.im.bean.FamilyDoctorGroupInfo;
import cn.taltelor.haoyi.newnative.im.contract.GroupChatContract;
import cn.taltelor.haoyi.newnative.okgo.bean.BaseResponse;
import cn.taltelor.haoyi.newnative.okgo.callback.ReqCallback;

import com.lzy.okgo.OkGo;

public class GroupChatPresenter extends GroupChatContract.Presenter {


    public void loadInquiryGroupInfo(String id){
        // The view instance is the OkGo request tag, and both callbacks dereference mViewRef.get()
        // directly, so a view must be attached when this is called and when the reply arrives.
        OkGo.<BaseResponse<FamilyDoctorGroupInfo>>get("https://api.healthapp.example/api/v2/benefit-package/family-doctor/user/inquiry/group")
                .params("userFamilyDoctorGroupId", id)
                .tag(mViewRef.get())
                .execute(new ReqCallback<BaseResponse<FamilyDoctorGroupInfo>>() {
                    @Override
                    public void onNext(BaseResponse<FamilyDoctorGroupInfo> response) {
                        // A reply without data is dropped silently, so the view gets neither info
                        // nor a failure.
                        if (null!=response.data){
                            mViewRef.get().returnFamilyDoctorGroupInfo(response.data);
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        mViewRef.get().showFailed(msg);
                    }
                });

    }
}
