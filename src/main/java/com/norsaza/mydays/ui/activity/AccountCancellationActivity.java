/*
 * Shows the pending account-cancellation request and lets the user submit it. The request time and
 * phone number are read from AppConfig. Tapping the close view shows a loading indicator and posts
 * the stored account id as JSON. On success the stored cancel time is cleared and the screen
 * closes; on error the server message is shown as a toast.
 */
package com.norsaza.mydays.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.app.core.net.ApiCallback;
import com.app.core.net.ApiService;
import com.app.core.net.ApiUtil;
import com.app.core.net.RetrofitClient;
import app.data.AppConfig;
import com.google.gson.JsonObject;
import com.norsaza.mydays.R;
import com.norsaza.mydays.data.bean.BeanFactory.StringResultBean;
import com.norsaza.mydays.ui.page.base.BaseActivity;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;

public class AccountCancellationActivity extends BaseActivity {
    public TextView userText;
    public TextView timeText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_cancellation);
        timeText = findViewById(R.id.tv_time);
        userText = findViewById(R.id.tv_user);
        timeText.setText("注销申请时间：" + AppConfig.getString("CANCEL_TIME"));
        userText.setText("注销账号："+AppConfig.getString("USER_PHONE"));

        findViewById(R.id.img_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoading();
                submitCancellation();
            }
        });
    }

    public final void submitCancellation() {
        JsonObject params = ApiUtil.params();
        // The empty-string prefix makes this a String concatenation. If getString returns null,
        // the property becomes the text "null" rather than a JSON null.
        params.addProperty("accountId", "" + AppConfig.getString("ACCOUNT_ID"));

        // The JSON body is sent with a UTF-8 charset, which the Chinese labels elsewhere in this
        // app rely on when round-tripping text.
        RetrofitClient.getInstance().create(ApiService.class).cancelAccount(
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params.toString())
        ).enqueue(new ApiCallback<StringResultBean>() {
            @Override
            public void onSuccess(Call<StringResultBean> call, StringResultBean bean) {
                dismissLoading();
                // Clearing CANCEL_TIME before finishing means the next visit to this screen shows
                // the label with an empty time.
                AppConfig.putString("CANCEL_TIME", "");
                finish();
            }

            @Override
            public void onError(String error) {
                // Loading must be dismissed on both callback paths, because showLoading was called
                // before the request was sent.
                dismissLoading();
                showToast(error);
            }
        });

    }
}
