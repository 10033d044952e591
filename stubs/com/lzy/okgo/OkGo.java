// Stand-in for com.lzy.okgo.OkGo (OkGo 3.x HTTP client, not served on Maven Central): a small
// client over okhttp 3.14.9 with only the members the app calls.
package com.lzy.okgo;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public class OkGo {

    /**
     * System property naming the server every request goes to (e.g. http://127.0.0.1:8080).
     * When set, the scheme, host and port of each URL are replaced by it; the path stays.
     */
    public static final String SERVER_PROPERTY = "mydays.server";

    private static final OkGo INSTANCE = new OkGo();

    private final OkHttpClient client = new OkHttpClient();
    private final Handler delivery = new Handler(Looper.getMainLooper());
    private HttpUrl server;

    public static OkGo getInstance() {
        return INSTANCE;
    }

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    /** Called where the app sets up; reads the server setting. */
    public OkGo init(Application app) {
        String value = System.getProperty(SERVER_PROPERTY);
        server = TextUtils.isEmpty(value) ? null : HttpUrl.get(value);
        return this;
    }

    public OkHttpClient getOkHttpClient() {
        return client;
    }

    /** Callbacks run here: they set LiveData values. */
    public Handler getDelivery() {
        return delivery;
    }

    public HttpUrl resolve(String url) {
        HttpUrl target = HttpUrl.get(url);
        if (server == null) {
            return target;
        }
        return target.newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).build();
    }
}
