/*
 * Uploads a local file, with a scope field, to a fixed image endpoint and reports the outcome to
 * the presenter's attached view. Both uploadFile overloads end in one OkGo multipart POST. The
 * callback hands a non-null response body to uploadFileResult and reports a failure through
 * showFailed with the exception message.
 */
package cn.taltelor.haoyi.newnative.presenter;

import cn.taltelor.haoyi.newnative.bean.UploadFileResponse;
import cn.taltelor.haoyi.newnative.contract.FileContract;
import cn.taltelor.haoyi.newnative.okgo.callback.JsonCallback;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

import java.io.File;

public class FilePresenter extends FileContract.Presenter {

    @Override
    public void uploadFile(String path, String scope) {
        // Shows progress by default; the flag is handed to JsonCallback.
        uploadFile(path, scope, true);
    }

    @Override
    public void uploadFile(String path, String scope, boolean isNeedToShowProgress) {
        // Tagging the request with the current view lets OkGo cancel it by that tag. The file goes
        // out as a multipart part named file.
        OkGo.<UploadFileResponse>post("https://upload.example/api/v2/ih-resources/images")
                .tag(mViewRef.get())
                .params("file", new File(path))
                .params("scope", scope)
                .execute(new JsonCallback<UploadFileResponse>(isNeedToShowProgress) {
                    @Override
                    public void onSuccess(Response<UploadFileResponse> response) {
                        UploadFileResponse uploadFileResponse = response.body();
                        // A null body is dropped, so the view gets no callback at all in that
                        // case.
                        if (uploadFileResponse != null) {
                            mViewRef.get().uploadFileResult(uploadFileResponse);
                        }
                    }

                    @Override
                    public void onError(Response<UploadFileResponse> response) {
                        super.onError(response);
                        mViewRef.get().showFailed(response.getException().getMessage());
                    }

                    @Override
                    public void uploadProgress(Progress progress) {

                    }
                });


    }
}
