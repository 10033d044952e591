package com.norsaza.mydays;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import com.kunminx.common.utils.Utils;
import com.lzy.okgo.OkGo;
import com.norsaza.mydays.push.MyService;
import com.umeng.message.PushAgent;

import app.data.AppConfig;
import app.tracker.lifecycle.TrackerContext;
import tracker.Tracker;

/**
 * The application: sets up the helpers that AppConfig and the screens read, and owns one
 * ViewModelStore, so that SharedViewModel carries results between screens that each run in their
 * own ContainerActivity.
 */
public class App extends Application implements ViewModelStoreOwner, TrackerContext {
    private static App instance;
    private final ViewModelStore appViewModelStore = new ViewModelStore();

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Utils.init(this);
        // Filled at process start, so that what Android starts without a screen (the widget's
        // list service) reads the stored values too.
        AppConfig.init();
        OkGo.getInstance().init(this);
        // The tracker sends the requests' channel and the stored account with each event.
        Tracker.channel = "mkxm";
        Tracker.userId = AppConfig.getString("ACCOUNT_ID");
        Tracker.INSTANCE.init(this);
        // Pushed messages are handed to MyService, which shows them as notifications.
        PushAgent.getInstance(this).setPushIntentServiceClass(MyService.class);
    }

    @NonNull
    @Override
    public ViewModelStore getViewModelStore() {
        return appViewModelStore;
    }

    public ViewModelProvider getAppViewModelProvider(Activity activity) {
        return new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(this));
    }
}
