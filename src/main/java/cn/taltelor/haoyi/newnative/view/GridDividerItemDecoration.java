/*
 * getItemOffsets derives each item's column from its adapter position and the span count read on
 * every call, and onDraw paints the strips between each child's margin box and its decorated
 * bounds.
 */
package cn.taltelor.haoyi.newnative.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * 网格列表的item间距：列与列、行与行之间留出space像素，并用color填充（不含外边框）。
 * One instance may be added to several RecyclerViews; the span count is read from each one's
 * layout manager, so nothing is kept per list.
 */
public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;
    private final Paint paint;

    public GridDividerItemDecoration(int space, int color) {
        this.space = space;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Views with no adapter position, such as items being removed, get no offsets.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int spanCount = getSpanCount(parent);
        // Each item counts as one span, and columns follow adapter order.
        int column = position % spanCount;
        // Each column gives up the same total width, so the items keep equal widths.
        outRect.left = column * space / spanCount;
        // Example with space 30 and 3 columns: left/right are 0/20, 10/10 and 20/0, so every item
        // loses 20 px and each gap between neighbours totals 30.
        outRect.right = space - (column + 1) * space / spanCount;
        // Every row but the first gets the gap above it.
        outRect.top = position >= spanCount ? space : 0;
        outRect.bottom = 0;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Fills the gaps around each child with the divider colour.
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int left = child.getLeft() - params.leftMargin;
            int top = child.getTop() - params.topMargin;
            int right = child.getRight() + params.rightMargin;
            int bottom = child.getBottom() + params.bottomMargin;
            Rect offsets = new Rect();
            // Decorated bounds include the offsets from getItemOffsets, so whatever lies beyond
            // the margin box is gap to fill.
            parent.getDecoratedBoundsWithMargins(child, offsets);
            if (offsets.left < left) {
                // Side strips run the full decorated height, which also covers the corners beside
                // the top strip.
                c.drawRect(offsets.left, offsets.top, left, offsets.bottom, paint);
            }
            if (offsets.right > right) {
                c.drawRect(right, offsets.top, offsets.right, offsets.bottom, paint);
            }
            if (offsets.top < top) {
                c.drawRect(left, offsets.top, right, top, paint);
            }
        }
    }

    private int getSpanCount(RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            return ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            return ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }
        // Any other layout manager is treated as one column: no side gaps, and a top gap on every
        // item after the first.
        return 1;
    }
}
