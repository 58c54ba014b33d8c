/* Stand-in for MPAndroidChart v3.1 (not served here): the LineChart parts this app sets. */
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Draws its LineData: the grid, the axes and their labels, each data set's line, circles and
 * values, and the legend. Dragging slides the visible x range, two fingers zoom it, and a tap
 * marks the nearest value with a cross. The colours and spacings not set by the app are the
 * library's defaults.
 */
public class LineChart extends View {

    private static final int CIRCLE_COLOR = Color.rgb(140, 234, 255);
    private static final int HIGHLIGHT_COLOR = Color.rgb(255, 187, 115);
    private static final int NO_DATA_COLOR = Color.rgb(247, 189, 51);
    private static final float CIRCLE_HOLE_RADIUS = 4f;
    private static final int MAX_VISIBLE_VALUE_COUNT = 100;

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final Description description = new Description();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF content = new RectF();
    private GestureDetector gestureDetector;
    private ScaleGestureDetector scaleDetector;

    private LineData data;
    private boolean logEnabled;
    private boolean touchEnabled = true;
    private boolean drawGridBackground;
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;
    private boolean pinchZoom;
    private float extraBottomOffset;
    private float minVisibleXRange;
    private float maxVisibleXRange = Float.MAX_VALUE;
    private float xMin;
    private float xMax = 1f;
    private float yMin;
    private float yMax = 1f;
    private int valueDigits = 1;
    /** The visible part of the x range: its start and width, in x units. */
    private float viewXMin;
    private float viewXRange;
    private float phaseX = 1f;
    private float phaseY = 1f;
    private Highlight highlight;

    public LineChart(Context context) {
        super(context);
        init(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (!dragEnabled || scaleDetector.isInProgress() || content.width() <= 0) {
                    return false;
                }
                // The view moves only while the finger drags. The library by default keeps sliding
                // after a fling and slows down, which this stub does not do.
                viewXMin += dx / content.width() * viewXRange;
                clampView();
                invalidate();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // A double tap does not zoom here, though the library zooms in on a double tap by
                // default.
                Highlight h = nearest(e.getX(), e.getY());
                boolean same = h != null && highlight != null && h.getX() == highlight.getX()
                        && h.getY() == highlight.getY() && h.getDataSetIndex() == highlight.getDataSetIndex();
                highlight = same ? null : h;
                invalidate();
                return true;
            }
        });
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                // Without pinch zoom only the horizontal spread of the fingers counts.
                float factor = pinchZoom || d.getPreviousSpanX() <= 0
                        ? d.getScaleFactor() : d.getCurrentSpanX() / d.getPreviousSpanX();
                if (factor <= 0 || content.width() <= 0) {
                    return true;
                }
                float focus = (d.getFocusX() - content.left) / content.width();
                float focusX = viewXMin + focus * viewXRange;
                // Only the x range zooms here. In the library, setScaleEnabled turns on y scaling
                // as well, so a pinch can also stretch the y axis.
                viewXRange /= factor;
                viewXMin = focusX - focus * viewXRange;
                clampView();
                invalidate();
                return true;
            }
        });
    }

    public void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public Description getDescription() {
        return description;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    /** True zooms by the fingers' whole spread, false by their horizontal spread only. */
    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    /** Lets the lines grow from left to right and the values rise, over the given times. */
    public void animateXY(int durationMillisX, int durationMillisY) {
        animatePhase(true, durationMillisX);
        animatePhase(false, durationMillisY);
    }

    private void animatePhase(final boolean x, int duration) {
        if (duration <= 0) {
            if (x) {
                phaseX = 1f;
            } else {
                phaseY = 1f;
            }
            invalidate();
            return;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                if (x) {
                    phaseX = value;
                } else {
                    phaseY = value;
                }
                invalidate();
            }
        });
        animator.start();
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public Legend getLegend() {
        return legend;
    }

    /** Extra room in dp below the x labels. */
    public void setExtraBottomOffset(float offset) {
        extraBottomOffset = offset;
    }

    public LineData getData() {
        return data;
    }

    public void setData(LineData data) {
        this.data = data;
        highlight = null;
        // New data shows the whole x range again in this stub. The library keeps the current zoom
        // and scroll position across setData.
        viewXRange = 0;
        notifyDataSetChanged();
    }

    /** Takes the data's bounds (see LineData.notifyDataChanged) into the axes. */
    public void notifyDataSetChanged() {
        if (data != null) {
            boolean empty = data.getEntryCount() == 0;
            float dataXMin = empty ? 0 : data.getXMin();
            float dataXMax = empty ? 1 : data.getXMax();
            float dataYMin = empty ? 0 : data.getYMin();
            float dataYMax = empty ? 1 : data.getYMax();
            xMin = Float.isNaN(xAxis.getAxisMinimum()) ? dataXMin : xAxis.getAxisMinimum();
            xMax = Float.isNaN(xAxis.getAxisMaximum()) ? dataXMax : xAxis.getAxisMaximum();
            if (xMax <= xMin) {
                xMax = xMin + 1;
            }
            float range = Math.abs(dataYMax - dataYMin);
            if (range == 0) {
                dataYMax += 1;
                dataYMin -= 1;
                range = 2;
            }
            // 10% of the data's range stays free above and below it.
            yMin = Float.isNaN(axisLeft.getAxisMinimum()) ? dataYMin - range * 0.1f : axisLeft.getAxisMinimum();
            yMax = Float.isNaN(axisLeft.getAxisMaximum()) ? dataYMax + range * 0.1f : axisLeft.getAxisMaximum();
            if (yMax <= yMin) {
                yMax = yMin + 1;
            }
            float reference = data.getEntryCount() < 2
                    ? Math.max(Math.abs(dataYMin), Math.abs(dataYMax)) : range;
            double rounded = roundToNextSignificant(reference);
            valueDigits = rounded <= 0 ? 0 : Math.max(0, (int) Math.ceil(-Math.log10(rounded)) + 2);
            if (viewXRange <= 0) {
                viewXRange = xMax - xMin;
                viewXMin = xMin;
            }
            clampView();
            if (logEnabled) {
                Log.i("MPAndroidChart", "x " + xMin + ".." + xMax + ", y " + yMin + ".." + yMax);
            }
        }
        invalidate();
    }

    /** Limits how many x units are in view at once; more is reached by dragging. */
    public void setVisibleXRange(float minXRange, float maxXRange) {
        minVisibleXRange = minXRange;
        maxVisibleXRange = maxXRange;
        clampView();
        invalidate();
    }

    private void clampView() {
        float total = xMax - xMin;
        float most = Math.min(total, maxVisibleXRange);
        float least = Math.min(most, minVisibleXRange > 0 ? minVisibleXRange : total / 100f);
        viewXRange = Math.max(least, Math.min(most, viewXRange <= 0 ? total : viewXRange));
        viewXMin = Math.max(xMin, Math.min(xMax - viewXRange, viewXMin));
    }

    private float px(float x) {
        return content.left + (x - viewXMin) / viewXRange * content.width();
    }

    private float py(float y) {
        return content.bottom - (y - yMin) / (yMax - yMin) * content.height();
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With wrap_content this stub asks for 250dp each way, where the library's chart asks for
        // 50dp.
        int size = (int) dp(250);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setPathEffect(null);
        if (data == null) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(NO_DATA_COLOR);
            paint.setTextSize(dp(12));
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        double yInterval = interval(axisLeft, yMin, yMax);
        float[] yValues = axisValues(axisLeft, yMin, yMax, yInterval);
        double xInterval = interval(xAxis, viewXMin, viewXMin + viewXRange);
        float[] xValues = axisValues(xAxis, viewXMin, viewXMin + viewXRange, xInterval);

        // The content area is what is left after the labels and the legend.
        paint.setTextSize(dp(axisLeft.getTextSize()));
        float yLabelWidth = 0;
        for (float v : yValues) {
            yLabelWidth = Math.max(yLabelWidth, paint.measureText(label(axisLeft, v, yInterval)));
        }
        float legendHeight = drawLegend(null);
        paint.setTextSize(dp(xAxis.getTextSize()));
        Paint.FontMetrics fm = paint.getFontMetrics();
        float xLabelHeight = xAxis.isEnabled() ? fm.descent - fm.ascent + dp(5) : 0;
        float left = dp(10) + (axisLeft.isEnabled() ? yLabelWidth + dp(5) : 0);
        float right = dp(10) + (axisRight.isEnabled() ? yLabelWidth + dp(5) : 0);
        float top = dp(10);
        float bottom = dp(10) + dp(extraBottomOffset);
        if (xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) {
            bottom += xLabelHeight;
        } else {
            top += xLabelHeight;
        }
        if (legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.BOTTOM) {
            bottom += legendHeight;
        } else if (legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP) {
            top += legendHeight;
        }
        content.set(left, top, getWidth() - right, getHeight() - bottom);
        if (content.width() <= 0 || content.height() <= 0) {
            return;
        }

        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(content, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.GRAY);
        paint.setStrokeWidth(dp(1));
        if (xAxis.isEnabled()) {
            paint.setPathEffect(xAxis.getGridDashPathEffect());
            for (float v : xValues) {
                float x = px(v);
                if (x >= content.left && x <= content.right) {
                    canvas.drawLine(x, content.top, x, content.bottom, paint);
                }
            }
            paint.setPathEffect(null);
            float y = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? content.bottom : content.top;
            canvas.drawLine(content.left, y, content.right, y, paint);
        }
        if (axisLeft.isEnabled() || axisRight.isEnabled()) {
            paint.setPathEffect(axisLeft.getGridDashPathEffect());
            for (float v : yValues) {
                float y = py(v);
                if (y >= content.top && y <= content.bottom) {
                    canvas.drawLine(content.left, y, content.right, y, paint);
                }
            }
            paint.setPathEffect(null);
        }
        if (axisLeft.isEnabled()) {
            canvas.drawLine(content.left, content.top, content.left, content.bottom, paint);
        }
        if (axisRight.isEnabled()) {
            canvas.drawLine(content.right, content.top, content.right, content.bottom, paint);
        }

        canvas.save();
        canvas.clipRect(content);
        drawData(canvas);
        drawHighlight(canvas);
        canvas.restore();

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        if (xAxis.isEnabled()) {
            paint.setTextSize(dp(xAxis.getTextSize()));
            paint.setTextAlign(Paint.Align.CENTER);
            float offset = xAxis.isCenterAxisLabelsEnabled() ? (float) xInterval / 2 : 0;
            float baseline = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM
                    ? content.bottom + dp(5) - fm.ascent : content.top - dp(5) - fm.descent;
            for (float v : xValues) {
                float x = px(v + offset);
                if (x >= content.left - 1 && x <= content.right + 1) {
                    canvas.drawText(label(xAxis, v, xInterval), x, baseline, paint);
                }
            }
        }
        paint.setTextSize(dp(axisLeft.getTextSize()));
        fm = paint.getFontMetrics();
        for (float v : yValues) {
            float y = py(v);
            if (y < content.top - 1 || y > content.bottom + 1) {
                continue;
            }
            float baseline = y - (fm.ascent + fm.descent) / 2;
            if (axisLeft.isEnabled()) {
                paint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(label(axisLeft, v, yInterval), content.left - dp(5), baseline, paint);
            }
            if (axisRight.isEnabled()) {
                paint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(label(axisLeft, v, yInterval), content.right + dp(5), baseline, paint);
            }
        }
        drawLegend(canvas);
        if (description.isEnabled()) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.BLACK);
            paint.setTextSize(dp(description.getTextSize()));
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), content.right - 10, content.bottom - 10, paint);
        }
    }

    private void drawData(Canvas canvas) {
        float scaleX = (xMax - xMin) / viewXRange;
        boolean drawValues = data.getEntryCount() < MAX_VISIBLE_VALUE_COUNT * scaleX;
        for (int s = 0; s < data.getDataSetCount(); s++) {
            ILineDataSet set = data.getDataSetByIndex(s);
            int count = (int) Math.ceil(set.getEntryCount() * phaseX);
            if (count == 0) {
                continue;
            }
            path.reset();
            for (int i = 0; i < count; i++) {
                Entry e = set.getEntryForIndex(i);
                if (i == 0) {
                    path.moveTo(px(e.getX()), py(e.getY() * phaseY));
                } else {
                    path.lineTo(px(e.getX()), py(e.getY() * phaseY));
                }
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.getColor());
            paint.setStrokeWidth(dp(set.getLineWidth()));
            paint.setPathEffect(set.getDashPathEffect());
            canvas.drawPath(path, paint);
            paint.setPathEffect(null);

            float radius = dp(set.getCircleRadius());
            float hole = dp(CIRCLE_HOLE_RADIUS);
            paint.setStyle(Paint.Style.FILL);
            paint.setTextSize(dp(set.getValueTextSize()));
            paint.setTextAlign(Paint.Align.CENTER);
            for (int i = 0; i < count; i++) {
                Entry e = set.getEntryForIndex(i);
                float x = px(e.getX());
                float y = py(e.getY() * phaseY);
                if (x < content.left - radius || x > content.right + radius) {
                    continue;
                }
                if (set.isDrawCirclesEnabled()) {
                    paint.setColor(CIRCLE_COLOR);
                    canvas.drawCircle(x, y, radius, paint);
                    // The hole shows only where it is smaller than the circle.
                    if (set.isDrawCircleHoleEnabled() && hole < radius) {
                        paint.setColor(Color.WHITE);
                        canvas.drawCircle(x, y, hole, paint);
                    }
                }
                if (drawValues) {
                    float offset = set.isDrawCirclesEnabled() ? radius * 1.75f : radius * 0.875f;
                    paint.setColor(Color.BLACK);
                    canvas.drawText(String.format(Locale.US, "%." + valueDigits + "f", e.getY()), x, y - offset, paint);
                }
            }
        }
    }

    private void drawHighlight(Canvas canvas) {
        if (highlight == null) {
            return;
        }
        ILineDataSet set = data.getDataSetByIndex(highlight.getDataSetIndex());
        if (set == null) {
            return;
        }
        float x = px(highlight.getX());
        float y = py(highlight.getY() * phaseY);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(HIGHLIGHT_COLOR);
        paint.setStrokeWidth(dp(0.5f));
        paint.setPathEffect(set.getDashPathEffectHighlight());
        canvas.drawLine(x, content.top, x, content.bottom, paint);
        canvas.drawLine(content.left, y, content.right, y, paint);
        paint.setPathEffect(null);
    }

    /** Lays the legend out in rows and draws it when canvas is not null; returns its height. */
    private float drawLegend(Canvas canvas) {
        if (!legend.isEnabled() || data.getDataSetCount() == 0) {
            return 0;
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(dp(legend.getTextSize()));
        paint.setTextAlign(Paint.Align.LEFT);
        Paint.FontMetrics fm = paint.getFontMetrics();
        float lineHeight = fm.descent - fm.ascent;
        float space = dp(6);
        float formToText = dp(5);
        float maxWidth = getWidth() - 2 * dp(5);
        int count = data.getDataSetCount();
        float[] widths = new float[count];
        List<Integer> rowStarts = new ArrayList<>();
        List<Float> rowWidths = new ArrayList<>();
        float rowWidth = 0;
        for (int i = 0; i < count; i++) {
            ILineDataSet set = data.getDataSetByIndex(i);
            String text = set.getLabel() == null ? "" : set.getLabel();
            widths[i] = formSize(set) + formToText + paint.measureText(text);
            boolean newRow = i == 0 || legend.getOrientation() == Legend.LegendOrientation.VERTICAL
                    || legend.isWordWrapEnabled() && rowWidth + space + widths[i] > maxWidth;
            if (newRow) {
                if (i > 0) {
                    rowWidths.add(rowWidth);
                }
                rowStarts.add(i);
                rowWidth = widths[i];
            } else {
                rowWidth += space + widths[i];
            }
        }
        rowWidths.add(rowWidth);
        float height = rowStarts.size() * lineHeight;
        if (canvas == null) {
            return height;
        }
        float top;
        if (legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP) {
            top = dp(5);
        } else if (legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.BOTTOM) {
            top = getHeight() - dp(5) - height;
        } else {
            top = (getHeight() - height) / 2;
        }
        for (int r = 0; r < rowStarts.size(); r++) {
            float x;
            if (legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.LEFT) {
                x = dp(5);
            } else if (legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.RIGHT) {
                x = getWidth() - dp(5) - rowWidths.get(r);
            } else {
                x = (getWidth() - rowWidths.get(r)) / 2;
            }
            float centerY = top + r * lineHeight + lineHeight / 2;
            int end = r + 1 < rowStarts.size() ? rowStarts.get(r + 1) : count;
            for (int i = rowStarts.get(r); i < end; i++) {
                ILineDataSet set = data.getDataSetByIndex(i);
                drawForm(canvas, set, x, centerY);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.BLACK);
                paint.setTextSize(dp(legend.getTextSize()));
                paint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(set.getLabel() == null ? "" : set.getLabel(), x + formSize(set) + formToText,
                        centerY - (fm.ascent + fm.descent) / 2, paint);
                x += widths[i] + space;
            }
        }
        return height;
    }

    private float formSize(ILineDataSet set) {
        return dp(Float.isNaN(set.getFormSize()) ? 8f : set.getFormSize());
    }

    private void drawForm(Canvas canvas, ILineDataSet set, float x, float centerY) {
        float size = formSize(set);
        paint.setColor(set.getColor());
        if (legend.getForm() == Legend.LegendForm.LINE) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(Float.isNaN(set.getFormLineWidth()) ? 3f : set.getFormLineWidth()));
            paint.setPathEffect(set.getFormLineDashEffect());
            path.reset();
            path.moveTo(x, centerY);
            path.lineTo(x + size, centerY);
            canvas.drawPath(path, paint);
            paint.setPathEffect(null);
        } else if (legend.getForm() == Legend.LegendForm.CIRCLE) {
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(x + size / 2, centerY, size / 2, paint);
        } else {
            paint.setStyle(Paint.Style.FILL);
            canvas.drawRect(x, centerY - size / 2, x + size, centerY + size / 2, paint);
        }
    }

    private String label(AxisBase axis, float value, double interval) {
        if (axis.getValueFormatter() != null) {
            return axis.getValueFormatter().getFormattedValue(value);
        }
        return String.format(Locale.US, "%." + decimals(interval) + "f", value);
    }

    /** The step between labels: about labelCount of them, rounded, no finer than the granularity. */
    private static double interval(AxisBase axis, float min, float max) {
        double range = Math.abs(max - min);
        if (range <= 0 || Double.isInfinite(range) || Double.isNaN(range)) {
            return 0;
        }
        double interval = roundToNextSignificant(range / axis.getLabelCount());
        if (interval < axis.getGranularity()) {
            interval = axis.getGranularity();
        }
        double magnitude = roundToNextSignificant(Math.pow(10, (int) Math.log10(interval)));
        if ((int) (interval / magnitude) > 5) {
            interval = Math.floor(10 * magnitude);
        }
        return interval;
    }

    /** The label values in [min, max]; centred labels start one step earlier. */
    private static float[] axisValues(AxisBase axis, float min, float max, double interval) {
        if (interval <= 0) {
            return new float[0];
        }
        double first = Math.ceil(min / interval) * interval;
        if (axis.isCenterAxisLabelsEnabled()) {
            first -= interval;
        }
        double last = Math.floor(max / interval) * interval;
        int n = Math.max(0, (int) Math.round((last - first) / interval) + 1);
        float[] values = new float[n];
        for (int i = 0; i < n; i++) {
            values[i] = (float) (first + i * interval);
        }
        return values;
    }

    private static double roundToNextSignificant(double number) {
        if (number == 0 || Double.isInfinite(number) || Double.isNaN(number)) {
            return 0;
        }
        double d = Math.ceil(Math.log10(Math.abs(number)));
        double magnitude = Math.pow(10, 1 - (int) d);
        return Math.round(number * magnitude) / magnitude;
    }

    private static int decimals(double interval) {
        if (interval <= 0 || Double.isInfinite(interval)) {
            return 0;
        }
        return Math.max(0, (int) Math.ceil(-Math.log10(interval)));
    }

    /** The drawn value nearest to a touch, or null when there is none. */
    private Highlight nearest(float touchX, float touchY) {
        if (data == null || content.width() <= 0) {
            return null;
        }
        Highlight best = null;
        float bestDistance = Float.MAX_VALUE;
        for (int s = 0; s < data.getDataSetCount(); s++) {
            ILineDataSet set = data.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float x = px(e.getX());
                if (x < content.left || x > content.right) {
                    continue;
                }
                // Here any tap marks the value nearest in straight-line pixels. The library
                // ignores a tap that is farther than its maximum highlight distance, 500dp by
                // default, from every value.
                float distance = (float) Math.hypot(x - touchX, py(e.getY()) - touchY);
                if (distance < bestDistance) {
                    bestDistance = distance;
                    best = new Highlight(e.getX(), e.getY(), s);
                }
            }
        }
        return best;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || data == null) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && getParent() != null) {
            // A scrolling parent leaves the gesture to the chart while part of it is out of view.
            getParent().requestDisallowInterceptTouchEvent(dragEnabled && viewXRange < xMax - xMin);
        }
        if (scaleEnabled) {
            scaleDetector.onTouchEvent(event);
        }
        gestureDetector.onTouchEvent(event);
        return true;
    }
}
