/*
 * Floating view that can be dragged within its parent or tapped. Touches are tracked in raw screen
 * coordinates: onDown records the start, checkMoved sets moved once the distance passes the system
 * touch slop, and later moves shift the view by the step since the previous event, clamped to the
 * parent's width and to mMaxHeight or the parent's height. Releasing after a drag animates the
 * view to the nearer side edge; releasing without one performs a click, which wasClick reports.
 */
package cn.taltelor.haoyi.newnative.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * 可拖动的悬浮按钮（商城首页的购物车）。
 * 按住移动超过触摸阈值即为拖动：跟随手指移动，范围在父布局宽度和 setMMaxHeight 给出的高度内，
 * 松手后贴到较近的左边或右边。没有拖动时松手才算点击。
 */
public class FreeView extends FrameLayout {

    private static final long SNAP_DURATION = 200;

    private final int touchSlop;
    private int mMaxHeight;
    private float downRawX;
    private float downRawY;
    private float lastRawX;
    private float lastRawY;
    private boolean moved;

    public FreeView(Context context) {
        this(context, null);
    }

    public FreeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FreeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setClickable(true);
    }

    /**
     * 可拖动区域的高度（px，从父布局顶部算起）；不大于 0 时用父布局的高度
     */
    public void setMMaxHeight(int maxHeight) {
        this.mMaxHeight = maxHeight;
        // 新的范围更小时把按钮移回范围内
        if (getHeight() > 0) {
            setY(clampY(getY()));
        }
    }

    /**
     * 最近一次触摸不是拖动（是一次点击）时为 true；点击事件据此决定是否处理
     */
    public boolean wasClick() {
        return !moved;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                onDown(ev);
                // Returning false on down leaves the gesture with the child, while onDown has
                // already recorded the start in case a later move takes it over.
                return false;
            case MotionEvent.ACTION_MOVE:
                // 子 View 在处理触摸时，移动超过阈值就由本 View 接管为拖动
                return checkMoved(ev);
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                onDown(ev);
                setPressed(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (checkMoved(ev)) {
                    setPressed(false);
                    // Delta from the previous event, not from the down point; checkMoved moved the
                    // last point to where the slop was crossed, so the view does not jump by the
                    // slop distance.
                    float dx = ev.getRawX() - lastRawX;
                    float dy = ev.getRawY() - lastRawY;
                    setX(clampX(getX() + dx));
                    setY(clampY(getY() + dy));
                }
                lastRawX = ev.getRawX();
                lastRawY = ev.getRawY();
                return true;
            case MotionEvent.ACTION_UP:
                setPressed(false);
                if (moved) {
                    snapToEdge();
                } else {
                    // Only a release without a drag counts as a click, so the click listener runs
                    // only for taps.
                    performClick();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                // A cancelled touch still snaps after a drag but never clicks.
                if (moved) {
                    snapToEdge();
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private void onDown(MotionEvent ev) {
        downRawX = ev.getRawX();
        downRawY = ev.getRawY();
        lastRawX = downRawX;
        lastRawY = downRawY;
        moved = false;
        // Stops a snap animation still running, so the new touch starts from where the view
        // actually is.
        animate().cancel();
    }

    private boolean checkMoved(MotionEvent ev) {
        if (!moved) {
            float dx = ev.getRawX() - downRawX;
            float dy = ev.getRawY() - downRawY;
            // Compares squared distances, e.g. with a slop of 24 px the squared distance must
            // exceed 576.
            if (dx * dx + dy * dy > touchSlop * touchSlop) {
                moved = true;
                lastRawX = ev.getRawX();
                lastRawY = ev.getRawY();
            }
        }
        return moved;
    }

    /**
     * 松手后贴到较近的一边
     */
    private void snapToEdge() {
        View parent = (View) getParent();
        if (parent == null) {
            return;
        }
        float centerX = getX() + getWidth() / 2f;
        // Example: parent 1080 px wide, view 120 px: a centre at 500 snaps to x 0, one at 600 to x
        // 960; y is left as it is.
        float targetX = centerX < parent.getWidth() / 2f ? 0 : parent.getWidth() - getWidth();
        animate().x(targetX).setDuration(SNAP_DURATION).start();
    }

    private float clampX(float x) {
        View parent = (View) getParent();
        if (parent == null) {
            return x;
        }
        // Zero when the view is wider than its parent, which pins it at x 0.
        float max = Math.max(parent.getWidth() - getWidth(), 0);
        return Math.max(0, Math.min(x, max));
    }

    private float clampY(float y) {
        View parent = (View) getParent();
        // mMaxHeight wins when positive; with neither it nor a laid-out parent, y is left
        // unclamped.
        int limit = mMaxHeight > 0 ? mMaxHeight : (parent == null ? 0 : parent.getHeight());
        if (limit <= 0) {
            return y;
        }
        float max = Math.max(limit - getHeight(), 0);
        return Math.max(0, Math.min(y, max));
    }
}
