/*
 * Shows two preference switches: one shows history on the home page and one runs a background
 * notifier. Each switch is stored in AppConfig, mirrored in the fragment-scoped PreferViewModel
 * bound to the layout, and applied elsewhere. The history switch publishes its new state through
 * sharedViewModel.refreshFlag. The notifier switch starts or stops TheService, first asking on
 * Android 6.0 and later for an exemption from battery optimization. isServiceRunning guards both
 * the start and the stop so neither is sent twice.
 */
package com.norsaza.mydays.ui.page.setting;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.lifecycle.ViewModelProviders;

import com.norsaza.mydays.R;
import com.norsaza.mydays.bridge.status.setting.PreferViewModel;
import com.norsaza.mydays.databinding.FragmentPreferBinding;
import com.norsaza.mydays.push.TheService;
import com.norsaza.mydays.ui.page.base.TheDayBaseFragment;

import app.data.AppConfig;
import page.navigation.FragmentNavigator;

public class PreferFragment extends TheDayBaseFragment {

    private PreferViewModel preferViewModel;
    private FragmentPreferBinding binding;

    public PreferFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferViewModel = ViewModelProviders.of(this).get(PreferViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_prefer, container, false);
        binding = FragmentPreferBinding.bind(view);
        binding.setLifecycleOwner(this);
        binding.setViewModel(preferViewModel);
        binding.setEventHandler(new PreferClickHandler());
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.titleBar.tvTitle.setText(getString(R.string.gexinghua));
        binding.titleBar.ivBack.setImageDrawable(getResources().getDrawable(R.drawable.back));
        binding.titleBar.ivBack.setOnClickListener(view1 -> {
            FragmentNavigator.getInstance().goBack(PreferFragment.this);
        });
        // Switches start from the stored values: showHistoryInHome from "SHOW_HISTORY_IN_HOME" and
        // notifierOn from "NOTIFIER_HOLDER".
        preferViewModel.showHistoryInHome.set(AppConfig.getBoolean("SHOW_HISTORY_IN_HOME"));
        preferViewModel.notifierOn.set(AppConfig.getBoolean("NOTIFIER_HOLDER"));
        // Each change is written to storage before the ViewModel is updated, so the stored value
        // is what the next visit loads.
        binding.historySwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            AppConfig.putBoolean("SHOW_HISTORY_IN_HOME", isChecked);
            preferViewModel.showHistoryInHome.set(isChecked);
            // Observers of refreshFlag receive the new switch state, true or false, rather than a
            // bare signal.
            sharedViewModel.refreshFlag.setValue(isChecked);
        });

        binding.notifierSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            AppConfig.putBoolean("NOTIFIER_HOLDER", isChecked);
            preferViewModel.notifierOn.set(isChecked);

            // The explicit Intent, built on the application context, serves both to start and to
            // stop TheService.
            Intent intent = new Intent(hostActivity.getApplicationContext(), TheService.class);
            if (isChecked) {
                // Android 6.0以及更高版本需要用户确保后台运行
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                    requestIgnoreBatteryOptimization();
                // The running check keeps a second startService from being sent while the service
                // is already up.
                if (!isServiceRunning(hostActivity.getApplicationContext())) {
                    hostActivity.startService(intent);
                }
            } else {
                if (isServiceRunning(hostActivity.getApplicationContext())) {
                    hostActivity.stopService(intent);
                }
            }
        });
    }

    public class PreferClickHandler {

    }

    /**
     * Scans the running services (Integer.MAX_VALUE sets no practical limit) and matches
     * TheService by its fully qualified class name as a string literal, returning false when none
     * matches. Renaming or moving TheService would break this match.
     */
    public final boolean isServiceRunning(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : am.getRunningServices(Integer.MAX_VALUE)) {
            if ("com.norsaza.mydays.push.TheService".equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Callers must check for API 23 first, as the notifier listener does. The system request
     * screen for this package, addressed by a "package:" URI, opens only when the app is not
     * already exempt. Any exception is logged and swallowed, so enabling the switch and starting
     * the service still go ahead.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public final void requestIgnoreBatteryOptimization() {
        try {
            PowerManager powerManager = (PowerManager) hostActivity.getSystemService(Context.POWER_SERVICE);
            if (!powerManager.isIgnoringBatteryOptimizations(hostActivity.getPackageName())) {
                Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                intent.setData(Uri.parse("package:" + hostActivity.getPackageName()));
                startActivity(intent);
            }
        } catch (Exception e) {
            Log.e("ex", e.getMessage());
        }
    }

}
