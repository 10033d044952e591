/*
 * Hosts a single fragment container. On creation it opens the fragment named by the
 * "FRAGMENT_NAME" extra, or CheckFragment when that extra is empty, through FragmentNavigator,
 * passing the "BUNDEL" bundle extra. While alive, it is subscribed to EventBus, so a posted
 * ToLoginBean opens LoginFragment on the main thread with the same bundle. Back-key presses are
 * also reported through the shared view model.
 */
package com.norsaza.mydays.ui.page.base;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.norsaza.mydays.R;
import com.norsaza.mydays.data.bean.EventBean;
import com.norsaza.mydays.ui.page.main.CheckFragment;
import com.norsaza.mydays.ui.page.main.LoginFragment;

import app.data.AppConfig;
import page.navigation.FragmentNavigator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ContainerActivity extends TheDayBaseActivity {

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void gotoLogin(EventBean.ToLoginBean event) {
        Intent intent = getIntent();
        Bundle bundle = intent.getBundleExtra("BUNDEL");
        FragmentNavigator.getInstance().openFragment(bundle, LoginFragment.class.getName());
    }

    @Override
    public void checkLoginState() {
        // AppConfig.init runs when the config is not yet initialized. It also runs again whenever
        // no fragment name was passed, even if the config was already initialized.
        if (!AppConfig.isInitialized() || TextUtils.isEmpty(getIntent().getStringExtra("FRAGMENT_NAME"))) {
            AppConfig.init();
        }
    }

    @Override
    public void initFragment() {
        setContentView(R.layout.activity_my_base);
        // The guard is needed because EventBus throws when the same subscriber is registered
        // twice.
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        Intent intent = getIntent();
        Bundle bundle = intent.getBundleExtra("BUNDEL");
        String destination = TextUtils.isEmpty(getIntent().getStringExtra("FRAGMENT_NAME")) ? CheckFragment.class.getName() : getIntent().getStringExtra("FRAGMENT_NAME");
        FragmentNavigator.getInstance().openFragment(bundle, destination);
    }

    public void closeActivity() {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops events from reaching an activity that has been destroyed.
        if(EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Sets backPressed before default handling, which may finish the activity.
            sharedViewModel.backPressed.setValue(true);
        }
        return super.onKeyDown(keyCode, event);
    }
}
