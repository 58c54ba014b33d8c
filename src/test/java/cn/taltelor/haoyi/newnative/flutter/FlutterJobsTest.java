/*
 * Tests the native side of Flutter pages by posting the messages a Dart page would send on its
 * Pigeon channels and decoding the replies. DartCodec encodes a call's argument as a type byte
 * followed by a field map, and send idles the main looper so that synchronous answers arrive
 * before it returns. Pages are reached through the convenience tab's fragment, through activities
 * built from the intents that the bridge starts, or through a cached engine. Assertions then check
 * the started intents, the DialogX dialogs and the contents of the reply.
 */
package cn.taltelor.haoyi.newnative.flutter;

import static cn.taltelor.haoyi.MainLooperWait.texts;
import static cn.taltelor.haoyi.MainLooperWait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.kongzue.dialogx.dialogs.BottomMenu;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.kongzue.dialogx.interfaces.BaseDialog;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.AbstractMap.SimpleEntry;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.BackendServer;
import cn.taltelor.haoyi.MainLooperWait;
import cn.taltelor.haoyi.R;
import cn.taltelor.haoyi.activity.WebViewActivity;
import cn.taltelor.haoyi.activity.data.CachedUserRepository;
import cn.taltelor.haoyi.newnative.bean.Video;
import cn.taltelor.haoyi.newnative.goodLock.PlayVideoActivity;
import cn.taltelor.haoyi.newnative.home.HomeActivity;
import cn.taltelor.haoyi.newnative.transparent.ChooseMapTransparentActivity;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;

/** Flutter pages, sent the messages a Flutter page sends through its channel. */
@RunWith(RobolectricTestRunner.class)
public class FlutterJobsTest {
    /**
     * The type bytes written ahead of each argument's fields. They go out exactly as given and
     * must be at least 128 to be read back as field maps.
     */
    private static final int ROUTE = 134, SHEET = 140, LOADING = 139, CALL = 133, PICKER = 138;
    private BackendServer server;

    @Before
    public void setUp() {
        server = BackendServer.start();
        System.setProperty("haoyi.server", server.baseUrl());
    }

    @After
    public void tearDown() {
        System.clearProperty("haoyi.server");
        server.stop();
    }

    /** Writes a Pigeon class as Dart does (its type byte, then its fields) and reads one back as its fields. */
    static final class DartCodec extends StandardMessageCodec {
        @Override
        protected void writeValue(ByteArrayOutputStream stream, Object value) {
            // A SimpleEntry stands for a class: its key is written as a single byte, then its
            // value, the field map, is written the standard way.
            if (value instanceof SimpleEntry) {
                stream.write((Integer) ((SimpleEntry<?, ?>) value).getKey());
                value = ((SimpleEntry<?, ?>) value).getValue();
            }
            super.writeValue(stream, value);
        }

        @Override
        protected Object readValueOfType(byte type, ByteBuffer buffer) {
            // The byte is signed, so it is masked first. For example, 134 arrives as -122, masks
            // back to 134, and is read as the value that follows.
            return (type & 0xff) >= 128 ? readValue(buffer) : super.readValueOfType(type, buffer);
        }
    }

    /**
     * An array so that the reply callback, a lambda, can store into it; it always holds the last
     * reply.
     */
    private final Object[] reply = new Object[1];

    /** What the page gets back: {result: fields} or {error: ...}; null when no answer came yet. */
    @SuppressWarnings("unchecked")
    private Map<String, Object> send(BinaryMessenger messenger, String method, int type, Object... fields) {
        // Cleared so that an unanswered call returns null instead of an older reply.
        reply[0] = null;
        DartCodec codec = new DartCodec();
        // Type 0 sends no argument at all. Any other type sends a one-item list whose item is the
        // encoded class.
        Object message = type == 0 ? null : Collections.singletonList(new SimpleEntry<>(type, map(fields)));
        messenger.send("dev.flutter.pigeon.NativeBridge." + method, codec.encodeMessage(message),
                r -> reply[0] = codec.decodeMessage(r));
        // Idling lets the handler and the reply callback run before the reply is read.
        shadowOf(Looper.getMainLooper()).idle();
        return (Map<String, Object>) reply[0];
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> result(Map<String, Object> reply) {
        return (Map<String, Object>) reply.get("result");
    }

    static BinaryMessenger messenger(FragmentActivity activity) {
        // The first FlutterAppFragment found supplies the engine; with none attached, the test
        // fails.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FlutterAppFragment) {
                return ((FlutterAppFragment) fragment).getFlutterEngine().getDartExecutor().getBinaryMessenger();
            }
        }
        throw new AssertionError("no Flutter page");
    }

    private HomeActivity convenienceTab() {
        MainLooperWait.loginByPassword(server, "13800138000", "secret123");
        HomeActivity home = MainLooperWait.openHome();
        // Idling after the tap lets the tab's Flutter fragment attach before messenger looks for
        // it.
        home.findViewById(R.id.service_LinearLayout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    private static Intent next(Activity activity) {
        // Idles first so that starts queued on the looper are already recorded.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void convenienceTabAnswersSharedParametersUserLoadingCallAndMap() {
        HomeActivity home = convenienceTab();
        BinaryMessenger page = messenger(home);
        Map<String, Object> shared = result(send(page, "sharedParameters", 0));
        Map<String, String> headers = (Map<String, String>) shared.get("httpHeaders");
        assertEquals(CachedUserRepository.getInstance().getLoggedInUser().getToken(), headers.get("auth"));
        assertEquals("app-android", headers.get("Platform"));
        assertEquals(server.baseUrl() + "/api/v2", shared.get("baseUrl"));
        assertEquals("https://doctor.example/h5", shared.get("baseH5Url"));
        // The tab opens with no arguments of its own.
        assertNull(shared.get("arguments"));
        Map<String, Object> user = (Map<String, Object>) result(send(page, "getCurrentUser", 0)).get("user");
        assertEquals(CachedUserRepository.getInstance().getLoggedInUser().getId(), user.get("id"));
        // The convenience tab never shows the loading dialog.
        send(page, "showLoading", LOADING);
        assertFalse(waiting());
        send(page, "makePhoneCall", CALL, "phoneNum", "400 123 4567");
        Intent dial = next(home);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The spaces in the number are dropped from the tel URI.
        assertEquals("tel:4001234567", dial.getDataString());
        send(page, "showNavigationActionSheet", SHEET, "longitude", "116.4", "latitude", "", "poiName", "诊所");
        // An empty latitude starts nothing.
        assertNull(next(home));
        send(page, "showNavigationActionSheet", SHEET, "longitude", "116.4", "latitude", "39.9", "poiName", "诊所");
        assertEquals(ChooseMapTransparentActivity.class.getName(), next(home).getComponent().getClassName());
        // showLoading sent without its argument is answered with an error rather than a result.
        assertTrue(send(page, "showLoading", 0).containsKey("error"));
    }

    @Test
    public void navigationToFlutterPageVideoWebAndArticle() {
        HomeActivity home = convenienceTab();
        BinaryMessenger page = messenger(home);
        Map<String, Object> args = new HashMap<>();
        args.put("orgId", "7");
        // An empty name with an entryPoint opens another Flutter page, and its arguments map
        // becomes that page's arguments.
        send(page, "navigationTo", ROUTE, "name", "", "parameters",
                map("title", "药店详情", "entryPoint", "drugStorePage", "arguments", args));
        FlutterAppActivity flutter = Robolectric.buildActivity(FlutterAppActivity.class, next(home)).setup().get();
        assertEquals(View.VISIBLE, flutter.findViewById(R.id.title_layout).getVisibility());
        assertTrue(texts(flutter.findViewById(R.id.title_layout)).contains("药店详情"));
        BinaryMessenger second = messenger(flutter);
        // The arguments reach the second page unchanged.
        assertEquals(args, result(send(second, "sharedParameters", 0)).get("arguments"));
        send(second, "showLoading", LOADING);
        // Unlike the convenience tab, this page does show the loading dialog.
        assertTrue(waiting());
        send(second, "dismissLoading", 0);
        assertFalse(waiting());

        send(page, "navigationTo", ROUTE, "name", "Video", "parameters",
                map("title", "讲座", "coverImageUrl", "https://img.example/c.png", "videoUrl", "https://media.example/v.mp4"));
        Video video = next(home).getParcelableExtra("video");
        assertEquals("https://media.example/v.mp4", video.getStandardUrl());
        send(page, "navigationTo", ROUTE, "name", "Web", "parameters", map("url", "/pagesA/news", "title", "资讯"));
        // A relative url is joined onto the H5 base.
        assertEquals("https://web.example/h5/pagesA/news", next(home).getStringExtra(WebViewActivity.URL_KEY));
        send(page, "navigationTo", ROUTE, "name", "Web", "parameters", map("htmlText", "<p>公告</p>"));
        // HTML text travels in the same extra as a URL, unchanged.
        assertEquals("<p>公告</p>", next(home).getStringExtra(WebViewActivity.URL_KEY));

        send(page, "navigationTo", ROUTE, "name", "ArticleDetail", "parameters", map("classify", "401", "id", "nope"));
        // Each article lookup goes to the server, so the test waits for the toast, and below for
        // the started screen.
        waitFor(() -> "该资讯不存在或已下架".equals(ShadowToast.getTextOfLatestToast()), 5000, 50, () -> "");
        send(page, "navigationTo", ROUTE, "name", "ArticleDetail", "parameters", map("classify", "401", "id", "doc-video-1"));
        // A one-slot array so that the lambda can keep the intent it polled.
        Intent[] article = new Intent[1];
        waitFor(() -> (article[0] = shadowOf(home).getNextStartedActivity()) != null, 5000, 50, () -> "" + server.requests());
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, article[0]).setup().get();
        // The video item gets the player above its page, with the video's own title.
        assertEquals(View.VISIBLE, web.findViewById(R.id.jz_video).getVisibility());
        assertTrue(texts(web.findViewById(R.id.jz_video)).contains("在家量血压的正确姿势"));
        assertEquals("三分钟学会量血压", ((android.widget.TextView) web.findViewById(R.id.titleView)).getText().toString());
        assertEquals("https://web.example/h5/video/401-1",
                shadowOf((android.webkit.WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void assetsPickerAnswersWithThePickedImage() throws Exception {
        HomeActivity home = convenienceTab();
        BinaryMessenger page = messenger(home);
        // maxCount travels as an Integer and allowCrop as a Boolean, inside the same field map.
        send(page, "showAssetsPicker", PICKER, "maxCount", 2, "allowCrop", false);
        assertTrue(next(home).getComponent().getClassName().startsWith("com.luck.picture.lib"));
        File file = File.createTempFile("pick", ".jpg");
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setFileName("pick.jpg");
        media.setMimeType("image/jpeg");
        media.setCompressPath(file.getPath());
        // Calls the picker's static result listener as if a photo had been picked. The answer
        // arrives after send has returned, so it is read from reply directly.
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
        Map<String, Object> asset = (Map<String, Object>) ((List<Object>) result((Map<String, Object>) reply[0]).get("assets")).get(0);
        assertEquals("image", asset.get("type"));
        // The bytes returned are those of the file at the compress path.
        assertTrue(Arrays.equals(new byte[]{1, 2, 3}, (byte[]) asset.get("data")));
        // Without maxCount the page gets an error back.
        assertTrue(send(page, "showAssetsPicker", PICKER, "allowCrop", true).containsKey("error"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void superControlKnowledgePageHasItsOwnBridge() {
        FragmentActivity activity = Robolectric.buildActivity(FlutterSuperControlKnowledgeActivity.class).setup().get();
        // This page's engine is taken from FlutterEngineCache under its key, not from a fragment.
        BinaryMessenger page = FlutterEngineCache.getInstance().get("superControlKnowledge").getDartExecutor().getBinaryMessenger();
        Map<String, Object> shared = result(send(page, "sharedParameters", 0));
        assertEquals("yingyongbao", shared.get("env"));
        assertEquals("1338663103702953985", ((Map<String, Object>) shared.get("arguments")).get("convenienceOrgId"));
        send(page, "navigationTo", ROUTE, "name", "", "parameters", map("title", "控糖", "entryPoint", "superControlKnowledge"));
        assertEquals(FlutterAppActivity.class.getName(), next(activity).getComponent().getClassName());
        send(page, "navigationTo", ROUTE, "name", "Video", "parameters",
                map("title", "讲座", "coverImageUrl", "https://img.example/c.png", "videoUrl", "https://media.example/v.mp4"));
        assertEquals(PlayVideoActivity.class.getName(), next(activity).getComponent().getClassName());
        send(page, "showNavigationActionSheet", SHEET, "longitude", "116.4", "latitude", "39.9", "poiName", "诊所");
        // On this page the sheet opens a BottomMenu dialog instead of starting a screen.
        assertTrue(BaseDialog.getRunningDialogList().get(0) instanceof BottomMenu);
    }

    private static boolean waiting() {
        shadowOf(Looper.getMainLooper()).idle();
        // Idles first so that a dialog shown or dismissed by the last message is already in the
        // running list.
        return BaseDialog.getRunningDialogList().stream().anyMatch(d -> d instanceof WaitDialog);
    }

    /**
     * Arguments alternate key and value, and keys must be Strings. An odd count runs past the end
     * of the array on the last key.
     */
    static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }
}
