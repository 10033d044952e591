/*
 * Converts between solar days and Chinese lunar dates using a per-year table of month lengths and
 * leap months. The constructor counts days from lunar new year 1900 and subtracts whole years,
 * then months in order, with the leap month right after its regular month. toSolarDate runs the
 * same sums the other way and adds them to the solar start day. Only the small leapMonth,
 * leapDays, monthDays and yearDays helpers read the table, and both directions share dayName, so
 * formatted text parses back.
 */
package lib.base.app.util;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Chinese lunar date of a solar day (1900-2100). format() gives the full text with the year
 * ("2024年正月初一", "2023年闰二月十五"), toString() the month and day ("正月初一"), and
 * toSolarDate turns the full text back into "yyyy.MM.dd".
 */
public class LunarDate {

    /**
     * One entry a lunar year from 1900: bits 15..4 tell whether months 1..12 have 30 days (else 29),
     * bits 3..0 the leap month (0 = none), bit 16 whether the leap month has 30 days.
     */
    private static final int[] LUNAR_INFO = {
            0x04bd8, 0x04ae0, 0x0a570, 0x054d5, 0x0d260, 0x0d950, 0x16554, 0x056a0, 0x09ad0, 0x055d2,
            0x04ae0, 0x0a5b6, 0x0a4d0, 0x0d250, 0x1d255, 0x0b540, 0x0d6a0, 0x18da3, 0x095b0, 0x14977,
            0x04970, 0x0a4b0, 0x1b0b6, 0x06a50, 0x06d40, 0x1ab54, 0x02b60, 0x09570, 0x052f2, 0x04970,
            0x06566, 0x0d4a0, 0x0ea50, 0x16a95, 0x05ad0, 0x02b60, 0x186e3, 0x092e0, 0x1c8d7, 0x0c950,
            0x0d4a0, 0x1d8a6, 0x0b550, 0x056a0, 0x1a5b4, 0x025d0, 0x092d0, 0x0d2b2, 0x0a950, 0x0b557,
            0x06ca0, 0x0b550, 0x15355, 0x04db0, 0x025b0, 0x18573, 0x052b0, 0x0a9a8, 0x0e950, 0x06aa0,
            0x0aea6, 0x0ab50, 0x04b60, 0x0aae4, 0x0a570, 0x05260, 0x0f263, 0x0d950, 0x05b57, 0x056a0,
            0x096d0, 0x04dd5, 0x04ad0, 0x0a4d0, 0x0d4d4, 0x0d250, 0x0d558, 0x0b540, 0x0b6a0, 0x195a6,
            0x095b0, 0x049b0, 0x0a974, 0x0a4b0, 0x0b27a, 0x06a50, 0x06d40, 0x1ad47, 0x0ab60, 0x09570,
            0x04af5, 0x04970, 0x064b0, 0x074a3, 0x0ea50, 0x06b58, 0x05ac0, 0x0ab60, 0x096e5, 0x092e0,
            0x0c960, 0x0d954, 0x0d4a0, 0x0da50, 0x07552, 0x056a0, 0x0abb7, 0x025d0, 0x092d0, 0x0cab5,
            0x0a950, 0x0b4a0, 0x0bca4, 0x0ad50, 0x055d9, 0x04ba0, 0x0a5b0, 0x15176, 0x05270, 0x0a930,
            0x07954, 0x06aa0, 0x0ad50, 0x05b52, 0x04b60, 0x0a6e6, 0x0a4f0, 0x05260, 0x0ea65, 0x0d520,
            0x0daa0, 0x076a3, 0x096d0, 0x04afb, 0x04ad0, 0x0a4d0, 0x1d0b6, 0x0d250, 0x0d520, 0x0dd45,
            0x0b5a0, 0x056d0, 0x055b2, 0x049b0, 0x0a577, 0x0a4b0, 0x0aa50, 0x1b255, 0x06d20, 0x0ada0,
            0x14b63, 0x09370, 0x049f8, 0x04970, 0x064b0, 0x168a6, 0x0ea50, 0x06b20, 0x1a6c4, 0x0aae0,
            0x092e0, 0x0d2e3, 0x0c960, 0x0d557, 0x0d4a0, 0x0da50, 0x05d55, 0x056a0, 0x0a6d0, 0x055d4,
            0x092d0, 0x0a9b8, 0x0a950, 0x0b4a0, 0x0b6a6, 0x0ad50, 0x055a0, 0x0aba4, 0x0a5b0, 0x052b0,
            0x0b273, 0x06930, 0x07337, 0x06aa0, 0x0ad50, 0x14b55, 0x04b60, 0x0a570, 0x054e4, 0x0d160,
            0x0e968, 0x0d520, 0x0daa0, 0x16aa6, 0x056d0, 0x04ae0, 0x0a9d4, 0x0a2d0, 0x0d150, 0x0f252,
            0x0d520
    };
    private static final String[] MONTHS = {"正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};
    private static final String[] DIGITS = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};
    private static final String[] TENS = {"初", "十", "廿", "三"};
    private static final Pattern TEXT = Pattern.compile("(\\d{4})年(闰?)(.)月(..)");

    private final int year, month, day;
    private final boolean leap;

    public LunarDate(Calendar calendar) {
        // days from lunar 1900-01-01 (solar 1900-01-31)
        int offset = (int) ((utcMillis(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
                - utcMillis(1900, Calendar.JANUARY, 31)) / 86400000L);
        int y = 1900;
        while (y < 2100 && offset >= yearDays(y)) offset -= yearDays(y++);
        int m = 1;
        boolean isLeap = false;
        while (offset >= (isLeap ? leapDays(y) : monthDays(y, m))) {
            offset -= isLeap ? leapDays(y) : monthDays(y, m);
            // After the regular month that has a leap month, the next pass counts the leap month
            // before m advances. With leap month 2 the order is 1, 2, leap 2, 3.
            if (!isLeap && m == leapMonth(y)) isLeap = true;
            else {
                isLeap = false;
                m++;
            }
        }
        year = y;
        month = m;
        leap = isLeap;
        // At this point offset is the zero-based day in the month, so 0 gives day 1, 初一.
        day = offset + 1;
    }

    /** Full lunar text with the year, e.g. 2024年正月初一; toSolarDate reads it back. */
    public String format() {
        return year + "年" + toString();
    }

    @Override
    public String toString() {
        return (leap ? "闰" : "") + MONTHS[month - 1] + "月" + dayName(day);
    }

    /** The solar date "yyyy.MM.dd" of a lunar text made by format(); "" when it is not one. */
    public static String toSolarDate(String lunarText) {
        Matcher matcher = TEXT.matcher(lunarText == null ? "" : lunarText);
        // find accepts the text anywhere in the string, so surrounding words are ignored. The day
        // group takes two characters because every dayName is two characters long.
        if (!matcher.find()) return "";
        int y = Integer.parseInt(matcher.group(1)), m = 0, d = 0;
        boolean isLeap = matcher.group(2).length() > 0;
        for (int i = 0; i < MONTHS.length; i++) if (MONTHS[i].equals(matcher.group(3))) m = i + 1;
        for (int i = 1; i <= 30; i++) if (dayName(i).equals(matcher.group(4))) d = i;
        // A leap mark is accepted only when the year's leap month is the one named.
        if (y < 1900 || y > 2100 || m == 0 || d == 0 || (isLeap && leapMonth(y) != m)) return "";
        int offset = d - 1;
        for (int i = 1900; i < y; i++) offset += yearDays(i);
        for (int i = 1; i < m; i++) offset += monthDays(y, i);
        // The leap month follows its regular month, so a leap date also skips the whole regular
        // month. A normal date after the leap month skips the leap month's days.
        if (isLeap) offset += monthDays(y, m);
        else if (leapMonth(y) != 0 && leapMonth(y) < m) offset += leapDays(y);
        Calendar solar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        solar.clear();
        solar.set(1900, Calendar.JANUARY, 31);
        solar.add(Calendar.DATE, offset);
        return String.format(Locale.US, "%04d.%02d.%02d", solar.get(Calendar.YEAR), solar.get(Calendar.MONTH) + 1, solar.get(Calendar.DAY_OF_MONTH));
    }

    private static String dayName(int d) {
        // Days 10, 20 and 30 are named apart because the general rule would index DIGITS at -1 for
        // them. Otherwise 15 gives 十五, 21 gives 廿一 and 3 gives 初三.
        return d == 10 ? "初十" : d == 20 ? "二十" : d == 30 ? "三十" : TENS[d / 10] + DIGITS[d % 10 - 1];
    }

    private static long utcMillis(int y, int m, int d) {
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        utc.clear();
        utc.set(y, m, d);
        return utc.getTimeInMillis();
    }

    private static int leapMonth(int y) {
        return LUNAR_INFO[y - 1900] & 0xf;
    }

    private static int leapDays(int y) {
        return leapMonth(y) == 0 ? 0 : (LUNAR_INFO[y - 1900] & 0x10000) != 0 ? 30 : 29;
    }

    private static int monthDays(int y, int m) {
        // Month m is read from bit 16 - m, so month 1 uses 0x8000 and month 12 uses 0x10.
        return (LUNAR_INFO[y - 1900] & (0x10000 >> m)) != 0 ? 30 : 29;
    }

    private static int yearDays(int y) {
        int days = 348;
        // 348 is twelve 29-day months. The loop adds one day for each of the twelve month bits,
        // from 0x8000 down to 0x10, that is set.
        for (int bit = 0x8000; bit > 0x8; bit >>= 1) if ((LUNAR_INFO[y - 1900] & bit) != 0) days++;
        return days + leapDays(y);
    }
}
