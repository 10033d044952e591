/*
 * Base callback for OkGo requests: convertResponse parses a successful HTTP body as JSON into the
 * subclass's type argument. onSuccess and onError each publish a NetState to NetworkStateManager,
 * carrying the HTTP code when a raw response exists, and then call the matching empty hook that
 * subclasses override.
 */
package net.melsatia;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.kunminx.common.ui.manager.NetState;
import com.kunminx.common.ui.manager.NetworkStateManager;

import java.lang.reflect.ParameterizedType;

import okhttp3.Response;

public abstract class JsonCallback<T> extends com.lzy.okgo.callback.AbsCallback<T> {

    public static final String TAG = "a";

    @Override
    public T convertResponse(Response response) throws Throwable {
        // Replies with a non-2xx status, and replies without a body, yield null instead of being
        // parsed.
        if (!response.isSuccessful()) {
            return null;
        }

        if (response.body() == null) {
            return null;
        }
        // The target type is read from the generic superclass, so instances must come from a
        // subclass that fixes T, such as new JsonCallback<Foo>() {}; for that class the first type
        // argument is Foo.
        T data = new Gson().fromJson(
                new JsonReader(response.body().charStream()),
                ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0]);
        return data;
    }

    @Override
    public void onError(com.lzy.okgo.model.Response<T> response) {
        super.onError(response); // 对于请求失败的错误处理
        if (!TextUtils.isEmpty(response.message())) {
            Log.d(TAG, response.message());
        }
        NetState state = new NetState();
        // With no raw response the code stays unset and only the failure flag is published.
        if (response.getRawResponse() != null) {
            state.setResponseCode(String.valueOf(response.getRawResponse().code()));
        }
        state.setSuccess(false);
        NetworkStateManager.getInstance().mNetworkStateCallback.setValue(state);
        handleError(response);
    }

    @Override
    public void onSuccess(com.lzy.okgo.model.Response<T> response) {
        NetState state = new NetState();
        if (response.getRawResponse() != null) {
            state.setResponseCode(String.valueOf(response.getRawResponse().code()));
        }
        state.setSuccess(true);
        NetworkStateManager.getInstance().mNetworkStateCallback.setValue(state);
        handleSuccess(response);
    }

    /** Success hook of the app's requests (ApiRepository); runs from onSuccess. */
    public void handleSuccess(com.lzy.okgo.model.Response<T> response) {
    }

    /** Failure hook of the app's requests; runs from onError. */
    public void handleError(com.lzy.okgo.model.Response<T> response) {
    }

}
