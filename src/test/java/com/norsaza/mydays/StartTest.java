/*
 * Checks the first launch: CheckFragment is shown with a PrivacyDialog, agreeing closes it and
 * stores FIRST_DIALOG as true in SpHelper, and a later launch shows no privacy dialog.
 */
package com.norsaza.mydays;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import androidx.fragment.app.FragmentActivity;

import com.norsaza.mydays.ui.page.main.CheckFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.shared.core.ui.dialog.PrivacyDialog;
import common.util.SpHelper;

/** The launcher start: App, ContainerActivity, CheckFragment and its first-launch consent. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTestBase {

    @Test
    public void firstLaunchAsksConsentOnceAndKeepsIt() {
        FragmentActivity activity = launch();
        assertTrue(shownFragment(activity) instanceof CheckFragment);
        Dialog dialog = latestDialog();
        assertTrue(dialog instanceof PrivacyDialog);
        assertTrue(dialog.isShowing());

        assertTrue(clickText(dialog.getWindow().getDecorView(), activity.getString(R.string.privacy_agree)));
        idle();
        assertFalse(dialog.isShowing());
        assertTrue(SpHelper.getInstance().getBoolean("FIRST_DIALOG"));

        // Clears Robolectric's record of shown dialogs, so latestDialog below can only return a
        // dialog from the second launch and not the first.
        ShadowDialog.reset();
        launch();
        assertFalse(latestDialog() instanceof PrivacyDialog);
    }
}
