/* Stand-in for OkGo 3.x (com.lzy.net:okgo, not served here): requests with a body (POST, PUT, DELETE), over okhttp 4. */
package com.lzy.okgo.request.base;

import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Progress;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * The body is the JSON from upJson if one was given, else a multipart form when a File param is
 * present, else a url-encoded form of the params.
 */
public abstract class BodyRequest<T, R extends BodyRequest<T, R>> extends Request<T, R> {

    private static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json;charset=utf-8");

    private final String method;
    protected final Map<String, File> fileParams = new LinkedHashMap<>();
    protected String json;

    protected BodyRequest(String url, String method) {
        super(url);
        this.method = method;
    }

    @SuppressWarnings("unchecked")
    public R params(String key, File file) {
        if (key != null && file != null) {
            fileParams.put(key, file);
        }
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R upJson(String json) {
        this.json = json;
        return (R) this;
    }

    public R upJson(JSONObject jsonObject) {
        return upJson(jsonObject.toString());
    }

    @Override
    protected okhttp3.Request generateRequest(AbsCallback<?> callback) {
        return new okhttp3.Request.Builder()
                .url(url)
                .method(method, generateRequestBody(callback))
                .tag(tag)
                .build();
    }

    private RequestBody generateRequestBody(AbsCallback<?> callback) {
        if (json != null) {
            return RequestBody.create(json, MEDIA_TYPE_JSON);
        }
        if (!fileParams.isEmpty()) {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.addFormDataPart(entry.getKey(), entry.getValue());
            }
            for (Map.Entry<String, File> entry : fileParams.entrySet()) {
                File file = entry.getValue();
                String type = URLConnection.guessContentTypeFromName(file.getName());
                MediaType mediaType = MediaType.parse(type != null ? type : "application/octet-stream");
                builder.addFormDataPart(entry.getKey(), file.getName(), RequestBody.create(file, mediaType));
            }
            // Only a multipart body reports uploadProgress in this stub; a JSON or url-encoded
            // body is sent without progress, whereas OkGo wraps every request body in its progress
            // body.
            return new ProgressRequestBody(builder.build(), callback);
        }
        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.add(entry.getKey(), entry.getValue());
        }
        return builder.build();
    }

    /** Reports uploadProgress on the main thread at most every 300 ms while writing, and once at the end. */
    private static final class ProgressRequestBody extends RequestBody {

        private final RequestBody delegate;
        private final AbsCallback<?> callback;

        ProgressRequestBody(RequestBody delegate, AbsCallback<?> callback) {
            this.delegate = delegate;
            this.callback = callback;
        }

        @Override
        public MediaType contentType() {
            return delegate.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return delegate.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            final long totalSize = contentLength();
            final long[] written = new long[1];
            BufferedSink countingSink = Okio.buffer(new ForwardingSink(sink) {
                private long lastReport = System.currentTimeMillis();

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    written[0] += byteCount;
                    long now = System.currentTimeMillis();
                    if (now - lastReport >= 300) {
                        lastReport = now;
                        report(written[0], totalSize, false);
                    }
                }
            });
            delegate.writeTo(countingSink);
            countingSink.flush();
            report(written[0], totalSize, true);
        }

        private void report(long currentSize, long totalSize, boolean done) {
            final Progress progress = new Progress();
            progress.currentSize = currentSize;
            progress.totalSize = totalSize;
            progress.fraction = totalSize > 0 ? (float) currentSize / totalSize : (done ? 1f : 0f);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    callback.uploadProgress(progress);
                }
            });
        }
    }
}
