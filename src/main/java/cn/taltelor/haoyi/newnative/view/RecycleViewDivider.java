/*
 * getItemOffsets reserves dividerHeight after every item, the last included, and onDraw fills that
 * strip next to each visible child across the list's padded width or height.
 */
package cn.taltelor.haoyi.newnative.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 线性列表的分割线：每个item之后留出dividerHeight像素，用颜色资源dividerColor填充。
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {
    private final int orientation;
    private final int dividerHeight;
    private final Paint paint;

    /**
     * @param orientation   LinearLayoutManager.VERTICAL（分割线在item下方），其他值按HORIZONTAL（在右侧）
     * @param dividerHeight 分割线高度（px）
     * @param dividerColor  分割线颜色的资源id
     */
    public RecycleViewDivider(Context context, int orientation, int dividerHeight, int dividerColor) {
        this.orientation = orientation;
        this.dividerHeight = dividerHeight;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The colour resource is resolved once here; the Context is not kept.
        paint.setColor(ContextCompat.getColor(context, dividerColor));
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, dividerHeight);
        } else {
            outRect.set(0, 0, dividerHeight, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == LinearLayoutManager.VERTICAL) {
                // Starts just past the bottom margin, inside the reserved offset, e.g. a child
                // ending at 300 with no margin and dividerHeight 2 fills 300 to 302.
                int top = child.getBottom() + params.bottomMargin;
                // The width follows the list's padding, not the child's, so dividers span the full
                // content width.
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + dividerHeight, paint);
            } else {
                int left = child.getRight() + params.rightMargin;
                // Horizontal mirror: a strip to the right of the child, spanning the list's padded
                // height.
                c.drawRect(left, parent.getPaddingTop(), left + dividerHeight, parent.getHeight() - parent.getPaddingBottom(), paint);
            }
        }
    }
}
