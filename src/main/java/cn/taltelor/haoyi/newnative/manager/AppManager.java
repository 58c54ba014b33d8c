/*
 * Keeps a process-wide stack of open activities behind a lazily built singleton, so screens can be
 * closed singly, by class, back to a given class, or all at once. Each stack method is
 * synchronized on the one instance, and finish runs only on activities not already finishing.
 * isAvilible stands apart, asking the package manager whether a package is installed.
 */
package cn.taltelor.haoyi.newnative.manager;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * Activity 栈管理：BaseActivity / MyBaseActivity 在 setContentView 之前入栈，onDestroy 时出栈。
 */
public class AppManager {

    /**
     * volatile lets the double-checked lock in getAppManager publish a fully built instance to
     * other threads.
     */
    private static volatile AppManager instance;
    private final Stack<Activity> activityStack = new Stack<>();

    private AppManager() {
    }

    /**
     * 单一实例
     */
    public static AppManager getAppManager() {
        if (instance == null) {
            synchronized (AppManager.class) {
                if (instance == null) {
                    instance = new AppManager();
                }
            }
        }
        return instance;
    }

    /**
     * 添加 Activity 到栈顶；已在栈中的不会重复添加
     */
    public synchronized void addActivity(Activity activity) {
        if (activity != null && !activityStack.contains(activity)) {
            activityStack.add(activity);
        }
    }

    /**
     * 移出栈并结束指定的 Activity（在其 onDestroy 中调用时只出栈）
     */
    public synchronized void finishActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        // Removal comes first, so a call from the activity's own onDestroy only pops it; the
        // isFinishing and isDestroyed check keeps finish from running a second time.
        activityStack.remove(activity);
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            activity.finish();
        }
    }

    /**
     * 结束指定类名的所有 Activity
     */
    public synchronized void finishActivity(Class<?> cls) {
        // Loops over a copy because finishActivity removes entries, which would break iteration of
        // the live stack.
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (activity.getClass().equals(cls)) {
                finishActivity(activity);
            }
        }
    }

    /**
     * 回到栈中最上面的一个 cls 实例：结束它上面的所有 Activity。栈中没有 cls 时什么也不做。
     */
    public synchronized void returnToActivity(Class<?> cls) {
        int target = -1;
        // Searches from the top so the topmost match is kept; e.g. stack [Main, A, Main, B] with
        // cls Main gives target 2, and only B is finished.
        for (int i = activityStack.size() - 1; i >= 0; i--) {
            if (activityStack.get(i).getClass().equals(cls)) {
                target = i;
                break;
            }
        }
        if (target < 0) {
            return;
        }
        while (activityStack.size() > target + 1) {
            finishActivity(activityStack.lastElement());
        }
    }

    /**
     * 当前 Activity 下面的那一个（栈中倒数第二个），没有时为 null
     */
    public synchronized Activity preActivity() {
        int size = activityStack.size();
        if (size < 2) {
            return null;
        }
        return activityStack.get(size - 2);
    }

    /**
     * 退出应用：结束栈中所有 Activity
     */
    public synchronized void AppExit(Context context) {
        // The stack is copied and cleared first, so the onDestroy removals that follow find
        // nothing; finishing then runs from the top down.
        List<Activity> activities = new ArrayList<>(activityStack);
        activityStack.clear();
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * 手机上是否安装了包名为 packageName 的应用
     */
    public boolean isAvilible(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
