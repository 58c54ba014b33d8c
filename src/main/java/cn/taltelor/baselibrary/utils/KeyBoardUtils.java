package cn.taltelor.baselibrary.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘工具。
 */
public class KeyBoardUtils {
    /**
     * 关闭软键盘。view is the view that holds the input (usually the focused one); nothing
     * happens without it.
     */
    public static void closeKeybord(Context context, View view) {
        if (context == null || view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Only the window token is used, so any view of the window works; flag 0 hides the
            // keyboard however it was opened.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Hides the keyboard for whatever view has focus in the activity, or for its window when no
     * view has focus.
     */
    public static void hideSoftKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view == null) {
            // The decor view belongs to the activity window, so its token is available even when
            // nothing has focus.
            view = activity.getWindow().getDecorView();
        }
        closeKeybord(activity, view);
    }
}
