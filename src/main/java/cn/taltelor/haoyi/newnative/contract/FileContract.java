/*
 * Pairs an upload View, which is told of an UploadFileResponse or a failure tag, with an abstract
 * Presenter typed to that View through BasePresenter; the overloaded uploadFile takes a path, a
 * scope and optionally a show-progress flag.
 */
package cn.taltelor.haoyi.newnative.contract;

import cn.taltelor.haoyi.newnative.base.BasePresenter;
import cn.taltelor.haoyi.newnative.base.BaseView;
import cn.taltelor.haoyi.newnative.bean.UploadFileResponse;

public interface FileContract {
    interface View extends BaseView {
        void uploadFileResult(UploadFileResponse response);
        void showFailed(String tag);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void uploadFile(String path, String scope);
        public abstract void uploadFile(String path, String scope, boolean isNeedToShowProgress);
    }
}
