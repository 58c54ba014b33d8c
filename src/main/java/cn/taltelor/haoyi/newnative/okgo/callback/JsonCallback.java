/*
 * Parses each OkGo reply with Gson into the type the concrete subclass declares, and turns a
 * BaseResponse whose code is not the success code into a failure whose message is the server msg.
 * For the token-invalid code it also deletes the stored user and opens the login screen on the
 * main thread, guarded by the shared loginOpen flag. With showProgress set, onStart shows the
 * loading dialog and onFinish dismisses it.
 */
package cn.taltelor.haoyi.newnative.okgo.callback;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.request.base.Request;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import cn.taltelor.haoyi.ProjectApp;
import cn.taltelor.haoyi.activity.data.CachedUserRepository;
import cn.taltelor.haoyi.newnative.home.UserLoginActivity;
import cn.taltelor.haoyi.newnative.manager.AppConstant;
import cn.taltelor.haoyi.newnative.okgo.bean.BaseResponse;
import cn.taltelor.haoyi.newnative.utils.DialogUtil;
import okhttp3.ResponseBody;

/**
 * 把返回的 json 按子类声明的泛型解析；返回码不为 0 时以服务端的 msg 回调 onError；
 * token 失效时清除登录用户并打开登录页（登录页关闭前只打开一次）。
 * showProgress 为 true 时请求期间显示加载框。
 */
public abstract class JsonCallback<T> extends AbsCallback<T> {

    /** 已打开登录页、登录页尚未关闭：同一次 token 失效的其余回复不再打开登录页 */
    public static boolean loginOpen;

    private final boolean showProgress;

    public JsonCallback() {
        this(false);
    }

    public JsonCallback(boolean showProgress) {
        this.showProgress = showProgress;
    }

    @Override
    public void onStart(Request<?, ?> request) {
        if (showProgress) {
            DialogUtil.showLoadingDialog();
        }
    }

    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        ResponseBody body = response.body();
        if (body == null) {
            return null;
        }
        // Reads the first type argument of the direct superclass, so the concrete class must
        // extend a parameterized JsonCallback or ReqCallback, e.g. new
        // ReqCallback<BaseResponse<X>>(){}; the cast throws if that superclass is raw.
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        T data = new Gson().fromJson(body.charStream(), type);
        if (data instanceof BaseResponse && ((BaseResponse<?>) data).code != AppConstant.REQUEST_OK_CODE) {
            if (((BaseResponse<?>) data).code == AppConstant.TOKEN_INVALID_CODE) {
                // Posted to the main looper so the user deletion and the activity start run there,
                // whatever thread the conversion runs on.
                new Handler(Looper.getMainLooper()).post(JsonCallback::gotoLogin);
            }
            // Thrown after the posting, so the request still ends in an error carrying msg, which
            // ReqCallback passes on to onError.
            throw new IllegalStateException(((BaseResponse<?>) data).msg);
        }
        return data;
    }

    @Override
    public void onFinish() {
        if (showProgress) {
            DialogUtil.DismissLoadingDialog();
        }
    }

    private static void gotoLogin() {
        CachedUserRepository.getInstance().deleteUser();
        // The user is deleted on every token-invalid reply; only the screen start is guarded.
        if (loginOpen) {
            return;
        }
        loginOpen = true;
        Context context = ProjectApp.getContext();
        context.startActivity(new Intent(context, UserLoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
