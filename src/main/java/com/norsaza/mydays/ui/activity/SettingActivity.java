/*
 * Settings screen with links to the user-info page, the two agreement pages, sharing and cache
 * clearing, plus a logout button behind a confirmation dialog. The user-info row and the logout
 * button are visible only while AppConfig holds an account id. updateLoginViews applies that rule
 * at creation and again right after logout, so the rows change without reopening the screen.
 */
package com.norsaza.mydays.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.app.core.net.ApiUtil;
import app.data.AppConfig;
import com.app.core.util.CacheUtil;
import com.app.core.util.ShareHelper;
import com.kongzue.dialog.v3.MessageDialog;
import com.norsaza.mydays.R;
import com.norsaza.mydays.data.bean.EventBean;
import com.norsaza.mydays.databinding.ActivitySettingBinding;
import com.norsaza.mydays.ui.page.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置页面
 */
public class SettingActivity extends BaseActivity {

    /**
     * Assigned in onCreate before any other method runs. updateLoginViews and every listener read
     * their views through it.
     */
    public ActivitySettingBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_setting);

        // Must come after the binding is assigned, because it reads views from binding.
        this.updateLoginViews();

        this.bindClickListeners();

        binding.tvTitle.setText("设置");
        // activity is inherited from BaseActivity and serves as the context for intents, dialogs
        // and toasts throughout this class.
        binding.tvVersion.setText("版本号：v" + ApiUtil.version(activity));
        binding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    public final void bindClickListeners() {
        binding.rlUserInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(activity, UserInfoActivity.class));
            }
        });

        binding.rlAgreementTypeTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The string argument selects which agreement page WebXieyiActivity shows: "2" for
                // this row and "1" for the other.
                WebXieyiActivity.start(activity, "2");
            }
        });

        binding.rlAgreementTypeOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WebXieyiActivity.start(activity, "1");
            }
        });

        binding.rlShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareHelper.share(activity);
            }
        });

        binding.rlClearCache.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toast appears only when clear reports success; a failed clear gives no
                // feedback.
                if (CacheUtil.clear(activity)) {
                    Toast.makeText(activity, "清理成功", Toast.LENGTH_SHORT).show();
                }
            }
        });

        binding.logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MessageDialog.build(activity)
                        .setTitle(getString(R.string.tishi))
                        .setMessage(getString(R.string.quedingtuichudenglu))
                        .setOkButton(R.string.ok,
                                (baseDialog, v) -> {
                                    // updateLoginViews runs after logout, so it reads whatever
                                    // account state logout leaves behind. The posted OutLoginBean
                                    // lets EventBus subscribers elsewhere react to the logout.
                                    ApiUtil.logout();
                                    EventBus.getDefault().post(new EventBean.OutLoginBean());
                                    updateLoginViews();
                                    return false;
                                }).setCancelButton(R.string.cancel)
                        .setOnDismissListener(() -> {

                        }).show();
            }
        });

    }

    public final void updateLoginViews() {
        // A missing or empty ACCOUNT_ID hides both views with GONE rather than INVISIBLE, so they
        // also give up their layout space.
        int visibility = TextUtils.isEmpty(AppConfig.getString("ACCOUNT_ID")) ? View.GONE : View.VISIBLE;
        binding.rlUserInfo.setVisibility(visibility);
        binding.logout.setVisibility(visibility);
    }

}
