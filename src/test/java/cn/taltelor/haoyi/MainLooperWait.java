package cn.taltelor.haoyi;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import backend.BackendServer;
import cn.taltelor.baselibrary.utils.AntiShakeUtil;
import cn.taltelor.haoyi.newnative.home.HomeActivity;
import cn.taltelor.haoyi.newnative.home.UserLoginActivity;

/**
 * What the screen tests share: waiting on the main looper for network callbacks, reading texts,
 * logging in and opening the home screen.
 */
public final class MainLooperWait {

    private MainLooperWait() {
    }

    /**
     * Runs the main looper while OkGo's callbacks arrive, until the condition holds or timeoutMillis
     * pass. Each step runs what is due now (stepMillis 0) or advances the looper clock by stepMillis.
     */
    public static void waitFor(BooleanSupplier condition, long timeoutMillis, long stepMillis, Supplier<String> state) {
        // The deadline uses the wall clock, because OkGo's responses arrive on other threads in
        // real time, not by the looper's clock.
        long end = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            if (stepMillis == 0) {
                // With stepMillis 0, only tasks already due run; otherwise delayed tasks within
                // the step run too.
                shadowOf(Looper.getMainLooper()).idle();
            } else {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(stepMillis));
            }
            if (condition.getAsBoolean()) {
                return;
            }
            // After the final idle the condition gets one last check before the wait fails;
            // state() adds context to the message.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out" + state.get());
            }
            try {
                // Gives the network threads real time to deliver before the next idle.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Password login on the app's login screen, as UserLoginTest does it, for a user the server
     * knows; waits up to 5 s for the screen to close.
     */
    public static void loginByPassword(BackendServer server, String mobile, String password) {
        // The login button goes through AntiShakeUtil, so an earlier test's tap must not swallow
        // this one.
        forgetTaps();
        server.addUser(mobile, password);
        UserLoginActivity activity = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.username)).setText(mobile);
        activity.findViewById(R.id.cb_LinearLayout).performClick();
        // The password field is filled only after switching, in the screen's own order.
        activity.findViewById(R.id.switchLoginMethod).performClick();
        ((EditText) activity.findViewById(R.id.password)).setText(password);
        activity.findViewById(R.id.login).performClick();
        waitFor(activity::isFinishing, 5000, 50, () -> "; requests so far: " + server.requests());
    }

    /** The home screen as the launcher opens it, with whatever its start opened taken away. */
    public static HomeActivity openHome() {
        forgetTaps();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Each call removes one started intent; emptying the queue means a later next() sees only
        // what the test itself started.
        while (shadowOf(home).getNextStartedActivity() != null) {
            // Whatever the start opened is not part of the job.
        }
        return home;
    }

    /**
     * As in a new app process, AntiShakeUtil has seen no tap: its state is static and outlives a
     * test here, while the looper clock starts again in each test.
     */
    public static void forgetTaps() {
        // Set by name through reflection: renaming the field in AntiShakeUtil breaks this at run
        // time, not at compile time.
        ReflectionHelpers.setStaticField(AntiShakeUtil.class, "hasLastClick", false);
    }

    /** The texts of every text view under view. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    /**
     * Depth first, parent before children, so the list follows the screen's order.
     */
    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
