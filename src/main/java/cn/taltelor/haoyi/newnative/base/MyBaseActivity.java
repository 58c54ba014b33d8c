/*
 * Base activity for screens that pair a layout with a presenter. onCreate fixes the order of
 * setup: first the window, then the content view from either a ViewBinding built by reflection or
 * getLayoutId, then the back button and status bar. After that come attachPresenterView, initView
 * and initData, and their exceptions are reported to Bugly instead of crashing the app. onResume
 * tells TIMEventListener which activity is in front. onDestroy undoes the registrations: EventBus,
 * OkGo requests tagged with this activity, AppManager's list and the presenter's view reference.
 */
package cn.taltelor.haoyi.newnative.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import cn.taltelor.haoyi.R;
import cn.taltelor.haoyi.im.TIMEventListener;
import cn.taltelor.haoyi.newnative.manager.AppManager;

import com.lzy.okgo.OkGo;
import com.tencent.bugly.crashreport.CrashReport;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Method;

public abstract class MyBaseActivity<VB extends ViewBinding, T extends BasePresenter> extends AppCompatActivity {

    /**
     * Subclasses assign it in attachPresenterView, and onDestroy detaches and clears it.
     */
    public T mPresenter;
    public Context mContext;

    /**
     * Set only when useViewBinding returns true; otherwise it stays null.
     */
    public VB vBinding; // view binding类
    private View rootView; // view binding root view

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // fullScreen and doBeforeSetcontentView must come before setContentView, because window
        // features can't be requested once content has been added.
        fullScreen(); // 全屏显示
        doBeforeSetcontentView(); // 无标题
        if (useViewBinding()) {
            // 使用view binding
            vBinding = ViewBindingCreator.createViewBinding(this.getClass(), getLayoutInflater(), 0);
            rootView = vBinding == null ? null : vBinding.getRoot();
            setContentView(rootView);
        } else {
            // 传统
            setContentView(getLayoutId());
        }
        // Runs after the layout is set, because it looks up R.id.fallback in that layout.
        setBack();
        // Replaces the system UI flags set in fullScreen, so LAYOUT_STABLE is dropped and only
        // LAYOUT_FULLSCREEN plus LIGHT_STATUS_BAR remain.
        setStatuBarLight(true);
        // Assigned before the try block so that initView and initData can already use it.
        mContext = this;

        // A failure here leaves the activity open but only partly set up; the exception is printed
        // and posted to Bugly.
        try {
            attachPresenterView();
            initView(savedInstanceState);
            initData();
        } catch (Exception e) {
            e.printStackTrace();
            // 捕获初始化的异常处理
            CrashReport.postCatchedException(e);
        }
    }


    /**
     * 是否使用viewbinding
     *
     * @return
     */
    public boolean useViewBinding() {
        return false;
    }

    /**
     * 获取界面根布局
     *
     * @return
     */
    public View getRootView() {
        return getWindow().getDecorView().findViewById(android.R.id.content);
    }

    /**
     * 设置back并绑定返回键事件
     */
    public void setBack() {
        // A layout without a fallback view gets no click handler, and nothing else changes.
        ImageView fallback = findViewById(R.id.fallback);
        if (fallback != null) {
            fallback.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    /**
     * setContentview之前调用的方法
     */
    public void doBeforeSetcontentView() {
        // 设置布局内容之前回调
        AppManager.getAppManager().addActivity(this);
        // 无标题
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        // 竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

    }

    /***
     * 在子类实现的主要任务是加载布局文件
     */
    public abstract int getLayoutId();

    /**
     * 设置标题内容
     *
     * @param title
     */
    public void setTitle(String title) {
        // 设置标题
        TextView titleText = (TextView) findViewById(R.id.titleView);
        if (titleText != null) {
            titleText.setText(title);
        }
    }

    public void setRightText(String title) {
        TextView titleText = (TextView) findViewById(R.id.tv_nav_right);
        if (titleText != null) {
            titleText.setText(title);
        }
    }

    public void setRightText(String title, boolean visible) {
        TextView titleText = (TextView) findViewById(R.id.tv_nav_right);
        if (titleText != null) {
            titleText.setText(title);
            titleText.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 设置状态栏样式
     *
     * @param isLight true : dark text false: while text
     */
    public void setStatuBarLight(boolean isLight) {
        if (isLight == true) {
            getWindow()
                    .getDecorView()
                    .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }

    }

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    public void startActivityForResult(Class<?> cls, int requestCode) {
        startActivityForResult(cls, null, requestCode);
    }

    /**
     * A null bundle adds no extras; otherwise all of its entries are put into the intent.
     */
    public void startActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);

        }
        startActivityForResult(intent, requestCode);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);

        }
        startActivity(intent);
    }


    @Override
    protected void onDestroy() {
        // Unregisters only a subscriber that was registered, so the base class works whether or
        // not a screen uses EventBus.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Cancels pending OkGo requests that were tagged with this activity, so their callbacks
        // don't reach a destroyed screen.
        OkGo.getInstance().cancelTag(this);
        AppManager.getAppManager().finishActivity(this);

        // Detaching before super.onDestroy makes the presenter drop its view reference, so
        // isViewAttached returns false from then on.
        if (mPresenter != null) {
            mPresenter.detachView();
            mPresenter = null;
        }
        super.onDestroy();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Keeps TIMEventListener's offline dialog on the activity the user currently sees; it does
        // nothing before TIMEventListener.init.
        TIMEventListener.setCurrentActivity(this);
    }

    /***
     * 在此方法中获取presenter以便能够将view和presentr关联起来
     */
    public abstract void attachPresenterView();

    public void initData() {
    }

    public abstract void initView(@Nullable Bundle savedInstanceState);

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {

    }

    public void fullScreen() {
        // KITKAT adds a translucent status bar. From LOLLIPOP on, that flag is cleared again
        // except on EMUI 3.1, and the app draws the bar itself as transparent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                //部分机型的statusbar会有半透明的黑色背景
                if (!isEMUI3_1()) {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                }
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            }
        }
    }

    public static boolean isEMUI3_1() {
        // Only the exact value "EmotionUI_3.1" matches; an empty result from getEmuiVersion gives
        // false.
        if ("EmotionUI_3.1".equals(getEmuiVersion())) {
            return true;
        }
        return false;
    }

    private static String getEmuiVersion() {
        try {
            // SystemProperties is a hidden platform class, so it is reached through reflection.
            // get is static, so the receiver passed to invoke is ignored.
            Class<?> cls = Class.forName("android.os.SystemProperties");
            Method method = cls.getDeclaredMethod("get", String.class);
            String version = (String) method.invoke(cls, "ro.build.version.emui");
            return version;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any reflection failure, such as the class being absent, falls through to an empty
        // string.
        return "";
    }

}
