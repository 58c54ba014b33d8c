/*
 * Fills the pediatric home screen. loadData fetches one index object and setData spreads its
 * sections across separate view setters. getGoodLook pages a video list through
 * BaseInterfaceManager, and getProgramDetail fetches one program and writes a shortened copy of
 * its content back onto the item the caller passed in. The curpage field is shared between
 * getGoodLook and its callback.
 */
package cn.taltelor.haoyi.newnative.func_pediatric.presenter;

import android.text.TextUtils;

import cn.taltelor.haoyi.newnative.bean.BaseListListener;
import cn.taltelor.haoyi.newnative.func_pediatric.bean.PediatricHomeBean;
import cn.taltelor.haoyi.newnative.func_pediatric.bean.Program;
import cn.taltelor.haoyi.newnative.func_pediatric.contract.PediatricHomeContract;
import cn.taltelor.haoyi.newnative.func_pediatric.view.PediatricHomeActivity;
import cn.taltelor.haoyi.newnative.goodLock.bean.GoodLook;
import cn.taltelor.haoyi.newnative.manager.AppConstant;
import cn.taltelor.haoyi.newnative.manager.BaseInterfaceManager;
import cn.taltelor.haoyi.newnative.okgo.bean.BaseResponse;
import cn.taltelor.haoyi.newnative.okgo.callback.ReqCallback;

import com.lzy.okgo.OkGo;

import java.util.List;

public class PediatricHomePresenter extends PediatricHomeContract.Presenter {
    /**
     * curpage holds the last page requested by getGoodLook and starts at 1.
     */
    int curpage = 1, pageSize = AppConstant.PAGESIZE;

    public void loadData() {
        OkGo.<BaseResponse<PediatricHomeBean>>get("https://service.example/api/v2/pediatrics-service/index")
                .tag(mViewRef.get())
                .execute(new ReqCallback<BaseResponse<PediatricHomeBean>>() {
                    @Override
                    public void onNext(BaseResponse<PediatricHomeBean> response) {
                        if (response.data != null) {
                            // When data is null, setData is skipped and the view gets no call at
                            // all.
                            setData(response.data);
                        }
                    }

                    @Override
                    public void onError(String message) {
                        mViewRef.get().showFailed(message);
                    }
                });
    }

    /**
     * Calls the view setters in a fixed order. Purchased packages, child info, the three banner
     * lists and the doctor list are passed on even when null. The chronic-disease and parenting
     * sections are checked for null first, because their inner getters are called on them.
     */
    public void setData(PediatricHomeBean data) {
        mViewRef.get().packagesPurchased(data.getPurchasedBenefitPackage());
        mViewRef.get().setChildCompleteInfo(data.getFamilyMemberCompleteInfoData());
	if(data.getIndexProgramGroupData()!=null)
        {
            mViewRef.get().setProgramGroupData(data.getIndexProgramGroupData());
        }
        // setBanner is called three times, with index, chronic-disease and development banners,
        // and the second argument is the label that tells those sections apart.
        mViewRef.get().setBanner(data.getIndexBanners(), "守护宝宝健康成长");
	if(data.getPediatricChronicDiseases()!=null){
	        mViewRef.get().setBanner(data.getPediatricChronicDiseases().getChronicDiseasesBanners(), "方案");
	        mViewRef.get().setBannerVideo(data.getPediatricChronicDiseases().getChronicDiseasesVideos(), "方案视频");
	}
        mViewRef.get().setDoctorList(data.getDeptDetailItems());
	if(data.getParentingItems()!=null){
	        mViewRef.get().setNewsList(data.getParentingItems().getParentingItems());
        	mViewRef.get().setBannerVideo(data.getParentingItems().getParentingVideos(), "育儿视频");
	}
        mViewRef.get().setBanner(data.getBabyDevelopmentBanners(), "宝宝养成");

    }

    public void getGoodLook(boolean isLoad) {
        // With isLoad true the page moves on by one (for example 3 becomes 4); with false it
        // resets to 1. The field changes before the request is sent, and the callback reads
        // curpage when the answer arrives, so an overlapping call can change the page number that
        // gets reported.
        curpage = isLoad ? 1 + curpage : 1;
        // The view is cast to PediatricHomeActivity, so any other view type makes this throw
        // ClassCastException.
        BaseInterfaceManager.gdocGetGdocrec((PediatricHomeActivity) mViewRef.get(), "209", "400", curpage, pageSize, new BaseListListener<Integer, List<GoodLook>, Integer>() {
            @Override
            public void onCallBack(Integer aInt, List<GoodLook> goodlooks, Integer total) {
                if (goodlooks != null) {
                    mViewRef.get().setVideoList(goodlooks, curpage, total);
                }
            }
        });

    }

    public void getProgramDetail(Program data) {
        // The caller's Program supplies the id and also receives the result. The fetched Program
        // is used only for its content.
        OkGo.<BaseResponse<Program>>get("https://service.example/api/v2/special-subject/program/{id}".replace("{id}", data.getProgramId()))
                .tag(mViewRef.get())
                .execute(new ReqCallback<BaseResponse<Program>>(true) {
                    @Override
                    public void onNext(BaseResponse<Program> response) {
                        if (response.data != null) {
                            Program dataResult = response.data;
                            String text = dataResult.getContent();
                            // Long content is cut down to a 60-character preview
                            if (!TextUtils.isEmpty(text) && text.length() > 60) {
                                // substring counts UTF-16 chars, so a 100-char text keeps chars 0
                                // to 59.
                                String result = text.substring(0, 60);
                                // Content of 60 characters or fewer is copied onto the item as it
                                // is, in the branch below.
                                data.setContent(result);
                            } else {
                                data.setContent(text);
                            }
                            // The view is given the caller's object, now carrying the fetched or
                            // shortened content, and not the fetched dataResult.
                            mViewRef.get().setProgramDetail(data);
                        }
                    }

                    @Override
                    public void onError(String message) {
                        mViewRef.get().showFailed(message);
                    }
                });
    }
}
