// Stand-in for com.lzy.okgo.request.base.Request (OkGo 3.x, not served): sends the request that a
// subclass builds asynchronously through okhttp3; 404 and 5xx answers are errors, as in OkGo.
package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;

public abstract class Request<T> {

    protected final String url;

    protected Request(String url) {
        this.url = url;
    }

    /** Sets the method (and body) of the request. */
    protected abstract okhttp3.Request.Builder method(okhttp3.Request.Builder builder);

    /** Sends the request; the callback's onSuccess / onError and onFinish run on the main thread. */
    public void execute(AbsCallback<T> callback) {
        OkGo okGo = OkGo.getInstance();
        okhttp3.Request request = method(new okhttp3.Request.Builder().url(okGo.resolve(url))).build();
        okGo.getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(callback, Response.error(e, null));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response raw) {
                Response<T> response;
                try {
                    if (raw.code() == 404 || raw.code() >= 500) {
                        response = Response.error(new IOException("HTTP " + raw.code()), raw);
                    } else {
                        response = Response.success(callback.convertResponse(raw), raw);
                    }
                } catch (Throwable t) {
                    response = Response.error(t, raw);
                } finally {
                    raw.close();
                }
                deliver(callback, response);
            }
        });
    }

    private void deliver(AbsCallback<T> callback, Response<T> response) {
        OkGo.getInstance().getDelivery().post(() -> {
            if (response.isSuccessful()) {
                callback.onSuccess(response);
            } else {
                callback.onError(response);
            }
            callback.onFinish();
        });
    }
}
