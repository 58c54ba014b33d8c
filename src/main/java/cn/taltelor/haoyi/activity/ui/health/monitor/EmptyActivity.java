package cn.taltelor.haoyi.activity.ui.health.monitor;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.taltelor.haoyi.R;
import cn.taltelor.haoyi.activity.BaseActivity;
import cn.taltelor.haoyi.activity.data.model.HealthMonitorItem;
import cn.taltelor.haoyi.databinding.ActivityEmptyBinding;

/**
 * Placeholder for the health-monitor items that have no screen yet (heart rate, blood sugar,
 * weight, ...): the item's title in the header and a note that the function is not open yet.
 */
public class EmptyActivity extends BaseActivity<ActivityEmptyBinding> {
    @Override
    public void init() {
        // The tapped row arrives under HealthMonitorItem.INTENT_KEY; without it the title stays
        // generic.
        HealthMonitorItem item = (HealthMonitorItem) getIntent().getSerializableExtra(HealthMonitorItem.INTENT_KEY);
        if (item != null && item.getType() != null) {
            setTitle(item.getType().getTitle());
        } else {
            setTitle("健康监测");
        }

        // The layout holds only the header, so the note is added under it.
        TextView emptyView = new TextView(this);
        emptyView.setText("该功能暂未开放，敬请期待");
        emptyView.setTextColor(Color.GRAY);
        emptyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        emptyView.setGravity(Gravity.CENTER);
        // 80 dp in pixels, used both above and below the text to set the note off from the header.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80, getResources().getDisplayMetrics());
        emptyView.setPadding(0, padding, 0, padding);
        ViewGroup parent = (ViewGroup) vBinding.activityHeader.getRoot().getParent();
        // addView without an index appends, so the note comes after every child the header's
        // parent already holds.
        parent.addView(emptyView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public boolean useViewBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_empty;
    }
}
