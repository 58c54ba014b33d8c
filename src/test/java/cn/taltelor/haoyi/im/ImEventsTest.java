/*
 * Drives the app under Robolectric against a local BackendServer to check how it reacts to IM and
 * push events. setUp points the app at the server through the haoyi.server system property, opens
 * the home screen, logs in by password and empties the queue of started activities, so each test
 * sees only the screens its own events start. The tests fire events through the IM manager (kick,
 * sig expiry, call invitations, logout) or as broadcasts, then read the outcome from the latest
 * dialog, the started-activity queue and the server's request log. tearDown lets pending
 * main-looper work run before it clears the property and stops the server.
 */
package cn.taltelor.haoyi.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.liteav.AVCallManager;
import com.tencent.liteav.login.UserModel;
import com.tencent.liteav.trtcvideocalldemo.ui.TRTCVideoCallActivity;
import com.yz.pushlib.PushMessageReceiver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import backend.BackendServer;
import cn.jpush.android.service.JPushMessageReceiver;
import cn.taltelor.haoyi.MainLooperWait;
import cn.taltelor.haoyi.activity.data.CachedUserRepository;
import cn.taltelor.haoyi.activity.session.SessionActivity;
import cn.taltelor.haoyi.activity.ui.message.MessageCenterActivity;
import cn.taltelor.haoyi.newnative.home.HomeActivity;
import cn.taltelor.haoyi.newnative.home.LauncherActivity;
import cn.taltelor.haoyi.newnative.home.UserLoginActivity;

/**
 * IM events and push: forced offline and expired sig, an incoming call, an offline call
 * in the launch intent, the push token and notification clicks.
 */
@RunWith(RobolectricTestRunner.class)
public class ImEventsTest {

    private static final String MOBILE = "13800138000";

    /**
     * The same singleton the app uses, so events fired on it reach the app's own listeners.
     */
    private final V2TIMManager im = V2TIMManager.getInstance();
    private final Application app = RuntimeEnvironment.getApplication();
    private BackendServer server;
    private ActivityController<HomeActivity> home;

    @Before
    public void setUp() {
        // Reset before the home screen and the login touch it, so the state the tests check comes
        // from this test alone.
        im.reset();
        server = BackendServer.start();
        // Set before the home screen is built, so its requests go to the local server; tearDown
        // clears it again.
        System.setProperty("haoyi.server", server.baseUrl());
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        MainLooperWait.loginByPassword(server, MOBILE, "secret123");
        // Back on the home screen after the login screen closes.
        home.pause().resume();
        // idle(0) runs the main-looper tasks already due without moving the clock; drain then
        // discards every screen started so far, the login screen included, so next() in a test
        // returns only what that test's events start.
        idle(0);
        drain();
    }

    @After
    public void tearDown() {
        // Advancing a second lets delayed main-looper work from the test finish before the server
        // it may still call is stopped.
        idle(1000);
        System.clearProperty("haoyi.server");
        server.stop();
    }

    /** Kicked offline on the home screen, the sig expired on another: logged out, to the login screen. */
    @Test
    public void forcedOfflineAndExpiredSigLogOutToLogin() {
        // The IM sign-in comes after the login answers, so it is polled for; on failure the
        // supplier gives the server's request log as the message.
        MainLooperWait.waitFor(IMManager.getInstance()::isSignIn, 5000, 50, () -> "" + server.requests());
        // The app answers the kick with a dialog, which confirm checks and accepts.
        im.kickOffline();
        confirm("您已被踢下线，请重新登录");
        assertFalse(IMManager.getInstance().isSignIn());
        assertNull(CachedUserRepository.getInstance().getLoggedInUser());
        // Accepting logs out of IM, clears the cached user and starts the login screen, while the
        // home screen stays alive beneath it.
        assertEquals(UserLoginActivity.class.getName(), next());
        assertFalse(home.get().isFinishing());

        // Second round: log in again and put another screen on top, so the expiry is seen from a
        // screen other than home.
        MainLooperWait.loginByPassword(server, MOBILE, "secret123");
        MessageCenterActivity centre = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
        // Drops the screens the login started, so the next() after the expiry sees only the login
        // screen.
        drain();
        im.expireUserSig();
        confirm("您的用户凭证已经过期，请重新登录");
        assertEquals(UserLoginActivity.class.getName(), next());
        // Unlike the home screen in the first round, the message centre is finished, and the IM
        // status ends as logged out.
        assertTrue(centre.isFinishing());
        assertEquals(V2TIMManager.V2TIM_STATUS_LOGOUT, im.getLoginStatus());
    }

    /** A video call from a doctor opens the call screen with the doctor; an audio call opens nothing. */
    @Test
    public void incomingVideoCallLooksUpTheDoctor() {
        String me = CachedUserRepository.getInstance().getLoggedInUser().getId();
        // Two invitations from the same sender that differ only in the last argument; the
        // assertions after the wait show that only one of them opens the call screen.
        assertTrue(AVCallManager.getInstance().invite("doc-1", List.of(me), false, 1));
        assertTrue(AVCallManager.getInstance().invite("doc-1", List.of(me), false, 2));
        // A one-element array lets the lambda below keep the intent it finds.
        Intent[] call = new Intent[1];
        // Both invitations make the app look the caller up, seen as two requests ending in
        // /by/userId; only then is the call screen's intent taken off the queue, the assignment
        // inside the condition keeping it.
        MainLooperWait.waitFor(() -> server.requests().stream().filter(r -> r.endsWith("/by/userId")).count() == 2
                && (call[0] = shadowOf(app).getNextStartedActivity()) != null, 5000, 50, () -> "");
        // Half a second more lets any late start show up; none may, so exactly one call screen was
        // opened.
        idle(500);
        assertNull(next());
        assertEquals(TRTCVideoCallActivity.class.getName(), call[0].getComponent().getClassName());
        // The caller arrives as a serializable extra: its name comes from the server lookup, its
        // id from the invitation.
        UserModel doctor = (UserModel) call[0].getSerializableExtra(TRTCVideoCallActivity.PARAM_BEINGCALL_USER);
        assertEquals("王明", doctor.userName);
        assertEquals("doc-1", doctor.userId);
    }

    /** A call invitation in the launch intent rings from the home screen, unless it is too old. */
    @Test
    public void offlineCallInTheLaunchIntentRingsFromHome() {
        // Send times are Unix seconds, the unit launchWithCall writes into sendTime.
        long now = System.currentTimeMillis() / 1000;
        UserModel caller = (UserModel) launchWithCall(now).getSerializableExtra(TRTCVideoCallActivity.PARAM_BEINGCALL_USER);
        assertEquals("王明", caller.userName);
        assertEquals("u-9", caller.userId);
        // A call sent 60 s earlier counts as too old, so no call screen starts.
        assertNull(launchWithCall(now - 60));
    }

    /** A vendor token goes to the IM's offline push; a notification click opens the chat or the launcher. */
    @Test
    public void pushTokenAndNotificationClicks() {
        // The app must have created a notification channel whose id is its package name.
        assertNotNull(app.getSystemService(NotificationManager.class).getNotificationChannel(app.getPackageName()));
        // Phones without a vendor channel leave the token unset.
        broadcast(PushMessageReceiver.ACTION_REGISTRATION, PushMessageReceiver.EXTRA_REGISTRATION_ID, "jp-1");
        assertNull(im.getOfflinePushToken());
        // With a manufacturer that has a vendor channel, the next registration id becomes the IM's
        // offline-push token, together with a fixed business id.
        ShadowBuild.setManufacturer("Xiaomi");
        broadcast(PushMessageReceiver.ACTION_REGISTRATION, PushMessageReceiver.EXTRA_REGISTRATION_ID, "mi-1");
        assertEquals("mi-1", im.getOfflinePushToken());
        assertEquals(20531, im.getOfflinePushBusinessID());

        // The broadcast's extra is JSON whose ext field is itself a JSON string, hence the double
        // escaping; the entity carries the sender and an action.
        String chat = "{\"ext\":\"{\\\"entity\\\":{\\\"sender\\\":\\\"doc-1\\\",\\\"action\\\":1}}\"}";
        broadcast(PushMessageReceiver.ACTION_NOTIFICATION_OPENED, PushMessageReceiver.EXTRA_EXTRA, chat);
        // While signed in, a click on the notification opens the chat with the sender as the
        // doctor id.
        Intent session = shadowOf(app).getNextStartedActivity();
        assertEquals(SessionActivity.class.getName(), session.getComponent().getClassName());
        assertEquals("doc-1", session.getStringExtra(SessionActivity.EXTRA_DOCTOR_ID));
        // After the IM logout the same click opens the launcher instead.
        im.logout(null);
        broadcast(PushMessageReceiver.ACTION_NOTIFICATION_OPENED, PushMessageReceiver.EXTRA_EXTRA, chat);
        assertEquals(LauncherActivity.class.getName(), next());

        // JPush's own receiver and service are declared.
        broadcast("cn.jpush.android.intent.RECEIVE_MESSAGE", "k", "v");
        // The broadcast must have reached JPush's declared receiver, whose recorded intents
        // include one with this action.
        assertTrue(JPushMessageReceiver.getReceivedIntents().stream()
                .anyMatch(i -> "cn.jpush.android.intent.RECEIVE_MESSAGE".equals(i.getAction())));
        // The service must resolve by its action inside the app's own package, which shows it is
        // declared.
        assertNotNull(app.getPackageManager().resolveService(
                new Intent("cn.jiguang.user.service.action").setPackage(app.getPackageName()), 0));
    }

    // ---- helpers ----

    /** Home opened by a push whose ext holds a call sent at sendTime; the call screen's intent, or null. */
    private Intent launchWithCall(long sendTime) {
        // Escaped one level deeper than the ext JSON, because it sits as a string inside the
        // entity's content field.
        String content = "{\\\"invitedList\\\":[\\\"u-9\\\"],\\\"sender\\\":\\\"王明\\\"}";
        Intent launch = new Intent(app, HomeActivity.class).putExtra("ext",
                "{\"entity\":{\"sender\":\"doc-1\",\"action\":2,\"sendTime\":" + sendTime + ",\"content\":\"" + content + "\"}}");
        // Empties the queue so the loop below sees only what this launch starts.
        drain();
        // A second home screen, built with the push ext in its launch intent.
        Robolectric.buildActivity(HomeActivity.class, launch).setup();
        idle(0);
        // Takes started intents off the queue one by one, skipping other screens, until the call
        // screen's; returns null once the queue is empty.
        for (Intent started; (started = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (started.getComponent() != null && started.getComponent().getClassName().equals(TRTCVideoCallActivity.class.getName())) {
                return started;
            }
        }
        return null;
    }

    /** The class of the next screen started, or null. */
    private String next() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        // An intent without a component gives an empty string rather than null, so drain keeps
        // going past implicit intents instead of stopping on them.
        return intent == null ? null : intent.getComponent() == null ? "" : intent.getComponent().getClassName();
    }

    private void drain() {
        while (next() != null) {
            // Only what comes next counts.
        }
    }

    private void confirm(String message) {
        // Reads the latest dialog's message, asserts it and presses the positive button; idle(0)
        // then runs the work the button posted.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(message, ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
    }

    private void broadcast(String action, String key, String value) {
        app.sendBroadcast(new Intent(action).putExtra(key, value));
        idle(0);
    }

    private static void idle(long millis) {
        // Moves the paused main looper's clock on by millis and runs whatever falls due; 0 runs
        // only what is due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
