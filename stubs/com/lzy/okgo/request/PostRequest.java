/* Stand-in for OkGo 3.x (com.lzy.net:okgo, not served here): a POST request, over okhttp 4. */
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.BodyRequest;

public class PostRequest<T> extends BodyRequest<T, PostRequest<T>> {

    public PostRequest(String url) {
        super(url, "POST");
    }
}
