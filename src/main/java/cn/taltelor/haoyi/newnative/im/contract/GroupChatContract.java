/*
 * Pairs a group-chat view, which receives family-doctor group info and failures through BaseView,
 * with an empty presenter base bound to it.
 */
package cn.taltelor.haoyi.newnative.im.contract;

import cn.taltelor.haoyi.newnative.base.BasePresenter;
import cn.taltelor.haoyi.newnative.base.BaseView;
import cn.taltelor.haoyi.newnative.im.bean.FamilyDoctorGroupInfo;

public interface GroupChatContract {

    interface View extends BaseView {
        void returnFamilyDoctorGroupInfo(FamilyDoctorGroupInfo groupInfo);
    }

    abstract class Presenter extends BasePresenter<GroupChatContract.View> {

    }
}
