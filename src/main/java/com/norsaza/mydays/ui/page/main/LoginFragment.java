/*
 * Login with a phone number and an SMS code. The click handler validates the number before
 * requesting a code and starts a 60 countdown. It also validates the number and code before
 * calling login, showing a loading dialog meanwhile. The login observer stores the account id,
 * token and phone number, registers for push, and fetches account info. The account-info observer
 * stores status fields, sends a tracking event and opens MainFragment. On its own track, version
 * info is fetched when the view is created and may show an update dialog at most once per day
 * unless the update is forced. The observers use getViewLifecycleOwner, so they stop when the view
 * is destroyed.
 */
package com.norsaza.mydays.ui.page.main;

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
import com.norsaza.mydays.bridge.status.main.LoginViewModel;
import com.norsaza.mydays.databinding.FragmentLoginBinding;
import com.norsaza.mydays.ui.page.base.TheDayBaseFragment;
import com.umeng.message.PushAgent;

import app.data.AppConfig;
import app.shared.core.ui.dialog.LoadingDialog;
import app.shared.core.ui.page.main.PushRegisterCallback;
import page.navigation.FragmentNavigator;
import app.util.DateUtil;
import app.util.PhoneUtil;
import tracker.Tracker;
import common.util.SpHelper;

import java.util.HashMap;
import java.util.Map;

public class LoginFragment extends TheDayBaseFragment {

    public FragmentLoginBinding binding;

    public LoginViewModel loginViewModel;
    public AccountRequestViewModel accountViewModel;
    public BaseInfoRequestViewModel baseInfoViewModel;
    public LoadingDialog loadingDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loginViewModel = ViewModelProviders.of(this).get(LoginViewModel.class);
        accountViewModel = ViewModelProviders.of(this).get(AccountRequestViewModel.class);
        baseInfoViewModel = ViewModelProviders.of(this).get(BaseInfoRequestViewModel.class);
        loadingDialog = new LoadingDialog(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_login, container, false);
        binding = FragmentLoginBinding.bind(root);
        binding.setLifecycleOwner(this);
        binding.setViewModel(loginViewModel);
        binding.setHandler(new LoginClickHandler());
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        accountViewModel.getLoginResult().observe(getViewLifecycleOwner(), res -> {
            // Dismissed before the result is checked, so the loading dialog closes on failure as
            // well as on success.
            loadingDialog.dismiss();
            if (res == null) {
                // A null result is treated as a failed login and shown as the yanzhengma_cuowu
                // toast; the stored account data stays unchanged.
                showToast(getString(R.string.yanzhengma_cuowu));
            } else {
                AppConfig.putString("ACCOUNT_ID", res.getAccountId());
                AppConfig.putString("TOKEN", res.getToken());
                // Stores the number taken from the input field at the time the result arrives.
                AppConfig.putString("MOBILE", loginViewModel.phoneNumber.get());

                PushAgent instance = PushAgent.getInstance(hostActivity.getApplicationContext());
                // Push registration starts here, and its outcome goes to PushRegisterCallback.
                instance.register(new PushRegisterCallback(this, instance));

                accountViewModel.fetchAccountInfo();
            }
        });

        accountViewModel.getAccountInfo().observe(getViewLifecycleOwner(), res -> {
            if (res != null) {
                AppConfig.putString("VIP_STATUS", res.getType());
                AppConfig.putString("ACCOUNT_STATUS", res.getStatus());
                AppConfig.putString("NOTIFY_TIME", res.getNotifyTime());

                Map<String, String> params = new HashMap<>();
                // Appending an empty string turns the data id into the string the event map needs.
                params.put("dataid", res.getDataId() + "");
                Tracker.INSTANCE.trackEvent("user.dataid", params);

                // Navigation happens only on non-null info; a null result leaves the user on this
                // page.
                FragmentNavigator.getInstance().navigateTo(this, MainFragment.class);
            }
        });

        baseInfoViewModel.getVersionInfo().observe(getViewLifecycleOwner(), res -> {
            if (res != null) {
                // updateVersion holds the server version and forceUpdate the force-update flag. The
                // check below reads both.
                AppConfig.updateVersion = res.getVersion();
                AppConfig.updateUrl = res.getLinkUrl();
                AppConfig.updateContent = res.getContent();
                AppConfig.forceUpdate = res.getForceUp();

                // Continues only when the server version is non-empty and AppConfig.compareVersion
                // returns exactly 1 for server against installed.
                if (!TextUtils.isEmpty(AppConfig.updateVersion) && AppConfig.compareVersion(AppConfig.updateVersion,
                        AppConfig.getVersionName()) == 1) {
                    String local = SpHelper.getInstance().getString("UPDATE_TODAY");
                    // UPDATE_TODAY holds the date of the last prompt. The dialog shows when the
                    // update is forced, no date is stored, or the stored date differs from
                    // DateUtil.getCurrentDate(). For example, an unforced update whose stored date
                    // equals today's is not shown again.
                    if (AppConfig.forceUpdate || TextUtils.isEmpty(local) ||
                            !TextUtils.isEmpty(local) && !local.equals(DateUtil.getCurrentDate())) {
                        // The date is stored before the dialog opens, so later results on the same
                        // day skip the prompt.
                        SpHelper.getInstance().putString("UPDATE_TODAY", DateUtil.getCurrentDate());
                        showUpdateDialog();
                    }
                }
            }
        });
        baseInfoViewModel.fetchVersionInfo();
    }

    public class LoginClickHandler {

        public void clearPhone() {
            loginViewModel.phoneNumber.set("");
        }

        public void sendCode() {
            String number = loginViewModel.phoneNumber.get();
            // Empty and invalid numbers get the same toast; PhoneUtil.isValidPhone decides
            // validity.
            if (TextUtils.isEmpty(number) || !PhoneUtil.isValidPhone(number)) {
                showToast(getString(R.string.tip_enter_phone));
                return;
            }

            accountViewModel.sendSmsCode(number);
            // The countdown starts and the send button is disabled as soon as the request is
            // issued, without waiting for a reply.
            loginViewModel.startCountdown(60);
            loginViewModel.sendEnabled.set(false);
        }

        public void submitLogin() {
            String number = loginViewModel.phoneNumber.get();
            if (TextUtils.isEmpty(number) || !PhoneUtil.isValidPhone(number)) {
                showToast(getString(R.string.tip_right_phone));
                return;
            }

            String code = loginViewModel.verifyCode.get();
            // A code shorter than six characters is rejected: "12345" fails and "123456" passes.
            // Longer codes are not rejected here.
            if (TextUtils.isEmpty(code) || code.length() < 6) {
                showToast(getString(R.string.tip_right_code));
                return;
            }

            // The dialog stays up until the login observer dismisses it.
            loadingDialog.show();
            accountViewModel.login(number, code);
        }

        public void onPrivacyClick() {
            // Opens a page bundled in the app's assets; the second argument is the page title.
            openWebPage("file:///android_asset/privacy.html", "隐私政策");
        }

        public void onAgreementClick() {
            openWebPage("file:///android_asset/network.html", "用户协议");
        }

        public void goToMain() {
            // Moves to MainFragment without logging in.
            FragmentNavigator.getInstance().navigateTo(LoginFragment.this, MainFragment.class);
        }
    }
}
