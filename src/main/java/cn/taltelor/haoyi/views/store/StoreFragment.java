package cn.taltelor.haoyi.views.store;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;

import cn.taltelor.haoyi.R;
import cn.taltelor.haoyi.activity.data.CachedUserRepository;
import cn.taltelor.haoyi.activity.data.model.LoggedInUser;
import cn.taltelor.haoyi.utils.H5UrlConstants;
import cn.taltelor.haoyi.views.BaseWebFragment;

/**
 * 元知宝（商城）
 * Shows the store H5 page, STORE_URL followed by the logged-in user's id (empty when nobody is
 * logged in). When the user changes, the page is opened again for the new one.
 */
public class StoreFragment extends BaseWebFragment {

    public WebView webView;

    /**
     * The store address the WebView was last given.
     */
    private String storeUrl;

    public StoreFragment() {
        // The address is worked out before super runs, because BaseWebFragment takes it in its
        // constructor.
        this(storeUrl());
    }

    private StoreFragment(String storeUrl) {
        super(R.layout.fragment_store, R.id.storeWebView, storeUrl);
        this.storeUrl = storeUrl;
    }

    /**
     * 创建实体
     *
     * @return 实体
     */
    public static StoreFragment newInstance() {
        StoreFragment fragment = new StoreFragment();

        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        webView = rootView.findViewById(R.id.storeWebView);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A login or logout since the page was opened changes the user id in the address.
        String url = storeUrl();
        // TextUtils.equals treats two nulls as equal. Only a changed user id reloads, so returning
        // to the tab keeps the page where it was.
        if (!TextUtils.equals(url, storeUrl)) {
            storeUrl = url;
            setUrl(url);
        }
    }

    private static String storeUrl() {
        LoggedInUser user = CachedUserRepository.getInstance().getLoggedInUser();
        String userId = user == null ? null : user.getId();
        // With nobody logged in, the address ends in "userId=" with nothing after it.
        return H5UrlConstants.STORE_URL + (userId == null ? "" : userId);
    }
}
