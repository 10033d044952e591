/*
 * Drives the app's start under Robolectric through helpers inherited from AppTestBase, and checks
 * where each path ends. A fresh install agrees in the privacy dialog, answers the permission
 * request and must reach a MainFragment whose child fragments include HomeFragment, with the
 * launcher finishing. A newer version on the test server keeps CheckFragment on screen with the
 * version text until its close button is pressed. A logged-in start must copy the server's account
 * state into AppConfig.
 */
package com.norsaza.mydays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.norsaza.mydays.ui.page.main.CheckFragment;
import com.norsaza.mydays.ui.page.main.HomeFragment;
import com.norsaza.mydays.ui.page.main.MainFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import app.data.AppConfig;

/** The start gate: consent, permissions, version check, account refresh, then the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartGateTest extends AppTestBase {

    /**
     * Asserts that the activity started by the given one shows MainFragment, so each test can
     * finish its own gate steps and then check for the main screen in one call.
     */
    private static FragmentActivity toMain(FragmentActivity activity) {
        FragmentActivity main = opened(activity);
        assertTrue(shownFragment(main) instanceof MainFragment);
        return main;
    }

    @Test
    public void freshInstallReachesTheHomeTab() {
        FragmentActivity activity = launch();
        // On a fresh install the privacy dialog is the latest dialog, and the tap only takes
        // effect once the looper idles.
        clickText(latestDialog().getWindow().getDecorView(), activity.getString(R.string.privacy_agree));
        idle();
        answerPermissions(activity, false);
        FragmentActivity main = toMain(activity);
        // HomeFragment sits in MainFragment's child fragment manager, not the activity's, and may
        // be added after the start, so the search goes one level down and waits.
        assertTrue(waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.fragment_container)
                .getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof HomeFragment)));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void newerServerVersionShowsTheUpdateAndClosingGoesOn() {
        server.setLatestVersion("1.0.1", false, "更新内容", "");
        agreed();
        FragmentActivity activity = launch();
        CheckFragment check = (CheckFragment) shownFragment(activity);
        assertTrue(waitFor(() -> check.getView().findViewById(R.id.version_text) != null));
        TextView version = check.getView().findViewById(R.id.version_text);
        assertEquals(activity.getString(R.string.version_code) + "1.0.1", version.getText().toString());
        // While the update is shown, no activity has been started yet, so the start waits on the
        // user.
        assertTrue(Shadows.shadowOf(activity).peekNextStartedActivity() == null);
        check.getView().findViewById(R.id.close_button).performClick();
        toMain(activity);
        // Puts the server's latest version back to 1.0.0, so later starts on the same server find
        // no newer version.
        server.setLatestVersion("1.0.0", false, "", "");
    }

    @Test
    public void loggedInStartKeepsTheAccountState() {
        String accountId = loggedIn("13800000001");
        // The notify time is changed on the server before the launch, so the 20:30 check below
        // shows that the start's account refresh copied it into AppConfig.
        post("/mydays/account/updateConfig", "{\"accountId\":\"" + accountId + "\",\"notifyTime\":\"20:30\"}");
        launchToMain();
        assertEquals("NORMAL", AppConfig.getString("VIP_STATUS"));
        assertEquals(server.account(accountId).status, AppConfig.getString("ACCOUNT_STATUS"));
        assertEquals("20:30", AppConfig.getString("NOTIFY_TIME"));
    }
}
