/*
 * Sizes a ViewPager to the height of one page's content so it can sit inside a vertically
 * scrolling parent. childrenViews holds the root view registered for each page position, and
 * current selects which one onMeasure measures. resetHeight moves current and requests a layout,
 * and setObjectForPosition requests one only when it registers the current page. When the selected
 * page has no registered view, or that view is not attached, the tallest non-GONE child is used
 * instead.
 */
package cn.taltelor.haoyi.newnative.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.Map;

/**
 * 放在 ScrollView 里的 ViewPager：高度取当前页的内容高度。
 * 每页（Fragment）用 setObjectForPosition 登记自己的根 View，切换页时调用 resetHeight(position)。
 * 当前页没有登记时，取所有子 View 中最高的那个。父布局给定确切高度时不改变高度。
 */
public class ViewPagerForScrollView extends ViewPager {

    /**
     * Keyed by page position; registering a second view for the same position replaces the first.
     */
    private final Map<Integer, View> childrenViews = new HashMap<>();
    /**
     * Starts at 0, so page 0's registered view drives the height until resetHeight is called.
     */
    private int current;

    public ViewPagerForScrollView(Context context) {
        super(context);
    }

    public ViewPagerForScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 高度已被父布局定死（如固定 dp）时按父布局来
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Children get the width minus horizontal padding, clamped at 0, in the parent's width
        // mode; a width of 10 with 8 px padding on each side gives 0 rather than -6.
        int childWidthSpec = MeasureSpec.makeMeasureSpec(
                Math.max(width - getPaddingLeft() - getPaddingRight(), 0), MeasureSpec.getMode(widthMeasureSpec));
        // An unspecified height lets each child report its full content height instead of being
        // limited by the pager.
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);

        int height = 0;
        View child = childrenViews.get(current);
        // The getParent check skips a registered view that has been removed from the pager, so
        // measuring falls back to the loop over the current children.
        if (child != null && child.getParent() != null) {
            child.measure(childWidthSpec, unspecified);
            height = child.getMeasuredHeight();
        } else {
            for (int i = 0; i < getChildCount(); i++) {
                View view = getChildAt(i);
                if (view.getVisibility() == GONE) {
                    continue;
                }
                view.measure(childWidthSpec, unspecified);
                height = Math.max(height, view.getMeasuredHeight());
            }
        }
        // Example: a page measuring 500 px with 16 px top and bottom padding gives 532, which is
        // then passed as an EXACTLY spec so ViewPager lays itself out at that height.
        height += getPaddingTop() + getPaddingBottom();
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    /**
     * 按 position 页的内容重新计算高度
     */
    public void resetHeight(int position) {
        current = position;
        requestLayout();
    }

    /**
     * 登记 position 页的根 View（Fragment 的 rootView）
     */
    public void setObjectForPosition(View view, int position) {
        childrenViews.put(position, view);
        if (position == current) {
            requestLayout();
        }
    }

    /**
     * 重新设置页面前会调用：同时清掉登记的页面
     */
    @Override
    public void removeAllViews() {
        // The map is cleared before the children go, so a later onMeasure cannot pick up a
        // registered view from the old set of pages.
        childrenViews.clear();
        super.removeAllViews();
    }
}
