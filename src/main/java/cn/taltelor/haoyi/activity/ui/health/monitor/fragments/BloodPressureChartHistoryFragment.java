/*
 * Shows the blood-pressure chart as a web page whose URL carries the requested date range. Each
 * reload stores the range and points the web view at the rebuilt URL.
 */
package cn.taltelor.haoyi.activity.ui.health.monitor.fragments;

import cn.taltelor.haoyi.R;
import cn.taltelor.haoyi.commons.web.WebViewEventListener;
import cn.taltelor.haoyi.views.BaseWebFragment;

import java.text.SimpleDateFormat;
import java.util.Date;

public class BloodPressureChartHistoryFragment extends BaseWebFragment implements BloodPressureHistory, WebViewEventListener {
    private Date start;
    private Date end;

    public BloodPressureChartHistoryFragment() {
        this.setWebViewId(R.id.chartHistoryWebView);
        this.setFragmentId(R.layout.fragment_blood_pressure_chart_history);
    }

    /**
     * Both dates are formatted as a four-digit year, then month and day, joined by hyphens. start
     * and end must already be set, which reload does before calling this.
     */
    private String buildUrl() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return String.format("%s?startDate=%s&endDate=%s", "https://h5.clinic-app.example/h5/pagesB/monitor/monitor", simpleDateFormat.format(start), simpleDateFormat.format(end));
    }

    @Override
    public void reload(Date start, Date end) {
        this.start = start;
        this.end = end;
        super.setUrl(buildUrl());
    }
}
