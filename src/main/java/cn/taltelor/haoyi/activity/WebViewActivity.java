/*
 * Shows a web page in a WebView driven by WebViewHelper, optionally with a video player above it,
 * and answers the helper's callbacks through WebViewEventListener. The static start methods put a
 * URL, a title, a GoodLook or a map of extras into the Intent. init reads them, lets deep-link
 * data or a GoodLook replace the URL, and only then hands the final URL to the helper. The
 * shareDia handle is filled when the share dialog binds, and both onResume and the EventBus
 * handler use it to dismiss that dialog. A back press goes to the video player first, then to the
 * page history, and only then closes the screen.
 */
package cn.taltelor.haoyi.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;
import cn.taltelor.baselibrary.utils.DisplayUtil;
import cn.taltelor.baselibrary.utils.FormatUtil;
import cn.taltelor.baselibrary.utils.JsonUtils;
import cn.taltelor.haoyi.R;
import cn.taltelor.haoyi.commons.web.WebViewEventListener;
import cn.taltelor.haoyi.commons.web.WebViewHelper;
import cn.taltelor.haoyi.newnative.bean.ShareLink;
import cn.taltelor.haoyi.newnative.bean.Video;
import cn.taltelor.haoyi.newnative.goodLock.bean.GoodLook;
import cn.taltelor.haoyi.newnative.manager.AppCache;
import cn.taltelor.haoyi.newnative.utils.DialogUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import java.io.Serializable;
import java.util.Iterator;
import java.util.Map;

import me.jessyan.autosize.AutoSizeCompat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WebViewActivity extends BaseActivity implements WebViewEventListener {
    public static final String URL_KEY = "url";
    public static final String TITLE_KEY = "title";
    public static final String GOODLOOK_KEY = "GoodLook";

    WebView webView;
    /**
     * Handle passed back by the share dialog's onBind; it stays null until the share button has
     * been tapped once.
     */
    Object shareDia;
    TextView closeView;
    private WebViewHelper helper;
    private String url;
    /**
     * Set by onShowFileChooser and answered in onActivityResult for request code 10000.
     */
    private ValueCallback<Uri[]> filePathCallback;
    /**
     * Stays null unless the launch Intent carried a GoodLook with video, and every player call in
     * the lifecycle methods checks it first.
     */
    private JzvdStd myJzvdStd;


    /**
     * Copies each map entry into the Intent through put before the URL is set, so an entry keyed
     * "url" is overwritten by the url argument.
     */
    public static void start(String url, Activity activity, Map<String, Object> params) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        if (null != params) {
            Iterator<String> iterator = params.keySet().iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                put(intent, key, params.get(key));
            }
        }
        intent.putExtra(URL_KEY, url);
        activity.startActivity(intent);
    }

    /**
     * @param title   如果不传，将通过h5传值设置
     */
    public static void start(Context context, String url, String title) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(URL_KEY, url);
        intent.putExtra(TITLE_KEY, title);
        context.startActivity(intent);
    }

    /**
     * No URL extra is set here; setVideo takes the page address from the GoodLook's content.
     */
    public static void start(Context context, GoodLook goodLook) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(GOODLOOK_KEY, goodLook);
        context.startActivity(intent);
    }

    /**
     * Picks the putExtra overload from the value's runtime class; a null key, a null value or a
     * value that matches none of the branches adds nothing to the Intent.
     */
    private static void put(Intent intent, String key, Object object) {
        if (null == key || null == object) {
            return;
        }
        Class clazz = object.getClass();
        if (clazz == byte.class) {
            intent.putExtra(key, (byte) object);
        } else if (clazz == char.class) {
            intent.putExtra(key, (char) object);
        } else if (clazz == int.class) {
            intent.putExtra(key, (int) object);
        } else if (clazz == long.class) {
            intent.putExtra(key, (long) object);
        } else if (clazz == float.class) {
            intent.putExtra(key, (float) object);
        } else if (clazz == double.class) {
            intent.putExtra(key, (double) object);
        } else if (clazz == boolean.class) {
            intent.putExtra(key, (boolean) object);
        } else if (clazz == String.class) {
            intent.putExtra(key, String.valueOf(object));
        } else if (clazz == byte[].class) {
            intent.putExtra(key, (byte[]) object);
        } else if (clazz == char[].class) {
            intent.putExtra(key, (char[]) object);
        } else if (clazz == int[].class) {
            intent.putExtra(key, (int[]) object);
        } else if (clazz == long[].class) {
            intent.putExtra(key, (long[]) object);
        } else if (clazz == float[].class) {
            intent.putExtra(key, (float[]) object);
        } else if (clazz == double[].class) {
            intent.putExtra(key, (double[]) object);
        } else if (clazz == boolean[].class) {
            intent.putExtra(key, (boolean[]) object);
        } else if (clazz == String[].class) {
            intent.putExtra(key, (String[]) object);
        } else if (object instanceof Serializable) {
            intent.putExtra(key, (Serializable) object);
        } else if (object instanceof Bundle) {
            intent.putExtra(key, (Bundle) object);
        }
    }

    /**
     * Overridden with an empty body; init wires the fallback view to onBackPressed instead.
     */
    @Override
    public void setBack() {
    }

    @Override
    public void init() {
        Intent intent = getIntent();
        url = intent.getStringExtra(URL_KEY);
        // Deep-link data takes priority over the url extra. With type ATTENTION_DOCTOR and an info
        // value of 42, the URL becomes the doctor page with did=42, and any other type keeps the
        // extra's URL.
        Uri uri = intent.getData();
        if (uri != null) {
            String type = uri.getQueryParameter("type");
            if (type != null && type.equals("ATTENTION_DOCTOR")) {
                String doctorId = uri.getQueryParameter("info");
                if (doctorId != null) {
                    url = "https://doctor.example/h5/pagesA/index/doctorinfo?did=" + doctorId;
                }
            }
        }
        TextView titleView = findViewById(R.id.titleView);
        String title = intent.getStringExtra(TITLE_KEY);
        if (null != title) {
            titleView.setText(title);
        }
        // Must run before helper.start, because setVideo may replace url with the GoodLook's
        // content and the helper is given url on the next lines.
        setVideo(titleView, intent);
        helper = new WebViewHelper();
        webView = helper.start(findViewById(R.id.webView), this, url);
        helper.load();
        findViewById(R.id.fallback).setOnClickListener(v -> onBackPressed());
        closeView = findViewById(R.id.close);
        // Registers for the BaseResp events handled by onEventMainThread.
        EventBus.getDefault().register(this);
    }

    /**
     * Does nothing without a GoodLook extra; otherwise the page URL and title come from the
     * GoodLook. The player is shown only when the GoodLook has a video address or a Video object,
     * and each non-empty Video field wins over the GoodLook's. For example, an empty GoodLook
     * video together with a Video holding a standard URL plays that URL.
     */
    private void setVideo(TextView titleView, Intent intent) {
        GoodLook goodLook = intent.getParcelableExtra(GOODLOOK_KEY);
        if (goodLook == null) {
            return;
        }
        url = goodLook.getContent();
        titleView.setText(FormatUtil.checkValue(goodLook.getDocSubject()));
        Video video = goodLook.getVideoInfo();
        if (!TextUtils.isEmpty(goodLook.getVideo()) || video != null) {
            String videoUrl = goodLook.getVideo();
            String videoCover = goodLook.getCover();
            String videoTitle = goodLook.getDocSubject();
            if (video != null) {
                if (!TextUtils.isEmpty(video.getStandardUrl()))
                    videoUrl = video.getStandardUrl();
                if (!TextUtils.isEmpty(video.getCoverUrl()))
                    videoCover = video.getCoverUrl();
                if (!TextUtils.isEmpty(video.getTitle()))
                    videoTitle = video.getTitle();
            }
            myJzvdStd = findViewById(R.id.jz_video);
            myJzvdStd.setVisibility(View.VISIBLE);
            // In full screen the top bar is padded down by the cached safe-area height, and in
            // normal mode that padding goes back to 0.
            myJzvdStd.setFullScreenListene(new JzvdStd.FullScreenListene() {
                @Override
                public void screenFull() {
                    DisplayUtil.setTopPaddingAndHeight(myJzvdStd.topContainer, AppCache.getInstance().getSafeAreaHeight());
                }

                @Override
                public void screenNormal() {
                    DisplayUtil.setTopPaddingAndHeight(myJzvdStd.topContainer, 0);
                }
            });

            myJzvdStd.setUp(videoUrl,
                    FormatUtil.checkValue(videoTitle), 0);
            myJzvdStd.bottomContainer.setPadding(DisplayUtil.dip2px(14), 0, 0, 0);
            // Loads the cover into the player's poster view, with Glide's ALL disk-cache strategy.
            Glide.with(this)
                    .load(videoCover)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(myJzvdStd.posterImageView);
            // Playback starts as soon as the screen opens, without waiting for a tap.
            myJzvdStd.startVideo();
        }

    }

    @Override
    public Resources getResources() {
        // Runs AutoSize's global density conversion on every resource lookup, before the resources
        // are returned.
        AutoSizeCompat.autoConvertDensityOfGlobal((super.getResources()));
        return super.getResources();
    }

    @Override
    public void onBackPressed() {
        // The press stops here only when a player exists and Jzvd.backPress reports that the
        // player handled it.
        if (myJzvdStd != null && Jzvd.backPress()) {
            return;
        } else if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            // RESULT_OK is set for whoever started this screen for a result, on every close that
            // reaches this branch.
            setResult(Activity.RESULT_OK);
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (shareDia != null)
            DialogUtil.dissBottomDia(shareDia);
        if (null != myJzvdStd) {
            // Jzvd's orientation settings are static and shared by every player, so they are set
            // to portrait while this screen is in front and switched back to sensor landscape in
            // onPause.
            Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            Jzvd.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            Jzvd.goOnPlayOnResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (null != myJzvdStd) {
            // Pauses playback so goOnPlayOnResume in onResume can continue it.
            Jzvd.goOnPlayOnPause();
            Jzvd.setVideoImageDisplayType(0);
            Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
            Jzvd.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // helper is created in init, so this relies on init having run.
        helper.stop();
        // Releases players only when this screen created one.
        if (myJzvdStd != null) Jzvd.releaseAllVideos();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        startActivityForResult(Intent.createChooser(intent, "图片选择"), 10000);
        this.filePathCallback = filePathCallback;
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from any other request are left to the base handling above.
        if (requestCode != 10000)
            return;
        Uri[] uris = null;
        // On success a multi-pick ClipData fills the array, but a non-null data string then
        // replaces it with a single URI. A cancel delivers an empty array, and an OK result with
        // no data delivers null.
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String dataStr = data.getDataString();
                ClipData clipData = data.getClipData();
                if (clipData != null) {
                    uris = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        uris[i] = item.getUri();
                    }
                }
                if (dataStr != null)
                    uris = new Uri[]{Uri.parse(dataStr)};
            }
        } else {
            uris = new Uri[0];
        }
        // Called for every result of request 10000, including cancels, so the page's pending
        // chooser is always answered.
        filePathCallback.onReceiveValue(uris);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseResp resp) {
        if (shareDia != null)
            DialogUtil.dissBottomDia(shareDia);
    }


    @Override
    public void onReceivedTitle(WebView view, String title) {
        // The "about:blank" title is ignored, so the activity title keeps its last other value.
        if (!"about:blank".equals(title)) {
            setTitle(title);
        }
    }

    @Override
    public void onReload() {
        helper.reload();
    }

    @Override
    public void shareLinkStr(String shareLinkStr) {
        if (TextUtils.isEmpty(shareLinkStr)) {
            closeView.setVisibility(View.INVISIBLE);
            return;
        }
        ShareLink shareLink = JsonUtils.fromJson(shareLinkStr, ShareLink.class);
        if (shareLink == null) {
            closeView.setVisibility(View.INVISIBLE);
            return;
        }
        closeView.setVisibility(View.VISIBLE);
        closeView.setText("分享");
        closeView.setOnClickListener(v -> {
            DialogUtil.showWeiXinShareDia(this, shareLink, new DialogUtil.MyDialogLifecycleCallback() {
                @Override
                public void onBind(Object weakReference, Object createByActivity) {
                    // Keeps the dialog handle so onResume and onEventMainThread can dismiss it.
                    shareDia = weakReference;
                }
            });
        });
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
