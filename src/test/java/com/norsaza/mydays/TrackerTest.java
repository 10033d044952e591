/*
 * Tests the tracker events the app records, starting each test from a tracker reset in the before
 * hook as a new process would have it. The hook waits for any send to end, unhooks the old
 * lifecycle callbacks, clears the tracker's statics through reflection, runs init again, marks how
 * many events the shared server already holds, and installs a callback that appends each event's
 * key, page name and title to seen. Tests drive activities with Instrumentation lifecycle calls,
 * touches on the decor view and looper idling. They then compare three views: seen, the rows of
 * the tracker's Event table (stored) and the server's events after the mark (sent).
 */
package com.norsaza.mydays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.database.Cursor;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norsaza.mydays.ui.page.main.HomeFragment;
import com.norsaza.mydays.ui.page.main.LoginFragment;
import com.telvovan.lib.tracker.service.TrackerService;
import com.telvovan.lib.tracker.utils.TrackerUtilsKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import app.tracker.device.SpCache;
import server.MyDaysServer;
import tracker.Tracker;
import tracker.db.TrackerDbHelper;
import tracker.db.TrackerEntryKt;

/** The tracker from the app's start: visitor id, page, click and custom events, storage and sending. */
@RunWith(RobolectricTestRunner.class)
public class TrackerTest extends AppTestBase {
    /**
     * A page name is this prefix followed by the rest of the class's name with dashes for dots;
     * for example, main.CheckFragment gives PAGE + "main-CheckFragment".
     */
    private static final String PAGE = "com-norsaza-mydays-ui-page-";

    /** The server keeps the events of the whole class: this test's are those after these. */
    private int before;

    /** Key, page name (Tracker.pageName) and title (Tracker.pageTitle) at each event, in order. */
    private final List<String> seen = new ArrayList<>();

    /**
     * The tracker keeps its state in statics, which outlive one test's app in Robolectric: put them
     * back as a new process has them, then start the tracker as App.onCreate does.
     */
    @Before
    public void freshTrackerProcess() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A send still running from the previous test could land after the mark taken below or run
        // during the reset, so the hook waits for it to end first.
        waitFor(() -> !(Boolean) get(TrackerService.class, "sending"));
        // The same Application object carries the previous test's callbacks; unregistering them
        // keeps those callbacks from raising events next to the ones registered by the new init.
        Object callbacks = get(Tracker.class, "lifecycleCallbacks");
        if (callbacks != null) {
            app.unregisterActivityLifecycleCallbacks((Application.ActivityLifecycleCallbacks) callbacks);
        }
        // Dropping the cached singletons makes init build new ones for the current app and
        // database.
        SpCache.instance = null;
        set(TrackerDbHelper.class, "instance", null);
        set(Tracker.class, "paused", true);
        set(Tracker.class, "initialized", false);
        // A new process starts with no device id and empty current and referrer page names.
        Tracker.deviceId = null;
        Tracker.pageName = "";
        Tracker.referrerPageName = "";
        Tracker.INSTANCE.init((App) app);
        // Events the server already holds came from earlier tests; sent() slices the list from
        // this index.
        before = server.trackerEvents().size();
        // Each entry records the page name and title at the moment the event fires, which later
        // tests read to see which page an event belongs to.
        TrackerUtilsKt.setEventCallback(e -> {
            seen.add(e.event + "|" + Tracker.pageName + "|" + Tracker.INSTANCE.getPageTitle());
            return null;
        });
    }

    @Test
    public void startCreatesTheVisitorIdAndSendsTheOpen() {
        agreed();
        FragmentActivity launcher = launch();
        FragmentActivity main = opened(launcher);
        // The open goes out once the main screen is up; exactly one means a single start sends a
        // single open.
        assertTrue(waitFor(() -> sent("pipe.open").size() == 1));
        // The start screen, already paused, ends; then a system dialog over the app pauses and
        // resumes it: the app never left the front.
        Instrumentation in = InstrumentationRegistry.getInstrumentation();
        // The launcher is already paused after handing over, so it is only stopped and destroyed
        // here.
        in.callActivityOnStop(launcher);
        in.callActivityOnDestroy(launcher);
        in.callActivityOnPause(main);
        idle();
        in.callActivityOnResume(main);
        idle();
        // Only one pipe.active is recorded across the whole sequence, so pausing and resuming the
        // main screen does not count as coming back to the front.
        assertEquals(1, seen.stream().filter(s -> s.startsWith("pipe.active|")).count());
        String vid = Tracker.INSTANCE.getVid();
        assertFalse(vid.isEmpty());
        // A new visitor id is announced with exactly one pipe.visitor event;
        // theVisitorIdIsKeptOnTheNextStart checks the case where the id already exists.
        assertEquals(1, sent("pipe.visitor").size());
        MyDaysServer.TrackerEvent open = sent("pipe.open").get(0);
        assertEquals(vid, open.vid);
        JsonObject event = open.event.getAsJsonObject();
        // deviceId is the manifest's UMENG_CHANNEL.
        assertTrue(event.get("utm").getAsString().startsWith("mkxm."));
        // The channel and the (empty) stored account are set by the App.
        assertEquals("mkxm", event.get("branch").getAsString());
        // The utm value must not contain the text null from a part that was never set.
        assertFalse(event.get("utm").getAsString().contains("null"));
        assertEquals("Android", event.getAsJsonObject("extra").get("osName").getAsString());
    }

    @Test
    public void anAppWithoutMetaDataStartsTheTrackerWithNoChannel() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // With the package's metaData removed, the manifest meta-data lookup during init finds
        // nothing.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = null;
        // The before hook is run again by hand, so that init reads the changed package info.
        freshTrackerProcess();
        // The missing channel becomes an empty device id, not null.
        assertEquals("", Tracker.deviceId);
    }

    @Test
    public void enteringAndLeavingPagesRecordsTheirEvents() {
        agreed();
        FragmentActivity launcher = launch();
        FragmentActivity main = opened(launcher);
        home(main);
        // Each enter event carries the activity title as its page title, so all three pages are
        // expected with main's title.
        String title = main.getTitle().toString();
        assertTrue(seen.contains("pipe.enter|" + PAGE + "main-CheckFragment|" + title));
        assertTrue(seen.contains("pipe.enter|" + PAGE + "base-ContainerActivity|" + title));
        assertTrue(seen.contains("pipe.enter|" + PAGE + "main-HomeFragment|" + title));
        // Both activities are destroyed, so the app has nothing left on screen.
        leave(launcher, true);
        leave(main, true);
        assertTrue(seen.stream().anyMatch(s -> s.startsWith("pipe.deactive|" + PAGE + "base-ContainerActivity|")));
        // The close of the last page must be the final event recorded.
        assertTrue(seen.get(seen.size() - 1).startsWith("pipe.close|" + PAGE + "base-ContainerActivity|"));
        // The next event names the page before it as its referrer.
        assertTrue(waitFor(() -> sent("pipe.deactive").size() == 1));
        // The second test of the referrer: an enter whose referrer is HomeFragment shows that the
        // page before was passed along.
        assertTrue(sent("pipe.enter").stream().anyMatch(e -> (PAGE + "main-HomeFragment").equals(
                e.event.getAsJsonObject().getAsJsonObject("extra").get("referrer").getAsString())));
        // The close is kept in the table exactly once, even after the deactive has reached the
        // server.
        assertEquals(1, stored().stream().filter(r -> r.contains("\"pipe.close\"")).count());
    }

    @Test
    public void tappingAViewRecordsItsClickWithItsPath() {
        agreed();
        FragmentActivity main = launchToMain();
        View menu = home(main).getView().findViewById(R.id.btn_left);
        // The click is looked for after a touch dispatched from the decor view, not after a
        // performClick call.
        touch(main, menu);
        // findFirst().get() throws if no event.click row was stored, which fails the test.
        JsonObject click = stored().stream().map(r -> JsonParser.parseString(r).getAsJsonObject())
                .filter(e -> e.get("key").getAsString().equals("event.click")).findFirst().get();
        JsonObject extra = click.getAsJsonObject("extra");
        assertEquals(menu.getClass().getName(), extra.get("elementType").getAsString());
        // The path is built from class names with indexes down from the window's content; the path
        // itself is the message shown on failure.
        assertTrue(extra.get("path").getAsString(), extra.get("path").getAsString().startsWith(".FitWindowsLinearLayout[0]."));
        // The page's own listener still ran: no one is logged in, so the login page opens.
        FragmentActivity login = opened(main);
        assertTrue(shownFragment(login) instanceof LoginFragment);
    }

    @Test
    public void accountRefreshRecordsUserDataid() {
        String accountId = loggedIn("13800000021");
        FragmentActivity main = launchToMain();
        home(main);
        String dataId = server.account(accountId).dataId;
        // The refresh runs after the start, so the test waits for a row that holds both the key
        // and this account's dataid.
        assertTrue(waitFor(() -> stored().stream().anyMatch(r -> r.contains("\"user.dataid\"")
                && r.contains("\"dataid\":\"" + dataId + "\""))));
    }

    @Test
    public void loginRecordsUserDataid() {
        agreed();
        FragmentActivity main = launchToMain();
        home(main).getView().findViewById(R.id.btn_left).performClick();
        FragmentActivity login = opened(main);
        View page = shownFragment(login).getView();
        List<EditText> fields = new ArrayList<>();
        editTexts(page, fields);
        // The fields come in layout order: the first is the mobile number and the second the code;
        // the second child of the code field's parent is the control that asks the server for a
        // code.
        fields.get(0).setText("13800000022");
        ((ViewGroup) fields.get(1).getParent()).getChildAt(1).performClick();
        // The code is only known once the server has issued it for this number.
        assertTrue(waitFor(() -> server.lastCode("13800000022") != null));
        fields.get(1).setText(server.lastCode("13800000022"));
        assertTrue(clickText(page, login.getString(R.string.queding)));
        // The dataid event is recorded while LoginFragment is still the current page.
        assertTrue(waitFor(() -> seen.stream().anyMatch(s -> s.startsWith("user.dataid|" + PAGE + "main-LoginFragment|"))));
        // After the login, ACCOUNT_ID holds the new account, whose dataid must appear in the
        // stored row.
        String dataId = server.account(app.data.AppConfig.getString("ACCOUNT_ID")).dataId;
        assertTrue(stored().stream().anyMatch(r -> r.contains("\"user.dataid\"") && r.contains("\"dataid\":\"" + dataId + "\"")));
    }

    @Test
    public void storedEventsAreSentWhenTheAppLeavesAndLeaveTheTable() {
        agreed();
        FragmentActivity launcher = launch();
        FragmentActivity main = opened(launcher);
        home(main);
        assertTrue(waitFor(() -> sent("pipe.open").size() == 1));
        // Keys of the rows stored before leaving, which are compared with what reaches the server
        // afterwards.
        List<String> keys = stored().stream().map(r -> JsonParser.parseString(r).getAsJsonObject().get("key").getAsString())
                .collect(Collectors.toList());
        assertTrue(keys.contains("pipe.enter"));
        leave(launcher, true);
        // The main screen is stopped but not destroyed: going to the background alone is enough to
        // start the send.
        leave(main, false);
        // Rows are deleted from the table once their send succeeds.
        assertTrue(waitFor(() -> stored().isEmpty()));
        // Every stored enter reached the server, with none lost and none sent twice.
        assertEquals(keys.stream().filter("pipe.enter"::equals).count(), sent("pipe.enter").size());
        assertEquals(1, sent("pipe.deactive").size());
        // Every event sent in this test carries the current visitor id.
        assertTrue(sent().stream().allMatch(e -> Tracker.INSTANCE.getVid().equals(e.vid)));
    }

    @Test
    public void aFailedSendKeepsTheEventsForTheNextOne() throws Exception {
        agreed();
        FragmentActivity launcher = launch();
        FragmentActivity main = opened(launcher);
        home(main);
        assertTrue(waitFor(() -> sent("pipe.open").size() == 1));
        serverReachable(false);
        // The number of events already sent, so the check after the failed send can show that none
        // were added.
        int count = sent().size();
        leave(launcher, true);
        leave(main, false);
        // The failure is only visible in the tracker's log under the AndroidTracker tag.
        assertTrue(waitFor(() -> ShadowLog.getLogsForTag("AndroidTracker").stream().anyMatch(l -> l.msg.startsWith("upload failed"))));
        // Nothing new reached the server, and the deactive row is still in the table for a later
        // send.
        assertEquals(count, sent().size());
        assertTrue(stored().stream().anyMatch(r -> r.contains("\"pipe.deactive\"")));
        // Back in front with the server reachable: the kept events go with the next send.
        serverReachable(true);
        // The failed send must finish before the app comes back, or the next send could overlap
        // it.
        waitFor(() -> !(Boolean) get(TrackerService.class, "sending"));
        Instrumentation in = InstrumentationRegistry.getInstrumentation();
        // Restart, start and resume without a new create bring the same main screen back to the
        // front.
        in.callActivityOnRestart(main);
        in.callActivityOnStart(main);
        in.callActivityOnResume(main);
        assertTrue(waitFor(() -> sent("pipe.deactive").size() == 1));
        assertTrue(waitFor(() -> stored().stream().noneMatch(r -> r.contains("\"pipe.deactive\""))));
        // Two actives: one from the first start and one from this return.
        assertEquals(2, sent("pipe.active").size());
    }

    @Test
    public void theVisitorIdIsKeptOnTheNextStart() throws Exception {
        agreed();
        launchToMain();
        assertTrue(waitFor(() -> sent("pipe.open").size() == 1));
        String vid = Tracker.INSTANCE.getVid();
        // Resets the tracker as a new process would; the visitor id must survive in its storage.
        freshTrackerProcess();
        launch();
        // sent() now counts from the mark taken in the reset, so this single open belongs to the
        // second start.
        assertTrue(waitFor(() -> sent("pipe.open").size() == 1));
        assertEquals(vid, Tracker.INSTANCE.getVid());
        // No pipe.visitor is sent when a stored id is found.
        assertEquals(0, sent("pipe.visitor").size());
        assertTrue(sent().stream().allMatch(e -> vid.equals(e.vid)));
    }

    @Test
    public void clickPathRules() {
        agreed();
        FragmentActivity main = launchToMain();
        // Four touches on the same spot follow, each under different tags, and each adds one
        // event.click row in order.
        View menu = home(main).getView().findViewById(R.id.btn_left);
        // The first leaf under the finger, in the tree's order, gives the path: here the page's
        // background picture, which lies under the whole page.
        touch(main, menu);
        // An ignored branch is passed over, so the search goes on to the button.
        main.findViewById(R.id.iv_bg).setTag("wdIgnore");
        touch(main, menu);
        // A tag EventPrefix_<name> names the path.
        menu.setTag("EventPrefix_menu");
        touch(main, menu);
        // With no view found, the tapped view's resource name is the path.
        menu.setTag("wdIgnore");
        touch(main, menu);
        List<String> paths = stored().stream().map(r -> JsonParser.parseString(r).getAsJsonObject())
                .filter(e -> e.get("key").getAsString().equals("event.click"))
                .map(e -> e.getAsJsonObject("extra").get("path").getAsString()).collect(Collectors.toList());
        // One click row for each of the four touches, in table order.
        assertEquals(4, paths.size());
        // The first touch found the background picture, under the frame layout that holds it.
        assertTrue(paths.get(0), paths.get(0).endsWith(".FrameLayout[0].AppCompatImageView[0]"));
        assertTrue(paths.get(1), paths.get(1).endsWith(".AppCompatImageButton[0]"));
        // The third path is the name after the prefix in the tag; the fourth is the button's
        // resource name.
        assertEquals(List.of("menu", "btn_left"), paths.subList(2, 4));
    }

    // ---- helpers ----------------------------------------------------------------------------

    private static void editTexts(View view, List<EditText> out) {
        // Depth first with a parent before its children, so fields are collected in layout order.
        if (view instanceof EditText) out.add((EditText) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) editTexts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** The home tab of the main screen, with its first-start guide tapped away. */
    private static HomeFragment home(FragmentActivity main) {
        // MainFragment adds the home tab after start and its view comes later, so the helper waits
        // for both.
        assertTrue(waitFor(() -> homeOf(main) != null && homeOf(main).getView() != null));
        View guide = main.findViewById(R.id.img_guide);
        // Taps at most four times and stops as soon as the guide is gone or hidden, for a guide
        // with several steps.
        for (int tap = 0; guide != null && guide.isShown() && tap < 4; tap++) {
            guide.performClick();
        }
        idle();
        return homeOf(main);
    }

    /**
     * Returns null while the home tab is not yet attached; home's wait depends on that.
     */
    private static HomeFragment homeOf(FragmentActivity main) {
        for (Fragment f : shownFragment(main).getChildFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) return (HomeFragment) f;
        }
        return null;
    }

    /** A finger down and up on the middle of the view, through the window as Android delivers it. */
    private static void touch(Activity activity, View view) {
        // The middle of the view in screen coordinates; for example, a 48 by 48 view at (0, 100)
        // is touched at (24, 124).
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        // Both events share the down time, and the up comes 50 ms after it.
        long t = SystemClock.uptimeMillis();
        View decor = activity.getWindow().getDecorView();
        decor.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        decor.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** The activity leaves the screen (paused, stopped), and is destroyed if asked; a second passes. */
    private static void leave(Activity activity, boolean destroy) {
        Instrumentation in = InstrumentationRegistry.getInstrumentation();
        in.callActivityOnPause(activity);
        in.callActivityOnStop(activity);
        if (destroy) in.callActivityOnDestroy(activity);
        // Moving the main looper one second ahead runs the work that is posted with a delay after
        // leaving.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /** The events in the tracker's table, oldest first. */
    private static List<String> stored() {
        // Rows are ordered by _id, oldest first.
        return TrackerEntryKt.dbHelper(RuntimeEnvironment.getApplication()).use(db -> {
            List<String> out = new ArrayList<>();
            try (Cursor c = db.query("Event", new String[]{"data"}, null, null, null, null, "_id")) {
                while (c.moveToNext()) out.add(c.getString(0));
            }
            return out;
        });
    }

    /** This test's events that reached the server. */
    private List<MyDaysServer.TrackerEvent> sent() {
        // A view into the server's list past the mark taken before this test.
        List<MyDaysServer.TrackerEvent> all = server.trackerEvents();
        return all.subList(before, all.size());
    }

    private List<MyDaysServer.TrackerEvent> sent(String key) {
        // The key is read from inside each event's JSON body.
        return sent().stream()
                .filter(e -> key.equals(e.event.getAsJsonObject().get("key").getAsString())).collect(Collectors.toList());
    }

    /**
     * Reads a private static field; failures are rethrown unchecked so that waitFor lambdas can
     * call it.
     */
    private static Object get(Class<?> owner, String name) {
        try {
            Field f = owner.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Writes a private static field; only the before hook uses it, and that hook declares checked
     * exceptions.
     */
    private static void set(Class<?> owner, String name, Object value) throws ReflectiveOperationException {
        Field f = owner.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }
}
