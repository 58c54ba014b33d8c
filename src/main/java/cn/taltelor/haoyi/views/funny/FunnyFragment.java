/*
 * Video tab: a BaseWebFragment fixed to one start page. On every resume it connects a back button
 * to the WebView's history. Each history update shows or hides that button and the activity's
 * bottom tab bar, depending on whether the new URL equals the start page.
 */
package cn.taltelor.haoyi.views.funny;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import cn.taltelor.haoyi.R;
import cn.taltelor.haoyi.views.BaseWebFragment;

public class FunnyFragment extends BaseWebFragment {

    public WebView webView;

    public FunnyFragment() {
        super(R.layout.fragment_funny, R.id.funnyWebView, "https://doctor.health-portal.example/h5/pages/healthy/videoLook");
    }

    /**
     * 创建实体
     *
     * @return 实体
     */
    public static FunnyFragment newInstance() {
        FunnyFragment fragment = new FunnyFragment();

        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // These lookups go through the activity, not rootView, and run again on each resume, so
        // the click listener is replaced every time.
        webView = getActivity().findViewById(R.id.funnyWebView);
        // 回退按钮，点击后网页回退
        ImageView fallback = getActivity().findViewById(R.id.funnyFallback);
        // 监听点击事件
        if (fallback != null) {
            // The lambda reads the webView field at click time.
            fallback.setOnClickListener(v -> webView.goBack());
        }
    }

    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        ImageView fallback = getActivity().findViewById(R.id.funnyFallback);
        View bottomLayout = getActivity().findViewById(R.id.bottom_button_layout);
        if (fallback == null) {
            return;
        }
        // Exact string match; any other URL, including the start page with a query added, shows
        // the back button and hides the tab bar.
        String homePagePath = "https://doctor.health-portal.example/h5/pages/healthy/videoLook";
        if (homePagePath.equals(url)) {
            fallback.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.VISIBLE);
        } else {
            fallback.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.GONE);
        }
    }
}
