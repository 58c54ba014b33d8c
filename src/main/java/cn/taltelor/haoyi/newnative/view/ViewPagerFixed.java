/*
 * Wraps ViewPager so that an IllegalArgumentException thrown by the superclass's touch or
 * intercept handling is caught and printed, and the event is then reported as not handled. The two
 * constructors only pass their arguments through to ViewPager.
 */
package cn.taltelor.haoyi.newnative.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager 多指触摸时可能抛出 "pointerIndex out of range"（IllegalArgumentException），
 * 这里捕获后忽略该次事件，其余行为与 ViewPager 相同。
 */
public class ViewPagerFixed extends ViewPager {

    public ViewPagerFixed(Context context) {
        super(context);
    }

    public ViewPagerFixed(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Only IllegalArgumentException is caught; any other exception from ViewPager still
        // propagates to the caller.
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        // Reached only after a caught exception; false tells the parent this event was not
        // consumed.
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        // Returning false here means the pager does not take the gesture, so its children keep
        // receiving the events.
        return false;
    }
}
