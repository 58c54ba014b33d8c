package cn.taltelor.haoyi.activity.ui.health.monitor;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.taltelor.haoyi.R;
import cn.taltelor.haoyi.activity.BaseActivity;
import cn.taltelor.haoyi.activity.ui.health.monitor.fragments.BloodPressureChartHistoryFragment;
import cn.taltelor.haoyi.activity.ui.health.monitor.fragments.BloodPressureTableHistoryFragment;
import cn.taltelor.haoyi.commons.DateUtils;
import cn.taltelor.haoyi.databinding.ActivityBloodPressureHistoryBinding;

import com.google.android.material.tabs.TabLayout;

import java.util.Date;

/**
 * Blood-pressure history: the tabs pick the range (last 7, 30 or 90 days, the 90 days that the
 * local store keeps), the switch button flips between the table and the chart. The table
 * fragment shows and hides this screen's progress bar while it loads.
 */
public class BloodPressureHistoryActivity extends BaseActivity<ActivityBloodPressureHistoryBinding> {
    private static final String TABLE_FRAGMENT_TAG = "BloodPressureTableHistoryFragment";
    private static final String CHART_FRAGMENT_TAG = "BloodPressureChartHistoryFragment";

    /**
     * RANGE_TITLES and RANGE_DAYS run in parallel and the tab position indexes both, so they must
     * keep the same length and order.
     */
    private static final String[] RANGE_TITLES = {"近7天", "近30天", "近90天"};
    private static final int[] RANGE_DAYS = {7, 30, 90};

    private int containerId;
    private BloodPressureTableHistoryFragment tableFragment;
    /**
     * Created on the first switch to the chart, so the web page is loaded only when asked for.
     */
    private BloodPressureChartHistoryFragment chartFragment;
    private boolean showingChart = false;
    private Date start;
    private Date end;

    @Override
    public void init() {
        setTitle("历史记录");
        vBinding.progressBar.setVisibility(View.GONE);

        // Set before the table fragment is created below, because newInstance takes start and end.
        setRange(RANGE_DAYS[0]);
        TabLayout tabLayout = vBinding.tabLayout;
        for (String title : RANGE_TITLES) {
            // The first tab added is selected, which matches the range set above.
            tabLayout.addTab(tabLayout.newTab().setText(title));
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                setRange(RANGE_DAYS[tab.getPosition()]);
                reloadHistory();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Tapping the current tab again refreshes up to now.
                setRange(RANGE_DAYS[tab.getPosition()]);
                reloadHistory();
            }
        });

        FragmentManager fragmentManager = getSupportFragmentManager();
        tableFragment = (BloodPressureTableHistoryFragment) fragmentManager.findFragmentByTag(TABLE_FRAGMENT_TAG);
        chartFragment = (BloodPressureChartHistoryFragment) fragmentManager.findFragmentByTag(CHART_FRAGMENT_TAG);
        // Only the table's id is used, since the chart is added to the same container and restores
        // into it.
        containerId = addFragmentContainer(tableFragment);
        if (tableFragment == null) {
            // The table loads the range given here once its view exists.
            tableFragment = BloodPressureTableHistoryFragment.newInstance(start, end);
            fragmentManager.beginTransaction()
                    .add(containerId, tableFragment, TABLE_FRAGMENT_TAG)
                    .commitNow();
        } else {
            // Fragments restored after the process was killed keep their dates in fields only, so
            // they lost them; they get the range again once their views exist.
            showingChart = chartFragment != null && !chartFragment.isHidden();
            vBinding.getRoot().post(this::reloadHistory);
        }

        updateSwitchText();
        vBinding.switchView.setOnClickListener(v -> switchHistoryView());
    }

    /**
     * The range ends now and starts the same time of day the given number of days before.
     */
    private void setRange(int days) {
        end = new Date();
        start = DateUtils.beforeDays(end, days);
    }

    /**
     * Both views follow the range, the hidden one too, so a switch shows the same days.
     */
    private void reloadHistory() {
        if (tableFragment != null) {
            tableFragment.reload(start, end);
        }
        if (chartFragment != null) {
            chartFragment.reload(start, end);
        }
    }

    private void switchHistoryView() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // When showingChart is true, chartFragment exists: the flag only becomes true after the
        // chart is added, or when a visible chart is restored.
        if (showingChart) {
            transaction.hide(chartFragment).show(tableFragment);
        } else {
            if (chartFragment == null) {
                chartFragment = new BloodPressureChartHistoryFragment();
                // Sets the page's url before the fragment loads it.
                chartFragment.reload(start, end);
                transaction.add(containerId, chartFragment, CHART_FRAGMENT_TAG);
            } else {
                transaction.show(chartFragment);
            }
            transaction.hide(tableFragment);
        }
        transaction.commit();
        // Flipped right away while the transaction is committed later, so the button text follows
        // the tap at once.
        showingChart = !showingChart;
        updateSwitchText();
    }

    /**
     * The button names the view it switches to.
     */
    private void updateSwitchText() {
        vBinding.switchView.setText(showingChart ? "列表" : "图表");
    }

    /**
     * The layout has no fragment container, so one is put under the tabs. Restored fragments look
     * for the container id they had, so that id is given again.
     */
    private int addFragmentContainer(@Nullable Fragment restored) {
        FrameLayout container = new FrameLayout(this);
        container.setId(restored != null ? restored.getId() : View.generateViewId());
        TabLayout anchor = vBinding.tabLayout;
        ViewGroup parent = (ViewGroup) anchor.getParent();
        // The +1 places the container directly after the tabs.
        parent.addView(container, parent.indexOfChild(anchor) + 1,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return container.getId();
    }

    @Override
    public boolean useViewBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_blood_pressure_history;
    }
}
