/*
 * Sends asynchronous HTTP requests through one shared OkHttp client and hands the results to
 * caller-supplied callbacks. Every public method builds a Request with a URL resolved by buildUrl,
 * then passes it to the private send(Request, Callback), which adds device, auth and location
 * headers and enqueues the call. Callbacks therefore run on OkHttp's dispatcher threads, not on
 * the calling thread. Typed calls finish in onResponse, which buffers the body, parses it with
 * Gson into a CommonResponse subtype and routes it by its code. Image calls decode the body into a
 * Bitmap, and downloads stream the body to a file while reporting ProgressEvents.
 */
package cn.taltelor.haoyi.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import cn.taltelor.baselibrary.utils.DeviceUtils;
import cn.taltelor.haoyi.ProjectApp;
import cn.taltelor.haoyi.activity.data.CachedUserRepository;
import cn.taltelor.haoyi.activity.data.model.LoggedInUser;
import cn.taltelor.haoyi.commons.data.CommonResponse;
import cn.taltelor.haoyi.newnative.bean.MyLocation;
import cn.taltelor.haoyi.newnative.manager.AppCache;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.yz.pushlib.utils.LogUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.util.Map;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class HttpRequestUtils {

    /**
     * Prefix that buildUrl puts in front of every relative path.
     */
    private static final String BASE_URL = H5UrlConstants.BASE_URL;
    /**
     * Single client for every request; since all calls pass through send, the ServerSetting
     * interceptor is applied to each of them.
     */
    public final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .addInterceptor(ServerSetting.interceptor())
            .build();

    /**
     * Created eagerly, and the constructor is private, so get() is the only way to reach the
     * instance and its CLIENT.
     */
    private static final HttpRequestUtils INSTANCE = new HttpRequestUtils();
    private HttpRequestUtils() {

    }

    public static HttpRequestUtils get() {
        return INSTANCE;
    }


    /**
     * Streams the response body to a file named after the last path segment of url, placing it in
     * directory or, when directory is null, in the external storage root. Failures are only
     * logged, and the listener receives no event for them.
     */
    public void download(String url, File directory, ProgressListener listener) {
        final Request request = new Request.Builder()
                .url(buildUrl(url))
                .build();
        send(request, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("HTTP", "发送HTTP请求出现异常: " + e.getLocalizedMessage(), e);
            }
            @Override
            public void onResponse(Call call, Response response) {
                // A non-2xx status closes the response and returns before any file is created.
                if (!response.isSuccessful()) {
                    Log.e("HTTP", "下载请求返回的状态为" + response.code());
                    response.close();
                    return;
                }
                // For "files/app.apk" this gives "app.apk"; a query string stays in the name
                // ("a/b.apk?x=1" gives "b.apk?x=1"); with no '/' at all, lastIndexOf returns -1
                // and the whole url becomes the name.
                String fileName = url.substring(url.lastIndexOf("/") + 1);
                File file = new File(Environment.getExternalStorageDirectory(), fileName);
                if (directory != null) {
                    file = new File(directory, fileName);
                }
                try {
                    try (FileOutputStream fos = new FileOutputStream(file);
                         BufferedOutputStream bos = new BufferedOutputStream(fos)) {
                        try (InputStream is = response.body().byteStream();
                             BufferedInputStream bis = new BufferedInputStream(is)) {
                            byte[] data = new byte[1024];
                            long total = 0;
                            // OkHttp reports -1 when the length is unknown, and that value is
                            // passed unchanged into every ProgressEvent.
                            long fileLength = response.body().contentLength();
                            int count = bis.read(data);
                            while (count > -1) {
                                total += count;
                                bos.write(data, 0, count);

                                // One event is sent per chunk of at most 1024 bytes; for a
                                // 2500-byte body, total runs 1024, 2048, 2500.
                                ProgressEvent event = new ProgressEvent(file, total, fileLength);
                                listener.onProgress(event);

                                count = bis.read(data);
                            }

                            // The done event is sent only when the byte count matches the declared
                            // length, so it repeats the last total; when the length is -1 it is
                            // never sent.
                            if (fileLength == total) {
                                ProgressEvent event = new ProgressEvent(file, total, fileLength);
                                event.setDone(true);
                                listener.onProgress(event);
                            }
                        }
                    }
                } catch (IOException e) {
                    Log.d("HTTP", "下载文件在保存的时候出现问题: " + e.getLocalizedMessage(), e);
                }
            }
        });
    }

    /**
     * Issues a GET whose result is parsed and routed by the shared onResponse; transport errors
     * are logged and then forwarded to callback.onFailure.
     */
    public <T extends CommonResponse> void get(String url, Class<T> resultClass, HttpCallback callback) {
        final Request request = new Request.Builder()
                .url(buildUrl(url))
                .build();
        send(request, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("HTTP", "发送HTTP请求出现异常: " + e.getLocalizedMessage(), e);
                callback.onFailure(call, e);
            }
            @Override
            public void onResponse(Call call, Response response) {
                HttpRequestUtils.this.onResponse(call, response, resultClass, callback);
            }
        });
    }

    /**
     * The surrounding try reports any exception thrown while the request is built, such as
     * buildUrl rejecting a null url, through onFailure with a null Call.
     */
    public void getImage(String url, HttpImageCallback callback) {
        try {
            final Request request = new Request.Builder()
                    .url(buildUrl(url))
                    .build();
            send(request, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    Log.e("HTTP", "发送HTTP请求出现异常: " + e.getLocalizedMessage(), e);
                    callback.onFailure(call, e);
                }
                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    HttpRequestUtils.this.onImageResponse(call, response, callback);
                }
            });
        } catch (Exception e) {
            callback.onFailure(null, e);
        }
    }

    /**
     * Serializes params to JSON with Gson and POSTs it as application/json. The body is logged
     * before sending, so anything in params ends up in the debug log.
     */
    public <T extends CommonResponse> void post(String url, Object params, Class<T> resultClass, HttpCallback<T> callback) {
        String jsonParams = new Gson().toJson(params);
        Log.d("HTTP", "请求的JSON : \n" + jsonParams);
        RequestBody requestBody = RequestBody.create(
                jsonParams,
                MediaType.parse("application/json;charset=UTF-8")
        );
        send(url, requestBody, resultClass, callback);
    }

    /**
     * Builds a form body in which a key is repeated once per value, e.g. {"id": ["1","2"]} becomes
     * id=1&id=2. A null value array throws NullPointerException on the caller's thread, before
     * anything is sent.
     */
    public <T extends CommonResponse> void post(String url, Map<String, String[]> params,
                                                Class<T> resultClass, HttpCallback<T> callback) {
        FormBody.Builder formBuilder = new FormBody.Builder();
        if (params != null && params.size() > 0) {
            for (String key : params.keySet()) {
                String[] values = Objects.requireNonNull(params.get(key));
                for (String value : values) {
                    formBuilder.add(key, value);
                }
            }
        }
        send(url, formBuilder.build(), resultClass, callback);
    }

    /**
     * Sends the same kind of form body as the form POST, but as PUT. The callback logs the status
     * code and then defers to the typed onResponse.
     */
    public <T extends CommonResponse> void put(String url, Map<String, String[]> params,
                                               Class<T> resultClass, HttpCallback<T> callback) {
        FormBody.Builder formBuilder = new FormBody.Builder();
        if (params != null && params.size() > 0) {
            for (String key : params.keySet()) {
                String[] values = Objects.requireNonNull(params.get(key));
                for (String value : values) {
                    formBuilder.add(key, value);
                }
            }
        }
        Request request = new Request.Builder()
                .url(buildUrl(url))
                .put(formBuilder.build())
                .build();

        send(request, new Callback(){
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("HTTP", "发送HTTP请求出现异常: " + e.getLocalizedMessage(), e);
                callback.onFailure(call, e);
            }
            @Override
            public void onResponse(Call call, Response response) {
                Log.d("HTTP", "响应的状态码: " + response.code());
                HttpRequestUtils.this.onResponse(call, response, resultClass, callback);
            }
        });
    }


    /**
     * Sends a form body with the DELETE method; parameters are collected with the same
     * repeated-key rule as the form POST and PUT.
     */
    public <T extends CommonResponse> void delete(String url, Map<String, String[]> params,
                                               Class<T> resultClass, HttpCallback<T> callback) {
        FormBody.Builder formBuilder = new FormBody.Builder();
        if (params != null && params.size() > 0) {
            for (String key : params.keySet()) {
                String[] values = Objects.requireNonNull(params.get(key));
                for (String value : values) {
                    formBuilder.add(key, value);
                }
            }
        }
        Request request = new Request.Builder()
                .url(buildUrl(url))
                .delete(formBuilder.build())
                .build();

        send(request, new Callback(){
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("HTTP", "发送HTTP请求出现异常: " + e.getLocalizedMessage(), e);
                callback.onFailure(call, e);
            }
            @Override
            public void onResponse(Call call, Response response) {
                Log.d("HTTP", "响应的状态码: " + response.code());
                HttpRequestUtils.this.onResponse(call, response, resultClass, callback);
            }
        });

    }

    /**
     * 请求回调定义
     *
     * @param <T>
     */
    public static abstract class HttpCallback<T> {
        /**
         * Does nothing by default, so a subclass that does not override this method silently drops
         * errors.
         */
        public void onFailure(Call call, Exception e) {

        }

        /**
         * Does nothing by default. It is only called after a parsed response passed the success
         * check, or with the raw Response in the untyped post.
         */
        public void onResponse(Call call, T response) {
        }
    }


    /**
     * Fixes the result type to Bitmap; onResponse may receive null when BitmapFactory cannot
     * decode the body.
     */
    public static abstract class HttpImageCallback extends HttpCallback<Bitmap> {

    }

    /**
     * 下载文件回调定义
     */
    public interface ProgressListener {

        /**
         * Called on an OkHttp thread, once per chunk read, and once more with isDone set when the
         * download completes.
         */
        void onProgress(ProgressEvent event);
    }

    /**
     * Posts a form body and passes the raw OkHttp Response to the callback for any status code,
     * error codes included. This method does not close the response, so the callback takes
     * ownership of it and must close it.
     */
    public void post(String url, Map<String, String[]> params, HttpCallback<Response> callback) {
        FormBody.Builder formBuilder = new FormBody.Builder();
        if (params != null && params.size() > 0) {
            for (String key : params.keySet()) {
                String[] values = Objects.requireNonNull(params.get(key));
                for (String value : values) {
                    formBuilder.add(key, value);
                }
            }
        }
        final Request request = new Request.Builder()
                .url(buildUrl(url))
                .post(formBuilder.build())
                .build();
        get().send(request, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("HTTP", "发送HTTP请求出现异常: " + e.getLocalizedMessage(), e);
                callback.onFailure(call, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                Log.d("HTTP", "HTTP请求完成，返回状态: " + response.code());
                callback.onResponse(call, response);
            }
        });
    }


    private String buildUrl(String url) {
        if (url == null) {
            throw new IllegalArgumentException("URL不能为空");
        }
        String result = url;
        if (!(url.startsWith("http://") || url.startsWith("https://")
                || url.startsWith("HTTP://") || url.startsWith("HTTPS://"))) {
            if (url.startsWith("/")) {
                result = BASE_URL + url;
            } else {
                result = BASE_URL + "/" + url;
            }
        }
        return result;
    }

    /**
     * Only status 200 counts as success; any other code, including other 2xx codes, is reported as
     * a failure.
     */
    private <T extends CommonResponse> void onResponse(final Call call, final Response response, Class<T> resultClass,
                                                       HttpCallback<T> callback) {
        try {
            if (HttpURLConnection.HTTP_OK == response.code()) {
                ResponseBody body = response.body();
                if (body != null) {
                    // The body is buffered in full as a string so it can be logged and then
                    // parsed; readLine drops line endings and each line gets "\n" back, so the
                    // text ends with an extra newline.
                    StringBuilder builder = new StringBuilder();
                    try (Reader reader = body.charStream();
                         BufferedReader bufferedReader = new BufferedReader(reader)) {
                        String tmpLine;
                        while ((tmpLine = bufferedReader.readLine()) != null) {
                            builder.append(tmpLine).append("\n");
                        }
                    } catch (IOException e) {
                        callback.onFailure(call, e);
                        return;
                    }
                    Log.d("HTTP", "HTTP响应内容: \n" + builder.toString());
                    try (Reader reader = new StringReader(builder.toString())) {
                        Gson gsonParser = new Gson();
                        // An empty body parses to null and malformed JSON throws a Gson exception;
                        // both reach onFailure, and the finally block still closes the response.
                        T result = gsonParser.fromJson(reader, resultClass);
                        if (result == null) {
                            callback.onFailure(call, new IllegalStateException("预期返回有内容体，但实际上未返回内容"));
                        } else if (result.getCode() == 0) {
                            callback.onResponse(call, result);
                        } else {
                            callback.onFailure(call, new RuntimeException(result.getMsg()));
                        }
                    } catch (IOException | JsonParseException e) {
                        callback.onFailure(call, e);
                    }

                } else {
                    callback.onFailure(call, new IllegalStateException("预期返回有内容体，但实际上未返回内容"));
                }
            } else {
                // The HTTP reason phrase is preferred; the fallback text with the numeric code is
                // used only when that phrase is null.
                callback.onFailure(call,
                        new IllegalStateException(response.message() != null
                                ? response.message()
                                : "预期返回的HTTP状态为200，实际返回的状态为" + response.code()));
            }
        } finally {
            // Closing in finally releases the connection on every path, including the early return
            // after a read error.
            if (response != null) {
                response.close();
            }
        }
    }

    /**
     * Accepts only status 200 with a body whose declared length is not 0; every other case goes to
     * onFailure with an IllegalStateException. An IOException from decoding is thrown back to the
     * OkHttp callback and does not reach callback.onFailure.
     */
    private void onImageResponse(final Call call, final Response response, HttpImageCallback callback)
            throws IOException {
        if (HttpURLConnection.HTTP_OK == response.code()) {
            ResponseBody body = response.body();
            // A body with unknown length (-1) is still decoded; only a declared length of 0
            // counts as empty.
            if (body != null && body.contentLength() != 0) {
                callback.onResponse(call, decodeImage(body));
            } else {
                callback
                        .onFailure(call, new IllegalStateException("预期返回有内容体，但实际上未返回内容"));
            }
        } else {
            callback.onFailure(call,
                    new IllegalStateException("预期返回的HTTP状态为200，实际返回的状态为" + response.code()));
        }
    }

    /**
     * The try-with-resources closes the body stream once decodeStream returns, and also when it
     * fails.
     */
    private Bitmap decodeImage(ResponseBody body) throws IOException {
        try (InputStream is = body.byteStream();
             BufferedInputStream bis = new BufferedInputStream(is)) {
            return BitmapFactory.decodeStream(bis);
        }
    }

    /**
     * Shared POST path for the JSON and form posts: it builds the request from the body, logs
     * through LogUtils instead of Log, and sends the response through the typed onResponse.
     */
    private <T extends CommonResponse> void send(String url, RequestBody requestBody,
                                                 Class<T> resultClass, HttpCallback<T> callback) {
        final Request request = new Request.Builder()
                .url(buildUrl(url))
                .post(requestBody)
                .build();
        send(request, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.e("HTTP", "发送HTTP请求出现异常: " + e.getLocalizedMessage());
                callback.onFailure(call, e);
            }
            @Override
            public void onResponse(Call call, Response response) {
                LogUtils.d("HTTP", "响应的状态码: " + response.code());
                HttpRequestUtils.this.onResponse(call, response, resultClass, callback);
            }
        });
    }

    /**
     * Copies the request and adds client headers on every call; the version name is looked up
     * again each time. The auth header is added only when a logged-in user has a non-null token.
     */
    private void send(Request request, Callback callback) {
        String appVersionName = DeviceUtils.getVersionName(ProjectApp.getInstance());
        Request.Builder builder = request.newBuilder()
                .addHeader("Version", appVersionName)
                .addHeader("Platform", "app-android")
                .addHeader("System", "Android " + Build.VERSION.RELEASE)
                .addHeader("Phone-Producer", Build.BRAND)
                .addHeader("Client-Name", "user");
        LoggedInUser loggedInUser = CachedUserRepository.getInstance().getLoggedInUser();
        if (loggedInUser != null && loggedInUser.getToken() != null) {
            builder.addHeader("auth", loggedInUser.getToken());
        }
        MyLocation location = AppCache.getInstance().getMyLocation();
        // Lat and Lng are added together, and only when both values are non-null, so the server
        // never receives just one of them.
        if (location != null && location.getLat() != null && location.getLng() != null) {
            builder.addHeader("Lat", location.getLat())
                    .addHeader("Lng", location.getLng());
        }
        Request newRequest = builder.build();
        LogUtils.d("HTTP", "发送请求，方法: " + newRequest.method() + ",地址: " + newRequest.url().toString());
        // enqueue returns at once; the result arrives later through callback on an OkHttp thread.
        CLIENT.newCall(newRequest).enqueue(callback);
    }

    /**
     * Snapshot of download progress; only done can change after construction, and it is set only
     * on the final event.
     */
    public static class ProgressEvent {

        private File file;
        private long currentBytes;
        private long contentLength;
        private boolean done;

        public ProgressEvent(File file, long currentBytes, long contentLength) {
            this.file = file;
            this.currentBytes = currentBytes;
            this.contentLength = contentLength;
        }

        public File getFile() {
            return file;
        }

        public long getCurrentBytes() {
            return currentBytes;
        }

        /**
         * The length the server declared for the body, or -1 when it was unknown.
         */
        public long getContentLength() {
            return contentLength;
        }

        /**
         * True only on the extra final event that download sends after the byte count reaches the
         * declared length.
         */
        public boolean isDone() {
            return done;
        }

        public void setDone(boolean done) {
            this.done = done;
        }
    }
}
