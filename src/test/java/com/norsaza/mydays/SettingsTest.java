/*
 * Drives the settings screen under Robolectric the way a user would, and checks the results. Tests
 * that log in each use their own mobile, launch to the main screen and reach settings through the
 * base-class helpers. They then tap grid cells, switches and buttons, and check the fragment
 * shown, dialogs, toasts, started intents and services, and what the fake server recorded.
 * Anything that arrives asynchronously is awaited with waitFor or settled with idle before it is
 * asserted. Pages that keep their binding private are read through the reflective field helper.
 */
package com.norsaza.mydays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.norsaza.mydays.databinding.FragmentFeedbackBinding;
import com.norsaza.mydays.databinding.FragmentPreferBinding;
import com.norsaza.mydays.push.TheService;
import com.norsaza.mydays.ui.activity.AccountCancellationActivity;
import com.norsaza.mydays.ui.page.base.ContainerActivity;
import com.norsaza.mydays.ui.page.setting.BgFragment;
import com.norsaza.mydays.ui.page.setting.DestoryAccountFragment;
import com.norsaza.mydays.ui.page.setting.FeedbackFragment;
import com.norsaza.mydays.ui.page.setting.PluginFragment;
import com.norsaza.mydays.ui.page.setting.PreferFragment;
import com.norsaza.mydays.ui.page.setting.SafeFragment;
import com.norsaza.mydays.ui.page.setting.SettingFragment;
import com.norsaza.mydays.ui.page.setting.VipFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;


import app.data.AppConfig;
import common.util.SpHelper;

/** The settings page and its pages and actions, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends SettingsTestBase {

    @Test
    public void gridOpensEachPage() {
        // openItem taps a cell and returns the newly opened activity, while the settings activity
        // stays on its grid, so the same settings activity serves every item in turn.
        FragmentActivity settings = openSettings("13800000701");
        assertTrue(shownFragment(openItem(settings, R.string.gaojiban)) instanceof VipFragment);
        assertTrue(shownFragment(openItem(settings, R.string.bizhi)) instanceof BgFragment);
        assertTrue(shownFragment(openItem(settings, R.string.gexinghua)) instanceof PreferFragment);
        assertTrue(shownFragment(openItem(settings, R.string.anquan)) instanceof SafeFragment);
        assertTrue(shownFragment(openItem(settings, R.string.yijianfankui)) instanceof FeedbackFragment);
        // The reminder and logout cells open no new page: one sets the fragment's notifyDialog and
        // the other shows a dialog. That is why they use tapItem instead of openItem.
        tapItem(settings, R.string.tixing);
        assertTrue(((SettingFragment) shownFragment(settings)).notifyDialog != null);
        tapItem(settings, R.string.tuichudenglu);
        assertTrue(latestDialog().isShowing());
    }

    @Test
    public void preferenceSwitchesShowAndChangeTheirOwnValues() {
        // Logging in and launching happen separately, not through openSettings(mobile), so the
        // home footer line can be held before settings opens and rechecked after the history
        // switch changes.
        loggedIn("13800000702");
        FragmentActivity main = launchToMain();
        TextView historyLine = ShareHistoryTest.home(main).binding.footerText;
        // The footer must have text first; otherwise the later wait for it to become empty would
        // pass without the switch doing anything.
        assertTrue(waitFor(() -> historyLine.getText().length() > 0));
        FragmentActivity prefer = openItem(openSettings(main), R.string.gexinghua);
        FragmentPreferBinding binding = field(shownFragment(prefer), "binding");
        // These are the defaults as the page shows them: history on, resident notifier off.
        assertTrue(binding.historySwitch.isChecked());
        assertFalse(binding.notifierSwitch.isChecked());

        // Turning the notifier on stores NOTIFIER_HOLDER and starts TheService, while the history
        // value and its switch must stay on.
        binding.notifierSwitch.performClick();
        idle();
        assertTrue(AppConfig.getBoolean("NOTIFIER_HOLDER"));
        assertTrue(AppConfig.getBoolean("SHOW_HISTORY_IN_HOME"));
        assertTrue(binding.historySwitch.isChecked());
        Intent started = Shadows.shadowOf(prefer).getNextStartedService();
        assertEquals(TheService.class.getName(), started.getComponent().getClassName());
        // The recorded intent is replayed into a Robolectric-built service so its start command
        // runs and its foreground notification can be checked for the ongoing flag.
        TheService service = Robolectric.buildService(TheService.class, started).create().startCommand(0, 1).get();
        Notification resident = Shadows.shadowOf(service).getLastForegroundNotification();
        assertTrue((resident.flags & Notification.FLAG_ONGOING_EVENT) != 0);

        // Turning history off clears the home footer asynchronously, and the notifier value and
        // switch keep their earlier state.
        binding.historySwitch.performClick();
        idle();
        assertFalse(AppConfig.getBoolean("SHOW_HISTORY_IN_HOME"));
        assertTrue(waitFor(() -> historyLine.getText().length() == 0));
        assertTrue(AppConfig.getBoolean("NOTIFIER_HOLDER"));
        assertTrue(binding.notifierSwitch.isChecked());
    }

    @Test
    public void feedbackIsSentInItsCategory() {
        FragmentActivity page = openItem(openSettings("13800000703"), R.string.yijianfankui);
        FragmentFeedbackBinding binding = field(shownFragment(page), "feedbackBinding");
        // Child 1 of the category list is the one the server must record with type UI.
        binding.recyclerView.getChildAt(1).performClick();
        binding.contentInput.setText("界面太暗");
        binding.submitButton.performClick();
        // The submission reaches the fake server asynchronously, so the test waits for the record
        // before checking its type and content, the page finishing and the received toast.
        assertTrue(waitFor(() -> !server.feedback().isEmpty()));
        assertEquals("UI", server.feedback().get(0).type);
        assertEquals("界面太暗", server.feedback().get(0).content);
        assertTrue(waitFor(page::isFinishing));
        assertEquals(page.getString(R.string.we_have_received), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyFeedbackIsRefused() {
        FragmentActivity page = openItem(openSettings("13800000704"), R.string.yijianfankui);
        FragmentFeedbackBinding binding = field(shownFragment(page), "feedbackBinding");
        // Counting before the tap lets the test show that an empty submit added nothing, even if
        // the server already holds feedback.
        int before = server.feedback().size();
        binding.submitButton.performClick();
        idle();
        assertEquals(page.getString(R.string.please_enter_to_commit), ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.feedback().size());
        // A refused submit shows the prompt toast and leaves the page open.
        assertFalse(page.isFinishing());
    }

    @Test
    public void accountCancelFromFeedback() {
        FragmentActivity page = openItem(openSettings("13800000705"), R.string.yijianfankui);
        // The cancel entry is found by its visible text on the feedback page, and the confirm
        // dialog then needs its own tap on the queding label.
        clickText(page.getWindow().getDecorView(), page.getString(R.string.zhanghaozhuxiao));
        idle();
        clickText(latestDialog().getWindow().getDecorView(), page.getString(R.string.queding));
        FragmentActivity cancelled = opened(page);
        assertTrue(shownFragment(cancelled) instanceof DestoryAccountFragment);
        // The newest cancellation on the server, at index size - 1, must carry this test's mobile,
        // so older records do not affect the check.
        assertEquals("13800000705", server.cancellations().get(server.cancellations().size() - 1).mobile);
        TextView reason = ((DestoryAccountFragment) shownFragment(cancelled)).binding.textView;
        assertEquals(page.getString(R.string.zhuxiaozhanghao) + "13800000705", reason.getText().toString());
        // A separately built AccountCancellationActivity must show the same mobile and the apply
        // time the server stored with the cancellation.
        AccountCancellationActivity screen = Robolectric.buildActivity(AccountCancellationActivity.class).setup().get();
        assertEquals("注销账号：13800000705", screen.userText.getText().toString());
        assertEquals("注销申请时间：" + server.cancellations().get(server.cancellations().size() - 1).applyTime,
                screen.timeText.getText().toString());

        // A second tap on the cancel entry goes straight to the cancelled page. latestDialog still
        // being the same object proves no new confirm dialog was shown.
        Dialog confirm = latestDialog();
        clickText(page.getWindow().getDecorView(), page.getString(R.string.zhanghaozhuxiao));
        assertTrue(shownFragment(opened(page)) instanceof DestoryAccountFragment);
        assertTrue(confirm == latestDialog());
    }

    @Test
    public void agreementAndPrivacyOpenWithTheResidentNotificationOn() {
        // The resident notifier flag is stored first, so the agreement and privacy dialogs are
        // checked while that setting is on.
        SpHelper.getInstance().put("NOTIFIER_HOLDER", true, true);
        FragmentActivity settings = openSettings("13800000706");
        SettingFragment page = (SettingFragment) shownFragment(settings);
        // Option A and option B each open a dialog whose WebView loads a bundled asset page, read
        // back by shownPage.
        page.binding.tvOptionA.performClick();
        assertEquals("file:///android_asset/network.html", shownPage());
        page.binding.tvOptionB.performClick();
        assertEquals("file:///android_asset/privacy.html", shownPage());
    }

    /**
     * Runs pending main-looper work, requires the newest dialog to be showing and returns the last
     * URL its wv WebView loaded.
     */
    private static String shownPage() {
        idle();
        Dialog dialog = latestDialog();
        assertTrue(dialog.isShowing());
        return Shadows.shadowOf((WebView) dialog.findViewById(R.id.wv)).getLastLoadedUrl();
    }

    @Test
    public void contactCopiesTheIdAndRateOpensTheStore() {
        FragmentActivity settings = openSettings("13800000707");
        tapItem(settings, R.string.lianxikefu);
        Dialog contact = latestDialog();
        assertTrue(contact.isShowing());
        // Tapping the id line must copy ContactDialog.wechatId to the clipboard. Idling the main
        // looper one second then lets a delayed activity start happen, and that activity must
        // belong to the expected package.
        clickText(contact.getWindow().getDecorView(), "微信：" + com.app.common.ui.dialog.ContactDialog.wechatId);
        Application app = RuntimeEnvironment.getApplication();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(com.app.common.ui.dialog.ContactDialog.wechatId, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals("com.tencent.mm", Shadows.shadowOf(settings).getNextStartedActivity().getComponent().getPackageName());

        tapItem(settings, R.string.geiwomenpingfen);
        // The store intent is recorded on the application rather than on the settings activity,
        // and its data is the market URL built from the app's own package.
        Intent store = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals("market://details?id=" + app.getPackageName(), store.getDataString());
        // With checkActivities(true), Robolectric throws when an intent resolves to no activity,
        // as on a device without a store. The second tap must survive that and leave settings
        // open.
        Shadows.shadowOf(app).checkActivities(true);
        tapItem(settings, R.string.geiwomenpingfen);
        assertFalse(settings.isFinishing());
    }

    @Test
    public void pluginPageOpensByName() {
        agreed();
        // ContainerActivity is started directly with the fragment class under FRAGMENT_NAME and an
        // empty bundle under BUNDEL, the keys spelled as the code reads them.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class)
                .putExtra("FRAGMENT_NAME", PluginFragment.class.getName()).putExtra("BUNDEL", new Bundle());
        FragmentActivity page = start(intent);
        assertTrue(shownFragment(page) instanceof PluginFragment);
        // The container's title bar shows the plugin title, and its left button finishes the
        // activity.
        assertEquals(page.getString(R.string.jinrichajian), ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        page.findViewById(R.id.btn_left).performClick();
        assertTrue(page.isFinishing());
    }
}
