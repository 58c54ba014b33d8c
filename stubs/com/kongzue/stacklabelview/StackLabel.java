/* Stand-in for StackLabel 1.1 (com.kongzue.stacklabelview, not served here): the calls this app makes. */
package com.kongzue.stacklabelview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.kongzue.stacklabelview.interfaces.OnLabelClickListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Labels as TextViews laid out in rows that wrap at the view's width. In select mode a tap toggles
 * the label's selection (shown by its background colour) before the click listener is called.
 * Labels can also come from the layout's android:entries.
 */
public class StackLabel extends ViewGroup {

    private static final int NORMAL_COLOR = Color.parseColor("#F2F2F2");
    private static final int SELECTED_COLOR = Color.parseColor("#FF8B3D");

    private final List<String> labels = new ArrayList<>();
    private final List<Integer> selectIndexList = new ArrayList<>();
    private final int gap;
    private boolean selectMode;
    private OnLabelClickListener onLabelClickListener;

    public StackLabel(Context context) {
        this(context, null);
    }

    public StackLabel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StackLabel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        gap = dp(8);
        // Only android:entries and app:selectMode are read here; StackLabel's other attributes
        // (such as text colour and size, label padding, item margin and the normal and selected
        // backgrounds) are ignored, so the 8 dp gap, the padding and the colours below are fixed.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.entries});
        CharSequence[] entries = a.getTextArray(0);
        a.recycle();
        // app:selectMode="true": labels can be selected from the start, as with setSelectMode(true, null).
        int selectModeAttr = context.getResources().getIdentifier("selectMode", "attr", context.getPackageName());
        if (selectModeAttr != 0) {
            TypedArray mode = context.obtainStyledAttributes(attrs, new int[]{selectModeAttr});
            selectMode = mode.getBoolean(0, false);
            mode.recycle();
        }
        if (entries != null) {
            for (CharSequence entry : entries) {
                labels.add(entry.toString());
            }
            rebuild();
        }
    }

    /** Replaces the labels and clears the selection. */
    public void setLabels(List<String> labels) {
        this.labels.clear();
        if (labels != null) {
            this.labels.addAll(labels);
        }
        selectIndexList.clear();
        rebuild();
    }

    public List<String> getLabels() {
        return new ArrayList<>(labels);
    }

    public void setOnLabelClickListener(OnLabelClickListener onLabelClickListener) {
        this.onLabelClickListener = onLabelClickListener;
    }

    /** Turns select mode on or off; on, the labels equal to an entry of selectLabels are selected. */
    public void setSelectMode(boolean selectMode, List<String> selectLabels) {
        this.selectMode = selectMode;
        selectIndexList.clear();
        if (selectMode && selectLabels != null) {
            for (int i = 0; i < labels.size(); i++) {
                if (selectLabels.contains(labels.get(i))) {
                    selectIndexList.add(i);
                }
            }
        }
        refreshColors();
    }

    /** Indexes into getLabels() of the selected labels, in ascending order. */
    public List<Integer> getSelectIndexList() {
        return new ArrayList<>(selectIndexList);
    }

    private void rebuild() {
        removeAllViews();
        for (int i = 0; i < labels.size(); i++) {
            final int index = i;
            TextView label = new TextView(getContext());
            label.setText(labels.get(i));
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            label.setPadding(dp(12), dp(6), dp(12), dp(6));
            label.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // In this stub a tap can always add a label to the selection, with no limit on
                    // how many are selected, unlike StackLabel, which can cap the count with
                    // maxSelectNum.
                    if (selectMode) {
                        if (selectIndexList.contains(index)) {
                            selectIndexList.remove(Integer.valueOf(index));
                        } else {
                            selectIndexList.add(index);
                            Collections.sort(selectIndexList);
                        }
                        refreshColors();
                    }
                    if (onLabelClickListener != null) {
                        onLabelClickListener.onClick(index, v, labels.get(index));
                    }
                }
            });
            addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        refreshColors();
    }

    private void refreshColors() {
        for (int i = 0; i < getChildCount(); i++) {
            boolean selected = selectIndexList.contains(i);
            GradientDrawable background = new GradientDrawable();
            background.setCornerRadius(dp(4));
            background.setColor(selected ? SELECTED_COLOR : NORMAL_COLOR);
            TextView label = (TextView) getChildAt(i);
            label.setBackground(background);
            label.setTextColor(selected ? Color.WHITE : Color.parseColor("#333333"));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : widthSize - getPaddingLeft() - getPaddingRight();
        int childWidthSpec = widthMode == MeasureSpec.UNSPECIFIED
                ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                : MeasureSpec.makeMeasureSpec(Math.max(0, maxWidth), MeasureSpec.AT_MOST);
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        int usedWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(childWidthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                x = 0;
                y += rowHeight + gap;
                rowHeight = 0;
            }
            x += child.getMeasuredWidth();
            usedWidth = Math.max(usedWidth, x);
            x += gap;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        int width = usedWidth + getPaddingLeft() + getPaddingRight();
        int height = y + rowHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                x = 0;
                y += rowHeight + gap;
                rowHeight = 0;
            }
            int left = getPaddingLeft() + x;
            int top = getPaddingTop() + y;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + gap;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
