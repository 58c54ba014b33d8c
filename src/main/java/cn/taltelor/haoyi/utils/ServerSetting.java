/*
 * Redirects requests aimed at hosts ending in ".example" to the server named by the system
 * property haoyi.server, keeping the path, query and everything else except scheme, host and port.
 * The property is read on every rewrite, so changing it affects the next request. The OkHttp
 * interceptor and the String overload both go through the private HttpUrl rewrite, which returns
 * the same instance when nothing changes.
 */
package cn.taltelor.haoyi.utils;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 服务器设置：系统属性 haoyi.server（如 "http://127.0.0.1:12345"）设置时，发往代码中占位主机
 * （以 ".example" 结尾的主机）的请求改发到该服务器，路径与查询参数不变；未设置时地址不变。
 */
public class ServerSetting {

    public static final String PROPERTY = "haoyi.server";

    private static final String PLACEHOLDER_SUFFIX = ".example";

    private static final Interceptor INTERCEPTOR = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            HttpUrl url = rewrite(request.url());
            // Comparing by identity works because the private rewrite returns its argument itself
            // when it does not redirect, so those requests are passed on as they came.
            if (url != request.url()) {
                request = request.newBuilder().url(url).build();
            }
            return chain.proceed(request);
        }
    };

    private ServerSetting() {
    }

    /**
     * The interceptor to add to every OkHttpClient of the app.
     */
    public static Interceptor interceptor() {
        return INTERCEPTOR;
    }

    /**
     * The url for the configured server when it names a placeholder host, else the url itself.
     */
    public static String rewrite(String url) {
        // Null or unparseable strings, such as relative paths, are returned unchanged.
        HttpUrl parsed = url == null ? null : HttpUrl.parse(url);
        if (parsed == null) {
            return url;
        }
        HttpUrl result = rewrite(parsed);
        return result == parsed ? url : result.toString();
    }

    private static HttpUrl rewrite(HttpUrl url) {
        String server = System.getProperty(PROPERTY);
        // An empty or unparseable property value turns off redirection, the same as leaving it
        // unset.
        HttpUrl target = server == null || server.isEmpty() ? null : HttpUrl.parse(server);
        if (target == null || !url.host().endsWith(PLACEHOLDER_SUFFIX)) {
            return url;
        }
        // Example: a property with scheme http, host H and port 8080 turns an https request on
        // port 443 to a host ending in .example into http on H:8080, with the same path and query.
        return url.newBuilder()
                .scheme(target.scheme())
                .host(target.host())
                .port(target.port())
                .build();
    }
}
