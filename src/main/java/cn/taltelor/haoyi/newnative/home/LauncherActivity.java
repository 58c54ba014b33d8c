/*
 * Launch screen that gates startup on a stored privacy-agreement flag. The first onResume reads
 * the flag and either shows the policy dialog or goes straight to startMain; accepting the dialog
 * saves the flag and also calls startMain, while declining finishes the activity. startMain sets
 * up crash reporting, upgrade prompts and analytics, then opens HomeActivity after 500 ms.
 * isMainStarted links that delayed start to onTopResumedActivityChanged, which closes this screen
 * on API 29 and above. The status bar height reported by the layout check view is stored in
 * AppCache.
 */
package cn.taltelor.haoyi.newnative.home;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import cn.taltelor.haoyi.ProjectApp;
import cn.taltelor.haoyi.R;
import cn.taltelor.haoyi.activity.data.SQLiteHelper;
import cn.taltelor.haoyi.activity.ui.policy.PolicyFragment;
import cn.taltelor.haoyi.activity.ui.settings.SettingsActivity;
import cn.taltelor.haoyi.newnative.base.MyBaseActivity;
import cn.taltelor.haoyi.newnative.manager.AppCache;
import cn.taltelor.haoyi.newnative.view.ScreenLayoutCheckView;

import com.tencent.bugly.beta.Beta;
import com.tencent.qcloud.tim.uikit.utils.SharedPreferenceUtils;

/**
 * 应用启动界面
 */
public class LauncherActivity extends MyBaseActivity {
    /**
     * Preference key for the agreement flag; when it is absent, checkPolicy reads it as false and
     * shows the dialog.
     */
    private static final String AGREEMENT_KEY = "agreement_is_accepted";

    /**
     * Kept only so showDialog can pass it to the policy fragment's onCreateView.
     */
    private Bundle savedInstanceState;
    private SharedPreferences sharedPreferences;
    /**
     * Set once HomeActivity has been started; until then onTopResumedActivityChanged does not
     * finish this screen.
     */
    private boolean isMainStarted = false;
    /**
     * Limits the policy check to the first onResume, so coming back to this screen does not show
     * the dialog or start HomeActivity again.
     */
    private boolean isPolicyChecked = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_launcher;
    }

    @Override
    public void initView(Bundle savedInstanceState){}

    @Override
    public void attachPresenterView(){}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.savedInstanceState = savedInstanceState;
        //浅色状态栏，布局延伸到状态栏下方
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR|View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        //已有任务栈被带到前台时不再重复启动
        if((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0){
            // Finishing inside onCreate skips onResume, so the uninitialised sharedPreferences
            // field is never read on this path.
            finish();
            return;
        }

        sharedPreferences = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
        ScreenLayoutCheckView screenLayoutCheckView = findViewById(R.id.screenLayoutCheckView);
        screenLayoutCheckView.setOnScreenLayoutChangeListener(new ScreenLayoutCheckView.OnScreenLayoutChangeListener() {
            @Override
            public void onChange(Rect rect) {
                // The top inset of the reported rect is taken as the status bar height.
                int statusBarHeight = rect.top;
                // 保存状态栏高度到系统缓存
                AppCache.getInstance().setSafeAreaHeight(statusBarHeight);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!isPolicyChecked) {
            isPolicyChecked = true;
            checkPolicy();
        }
        // Runs on every resume, after the one-time policy check.
        SQLiteHelper.init(this);
    }

    private void checkPolicy(){
        boolean isAccepted = (boolean) SharedPreferenceUtils.getData(sharedPreferences, AGREEMENT_KEY, false);
        if (!isAccepted) {
            //隐私政策
            showDialog();
        } else {
            startMain();
        }
    }

    private void showDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(R.mipmap.ic_launcher);
        PolicyFragment policyFragment = PolicyFragment.newInstance();
        // The fragment is used only to build its view with a null container; it is not added
        // through a FragmentManager.
        View policyView = policyFragment.onCreateView(getLayoutInflater(), null, savedInstanceState);
        builder.setView(policyView);
        builder.setPositiveButton("同意", (dialog, which) -> acceptPolicy());
        builder.setNegativeButton("暂不使用", (dialog, which) -> finish());
        builder.show();
    }

    private void acceptPolicy(){
        SharedPreferenceUtils.putData(sharedPreferences, AGREEMENT_KEY, true);
        startMain();
    }

    private void startMain(){
        // Automatic init is switched off so the activities allowed to show upgrade prompts can be
        // registered before the explicit Beta.init call below.
        Beta.autoInit = false;
        ProjectApp.getInstance().initBugCollect();
        Beta.canShowUpgradeActs.add(LauncherActivity.class);
        Beta.canShowUpgradeActs.add(HomeActivity.class);
        Beta.canShowUpgradeActs.add(SettingsActivity.class);
        Beta.init(this, false);

        ProjectApp.getInstance().initMobAnalysis();
        // A Handler created here posts to the main thread; the 500 ms delay keeps the launch
        // screen visible briefly.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent=new Intent(LauncherActivity.this,HomeActivity.class);
                startActivity(intent);
                isMainStarted = true;
                // Below Android Q this screen finishes at once; on Q and later, finishing waits
                // for onTopResumedActivityChanged.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    finish();
                }
            }
        }, 500);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onTopResumedActivityChanged(boolean isTopResumedActivity) {
        super.onTopResumedActivityChanged(isTopResumedActivity);
        // Finishes only after HomeActivity has been started, so losing the top position earlier
        // leaves this screen open.
        if(!isTopResumedActivity && isMainStarted){
            finish();
        }
    }
}
