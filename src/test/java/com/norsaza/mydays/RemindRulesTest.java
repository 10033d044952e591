/*
 * Checks the date rules behind reminders against independent references. LunarDate's formatting
 * and parsing are compared with ICU's ChineseCalendar over two centuries. The server's sortDate
 * and surplusDay are checked for lunar and solar reminders of each repeat kind, and the home page
 * must fall back to all reminders when the category shown is deleted. Reminders are put on the
 * test server with RemindTest.addOnServer and read back with stored(). The expected dates come
 * from nextLunar, which walks forward day by day.
 */
package com.norsaza.mydays;

import static com.norsaza.mydays.RemindTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.icu.util.ChineseCalendar;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.norsaza.mydays.ui.page.main.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import lib.base.app.util.LunarDate;

/** The rules the reminder jobs rest on: lunar dates, count-down days and repeats, category fallback. */
@RunWith(RobolectricTestRunner.class)
public class RemindRulesTest extends AppTestBase {

    /** {month, leap 0/1, day} of a solar day by ICU's Chinese calendar, the reference. */
    static int[] icu(LocalDate day) {
        ChineseCalendar c = new ChineseCalendar(android.icu.util.TimeZone.getTimeZone("Asia/Shanghai"));
        c.clear();
        c.set(android.icu.util.Calendar.EXTENDED_YEAR, 0);
        GregorianCalendar g = new GregorianCalendar(TimeZone.getTimeZone("Asia/Shanghai"));
        g.clear();
        // Noon in the fixed zone is used, so converting to millis cannot slip onto a neighbouring
        // day.
        g.set(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth(), 12, 0);
        c.setTimeInMillis(g.getTimeInMillis());
        // ICU's MONTH is 0-based, hence the +1. IS_LEAP_MONTH is 0 or 1.
        return new int[]{c.get(ChineseCalendar.MONTH) + 1, c.get(ChineseCalendar.IS_LEAP_MONTH), c.get(ChineseCalendar.DAY_OF_MONTH)};
    }

    /**
     * Indexed by the lunar month number minus 1, to build the expected month prefix.
     */
    static final String[] MONTHS = {"正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};

    @Test
    public void lunarDatesAgreeWithTheReferenceAndReadBack() {
        assertEquals("2024年正月初一", new LunarDate(calendar(LocalDate.of(2024, 2, 10))).format());
        assertEquals("2023年闰二月初一", new LunarDate(calendar(LocalDate.of(2023, 3, 22))).format());
        assertEquals("2020年八月十五", new LunarDate(calendar(LocalDate.of(2020, 10, 1))).format());
        // Every fifth day from 1901-03-01 to the end of 2099 is checked three ways: the month with
        // its leap mark, the day number, and the round trip back to the same solar date.
        for (LocalDate day = LocalDate.of(1901, 3, 1); day.getYear() < 2100; day = day.plusDays(5)) {
            String text = new LunarDate(calendar(day)).format();
            int[] ref = icu(day);
            String monthDay = text.substring(text.indexOf('年') + 1);
            assertTrue(day + " " + text, monthDay.startsWith((ref[1] == 1 ? "闰" : "") + MONTHS[ref[0] - 1] + "月"));
            // The day name is taken as the last two characters of the formatted text.
            assertEquals(day + " " + text, ref[2], dayNumber(monthDay.substring(monthDay.length() - 2)));
            assertEquals(day.format(DOTS), LunarDate.toSolarDate(text));
        }
        // Text that is not in the lunar format gives an empty result.
        assertEquals("", LunarDate.toSolarDate("2024-02-10"));
    }

    static int dayNumber(String name) {
        String[] digits = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};
        // Whole tens are listed first because the general rule gets them wrong. 二十 would give
        // -1×10+10=0, since 二 is not in the tens string, and 三十 would give 3×10+10=40.
        if (name.equals("初十")) return 10;
        if (name.equals("二十")) return 20;
        if (name.equals("三十")) return 30;
        int tens = "初十廿三".indexOf(name.charAt(0));
        // For a tens index plus a digit position: 初五 is 0×10+4+1=5, 十五 is 1×10+5=15, and 廿三 is
        // 2×10+3=23.
        return tens * 10 + java.util.Arrays.asList(digits).indexOf(name.substring(1)) + 1;
    }

    /** The reminder as the server answers it in the list. */
    static JsonObject stored(String accountId, String title) {
        // Returns the first reminder in the account's server list with that title, and fails with
        // the title as the message when there is none.
        for (com.google.gson.JsonElement e : server.reminds(accountId)) {
            if (e.getAsJsonObject().get("title").getAsString().equals(title)) return e.getAsJsonObject();
        }
        throw new AssertionError(title);
    }

    /** The first day from today on whose reference lunar date passes the test. */
    static LocalDate nextLunar(java.util.function.Predicate<LocalDate> test) {
        // The walk starts at today, so a day that already matches gives today itself.
        LocalDate day = LocalDate.now();
        while (!test.test(day)) day = day.plusDays(1);
        return day;
    }

    static void assertTarget(JsonObject remind, LocalDate target) {
        assertEquals(new LunarDate(calendar(target)).format(), remind.get("sortDate").getAsString());
        assertEquals(target.format(DOTS), LunarDate.toSolarDate(remind.get("sortDate").getAsString()));
        // surplusDay is the day count from today to the target, negated. A target 5 days ahead
        // gives -5, and one 5 days past gives 5.
        assertEquals(-ChronoUnit.DAYS.between(LocalDate.now(), target), remind.get("surplusDay").getAsInt());
    }

    @Test
    public void lunarRemindersCountToTheirNextLunarReturn() {
        String id = loggedIn("13800000411");
        LocalDate midAutumn2020 = LocalDate.of(2020, 10, 1);
        addOnServer(id, "中秋", midAutumn2020, "LUNAR", "YEAR", "");
        addOnServer(id, "每月十五", midAutumn2020, "LUNAR", "MONTH", "");
        addOnServer(id, "那年中秋", midAutumn2020, "LUNAR", "NONE", "");
        // 2020-05-22 is the 30th of the fourth lunar month: a short month has it on its 29th.
        LocalDate thirtieth = LocalDate.of(2020, 5, 22);
        assertEquals(30, icu(thirtieth)[2]);
        addOnServer(id, "月末", thirtieth, "LUNAR", "MONTH", "");

        assertTarget(stored(id, "中秋"), nextLunar(d -> icu(d)[0] == 8 && icu(d)[1] == 0 && icu(d)[2] == 15));
        assertTarget(stored(id, "每月十五"), nextLunar(d -> icu(d)[2] == 15));
        assertTarget(stored(id, "那年中秋"), midAutumn2020);
        // The month-end target is the next lunar 30th, or a 29th whose following day is already
        // the 1st, which is the last day of a 29-day month.
        assertTarget(stored(id, "月末"), nextLunar(d -> icu(d)[2] == 30 || icu(d)[2] == 29 && icu(d.plusDays(1))[2] == 1));
    }

    @Test
    public void solarCountDownIsNegativeAheadZeroTodayPositiveAfterAndRepeatsComeBack() {
        String id = loggedIn("13800000412");
        LocalDate today = LocalDate.now();
        addOnServer(id, "过去", today.minusDays(40), "SOLAR", "NONE", "");
        addOnServer(id, "今天", today, "SOLAR", "NONE", "");
        LocalDate tomorrow = today.plusDays(1);
        addOnServer(id, "每年", tomorrow.minusYears(3), "SOLAR", "YEAR", "");
        // The day is capped at 28 so that it exists in every month.
        LocalDate monthly = today.minusMonths(2).withDayOfMonth(Math.min(today.getDayOfMonth(), 28));
        addOnServer(id, "每月", monthly, "SOLAR", "MONTH", "");
        assertEquals(40, stored(id, "过去").get("surplusDay").getAsInt());
        assertEquals(0, stored(id, "今天").get("surplusDay").getAsInt());
        assertEquals(tomorrow.format(DOTS), stored(id, "每年").get("sortDate").getAsString());
        // The yearly reminder three years back lands on tomorrow, so its count is -1.
        assertEquals(-1, stored(id, "每年").get("surplusDay").getAsInt());
        LocalDate next = today.withDayOfMonth(monthly.getDayOfMonth());
        // If today is the 30th, the capped 28th has passed this month and the target moves to the
        // 28th of the next month. If today is the 20th, the target is today.
        if (next.isBefore(today)) next = next.plusMonths(1);
        assertEquals(next.format(DOTS), stored(id, "每月").get("sortDate").getAsString());
    }

    @Test
    public void deletingTheShownCategoryFallsBackToAll() {
        String id = loggedIn("13800000413");
        post("/mydays/category/add", "{\"accountId\":\"" + id + "\",\"title\":\"旅行\"}");
        addOnServer(id, "生日", LocalDate.now().plusDays(3), "SOLAR", "NONE", "生活");
        addOnServer(id, "出游", LocalDate.now().plusDays(9), "SOLAR", "NONE", "旅行");
        FragmentActivity main = launchToMain();
        HomeFragment home = home(main);
        assertTrue(waitFor(() -> rowsAre(home, "生日", "出游")));
        tap(home.binding.titleBar.categoryButton);
        FragmentActivity categories = opened(main);
        // The short wait lets the category list settle before its rows are tapped.
        later(100);
        android.view.View page = shownFragment(categories).getView();
        tapText(page, "旅行");
        assertTrue(waitFor(() -> rowsAre(home, "出游")));
        deleteCategory(page, "旅行");
        tapText(dialogView(), home.getString(R.string.shanchu));
        // Deleting the category that was shown brings back both reminders, and the title returns
        // to the all-categories entry.
        assertTrue(waitFor(() -> rowsAre(home, "生日", "出游")));
        assertEquals("全部", home.binding.titleBar.titleText.getText().toString());
    }
}
