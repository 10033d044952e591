package com.app.common.net;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.norsaza.mydays.ui.page.main.LoginFragment;

import app.data.AppConfig;
import page.navigation.FragmentNavigator;

/**
 * Login state of the account screens: logged in means a stored ACCOUNT_ID.
 */
public class UserHelper {

    public static boolean isLoggedIn() {
        return !TextUtils.isEmpty(AppConfig.getString("ACCOUNT_ID"));
    }

    /**
     * Opens the login page in a new activity and keeps the caller's.
     */
    public static void goLogin(Fragment fragment) {
        FragmentNavigator.getInstance().navigateWithoutFinish(fragment, LoginFragment.class);
    }

    /**
     * The paid order is settled: forget the order id kept for the WeChat result page.
     */
    public static void onPaySuccess() {
        AppConfig.pendingTitle = null;
    }
}
