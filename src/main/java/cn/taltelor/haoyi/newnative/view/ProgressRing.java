/*
 * Draws a fixed-width grey ring with a round-capped arc for progress percent over it. setProgress
 * clamps the value and redraws only on change, onMeasure defaults to 48 dp each way, and onDraw
 * fits the ring inside the padding.
 */
package cn.taltelor.haoyi.newnative.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import cn.taltelor.haoyi.R;

/**
 * 圆环进度（如档案完整度 85%）：灰色底环上，从 12 点方向顺时针画出 progress% 的绿色圆弧。
 * 百分比文字由旁边的 TextView 显示。
 */
public class ProgressRing extends View {

    private static final int DEFAULT_SIZE_DP = 48;
    private static final int STROKE_WIDTH_DP = 4;

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ringRect = new RectF();
    private int progress;

    public ProgressRing(Context context) {
        this(context, null);
    }

    public ProgressRing(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressRing(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Dp to px once, shared by both paints; 4 dp is 12 px at density 3.
        float strokeWidth = STROKE_WIDTH_DP * getResources().getDisplayMetrics().density;

        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(strokeWidth);
        backgroundPaint.setColor(Color.parseColor("#E8E8E8"));

        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(ContextCompat.getColor(context, R.color.colorGreen));
    }

    /**
     * 设置进度，0 到 100，超出范围的取边界值
     */
    public void setProgress(int progress) {
        int value = Math.max(0, Math.min(100, progress));
        // No redraw when the clamped value is unchanged, e.g. 120 when already at 100.
        if (value != this.progress) {
            this.progress = value;
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int defaultSize = (int) (DEFAULT_SIZE_DP * getResources().getDisplayMetrics().density);
        // resolveSize returns the default for an unspecified spec, the spec size when exact, and
        // the smaller of the two under at-most.
        int width = resolveSize(defaultSize, widthMeasureSpec);
        int height = resolveSize(defaultSize, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = progressPaint.getStrokeWidth();
        int contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // The stroke straddles the path, so subtracting one full stroke keeps half of it inside on
        // each side: 144 px of content with a 12 px stroke gives a 132 px circle.
        float diameter = Math.min(contentWidth, contentHeight) - stroke;
        if (diameter <= 0) {
            return;
        }
        float cx = getPaddingLeft() + contentWidth / 2f;
        float cy = getPaddingTop() + contentHeight / 2f;
        ringRect.set(cx - diameter / 2, cy - diameter / 2, cx + diameter / 2, cy + diameter / 2);

        // The full grey circle goes first, so the green arc is drawn over it.
        canvas.drawArc(ringRect, 0, 360, false, backgroundPaint);
        if (progress > 0) {
            // -90 degrees is 12 o'clock and the sweep runs clockwise; 85 gives 360 * 85 / 100 =
            // 306 degrees.
            canvas.drawArc(ringRect, -90, 360f * progress / 100, false, progressPaint);
        }
    }
}
