/*
 * Holds the IM sign-in flag and the activity that is in front, and reacts when the user is forced
 * offline or the UserSig expires. init creates the single instance with the main activity.
 * MyBaseActivity.onResume keeps it updated through setCurrentActivity, and IMManager.login
 * registers it with TUIKit. On going offline it clears the cached user and shows a dialog that
 * can't be cancelled on the current activity. Once the user confirms, it logs out of TUIKit and
 * opens the login screen.
 */
package cn.taltelor.haoyi.im;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.util.Log;

import cn.taltelor.haoyi.R;
import cn.taltelor.haoyi.activity.data.CachedUserRepository;
import cn.taltelor.haoyi.newnative.home.UserLoginActivity;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

/* ======================================================================*
 * IM登录事件监听
 * ======================================================================*/
public class TIMEventListener extends IMEventListener {

    /**
     * The root activity given to init; it is used only to decide whether the current activity is
     * finished after going offline.
     */
    private Activity mainActivity;
    /**
     * Starts as mainActivity and then follows whichever MyBaseActivity resumed last; both the
     * offline dialog and the login intent use it.
     */
    private Activity currentActivity;
    /// 用于标记是否已经登录
    private boolean signIn;

    /**
     * Null until init, and each call to init replaces it with a new object.
     */
    private static TIMEventListener TIM_EVENT_LISTENER;

    public static TIMEventListener getInstance() {
        return TIM_EVENT_LISTENER;
    }

    public static void init(Activity activity) {
        TIM_EVENT_LISTENER = new TIMEventListener(activity);
    }

    /**
     * Silently ignored before init.
     */
    public static void setCurrentActivity(Activity currentActivity) {
        if (TIM_EVENT_LISTENER == null) return;
        TIM_EVENT_LISTENER.currentActivity = currentActivity;
    }

    /**
     * Marks the IM login as done. Like setCurrentActivity, this is a no-op before init.
     */
    static void setSignIn() {
        if (TIM_EVENT_LISTENER == null) return;
        TIM_EVENT_LISTENER.signIn = true;
    }

    private TIMEventListener(Activity mainActivity) {
        this.mainActivity = mainActivity;
        this.currentActivity = mainActivity;
    }

    /**
     * 标记登录状态
     */
    public boolean isSignIn() {
        return signIn;
    }

    /**
     * 当前用户被踢下线
     */
    @Override
    public void onForceOffline() {
        super.onForceOffline();
        handleOffline("您已被踢下线，请重新登录");
    }

    /**
     * 当前用户的 UserSig 过期（用户需要重新获取 UserSig 后登录）
     */
    @Override
    public void onUserSigExpired() {
        super.onUserSigExpired();
        handleOffline("您的用户凭证已经过期，请重新登录");
    }

    @Override
    public void onNewMessage(V2TIMMessage msg) {
        super.onNewMessage(msg);

    }

    private void handleOffline(String hint) {
        // Cleared at once rather than after the dialog, so isSignIn is already false while the
        // dialog is showing.
        signIn = false;
        CachedUserRepository.getInstance().deleteUser();
        AlertDialog.Builder dialog = new AlertDialog.Builder(currentActivity);
        dialog.setIcon(R.mipmap.ic_launcher);
        dialog.setTitle("下线通知");
        dialog.setMessage(hint);
        // The dialog has only a positive button and can't be dismissed with back, so logout and
        // navigation go through that button.
        dialog.setCancelable(false);
        dialog.setPositiveButton("好的", (dialogInterface, i) -> {
            logout();
            Intent intent = new Intent(currentActivity, UserLoginActivity.class);
            currentActivity.startActivity(intent);
            // The main entry activity stays alive under the login screen; any other activity is
            // closed.
            if (mainActivity != currentActivity) {
                // 非主入口下线，关闭当前Activity
                currentActivity.finish();
            }
        });
        dialog.show();
    }

    public void logout() {
        TUIKit.logout(new IUIKitCallBack() {
            @Override
            public void onSuccess(Object o) {
                // The flag changes only when TUIKit reports success; on error signIn keeps its old
                // value, which after handleOffline is already false.
                signIn = false;
                Log.d(IMManager.TAG, "IM成功退出登录");
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                Log.d(IMManager.TAG, "IM退出登录出现问他，错误代码: " + errCode + "，错误信息: " + errMsg);
            }
        });
    }
}
