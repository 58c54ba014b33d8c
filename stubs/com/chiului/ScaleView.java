/* Stand-in for ScaleView (com.chiului, not served here): the calls this app makes. */
package com.chiului;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A ruler from 0 to 300, one tick per unit, starting at 120. Dragging it sideways moves it under
 * the fixed centre mark (drag left for larger values) in whole units; each change is passed to the
 * listener.
 */
public class ScaleView extends View {

    public interface OnScaleChangeListener {
        void onScaleChanged(float value);
    }

    private static final float MIN = 0;
    private static final float MAX = 300;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private final float unitWidth;
    private float value = 120;
    private float downX;
    private float downValue;
    private OnScaleChangeListener onScaleChangeListener;

    public ScaleView(Context context) {
        this(context, null);
    }

    public ScaleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScaleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = getResources().getDisplayMetrics().density;
        unitWidth = 8 * density;
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnScaleChangeListener(OnScaleChangeListener onScaleChangeListener) {
        this.onScaleChangeListener = onScaleChangeListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize((int) (300 * density), widthMeasureSpec),
                resolveSize((int) (80 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = getWidth() / 2f;
        float bottom = getHeight();
        paint.setStrokeWidth(density);
        paint.setColor(Color.GRAY);
        paint.setTextSize(12 * density);
        int first = (int) Math.max(MIN, Math.floor(value - centerX / unitWidth));
        int last = (int) Math.min(MAX, Math.ceil(value + centerX / unitWidth));
        for (int i = first; i <= last; i++) {
            float x = centerX + (i - value) * unitWidth;
            float length = (i % 10 == 0 ? 24 : i % 5 == 0 ? 16 : 10) * density;
            canvas.drawLine(x, bottom, x, bottom - length, paint);
            if (i % 10 == 0) {
                canvas.drawText(String.valueOf(i), x, bottom - 28 * density, paint);
            }
        }
        paint.setColor(Color.parseColor("#FF6A00"));
        paint.setStrokeWidth(2 * density);
        canvas.drawLine(centerX, bottom, centerX, bottom - 32 * density, paint);
        paint.setTextSize(16 * density);
        canvas.drawText(String.valueOf((int) value), centerX, 18 * density, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downValue = value;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                float moved = Math.round(downValue + (downX - event.getX()) / unitWidth);
                moved = Math.max(MIN, Math.min(MAX, moved));
                if (moved != value) {
                    value = moved;
                    invalidate();
                    if (onScaleChangeListener != null) {
                        onScaleChangeListener.onScaleChanged(value);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
