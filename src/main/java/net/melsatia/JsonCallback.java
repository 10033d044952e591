package net.melsatia;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.kunminx.common.ui.manager.NetworkStateManager;

import h.j.a.a.b.b;

import java.lang.reflect.ParameterizedType;

import okhttp3.Response;

/**
 * Base for callbacks that parse the response body as JSON into T. It must be extended directly
 * with a concrete type argument, because T is read from the immediate generic superclass; a raw or
 * indirect subclass fails the ParameterizedType cast.
 */
public abstract class JsonCallback<T> extends h.n.a.d.a<T> {

    public static final String TAG = "a";

    @Override
    public T a(Response response) throws Throwable {
        // A non-2xx status or a missing body yields null instead of parsing.
        if (!response.isSuccessful()) {
            return null;
        }

        if (response.body() == null) {
            return null;
        }
        T data = new Gson().fromJson(
                new JsonReader(response.body().charStream()),
                ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0]);
        return data;
    }

    @Override
    public void a(h.n.a.h.a<T> response) {
        super.a(response); // 对于请求失败的错误处理
        if (!TextUtils.isEmpty(response.f())) {
            Log.d(TAG, response.f());
        }
        b state = new b();
        if (response.e() != null) {
            state.a(String.valueOf(response.e().code()));
        }
        state.a(false);
        NetworkStateManager.a().a_4.setValue(state);
    }

    @Override
    public void b(h.n.a.h.a<T> response) {
        b state = new b();
        if (response.e() != null) {
            state.a(String.valueOf(response.e().code()));
        }
        state.a(true);
        NetworkStateManager.a().a_4.setValue(state);
    }

}
