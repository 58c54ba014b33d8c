/*
 * Acts as the entry screen that gates the app on a one-time policy agreement. Each time it
 * resumes, checkPolicy reads a Boolean flag from the package-named private SharedPreferences. If
 * the flag is unset, a dialog built from PolicyFragment's view is shown: accepting sets up
 * analytics, stores the flag and opens MainActivity, while declining closes the screen. After that
 * check, onResume registers the activities allowed to show upgrade prompts and initializes the
 * upgrade, push and message-database components. Once MainActivity has been started, either
 * stopping or losing the top-resumed position finishes this screen.
 */
package cn.taltelor.haoyi.activity.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import cn.jpush.android.api.JPushInterface;
import cn.taltelor.haoyi.R;
import cn.taltelor.haoyi.activity.MainActivity;
import cn.taltelor.haoyi.activity.data.SQLiteHelper;
import cn.taltelor.haoyi.activity.ui.policy.PolicyFragment;
import cn.taltelor.haoyi.activity.ui.settings.SettingsActivity;

import com.tencent.bugly.beta.Beta;
import com.tencent.qcloud.tim.uikit.utils.SharedPreferenceUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

public class LauncherActivity extends AppCompatActivity
{
    private static final String AGREEMENT_KEY = "agreement_is_accepted";
    private boolean isMainStarted = false;
    private SharedPreferences sharedPreferences;
    /**
     * Kept only so showDialog can pass it into PolicyFragment's onCreateView.
     */
    private Bundle savedInstanceState;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.savedInstanceState = savedInstanceState;
        setContentView(R.layout.activity_launcher);
        // Private preferences file named after the package; it holds the agreement flag that
        // checkPolicy reads and the dialog's accept button writes.
        sharedPreferences = getSharedPreferences(getPackageName(), MODE_PRIVATE);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Runs before the SDK setup below, and starting MainActivity from here does not stop the
        // rest of this method from executing.
        checkPolicy();
        // 设置运行时的Activity
        Beta.canShowUpgradeActs.add(LauncherActivity.class);
        Beta.canShowUpgradeActs.add(MainActivity.class);
        Beta.canShowUpgradeActs.add(SettingsActivity.class);
        // 初始化bugly sdk
        Beta.init(this, false);

        // 初始化FM(JPush)
        JPushInterface.init(this);
        JPushInterface.setDebugMode(false);

        // 初始化消息数据库
        SQLiteHelper.init(this);
    }

    private void checkPolicy()
    {
        // A missing key yields FALSE, so a first launch always reaches showDialog.
        boolean isAgreementAccepted = (Boolean) SharedPreferenceUtils.getData(sharedPreferences, AGREEMENT_KEY, Boolean.FALSE);

        if(!isAgreementAccepted)
        {
            showDialog();
        }
        else
        {
            setupUMSDK();
            startMain();
        }
    }

    private void showDialog()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(R.mipmap.ic_launcher);
        // Calls the fragment's onCreateView directly with a null container to borrow its layout as
        // the dialog body; no fragment transaction attaches the fragment itself.
        builder.setView(PolicyFragment.newInstance().onCreateView(getLayoutInflater(), null, savedInstanceState));
        builder.setPositiveButton("同意", (dialog, which) ->
        {
            setupUMSDK();
            // Stored only on acceptance; declining leaves the key absent, so the dialog appears
            // again on the next launch.
            SharedPreferenceUtils.putData(sharedPreferences, AGREEMENT_KEY, true);
            startMain();
        });
        builder.setNegativeButton("暂不使用", (dialog, which) ->
        {
            finish();
        });
        builder.show();
    }

    private void startMain()
    {
        startActivity(new Intent(this, MainActivity.class));
        // Lets onTopResumedActivityChanged or onStop finish this screen once MainActivity covers it, so Back
        // does not return here.
        isMainStarted = true;
    }

    private void setupUMSDK()
    {
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "production", UMConfigure.DEVICE_TYPE_PHONE, null);// 正式的
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onStop()
    {
        super.onStop();
        if(isMainStarted)
        {
            finish();
        }
    }

    @Override
    public void onTopResumedActivityChanged(boolean isTopResumed)
    {
        super.onTopResumedActivityChanged(isTopResumed);
        if(!isTopResumed && isMainStarted)
        {
            finish();
        }
    }
}
