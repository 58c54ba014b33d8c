/*
 * Pairs a presenter base with the view callbacks for the pediatric home screen. The view receives
 * banners or banner videos together with an image URL, doctors, a child's HealthRecord, program
 * groups and program details, video and news lists, and purchase data.
 */
package cn.taltelor.haoyi.newnative.func_pediatric.contract;

import cn.taltelor.haoyi.newnative.base.BasePresenter;
import cn.taltelor.haoyi.newnative.base.BaseView;
import cn.taltelor.haoyi.newnative.bean.HomeBanner;
import cn.taltelor.haoyi.newnative.bean.VideoBean;
import cn.taltelor.haoyi.newnative.func_pediatric.bean.HealthRecord;
import cn.taltelor.haoyi.newnative.func_pediatric.bean.Program;
import cn.taltelor.haoyi.newnative.func_pediatric.bean.ProgramGroup;
import cn.taltelor.haoyi.newnative.func_pediatric.bean.Purchase;
import cn.taltelor.haoyi.newnative.goodLock.bean.GoodLook;
import cn.taltelor.haoyi.newnative.hospital.bean.Doctor;

import java.util.List;

public interface PediatricHomeContract {
    abstract class Presenter extends BasePresenter<PediatricHomeContract.View> {
    }

    interface View extends BaseView {
        void setBanner(List<HomeBanner> banners, String imgUrl);
        void setBannerVideo(List<VideoBean> resources, String imgUrl);
        void setDoctorList(List<Doctor> doctorList);
        void setChildCompleteInfo(HealthRecord pediatricCompleteInfo);
        void setProgramGroupData(List<ProgramGroup> groups);
        void setProgramDetail(Program program);
        /**
         * Unlike setNewsList, this callback carries the page number and total count, so the video
         * list is delivered in pages.
         */
        void setVideoList(List<GoodLook> goodLooks, int page, int totalCount);
        void setNewsList(List<GoodLook> goodLooks);
        void packagesPurchased(Purchase data);

        @Override
        void showFailed(String message);
    }
}
