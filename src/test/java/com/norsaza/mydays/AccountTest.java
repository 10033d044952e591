/*
 * Tests SMS login, its refusals, its link pages and logout, each starting at the app's launcher
 * and passing to the main screen. clickItem and click here are also used by other tests. home
 * waits for the HomeFragment inside MainFragment, and loginPage reaches the login page from home's
 * title bar. findText and clickItem locate a shown label and click it or its nearest clickable
 * ancestor. loginPage returns the login fragment and hands back its hosting activity through a
 * one-element array, because tests need that activity to see what it starts.
 */
package com.norsaza.mydays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.norsaza.mydays.ui.page.WebYinsiActivity;
import com.norsaza.mydays.ui.page.main.HomeFragment;
import com.norsaza.mydays.ui.page.main.LoginFragment;
import com.norsaza.mydays.ui.page.main.MainFragment;
import com.norsaza.mydays.ui.page.setting.SettingFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import app.data.AppConfig;

/** SMS login and logout, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest extends AppTestBase {

    /**
     * MainFragment holds its tabs as child fragments that may be added after the activity starts.
     * The poll waits for a HomeFragment that already has a view, and the second pass returns the
     * first HomeFragment found.
     */
    static HomeFragment home(FragmentActivity main) {
        Fragment mainFragment = shownFragment(main);
        assertTrue(waitFor(() -> mainFragment.getChildFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof HomeFragment && f.getView() != null)));
        return (HomeFragment) mainFragment.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeFragment).findFirst().get();
    }

    /** Logged out: the diamond on home leads (one-key login can't sign in) to the SMS login page. */
    static LoginFragment loginPage(FragmentActivity[] holder) {
        // No account is stored, so after agreeing the app runs logged out.
        agreed();
        FragmentActivity main = launchToMain();
        home(main).binding.titleBar.vipButton.performClick();
        // The caller's holder receives the login page's activity, needed later for opened and
        // toast strings.
        holder[0] = opened(main);
        return (LoginFragment) shownFragment(holder[0]);
    }

    /** The account bought the lifetime product and the server was told it is paid. */
    /** Clicks the nearest clickable view around the text (a list item). */
    static boolean clickItem(View root, String text) {
        // Climbs parent by parent from the label until a view has a click listener. It returns
        // false when the label is not found or shown, or when the climb reaches a parent that is
        // not a View.
        View view = findText(root, text);
        while (view != null && !view.hasOnClickListeners()) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        return view != null && view.performClick();
    }

    /**
     * Depth-first in child order: the first shown TextView whose whole text equals the given
     * string wins.
     */
    static View findText(View view, String text) {
        if (view instanceof android.widget.TextView && view.isShown()
                && text.contentEquals(((android.widget.TextView) view).getText())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = findText(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * The dialog must be an android.app.AlertDialog, or the cast throws; idle runs the button's
     * handler.
     */
    static void click(Dialog dialog, int button) {
        ((AlertDialog) dialog).getButton(button).performClick();
        idle();
    }

    @Test
    public void smsLoginFromHomeKeepsTheAccountAndGoesToMain() {
        String mobile = "13800000010";
        FragmentActivity[] page = new FragmentActivity[1];
        LoginFragment login = loginPage(page);
        login.binding.accountInput.setText(mobile);
        login.binding.sendCodeText.performClick();
        assertTrue(waitFor(() -> server.lastCode(mobile) != null));
        // Sending disables the send button while the countdown runs.
        assertFalse(login.loginViewModel.sendEnabled.get());
        // The countdown number drops each second, so a pattern is matched; it accepts 50 to 59, so
        // the label must be seen within about ten seconds of sending.
        assertTrue(waitFor(() -> login.binding.sendCodeText.getText().toString().matches("5\\d秒后重发")));

        login.binding.passwordInput.setText(server.lastCode(mobile));
        login.binding.loginButtonText.performClick();
        // A successful login starts the main screen as a new activity.
        FragmentActivity main = opened(page[0]);
        assertTrue(shownFragment(main) instanceof MainFragment);
        String accountId = server.accountIdOf(mobile);
        assertEquals(accountId, AppConfig.getString("ACCOUNT_ID"));
        assertEquals(server.account(accountId).token, AppConfig.getString("TOKEN"));
        assertEquals(mobile, AppConfig.getString("MOBILE"));
        assertEquals("NORMAL", AppConfig.getString("VIP_STATUS"));
    }

    @Test
    public void loginRefusesABadNumberAShortCodeAndAWrongCode() {
        FragmentActivity[] page = new FragmentActivity[1];
        LoginFragment login = loginPage(page);
        FragmentActivity activity = page[0];

        // An empty number, a ten-digit one, and an eleven-digit one that starts with 2 are all
        // refused locally. Each shows the enter-phone tip, keeps sending enabled and gets no code
        // from the server.
        for (String bad : new String[]{"", "1380000001", "23800000010"}) {
            login.binding.accountInput.setText(bad);
            login.binding.sendCodeText.performClick();
            idle();
            assertEquals(activity.getString(R.string.tip_enter_phone), ShadowToast.getTextOfLatestToast());
            assertTrue(bad, login.loginViewModel.sendEnabled.get());
            assertNull(server.lastCode(bad));
        }

        String mobile = "13800000011";
        login.binding.accountInput.setText(mobile);
        login.binding.sendCodeText.performClick();
        assertTrue(waitFor(() -> server.lastCode(mobile) != null));
        // Five digits is shorter than the code, so the check fails before any request; a plain
        // idle is enough to see the toast.
        login.binding.passwordInput.setText("12345");
        login.binding.loginButtonText.performClick();
        idle();
        assertEquals(activity.getString(R.string.tip_right_code), ShadowToast.getTextOfLatestToast());

        // Picks a code certain to differ from the real one: if the server sent 000000, 111111 is
        // used instead.
        String wrong = server.lastCode(mobile).equals("000000") ? "111111" : "000000";
        login.binding.passwordInput.setText(wrong);
        login.binding.loginButtonText.performClick();
        // A wrong code does reach the server, so its error toast arrives later.
        assertTrue(waitFor(() -> activity.getString(R.string.yanzhengma_cuowu).equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("", AppConfig.getString("ACCOUNT_ID"));
        assertNull(server.accountIdOf(mobile));
        assertNull(Shadows.shadowOf(activity).peekNextStartedActivity());

        // With the server out of reach, the right code's try ends and its wait dialog closes.
        serverReachable(false);
        try {
            login.binding.passwordInput.setText(server.lastCode(mobile));
            login.binding.loginButtonText.performClick();
            // The loading dialog shows as soon as login is tapped, and the failed request must
            // close it.
            assertTrue(login.loadingDialog.isShowing());
            assertTrue(waitFor(() -> !login.loadingDialog.isShowing()));
        } finally {
            serverReachable(true);
        }
        assertEquals("", AppConfig.getString("ACCOUNT_ID"));
    }

    @Test
    public void loginLinksOpenThePrivacyAndAgreementPages() {
        FragmentActivity[] page = new FragmentActivity[1];
        LoginFragment login = loginPage(page);
        String[][] links = {{"隐私政策", "file:///android_asset/privacy.html"}, {"用户协议", "file:///android_asset/network.html"}};
        // opened consumes each started intent, so the second link's start is the next one seen on
        // the same activity.
        for (String[] link : links) {
            assertTrue(clickText(login.getView(), link[0]));
            FragmentActivity web = opened(page[0]);
            assertTrue(web instanceof WebYinsiActivity);
            assertEquals(link[0], ((WebYinsiActivity) web).titleView.getText().toString());
            assertEquals(link[1], Shadows.shadowOf(((WebYinsiActivity) web).webView).getLastLoadedUrl());
        }
    }

    @Test
    public void logoutFromSettingsClearsTheAccountAndOpensLogin() {
        String accountId = loggedIn("13800000012");
        // The account becomes a paying one before launch, so the FOREVER_VIP check shows that
        // launch picked up the server's status.
        paidVip(accountId);
        FragmentActivity main = launchToMain();
        assertEquals("FOREVER_VIP", AppConfig.getString("VIP_STATUS"));
        home(main).binding.titleBar.menuButton.performClick();
        FragmentActivity settings = opened(main);
        SettingFragment setting = (SettingFragment) shownFragment(settings);
        // Settings rows may appear only after loading, so the click is retried until the label is
        // found and clickable.
        assertTrue(waitFor(() -> clickItem(setting.getView(), settings.getString(R.string.tuichudenglu))));
        Dialog confirm = latestDialog();
        assertEquals(settings.getString(R.string.quedingtuichudenglu),
                ((android.widget.TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        click(confirm, DialogInterface.BUTTON_POSITIVE);

        // Confirming logout starts a login activity from the settings activity.
        FragmentActivity login = opened(settings);
        assertTrue(shownFragment(login) instanceof LoginFragment);
        assertNull(server.account(accountId).token);
        assertEquals("", AppConfig.getString("ACCOUNT_ID"));
        assertEquals("", AppConfig.getString("TOKEN"));
        assertEquals("", AppConfig.getString("VIP_STATUS"));
        assertEquals(View.VISIBLE, login.getWindow().getDecorView().getVisibility());
    }
}
