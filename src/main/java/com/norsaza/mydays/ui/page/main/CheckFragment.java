/*
 * Startup gate that decides when and how to move on to MainFragment. onViewCreated reads widget
 * and notification extras from the host intent and registers four observers. It then shows a
 * privacy dialog on first run, or otherwise asks for three permissions; both paths end in
 * fetchVersionInfo whatever the permission outcome. The version result either shows an update
 * dialog or calls checkLockOnLoad, which opens LockFragment in check mode or calls
 * navigateAfterCheck, and the lock outcome returns through lockCheckPassed. navigateAfterCheck
 * fetches account info when an account id or token is stored; that observer saves account fields
 * and navigates, and refreshes the token first when the info is null but an id exists.
 */
package com.norsaza.mydays.ui.page.main;

import android.Manifest;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.norsaza.mydays.R;
import com.norsaza.mydays.bridge.request.AccountRequestViewModel;
import com.norsaza.mydays.bridge.request.BaseInfoRequestViewModel;
import com.norsaza.mydays.bridge.status.main.CheckViewModel;
import com.norsaza.mydays.databinding.FragmentCheckBinding;
import com.norsaza.mydays.ui.page.base.ContainerActivity;
import com.norsaza.mydays.ui.page.base.TheDayBaseFragment;
import com.norsaza.mydays.ui.page.setting.LockFragment;
import com.yanzhenjie.permission.AndPermission;

import app.data.AppConfig;
import app.shared.core.ui.dialog.PrivacyDialog;
import app.shared.core.ui.page.main.UpdateDialogListener;
import page.navigation.FragmentNavigator;
import app.shared.core.update.UpdateChecker;
import app.util.VersionUtil;
import common.util.SpHelper;

public class CheckFragment extends TheDayBaseFragment {

    public FragmentCheckBinding binding;

    public CheckViewModel viewModel;
    public AccountRequestViewModel accountViewModel;
    public BaseInfoRequestViewModel baseInfoViewModel;

    @Override
    public void refresh() {
        // Fetching again makes the account-info observer run, and that observer decides where to
        // navigate.
        super.refresh();
        accountViewModel.fetchAccountInfo();
    }

    /**
     * The lock page opens only when LOCK_WHEN_LOAD is set and PASSWORD is non-empty. Its outcome
     * comes back through sharedViewModel.lockCheckPassed.
     */
    public final void checkLockOnLoad() {
        if (AppConfig.getBoolean("LOCK_WHEN_LOAD") && !TextUtils.isEmpty(AppConfig.getString("PASSWORD"))) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("LOCK_MODE", LockFragment.LockMode.CHECK_LOCK);
            FragmentNavigator.getInstance().navigateWithoutFinish(this, LockFragment.class, bundle);
        } else {
            navigateAfterCheck();
        }
    }

    public final void navigateAfterCheck() {
        // Goes straight to MainFragment only when both ACCOUNT_ID and TOKEN are empty; if either
        // one is set, account info is fetched instead.
        if (TextUtils.isEmpty(AppConfig.getString("ACCOUNT_ID")) && TextUtils.isEmpty(AppConfig.getString("TOKEN"))) {
            FragmentNavigator.getInstance().navigateTo(this, MainFragment.class);
        } else {
            accountViewModel.fetchAccountInfo();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = ViewModelProviders.of(this).get(CheckViewModel.class);
        accountViewModel = ViewModelProviders.of(this).get(AccountRequestViewModel.class);
        baseInfoViewModel = ViewModelProviders.of(this).get(BaseInfoRequestViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_check, container, false);
        binding = FragmentCheckBinding.bind(root);
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);
        binding.setHandler(new CheckClickHandler());
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Read once here and captured by the observers below, so every later navigation uses the
        // extras of the launching intent.
        String remind = hostActivity.getIntent().getStringExtra("WIDGET_REMIND");
        boolean isFromNotify = hostActivity.getIntent().getBooleanExtra("NOTIFIER_CLICK", false);

        accountViewModel.getAccountInfo().observe(this, res -> {
            if (res != null) {
                // Saves the account's type, status and notify time in AppConfig before any
                // navigation.
                AppConfig.putString("VIP_STATUS", res.getType());
                AppConfig.putString("ACCOUNT_STATUS", res.getStatus());
                AppConfig.putString("NOTIFY_TIME", res.getNotifyTime());

                // A non-empty widget remind or a notification click forwards both extras to
                // MainFragment; the return skips the plain navigation at the end.
                if (!TextUtils.isEmpty(remind) || isFromNotify) {
                    Bundle bundle = new Bundle();
                    bundle.putString("WIDGET_REMIND", remind);
                    bundle.putBoolean("NOTIFIER_CLICK", isFromNotify);
                    FragmentNavigator.getInstance().navigateTo(this, MainFragment.class, bundle);
                    return;
                }
            } else if (!TextUtils.isEmpty(AppConfig.getString("ACCOUNT_ID"))) {
                accountViewModel.refreshToken();
                return;
            }
            FragmentNavigator.getInstance().navigateTo(this, MainFragment.class);
        });

        accountViewModel.getTokenResult().observe(this, res -> {
            if (!TextUtils.isEmpty(res)) {
                // A non-empty token result is stored under ACCOUNT_ID. Only the widget remind is
                // forwarded, not the notification flag, and an empty result navigates without
                // extras.
                AppConfig.putString("ACCOUNT_ID", res);
                if (!TextUtils.isEmpty(remind)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("WIDGET_REMIND", remind);
                    FragmentNavigator.getInstance().navigateTo(this, MainFragment.class, bundle);
                    return;
                }
            }
            FragmentNavigator.getInstance().navigateTo(this, MainFragment.class);
        });

        sharedViewModel.lockCheckPassed.observe(this, state -> {
            // A passed lock check continues to the account step; a failed one leaves this fragment
            // through goBack.
            if (state) {
                navigateAfterCheck();
            } else {
                FragmentNavigator.getInstance().goBack(this);
            }
        });

        baseInfoViewModel.getVersionInfo().observe(this, res -> {
            if (res != null) {
                String localVersion = AppConfig.getVersionName();
                // The update fields are copied into AppConfig's static fields before the
                // comparison, so the update dialog code can read them from there.
                AppConfig.updateVersion = res.getVersion();
                AppConfig.updateUrl = res.getLinkUrl();
                AppConfig.updateContent = res.getContent();
                AppConfig.forceUpdate = res.getForceUp();
                // The update dialog shows when the server version is newer than the installed
                // one, and the lock check then waits for its close. Null info goes straight to
                // the lock check.
                if (VersionUtil.compareVersion(res.getVersion(), localVersion) > 0) {
                    UpdateChecker updater = new UpdateChecker();
                    updater.showUpdate(getActivity(), binding.frameBottom, new UpdateDialogListener(this));
                    return;
                }
            }
            checkLockOnLoad();
        });

        // FIRST_DIALOG defaults to false, so the privacy dialog shows until the user agrees once.
        // After that, onAgree stores true and later launches take the else branch.
        if (!SpHelper.getInstance().getBoolean("FIRST_DIALOG", false)) {
            Dialog mAlertDialog = new PrivacyDialog(getContext(), new PrivacyDialog.Listener() {
                @Override
                public void onAgree() {
                    SpHelper.getInstance().putBoolean("FIRST_DIALOG", true);
                    String[] requiredPermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION};
                    // Version info is fetched whether the permissions are granted or denied, so
                    // startup goes on either way.
                    AndPermission.with(CheckFragment.this).runtime().permission(requiredPermissions)
                            .onGranted(permissions -> baseInfoViewModel.fetchVersionInfo())
                            .onDenied(permissions -> baseInfoViewModel.fetchVersionInfo())
                            .start();
                }

                @Override
                public void close() {
                    ((ContainerActivity) getActivity()).closeActivity();
                }
            });
            // A touch outside the dialog does not dismiss it, so onAgree and close are how the
            // user answers it.
            mAlertDialog.setCanceledOnTouchOutside(false);
            mAlertDialog.show();
        } else {
            String[] requiredPermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION};
            AndPermission.with(this).runtime().permission(requiredPermissions)
                    .onGranted(permissions -> baseInfoViewModel.fetchVersionInfo())
                    .onDenied(permissions -> baseInfoViewModel.fetchVersionInfo())
                    .start();
        }
    }

    public class CheckClickHandler {

    }
}
