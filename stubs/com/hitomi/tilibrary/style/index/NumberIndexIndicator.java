/* Stand-in for Transferee 1.6 (not served here): the NumberIndexIndicator this app sets. */
package com.hitomi.tilibrary.style.index;

import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

/**
 * Shows "n/m" at the top of the viewer, n being the page in view.
 */
public class NumberIndexIndicator {

    private TextView indexText;

    /** Puts the index text into the viewer's root. */
    public void attach(FrameLayout parent) {
        indexText = new TextView(parent.getContext());
        indexText.setTextColor(Color.WHITE);
        indexText.setTextSize(17);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        params.topMargin = (int) (30 * parent.getResources().getDisplayMetrics().density);
        parent.addView(indexText, params);
    }

    /** Shows the pager's index now and after each page change. */
    public void onShow(final ViewPager viewPager) {
        final int count = viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
        indexText.setText((viewPager.getCurrentItem() + 1) + "/" + count);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indexText.setText((position + 1) + "/" + count);
            }
        });
    }
}
