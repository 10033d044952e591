// Stand-in for com.lzy.okgo.request.GetRequest (OkGo 3.x, not served): a GET sent asynchronously through okhttp3;
// the callback's convertResponse reads the body on the network thread (e.g. into a file).
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

public class GetRequest<T> extends Request<T> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request.Builder method(okhttp3.Request.Builder builder) {
        return builder.get();
    }
}
