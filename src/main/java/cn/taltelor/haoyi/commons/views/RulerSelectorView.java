/*
 * Draws 24 evenly spaced vertical tick marks along the top edge of an image view, with every fifth
 * tick longer. The tick paint is configured once in the constructor and reused on every draw.
 */
package cn.taltelor.haoyi.commons.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class RulerSelectorView extends AppCompatImageView {
    private Paint paint = new Paint();
    private int start = 0;
    private int end = 1000;
    private Bitmap bitmap;
    private int middle = (end - start) / 2;

    public RulerSelectorView(Context context) {
        this(context, null);
    }

    public RulerSelectorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RulerSelectorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.YELLOW);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(3f);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) {
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The width is split into 24 equal slots and tick i sits at the left edge of slot i, so
        // the last tick falls one spacing short of the right edge.
        float spacing = this.getWidth() / 24f;
        for (int i = 0; i < 24; i++) {
            float x = spacing * i;
            // Long 20 px ticks fall where i + 1093 is a multiple of 5, which gives i = 2, 7, 12,
            // 17 and 22; every other tick is 10 px.
            float length = ((i + 1000 + 100 -7) % 5 == 0) ? 20f : 10f;
            canvas.drawLine(x, 0, x, length, paint);
        }
    }


}
