package cn.taltelor.baselibrary.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import java.util.Map;
import java.util.WeakHashMap;

import cn.taltelor.haoyi.ProjectApp;

/**
 * 屏幕尺寸工具。设计稿宽度为 375，"mm" 指设计稿上的单位：1mm = 屏幕宽度 / 375 px。
 */
public class DisplayUtil {
    /**
     * Width of the design drafts, in design units.
     */
    public static final float DESIGN_WIDTH = 375f;

    /**
     * Top padding and height a view had before setTopPaddingAndHeight first changed it, so that
     * later calls (e.g. 0 after full screen) start again from the layout's own values.
     */
    private static final Map<View, int[]> ORIGINAL_TOP = new WeakHashMap<>();

    /**
     * Converts design units (a 375-wide draft) to pixels of the current screen width, rounded to
     * the nearest pixel. For example mm2px(10) is 29 on a 1080 px wide screen.
     */
    public static int mm2px(float mm) {
        return (int) (mm * getMetrics().widthPixels / DESIGN_WIDTH + 0.5f);
    }

    /**
     * Converts dp to pixels with the display density, rounded to the nearest pixel.
     */
    public static int dip2px(float dp) {
        return (int) (dp * getMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Adds topHeight (the status-bar / safe-area height) to the view's top padding and, when the
     * view has a fixed height, to its height, so the content keeps its size below the status bar.
     * Repeated calls replace the earlier amount instead of adding to it; 0 restores the layout.
     */
    public static void setTopPaddingAndHeight(View view, int topHeight) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        int[] original = ORIGINAL_TOP.get(view);
        if (original == null) {
            original = new int[]{view.getPaddingTop(), params == null ? ViewGroup.LayoutParams.WRAP_CONTENT : params.height};
            ORIGINAL_TOP.put(view, original);
        }
        view.setPadding(view.getPaddingLeft(), original[0] + topHeight, view.getPaddingRight(), view.getPaddingBottom());
        if (params != null && original[1] > 0) {
            params.height = original[1] + topHeight;
            view.setLayoutParams(params);
        }
    }

    /**
     * 设置控件宽高（px）。
     */
    public static void setWidgetSzie(View view, int width, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(width, height);
        } else {
            params.width = width;
            params.height = height;
        }
        view.setLayoutParams(params);
    }

    /**
     * Makes the view screenWidth wide and keeps the draft's proportions designWidth:designHeight,
     * e.g. (view, 1080, 375, 105) gives 1080 x 302.
     */
    public static void zoomByWidthScale(View view, int screenWidth, int designWidth, int designHeight) {
        int height = (int) ((long) screenWidth * designHeight / (float) designWidth + 0.5f);
        setWidgetSzie(view, screenWidth, height);
    }

    /**
     * The application's display metrics once the app is created, the system's before that.
     */
    private static DisplayMetrics getMetrics() {
        Context context = ProjectApp.getContext();
        if (context != null) {
            return context.getResources().getDisplayMetrics();
        }
        return Resources.getSystem().getDisplayMetrics();
    }
}
