/*
 * Fetches and changes a family member's health record and its health reports over HTTP, and hands
 * each outcome back to the view held in mViewRef. Every method builds its URL by filling
 * placeholders with its arguments, or sends query params, and tags the OkGo request with the
 * current view. It then runs the request through an anonymous ReqCallback: onNext forwards the
 * data, and onError passes the message to showFailed in every method. The writes (history update,
 * report add, edit and delete) never forward server data. Instead they call
 * healthRecordInfo(null), so the view has to accept null there as the sign that a write went
 * through.
 */
package cn.taltelor.haoyi.newnative.func_pediatric.presenter;

import cn.taltelor.baselibrary.utils.FormatUtil;
import cn.taltelor.baselibrary.utils.JsonUtils;
import cn.taltelor.haoyi.newnative.func_pediatric.bean.HealthRecord;
import cn.taltelor.haoyi.newnative.func_pediatric.bean.Report;
import cn.taltelor.haoyi.newnative.func_pediatric.bean.ReportListResponse;
import cn.taltelor.haoyi.newnative.func_pediatric.contract.HealthRecordContract;
import cn.taltelor.haoyi.newnative.okgo.bean.BaseResponse;
import cn.taltelor.haoyi.newnative.okgo.callback.ReqCallback;

import com.lzy.okgo.OkGo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HealthRecordPresenter extends HealthRecordContract.Presenter {
    public void memberCompleteById(String id) {
        // The id is spliced into the path with String.replace, so it is sent exactly as given with
        // no URL encoding, and a null id makes replace throw NullPointerException before any
        // request starts.
        OkGo.<BaseResponse<HealthRecord>>get("https://service.example/api/v2/health-records/app/family/member/info/complete/{id}".replace("{id}", id))
                .tag(mViewRef.get())
                .execute(new ReqCallback<BaseResponse<HealthRecord>>(true) {
                    @Override
                    public void onNext(BaseResponse<HealthRecord> response) {
                        // A response without data is not passed on as null; it is turned into a
                        // failure with a fixed "no family member info" message, so
                        // healthRecordInfo only ever receives a record here.
                        if(response.data != null){
                            mViewRef.get().healthRecordInfo(response.data);
                        }else{
                            mViewRef.get().showFailed("暂无家庭成员信息");
                        }

                    }

                    @Override
                    public void onError(String message) {
                        mViewRef.get().showFailed(message);
                    }
                });
    }

    public void memberComplete(String userId, String memberQueryType) {
        // Does the same lookup as memberCompleteById, but addresses the record by user id and
        // query type. The two placeholders are replaced one after the other, and a null for either
        // argument throws from replace.
        OkGo.<BaseResponse<HealthRecord>>get("https://service.example/api/v2/health-records/app/family/member/info/complete/user/{userId}/{memberQueryType}"
                .replace("{userId}", userId)
                .replace("{memberQueryType}", memberQueryType)
        )
                .tag(mViewRef.get())
                .execute(new ReqCallback<BaseResponse<HealthRecord>>(true) {
                    @Override
                    public void onNext(BaseResponse<HealthRecord> response) {
                        if(response.data != null){
                            mViewRef.get().healthRecordInfo(response.data);
                        }else{
                            mViewRef.get().showFailed("暂无家庭成员信息");
                        }

                    }

                    @Override
                    public void onError(String message) {
                        mViewRef.get().showFailed(message);
                    }
                });
    }

    /**
     * Sends all three history lists, each with its free-text supplement, as one JSON object in a
     * PUT to the member's history path. Every key is put into the map even when its value is null.
     */
    public void upDateIllness(String id,List<String> pastHistory, String pastHistorySupplement, List<String> familyHistory, String familyHistorySupplement, List<String> allergyHistory, String allergyHistorySupplement) {
        Map<String, Object> map = new HashMap<>();
        map.put("pastHistory", pastHistory);
        map.put("pastHistorySupplement", pastHistorySupplement);
        map.put("familyHistory", familyHistory);
        map.put("familyHistorySupplement", familyHistorySupplement);
        map.put("allergyHistory", allergyHistory);
        map.put("allergyHistorySupplement", allergyHistorySupplement);
        OkGo.<BaseResponse>put("https://service.example/api/v2/health-records/app/family/member/info/history/{id}".replace("{id}", id))
                .tag(mViewRef.get())
                .upJson(JsonUtils.toJson(map))
                .execute(new ReqCallback<BaseResponse>(true) {
                    @Override
                    public void onNext(BaseResponse response) {
                        // The success body is not read at all; reaching onNext is taken as
                        // success.
                        mViewRef.get().healthRecordInfo(null);
                    }

                    @Override
                    public void onError(String message) {
                        mViewRef.get().showFailed(message);
                    }
                });

    }

    /**
     * Creates a report with a POST and no id in the path. The body has the same shape as in
     * updateRepor, and this callback is built with the no-argument ReqCallback constructor instead
     * of passing true.
     */
    public void addRepor(String memberId, List<String> recordUploadId, String name, String healthType, String recordDate) {
        Map<String, Object> map = new HashMap<>();
        map.put("memberId",memberId);
        // The upload ids are put into the body only when isNotEmpty says so, so the key may be
        // missing from the request entirely.
        if(FormatUtil.isNotEmpty(recordUploadId)){
            map.put("recordUploadId",recordUploadId);
        }
        map.put("name",name);
        map.put("healthType",healthType);
        map.put("recordDate",recordDate);

        OkGo.<BaseResponse>post("https://service.example/api/v2/health-records/app/family/member/health")
                .tag(mViewRef.get())
                .upJson(JsonUtils.toJson(map))
                .execute(new ReqCallback<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse response) {
                        mViewRef.get().healthRecordInfo(null);
                    }

                    @Override
                    public void onError(String message) {
                        mViewRef.get().showFailed(message);
                    }
                });

    }

    /**
     * Builds the same body as addRepor, including the rule that an empty upload list leaves its
     * key out, but sends it as a PUT to the path of the existing report id.
     */
    public void updateRepor(String id, String memberId, List<String> recordUploadId, String name, String healthType, String recordDate) {
        Map<String, Object> map = new HashMap<>();
        map.put("memberId",memberId);
        if(FormatUtil.isNotEmpty(recordUploadId)){
            map.put("recordUploadId",recordUploadId);
        }
        map.put("name",name);
        map.put("healthType",healthType);
        map.put("recordDate",recordDate);


        OkGo.<BaseResponse>put("https://service.example/api/v2/health-records/app/family/member/health/{id}".replace("{id}", id))
                .tag(mViewRef.get())
                .upJson(JsonUtils.toJson(map))
                .execute(new ReqCallback<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse response) {
                        mViewRef.get().healthRecordInfo(null);
                    }

                    @Override
                    public void onError(String message) {
                        mViewRef.get().showFailed(message);
                    }
                });
    }

    public void deleteRepor(String id) {
        // No body is sent; the report to remove is named only by the id in the path.
        OkGo.<BaseResponse>delete("https://service.example/api/v2/health-records/app/family/member/health/{id}".replace("{id}", id))
                .tag(mViewRef.get())
                .execute(new ReqCallback<BaseResponse>(true) {
                    @Override
                    public void onNext(BaseResponse response) {
                        mViewRef.get().healthRecordInfo(null);
                    }

                    @Override
                    public void onError(String message) {
                        mViewRef.get().showFailed(message);
                    }
                });
    }

    /**
     * page is final because the anonymous callback reads it and hands it back to the view, so the
     * view can tell which page a list belongs to (for example page 1 to replace the list, a later
     * page to append).
     */
    public void reporList(String memberId,String healthType,final int page,int pageSize) {
        OkGo.<BaseResponse<ReportListResponse>>get("https://service.example/api/v2/health-records/app/family/member/health/page")
                .tag(mViewRef.get())
                .params("memberId",memberId)
                .params("healthType",healthType)
                .params("page",page)
                .params("pageSize",pageSize)
                .execute(new ReqCallback<BaseResponse<ReportListResponse>>() {
                    @Override
                    public void onNext(BaseResponse<ReportListResponse> response) {
                        ReportListResponse responseData = response.data;
                        // Both the wrapper and its inner list are checked. If either is null, the
                        // view gets neither reportList nor showFailed, so this outcome is silent.
                        if (responseData != null) {
                            List<Report> resultList = responseData.data;
                            if (resultList != null) {
                                mViewRef.get().reportList(resultList,page,responseData.totalCount);
                            }
                        }
                    }

                    @Override
                    public void onError(String message) {
                        mViewRef.get().showFailed(message);
                    }
                });

    }
}
