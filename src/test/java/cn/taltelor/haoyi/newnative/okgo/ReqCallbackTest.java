/*
 * Tests how ReqCallback turns OkGo responses into onNext or onError. The responses come from a JDK
 * HttpServer on a free local port, and each path answers a fixed status and body. call issues a
 * GET and pumps the main looper until a callback records a result or 5 s pass. It then requires
 * exactly one result. The expired-token test first stores a logged-in user, then checks that the
 * user is cleared and the login screen is started.
 */
package cn.taltelor.haoyi.newnative.okgo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import cn.taltelor.haoyi.activity.data.CachedUserRepository;
import cn.taltelor.haoyi.activity.data.model.LoggedInUser;
import cn.taltelor.haoyi.newnative.home.UserLoginActivity;
import cn.taltelor.haoyi.newnative.okgo.bean.BaseResponse;
import cn.taltelor.haoyi.newnative.okgo.callback.ReqCallback;

/** The {code, msg, data} envelope as the presenters receive it through ReqCallback. */
@RunWith(RobolectricTestRunner.class)
public class ReqCallbackTest {

    private HttpServer server;
    /**
     * The callbacks fill this list; call clears it first, so each call sees only its own result.
     */
    private final List<String> results = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, and a backlog of 0 uses the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        answer("/ok", 200, "{\"code\":0,\"msg\":\"成功\",\"data\":\"x\"}");
        answer("/refused", 200, "{\"code\":1,\"msg\":\"库存不足\",\"data\":null}");
        answer("/broken", 500, "");
        // Code 10000 is the same value as BackendServer.TOKEN_INVALID_CODE, the code for an
        // invalid login.
        answer("/expired", 200, "{\"code\":10000,\"msg\":\"登录已失效\",\"data\":null}");
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void successCodeGivesDataAndOtherCodesAndFailuresGiveMessages() {
        assertEquals("next x", call("/ok"));
        assertEquals("error 库存不足", call("/refused"));
        // Only the start of the message is fixed for an HTTP failure.
        assertTrue(call("/broken").startsWith("error HTTP 500"));
    }

    @Test
    public void invalidTokenLogsOutAndOpensLogin() {
        // The user is built with just an id and a token, which is enough to count as logged in.
        LoggedInUser user = new Gson().fromJson("{\"id\":\"u1\",\"token\":\"t1\"}", LoggedInUser.class);
        CachedUserRepository.getInstance().saveUser(user);
        // This precondition makes the null check after the expired call meaningful.
        assertNotNull(CachedUserRepository.getInstance().getLoggedInUser());

        assertEquals("error 登录已失效", call("/expired"));
        // The logout and the start of the login screen may be posted after onError has run, so the
        // looper is idled once more.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(CachedUserRepository.getInstance().getLoggedInUser());
        // The login screen is started from the application context, so it is read from the
        // application's shadow.
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(UserLoginActivity.class.getName(), login.getComponent().getClassName());
    }

    private String call(String path) {
        results.clear();
        OkGo.<BaseResponse<String>>get("http://127.0.0.1:" + server.getAddress().getPort() + path)
                .execute(new ReqCallback<BaseResponse<String>>() {
                    @Override
                    public void onNext(BaseResponse<String> response) {
                        results.add("next " + response.data);
                    }

                    @Override
                    public void onError(String msg) {
                        results.add("error " + msg);
                    }
                });
        // The loop runs posted callbacks on the main looper and yields so OkGo's network thread
        // can progress, stopping after 5 s.
        long end = System.currentTimeMillis() + 5000;
        while (results.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        // Exactly one result proves that one callback fired, not both and not none.
        assertEquals(1, results.size());
        return results.get(0);
    }

    private void answer(String path, int status, String body) {
        server.createContext(path, exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // A length of -1 sends no body for an empty answer; a length of 0 would mean a chunked
            // body.
            exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
    }
}
