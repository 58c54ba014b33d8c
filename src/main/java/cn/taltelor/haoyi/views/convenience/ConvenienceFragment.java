/*
 * Convenience-services tab: a BaseWebFragment fixed to one start page, with a back button that
 * steps the WebView back through its history and a title bar adjusted for the safe area. Each
 * history update compares the page address with the start page. On the start page the back button
 * is hidden and the activity's bottom tab bar is shown; on any other page it is the reverse.
 * Titles use the same comparison and show a fixed label on the start page and the page's own title
 * elsewhere.
 */
package cn.taltelor.haoyi.views.convenience;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.taltelor.baselibrary.utils.DisplayUtil;
import cn.taltelor.haoyi.R;
import cn.taltelor.haoyi.newnative.manager.AppCache;
import cn.taltelor.haoyi.views.BaseWebFragment;

/**
 * 便民服务
 */
public class ConvenienceFragment extends BaseWebFragment {

    public WebView webView;

    public ConvenienceFragment() {
        // The start address is repeated as homePagePath in two methods below, so all three must
        // change together.
        super(R.layout.fragment_convenience, R.id.convenienceWebView,
                "https://doctor.health-portal.example/h5/pages/convenient/convenient");
    }

    /**
     * 创建实体
     *
     * @return 实体
     */
    public static ConvenienceFragment newInstance() {
        ConvenienceFragment fragment = new ConvenienceFragment();

        Bundle args = new Bundle();
        // The arguments Bundle is empty, and nothing in this class reads it.
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The parent's initView has an empty body.
        super.initView(savedInstanceState);
        // 回退按钮，点击后网页回退
        ImageView fallback = rootView.findViewById(R.id.convenienceFallback);
        // initView runs inside onCreateView, so this field is set before any click can reach the
        // back button.
        webView = rootView.findViewById(R.id.convenienceWebView);
        // 监听点击事件
        if (fallback != null) {
            // The lambda reads the webView field at click time, not when the listener is attached.
            fallback.setOnClickListener(v -> webView.goBack());
        }
        View topView = rootView.findViewById(R.id.title_RelativeLayout);
        // DisplayUtil adjusts the title bar using the safe-area height held by AppCache.
        DisplayUtil.setTopPaddingAndHeight(topView, AppCache.getInstance().getSafeAreaHeight());
    }

    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        ImageView fallback = rootView.findViewById(R.id.convenienceFallback);
        if (fallback == null) {
            return;
        }
        // 如果是首页，则隐藏回退按钮
        String homePagePath = "https://doctor.health-portal.example/h5/pages/convenient/convenient";
        // The bottom bar belongs to the activity's layout, so it is looked up through the activity
        // rather than rootView and may be null.
        View bottomLayout = getActivity().findViewById(R.id.bottom_button_layout);
        // Exact string equality: the same address with a trailing slash or a query counts as
        // another page, so the back button shows.
        if (homePagePath.equals(url)) {
            fallback.setVisibility(View.GONE);
            // 底部TAB显示
            if (bottomLayout != null) {
                bottomLayout.setVisibility(View.VISIBLE);
            }
        } else {
            fallback.setVisibility(View.VISIBLE);
            // 底部TAB隐藏
            if (bottomLayout != null) {
                bottomLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        TextView titleView = rootView.findViewById(R.id.convenienceTitleView);
        if (titleView == null) {
            return;
        }
        String homePagePath = "https://doctor.health-portal.example/h5/pages/convenient/convenient";
        // Compares the WebView's current URL, not the title argument, and on other pages shows
        // view.getTitle() rather than the title parameter.
        if (homePagePath.equals(view.getUrl())) {
            titleView.setText("便民服务");
        } else {
            titleView.setText(view.getTitle());
        }
    }

}
