/*
 * Drives the app's chat screens end to end under Robolectric: each test resets the in-memory IM,
 * starts a local backend whose base URL reaches the app through the "haoyi.server" system
 * property, opens home and logs in. It then feeds IM messages and backend state in, and asserts
 * what the screens show and which activity they start. Robolectric does not launch activities, so
 * next pops each started intent from the application's shadow and open builds that activity by
 * hand. The main looper only moves when idle or waitFor drives it, so the order of receive, idle
 * and assert calls decides what is on screen. row forces a measure and layout so list rows exist
 * before their texts are read.
 */
package cn.taltelor.haoyi.activity.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import backend.HomeEndpoints;
import backend.InquiryEndpoints;
import cn.taltelor.haoyi.MainLooperWait;
import cn.taltelor.haoyi.R;
import cn.taltelor.haoyi.activity.WebViewActivity;
import cn.taltelor.haoyi.activity.ui.message.MessageCenterActivity;
import cn.taltelor.haoyi.activity.ui.message.ServiceMessageActivity;
import cn.taltelor.haoyi.activity.ui.tx_im.TencentMessageCenterActivity;
import cn.taltelor.haoyi.commons.web.WebViewSdk;
import cn.taltelor.haoyi.newnative.diabetes.view.DiabetesTestToolActivity;
import cn.taltelor.haoyi.newnative.home.HomeActivity;
import cn.taltelor.haoyi.newnative.im.view.GroupChatActivity;

/**
 * Doctor chat jobs: the message centre, the consultation chat, the family-doctor group
 * and the older conversation list, against the replacement backend and the in-memory IM.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest {

    private static final String MOBILE = "13800138000";
    /**
     * The IM user id used by the backend calls and the messages; "doc-1" also appears literally in
     * JSON payloads and expected strings, so a change here must follow there.
     */
    private static final String DOCTOR = "doc-1";

    /**
     * One IM manager serves every test; setUp resets it.
     */
    private final V2TIMManager im = V2TIMManager.getInstance();
    private BackendServer server;
    private HomeActivity home;

    @Before
    public void setUp() {
        // Reset comes first so conversations and unread counts from an earlier test cannot show up
        // in the rows asserted here.
        im.reset();
        server = BackendServer.start();
        // Set before home opens, so the app's first requests already reach this server.
        System.setProperty("haoyi.server", server.baseUrl());
        home = MainLooperWait.openHome();
        MainLooperWait.loginByPassword(server, MOBILE, "secret123");
    }

    @After
    public void tearDown() {
        // Runs delayed main-looper work posted during the test while the server is still up.
        idle(1000);
        // Cleared so a later test does not point the app at a stopped server.
        System.clearProperty("haoyi.server");
        server.stop();
    }

    /** The home tab's message entry: conversations with unread counts, each opening its screen. */
    @Test
    public void messageCentreOpensNoticesGroupAndDoctor() {
        // A custom message from a third sender carrying a service notice; json turns the single
        // quotes into double quotes.
        im.receiveC2CCustomMessage("88488848", json("{'content':{'title':'订单已发货','serviceType':'物流通知',"
                + "'url':'https://web.example/h5/order/1','data':[{'desc':'单号','value':'SF100'}]}}"));
        im.receiveGroupMessage("group-1", DOCTOR, V2TIMManager.getMessageManager().createTextMessage("大家好"));
        im.receiveC2CTextMessage(DOCTOR, "您好");
        im.receiveC2CTextMessage(DOCTOR, "哪里不舒服");
        // Advances the clock past delayed work so the IM state is settled before the centre opens.
        idle(1100);
        home.findViewById(R.id.message_View).performClick();
        MessageCenterActivity centre = open(home, MessageCenterActivity.class);
        RecyclerView list = ((ConversationLayout) centre.findViewById(R.id.conversation_layout)).getConversationList();
        // Rows go newest first: the doctor's two texts came last and are both unread, giving "2",
        // while the notice, received first, ends up at position 2.
        assertEquals("[doc-1, 哪里不舒服, 2]", row(list, 0).toString());
        assertEquals("[group-1, 大家好, 1]", row(list, 1).toString());
        // getNextStartedActivity pops a queue, so each click's intent must be checked before the
        // next click.
        list.getChildAt(0).performClick();
        assertEquals(DOCTOR, next(centre, SessionActivity.class).getStringExtra(SessionActivity.EXTRA_DOCTOR_ID));
        list.getChildAt(1).performClick();
        next(centre, GroupChatActivity.class);

        // Only the notices screen is built, because its own list is inspected next.
        list.getChildAt(2).performClick();
        ServiceMessageActivity notices = open(centre, ServiceMessageActivity.class);
        RecyclerView rows = notices.findViewById(R.id.rv_message);
        // A notice row shows title, service type, and each data entry as its desc with "："
        // followed by its value.
        assertTrue(row(rows, 0).containsAll(List.of("订单已发货", "物流通知", "单号：", "SF100")));
        rows.getChildAt(0).performClick();
        // Clicking the notice opens its url in the web view screen.
        assertEquals("https://web.example/h5/order/1", next(notices, WebViewActivity.class).getStringExtra(WebViewActivity.URL_KEY));
    }

    /** From the doctor's page: the consultation's state, sending, and the end when replies run out. */
    @Test
    public void doctorChatFollowsTheConsultationUntilRepliesRunOut() {
        // Books a consultation allowing 2 doctor replies with a deadline; the patient name shows
        // as the session's patient.
        InquiryEndpoints.bookInquiry(server, MOBILE, DOCTOR, "张三", 2, "2026-12-31 18:00");
        // Goes through the doctor's web page and its JavaScript bridge, as the app does.
        SessionActivity chat = openSession("{\"userId\":\"doc-1\"}");
        // Polled because state and doctor name arrive from the backend asynchronously.
        waitFor(() -> state(chat).equals("待接诊") && text(chat, R.id.session_doctor_name).equals("王明"));
        assertEquals("就诊人: 张三", text(chat, R.id.session_patient_name));
        InputLayout input = ((CustomChatLayout) chat.findViewById(R.id.chat_layout)).getInputLayout();
        // No input while the consultation waits for the doctor.
        assertEquals(View.GONE, input.getVisibility());

        // The doctor takes it on; his reply tells the replies left.
        im.receiveC2CCustomMessage(DOCTOR, extendInfo(InquiryEndpoints.doctorReplied(server, MOBILE, DOCTOR)));
        // doctorReplied returns the replies left: 2 booked minus 1 gives 1, which the tip shows as
        // "1次".
        waitFor(() -> state(chat).equals("进行中"));
        assertEquals("截止2026-12-31 18:00或医生回复1次后问诊将结束", text(chat, R.id.tv_tip));
        assertEquals(View.VISIBLE, input.getVisibility());

        // An empty message is not sent; a text and an image (as the picker hands it on) are.
        RecyclerView list = ((CustomChatLayout) chat.findViewById(R.id.chat_layout)).messageLayout;
        // This empty send adds no row: of the three rows asserted below, the text sits at 1 and
        // the image at 2.
        input.getSendButton().performClick();
        input.getInputText().setText("头疼两天了");
        input.getSendButton().performClick();
        ((CustomChatLayout) chat.findViewById(R.id.chat_layout)).sendMessage(
                new MessageInfo(V2TIMManager.getMessageManager().createImageMessage("/sdcard/ct.png")));
        // Three rows: two added by this test at positions 1 and 2.
        assertEquals(3, list.getAdapter().getItemCount());
        assertTrue(row(list, 1).contains("头疼两天了"));
        // An image row is summarised as "[图片]".
        assertTrue(row(list, 2).contains("[图片]"));

        // The last reply closes it: no more input; the doctor is online, so his offers show.
        assertEquals(0, InquiryEndpoints.doctorReplied(server, MOBILE, DOCTOR));
        // A SystemTips message with key CLOSE ends the consultation.
        im.receiveC2CCustomMessage(DOCTOR, json("{'code':'SystemTips','content':{'key':'CLOSE','desc':'问诊已结束'}}"));
        waitFor(() -> state(chat).equals("已完成"));
        assertEquals(View.GONE, input.getVisibility());
        // Closed, so the extra services show, with the picture-text price.
        assertEquals(View.VISIBLE, chat.findViewById(R.id.session_extra_service).getVisibility());
        assertEquals("¥30.0", text(chat, R.id.session_extra_pic_service_price));
        chat.findViewById(R.id.session_pic_service_button).performClick();
        // The offer URL carries the doctor id as did and type=1.
        assertEquals("https://web.example/h5/pagesA/index/inquiry?did=doc-1&type=1",
                next(chat, WebViewActivity.class).getStringExtra(WebViewActivity.URL_KEY));
    }

    /** Rules: no consultation, unlimited replies, none left while PROCESS, a quick consultation. */
    @Test
    public void inquiryStatesAndReplyLimits() {
        // doc-2 has no consultation: the state stays empty and input stays hidden.
        SessionActivity none = openSession("{\"userId\":\"doc-2\"}");
        waitFor(() -> text(none, R.id.session_doctor_name).equals("李华"));
        assertEquals("", state(none));
        assertEquals(View.GONE, ((CustomChatLayout) none.findViewById(R.id.chat_layout)).getInputLayout().getVisibility());

        // -1 replies means no limit, so the tip below shows the deadline alone, unlike the
        // "或医生回复1次" tip in the previous test.
        InquiryEndpoints.bookInquiry(server, MOBILE, DOCTOR, "张三", -1, "2026-12-31 18:00");
        // A first reply puts the consultation in progress before the screen opens.
        InquiryEndpoints.doctorReplied(server, MOBILE, DOCTOR);
        SessionActivity chat = openSession("{\"userId\":\"doc-1\"}");
        waitFor(() -> state(chat).equals("进行中"));
        assertEquals("截止2026-12-31 18:00", text(chat, R.id.tv_tip));
        // An ExtendInfo with 0 left completes the consultation without a CLOSE tip, so the offers
        // stay hidden.
        im.receiveC2CCustomMessage(DOCTOR, extendInfo(0));
        waitFor(() -> state(chat).equals("已完成"));
        assertEquals(View.GONE, ((CustomChatLayout) chat.findViewById(R.id.chat_layout)).getInputLayout().getVisibility());
        // Not closed, so no offers.
        assertEquals(View.GONE, chat.findViewById(R.id.session_extra_service).getVisibility());

        // A quick consultation has a fixed title and no doctor to look up.
        long lookups = server.requests().stream().filter(r -> r.endsWith("/by/userId")).count();
        // A QUICK_INQUIRY session takes its title from the type, with no doctor lookup.
        SessionActivity quick = openSession("{\"userId\":\"CID:7\",\"type\":\"QUICK_INQUIRY\"}");
        // A fixed idle rather than waitFor, because the check below is that no request is made.
        idle(500);
        assertEquals("极速问诊", text(quick, R.id.session_doctor_name));
        // The count of "/by/userId" requests is unchanged from before the quick session opened.
        assertEquals(lookups, server.requests().stream().filter(r -> r.endsWith("/by/userId")).count());
    }

    /** Custom messages are drawn by their code; the evaluation form opens the diabetes tool. */
    @Test
    public void customMessagesAreDrawnByTheirCode() {
        SessionActivity chat = openSession("{\"userId\":\"doc-1\"}");
        // Eight payloads: each drawn by its code field, the last one not JSON at all.
        String[] messages = {
                "{'code':'4fea1c69-70f7-40c1-b72a-d50211c1b863','values':{'pName':'张三','msg':'头痛两天','inquiryId':'inq-9'}}",
                "{'code':'e66b0449-e6d6-46b4-bb40-2189c72c8428','values':{'title':'就诊信息','description':'儿科门诊','date':'2026-12-01'}}",
                "{'code':'EvaluatingForm','content':{'title':'糖尿病风险评估','message':'请填写','evaluatingFormId':'form-3'}}",
                "{'code':'SoundMessage','content':{'url':'https://img.example/a/v1.mp3','duration':10}}",
                "{'code':'VideoMessage','content':{'videoUrl':'https://img.example/v.mp4','duration':65,'snapshotUrl':'https://img.example/s.png'}}",
                "{'code':'AssistantMessage','contentType':'Text','content':{'text':'请上传报告'}}",
                "{'code':'SystemTips','content':{'key':'INFO','desc':'医生已接诊'}}",
                "not json"};
        for (String message : messages) {
            im.receiveC2CCustomMessage(DOCTOR, json(message));
        }
        RecyclerView list = ((CustomChatLayout) chat.findViewById(R.id.chat_layout)).messageLayout;
        List<String> texts = new ArrayList<>();
        // Every index up to 7 is read, so the non-JSON payload must still produce a row; otherwise
        // findViewHolderForAdapterPosition returns null and row fails.
        for (int i = 0; i < messages.length; i++) {
            texts.addAll(row(list, i));
        }
        // Durations are formatted per type: the sound's 10 shows as "10''", the video's 65 seconds
        // as "01:05".
        assertTrue(texts.toString(), texts.containsAll(List.of("头痛两天", "就诊信息", "儿科门诊", "2026-12-01",
                "糖尿病风险评估", "请填写", "10''", "01:05", "请上传报告", "医生已接诊")));

        ((View) list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_title).getParent().getParent()).performClick();
        // The form card's click opens the diabetes tool with evaluatingFormId as "record_id".
        assertEquals("form-3", next(RuntimeEnvironment.getApplication(), DiabetesTestToolActivity.class).getStringExtra("record_id"));
    }

    /** A bought package's picture-text right opens the family doctor's group with its status. */
    @Test
    public void familyDoctorGroupFromThePurchasedRight() {
        // A package ending 30 days from today; tv_time later reads "30天后结束".
        HomeEndpoints.purchasePackage(server, MOBILE, LocalDate.now().plusDays(30).toString());
        // Home is opened again so its rights list loads the purchase.
        home = MainLooperWait.openHome();
        RecyclerView rights = home.findViewById(R.id.purchas_RecyclerView);
        waitFor(() -> rights.getAdapter().getItemCount() > 0);
        // Called only for its measure and layout, so getChildAt(0) exists.
        row(rights, 0);
        rights.getChildAt(0).findViewById(R.id.rootView).performClick();
        Intent first = next(home, GroupChatActivity.class);
        // The controller is kept so newIntent can deliver further intents to the same screen.
        ActivityController<GroupChatActivity> screen = Robolectric.buildActivity(GroupChatActivity.class, first).setup();
        GroupChatActivity group = screen.get();
        im.receiveGroupMessage("group-1", DOCTOR, V2TIMManager.getMessageManager().createTextMessage("欢迎入群"));
        waitFor(() -> text(group, R.id.session_doctor_name).equals("王明家庭医生团队"));
        // Started again while on top, for another group and back: the screen follows.
        RecyclerView messages = ((CustomChatLayout) group.findViewById(R.id.chat_layout)).messageLayout;
        // Only the one welcome message is in group-1's list.
        assertEquals(1, messages.getAdapter().getItemCount());
        ChatInfo other = new ChatInfo();
        other.setId("group-2");
        // The same screen gets an intent for group-2: its title falls back to "家庭医生" and its list
        // empties.
        screen.newIntent(new Intent(first).putExtra(GroupChatActivity.EXTRA_CHAT_INFO, other));
        idle(500);
        assertEquals("家庭医生", text(group, R.id.session_doctor_name));
        assertEquals(0, messages.getAdapter().getItemCount());
        // The first intent again reloads group-1 with its team name.
        screen.newIntent(first);
        waitFor(() -> text(group, R.id.session_doctor_name).equals("王明家庭医生团队"));
        assertEquals("家庭医生服务中（无限次）", text(group, R.id.tv_tip));
        assertEquals("30天后结束", text(group, R.id.tv_time));
        // The buy entry stays hidden while the package runs.
        assertEquals(View.GONE, group.findViewById(R.id.ll_buy).getVisibility());

        // The package ran out: the group's status refresh shows the end and the buy entry.
        HomeEndpoints.purchasePackage(server, MOBILE, LocalDate.now().minusDays(1).toString());
        // An empty outer custom message with a StatusRefresh element appended; receiving it makes
        // the group reload its status, now past expiry.
        V2TIMMessage refresh = V2TIMManager.getMessageManager().createCustomMessage(json("{}"));
        refresh.getCustomElem().appendElem(V2TIMManager.getMessageManager().createCustomMessage(json("{'code':'StatusRefresh'}")).getCustomElem());
        im.receiveGroupMessage("group-1", DOCTOR, refresh);
        waitFor(() -> text(group, R.id.tv_tip).startsWith("家庭医生服务已结束"));
        group.findViewById(R.id.ll_buy).performClick();
        // The buy entry opens a family-doctor purchase page.
        assertTrue(next(group, WebViewActivity.class).getStringExtra(WebViewActivity.URL_KEY).contains("pediatricFamilyDoctor"));
    }

    /** The older list, opened directly (nothing starts it): conversations with unread counts. */
    @Test
    public void olderConversationListShowsUnreadCounts() {
        // Two texts leave doc-1 with 2 unread.
        im.receiveC2CTextMessage(DOCTOR, "复诊提醒");
        im.receiveC2CTextMessage(DOCTOR, "记得带报告");
        // Built directly, since no screen starts this list.
        ActivityController<TencentMessageCenterActivity> screen = Robolectric.buildActivity(TencentMessageCenterActivity.class).setup();
        RecyclerView rows = screen.get().findViewById(R.id.messageList);
        assertTrue(row(rows, 0).containsAll(List.of("doc-1", "记得带报告", "2")));
        // An avatar that does not load gives the default one.
        ImageView avatar = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.avatarImage);
        // Polled until the avatar that failed to load is replaced by the default drawable.
        waitFor(() -> avatar.getDrawable() != null);
        // New and changed conversations go on top; the others stay. An image has no summary.
        im.receiveC2CTextMessage("doc-2", "您好");
        // A new conversation goes on top with 1 unread.
        assertTrue(row(rows, 0).containsAll(List.of("doc-2", "您好", "1")));
        im.receiveGroupMessage("group-1", DOCTOR, V2TIMManager.getMessageManager().createImageMessage("/sdcard/x-ray.png"));
        // An image message gives an empty summary.
        assertTrue(row(rows, 0).containsAll(List.of("group-1", "", "1")));
        im.receiveC2CTextMessage(DOCTOR, "明天见");
        // doc-1 returns to the top with 3 unread: its two earlier texts plus this one.
        assertTrue(row(rows, 0).containsAll(List.of("doc-1", "明天见", "3")));
        assertEquals(3, rows.getAdapter().getItemCount());
        // The conversations not changed keep their order, pushing doc-2 down to position 2.
        assertTrue(row(rows, 2).contains("doc-2"));
        // Once the screen is closed, it no longer follows the IM.
        screen.pause().stop().destroy();
        // After destroy, a new conversation no longer reaches the list, so the count stays 3.
        im.receiveC2CTextMessage("doc-3", "在吗");
        assertEquals(3, rows.getAdapter().getItemCount());
    }

    // ---- helpers ----

    /** The doctor's web page (as the home tab's doctor opens it) calls appSdk.openSession(data). */
    private SessionActivity openSession(String data) {
        // The page URL carries its own did; the session opened depends only on the data passed to
        // openSession.
        Intent page = new Intent(home, WebViewActivity.class)
                .putExtra(WebViewActivity.URL_KEY, "https://h5.example/h5/pagesA/index/doctorinfo?did=doc-1");
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
        // Lets the web screen finish setting up before its JavaScript interface is read.
        idle(1100);
        ((WebViewSdk) shadowOf((WebView) web.findViewById(R.id.webView)).getJavascriptInterface("appSdk")).openSession(data);
        // openSession starts SessionActivity, which open builds and returns.
        return open(web, SessionActivity.class);
    }

    /**
     * Pops the next started intent, checks its class, builds the activity through setup and runs
     * the tasks already due.
     */
    private <T extends Activity> T open(Activity from, Class<T> cls) {
        T activity = Robolectric.buildActivity(cls, next(from, cls)).setup().get();
        idle(0);
        return activity;
    }

    private static Intent next(android.content.Context from, Class<?> cls) {
        // The application's shadow sees starts from any context of the app, including the screens
        // built here.
        Intent intent = shadowOf((android.app.Application) from.getApplicationContext()).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The texts of the list's row at position, laid out on a phone-wide screen. */
    private static List<String> row(RecyclerView list, int position) {
        // An AT_MOST height of 20000 lets every row lay out at once, so no scrolling is needed
        // before reading a position.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return MainLooperWait.texts(list.findViewHolderForAdapterPosition(position).itemView);
    }

    private static byte[] extendInfo(int left) {
        // The status is always PROCESS; only the replies left vary.
        return json("{'code':'ExtendInfo','doctorReplyInfo':{'leftInteractions':" + left + ",'imStatus':'PROCESS'}}");
    }

    private static byte[] json(String text) {
        // Payloads are written with single quotes for readability, so none of them can contain a
        // literal apostrophe.
        return text.replace('\'', '"').getBytes(StandardCharsets.UTF_8);
    }

    private static String state(Activity activity) {
        return text(activity, R.id.session_state);
    }

    private static String text(Activity activity, int id) {
        // Fails with a ClassCastException if the id is not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void waitFor(BooleanSupplier condition) {
        // On timeout, the message lists the backend requests made so far.
        MainLooperWait.waitFor(condition, 5000, 50, () -> "; requests so far: " + server.requests());
    }

    private static void idle(long millis) {
        // Moves the main looper's clock forward, running delayed tasks that fall due within the
        // span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
