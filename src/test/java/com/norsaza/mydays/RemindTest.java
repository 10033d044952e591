/*
 * Drives the home reminder list and the pages around it through the real UI under Robolectric. It
 * covers rows, the login gate, adding, editing, deleting, drag reordering, categories, the detail
 * page, and the first-run guide with its movable add button. Data is set up by posting to the test
 * server, and results are checked both on screen and in server.reminds. The static helpers near
 * the top are also used by other test classes. They find views by text, walk view trees, tap and
 * then idle, send touch drags, read dialogs and toasts, and turn wheel pickers. Most list checks
 * go through waitFor instead of being asserted once.
 */
package com.norsaza.mydays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.norsaza.mydays.ui.page.main.HomeFragment;
import com.norsaza.mydays.ui.page.main.LoginFragment;
import com.norsaza.mydays.ui.page.remind.RemindEditFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.data.AppConfig;
import lib.base.app.util.LunarDate;

/** Home and reminders (issue 4): list, login gate, add, edit, delete, reorder, categories, detail. */
@RunWith(RobolectricTestRunner.class)
public class RemindTest extends AppTestBase {

    /**
     * The solar date form used in rows, in sortDate and by toSolarDate, for example 2024.02.10.
     */
    static final DateTimeFormatter DOTS = DateTimeFormatter.ofPattern("yyyy.MM.dd");

    static Calendar calendar(LocalDate day) {
        // GregorianCalendar months are 0-based, hence the -1. The time is midnight in the default
        // zone.
        return new GregorianCalendar(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
    }

    /** A reminder stored on the server, as the edit page would send it. */
    static void addOnServer(String accountId, String title, LocalDate day, String calendarType, String remindType, String category) {
        JsonObject q = new JsonObject();
        q.addProperty("accountId", accountId);
        q.addProperty("title", title);
        q.addProperty("category", category);
        q.addProperty("calendarType", calendarType);
        q.addProperty("remindType", remindType);
        q.addProperty("isRemind", "NO");
        q.addProperty("notifyType", -1);
        // The lunar text is always computed, even for a SOLAR reminder.
        q.addProperty("lunarCalendar", new LunarDate(calendar(day)).format());
        // Epoch milliseconds of local midnight on that day, sent as a string.
        q.addProperty("remindDate", String.valueOf(day.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()));
        post("/mydays/remind/add", q.toString());
    }

    static HomeFragment home(FragmentActivity main) {
        // A one-element array lets the lambda hand the found fragment out.
        HomeFragment[] home = new HomeFragment[1];
        assertTrue(waitFor(() -> {
            for (Fragment f : shownFragment(main).getChildFragmentManager().getFragments()) {
                // HomeFragment is looked for among the children of the shown page, and counts only
                // once its view exists.
                if (f instanceof HomeFragment && f.getView() != null) home[0] = (HomeFragment) f;
            }
            return home[0] != null;
        }));
        return home[0];
    }

    /** The titles of the rows as shown. */
    static List<String> rows(HomeFragment home) {
        RecyclerView list = home.binding.recyclerView;
        List<String> titles = new ArrayList<>();
        // Only attached children are read, so rows outside the laid-out area are not listed.
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.title_text)).getText().toString());
        }
        return titles;
    }

    static boolean rowsAre(HomeFragment home, String... titles) {
        // The list is measured before its children are read, so rows changed since the last pass
        // can show up.
        home.binding.recyclerView.measure(0, 0);
        return rows(home).equals(List.of(titles));
    }

    static View row(HomeFragment home, String title) {
        RecyclerView list = home.binding.recyclerView;
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (title.contentEquals(((TextView) row.findViewById(R.id.title_text)).getText())) return row;
        }
        // The message lists the titles that were shown, which helps when a row is missing.
        throw new AssertionError("no row " + title + " in " + rows(home));
    }

    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Only shown, non-empty TextViews count. The walk is depth-first, so texts come out in
        // view-tree order.
        if (view.isShown() && view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    /** Taps the shown text, or the nearest clickable view around it. */
    static void tapText(View root, String text) {
        View view = find(root, text);
        assertNotNull("no " + text + " in " + texts(root), view);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        idle();
    }

    static View find(View view, String text) {
        // Returns the first shown TextView in depth-first order whose text equals the given
        // string, or null.
        if (view.isShown() && view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static void tap(View view) {
        // performClick returns true only when a listener ran, so tapping a view without one fails
        // here.
        assertTrue(view.performClick());
        idle();
    }

    static View dialogView() {
        Dialog dialog = latestDialog();
        // The latest dialog must still be showing, or the helper fails instead of reading a closed
        // window.
        assertTrue(dialog != null && dialog.isShowing());
        return dialog.getWindow().getDecorView();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static void later(long millis) {
        // Advances the main looper's clock by the given time and runs the tasks that fall due.
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    /** A finger drag over the view from (x, y) by (dx, dy), in steps. */
    static void drag(View view, float x, float y, float dx, float dy) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten moves 16 ms apart, then the up at 200 ms. A dy of 600 moves 60 px per step.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x + dx * i / 10, y + dy * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        idle();
    }

    // ---- 1. home list ---------------------------------------------------------------------

    @Test
    public void homeListsTheRemindersWithTheFirstInTheHeaderAndPullRefreshes() {
        String id = loggedIn("13800000401");
        LocalDate in10 = LocalDate.now().plusDays(10);
        addOnServer(id, "生日", in10, "SOLAR", "NONE", "生活");
        addOnServer(id, "入职", LocalDate.now().minusDays(5), "SOLAR", "NONE", "工作");
        HomeFragment home = home(launchToMain());
        assertTrue(waitFor(() -> rowsAre(home, "生日", "入职")));
        List<String> shown = texts(home.getView());
        // Checks the future row's count-down words and day count, its solar date joined with the
        // lunar date's text, and its target-date label. It also checks the past row's "already"
        // count of 5.
        assertTrue(shown.toString(), shown.containsAll(List.of("生日", "还有", "10",
                in10.format(DOTS) + " " + new LunarDate(calendar(in10)), "目标日：" + in10.format(DOTS), "已经", "5")));

        addOnServer(id, "旅行", LocalDate.now(), "SOLAR", "NONE", "生活");
        View refresh = home.binding.refreshLayout;
        // Pulling down 600 px from near the top edge refreshes the list, which must bring in the
        // reminder added after launch.
        drag(refresh, refresh.getWidth() / 2f, 10, 0, 600);
        assertTrue(waitFor(() -> rowsAre(home, "生日", "入职", "旅行")));
        assertTrue(texts(row(home, "旅行")).contains("今天"));
    }

    @Test
    public void emptyAccountShowsTheSampleRowWhichCannotBeDeleted() {
        loggedIn("13800000402");
        HomeFragment home = home(launchToMain());
        assertTrue(waitFor(() -> rowsAre(home, "周末")));
        // Saturday is found in GMT+8. ISO numbering makes Saturday 6, and today counts if it is
        // one.
        LocalDate saturday = LocalDate.now(ZoneId.of("GMT+8"));
        while (saturday.getDayOfWeek().getValue() != 6) saturday = saturday.plusDays(1);
        assertTrue(texts(home.getView()).contains(saturday.format(DOTS) + " " + new LunarDate(calendar(saturday))));
        tap(row(home, "周末").findViewById(R.id.delete_button));
        // The sample row refuses deletion with a toast and stays in the list.
        assertEquals(home.getString(R.string.del_tip), toast());
        assertTrue(rowsAre(home, "周末"));
    }

    // ---- 2. login gate --------------------------------------------------------------------

    @Test
    public void loggedOutAddGoesToTheLoginPage() {
        agreed();
        FragmentActivity main = launchToMain();
        tap(home(main).binding.addButton);
        assertTrue(shownFragment(opened(main)) instanceof LoginFragment);
    }

    // ---- 3. add ---------------------------------------------------------------------------

    @Test
    public void addingAReminderSavesItShowsItAndOffersVip() {
        String id = loggedIn("13800000403");
        FragmentActivity main = launchToMain();
        HomeFragment home = home(main);
        assertTrue(waitFor(() -> rowsAre(home, "周末")));
        tap(home.binding.dragView);
        FragmentActivity fromDragButton = opened(main);
        assertTrue(shownFragment(fromDragButton) instanceof RemindEditFragment);
        // The drag button opens the edit page too. That page is closed before the add button is
        // tried.
        fromDragButton.finish();
        tap(home.binding.addButton);
        FragmentActivity page = opened(main);
        RemindEditFragment edit = (RemindEditFragment) shownFragment(page);

        tap(edit.binding.saveButton);
        // Saving with an empty title is refused with a toast.
        assertEquals(edit.getString(R.string.qingshurubiaoti), toast());
        edit.binding.contentView.setText("结婚纪念日");

        // date: lunar, one year on
        tap(edit.binding.dateLayout);
        View picker = dialogView();
        tapText(picker, "农历");
        android.widget.NumberPicker year = findWheel(picker);
        // NumberPicker.setValue does not fire the change listener, so the listener is called
        // directly with the year moved on by one, as a user scroll would.
        org.robolectric.Shadows.shadowOf(year).getOnValueChangeListener().onValueChange(year, year.getValue(), year.getValue() + 1);
        LocalDate day = LocalDate.now().plusYears(1);
        String lunar = new LunarDate(calendar(day)).format();
        later(100);
        // The date field must show the lunar text of the same day one year ahead.
        assertEquals(lunar, edit.binding.tvDate.getText().toString());

        // category, advance notice, repeat
        tap(edit.binding.categoryLayout);
        tapText(dialogView(), "工作");
        assertEquals("工作", edit.binding.tvCategory.getText().toString());
        tap(edit.binding.notifyLayout);
        pickInWheel(edit, edit.getString(R.string.tiqianyitian));
        tap(edit.binding.repeatLayout);
        pickInWheel(edit, edit.getString(R.string.nianchongfu));

        tap(edit.binding.saveButton);
        assertTrue(waitFor(() -> server.reminds(id).size() == 1));
        JsonObject saved = server.reminds(id).get(0).getAsJsonObject();
        assertEquals("LUNAR", saved.get("calendarType").getAsString());
        assertEquals(lunar, saved.get("sortDate").getAsString());
        assertEquals("工作", saved.get("category").getAsString());
        // The advance notice picked in the wheel is saved as notifyType 1.
        assertEquals(1, saved.get("notifyType").getAsInt());
        assertEquals("YEAR", saved.get("remindType").getAsString());
        assertTrue(waitFor(page::isFinishing));
        assertTrue(waitFor(() -> rowsAre(home, "结婚纪念日")));
        later(600);
        // A tip dialog appears some time after saving; 600 ms is allowed for it.
        assertTrue(texts(dialogView()).contains(home.getString(R.string.jinianri_tip1)));
    }

    // ---- 4. edit ---------------------------------------------------------------------------

    @Test
    public void editingFromTheRowAndFromTheDetailPageChangesTheList() {
        String id = loggedIn("13800000404");
        addOnServer(id, "生日", LocalDate.now().plusDays(3), "SOLAR", "NONE", "生活");
        FragmentActivity main = launchToMain();
        HomeFragment home = home(main);
        assertTrue(waitFor(() -> rowsAre(home, "生日")));
        tap(row(home, "生日").findViewById(R.id.edit_button));
        FragmentActivity page = opened(main);
        RemindEditFragment edit = (RemindEditFragment) shownFragment(page);
        later(100);
        assertEquals("生日", edit.binding.contentView.getText().toString());
        edit.binding.contentView.setText("妈妈生日");
        tap(edit.binding.saveButton);
        assertTrue(waitFor(() -> rowsAre(home, "妈妈生日")));
        // The edit page closes after saving from the row.
        assertTrue(page.isFinishing());

        tap(row(home, "妈妈生日").findViewById(R.id.detail_button));
        FragmentActivity detail = opened(main);
        tap(((com.norsaza.mydays.ui.page.remind.RemindShowFragment) shownFragment(detail)).binding.titleBar.rightImage);
        FragmentActivity page2 = opened(detail);
        RemindEditFragment edit2 = (RemindEditFragment) shownFragment(page2);
        edit2.binding.contentView.setText("外婆生日");
        tap(edit2.binding.saveButton);
        assertTrue(waitFor(() -> rowsAre(home, "外婆生日")));
        // Saving from an edit page opened on top of the detail page closes both.
        assertTrue(page2.isFinishing() && detail.isFinishing());
        assertEquals("外婆生日", server.reminds(id).get(0).getAsJsonObject().get("title").getAsString());
    }

    // ---- 5. delete -------------------------------------------------------------------------

    @Test
    public void deletingFromTheRowAndFromTheEditPageAsksAndRemoves() {
        String id = loggedIn("13800000405");
        addOnServer(id, "生日", LocalDate.now().plusDays(3), "SOLAR", "NONE", "生活");
        addOnServer(id, "会议", LocalDate.now().plusDays(1), "SOLAR", "NONE", "工作");
        FragmentActivity main = launchToMain();
        HomeFragment home = home(main);
        assertTrue(waitFor(() -> rowsAre(home, "生日", "会议")));
        tap(row(home, "生日").findViewById(R.id.delete_button));
        tapText(dialogView(), home.getString(R.string.shanchu));
        assertTrue(waitFor(() -> rowsAre(home, "会议")));

        tap(row(home, "会议").findViewById(R.id.edit_button));
        FragmentActivity page = opened(main);
        // The toolbar's action button is the delete control on the edit page, and it asks for
        // confirmation too.
        tap(((RemindEditFragment) shownFragment(page)).binding.toolbar.actionButton);
        tapText(dialogView(), home.getString(R.string.shanchu));
        // Once the last reminder is gone, the sample row comes back.
        assertTrue(waitFor(() -> rowsAre(home, "周末")));
        assertTrue(page.isFinishing());
        assertEquals(0, server.reminds(id).size());
    }

    // ---- 6. reorder ------------------------------------------------------------------------

    @Test
    public void draggingARowToTheTopSendsTheOrderWhichARefreshKeeps() {
        String id = loggedIn("13800000406");
        addOnServer(id, "一", LocalDate.now().plusDays(1), "SOLAR", "NONE", "生活");
        addOnServer(id, "二", LocalDate.now().plusDays(2), "SOLAR", "NONE", "生活");
        LocalDate lunarDay = LocalDate.now().plusDays(30);
        addOnServer(id, "三", lunarDay, "LUNAR", "NONE", "生活");
        FragmentActivity main = launchToMain();
        HomeFragment home = home(main);
        assertTrue(waitFor(() -> rowsAre(home, "一", "二", "三")));
        RecyclerView list = home.binding.recyclerView;
        View last = row(home, "三");
        float x = last.getWidth() / 2f, from = last.getTop() + last.getHeight() / 2f;
        // The drop point is 3 px above the middle of the first row, so the dragged row ends up
        // above it.
        float to = row(home, "一").getTop() + last.getHeight() / 2f - 3;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, from, 0));
        // Holding still for 600 ms before moving makes a long press, which starts the drag.
        later(600);
        for (int i = 1; i <= 10; i++) {
            // later() advances the clock, so each move takes the current uptime as its event time.
            list.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, from + (to - from) * i / 10, 0));
            if (i < 10) later(20);
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, to, 0));
        later(400);
        // The new order must reach the server, with 三 first. The row titles go into the failure
        // message.
        assertTrue(rows(home).toString(), waitFor(() -> server.reminds(id).get(0).getAsJsonObject().get("title").getAsString().equals("三")));
        String solar = lunarDay.format(DOTS);
        // The lunar row shows the solar date worked out from the lunar one, joined with the lunar
        // text.
        assertTrue(texts(home.getView()).contains(solar + " " + new LunarDate(calendar(lunarDay))));

        View refresh = home.binding.refreshLayout;
        drag(refresh, refresh.getWidth() / 2f, 10, 0, 600);
        later(100);
        // A refresh reloads the order from the server, which must keep 三 first.
        assertTrue(waitFor(() -> rowsAre(home, "三", "一", "二")));
    }

    // ---- 7. categories ---------------------------------------------------------------------

    @Test
    public void categoriesChooseWhatHomeShowsAddAndDeleteWithTheirRefusals() {
        String id = loggedIn("13800000407");
        post("/mydays/category/add", "{\"accountId\":\"" + id + "\",\"title\":\"旅行\"}");
        addOnServer(id, "生日", LocalDate.now().plusDays(3), "SOLAR", "NONE", "生活");
        addOnServer(id, "会议", LocalDate.now().plusDays(1), "SOLAR", "NONE", "工作");
        FragmentActivity main = launchToMain();
        HomeFragment home = home(main);
        assertTrue(waitFor(() -> rowsAre(home, "生日", "会议")));
        tap(home.binding.titleBar.categoryButton);
        FragmentActivity categories = opened(main);
        View page = shownFragment(categories).getView();
        // The four built-in categories come first, then the custom one posted above.
        assertTrue(waitFor(() -> categoryRows(page).equals(List.of("全部", "生活", "工作", "纪念日", "旅行"))));

        tapText(page, "工作");
        assertTrue(waitFor(() -> rowsAre(home, "会议")));
        assertEquals("工作", home.binding.titleBar.titleText.getText().toString());
        // A category with no reminder leaves the widget's list empty.
        tapText(page, "纪念日");
        assertTrue(waitFor(() -> "纪念日".equals(home.binding.titleBar.titleText.getText().toString())));
        // The category with no reminders stores an empty JSON array under TOP_3_REMIND.
        assertTrue(waitFor(() -> "[]".equals(AppConfig.getString("TOP_3_REMIND"))));

        tap(((com.norsaza.mydays.ui.page.remind.CategoryFragment) shownFragment(categories)).binding.titleBar.ivRight);
        FragmentActivity add = opened(categories);
        com.norsaza.mydays.ui.page.remind.CategoryAddFragment adding = (com.norsaza.mydays.ui.page.remind.CategoryAddFragment) shownFragment(add);
        tap(adding.binding.saveButton);
        // Saving is refused for an empty name, then for a name that already exists, and succeeds
        // for a new one.
        assertEquals(adding.getString(R.string.qingshurufenlei), toast());
        adding.binding.nameInput.setText("旅行");
        tap(adding.binding.saveButton);
        assertEquals(adding.getString(R.string.fenleiyijingcunzai), toast());
        adding.binding.nameInput.setText("读书");
        tap(adding.binding.saveButton);
        assertTrue(waitFor(add::isFinishing));
        assertEquals(adding.getString(R.string.chuanjianchenggong), toast());
        assertTrue(waitFor(() -> categoryRows(page).equals(List.of("全部", "生活", "工作", "纪念日", "旅行", "读书"))));

        deleteCategory(page, "生活");
        // A built-in category cannot be deleted, and no confirmation dialog is shown.
        assertEquals(adding.getString(R.string.morenfenlei_bunengshanchu), toast());
        deleteCategory(page, "旅行");
        tapText(dialogView(), home.getString(R.string.shanchu));
        assertTrue(waitFor(() -> categoryRows(page).equals(List.of("全部", "生活", "工作", "纪念日", "读书"))));
        JsonArray left = post("/mydays/category/getList", "{\"accountId\":\"" + id + "\"}").getAsJsonArray("result");
        // The server's category list holds only custom ones, so after the deletion just 读书 is
        // left.
        assertEquals(1, left.size());
        assertEquals("读书", left.get(0).getAsJsonObject().get("title").getAsString());
    }

    static List<String> categoryRows(View page) {
        RecyclerView list = page.findViewById(R.id.rv);
        // The list is measured and the looper idled before its rows are read.
        list.measure(0, 0);
        idle();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_category)).getText().toString());
        }
        return names;
    }

    static void deleteCategory(View page, String name) {
        View row = (View) find(page, name).getParent();
        while (row.findViewById(R.id.btnDelete) == null) row = (View) row.getParent();
        tap(row.findViewById(R.id.btnDelete));
    }

    // ---- 8. detail -------------------------------------------------------------------------

    @Test
    public void theDetailPageShowsCountDownDateAndWeek() {
        String id = loggedIn("13800000408");
        LocalDate day = LocalDate.now().plusDays(12);
        addOnServer(id, "考试", day, "SOLAR", "NONE", "工作");
        FragmentActivity main = launchToMain();
        HomeFragment home = home(main);
        assertTrue(waitFor(() -> rowsAre(home, "考试")));
        tap(row(home, "考试").findViewById(R.id.detail_button));
        FragmentActivity detail = opened(main);
        later(100);
        // getValue runs from 1 for Monday to 7 for Sunday, so minus 1 indexes the week names.
        String week = new String[]{"星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"}[day.getDayOfWeek().getValue() - 1];
        assertTrue(texts(shownFragment(detail).getView()).toString(),
                texts(shownFragment(detail).getView()).containsAll(List.of("考试", "还有", "12", day.format(DOTS) + " " + week)));
    }

    // ---- 9. draggable add button and first-run guide ---------------------------------------

    @Test
    public void theGuideStepsThroughItsImagesAndTheAddButtonKeepsWhereItIsDragged() {
        agreed();
        FragmentActivity main = launchToMain();
        HomeFragment home = home(main);
        View guide = home.binding.guideImage;
        int[] images = {R.drawable.yindaoye_1, R.drawable.yindaoye_2, R.drawable.yindaoye_3};
        for (int image : images) {
            assertTrue(guide.isShown());
            assertEquals(image, org.robolectric.Shadows.shadowOf(guide.getBackground()).getCreatedFromResId());
            // Each tap advances to the next guide image; after the third the guide hides.
            tap(guide);
        }
        assertFalse(guide.isShown());

        View button = home.binding.dragView;
        ViewGroup.MarginLayoutParams at = (ViewGroup.MarginLayoutParams) button.getLayoutParams();
        // The button starts inside its parent, with a positive left margin and its right edge
        // within the parent's width.
        assertTrue(at.leftMargin > 0 && at.leftMargin + button.getWidth() <= ((View) button.getParent()).getWidth());
        int left = at.leftMargin, top = at.topMargin;
        tap(button);
        assertTrue(shownFragment(opened(main)) instanceof LoginFragment);
        assertEquals(left, ((ViewGroup.MarginLayoutParams) button.getLayoutParams()).leftMargin);
        // A tap opens the login page, since nobody is logged in, and leaves the button's margins
        // as they were.
        assertEquals(top, ((ViewGroup.MarginLayoutParams) button.getLayoutParams()).topMargin);

        long t = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, -190, -90, 0));
        // DOWN at (10, 10) and UP at (-190, -90) is a shift of -200 and -100, which the margins
        // must follow exactly.
        button.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, -190, -90, 0));
        idle();
        assertEquals(left - 200, ((ViewGroup.MarginLayoutParams) button.getLayoutParams()).leftMargin);
        assertEquals(top - 100, ((ViewGroup.MarginLayoutParams) button.getLayoutParams()).topMargin);
        // A drag must not open any page.
        assertTrue(org.robolectric.Shadows.shadowOf(main).peekNextStartedActivity() == null);

        main.finish();
        FragmentActivity again = launchToMain();
        View moved = home(again).binding.dragView;
        // The moved position is still there after the app is launched again.
        assertEquals(left - 200, ((ViewGroup.MarginLayoutParams) moved.getLayoutParams()).leftMargin);
        assertEquals(top - 100, ((ViewGroup.MarginLayoutParams) moved.getLayoutParams()).topMargin);
    }

    static android.widget.NumberPicker findWheel(View view) {
        // Returns the first NumberPicker in depth-first order, or null.
        if (view instanceof android.widget.NumberPicker) return (android.widget.NumberPicker) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                android.widget.NumberPicker found = findWheel(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Turns the shown wheel popup to the item and confirms. */
    static void pickInWheel(RemindEditFragment edit, String item) {
        // The edit page's popup is cast to WheelPopup to reach its wheel and confirm button.
        com.norsaza.mydays.databinding.PopupWheelBinding wheel = ((app.support.base.ui.popup.WheelPopup) edit.popup).binding;
        int index = List.of(wheel.wheelView.getDisplayedValues()).indexOf(item);
        assertTrue(item, index >= 0);
        // The item is found by its displayed text, the wheel is set to that index, and confirm is
        // tapped; the test fails if the text is missing.
        wheel.wheelView.setValue(index);
        tap(wheel.btnConfirm);
    }
}
