/*
 * Hosts the app's five main tabs in a ViewPager and ties them to a custom bottom bar: a bar tap
 * jumps to a page, and each page change restyles the bar (setSelect) and runs per-tab actions such
 * as analytics or a refresh (setAction). The fragments are fields created with the activity, and
 * their list order fixes the page indices 0 to 4 that onClick, setSelect, setAction, onResume and
 * the EventBus handler all rely on. Setup in initView requests permissions, adds the IM unread
 * listener, starts an update check and registers for EventBus. Each onResume refreshes the visible
 * tab, logs in to IM if needed and opens an incoming-call screen once per offline-push intent.
 * Scan results and location changes are routed to test-tool screens, a doctor web page or a home
 * data reload.
 */
package cn.taltelor.haoyi.newnative.home;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.taltelor.baselibrary.utils.ToastUitl;
import cn.taltelor.haoyi.R;
import cn.taltelor.haoyi.activity.WebViewActivity;
import cn.taltelor.haoyi.activity.data.CachedUserRepository;
import cn.taltelor.haoyi.activity.data.model.CheckUpdateRes;
import cn.taltelor.haoyi.activity.data.model.LoggedInUser;
import cn.taltelor.haoyi.commons.dialog.AppUpdateDialog;
import cn.taltelor.haoyi.im.IMCallback;
import cn.taltelor.haoyi.im.IMManager;
import cn.taltelor.haoyi.im.TIMEventListener;
import cn.taltelor.haoyi.newnative.base.BaseFragmentAdapter;
import cn.taltelor.haoyi.newnative.base.MyBaseActivity;
import cn.taltelor.haoyi.newnative.bean.CurrentCity;
import cn.taltelor.haoyi.newnative.bean.MyLocation;
import cn.taltelor.haoyi.newnative.diabetes.view.BloodPressureTestToolActivity;
import cn.taltelor.haoyi.newnative.diabetes.view.DiabetesTestToolActivity;
import cn.taltelor.haoyi.newnative.diabetes.view.NephrosisTestToolActivity;
import cn.taltelor.haoyi.newnative.flutter.FlutterAppFragment;
import cn.taltelor.haoyi.newnative.goodLock.GoodLookFragment;
import cn.taltelor.haoyi.newnative.mall.view.MallHomeFragment;
import cn.taltelor.haoyi.newnative.manager.AppCache;
import cn.taltelor.haoyi.newnative.manager.AppManager;
import cn.taltelor.haoyi.newnative.manager.LocationManager;
import cn.taltelor.haoyi.newnative.my.view.MyFragment;
import cn.taltelor.haoyi.newnative.okgo.bean.BaseResponse;
import cn.taltelor.haoyi.newnative.okgo.callback.ReqCallback;
import cn.taltelor.haoyi.newnative.utils.DialogUtil;
import cn.taltelor.haoyi.newnative.utils.UrlUtil;
import cn.taltelor.haoyi.newnative.view.ViewPagerFixed;
import cn.taltelor.haoyi.thirdpush.OfflineMessageDispatcher;
import cn.taltelor.haoyi.utils.MessageNotification;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.manager.DownloadManager;
import com.huawei.hms.ml.scan.HmsScan;
import com.lzy.okgo.OkGo;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.liteav.login.UserModel;
import com.tencent.liteav.model.CallModel;
import com.tencent.liteav.trtcvideocalldemo.ui.TRTCVideoCallActivity;
import com.yz.analysis.MobClickManager;
import com.yz.pushlib.PushRegisterSet;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页
 */
public class HomeActivity extends MyBaseActivity implements LocationManager.LocationListener, View.OnClickListener {

    /**
     * onActivityResult treats a successful result with this request code as a scan result.
     */
    public final static int REQUEST_CODE_SCAN = 1;
    /**
     * Request code passed with the permission request made in initView.
     */
    public final static int REQUEST_CODE_CHECK_PERMISSIONS = 9;
    public final static String TAG = "HomeActivity";

    RelativeLayout root_RelativeLayout;
    ViewPagerFixed viewPager;
    /**
     * Icon and label pairs for the five bar items, in page order; setSelect swaps their drawables
     * and text colors.
     */
    ImageView home_ImageView;
    TextView home_TextView;
    ImageView goodLook_ImageView;
    TextView goodLook_TextView;
    ImageView goodThing_ImageView;
    TextView goodThing_TextView;
    ImageView service_ImageView;
    TextView service_TextView;
    ImageView my_ImageView;
    TextView my_TextView;
    /**
     * Time of the last back press that showed the exit toast. It starts at 0, so the first press
     * always shows the toast.
     */
    private long mExitTime;
    /**
     * Created on first use in showUpdateInfo and reused after that; onDestroy dismisses it and
     * clears it.
     */
    private AppUpdateDialog dialog;

    /**
     * Keeps the home tab's unread count current. Registered once in onCreate, so it also hears
     * messages when the IM login happened before this screen (on the login screen). Waits 500 ms
     * before reading the count, so the new messages have been recorded.
     */
    private final TIMMessageListener unreadListener = new TIMMessageListener() {
        // Runs for each batch of new IM messages for as long as the listener is added (it is added
        // in initView and removed in onDestroy).
        @Override
        public boolean onNewMessages(List<TIMMessage> msgs) {
            new Handler().postDelayed(() -> homePagerFragment.setNoReadCount(), 500);
            return false;
        }
    };
    /**
     * Set just before an IM login starts and cleared in every login callback, so a resume during a
     * pending login does not start a second one.
     */
    private boolean imLoading = false;
    /**
     * The intent whose offline call has already been shown. onResume compares by identity, so
     * resuming again with the same intent does not reopen the call screen, while a different
     * intent object is parsed again.
     */
    private Intent handledCallIntent;

    @Override
    public int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatuBarLight(true);
        root_RelativeLayout = findViewById(R.id.root_RelativeLayout);
        viewPager = findViewById(R.id.viewPager);
        // Each bar item's container sends its clicks to onClick, which maps the view id to a page
        // index.
        findViewById(R.id.home_LinearLayout).setOnClickListener(this);
        home_ImageView = findViewById(R.id.home_ImageView);
        home_TextView = findViewById(R.id.home_TextView);
        findViewById(R.id.goodLook_LinearLayout).setOnClickListener(this);
        goodLook_ImageView = findViewById(R.id.goodLook_ImageView);
        goodLook_TextView = findViewById(R.id.goodLook_TextView);
        findViewById(R.id.goodThing_LinearLayout).setOnClickListener(this);
        goodThing_ImageView = findViewById(R.id.goodThing_ImageView);
        goodThing_TextView = findViewById(R.id.goodThing_TextView);
        findViewById(R.id.service_LinearLayout).setOnClickListener(this);
        service_ImageView = findViewById(R.id.service_ImageView);
        service_TextView = findViewById(R.id.service_TextView);
        findViewById(R.id.my_LinearLayout).setOnClickListener(this);
        my_ImageView = findViewById(R.id.my_ImageView);
        my_TextView = findViewById(R.id.my_TextView);

        // The order of this list defines the page indices: 0 home, 1 goodLook, 2 mall, 3
        // convenience, 4 my.
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(homePagerFragment);
        fragmentList.add(goodLookFragment);
        fragmentList.add(mallHomeFragment);
        convenience.setParameter(this, "convenience");
        fragmentList.add(convenience);
        fragmentList.add(myFragment);
        BaseFragmentAdapter baseFragmentAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), fragmentList);
        // A limit equal to the page count (5) keeps every page's fragment alive when it is off
        // screen, so the fragment fields stay usable from any tab.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        viewPager.setAdapter(baseFragmentAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Fires for both swipes and setCurrentItem calls, but only when the page actually
            // changes.
            @Override
            public void onPageSelected(int position) {
                setSelect(position);
                setAction(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // 检查权限
        requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_PHONE_STATE}, REQUEST_CODE_CHECK_PERMISSIONS);

        TIMEventListener.init(this);
        // Paired with removeMessageListener in onDestroy.
        TIMManager.getInstance().addMessageListener(unreadListener);
        // Runs once per activity creation, not on each resume.
        checkUpdate();
        // 注册事件总线
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only the visible tab is refreshed. On the home tab a pending purchase refresh runs if
        // the fragment's flag is set; on the mall tab the cart count is reloaded.
        if (viewPager != null) {
            if (viewPager.getCurrentItem() == 0) {
                if (homePagerFragment.gotoBuypackagesPurcha) {
                    homePagerFragment.packagesPurchased();
                }
                // The flag is cleared whether or not it was set, so one purchase triggers at most
                // one refresh.
                homePagerFragment.gotoBuypackagesPurcha = false;
            } else if (viewPager.getCurrentItem() == 2) {
                mallHomeFragment.getCartCount();
            }
        }

        // Runs on every resume, so a failed login is retried the next time the screen comes back.
        imLoad();

        // 判断是否是来自离线推送的信息，如果有离线推送就弹出立即来电
        CallModel model = getIntent() == handledCallIntent ? null : OfflineMessageDispatcher.parseOfflineCallModel(getIntent());
        if (model != null) {
            handledCallIntent = getIntent();
            UserModel userModel = new UserModel();
            // The callee id is taken from the first invited entry, so the parsed model must list
            // at least one invitee.
            userModel.userId = model.invitedList.get(0);
            userModel.userName = model.sender;
            TRTCVideoCallActivity.startBeingCall(HomeActivity.this, userModel, null);
        }
    }

    /**
     * IM登录
     */
    private void imLoad() {
        // Returns without logging in when a login is already pending, when there is no cached user
        // or user id, or when the IM SDK already reports a logged-in state.
        if (imLoading) return;
        LoggedInUser loginUserInfo = CachedUserRepository.getInstance().getLoggedInUser();
        if (loginUserInfo == null) return;
        String userid;
        if ((userid = loginUserInfo.getId()) == null) return;
        if (V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED) {
            //IM已经登录，跳过IM登录
            Log.d("IM", "IM已经登录，跳过IM登录");
            return;
        }
        // Set before the asynchronous call; each of the three callbacks below clears it, so a
        // later imLoad can try again.
        imLoading = true;
        IMManager.getInstance().login(HomeActivity.this, userid, new IMCallback<Void>() {

            @Override
            public void onSuccess(Void data) {
                // 建立离线推送通知渠道
                MessageNotification.getInstance().createNotificationChannel(HomeActivity.this, getPackageName(),
                        "离线消息推送", "离线消息推送");
                PushRegisterSet.registerInitPush(HomeActivity.this);

                Log.d("IM", "IM登录成功");
                // Loads the unread count right away, because the listener only reacts to messages
                // that arrive later.
                homePagerFragment.setNoReadCount();
                imLoading = false;
            }

            @Override
            public void onFailed(int code) {
                Log.d("IM", "IM登录失败，错误代码: " + code);
                imLoading = false;
            }

            @Override
            public void onException(Throwable e) {
                Log.d("IM", "IM陆异常，错误信息:" + e.getLocalizedMessage());
                imLoading = false;
            }
        });
    }

    @Override
    public void attachPresenterView() {

    }

    @Override
    public void onClick(View v) {
        // Jumping with smoothScroll false skips the animation. The page-change listener then
        // updates the bar; tapping the tab that is already shown changes nothing.
        switch (v.getId()) {
            case R.id.home_LinearLayout:
                viewPager.setCurrentItem(0, false);
                break;
            case R.id.goodLook_LinearLayout:
                viewPager.setCurrentItem(1, false);
                break;
            case R.id.goodThing_LinearLayout:
                viewPager.setCurrentItem(2, false);
                break;
            case R.id.service_LinearLayout:
                viewPager.setCurrentItem(3, false);
                break;
            case R.id.my_LinearLayout:
                viewPager.setCurrentItem(4, false);
                break;
        }
    }

    /**
     * For the selected index, the item gets its "_s" drawable and the green color; all others get
     * "_n" and gray. An index outside 0 to 4 leaves the bar unchanged.
     */
    private void setSelect(int i) {
        int selectedColor = ContextCompat.getColor(this,R.color.colorGreen);
        // Gray used for every unselected label.
        int normalColor = Color.parseColor("#4C4C4C");
        if (i == 0) {
            home_ImageView.setImageResource(R.drawable.img_home_s);
            home_TextView.setTextColor(selectedColor);
            goodLook_ImageView.setImageResource(R.drawable.img_jkhk_n);
            goodLook_TextView.setTextColor(normalColor);
            goodThing_ImageView.setImageResource(R.drawable.img_jkhw_n);
            goodThing_TextView.setTextColor(normalColor);
            service_ImageView.setImageResource(R.drawable.img_fuwu_n);
            service_TextView.setTextColor(normalColor);
            my_ImageView.setImageResource(R.drawable.img_mine_n);
            my_TextView.setTextColor(normalColor);
        } else if (i == 1) {
            home_ImageView.setImageResource(R.drawable.img_home_n);
            home_TextView.setTextColor(normalColor);
            goodLook_ImageView.setImageResource(R.drawable.img_jkhk_s);
            goodLook_TextView.setTextColor(selectedColor);
            goodThing_ImageView.setImageResource(R.drawable.img_jkhw_n);
            goodThing_TextView.setTextColor(normalColor);
            service_ImageView.setImageResource(R.drawable.img_fuwu_n);
            service_TextView.setTextColor(normalColor);
            my_ImageView.setImageResource(R.drawable.img_mine_n);
            my_TextView.setTextColor(normalColor);
        } else if (i == 2) {
            home_ImageView.setImageResource(R.drawable.img_home_n);
            home_TextView.setTextColor(normalColor);
            goodLook_ImageView.setImageResource(R.drawable.img_jkhk_n);
            goodLook_TextView.setTextColor(normalColor);
            goodThing_ImageView.setImageResource(R.drawable.img_jkhw_s);
            goodThing_TextView.setTextColor(selectedColor);
            service_ImageView.setImageResource(R.drawable.img_fuwu_n);
            service_TextView.setTextColor(normalColor);
            my_ImageView.setImageResource(R.drawable.img_mine_n);
            my_TextView.setTextColor(normalColor);
            // Selecting the mall tab reloads the cart count. onResume does the same when the app
            // returns to this tab.
            mallHomeFragment.getCartCount();
        } else if (i == 3) {
            home_ImageView.setImageResource(R.drawable.img_home_n);
            home_TextView.setTextColor(normalColor);
            goodLook_ImageView.setImageResource(R.drawable.img_jkhk_n);
            goodLook_TextView.setTextColor(normalColor);
            goodThing_ImageView.setImageResource(R.drawable.img_jkhw_n);
            goodThing_TextView.setTextColor(normalColor);
            service_ImageView.setImageResource(R.drawable.img_fuwu_s);
            service_TextView.setTextColor(selectedColor);
            my_ImageView.setImageResource(R.drawable.img_mine_n);
            my_TextView.setTextColor(normalColor);
        } else if (i == 4) {
            home_ImageView.setImageResource(R.drawable.img_home_n);
            home_TextView.setTextColor(normalColor);
            goodLook_ImageView.setImageResource(R.drawable.img_jkhk_n);
            goodLook_TextView.setTextColor(normalColor);
            goodThing_ImageView.setImageResource(R.drawable.img_jkhw_n);
            goodThing_TextView.setTextColor(normalColor);
            service_ImageView.setImageResource(R.drawable.img_fuwu_n);
            service_TextView.setTextColor(normalColor);
            my_ImageView.setImageResource(R.drawable.img_mine_s);
            my_TextView.setTextColor(selectedColor);
        }
    }

    /**
     * Logs an analytics event for tabs 1 to 3. Tabs 0 and 4 log nothing.
     */
    public void setAction(int i) {
        if (i == 1) {
            MobClickManager.onEvent(this, "tab_jkhk_tap");
        } else if (i == 2) {
            MobClickManager.onEvent(this, "tab_jkhw_tap");
        } else if (i == 3) {
            CurrentCity currentCity = AppCache.getInstance().getCurrentCity();
            // 城市变化时刷新便民服务页
            if (currentCity != null && !currentCity.getCurrentCityCode().equals(currentCityCode)) {
                currentCityCode = currentCity.getCurrentCityCode();
                convenience.onResume();
            }
            MobClickManager.onEvent(this, "tab_bmfw_tap");
        }
    }

    /**
     * Field initializers run when the activity is constructed, before initView, so these instances
     * exist when the page list is built.
     */
    private HomePagerFragment homePagerFragment = new HomePagerFragment();
    private GoodLookFragment goodLookFragment = new GoodLookFragment();
    private MallHomeFragment mallHomeFragment = new MallHomeFragment();
    FlutterAppFragment convenience = new FlutterAppFragment();
    private MyFragment myFragment = new MyFragment();

    @Override
    public void onBackPressed() {

        // Two presses within 2000 ms exit. For example, a press at t shows the toast and records
        // t; a press at t+1500 exits, while a press at t+2500 shows the toast again and restarts
        // the window.
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            ToastUitl.showShort("再按一次退出" + getString(R.string.app_name));
            mExitTime = System.currentTimeMillis();
        } else {
            AppManager.getAppManager().AppExit(this);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data are ignored.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == REQUEST_CODE_SCAN) {
                // The scan library returns an HmsScan under ScanUtil.RESULT. Only a non-empty
                // original value is passed on for routing.
                Object obj = data.getParcelableExtra(com.huawei.hms.hmsscankit.ScanUtil.RESULT);
                if (obj instanceof HmsScan) {
                    if (!TextUtils.isEmpty(((HmsScan) obj).getOriginalValue())) {
                        String scanResult = ((HmsScan) obj).getOriginalValue();
                        if (!TextUtils.isEmpty(scanResult)) {
                            analysisUrlByScan(scanResult);
                        }
                    }
                }
            }
        }
    }

    // 解析扫描生成的url，获取type
    public void analysisUrlByScan(String scanResult) {
        // The scan text is matched by substring in a fixed order: bloodsugar, then bloodpressure,
        // then nephropathy, and the first match wins. Each tool screen gets doctor_id and
        // record_id extras only when the "doctorId" and "id" values read from the text are
        // non-empty.
        if (scanResult.contains("bloodsugar")) {

            Intent intent = new Intent(HomeActivity.this, DiabetesTestToolActivity.class);
            String doctorid = UrlUtil.getValueByName(scanResult, "doctorId");
            if (!TextUtils.isEmpty(doctorid)) {
                intent.putExtra("doctor_id", doctorid);
            }
            String id = UrlUtil.getValueByName(scanResult, "id");
            if (!TextUtils.isEmpty(id)) {
                intent.putExtra("record_id", id);
            }
            startActivity(intent);
        } else if (scanResult.contains("bloodpressure")) {

            Intent intent = new Intent(HomeActivity.this, BloodPressureTestToolActivity.class);
            String doctorid = UrlUtil.getValueByName(scanResult, "doctorId");
            if (!TextUtils.isEmpty(doctorid)) {
                intent.putExtra("doctor_id", doctorid);
            }
            String id = UrlUtil.getValueByName(scanResult, "id");
            if (!TextUtils.isEmpty(id)) {
                intent.putExtra("record_id", id);
            }
            startActivity(intent);
        } else if (scanResult.contains("nephropathy")) {

            Intent intent = new Intent(HomeActivity.this, NephrosisTestToolActivity.class);
            String doctorid = UrlUtil.getValueByName(scanResult, "doctorId");
            if (!TextUtils.isEmpty(doctorid)) {
                intent.putExtra("doctor_id", doctorid);
            }
            String id = UrlUtil.getValueByName(scanResult, "id");
            if (!TextUtils.isEmpty(id)) {
                intent.putExtra("record_id", id);
            }
            startActivity(intent);
        } else {
            // Text that matches no tool is read for "type" and "info" values. Only the type
            // ATTENTION_DOCTOR opens a screen: the doctor-info web page, with the info value added
            // as "did". Any other type is ignored without feedback.
            String type = UrlUtil.getValueByName(scanResult, "type");
            String id = UrlUtil.getValueByName(scanResult, "info");
            if ("ATTENTION_DOCTOR".equals(type)) {
                String url = UrlUtil.addParam("https://app.example/h5/pagesA/index/doctorinfo", "did", id);
                WebViewActivity.start(this, url, "");
            }
        }
    }

    /**
     * City code the convenience tab was last refreshed for. setAction compares the cached city
     * against it.
     */
    public String currentCityCode = "";

    /**
     * 启动定位
     */
    public void initLocation() {
        // Passes this activity as the listener, so location updates arrive in onLocationChanged.
        LocationManager.getInstance().initLocation(this, this);
    }

    /**
     * 停止定位
     */
    public void stopLocation() {
        LocationManager.getInstance().stopLocation();
    }

    @Override
    public void onLocationChanged(MyLocation location) {
        if (null != location) {
            CurrentCity currentCity = AppCache.getInstance().getCurrentCity();
            if (currentCity != null && location.getCity() != null && !location.getCity().equals(currentCity.getCurrentCityName())) {
                DialogUtil.showDoubleDialogCallBack("定位显示您在" + location.getCity() + "，是否马上切换", new DialogUtil.MyDialogActionCallback<Integer, String>() {
                    @Override
                    public void onCallBack(Integer integer, String s) {
                        if (integer == 1) {
                            homePagerFragment.getHomeAllData(false, null, null, location.getLat() + "," + location.getLng());
                        }
                    }
                });
            }
        }
    }

    /**
     * Reads the installed versionName. If the package lookup fails or the name is empty, no
     * request is sent.
     */
    public void checkUpdate() {
        String currentVersion = "";
        try {
            PackageManager pm = getPackageManager();
            PackageInfo pi = pm.getPackageInfo(getPackageName(), 0);
            currentVersion = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (TextUtils.equals(currentVersion, "")) return;
        // The request is tagged with this activity, so OkGo can cancel it by that tag.
        OkGo.<BaseResponse<CheckUpdateRes>>get("https://app.example/api/v2/ih-system-config/latest")
                .tag(HomeActivity.this)
                .params("currentVersion", currentVersion)
                .params("platform", "android")
                .params("prodName", "PUBLIC")
                .execute(new ReqCallback<BaseResponse<CheckUpdateRes>>() {
                    @Override
                    public void onNext(BaseResponse<CheckUpdateRes> response) {
                        // Only the update ways FORCE and PROMPT show the dialog. Other ways, a
                        // missing data object and request errors all end silently.
                        if (response.data != null &&
                                (TextUtils.equals("FORCE", response.data.getUpdateWay()) ||
                                        TextUtils.equals("PROMPT", response.data.getUpdateWay()))) {
                            showUpdateInfo(response.data);
                        }
                    }

                    @Override
                    public void onError(String msg) {
                    }
                });
    }

    public void showUpdateInfo(CheckUpdateRes checkUpdateRes) {
        // Regex "\n" matches each line break, and the replacement turns it into two line breaks
        // (the backslash escapes the following newline), so "a\nb" becomes "a\n\nb" and the lines
        // are spaced apart.
        String desc = checkUpdateRes.getVersionExplain().replaceAll("\\n", "\\\n\\\n");
        UpdateConfiguration configuration = new UpdateConfiguration()
                .setEnableLog(false)
                .setJumpInstallPage(true)
                .setDialogButtonTextColor(Color.WHITE)
                .setShowNotification(true)
                .setShowBgdToast(false)
                .setForcedUpgrade(TextUtils.equals("FORCE", checkUpdateRes.getUpdateWay()));
        // Configures the shared DownloadManager instance with the apk details before the dialog is
        // shown.
        DownloadManager manager = DownloadManager.getInstance(HomeActivity.this);
        manager.setApkName("健康应用.apk")
                .setApkUrl(checkUpdateRes.getUrl())
                .setSmallIcon(R.mipmap.ic_launcher)
                .setShowNewerToast(true)
                .setConfiguration(configuration)
                .setApkVersionName(checkUpdateRes.getVersion())
                .setApkDescription(desc);

        if (dialog == null) {
            dialog = new AppUpdateDialog(HomeActivity.this);
        }
        dialog.show();
    }


    /**
     * Receives every String posted on the default EventBus, on the main thread. Only
     * "return_mall_home_event" acts; it jumps to the mall tab (index 2).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String msg) {
        if ("return_mall_home_event".equals(msg)) {
            viewPager.setCurrentItem(2, false);
        }
    }

    @Override
    protected void onDestroy() {
        // Undoes what this activity started: location updates, the IM listener added in initView,
        // and the update dialog, which is dismissed and dropped before super.onDestroy.
        stopLocation();
        TIMManager.getInstance().removeMessageListener(unreadListener);
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        super.onDestroy();
    }
}
