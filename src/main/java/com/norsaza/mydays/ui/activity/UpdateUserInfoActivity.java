/*
 * Lets the user edit the nickname. The field starts with the stored NICK_NAME, a clear button
 * shows only while the field has text, and saving validates the length before sending the account
 * id and new nickname as JSON. On success the name is written back to AppConfig, RESULT_OK is set
 * for the caller, an UpdateUserInfo event is posted and the screen closes. On error the message is
 * shown as a toast and loading is dismissed.
 */
package com.norsaza.mydays.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.app.core.net.ApiCallback;
import com.app.core.net.ApiService;
import com.app.core.net.ApiUtil;
import com.app.core.net.RetrofitClient;
import app.data.AppConfig;
import com.google.gson.JsonObject;
import com.norsaza.mydays.R;
import com.norsaza.mydays.data.bean.EventBean;
import com.norsaza.mydays.data.bean.BeanFactory.StringResultBean;
import com.norsaza.mydays.databinding.ActivityUpdateUserInfoBinding;
import com.norsaza.mydays.ui.page.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;

/**
 * 修改用户信息
 */
public class UpdateUserInfoActivity extends BaseActivity {
    public ActivityUpdateUserInfoBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_update_user_info);

        binding.tvTitle.setText("修改昵称");
        // The watcher is added after this setText, so the prefilled text does not update the clear
        // button. The button keeps its layout-defined visibility until the first edit.
        binding.etNickname.setText("" + AppConfig.getString("NICK_NAME"));

        binding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        binding.imgClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Emptying the field fires onTextChanged with an empty sequence, which hides this
                // button.
                binding.etNickname.setText("");
            }
        });

        binding.etNickname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Visibility follows the text on every change: any character shows the clear
                // button, and an empty field hides it.
                if (charSequence.toString().length() > 0) {
                    binding.imgClear.setVisibility(View.VISIBLE);
                } else {
                    binding.imgClear.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        binding.tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checks run in order: empty first, then longer than 12. A 12-character name
                // passes and a 13-character one is rejected. length counts UTF-16 units, so a
                // character outside the basic plane counts as two.
                if (TextUtils.isEmpty(binding.etNickname.getText().toString())) {
                    showToast("还未输入昵称");
                } else if (binding.etNickname.getText().toString().length() > 12) {
                    showToast("昵称不能超过12个字符");
                } else {
                    // The indicator goes up before the request is queued. Only the error callback
                    // dismisses it.
                    showLoading();
                    requestUpdate();
                }

            }
        });
    }

    /**
     * 修改用户信息
     */
    public final void requestUpdate() {
        JsonObject params = ApiUtil.params();
        params.addProperty("accountId", AppConfig.getString("ACCOUNT_ID"));
        // The nickname is read from the field again at send time, not carried over from the
        // validation step.
        params.addProperty("nickName", binding.etNickname.getText().toString());
        RetrofitClient.getInstance().create(ApiService.class).updateUserInfo(
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params.toString())
        ).enqueue(new ApiCallback<StringResultBean>() {
            @Override
            public void onSuccess(Call<StringResultBean> call, StringResultBean bean) {
                // The name is read from the field when the response arrives and stored in
                // AppConfig, where UserInfoActivity picks it up.
                AppConfig.putString("NICK_NAME", "" + binding.etNickname.getText().toString());
                // UserInfoActivity checks for RESULT_OK on request 102 to reload its nickname
                // label from AppConfig.
                setResult(RESULT_OK);
                showToast("修改成功");
                EventBus.getDefault().post(new EventBean.UpdateUserInfo());
                finish();
            }

            @Override
            public void onError(String error) {
                showToast(error);
                dismissLoading();
            }
        });
    }
}
