/*
 * Sends family member requests to the health-records endpoints with OkGo and reports the results
 * to the view held by the base presenter. Add and edit build a JSON body from string arguments,
 * passing sex, relation and education text through FamilyMemberUtil. Set-current and delete name
 * the member only by the id in the path. Add, edit, set-current and delete all report through
 * updateResule, while the list, detail and nation queries each have their own view callback. Every
 * request is tagged with the view, and every failure goes to showFailed with the callback's
 * message.
 */
package cn.taltelor.haoyi.newnative.func_pediatric.presenter;

import android.text.TextUtils;

import cn.taltelor.baselibrary.utils.JsonUtils;
import cn.taltelor.haoyi.newnative.bean.Nation;
import cn.taltelor.haoyi.newnative.func_pediatric.bean.BabyInfo;
import cn.taltelor.haoyi.newnative.func_pediatric.contract.BabyContract;
import cn.taltelor.haoyi.newnative.func_pediatric.util.FamilyMemberUtil;
import cn.taltelor.haoyi.newnative.okgo.bean.BaseResponse;
import cn.taltelor.haoyi.newnative.okgo.callback.ReqCallback;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.DeleteRequest;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.PutRequest;

import java.util.HashMap;
import java.util.List;

public class BabyPresenter extends BabyContract.Presenter{
    //添加
    public void addFamilyMember(String portraitUploadId, String name, String idCard, String sex, String nation, String birthday, String relationType, String educationalLevel, String mobile, boolean isCurrent) {

        // Optional fields (portrait, ID card, nation, education, mobile) are put only when
        // TextUtils.isEmpty is false, so a null or "" value leaves the key out of the JSON
        // entirely. Name, birthday, sex, relation and isCurrent are always present.
        HashMap<String, Object> requestMap = new HashMap<>();
        if(!TextUtils.isEmpty(portraitUploadId)) {
            requestMap.put("portraitUploadId", portraitUploadId);
        }
        requestMap.put("name", name);
        if(!TextUtils.isEmpty(idCard)) {
            requestMap.put("idCard", idCard);
        }
        // Sex and relation go through FamilyMemberUtil before sending and are put even when their
        // text is empty.
        requestMap.put("sex", FamilyMemberUtil.getSexCodeByText(sex));
        if(!TextUtils.isEmpty(nation)) {
            requestMap.put("nation", nation);
        }
        requestMap.put("birthday", birthday);
        requestMap.put("relationType", FamilyMemberUtil.getRelationTypeByText(relationType));
        if(!TextUtils.isEmpty(educationalLevel)) {
            requestMap.put("educationalLevel", FamilyMemberUtil.getEducationaLevelByText(educationalLevel));
        }
        if(!TextUtils.isEmpty(mobile)) {
            requestMap.put("mobile", mobile);
        }

        // isCurrent is always sent as a boolean, so false is explicit rather than absent.
        requestMap.put("isCurrent", isCurrent);

        // OkGo can cancel requests by tag, so tagging with the view ties this request to that
        // view.
        PostRequest request = OkGo.<BaseResponse<BabyInfo>>post("https://health.example/api/v2/health-records/app/family/member/info")
                .tag(mViewRef.get());
        request.upJson(JsonUtils.toJson(requestMap));

        request.execute(new ReqCallback<BaseResponse<BabyInfo>>(true) {
                            @Override
                            public void onNext(BaseResponse<BabyInfo> response) {
                                // A successful response with null data calls no view method at
                                // all, neither updateResule nor showFailed.
                                if (response.data != null) {
                                    mViewRef.get().updateResule(response.data);
                                }
                            }

                            @Override
                            public void onError(String msg) {
                                mViewRef.get().showFailed(msg);
                            }
                        }
        );
    }

    //编辑
    public void updateFamilyMember(String id, String portraitUploadId, String name, String idCard, String sex, String nation, String birthday, String relationType, String educationalLevel, String mobile, boolean isCurrent) {
        HashMap<String, Object> requestMap = new HashMap<>();
        if(!TextUtils.isEmpty(portraitUploadId)) {
            requestMap.put("portraitUploadId", portraitUploadId);
        }
        requestMap.put("name", name);
        // Unlike in add, idCard and mobile are always put, so an empty or null value is sent
        // rather than left out.
        requestMap.put("idCard", idCard);
        requestMap.put("sex", FamilyMemberUtil.getSexCodeByText(sex));
        if(!TextUtils.isEmpty(nation)) {
            requestMap.put("nation", nation);
        }
        requestMap.put("birthday", birthday);
        requestMap.put("relationType", FamilyMemberUtil.getRelationTypeByText(relationType));
        if(!TextUtils.isEmpty(educationalLevel)) {
            requestMap.put("educationalLevel", FamilyMemberUtil.getEducationaLevelByText(educationalLevel));
        }
        requestMap.put("mobile", mobile);
        requestMap.put("isCurrent", isCurrent);

        // The id is substituted into the path with String.replace, which throws
        // NullPointerException if id is null; the same holds for every id-based request in this
        // class.
        PutRequest request = OkGo.<BaseResponse<BabyInfo>>put("https://health.example/api/v2/health-records/app/family/member/info/{id}".replace("{id}",id))
                .tag(mViewRef.get());
        request.upJson(JsonUtils.toJson(requestMap));

        request.execute(new ReqCallback<BaseResponse<BabyInfo>>(true) {
                            @Override
                            public void onNext(BaseResponse<BabyInfo> response) {
                                if (response.data != null) {
                                    mViewRef.get().updateResule(response.data);
                                }
                            }

                            @Override
                            public void onError(String msg) {
                                mViewRef.get().showFailed(msg);
                            }
                        }
        );
    }

    //列表信息
    public void childList() {
        GetRequest request = OkGo.<BaseResponse<List<BabyInfo>>>get("https://health.example/api/v2/health-records/app/family/member/info/list")
                .tag(mViewRef.get());
        request.execute(new ReqCallback<BaseResponse<List<BabyInfo>>>() {
            @Override
            public void onNext(BaseResponse<List<BabyInfo>> babyInfoListResponse) {
                // The list is forwarded without a null check, so childList can receive null when
                // the response has no data.
                mViewRef.get().childList(babyInfoListResponse.data);
            }

            @Override
            public void onError(String msg) {
                mViewRef.get().showFailed(msg);
            }
        });
    }
    //成员信息
    public void getChildInfo(String id) {
        // Details reach the view only when data is non-null; otherwise no callback runs.
        GetRequest request = OkGo.<BaseResponse<BabyInfo>>get("https://health.example/api/v2/health-records/app/family/member/info/{id}".replace("{id}",id))
                .tag(mViewRef.get());
        request.execute(new ReqCallback<BaseResponse<BabyInfo>>(true) {
            @Override
            public void onNext(BaseResponse<BabyInfo> childResp) {
                if(childResp.data != null){
                    mViewRef.get().babyInfo(childResp.data);
                }
            }

            @Override
            public void onError(String msg) {
                mViewRef.get().showFailed(msg);
            }
        });
    }
    //设置默认
    public void setCurrentFamilyMember(String id) {

        // A PUT with no body: the path alone names the member to mark as current, and the returned
        // member goes to updateResule.
        PutRequest request = OkGo.<BaseResponse<BabyInfo>>put("https://health.example/api/v2/health-records/app/family/member/info/set/current/{id}".replace("{id}",id))
                .tag(mViewRef.get());

        request.execute(new ReqCallback<BaseResponse<BabyInfo>>(true) {
                            @Override
                            public void onNext(BaseResponse<BabyInfo> response) {
                                if (response.data != null) {
                                    mViewRef.get().updateResule(response.data);
                                }
                            }

                            @Override
                            public void onError(String msg) {
                                mViewRef.get().showFailed(msg);
                            }
                        }
        );
    }
    //删除
    public void deleteFamilyMember(String id) {

        // The payload is never read, so a raw BaseResponse is enough. Success is reported as
        // updateResule(null), whereas add, edit and set-current pass a non-null member.
        DeleteRequest request = OkGo.<BaseResponse>delete("https://health.example/api/v2/health-records/app/family/member/info/{id}".replace("{id}",id))
                .tag(mViewRef.get());

        request.execute(new ReqCallback<BaseResponse>(true) {
                            @Override
                            public void onNext(BaseResponse response) {
                                // The view receives null here whatever the response body holds.
                                mViewRef.get().updateResule(null);
                            }

                            @Override
                            public void onError(String msg) {
                                mViewRef.get().showFailed(msg);
                            }
                        }
        );
    }
    //民族列表
    public void nationList(String countryCode) {
        // Fetches the nation list and forwards it only when data is non-null.
        GetRequest request = OkGo.<BaseResponse<List<Nation>>>get("https://health.example/api/v2/ih-base/nation/list")
                .tag(mViewRef.get())
                .params("countryCode","");
        request.execute(new ReqCallback<BaseResponse<List<Nation>>>() {
                            @Override
                            public void onNext(BaseResponse<List<Nation>> response) {
                                if (response.data != null) {
                                    mViewRef.get().nationList(response.data);
                                }
                            }

                            @Override
                            public void onError(String msg) {
                                mViewRef.get().showFailed(msg);
                            }
                        }
        );
    }
}
