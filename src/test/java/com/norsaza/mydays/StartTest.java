package com.norsaza.mydays;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.norsaza.mydays.ui.page.base.ContainerActivity;
import com.norsaza.mydays.ui.page.main.CheckFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.shared.core.ui.dialog.PrivacyDialog;
import common.util.SpHelper;

/** The launcher start: App, ContainerActivity, CheckFragment and its first-launch consent. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private ContainerActivity launch() {
        ContainerActivity activity = Robolectric.buildActivity(ContainerActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** Clicks the view of the tree whose text is the given one. */
    static boolean clickText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void firstLaunchAsksConsentOnceAndKeepsIt() {
        ContainerActivity activity = launch();
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(shown instanceof CheckFragment);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrivacyDialog);
        assertTrue(dialog.isShowing());

        assertTrue(clickText(dialog.getWindow().getDecorView(), activity.getString(R.string.privacy_agree)));
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertTrue(SpHelper.getInstance().getBoolean("FIRST_DIALOG"));

        ShadowDialog.reset();
        launch();
        assertFalse(ShadowDialog.getLatestDialog() instanceof PrivacyDialog);
    }
}
