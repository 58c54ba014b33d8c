/* Stand-in for appupdate 3.x (not served here): the NumberProgressBar of the update dialog's layout. */
package com.azhon.appupdate.dialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * A horizontal bar with the percentage done written where the done part ends: blue up to there,
 * grey after it.
 */
public class NumberProgressBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int max = 100;
    private int progress;

    public NumberProgressBar(Context context) {
        this(context, null);
    }

    public NumberProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));
    }

    public void setMax(int max) {
        if (max > 0) {
            this.max = max;
            invalidate();
        }
    }

    /** Kept between 0 and max. */
    public void setProgress(int progress) {
        // This stub clamps a value below 0 or above max to the nearest bound, whereas the library
        // bar it imitates ignores such a progress and keeps the old value.
        this.progress = Math.max(0, Math.min(max, progress));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        int height = (int) Math.ceil(fm.descent - fm.ascent) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float centerY = getHeight() / 2f;
        String text = progress * 100L / max + "%";
        float textWidth = paint.measureText(text);
        float offset = 3 * density;
        float textStart = left + (right - left - textWidth - 2 * offset) * progress / max;

        paint.setStyle(Paint.Style.FILL);
        if (textStart > left) {
            paint.setColor(Color.rgb(66, 145, 241));
            canvas.drawRect(left, centerY - 0.75f * density, textStart, centerY + 0.75f * density, paint);
        }
        float unreachedStart = textStart + textWidth + 2 * offset;
        if (unreachedStart < right) {
            paint.setColor(Color.rgb(204, 204, 204));
            canvas.drawRect(unreachedStart, centerY - 0.5f * density, right, centerY + 0.5f * density, paint);
        }
        paint.setColor(Color.rgb(66, 145, 241));
        canvas.drawText(text, textStart + offset, centerY - (paint.descent() + paint.ascent()) / 2, paint);
    }
}
