/*
 * getInstance builds the Retrofit instance lazily and builds a new one whenever OkGo resolves the
 * base address to a different URL, so later calls go to the changed server. The converter factory
 * reads every reply type with a Gson adapter. It converts only String request parts; other body
 * types are left to Retrofit's own converters, such as the RequestBody that ApiService passes.
 */
package com.app.core.net;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * The one Retrofit instance: the app's server (as OkGo resolves it) over OkGo's OkHttp client,
 * callbacks on the main thread (as OkGo delivers them), replies read with Gson, String parts sent
 * as plain text.
 */
public class RetrofitClient {

    public static Retrofit retrofit;

    public static synchronized Retrofit getInstance() {
        // Resolved on every call, so the cached instance is checked against the current address.
        HttpUrl base = OkGo.getInstance().resolve("https://apps.example/");
        if (retrofit == null || !retrofit.baseUrl().equals(base)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(base)
                    .client(OkGo.getInstance().getOkHttpClient())
                    .callbackExecutor(OkGo.getInstance().getDelivery()::post)
                    .addConverterFactory(new GsonConverterFactory())
                    .build();
        }
        return retrofit;
    }

    public static class GsonConverterFactory extends Converter.Factory {
        public Gson gson = new Gson();

        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
            return body -> {
                try {
                    // The body is closed whether parsing succeeds or throws.
                    return adapter.fromJson(body.charStream());
                } finally {
                    body.close();
                }
            };
        }

        @Override
        public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                              Annotation[] methodAnnotations, Retrofit retrofit) {
            if (type != String.class) {
                // Returning null makes Retrofit try its other converters for this type.
                return null;
            }
            // String parts such as folderType are sent as their raw text, without JSON quoting.
            return value -> RequestBody.create(MediaType.parse("text/plain; charset=utf-8"), (String) value);
        }
    }
}
