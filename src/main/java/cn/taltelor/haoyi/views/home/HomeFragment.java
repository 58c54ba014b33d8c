/*
 * Home tab: a BaseWebFragment fixed to the site root. Page titles go to the activity's title view,
 * and about 130 ms later a message is sent to a Handler. The Handler checks whether the WebView's
 * current URL is the home address: on it, the top bar is hidden and the bottom tabs are shown, and
 * elsewhere the reverse. For image uploads, onShowFileChooser opens a content chooser with request
 * code 10000 and keeps the page's callback. onActivityResult then turns the result into a Uri
 * array and hands it back.
 */
package cn.taltelor.haoyi.views.home;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import cn.taltelor.haoyi.R;
import cn.taltelor.haoyi.views.BaseWebFragment;

/**
 * 首页
 */
public class HomeFragment extends BaseWebFragment {

    /**
     * Used as the message 'what', but the Handler callback never checks 'what', so every message
     * is treated alike.
     */
    private static final int ON_TITLE_CHANGED = 1;

    /**
     * 文件选择接受
     */
    private ValueCallback<Uri[]> filePathCallback;

    /**
     * webView
     */
    public WebView webView;

    /**
     * Handler(Callback) binds to the Looper of the thread that creates the fragment. msg.obj is
     * used only in the log line, and returning true marks the message as handled.
     */
    private final Handler handler = new Handler(msg -> {
        // webView is assigned in onResume, so a message handled earlier returns false and leaves
        // the bars unchanged.
        if (this.webView == null) {
            return false;
        }
        // getUrl is null before the WebView has loaded anything, and in that case the bars are
        // left as they are.
        if (this.webView.getUrl() != null) {
            // 1. 判断当前是否为首页
            String homePagePath = "https://doctor.health-portal.example/h5/";
            // Exact equality with the root address, so any deeper path counts as a non-home page.
            boolean isHomePage = homePagePath.equals(this.webView.getUrl());
            Log.d("HOME", "是否首页: " + isHomePage + ", 标题: " + msg.obj + ", URL : " + this.webView.getUrl());
            if (isHomePage) {
                this.hideTopBar();
            } else {
                this.showTopBar();
            }
        }
        return true;
    });

    public HomeFragment() {
        super(R.layout.fragment_home, R.id.homeWebView, "https://doctor.health-portal.example/h5/");
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View ret = super.onCreateView(inflater, container, savedInstanceState);
        // Queued during view creation and handled on a later pass of the looper; if webView is
        // still null by then, nothing changes.
        handler.sendMessage(handler.obtainMessage(ON_TITLE_CHANGED, "健云"));
        return ret;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Found through the activity and reassigned on each resume; the back button's listener is
        // replaced each time as well.
        webView = requireActivity().findViewById(R.id.homeWebView);
        // 回退按钮，点击后网页回退
        View fallback = requireActivity().findViewById(R.id.fallback);
        // 监听点击事件
        fallback.setOnClickListener(v -> {
            // Reads the webView field when the click happens.
            webView.goBack();
        });
    }

    /**
     * 显示顶部栏
     */
    private void showTopBar() {
        if (getActivity() == null) {
            return;
        }
        // 显示顶部栏
        View headLayout = getActivity().findViewById(R.id.homeHeadLayout);
        if (headLayout != null) {
            headLayout.setVisibility(View.VISIBLE);
        }
        // 隐藏底部TAB栏
        View bottomLayout = getActivity().findViewById(R.id.bottom_button_layout);
        if (bottomLayout != null) {
            bottomLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 隐藏顶部栏
     */
    private void hideTopBar() {
        if (getActivity() == null) {
            return;
        }
        // 首页隐藏顶部栏
        View headLayout = getActivity().findViewById(R.id.homeHeadLayout);
        if (headLayout != null) {
            headLayout.setVisibility(View.INVISIBLE);
            // The final state is GONE, so the header also gives up its layout space.
            headLayout.setVisibility(View.GONE);
        }
        // 首页显示底部TAB栏
        View bottomLayout = getActivity().findViewById(R.id.bottom_button_layout);
        if (bottomLayout != null) {
            bottomLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 创建实体
     *
     * @return 实体
     */
    public static HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();

        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        // requireActivity throws if the fragment is not attached to an activity.
        TextView titleTextView = requireActivity().findViewById(R.id.titleView);
        if (titleTextView != null) {
            // A title starting with an http or https scheme is replaced by the fixed app name; a
            // title such as "News" is shown as it is.
            if (title.startsWith("http://") || title.startsWith("https://")) {
                titleTextView.setText("健云医馆");
            } else {
                titleTextView.setText(title);
            }
        }
        // A background thread waits 130 ms and then posts the title, so the URL check reads
        // whatever URL the WebView reports at that time. If the thread is interrupted, no message
        // is sent and the bars are not updated.
        new Thread(() -> {
            try {
                Thread.sleep(130L);
            } catch (InterruptedException e) {
                Log.e("HOME", "线程异常: " + e.getLocalizedMessage(), e);
                return;
            }
            handler.sendMessage(handler.obtainMessage(ON_TITLE_CHANGED, title));
        }).start();
    }

    @Override
    public boolean onShowFileChooser(WebView webView,
                                     ValueCallback<Uri[]> filePathCallback,
                                     WebChromeClient.FileChooserParams fileChooserParams) {
        // Requests any openable image type through a system chooser; request code 10000 must match
        // the check in onActivityResult.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        startActivityForResult(Intent.createChooser(intent, "图片选择"), 10000);
        // Kept until onActivityResult; returning true tells the WebView that the result will be
        // delivered later through this callback.
        this.filePathCallback = filePathCallback;
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != 10000) {
            return;
        }
        // Stays null when the result is OK but no data Intent came back.
        Uri[] uris = null;
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String dataString = data.getDataString();
                ClipData clipData = data.getClipData();
                if (clipData != null) {
                    // Multiple picked items arrive as ClipData, and each item's Uri fills one slot
                    // of the array.
                    uris = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        uris[i] = item.getUri();
                    }
                }
                // A data string replaces the ClipData array: with three clip items and a data
                // string, the page receives only one Uri.
                if (dataString != null) {
                    uris = new Uri[]{Uri.parse(dataString)};
                }
            }
        } else {
            // A cancelled or failed pick delivers an empty array rather than null.
            uris = new Uri[0];
        }
        // 调用`onReceiveValue`表示已选择文件
        filePathCallback.onReceiveValue(uris);
    }
}
