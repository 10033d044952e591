/*
 * Date helpers built on SimpleDateFormat and Calendar: they parse text to epoch millis, format
 * millis or the current time, convert between formats, name the weekday through string resources,
 * and fill a reminder bean with the Saturday of the current week. Formatting goes through
 * formatTimestamp, which takes millis as a decimal string, so formatNow and convertDate turn their
 * long into a string first. Only fillRemindDates fixes a time zone; the others use the device
 * default.
 */
package app.util;

import com.norsaza.mydays.App;
import com.norsaza.mydays.R;
import com.norsaza.mydays.data.bean.ResultFactory;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class DateUtil {


    /**
     * Returns 0 when the text or the pattern fails to parse, so a 0 result cannot be told apart
     * from the epoch itself.
     */
    public static long parseToMillis(String dateTime, String format) {
        SimpleDateFormat formatter;
        long l = 0L;

        try {
            formatter = new SimpleDateFormat(format);
            Date date = formatter.parse(dateTime);
            l = date.getTime();
        } catch (Exception e1) {
            e1.printStackTrace();
        }

        return l;
    }


    /**
     * 获取当前日期 yyyy-MM-dd
     */
    public static String getCurrentDate() {
        return formatNow("yyyy-MM-dd");
    }


    /**
     * 将毫秒数时间转成字符串
     *
     * @param format yyyy-MM-dd HH:mm:ss
     */
    public static String formatNow(String format) {
        long now = System.currentTimeMillis();
        // The long becomes a string only because formatTimestamp takes one.
        return formatTimestamp(String.valueOf(now), format);
    }

    public static String convertDate(String oldFormat, String newFormat, String dateTime) {
        // An unparsable dateTime gives 0 millis, so the result is the epoch formatted in newFormat
        // rather than an empty string.
        return DateUtil.formatTimestamp(String.valueOf(parseToMillis(dateTime, oldFormat)), newFormat);
    }


    /**
     * 计算设置剩余天数
     */
    public static void fillRemindDates(ResultFactory.Remind bean) {

        // The calendar and both formatters use GMT+8, so the weekday and the printed date agree
        // regardless of the device zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        TimeZone timeZone = TimeZone.getTimeZone("GMT+8:00");
        calendar.setTimeZone(timeZone);
        simpleDateFormat.setTimeZone(timeZone);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday). Each branch moves the calendar forward
        // to this week's Saturday and stores minus that distance; e.g. Wednesday (4) adds 3 days
        // and sets -3, and Saturday adds 0 and sets 0.
        String dayWeek = String.valueOf(calendar.get(Calendar.DAY_OF_WEEK));
        if ("1".equals(dayWeek)) {
            calendar.add(Calendar.DATE, 6);
            bean.setSurplusDay(-6);
        } else if ("2".equals(dayWeek)) {
            bean.setSurplusDay(-5);
            calendar.add(Calendar.DATE, 5);
        } else if ("3".equals(dayWeek)) {
            bean.setSurplusDay(-4);
            calendar.add(Calendar.DATE, 4);
        } else if ("4".equals(dayWeek)) {
            bean.setSurplusDay(-3);
            calendar.add(Calendar.DATE, 3);
        } else if ("5".equals(dayWeek)) {
            bean.setSurplusDay(-2);
            calendar.add(Calendar.DATE, 2);
        } else if ("6".equals(dayWeek)) {
            bean.setSurplusDay(-1);
            calendar.add(Calendar.DATE, 1);
        } else if ("7".equals(dayWeek)) {
            bean.setSurplusDay(0);
            calendar.add(Calendar.DATE, 0);
        }
        SimpleDateFormat sortDateFormat = new SimpleDateFormat("yyyy.MM.dd");
        sortDateFormat.setTimeZone(timeZone);
        bean.setSortDate(sortDateFormat.format(calendar.getTime()));
        // remindDate keeps the current time of day; only the date moves.
        bean.setRemindDate(calendar.getTimeInMillis());
        // The weekday name comes from re-parsing the formatted date, which here is always a
        // Saturday.
        bean.setWeek(getWeekdayName(simpleDateFormat.format(calendar.getTime())));
    }


    /**
     * 根据日期获取星期几
     */
    public static String getWeekdayName(String date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        try {
            // If parsing fails, the calendar keeps the current time, so today's weekday is
            // returned.
            c.setTime(dateFormat.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Exactly one branch matches because DAY_OF_WEEK is 1 to 7; the names come from the App
        // instance's string resources.
        int weekday = c.get(Calendar.DAY_OF_WEEK);
        String dayString = "";
        if (weekday == 1) {
            dayString += App.getInstance().getString(R.string.xingqiri);
        }
        if (weekday == 2) {
            dayString += App.getInstance().getString(R.string.xingqiyi);
        }
        if (weekday == 3) {
            dayString += App.getInstance().getString(R.string.xingqier);
        }
        if (weekday == 4) {
            dayString += App.getInstance().getString(R.string.xingqisan);
        }
        if (weekday == 5) {
            dayString += App.getInstance().getString(R.string.xingqisi);
        }
        if (weekday == 6) {
            dayString += App.getInstance().getString(R.string.xingqiwu);
        }
        if (weekday == 7) {
            dayString += App.getInstance().getString(R.string.xingqiliu);
        }
        return dayString;
    }


    /**
     * 将毫秒数时间转成字符串
     */
    public static String formatTimestamp(String ms, String format) {
        // null, empty or the literal "null" yield an empty string; any other non-numeric text
        // throws NumberFormatException from Long.valueOf.
        if (ms == null || ms.isEmpty() || ms.equals("null")) {
            return "";
        }
        String myFmt = format;
        // A null or empty format falls back to full date and time.
        if (myFmt == null || myFmt.isEmpty()) {
            myFmt = "yyyy-MM-dd HH:mm:ss";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(myFmt);
        Date date = new Date(Long.valueOf(ms));
        String dateString = sdf.format(date);
        return dateString;
    }
}
