/*
 * Base for the app's screens that fixes the order of setup in onCreate: window flags and the
 * no-title feature come first, then content from either a view binding or getLayoutId, then the
 * back button and status-bar flags, and last the subclass's init. Each instance is also registered
 * with AppManager, set as current in TIMEventListener on every resume, and unregistered from the
 * default EventBus on destroy.
 */
package cn.taltelor.haoyi.activity;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import cn.taltelor.haoyi.R;
import cn.taltelor.haoyi.im.TIMEventListener;
import cn.taltelor.haoyi.newnative.base.MyBaseActivity;
import cn.taltelor.haoyi.newnative.base.ViewBindingCreator;
import cn.taltelor.haoyi.newnative.manager.AppManager;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Method;

/**
 * Activity公共代码
 *
 */
public abstract class BaseActivity<VB extends ViewBinding> extends AppCompatActivity {

    /**
     * Holds the binding only when useViewBinding returns true; otherwise it stays null and views
     * come from findViewById.
     */
    public VB vBinding;

    private View rootView;

    protected void prompt(final String msg) {
        prompt(msg, Toast.LENGTH_LONG);
    }

    /**
     * Posts through runOnUiThread so this can be called from background threads such as network
     * callbacks.
     */
    protected void prompt(final String msg, int length) {
        runOnUiThread(() -> Toast.makeText(BaseActivity.this, msg, length).show());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fullScreen(this);
        // Must run before setContentView, because it calls requestWindowFeature, which Android
        // rejects once content has been added.
        doBeforeSetcontentView();
        if (useViewBinding()){
            vBinding = (VB) ViewBindingCreator.createViewBinding(getClass(), getLayoutInflater(), 0);
            rootView = vBinding == null ? null : vBinding.getRoot();
            setContentView(rootView);
        } else {
            setContentView(getLayoutId());
        }
        // Runs after setContentView so that the back view can be found in the inflated layout.
        setBack();
        // setSystemUiVisibility replaces the whole flag set, so the stable-layout flag set in
        // fullScreen is not kept.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        init();
    }

    /**
     * 设置返回按钮
     */
    public void setBack() {
        ImageView back = findViewById(R.id.fallback);
        // Only a back view that is visible at this moment gets the listener; one shown later does
        // nothing when tapped. Clicking it returns RESULT_OK to the caller and closes the screen.
        if (back != null && back.getVisibility() == View.VISIBLE) {
            back.setOnClickListener(view -> {
                setResult(RESULT_OK);
                finish();
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        TIMEventListener.setCurrentActivity(this);
    }

    /**
     * 替换为自定义的layout
     */
    public abstract int getLayoutId();

    public boolean checkDeviceHasNavigationBar() {
        boolean hasNavigationBar = false;
        Resources rs = getResources();
        int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id > 0) {
            hasNavigationBar = rs.getBoolean(id);
        }
        try {
            Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            // Read by reflection through the hidden SystemProperties class; a value of "0" forces
            // true, any other value keeps the config result, and any failure is swallowed so the
            // config result stands.
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            if ("0".equals(navBarOverride)) {
                hasNavigationBar = true;
            }
        } catch (Exception e) {
        }
        return hasNavigationBar;
    }

    //全屏显示
    private void fullScreen(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // From Lollipop the translucent flag is cleared again unless
            // MyBaseActivity.isEMUI3_1() is true, and the window instead draws a transparent
            // status bar with content laid out beneath it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (!MyBaseActivity.isEMUI3_1()) {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                }
                window.getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            }
        }
    }

    /**
     * 重写此函数，给控件赋值或设置监听，用于替代onCreate中的操作
     */
    public abstract void init();

    /**
     * 设置内容视图前的准备，会去掉当前页面顶部的标题栏
     */
    public void doBeforeSetcontentView() {
        // 把actvity放到application栈中管理
        AppManager.getAppManager().addActivity(this);
        // 无标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 设置竖屏显示
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public <T extends View> T findView(String name, String className) {
        Resources res = getResources();
        return findViewById(res.getIdentifier(name, className, getPackageName()));
    }

    /**
     * A String argument selects this overload over Activity.setTitle(CharSequence), so it fills
     * the layout's title view rather than the window title; if no title view is found by id or by
     * name, nothing happens.
     */
    public void setTitle(String title) {
        TextView titleView = findViewById(R.id.titleView);
        if (titleView == null) {
            titleView = findView("titleView", "TextView");
        }
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    public void set() {
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    /**
     * 是否启用viewBinding
     * 需要的重写并返回true
     */
    public boolean useViewBinding() {
        return false;
    }

    @Override
    protected void onDestroy() {
        // Activities that registered with the default EventBus are unregistered before teardown;
        // the check lets those that never registered skip it.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
