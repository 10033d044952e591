package app.net.convert;

import i.a.i_2;

import n.l_2;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Posts form-encoded logs to a full URL chosen by the caller, with vid, branch and logs as form
 * fields.
 */
public interface UploadService {

    /**
     * 上传日志
     */
    @FormUrlEncoded
    @POST
    @NotNull
    i_2<l_2<String>> uploadLogs(@Url @NotNull String url,
                                @Field("vid") @NotNull String vid,
                                @Field("branch") @NotNull String branch,
                                @Field("logs") @NotNull String logs);
}
