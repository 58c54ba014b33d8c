/*
 * Sends growth record requests for a family member to the health-records growth endpoints with
 * OkGo and reports results to the view held by the base presenter. Add and edit send memberId,
 * height, weight, head circumference and record date as a JSON body, while delete names the record
 * only in the path. All three report success as updateResule(null) and ignore any returned
 * payload. The paged list and the detail query deliver data through growthList and growthDetail,
 * and every failure goes to showFailed.
 */
package cn.taltelor.haoyi.newnative.func_pediatric.presenter;

import cn.taltelor.baselibrary.utils.JsonUtils;
import cn.taltelor.haoyi.newnative.diabetes.bean.GrowthData;
import cn.taltelor.haoyi.newnative.func_pediatric.bean.GrowthListResponse;
import cn.taltelor.haoyi.newnative.func_pediatric.contract.GrowthContract;
import cn.taltelor.haoyi.newnative.okgo.bean.BaseResponse;
import cn.taltelor.haoyi.newnative.okgo.callback.ReqCallback;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.DeleteRequest;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.PutRequest;

import java.util.HashMap;
import java.util.List;

public class GrowthPresenter extends GrowthContract.Presenter{
    //添加
    public void addGrowth(String memberId, String height, String weight, String headCircumference, String recordDate) {

        HashMap<String, Object> requestMap = new HashMap<>();

        // All five fields are put unconditionally and as the strings given. No parsing or range
        // check happens here, so a value such as "12.5" or "" reaches the server unchanged.
        requestMap.put("memberId", memberId);
        requestMap.put("height", height);
        requestMap.put("weight", weight);
        requestMap.put("headCircumference", headCircumference);
        requestMap.put("recordDate", recordDate);

        PostRequest request = OkGo.<BaseResponse<GrowthData>>post("https://health.example/api/v2/health-records/app/family/member/growth")
                .tag(mViewRef.get());
        request.upJson(JsonUtils.toJson(requestMap));

        request.execute(new ReqCallback<BaseResponse<GrowthData>>(true) {
                            @Override
                            public void onNext(BaseResponse<GrowthData> response) {
                                    // The response body is not read; the view only learns that the
                                    // add succeeded.
                                    mViewRef.get().updateResule(null);
                            }

                            @Override
                            public void onError(String msg) {
                                mViewRef.get().showFailed(msg);
                            }
                        }
        );
    }

    //编辑
    public void updateGrowth(String id,String memberId, String height, String weight, String headCircumference, String recordDate) {
        // This is the same body as in add; only the HTTP method and the id in the path differ.
        HashMap<String, Object> requestMap = new HashMap<>();
        requestMap.put("memberId", memberId);
        requestMap.put("height", height);
        requestMap.put("weight", weight);
        requestMap.put("headCircumference", headCircumference);
        requestMap.put("recordDate", recordDate);

        // String.replace throws NullPointerException when id is null, so callers must pass a real
        // record id.
        PutRequest request = OkGo.<BaseResponse<GrowthData>>put("https://health.example/api/v2/health-records/app/family/member/growth/{id}".replace("{id}",id))
                .tag(mViewRef.get());
        request.upJson(JsonUtils.toJson(requestMap));

        request.execute(new ReqCallback<BaseResponse<GrowthData>>(true) {
                            @Override
                            public void onNext(BaseResponse<GrowthData> response) {
                                    mViewRef.get().updateResule(null);

                            }

                            @Override
                            public void onError(String msg) {
                                mViewRef.get().showFailed(msg);
                            }
                        }
        );
    }
    //删除
    public void deleteGrowth(String id) {

        DeleteRequest request = OkGo.<BaseResponse<GrowthListResponse>>delete("https://health.example/api/v2/health-records/app/family/member/growth/{id}".replace("{id}",id))
                .tag(mViewRef.get());

        request.execute(new ReqCallback<BaseResponse<GrowthListResponse>>(true) {
                            @Override
                            public void onNext(BaseResponse<GrowthListResponse> response) {
                                        // Success again reports updateResule(null), the same
                                        // signal as add and edit.
                                        mViewRef.get().updateResule(null);
                            }

                            @Override
                            public void onError(String msg) {
                                mViewRef.get().showFailed(msg);
                            }
                        }
        );
    }

    //分页列表
    public void growthList(String memberId,final int page, int pageSize) {
        // memberId, page and pageSize are sent as query parameters. page is final so the callback
        // can hand the same value back to the view.
        GetRequest request = OkGo.<BaseResponse<GrowthListResponse>>get("https://health.example/api/v2/health-records/app/family/member/growth/page")
                .tag(mViewRef.get())
                .params("memberId", memberId)
                .params("page", page)
                .params("pageSize", pageSize);
        request.execute(new ReqCallback<BaseResponse<GrowthListResponse>>() {
            @Override
            public void onNext(BaseResponse<GrowthListResponse> growthListResponseBaseResponse) {
                // Both the wrapper and its inner list must be non-null before the view is called.
                // If either is null, no view method runs, so the view neither updates nor shows a
                // failure.
                GrowthListResponse growthListResponse = growthListResponseBaseResponse.data;
                if(growthListResponse != null){
                    List<GrowthData> list = growthListResponse.data;
                    if(list != null){
                        // The page passed back is the one requested, not one read from the
                        // response, while totalCount comes from the server's wrapper.
                        mViewRef.get().growthList(list,page, growthListResponse.totalCount);
                    }
                }
            }

            @Override
            public void onError(String msg) {
                mViewRef.get().showFailed(msg);
            }
        });
    }

    //详情
    public void growthDetail(String id) {
        GetRequest request = OkGo.<BaseResponse<GrowthData>>get("https://health.example/api/v2/health-records/app/family/member/growth/{id}".replace("{id}",id))
                .tag(mViewRef.get());
        request.execute(new ReqCallback<BaseResponse<GrowthData>>(true) {
            @Override
            public void onNext(BaseResponse<GrowthData> growthDetailResp) {
                // A null detail calls no view method.
                if(growthDetailResp.data != null){
                    mViewRef.get().growthDetail(growthDetailResp.data);
                }
            }

            @Override
            public void onError(String msg) {
                mViewRef.get().showFailed(msg);
            }
        });
    }
}
