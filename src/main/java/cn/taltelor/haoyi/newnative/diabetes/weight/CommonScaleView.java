/*
 * Everything is derived from nowIndex. onDraw places each tick at centerX + (value − nowIndex) ×
 * unitWidth, so the scale slides under a fixed centre line. A drag turns pixel moves into value
 * changes through moveBy. A fast release hands a fling to OverScroller, and computeScroll maps its
 * pixel position back to a value on each frame. Drags and flings both end in snapToTick. The
 * listener hears user input through setValueFromUser and values set in code through notifyChange.
 */
package cn.taltelor.haoyi.newnative.diabetes.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import androidx.core.content.ContextCompat;

import cn.taltelor.haoyi.R;

/**
 * 横向刻度尺：左右拖动（可甩动）选择数值，中间的竖线指向当前值。
 * 范围为 minIndex 到 maxIndex，每单位 scaleRatio 格（默认 1 格 1 个单位；血糖设 10，每格 0.1），
 * 每 10 格一条长刻度并标出数值。手动选择的值对齐到刻度；setNowIndex 设置的值原样保留。
 * 值变化时回调 OnScaleChangeListener.OnChange；设置监听时先回调一次当前值，使显示的值从一开始就有。
 */
public class CommonScaleView extends View {

    /**
     * Height used when the parent leaves it open; resolveSize in onMeasure still respects an exact
     * or at-most limit.
     */
    private static final int DEFAULT_HEIGHT_DP = 64;
    /**
     * Gap between neighbouring ticks before density scaling, so one unit spans this times
     * scaleRatio in pixels.
     */
    private static final int TICK_SPACING_DP = 8;

    private double minIndex = 0;
    private double maxIndex = 200;
    /**
     * Kept between minIndex and maxIndex by clamp; during a drag it may sit between ticks.
     */
    private double nowIndex = 0;
    private float scaleRatio = 1f;

    private final float density;
    private final float tickSpacing;
    private final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller scroller;
    private final int touchSlop;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;
    /**
     * Obtained on the first touch event and recycled on up or cancel, so it exists only during a
     * gesture.
     */
    private VelocityTracker velocityTracker;
    private float lastX;
    private float downX;
    private boolean dragging;
    private OnScaleChangeListener onScaleChangeListener;

    public CommonScaleView(Context context) {
        this(context, null);
    }

    public CommonScaleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonScaleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = getResources().getDisplayMetrics().density;
        tickSpacing = TICK_SPACING_DP * density;

        tickPaint.setColor(Color.parseColor("#CCCCCC"));
        tickPaint.setStrokeWidth(density);
        textPaint.setColor(Color.parseColor("#999999"));
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        textPaint.setTextAlign(Paint.Align.CENTER);
        indicatorPaint.setColor(ContextCompat.getColor(context, R.color.colorGreen));
        indicatorPaint.setStrokeWidth(3 * density);
        indicatorPaint.setStrokeCap(Paint.Cap.ROUND);

        scroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    public double getMinIndex() {
        return minIndex;
    }

    /**
     * 最小值；当前值小于它时移到它
     */
    public void setMinIndex(double minIndex) {
        this.minIndex = minIndex;
        // A minimum above the maximum pulls the maximum up with it, so clamp never sees an empty
        // range.
        if (maxIndex < minIndex) {
            maxIndex = minIndex;
        }
        nowIndex = clamp(nowIndex);
        invalidate();
    }

    public double getMaxIndex() {
        return maxIndex;
    }

    /**
     * 最大值；当前值大于它时移到它
     */
    public void setMaxIndex(double maxIndex) {
        this.maxIndex = maxIndex;
        if (minIndex > maxIndex) {
            minIndex = maxIndex;
        }
        nowIndex = clamp(nowIndex);
        invalidate();
    }

    public double getNowIndex() {
        return nowIndex;
    }

    /**
     * 设置当前值（超出范围取边界），并回调监听
     */
    public void setNowIndex(double nowIndex) {
        // Stops a running fling first; otherwise computeScroll would overwrite the new value on
        // the next frame.
        scroller.forceFinished(true);
        this.nowIndex = clamp(nowIndex);
        invalidate();
        notifyChange();
    }

    public float getScaleRatio() {
        return scaleRatio;
    }

    /**
     * 每单位的格数，如 10 表示每格 0.1；不大于 0 时按 1
     */
    public void setScaleRatio(float scaleRatio) {
        // snapped and moveBy divide by this ratio, so zero or a negative value falls back to 1.
        this.scaleRatio = scaleRatio > 0 ? scaleRatio : 1f;
        invalidate();
    }

    public void setOnScaleChangeListener(OnScaleChangeListener onScaleChangeListener) {
        this.onScaleChangeListener = onScaleChangeListener;
        notifyChange();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int defaultHeight = (int) (DEFAULT_HEIGHT_DP * density);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // With no width limit the view falls back to its suggested minimum width, since it has no
        // natural width of its own.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            width = getSuggestedMinimumWidth();
        }
        setMeasuredDimension(width, resolveSize(defaultHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        if (width == 0 || height == 0) {
            return;
        }
        float centerX = width / 2f;
        float unitWidth = tickSpacing * scaleRatio;
        float shortTick = height * 0.2f;
        float middleTick = height * 0.3f;
        float longTick = height * 0.45f;

        // 只画可见范围内的刻度
        double leftValue = Math.max(minIndex, nowIndex - centerX / unitWidth);
        double rightValue = Math.min(maxIndex, nowIndex + centerX / unitWidth);
        // Tick k stands for the value k / scaleRatio. The 1e-6 margins keep a tick that lies
        // exactly on an edge: a product of 23.0000001 would otherwise ceil to 24 and lose tick 23.
        long first = (long) Math.ceil(leftValue * scaleRatio - 1e-6);
        long last = (long) Math.floor(rightValue * scaleRatio + 1e-6);
        for (long k = first; k <= last; k++) {
            double value = k / (double) scaleRatio;
            float x = (float) (centerX + (value - nowIndex) * unitWidth);
            float length;
            // Every tenth tick is long and labelled, and every other fifth tick is medium; with
            // scaleRatio 10, k = 60 is labelled 6 and k = 65 gets a medium tick.
            if (k % 10 == 0) {
                length = longTick;
                canvas.drawText(format(value), x, longTick + textPaint.getTextSize() + 4 * density, textPaint);
            } else if (k % 5 == 0) {
                length = middleTick;
            } else {
                length = shortTick;
            }
            canvas.drawLine(x, 0, x, length, tickPaint);
        }
        canvas.drawLine(0, 0, width, 0, tickPaint);
        // The indicator is drawn last so it lies over the ticks.
        canvas.drawLine(centerX, 0, centerX, height * 0.55f, indicatorPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                downX = event.getX();
                lastX = downX;
                dragging = false;
                // Returning true on down keeps the following move and up events coming to this
                // view.
                return true;
            case MotionEvent.ACTION_MOVE:
                float x = event.getX();
                if (!dragging && Math.abs(x - downX) > touchSlop) {
                    dragging = true;
                    // lastX restarts where the slop was crossed, so the slop distance itself does
                    // not move the scale.
                    lastX = x;
                    // 横向拖动时不让外层（如 ScrollView）拦截
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                if (dragging) {
                    // A finger moving right gives a negative dx and lowers the value, so the scale
                    // follows the finger.
                    moveBy(lastX - x);
                    lastX = x;
                }
                return true;
            case MotionEvent.ACTION_UP:
                // 只点一下不改变数值
                if (dragging) {
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    float velocity = velocityTracker.getXVelocity();
                    if (Math.abs(velocity) > minFlingVelocity) {
                        // Negated for the same reason as in moveBy: a rightward fling lowers the
                        // value.
                        fling(-velocity);
                    } else {
                        snapToTick();
                    }
                }
                releaseTracker();
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    snapToTick();
                }
                releaseTracker();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            // The scroller counts pixels from minIndex; with a 16 px tick spacing, ratio 1 and
            // currX 320, the value is minIndex + 20.
            double value = minIndex + scroller.getCurrX() / (tickSpacing * scaleRatio);
            setValueFromUser(value, false);
            if (scroller.isFinished()) {
                snapToTick();
            } else {
                postInvalidateOnAnimation();
            }
        }
    }

    private void moveBy(float dx) {
        setValueFromUser(nowIndex + dx / (tickSpacing * scaleRatio), false);
    }

    private void fling(float velocityX) {
        float unitWidth = tickSpacing * scaleRatio;
        // The value range is converted to pixels so OverScroller can fling between 0 and maxX and
        // stop at those ends.
        int startX = (int) Math.round((nowIndex - minIndex) * unitWidth);
        int maxX = (int) Math.round((maxIndex - minIndex) * unitWidth);
        scroller.fling(startX, 0, (int) velocityX, 0, 0, maxX, 0, 0);
        postInvalidateOnAnimation();
    }

    private void snapToTick() {
        scroller.forceFinished(true);
        setValueFromUser(nowIndex, true);
    }

    /**
     * 拖动中值连续变化，回调的是对齐到刻度后的值，刻度变了才回调
     */
    private void setValueFromUser(double value, boolean snap) {
        // before is the old value snapped to a tick, so moves inside one tick are not reported:
        // with ratio 10, going from 5.52 to 5.54 stays at 5.5 and calls nothing.
        double before = snapped(nowIndex);
        nowIndex = clamp(value);
        if (snap) {
            // Clamped again because rounding can step past a bound that lies between ticks; with
            // maxIndex 9.97 and ratio 10, the snap rounds up to 10.0.
            nowIndex = clamp(snapped(nowIndex));
        }
        invalidate();
        // A snap always reports, even on an unchanged tick, so every drag ends with a final
        // callback.
        if (snapped(nowIndex) != before || snap) {
            if (onScaleChangeListener != null) {
                onScaleChangeListener.OnChange(snapped(nowIndex));
            }
        }
    }

    private void notifyChange() {
        if (onScaleChangeListener != null) {
            onScaleChangeListener.OnChange(nowIndex);
        }
    }

    private double snapped(double value) {
        // Rounds to the nearest tick: with ratio 10, 5.56 becomes round(55.6) / 10 = 5.6.
        return Math.round(value * scaleRatio) / (double) scaleRatio;
    }

    private double clamp(double value) {
        return Math.max(minIndex, Math.min(maxIndex, value));
    }

    private static String format(double value) {
        // Whole values print without a decimal point, so 6.0 shows as 6; other values keep Java's
        // default form, such as 5.5.
        if (value == Math.rint(value)) {
            return String.valueOf((long) value);
        }
        return String.valueOf(value);
    }

    private void releaseTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
        // dragging is reset here too, so the next gesture counts as a tap until it passes the
        // slop.
        dragging = false;
    }

    /**
     * 数值变化回调
     */
    public interface OnScaleChangeListener {
        void OnChange(double value);
    }
}
