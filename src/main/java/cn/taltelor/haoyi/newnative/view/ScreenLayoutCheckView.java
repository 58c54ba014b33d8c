/*
 * Root layout that turns each window insets value into a Rect and hands the listener a copy,
 * remembering the last one so repeats are skipped and a listener set later still receives it at
 * once.
 */
package cn.taltelor.haoyi.newnative.view;

import android.content.Context;
import android.graphics.Insets;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.WindowInsets;
import android.widget.FrameLayout;

/**
 * 启动页根布局：收到窗口的系统栏 insets 时回调，rect.top 即状态栏（含刘海）高度（px）。
 */
public class ScreenLayoutCheckView extends FrameLayout {
    private OnScreenLayoutChangeListener onScreenLayoutChangeListener;
    /**
     * Null until the first insets arrive.
     */
    private Rect lastRect;

    public ScreenLayoutCheckView(Context context) {
        super(context);
    }

    public ScreenLayoutCheckView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScreenLayoutCheckView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * If insets already arrived, the listener is called at once with the latest ones.
     */
    public void setOnScreenLayoutChangeListener(OnScreenLayoutChangeListener listener) {
        this.onScreenLayoutChangeListener = listener;
        if (listener != null && lastRect != null) {
            listener.onChange(new Rect(lastRect));
        }
    }

    /**
     * Reports the system-bar insets (left, top, right, bottom) whenever they change, then applies
     * them the default way.
     */
    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        Rect rect;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // API 30 and up: the union of the system bars and the display cutout.
            Insets bars = insets.getInsets(WindowInsets.Type.systemBars() | WindowInsets.Type.displayCutout());
            rect = new Rect(bars.left, bars.top, bars.right, bars.bottom);
        } else {
            // Older versions fall back to the system window insets.
            rect = new Rect(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(),
                    insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
        }
        // Rect.equals(null) is false, so the first insets are always reported; later equal ones
        // are not.
        if (!rect.equals(lastRect)) {
            lastRect = rect;
            if (onScreenLayoutChangeListener != null) {
                // Each call gets a new copy, so a listener changing it leaves lastRect intact.
                onScreenLayoutChangeListener.onChange(new Rect(rect));
            }
        }
        return super.onApplyWindowInsets(insets);
    }

    public interface OnScreenLayoutChangeListener {
        void onChange(Rect rect);
    }
}
