/*
 * Drives three notification flows under Robolectric: picking the daily notification time in a
 * settings popup, turning a pushed JSON message into a system notification whose tap opens
 * ContainerActivity, and switching the resident notification on and off from the preference page.
 * Each test sets up state through the AppTestBase helpers (login, launch, opened activities). It
 * then reads the results from Robolectric shadows of toasts, dialogs, services, notifications and
 * the ActivityManager, and from AppConfig and the test server. Clicks and checks run in order on
 * the main looper, so idle() sits between an action and the assertion that depends on it.
 */
package com.norsaza.mydays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.norsaza.mydays.push.MeizuPushTestActivity;
import com.norsaza.mydays.push.MyService;
import com.norsaza.mydays.push.TheService;
import com.norsaza.mydays.ui.page.remind.RemindEditFragment;
import com.norsaza.mydays.ui.page.setting.PreferFragment;
import com.norsaza.mydays.ui.page.base.ContainerActivity;
import com.norsaza.mydays.ui.page.main.HomeFragment;
import com.norsaza.mydays.ui.page.setting.SettingFragment;
import com.norsaza.mydays.ui.view.NotifyPopup;
import com.umeng.message.PushAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.Collections;

import app.data.AppConfig;

/** The daily notification time (settings) and a pushed message shown as a notification. */
@RunWith(RobolectricTestRunner.class)
public class NotifyPushTest extends AppTestBase {

    /** Scrolls the wheel to the row, as a drag that comes to rest there. */
    private static void wheelTo(RecyclerView wheel, int position) {
        wheel.scrollToPosition(position);
        idle();
        // The idle() before this lets the scroll be laid out first. Reporting SCROLL_STATE_IDLE to
        // the layout manager then imitates the moment a drag comes to rest, with the wheel already
        // on its final row.
        wheel.getLayoutManager().onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
    }

    @Test
    public void notifyTimeIsPickedKeptAndSent() throws PackageManager.NameNotFoundException {
        String accountId = loggedIn("13800000053");
        FragmentActivity main = launchToMain();
        HomeFragment home = ShareHistoryTest.home(main);
        // The stored default is checked before anything changes, so the later 00:30 can only have
        // come from the popup.
        assertTrue(waitFor(() -> "09:00".equals(AppConfig.getString("NOTIFY_TIME"))));
        home.binding.titleBar.menuButton.performClick();
        FragmentActivity settings = opened(main);
        SettingFragment page = (SettingFragment) shownFragment(settings);
        idle();
        // Child 3 of the settings list is taken as the notification-time row, which ties this test
        // to the order of the list.
        View notifyItem = page.binding.rvList.getChildAt(3);
        assertTrue(notifyItem.performClick());
        idle();

        NotifyPopup popup = null;
        // Every shown dialog's decor view is searched, and a later dialog that holds a NotifyPopup
        // replaces an earlier find. Dialogs without one leave the result as it was.
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            NotifyPopup found = ShareHistoryTest.find(dialog.getWindow().getDecorView(), NotifyPopup.class);
            popup = found != null ? found : popup;
        }
        assertNotNull(popup);
        assertEquals("09:00", popup.binding.tvTime.getText().toString());
        // The first hour of the day is 00 (the wheel runs 00 to 23), then half past.
        assertEquals(24, popup.binding.rvHour.getAdapter().getItemCount());
        wheelTo(popup.binding.rvHour, 0);
        wheelTo(popup.binding.rvMinute, 1);
        // Hour row 0 and minute row 1 must together read 00:30. The same value is checked below in
        // AppConfig and on the server after confirming.
        assertEquals("00:30", popup.binding.tvTime.getText().toString());
        popup.binding.tvConfirm.performClick();

        // Waiting on the success toast orders the checks: the local value and the server copy are
        // read only after it has shown.
        assertTrue(waitFor(() -> settings.getString(R.string.shezhichenggong).equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("00:30", AppConfig.getString("NOTIFY_TIME"));
        // The server's account record proves that the time was sent, not only kept locally.
        assertEquals("00:30", server.account(accountId).notifyTime);
    }

    @Test
    public void pushedMessageBecomesANotificationThatOpensTheApp() throws PackageManager.NameNotFoundException {
        agreed();
        Application app = RuntimeEnvironment.getApplication();
        // getServiceInfo throws NameNotFoundException when MyService is not declared in the
        // manifest, so this line asserts the declaration.
        app.getPackageManager().getServiceInfo(new ComponentName(app, MyService.class), 0);

        // The payload's body field is itself a JSON string holding the title and the text, hence
        // the double escaping.
        PushAgent.getInstance(app).deliver("{\"body\":\"{\\\"title\\\":\\\"纪念日提醒\\\",\\\"text\\\":\\\"明天是生日\\\"}\"}");
        // The push agent must hand the message to MyService by starting it. getNextStartedService
        // takes that recorded intent.
        Intent delivered = Shadows.shadowOf(app).getNextStartedService();
        assertEquals(MyService.class.getName(), delivered.getComponent().getClassName());
        // Robolectric records started services without running them, so the service is built from
        // the delivered intent and started by hand with flags 0 and start id 1.
        Robolectric.buildService(MyService.class, delivered).create().startCommand(0, 1);

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is looked up by id 0, and its title and text must be the ones from the
        // payload.
        Notification shown = Shadows.shadowOf(manager).getNotification(0);
        assertEquals("纪念日提醒", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("明天是生日", shown.extras.getString(Notification.EXTRA_TEXT));
        // getSavedIntent returns the Intent wrapped in the notification's PendingIntent, which
        // must name ContainerActivity.
        Intent tap = Shadows.shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(ContainerActivity.class.getName(), tap.getComponent().getClassName());
        FragmentActivity opened = start(tap);
        opened(opened);

        // The vendor channel's click target forwards to the app.
        Activity meizu = Robolectric.buildActivity(MeizuPushTestActivity.class,
                new Intent(app, MeizuPushTestActivity.class).putExtra("body", "{}")).setup().get();
        // The click target finishes itself at once and forwards a start of ContainerActivity.
        assertTrue(meizu.isFinishing());
        assertEquals(ContainerActivity.class.getName(),
                Shadows.shadowOf(meizu).getNextStartedActivity().getComponent().getClassName());
        // exported must be true so that a start from outside the app can reach it.
        assertTrue(app.getPackageManager().getActivityInfo(new ComponentName(app, MeizuPushTestActivity.class), 0).exported);
    }

    @Test
    public void residentNotificationOpensAddReminderAndSwitchingOffStopsIt() throws Exception {
        String accountId = loggedIn("13800000054");
        RemindTest.addOnServer(accountId, "生日", LocalDate.now().plusDays(3), "SOLAR", "NONE", "全部");
        FragmentActivity main = launchToMain();
        ShareHistoryTest.home(main).binding.titleBar.menuButton.performClick();
        FragmentActivity settings = opened(main);
        FragmentActivity prefer = SettingsTestBase.openItem(settings, R.string.gexinghua);
        com.norsaza.mydays.databinding.FragmentPreferBinding binding =
                SettingsTestBase.field(shownFragment(prefer), "binding");
        // This first click turns the switch on; the second click further down turns it off.
        binding.notifierSwitch.performClick();
        idle();
        // Switching on records a start of TheService rather than running it, so the service is
        // built and started here from that intent.
        Intent started = Shadows.shadowOf(prefer).getNextStartedService();
        TheService service = Robolectric.buildService(TheService.class, started).create().startCommand(0, 1).get();
        Notification resident = Shadows.shadowOf(service).getLastForegroundNotification();
        // FLAG_ONGOING_EVENT marks the foreground notification as ongoing, the resident kind that
        // cannot be swiped away.
        assertTrue((resident.flags & Notification.FLAG_ONGOING_EVENT) != 0);

        // The battery-optimization prompt that switching on asked for is dismissed.
        assertEquals("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS",
                Shadows.shadowOf(prefer).getNextStartedActivity().getAction());
        // A tap on the notification starts the app, which goes through the start to "add reminder".
        resident.contentIntent.send();
        Intent tapped = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The tapped intent opens the start activity first and then the page after it, hence the
        // two opened() steps.
        FragmentActivity newMain = opened(start(tapped));
        assertTrue(shownFragment(opened(newMain)) instanceof RemindEditFragment);

        // Switching off stops the running service.
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(prefer, TheService.class);
        // Robolectric's ActivityManager lists no running services by default. TheService is listed
        // here so that switching off sees a running service to stop.
        Shadows.shadowOf((ActivityManager) prefer.getSystemService(Context.ACTIVITY_SERVICE))
                .setServices(Collections.singletonList(running));
        binding.notifierSwitch.performClick();
        idle();
        assertEquals(TheService.class.getName(),
                Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
        // Switching off must also clear NOTIFIER_HOLDER.
        assertTrue(!AppConfig.getBoolean("NOTIFIER_HOLDER"));
    }
}
