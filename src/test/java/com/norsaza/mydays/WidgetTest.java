/*
 * Checks the home-screen widget end to end under Robolectric. The test adds two reminders for one
 * account, registers a widget with the list layout, and waits until the home list shows both. It
 * then reads the rows that the widget's list service builds and replays a tap on the second row
 * the way a launcher would. It checks that the tapped reminder is the one that opens, and that a
 * later reload of the home list starts no further activity.
 */
package com.norsaza.mydays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.norsaza.mydays.ui.page.main.HomeFragment;
import com.norsaza.mydays.ui.page.remind.RemindShowFragment;
import com.norsaza.mydays.ui.view.widget.ListWidgetService;
import com.norsaza.mydays.ui.view.widget.RemindWidgetProvider;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.util.ReflectionHelpers;

/** The home-screen widget: filled after the home list loads; a tap opens that reminder. */
@RunWith(RobolectricTestRunner.class)
public class WidgetTest extends AppTestBase {

    /**
     * The JSON body is built by string concatenation, so accountId and title must not contain
     * quotes or backslashes. remindDate is in epoch milliseconds, inDays whole days from now; for
     * example, inDays 3 adds 259,200,000 ms, and the long literal keeps the product from
     * overflowing int. The result field of the reply is returned and the test uses it as the
     * reminder id.
     */
    private static String addRemind(String accountId, String title, int inDays) {
        return post("/mydays/remind/add", "{\"accountId\":\"" + accountId + "\",\"title\":\"" + title + "\","
                + "\"category\":\"全部\",\"calendarType\":\"SOLAR\",\"isRemind\":\"NO\",\"remindType\":\"NONE\","
                + "\"notifyType\":-1,\"remindDate\":\"" + (System.currentTimeMillis() + inDays * 86_400_000L) + "\"}")
                .get("result").getAsString();
    }

    /** The rows the launcher gets from the widget's list service. */
    private static RemoteViews[] widgetRows() {
        // A fresh service and factory are made on each call, and onCreate runs before getCount and
        // getViewAt, the order a launcher uses.
        RemoteViewsService service = Robolectric.buildService(ListWidgetService.class).create().get();
        RemoteViewsService.RemoteViewsFactory factory = service.onGetViewFactory(new Intent());
        factory.onCreate();
        RemoteViews[] rows = new RemoteViews[factory.getCount()];
        for (int i = 0; i < rows.length; i++) {
            rows[i] = factory.getViewAt(i);
        }
        return rows;
    }

    /** The fill-in intent a row sets for a tap. */
    private static Intent fillIn(RemoteViews row) {
        // Reads the platform's private action list of RemoteViews by reflection. A row's click is
        // found as a SetOnClickResponse action, whose response holds the fill-in intent.
        for (Object action : (List<?>) ReflectionHelpers.getField(row, "mActions")) {
            if (action.getClass().getSimpleName().equals("SetOnClickResponse")) {
                return ReflectionHelpers.getField(ReflectionHelpers.getField(action, "mResponse"), "mFillIntent");
            }
        }
        // A row without a click action gives null.
        return null;
    }

    @Test
    public void widgetListsTheTopRemindersAndATapOpensOne() throws PendingIntent.CanceledException {
        Application app = RuntimeEnvironment.getApplication();
        String accountId = loggedIn("13800000052");
        addRemind(accountId, "旅行", 3);
        String secondId = addRemind(accountId, "考试", 9);
        AppWidgetManager widgets = AppWidgetManager.getInstance(app);
        // Creating the widget runs the provider's update, which sets the list's pending-intent
        // template that the tap below relies on.
        int widgetId = Shadows.shadowOf(widgets).createWidget(RemindWidgetProvider.class, R.layout.widget_list);

        FragmentActivity main = launchToMain();
        HomeFragment home = ShareHistoryTest.home(main);
        // The widget rows are read only after the home list has loaded both reminders.
        assertTrue(waitFor(() -> home.binding.recyclerView.getChildCount() == 2));
        RemoteViews[] rows = widgetRows();
        assertEquals(2, rows.length);
        // Index 1 is expected to be the later reminder, nine days out.
        View second = rows[1].apply(app, new FrameLayout(app));
        assertEquals("考试", ((TextView) second.findViewById(R.id.widget_tv_title)).getText().toString());

        // A tap, as the launcher handles it: the row's fill-in intent merged into the template
        // that the provider set on the widget's list.
        ListView list = Shadows.shadowOf(widgets).getViewFor(widgetId).findViewById(R.id.lv);
        ((PendingIntent) list.getTag()).send(app, 0, fillIn(rows[1]));
        idle();
        // getNextStartedActivity takes the intent off the queue, so it is read only once. Its
        // WIDGET_REMIND extra must carry the id of the tapped row.
        Intent open = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(secondId, open.getStringExtra("WIDGET_REMIND"));

        FragmentActivity widgetMain = opened(start(open));
        RemindShowFragment show = (RemindShowFragment) shownFragment(opened(widgetMain));
        assertEquals(secondId, show.remind.getRemindId());

        // Opened once: a later reload of the list does not open it again.
        ShareHistoryTest.home(widgetMain).refreshRemindList();
        // The wait is expected to time out. peekNextStartedActivity leaves the queue as it is, so
        // any activity started by the reload would make the condition true.
        assertFalse(waitFor(() -> Shadows.shadowOf(widgetMain).peekNextStartedActivity() != null));
    }
}
