/*
 * Base activity that scales resource metrics to the current orientation and gives subclasses a
 * toast helper and a shared loading dialog. The dialog is created in onCreate and dismissed on
 * pause and destroy. The Umeng analytics session is paired with the pause and resume callbacks.
 */
package com.norsaza.mydays.ui.page.base;

import android.content.res.Resources;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.shared.core.ui.dialog.LoadingDialog;
import com.app.common.util.bar.StatusBarUtil;
import com.umeng.analytics.MobclickAgent;

import com.kunminx.common.utils.AdaptScreenUtils;
import com.kunminx.common.utils.ScreenUtils;

/**
 * 基类
 */
public class BaseActivity extends AppCompatActivity {
    /**
     * Holds this activity once onCreate has run, for subclasses and callbacks that need the
     * activity as a field.
     */
    public AppCompatActivity activity;
    public LoadingDialog loadingDialog;

    public void showToast(String str) {
        Toast.makeText(getApplicationContext(), str, Toast.LENGTH_SHORT).show();
    }


    public void dismissLoading() {
        // Before onCreate the dialog is still null, so both helpers do nothing instead of
        // throwing.
        if (loadingDialog != null)
            loadingDialog.dismiss();
    }

    public void showLoading() {
        if (loadingDialog != null)
            loadingDialog.show();
    }

    /**
     * Every resource lookup on this activity passes through here. The branch passes 360 when
     * ScreenUtils.isPortrait() is true and 640 otherwise.
     */
    @Override
    public Resources getResources() {
        // Orientation is checked on every lookup, so after a rotation the next lookup is adapted
        // to the new axis: portrait scales by width, landscape by height.
        if (ScreenUtils.isPortrait()) {
            Resources resources = super.getResources();
            AdaptScreenUtils.adaptWidth(resources, 360);
            return resources;
        } else {
            Resources resources = super.getResources();
            AdaptScreenUtils.adaptHeight(resources, 640);
            return resources;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;

        StatusBarUtil.init(this);
        StatusBarUtil.setDarkMode(this, true);

        // Created only here, so showLoading has an effect only once onCreate has run.
        loadingDialog = new LoadingDialog(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissLoading();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismissing on pause keeps a loading dialog from staying on screen while another activity
        // is in front.
        dismissLoading();
        // The pause call ends the analytics page session that the onResume call starts; the two
        // must stay paired.
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
