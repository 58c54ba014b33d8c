/*
 * Draws a loading spinner: a light grey circle and a 100-degree green arc, both stroked at a tenth
 * of the view's inner size. A ValueAnimator runs from 0 to 360 once per second and repeats without
 * end; each update stores the angle in startAngle and invalidates, so onDraw paints the arc at
 * that angle. The animator exists only while the view is attached and shown. Attaching and
 * visibility changes start or stop it through updateAnimation, and detaching cancels it.
 */
package cn.taltelor.haoyi.weight.loadView;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.core.content.ContextCompat;

import cn.taltelor.haoyi.R;

/**
 * 加载中的转圈：浅灰圆环上一段主题绿圆弧不停旋转，显示时转，隐藏或移出窗口时停。
 */
public class LVCircularRing extends View {

    /**
     * Converted to pixels in onMeasure using the screen density; 40 dp at density 3 gives 120 px.
     */
    private static final int DEFAULT_SIZE_DP = 40;
    private static final long ROUND_DURATION = 1000;
    /**
     * Length of the moving arc in degrees.
     */
    private static final float ARC_SWEEP = 100f;

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private ValueAnimator animator;
    private float startAngle;

    public LVCircularRing(Context context) {
        this(context, null);
    }

    public LVCircularRing(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LVCircularRing(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setColor(Color.parseColor("#E8E8E8"));
        arcPaint.setStyle(Paint.Style.STROKE);
        // Round caps give the moving arc rounded ends instead of flat cuts.
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setColor(ContextCompat.getColor(context, R.color.colorGreen));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize lets an EXACTLY parent size win, caps the default at an AT_MOST limit, and
        // uses the default when the parent leaves the size unspecified.
        int defaultSize = (int) (DEFAULT_SIZE_DP * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(defaultSize, widthMeasureSpec), resolveSize(defaultSize, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The smaller of the inner width and height is used so the ring stays circular in a
        // non-square view.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        // Zero or negative when the padding takes up the whole view; in that case nothing is
        // drawn.
        if (size <= 0) {
            return;
        }
        float stroke = size / 10f;
        ringPaint.setStrokeWidth(stroke);
        arcPaint.setStrokeWidth(stroke);
        // This is the centre of the padded area, not of the whole view, so uneven padding shifts
        // the ring.
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        // Half the stroke is taken off the radius so the stroke's outer edge touches the bounds: a
        // size of 120 gives a stroke of 12, a radius of 54, and an outer edge at 60.
        float radius = (size - stroke) / 2f;
        rect.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawCircle(cx, cy, radius, ringPaint);
        // useCenter false draws only the arc's stroke rather than a filled pie slice.
        canvas.drawArc(rect, startAngle, ARC_SWEEP, false, arcPaint);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        // The animation is stopped before the superclass detaches, so no further updates
        // invalidate a view that has left the window.
        stopAnim();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        updateAnimation();
    }

    private void updateAnimation() {
        // isShown also checks the visibility of ancestors, and onVisibilityChanged fires for
        // ancestor changes too, so hiding a parent stops the spinner.
        if (isAttachedToWindow() && isShown()) {
            startAnim();
        } else {
            stopAnim();
        }
    }

    private void startAnim() {
        // This guard keeps attach and visibility callbacks that arrive together from starting a
        // second animator.
        if (animator != null && animator.isRunning()) {
            return;
        }
        animator = ValueAnimator.ofFloat(0f, 360f);
        animator.setDuration(ROUND_DURATION);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // 90 is subtracted so that at value 0 the arc starts at twelve o'clock, because
                // canvas angle 0 points to three o'clock.
                startAngle = (float) animation.getAnimatedValue() - 90f;
                invalidate();
            }
        });
        animator.start();
    }

    private void stopAnim() {
        if (animator != null) {
            // Listeners are removed before cancelling so no late update invalidates the view; the
            // field is then nulled so the next start builds a fresh animator.
            animator.removeAllUpdateListeners();
            animator.cancel();
            animator = null;
        }
    }
}
