/* Stand-in for OkGo 3.x (com.lzy.net:okgo, not served here): the base of the request builders, over okhttp 4. */
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;

/**
 * T is the type the caller names in OkGo.get&lt;T&gt;(...), and the type its callback converts to.
 */
public abstract class Request<T, R extends Request<T, R>> {

    protected final String url;
    protected Object tag;
    /** String params in call order; a second value for the same key replaces the first. */
    protected final Map<String, String> params = new LinkedHashMap<>();

    protected Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    /** A null value is left out, as OkGo does. */
    @SuppressWarnings("unchecked")
    public R params(String key, String value) {
        if (key != null && value != null) {
            params.put(key, value);
        }
        return (R) this;
    }

    public R params(String key, int value) {
        return params(key, String.valueOf(value));
    }

    public R params(String key, boolean value) {
        return params(key, String.valueOf(value));
    }

    /** The okhttp request for these settings, tagged with tag(...) so OkGo.cancelTag can find it. */
    protected abstract okhttp3.Request generateRequest(AbsCallback<?> callback);

    /**
     * Sends the request asynchronously. On the main thread: onStart, then onSuccess or onError,
     * then onFinish. A call cancelled by OkGo.cancelTag gets none of the last three.
     */
    public void execute(final AbsCallback<T> callback) {
        okhttp3.Request request = generateRequest(callback);
        final Call call = OkGo.getInstance().getOkHttpClient().newCall(request);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                callback.onStart(Request.this);
            }
        });
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(call, callback, Response.<T>error(e, null));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                Response<T> result;
                try {
                    int code = response.code();
                    if (code == 404 || code >= 500) {
                        result = Response.error(new IOException(("HTTP " + code + " " + response.message()).trim()), response);
                    } else {
                        result = Response.success(callback.convertResponse(response), response);
                    }
                } catch (Throwable t) {
                    result = Response.error(t, response);
                } finally {
                    response.close();
                }
                deliver(call, callback, result);
            }
        });
    }

    private static <C> void deliver(final Call call, final AbsCallback<C> callback, final Response<C> result) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (call.isCanceled()) {
                    return;
                }
                if (result.getException() == null) {
                    callback.onSuccess(result);
                } else {
                    callback.onError(result);
                }
                callback.onFinish();
            }
        });
    }

    static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
