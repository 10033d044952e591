/*
 * Base activity for screens that host fragments. onCreate runs a fixed order: it binds
 * FragmentHost to fragment_container, calls the subclass hooks checkLoginState and initFragment,
 * wires the offline and retry views in setupViews, then gets the app-wide SharedViewModel, styles
 * the status bar and dialogs, and loads the background image. setupViews looks views up by id, so
 * initFragment has to set the content view first, as ContainerActivity does. The offline views
 * loadingView and tipView are shared by the retry click, showOfflineTip and the network-state
 * observer.
 */
package com.norsaza.mydays.ui.page.base;

import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.v3.TipDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.kunminx.common.ui.manager.FragmentHost;
import com.kunminx.common.ui.manager.NetworkStateManager;
import com.norsaza.mydays.App;
import com.norsaza.mydays.R;
import com.norsaza.mydays.bridge.main.SharedViewModel;
import com.umeng.message.PushAgent;

import com.bumptech.glide.Glide;
import com.kunminx.common.utils.AdaptScreenUtils;
import common.util.FileUtils;
import com.kunminx.common.utils.NetworkUtils;
import com.kunminx.common.utils.ScreenUtils;
import com.app.common.util.bar.StatusBarUtil;
import app.data.AppConfig;

import java.io.File;

public abstract class TheDayBaseActivity extends AppCompatActivity {
    /**
     * Created lazily on the first findCachedView call and keyed by view id.
     */
    public SparseArray<View> viewCache;
    public View clickView;
    /**
     * Assigned only when the layout has a tv_click view, and stays null otherwise.
     */
    public TextView tipView;
    /**
     * Null until late in onCreate, so checkLoginState, initFragment and setupViews cannot use it.
     */
    public SharedViewModel sharedViewModel;
    public View loadingView;

    /**
     * Does nothing by default. Subclasses override it to reload once the network is back.
     */
    public void onRetry() {
    }

    /**
     * The first call per id searches the layout and caches the result. A missing view is stored as
     * null, which get cannot tell apart from an absent entry, so that lookup is repeated each
     * time. The cast is unchecked, so a wrong T fails with ClassCastException at the caller.
     */
    public <T extends View> T findCachedView(int id) {
        if(null == viewCache) {
            viewCache = new SparseArray<>();
        }
        View cachedView = viewCache.get(id);
        if(null == cachedView) {
            cachedView = findViewById(id);
            viewCache.put(id, cachedView);
        }
        return (T) cachedView;
    }

    public void showToast(String msg) {
        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public ViewModelProvider getViewModelProvider(){
        return ((App) getApplicationContext()).getAppViewModelProvider(this);
    }

    public SharedViewModel getSharedViewModel() {
        return sharedViewModel;
    }

    // True for 2xx codes; 4xx and 5xx codes show an error toast.
    public boolean checkResponseCode(String responseCode) {
        if (!TextUtils.isEmpty(responseCode)) {
            int errorCode = -1;
            // Only the first character is read: "404" shows network_error_c, "503" shows
            // network_error_s, and "301" returns false with no toast. An empty or null code also
            // returns false with no toast.
            if (responseCode.charAt(0) == '2') {
                return true;
            } else if (responseCode.charAt(0) == '4') {
                errorCode = R.string.network_error_c;
            } else if (responseCode.charAt(0) == '5') {
                errorCode = R.string.network_error_s;
            }
            if (errorCode != -1) {
                showToast(getString(errorCode));
            }
        }
        return false;
    }

    public final void setupViews() {
        loadingView = findViewById(R.id.bg_load);
        clickView = findViewById(R.id.tv_click);
        ImageView skeletonView = findViewById(R.id.iv_skeleton);

        // Without tv_click, no retry handling is wired and tipView is never looked up.
        if(null != clickView) {
            clickView.setOnClickListener(view -> {
                // A click hides the offline views that the layout has, waits 1000 ms, then calls
                // onRetry if NetworkUtils.isConnected() is true, or shows the offline views again.
                WaitDialog.show(TheDayBaseActivity.this, "");
                if(null != loadingView) loadingView.setVisibility(View.GONE);
                if(null != tipView) tipView.setVisibility(View.GONE);
                // Posted on the tapped view, which every such layout has; the offline views come
                // back only where both are there.
                view.postDelayed(() -> {
                    if(NetworkUtils.isConnected()) {
                        onRetry();
                    } else {
                        showOfflineTip(); }
                    TipDialog.dismiss();
                }, 1000);
            });
            tipView = findViewById(R.id.tv_tip);
            // At setup, this shows the offline views right away if the device is already
            // disconnected.
            showOfflineTip();
        }

        // The observer is tied to this activity's lifecycle. A failed state shows the offline
        // views and, when it carries a code, toasts by that code.
        NetworkStateManager.getInstance().mNetworkStateCallback.observe(this, networkState -> {
            if (networkState.isSuccess()) {
                Log.d("RESPONSE_CODE", networkState.getResponseCode());
            } else {
                showOfflineTip();
                if (!TextUtils.isEmpty(networkState.getResponseCode())) {
                    checkResponseCode(networkState.getResponseCode());
                }
            }
        });
    }

    public void showOfflineTip() {
        // This only ever shows the views; hiding them is done by the retry click. Both views must
        // exist.
        if(!NetworkUtils.isConnected() &&
                null != loadingView && null != tipView) {
            loadingView.setVisibility(View.VISIBLE);
            tipView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public Resources getResources() {
        // Runs on every getResources call. It adapts resources to a width of 360 in portrait and
        // to a height of 640 otherwise.
        if (ScreenUtils.isPortrait()) {
            Resources resources = super.getResources();
            AdaptScreenUtils.adaptWidth(resources, 360);
            return resources;
        }
        Resources resources = super.getResources();
        AdaptScreenUtils.adaptHeight(resources, 640);
        return resources;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PushAgent.getInstance(getApplicationContext()).onAppStart();
        FragmentHost.getInstance().bind(this, R.id.fragment_container);

        // These hooks must run before setupViews, because initFragment supplies the layout that
        // setupViews searches.
        checkLoginState();
        initFragment();
        setupViews();
        getLifecycle().addObserver(NetworkStateManager.getInstance());
        // The SharedViewModel comes from the App's provider, not this activity's, so other screens
        // using that provider can share its state.
        sharedViewModel = getViewModelProvider().get(SharedViewModel.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            StatusBarUtil.setColor(this, Color.BLACK);
        }
        StatusBarUtil.init(this);
        StatusBarUtil.setDarkMode(this, true);

        // DialogSettings fields are static, so these settings apply to every dialog shown
        // afterwards, not only to this activity's dialogs.
        DialogSettings.isUseBlur = true;
        DialogSettings.style = DialogSettings.STYLE.STYLE_IOS;
        DialogSettings.theme = DialogSettings.THEME.LIGHT;

        loadBackground();
        // The background is loaded again each time selectedBackground emits.
        sharedViewModel.selectedBackground.observe(this, s -> {
            loadBackground();
        });
    }

    /**
     * BG_DRAWABLE, an asset name, takes precedence over CUSTOM_BG_PATH. With neither set, the
     * background is left as it is. The custom path is used only when the file exists.
     */
    public void loadBackground() {
        // Going through the cache means repeated reloads on selectedBackground do not search the
        // layout again.
        ImageView bg = findCachedView(R.id.iv_bg);
        if(null != bg) {
            if(TextUtils.isEmpty(AppConfig.getString("BG_DRAWABLE"))) {
                if(TextUtils.isEmpty(AppConfig.getString("CUSTOM_BG_PATH"))) {
                    return;
                } else {
                    // A stored path whose file no longer exists leaves the current background
                    // unchanged.
                    if(FileUtils.isFileExists(new File(AppConfig.getString("CUSTOM_BG_PATH")))) {
                        Glide.with(getApplicationContext()).load(AppConfig.getString("CUSTOM_BG_PATH")).into(bg);
                    }
                }
            } else {
                Glide.with(getApplicationContext()).load("file:///android_asset/" + AppConfig.getString("BG_DRAWABLE")).into(bg);
            }
        }
    }

    /**
     * Called from onCreate before the layout, views and sharedViewModel are set up.
     */
    public abstract void checkLoginState();

    public abstract void initFragment();
}
