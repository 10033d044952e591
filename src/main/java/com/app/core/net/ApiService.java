package com.app.core.net;

import com.norsaza.mydays.data.bean.BeanFactory.StringResultBean;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * The account calls of the profile, settings and cancellation screens. Paths are relative to
 * RetrofitClient's base URL; bodies are the JSON built with ApiUtil.params().
 */
public interface ApiService {

    @POST("mydays/account/updateConfig")
    Call<StringResultBean> setNotifyTime(@Body RequestBody body);

    @Multipart
    @POST("mydays/common/uploadFile")
    Call<StringResultBean> uploadAvatar(@Part MultipartBody.Part file, @Part("folderType") String folderType,
                                        @Part("appName") String appName, @Part("fileName") String fileName);

    @POST("mydays/account/updateUserInfo")
    Call<StringResultBean> updateUserInfo(@Body RequestBody body);

    @POST("mydays/account/revokeCancel")
    Call<StringResultBean> cancelAccount(@Body RequestBody body);
}
