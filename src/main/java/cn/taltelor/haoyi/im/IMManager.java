/*
 * Logs the app user into Tencent IM and wires up handling of incoming audio and video calls. login
 * first fetches a UserSig from the app's backend through requestToken. It then switches to the UI
 * thread, registers the shared TIMEventListener and calls TUIKit.login. Only after that login
 * succeeds does it mark the listener signed in, install an RTCAVCallListener through handleAVCall
 * and turn on offline push. Sign-in state is kept in TIMEventListener rather than here, so
 * TIMEventListener.init must have run before isSignIn or logout is called.
 */
package cn.taltelor.haoyi.im;

import android.content.Context;

import cn.taltelor.haoyi.newnative.bean.BaseListener;
import cn.taltelor.haoyi.newnative.manager.BaseInterfaceManager;

import com.blankj.utilcode.util.Utils;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMOfflinePushSettings;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.liteav.AVCallManager;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

/* ======================================================================*
 * IM初始化管理器，单例模式
 * ======================================================================*/
public class IMManager {

    public static final String TAG = "IM";
    public static final int SDK_APP_ID = Integer.parseInt("0");
    /**
     * Null until the first successful login, and replaced by a new listener on each later one.
     */
    public RTCAVCallListener mTRTCAVCallListener;

    /**
     * Holder idiom: the JVM creates the single IMManager lazily and thread-safely on the first
     * getInstance call.
     */
    private static class InstanceHolder {
        private static final IMManager receivers = new IMManager();
    }

    public static V2TIMSDKConfig getSdkConfig() {
        V2TIMSDKConfig config = new V2TIMSDKConfig();
        config.setLogLevel(3);

        return config;
    }

    /**
     * Delegates to the TIMEventListener singleton, which stays null until TIMEventListener.init
     * runs.
     */
    public boolean isSignIn() {
        return TIMEventListener.getInstance().isSignIn();
    }

    public static IMManager getInstance() {
        return InstanceHolder.receivers;
    }

    /**
     * 登录IM，登录成功后监听音视频通话邀请
     *
     * @param context 上下文
     */
    public void login(Context context, String account, IMCallback<Void> callback) {
        // The requestToken below sends every failure to onException, so the onFailed override only
        // passes a code through unchanged.
        requestToken(context, account, new IMCallback<String>() {
            @Override
            public void onSuccess(String token) {
                // A success code that carries a null message still counts as a failure here,
                // because TUIKit.login needs a UserSig.
                if (token == null) {
                    callback.onException(new Exception("Token为空"));
                    return;
                }

                // TUIKit registration and login run on the UI thread, whichever thread delivered
                // the token.
                Utils.runOnUiThread(() -> {
                    TUIKit.addIMEventListener(TIMEventListener.getInstance());

                    TUIKit.login(account, token, new IUIKitCallBack() {
                        @Override
                        public void onSuccess(Object o) {
                            // The signed-in flag is set before the caller's onSuccess, so isSignIn
                            // is already true inside that callback.
                            TIMEventListener.setSignIn();
                            // 登录成功，初始化音视频通话
                            handleAVCall(context);
                            // 开启离线推送
                            TIMOfflinePushSettings settings = new TIMOfflinePushSettings();
                            settings.setEnabled(true);
                            TIMManager.getInstance().setOfflinePushSettings(settings);

                            callback.onSuccess(null);
                        }

                        @Override
                        public void onError(String s, int i, String errMsg) {
                            // The module name and the numeric error code are dropped; the caller
                            // only sees errMsg as the exception message.
                            callback.onException(new Exception(errMsg));
                        }
                    });
                });
            }

            @Override
            public void onFailed(int code) {
                callback.onFailed(code);
            }

            @Override
            public void onException(Throwable e) {
                callback.onException(e);
            }
        });

    }

    public void logout() {
        TIMEventListener.getInstance().logout();
    }

    /**
     * 监听视频通话回调
     *
     * @param context 上下文
     */
    final void handleAVCall(Context context) {
        // Builds a new listener with the context that was passed to login, and it replaces any
        // earlier listener both in the field and in AVCallManager.
        mTRTCAVCallListener = new RTCAVCallListener(context);
        AVCallManager.getInstance().setTRTCAVCallListener(mTRTCAVCallListener);
    }

    /**
     * 从服务器获取UserSig，结果通过callback返回
     *
     * @param account 账号
     */
    private void requestToken(Context context, String account, IMCallback<String> callback) {
        try {
            // An exception thrown synchronously while the request is issued is caught below and
            // reported the same way as a failed response.
            BaseInterfaceManager.requestToken(context, account, new BaseListener<Integer, String>() {
                @Override
                public void onCallBack(Integer integer, String message) {
                    // Code 0 means success, and message then carries the UserSig; any other code
                    // turns message into the exception text. Example: (0, sig) gives
                    // onSuccess(sig), while (1, "expired") gives onException with "expired".
                    if (integer == 0) {
                        callback.onSuccess(message);
                    } else {
                        callback.onException(new Exception(message));
                    }
                }
            });
        } catch (Exception e) {
            callback.onException(e);
        }
    }

    private void receiveMessage() {
    }

}
