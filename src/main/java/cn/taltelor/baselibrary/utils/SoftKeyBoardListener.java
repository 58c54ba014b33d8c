package cn.taltelor.baselibrary.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 监听软键盘的弹出与收起：比较窗口可见区域高度的变化。
 */
public class SoftKeyBoardListener {
    /**
     * A change of the visible height smaller than this (in dp) is not a keyboard, e.g. a status
     * or navigation bar showing or hiding.
     */
    private static final int MIN_KEYBOARD_HEIGHT_DP = 100;

    private final View rootView;
    private final int minKeyboardHeight;
    private int rootViewVisibleHeight;
    private OnSoftKeyBoardChangeListener listener;

    private SoftKeyBoardListener(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        // Converts dp to px, rounded to the nearest pixel: at density 2.75, 100 * 2.75 + 0.5 =
        // 275.5, stored as 275 px.
        minKeyboardHeight = (int) (MIN_KEYBOARD_HEIGHT_DP * activity.getResources().getDisplayMetrics().density + 0.5f);
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                rootView.getWindowVisibleDisplayFrame(rect);
                int visibleHeight = rect.height();
                // 第一次只记录高度
                if (rootViewVisibleHeight == 0) {
                    rootViewVisibleHeight = visibleHeight;
                    return;
                }
                // Positive when the visible area shrank. E.g. 2000 px down to 1200 px gives 800,
                // which is over 275, so keyBoardShow(800) fires and 1200 becomes the baseline.
                int change = rootViewVisibleHeight - visibleHeight;
                if (change > minKeyboardHeight) {
                    rootViewVisibleHeight = visibleHeight;
                    // setListener assigns the listener only after the observer is registered, so
                    // it may still be null here.
                    if (listener != null) {
                        listener.keyBoardShow(change);
                    }
                } else if (-change > minKeyboardHeight) {
                    rootViewVisibleHeight = visibleHeight;
                    if (listener != null) {
                        listener.keyBoardHide(-change);
                    }
                }
            }
        });
    }

    /**
     * Starts listening on the activity's window; the listener lives as long as the window.
     */
    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener) {
        SoftKeyBoardListener softKeyBoardListener = new SoftKeyBoardListener(activity);
        softKeyBoardListener.listener = onSoftKeyBoardChangeListener;
    }

    public interface OnSoftKeyBoardChangeListener {
        /**
         * @param height keyboard height in px
         */
        void keyBoardShow(int height);

        /**
         * @param height keyboard height in px
         */
        void keyBoardHide(int height);
    }
}
