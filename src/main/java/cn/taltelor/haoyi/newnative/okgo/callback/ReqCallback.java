/*
 * Splits the reply parsed by JsonCallback into onNext for a successful BaseResponse and
 * onError(String) for everything else, including transport and conversion failures.
 */
package cn.taltelor.haoyi.newnative.okgo.callback;

import com.lzy.okgo.model.Response;

import cn.taltelor.haoyi.newnative.manager.AppConstant;
import cn.taltelor.haoyi.newnative.okgo.bean.BaseResponse;

/**
 * 返回码为 0 时回调 onNext，否则回调 onError(msg)；请求失败时回调 onError(异常信息)。
 */
public abstract class ReqCallback<T> extends JsonCallback<T> {

    public ReqCallback() {
        super();
    }

    public ReqCallback(boolean showLoading) {
        super(showLoading);
    }

    public abstract void onNext(T response);

    public abstract void onError(String msg);

    @Override
    public void onSuccess(Response<T> response) {
        T body = response.body();
        // Bodies that are not a BaseResponse, null included, get the fixed parse-failure message.
        if (!(body instanceof BaseResponse)) {
            onError("数据解析失败");
        } else if (((BaseResponse<?>) body).code == AppConstant.REQUEST_OK_CODE) {
            onNext(body);
        } else {
            onError(((BaseResponse<?>) body).msg);
        }
    }

    @Override
    public void onError(Response<T> response) {
        Throwable e = response.getException();
        // When JsonCallback threw for a failing code, this message is the server msg.
        onError(e == null ? "请求失败" : e.getMessage());
    }
}
