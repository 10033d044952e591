/*
 * Declares a Retrofit endpoint that posts a visitor id, a branch and log text as a URL-encoded
 * form to a URL the caller passes in. It returns an RxJava Observable of the raw HTTP response
 * with a String body.
 */
package app.net.convert;

import io.reactivex.Observable;

import retrofit2.Response;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface UploadService {

    /**
     * 上传日志
     */
    @FormUrlEncoded
    @POST
    @NotNull
    Observable<Response<String>> uploadLogs(@Url @NotNull String url,
                                @Field("vid") @NotNull String vid,
                                @Field("branch") @NotNull String branch,
                                @Field("logs") @NotNull String logs);
}
