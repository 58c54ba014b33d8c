/*
 * Hosts the app's five main tabs in a pager switched by a bottom row of buttons, and also drives
 * the IM login, the offline call launch, QR scan results and a two-press exit. init builds the
 * fragments in a fixed order and hands them to the pager adapter. It then wires the buttons so
 * that button i shows page i, while the pager's page listener keeps the selected button in step.
 * On every resume an IM login is tried and the launching intent is checked for an offline call
 * invitation. Back presses first unwind the web history of four tab fragments before the exit
 * logic runs.
 */
package cn.taltelor.haoyi.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.taltelor.haoyi.R;
import cn.taltelor.haoyi.activity.data.CachedUserRepository;
import cn.taltelor.haoyi.activity.data.model.LoggedInUser;
import cn.taltelor.haoyi.im.IMCallback;
import cn.taltelor.haoyi.im.IMManager;
import cn.taltelor.haoyi.im.TIMEventListener;
import cn.taltelor.haoyi.thirdpush.OfflineMessageDispatcher;
import cn.taltelor.haoyi.utils.H5UrlConstants;
import cn.taltelor.haoyi.views.MainPagerAdapter;
import cn.taltelor.haoyi.views.convenience.ConvenienceFragment;
import cn.taltelor.haoyi.views.funny.FunnyFragment;
import cn.taltelor.haoyi.views.home.HomeFragment;
import cn.taltelor.haoyi.views.mine.MineFragment;
import cn.taltelor.haoyi.views.store.StoreFragment;

import com.huawei.hms.ml.scan.HmsScan;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.liteav.login.UserModel;
import com.tencent.liteav.model.CallModel;
import com.tencent.liteav.trtcvideocalldemo.ui.TRTCVideoCallActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MainActivity extends BaseActivity {
    public static final String TAG = "MainActivity";

    /**
     * Request code for the scan screen; onActivityResult reads a scan result only when the
     * returning request carries this code.
     */
    public static final int REQUEST_CODE_SCAN = 1;

    /**
     * Passed with the permission request in init so that its result can be told apart from other
     * requests.
     */
    public static final int REQUEST_CODE_CHECK_PERMISSIONS = 9;


    /**
     * Page shown first; 0 is the home fragment because tv_home is the first key put into viewMap.
     */
    private static final int DEFAULT_VIEW_INDEX = 0;

    // 首页
    private HomeFragment homeFragment;
    // 乐活生
    private FunnyFragment funnyFragment;

    // 元知宝
    private StoreFragment storeFragment;

    // 百宝箱
    private ConvenienceFragment convenienceFragment;

    /**
     * Keyed by bottom button view id. LinkedHashMap keeps insertion order, which becomes the page
     * order in the pager, so it must match the child order of bottom_button_layout: the button at
     * child i switches to page i.
     */
    private final Map<Integer, Fragment> viewMap = new LinkedHashMap<>();

    private boolean imLoading = false;

    @Override
    public void init() {

        // 首页
        homeFragment = HomeFragment.newInstance();

        // 乐活生
        funnyFragment = FunnyFragment.newInstance();

        // 元知宝
        storeFragment = StoreFragment.newInstance();

        // 百宝箱
        convenienceFragment = ConvenienceFragment.newInstance();

        // 个人中心
        MineFragment mineFragment = MineFragment.newInstance();

        // 存入Fragment列表
        viewMap.put(R.id.tv_home, homeFragment);
        viewMap.put(R.id.tv_funny, funnyFragment);
        viewMap.put(R.id.tv_store, storeFragment);
        viewMap.put(R.id.tv_convenience, convenienceFragment);
        viewMap.put(R.id.tv_mine, mineFragment);


        // Copies the fragments out in map order, so home is page 0 and mine is page 4.
        List<Fragment> viewList = new ArrayList<>(viewMap.size());
        Set<Integer> keySet = viewMap.keySet();
        for (Integer key : keySet) {
            viewList.add(viewMap.get(key));
        }

        NonSwipeableViewPager viewPager = initViewPager(viewList);

        LinearLayout layout = initBottomButtonListener(viewPager);

        // The page listener is added after setCurrentItem in initViewPager, so it has not marked
        // the starting page's button; this marks it by hand.
        layout.getChildAt(viewPager.getCurrentItem()).setSelected(true);

        // Asks for storage, camera, audio, phone state and location in one request, tagged with
        // REQUEST_CODE_CHECK_PERMISSIONS.
        requestPermissions(new String[]{
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS
                },
                REQUEST_CODE_CHECK_PERMISSIONS);

        TIMEventListener.init(this);
    }

    /**
     * 当前页已经显示出来，执行IM登录，并处理离线消息
     */
    @Override
    protected void onResume() {
        super.onResume();

        // 执行IM登录
        imLoad();

        // 处理离线消息
        CallModel callModel = OfflineMessageDispatcher.parseOfflineCallModel(getIntent());
        // Only an intent that carries an offline call yields a model. The first invited user id
        // becomes the call's user and the sender becomes its display name before the incoming-call
        // screen opens.
        if (callModel != null) {
            UserModel userModel = new UserModel();
            userModel.userId = callModel.invitedList.get(0);
            userModel.userName = callModel.sender;
            TRTCVideoCallActivity.startBeingCall(this, userModel, null);
        }
    }

    /**
     * Guards against starting a second login while one is in flight. The flag is set only when a
     * login starts and cleared by its callbacks, so a resume after an early return tries again.
     */
    private void imLoad() {
        if (imLoading) {
            return;
        }
        LoggedInUser user = CachedUserRepository.getInstance().getLoggedInUser();
        if (user == null) {
            return;
        }
        String imUserId = user.getId();
        if (imUserId == null) {
            return;
        }

        // Being already logged in means there is nothing to do; imLoading stays false, so this
        // check runs again on each resume.
        if (V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED) {
            Log.d("IM", "IM已经登录，跳过IM登录");
            return;
        }

        // 执行IM登录
        imLoading = true;
        // The flag goes up before the call, so a resume during the login returns at the first
        // check. Each of the three callbacks lowers it, whichever one fires.
        IMManager.getInstance().login(this, imUserId, new IMCallback<Void>() {
            @Override
            public void onSuccess(Void data) {
                Log.d("IM", "IM登录成功");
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


    private NonSwipeableViewPager initViewPager(List<Fragment> viewList) {
        NonSwipeableViewPager viewPager = findViewById(R.id.mainFrame);

        MainPagerAdapter adapter = new MainPagerAdapter(viewList, getSupportFragmentManager());
        viewPager.setAdapter(adapter);

        // 设置默认页
        viewPager.setCurrentItem(DEFAULT_VIEW_INDEX);

        // Keeps the bottom row in step with the page: every child is deselected and then child
        // position is selected, so one button shows as selected after each change.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                LinearLayout linearLayout = findViewById(R.id.bottom_button_layout);

                for (int i = 0; i < linearLayout.getChildCount(); i++) {
                    View childView = linearLayout.getChildAt(i);
                    childView.setSelected(false);
                }

                linearLayout.getChildAt(position).setSelected(true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        return viewPager;
    }

    private LinearLayout initBottomButtonListener(ViewPager viewPager) {
        LinearLayout linearLayout = findViewById(R.id.bottom_button_layout);

        // Each child captures its own index in the lambda, so tapping child i shows page i without
        // a scroll animation (second argument false).
        for (int i = 0; i < linearLayout.getChildCount(); i++) {
            View childView = linearLayout.getChildAt(i);
            int index = i;
            childView.setOnClickListener(view -> {
                // The store button never changes the page. With no logged-in user it sends the
                // user to login; otherwise it opens STORE_URL with the user id appended in
                // WebViewActivity, passing url and title extras.
                if (childView.getId() == R.id.tv_store) {
                    if (CachedUserRepository.getInstance().getLoggedInUser() == null) {
                        CachedUserRepository.getInstance().gotoLogin(MainActivity.this);
                        return;
                    }
                    String storeUrl = H5UrlConstants.STORE_URL + CachedUserRepository.getInstance().getLoggedInUser().getId();
                    Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
                    intent.putExtra("url", storeUrl);
                    intent.putExtra("title", getString(R.string.store));
                    startActivity(intent);
                    return;
                }
                viewPager.setCurrentItem(index, false);
            });
        }
        return linearLayout;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    private long backPressedTime = 0;
    private int backPressedTimes = 0;

    @Override
    public void onBackPressed() {
        // Any web tab whose WebView has history takes the press first, checked in the order home,
        // funny, store, convenience, whichever page is showing. Only when none of them can go back
        // does the exit logic run.
        if (homeFragment.webView != null && homeFragment.webView.canGoBack()) {
            homeFragment.webView.goBack();
            return;
        }

        if (funnyFragment.webView != null && funnyFragment.webView.canGoBack()) {
            funnyFragment.webView.goBack();
            return;
        }

        if (storeFragment.webView != null && storeFragment.webView.canGoBack()) {
            storeFragment.webView.goBack();
            return;
        }

        if (convenienceFragment.webView != null && convenienceFragment.webView.canGoBack()) {
            convenienceFragment.webView.goBack();
            return;
        }

        // Exit needs two presses within 2000 ms. A first press at t=10000 finds a large gap from
        // backPressedTime (0 at start), resets the count to 0 and prompts. A press at t=11500 has
        // a gap of 1500, raises the count to 1 and finishes. A gap of 2500 would reset the count
        // and prompt again.
        long nowTime = System.currentTimeMillis();
        if (nowTime - backPressedTime < 2000) {
            backPressedTimes++;
        } else {
            backPressedTimes = 0;
        }
        backPressedTime = nowTime;
        if (backPressedTimes < 1) {
            prompt("再次按下返回退出元知好医", Toast.LENGTH_SHORT);
        } else {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled or empty results are ignored for every request code.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }

        if (requestCode == REQUEST_CODE_SCAN) {
            // 从 data 中获取扫码结果
            Parcelable parcelable = data.getParcelableExtra("SCAN_RESULT");
            if (parcelable instanceof HmsScan) {
                // 取出解码结果
                HmsScan obj = (HmsScan) parcelable;
                if (!TextUtils.isEmpty(obj.getOriginalValue())) {

                    String result = obj.getOriginalValue();
                    // Only text whose part before the first colon is meta-patient, e.g.
                    // meta-patient:abc, is opened, as a VIEW intent on the whole string. Any other
                    // text shows the unsupported message, and empty values are skipped above with
                    // no message.
                    if (TextUtils.split(result, ":")[0].equals("meta-patient")) {
                        // 打开 meta-patient 链接
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(result)));
                    } else {
                        Toast.makeText(this, "不支持的二维码", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }
}
