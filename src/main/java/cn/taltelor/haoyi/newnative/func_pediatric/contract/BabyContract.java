/*
 * Pairs a presenter base with the view callbacks for family member screens: one member's details,
 * the member list, save results and the nation list.
 */
package cn.taltelor.haoyi.newnative.func_pediatric.contract;

import cn.taltelor.haoyi.newnative.base.BasePresenter;
import cn.taltelor.haoyi.newnative.base.BaseView;
import cn.taltelor.haoyi.newnative.bean.Nation;
import cn.taltelor.haoyi.newnative.func_pediatric.bean.BabyInfo;

import java.util.List;

public interface BabyContract {
    abstract class Presenter extends BasePresenter<BabyContract.View> {
    }

    interface View extends BaseView {
        //成员信息
        void babyInfo(BabyInfo resp);
        //成员列表信息
        void childList(List<BabyInfo> babyInfos);
        /**
         * BabyPresenter calls this with the saved member, or with null after a delete.
         */
        void updateResule(BabyInfo babyInfo);
        void nationList(List<Nation> resp);
    }
}
