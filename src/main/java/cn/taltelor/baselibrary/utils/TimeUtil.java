/*
 * Converts between epoch timestamps, Date objects and formatted strings, and builds relative
 * labels such as "3天前", weekday names, durations, ages and star signs, using the default time zone
 * and calendar. Most methods create a new SimpleDateFormat or Calendar per call, while toDate,
 * both isToday overloads, isThisYear and getfriendlyTime share three per-thread formatters. The
 * relative-time helpers build on one another: getOffectDay feeds getOffectHour, which feeds
 * getOffectMinutes, and formatDateStr2Desc picks its wording from those three. Parse and format
 * failures are mostly caught and turned into null, 0, -1, an empty string or the input string, so
 * callers must check for those values. No call order is required, but the public static pattern
 * strings can be reassigned, and some methods read them at call time.
 */
package cn.taltelor.baselibrary.utils;

import android.text.TextUtils;
import android.util.Log;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

public class TimeUtil {
    /**
     * Millisecond lengths used to split differences into whole units; division by these truncates
     * toward zero, so 5,399,999 ms counts as 1 hour.
     */
    public static final long ONE_DAY_MILLISECONDS = 86400000;
    public static final long ONE_HOUR_MILLISECONDS = 3600000;
    public static final long ONE_MIN_MILLISECONDS = 60000;

    /**
     * These pattern strings are public and not final, and getCurrentDay, getNextDay and
     * getNextHour read dateFormat each time they run, so reassigning it changes their output for
     * every caller.
     */
    public static String dateFormat = "yyyy-MM-dd HH:mm";
    public static String dateFormatYMDHM = "yyyy-MM-dd HH:mm";
    public static String dateFormatYMD = "yyyy-MM-dd";
    public static String dateFormatYM = "yyyy-MM";
    public static String dateFormatYMD2 = "yyyy/MM/dd";
    public static String dateFormatYMD3 = "yyyy.MM.dd";
    public static String dateFormatYMDE = "yyyy/MM/dd E";
    public static String dateFormatYMDHMS = "yyyy-MM-dd HH:mm:ss";
    public static String dateFormatYMDHMSS = "yyyy-MM-dd HH:mm:ss.S";
    public static String dateFormatYMDHMSSSS = "yyyy-MM-dd HH:mm:ss.SSS";
    public static String dateFormatYMDHMS_f = "yyyyMMddHHmmss";
    public static String dateFormatD = "dd";
    public static String dateFormatM = "MM月";
    public static String dateFormatHM = "HH:mm";
    /**
     * The "a" letter prints the locale's AM/PM marker before a 24-hour "HH", so the marker text
     * depends on the default locale.
     */
    public static String dateFormatAHM = "aHH:mm";

    public static String dateFormatHMofChinese = "HH时mm分";
    public static String dateFormatMofChinese = "MM月";
    public static String dateFormatYMDofChinese = "yyyy年MM月dd日";
    public static String dateFormatMDofChinese = "MM月dd日";
    public static String dateFormatYMDHMofChinese = "yyyy年MM月dd日 HH:mm";
    public static String dateFormatMD = "MM/dd";
    public static String dateFormatMDHM = "MM-dd HH:mm";
    public static String dateFormatMDHMofChinese = "MM月dd日HH时mm分";
    public static String dateFormatM2 = "MM";
    public static String dateFormatM_D = "MM-dd";
    public static String dateFormatHMS = "HH:mm:ss";
    /**
     * SimpleDateFormat keeps mutable parsing state, so each thread gets its own instance here
     * instead of sharing one; the pattern matches dateFormatYMDHMS and is what toDate parses.
     */
    private static final ThreadLocal<SimpleDateFormat> dateFormater = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        }
    };

    /**
     * Per-thread date-only formatter; comparing two of its outputs is how isToday and
     * getfriendlyTime decide whether two instants fall on the same local date.
     */
    private static final ThreadLocal<SimpleDateFormat> dateFormater2 = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd");
        }
    };
    /**
     * Per-thread year formatter whose four-digit output isThisYear compares against the first four
     * characters of a string.
     */
    private static final ThreadLocal<SimpleDateFormat> yearFormater = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy");
        }
    };

    /**
     * 毫秒为单位计算当前时间。
     *
     * @return yyyyMMddHHmmssSSS
     */
    public static String getCurrentTimeStamp() {
        // The digits run together with no separators, so the result sorts in time order as plain
        // text, for example "20210305080910123" for 08:09:10.123 on 5 March 2021.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.getDefault());
        String date = simpleDateFormat.format(new Date());
        return date;
    }

    public static String getCurrentTimeStamp1() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault());
        String date = simpleDateFormat.format(new Date());
        return date;
    }

    public static String getCurrentTime() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        //get current time and to String
        String currentTime = sdf.format(new Date());
        return currentTime;
    }

    public static String getCurrentTimeByFormat(String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        //get current time and to String
        String currentTime = sdf.format(new Date());
        return currentTime;
    }

    /**
     * Index 0 is Sunday, so Calendar.DAY_OF_WEEK minus 1 selects the name directly; getNewChatTime
     * relies on that offset.
     */
    static String[] dayNames = {"周日", "周一", "周二", "周三",
            "周四", "周五", "周六"};

    /**
     * timestamp is in seconds and is multiplied by 1000 before use, unlike getStringByFormat(long,
     * String), which takes milliseconds; a timestamp of exactly 0 gives an empty string instead of
     * the epoch date.
     */
    public static String formatData(String dataFormat, long timestamp) {
        if (timestamp == 0) {
            return "";
        }
        String result = "";
        SimpleDateFormat format = new SimpleDateFormat(dataFormat);
        Date date = new Date(timestamp * 1000);
        result = format.format(date);
        return result;
    }

    /**
     * 计算两个时间字符串的时间差
     *
     * @return timeEnd 与 timeBegin 的时间差(毫秒)，解析失败返回0
     */
    public static long getTimeDifferenceSSS(String dataFormat, String timeBegin, String timeEnd) {
        // If either string fails to parse, the subtraction is skipped and diff keeps 0; a negative
        // result means timeEnd is earlier than timeBegin.
        SimpleDateFormat format = new SimpleDateFormat(dataFormat);
        long diff = 0;
        try {
            Date dateBegin = format.parse(timeBegin);
            Date dateEnd = format.parse(timeEnd);
            diff = dateEnd.getTime() - dateBegin.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return diff;
    }

    /**
     * Returns only the seconds field (0 to 59) of the local time of that instant, not a total:
     * 61,500 ms gives 1 in a zone offset by whole minutes, and a null argument throws when
     * unboxed.
     */
    public static int convertToSecond(Long milliSecond) {
        Date date = new Date();
        date.setTime(milliSecond);
        return date.getSeconds();
    }

    /**
     * 通用方法，将字符串格式化成时间
     */
    public static Date getDateByFormat(String dateString, String formatTs) {
        // Returns null when the string does not match the pattern, so callers that use the Date
        // directly must check for null first.
        SimpleDateFormat dateFormatOld = new SimpleDateFormat(formatTs);
        Date nowDate = null;
        try {
            nowDate = dateFormatOld.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return nowDate;

    }


    /**
     * 通用方法，将字符串格式化成指定样式时间
     */
    public static String getStringByFormat(String dateString, String oldFormat, String newFormat) {
        // Parses with the old pattern, then reformats with the new one through the Date overload;
        // an unparseable string makes getDateByFormat return null, and that null goes to the Date
        // overload, whose result is returned.
        String newDateString = dateString;
        try {
            Date date = getDateByFormat(dateString, oldFormat);
            newDateString = getStringByFormat(date, newFormat);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newDateString;
    }


    /**
     * Unlike the other helpers this is an instance method; field is a Calendar field constant, so
     * (date, Calendar.MONTH, -1) moves one month back.
     */
    public Date getDateByOffset(Date date, int field, int amount) {
        Calendar dNow = new GregorianCalendar();

        try {
            dNow.setTime(date);
            dNow.add(field, amount);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dNow.getTime();
    }


    /**
     * Parses and reformats with the same pattern, so the output keeps the input's shape;
     * Calendar.add clamps the day, so "2021-01-31" plus one Calendar.MONTH gives "2021-02-28".
     * Returns null when parsing fails.
     */
    public static String getStringByOffset(String dateString, String format,
                                           int field, int amount) {
        String strNow = null;
        try {
            Calendar dNow = new GregorianCalendar();
            SimpleDateFormat df = new SimpleDateFormat(format);

            dNow.setTime(df.parse(dateString));
            dNow.add(field, amount);
            strNow = df.format(dNow.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return strNow;
    }

    /**
     * Same shift as the String overload but starting from a Date; an exception from the pattern or
     * the Calendar leaves the result null.
     */
    public static String getStringByOffset(Date date, String format,
                                           int field, int amount) {
        String strNow = null;
        try {
            Calendar dNow = new GregorianCalendar();
            SimpleDateFormat df = new SimpleDateFormat(format);
            dNow.setTime(date);
            dNow.add(field, amount);
            strNow = df.format(dNow.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return strNow;
    }

    /**
     * Reformats "yyyy-MM-dd HH:mm:ss" as "MM-dd HH:mm", so "2021-03-05 08:09:10" becomes "03-05
     * 08:09"; input that does not parse is returned unchanged.
     */
    public static String formatDate(String dt) {
        Date date;
        String dateString = dt;
        try {

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());//输入格式
            date = sdf.parse(dt);
            SimpleDateFormat sdf2 = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());//需要的格式
            dateString = sdf2.format(date);

        } catch (ParseException e) {
        }
        return dateString;
    }


    /**
     * 通用方法，将将时间改成指定样式的字符串
     */
    public static String getStringByFormat(Date date, String format) {
        // Any exception from the pattern or the date is caught, and null is returned in its place.
        SimpleDateFormat sf = new SimpleDateFormat(format);
        String dateFormat = null;
        try {
            dateFormat = sf.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dateFormat;
    }


    /**
     * 通用方法，将字符串格式化成指定样式字符串
     */

    public static String getStringByFormat(String dateString, String format) {
        // Parsing and reformatting with the same pattern normalises the text: lenient parsing
        // rolls overflowing fields, so "2021-13-01" with "yyyy-MM-dd" comes back as "2022-01-01".
        // Returns null when parsing fails.
        String newDateString = null;
        try {
            Date nowDate = null;
            Calendar dNow = new GregorianCalendar();
            SimpleDateFormat dateFormatOld = new SimpleDateFormat(format);
            nowDate = dateFormatOld.parse(dateString);
            dNow.setTime(nowDate);

            SimpleDateFormat dateFormat = new SimpleDateFormat(format);
            newDateString = dateFormat.format(dNow.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newDateString;
    }

    /**
     * timeStanp is in milliseconds; DateFormat.format(Object) accepts a Number and treats it as
     * epoch milliseconds.
     */
    public static String getStringByFormat(long timeStanp, String format) {
        String newDateString = null;
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat(format);
            newDateString = dateFormat.format(Long.valueOf(timeStanp));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newDateString;
    }


    /**
     * 通用方法，格式化当前日期
     */
    public static String getCurrentDate(String format) {
        // Formats the current moment; an invalid pattern is caught and gives null.
        String strNow = null;
        try {
            SimpleDateFormat df = new SimpleDateFormat(format);
            Calendar dNow = new GregorianCalendar();
            strNow = df.format(dNow.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return strNow;
    }

    /**
     * 通用方法，获取本日的方法
     */
    public static String getCurrentDay() {
        String str = null;
        try {
            SimpleDateFormat dateFormat;
            // Reads the mutable dateFormat field, so the output shape follows whatever it holds at
            // call time; adding 0 days leaves the time unchanged.
            dateFormat = new SimpleDateFormat(TimeUtil.dateFormat);


            Calendar calendar = new GregorianCalendar();
            calendar.add(calendar.DATE, 0);
            str = dateFormat.format(calendar.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

    public static String getCurrentDay2() {
        String str = null;
        try {
            SimpleDateFormat dateFormat;
            // Same as getCurrentDay but with seconds, for example "2021-03-05 08:09:10".
            dateFormat = new SimpleDateFormat(dateFormatYMDHMS);


            Calendar calendar = new GregorianCalendar();
            calendar.add(calendar.DATE, 0);
            str = dateFormat.format(calendar.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * 通用方法，获取day天之后的方法
     */
    public static String getNextDay(int day) {
        // day may be negative to go back; the time of day is kept, so getNextDay(1) at 08:09 gives
        // tomorrow at 08:09 in the dateFormat pattern.
        String str = null;
        try {
            SimpleDateFormat dateFormat;
            dateFormat = new SimpleDateFormat(TimeUtil.dateFormat);
            Calendar calendar = new GregorianCalendar();
            calendar.add(calendar.DATE, day);
            str = dateFormat.format(calendar.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * Adding to HOUR_OF_DAY carries into the date, so 23:30 plus 2 hours gives 01:30 on the next
     * day.
     */
    public static String getNextHour(int hours) {
        String str = null;
        try {
            SimpleDateFormat dateFormat;
            dateFormat = new SimpleDateFormat(TimeUtil.dateFormat);
            Calendar calendar = new GregorianCalendar();
            calendar.add(calendar.HOUR_OF_DAY, hours);
            str = dateFormat.format(calendar.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * 通用方法，格式化当前日期
     */
    public static String getCurrentDateByOffset(String format, int field,
                                                int amount) {
        // field and amount follow Calendar.add, so (format, Calendar.DATE, -7) formats the moment
        // one week ago.
        String strNow = null;
        try {
            SimpleDateFormat df = new SimpleDateFormat(format);
            Calendar dNow = new GregorianCalendar();
            dNow.add(field, amount);
            strNow = df.format(dNow.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return strNow;
    }

    /**
     * @param time1
     * @param time2
     * @return t1-t2 相差几天
     */
    public static int getOffectDay(long time1, long time2) {

        Calendar t1 = Calendar.getInstance();
        t1.setTimeInMillis(time1);
        Calendar t2 = Calendar.getInstance();
        t2.setTimeInMillis(time2);
        int y1 = t1.get(Calendar.YEAR);
        int y2 = t2.get(Calendar.YEAR);
        int d1 = t1.get(Calendar.DAY_OF_YEAR);
        int d2 = t2.get(Calendar.DAY_OF_YEAR);

        // The length of each year from the earlier year up to the later one closes the gap. For
        // example, time1 = Jan 2 2021 (d1 = 2) and time2 = Dec 31 2020 (d2 = 366, year length 366)
        // give 2 - 366 + 366 = 2.
        if (y1 - y2 > 0) {
            int days = d1 - d2;
            Calendar c = Calendar.getInstance();
            for (int y = y2; y < y1; y++) {
                c.set(y, Calendar.JANUARY, 1);
                days += c.getActualMaximum(Calendar.DAY_OF_YEAR);
            }
            return days;
        } else if (y1 - y2 < 0) {
            return -getOffectDay(time2, time1);
        } else {
            return d1 - d2;
        }
    }

    /**
     * @param time1
     * @param time2
     * @return t1-t2 相差约几小时
     */
    public static int getOffectHour(long time1, long time2) {
        // Combines the whole-day difference with the difference of hour-of-day fields and ignores
        // minutes: 11:01 against 10:59 on the same day gives 1, while 10:59 against 10:01 gives 0.
        Calendar t1 = Calendar.getInstance();
        t1.setTimeInMillis(time1);
        Calendar t2 = Calendar.getInstance();
        t2.setTimeInMillis(time2);
        int h1 = t1.get(Calendar.HOUR_OF_DAY);
        int h2 = t2.get(Calendar.HOUR_OF_DAY);
        int days = getOffectDay(time1, time2);
        return (h1 - h2) + days * 24;
    }

    /**
     * Builds on getOffectHour and adds the minute-field difference, ignoring seconds: 10:05:59
     * against 10:01:00 on the same day gives 0 × 60 + (5 − 1) = 4.
     */
    public static int getOffectMinutes(long time1, long time2) {
        Calendar t1 = Calendar.getInstance();
        t1.setTimeInMillis(time1);
        Calendar t2 = Calendar.getInstance();
        t2.setTimeInMillis(time2);
        int m1 = t1.get(Calendar.MINUTE);
        int m2 = t2.get(Calendar.MINUTE);
        int h = getOffectHour(time1, time2);
        return (m1 - m2) + h * 60;
    }

    /**
     * Truncates toward zero, so −1,500 ms gives −1; the int holds differences of up to about 68
     * years.
     */
    public static int getOffectSecond(long time1, long time2) {
        int second = (int) ((time1 - time2) / 1000);
        return second;
    }

    /**
     * 通用方法，计算该周的第一天
     */
    public static String getFirstDayOfWeek(String format) {
        // Monday is treated as the first day of the week, so on a Sunday this goes back six days.
        return getDayOfWeek(format,
                java.util.Calendar.MONDAY);
    }

    /**
     * 通用方法，计算该周的最后一天
     */
    public static String getLastDayOfWeek(String format) {
        // Sunday is treated as the last day of the week, so from any weekday this moves forward to
        // the coming Sunday.
        return getDayOfWeek(format,
                java.util.Calendar.SUNDAY);
    }

    /**
     * day uses Calendar constants (1 = Sunday, 2 = Monday). For Monday the offset is day minus
     * today, so a Wednesday (4) moves back 2 days. When today is Sunday the offset of +1 is moved
     * back a week to -6.
     */
    private static String getDayOfWeek(String format, int day) {

        String strNow = null;
        try {
            Calendar dNow = new GregorianCalendar();
            SimpleDateFormat df = new SimpleDateFormat(format);
            int getDay = dNow.get(java.util.Calendar.DAY_OF_WEEK);

            if (getDay == day) {
                strNow = df.format(dNow.getTime());
            } else {
                int offDay = day - getDay;
                // For Sunday the raw offset is negative or zero, so 7 minus its size moves forward
                // instead: a Wednesday (4) gives 1 − 4 = −3, then 7 − 3 = 4 days ahead.
                if (day == 1) {
                    offDay = 7 - Math.abs(offDay);
                } else if (getDay == 1) {
                    offDay = offDay - 7;
                }
                dNow.add(java.util.Calendar.DATE, offDay);
                strNow = df.format(dNow.getTime());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return strNow;
    }

    /**
     * 通用方法，计算该月的第一天
     */
    public static String getFirstDayOfMonth(String format) {

        String strNow = null;
        try {
            Calendar dNow = new GregorianCalendar();
            SimpleDateFormat df = new SimpleDateFormat(format);
            // Only the day of month changes, so the result keeps the current time of day, which
            // shows if the pattern includes hours.
            dNow.set(java.util.Calendar.DAY_OF_MONTH, 1);
            strNow = df.format(dNow.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return strNow;
    }


    /**
     * month is zero-based as Calendar.set expects (0 is January); the result uses Calendar
     * constants, 1 for Sunday to 7 for Saturday.
     */
    public static int getFirstDayWeek(int year, int month) {
        Calendar dNow = Calendar.getInstance();
        dNow.set(year, month, 1);
        return dNow.get(Calendar.DAY_OF_WEEK);
    }

    /**
     * date must be "yyyy-MM-dd"; Calendar.add carries across months and years, so "2021-02-27"
     * plus 2 gives 1 March 2021.
     */
    public static Date getAddNDayResultByYMD(String date, int amount) {
        Calendar dNow = Calendar.getInstance();
        Date d = getDateByFormat(date, "yyyy-MM-dd");
        dNow.setTime(d);
        dNow.add(dNow.DATE, amount);
        return dNow.getTime();
    }

    /**
     * Returns the shifted day as "yyyy-MM-dd", for example "2020-12-31" plus 1 gives "2021-01-01".
     */
    public static String getAddNDayResultByYMD2(String date, int amount) {
        return getStringByFormat(getAddNDayResultByYMD(date, amount), "yyyy-MM-dd");
    }


    /**
     * 通用方法，计算该月的最后一天
     */
    public static String getLastDayOfMonth(String format) {

        String strNow = null;
        try {
            Calendar dNow = new GregorianCalendar();
            SimpleDateFormat df = new SimpleDateFormat(format);
            // Moving to day 1 and then rolling DATE back by one wraps to the month's last day
            // without changing the month, so in February 2024 it gives the 29th.
            dNow.set(java.util.Calendar.DAY_OF_MONTH, 1);
            dNow.roll(java.util.Calendar.DATE, -1);
            strNow = df.format(dNow.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return strNow;
    }

    /**
     * Midnight at the start of today in local time, in epoch milliseconds; -1 if building or
     * parsing the string throws.
     */
    public static long getFirstTimeOfDay() {

        try {
            return getDateByFormat(getCurrentDate(TimeUtil.dateFormatYMD) + " 00:00:00", TimeUtil.dateFormatYMDHMS).getTime();
        } catch (Exception e) {
        }

        return -1;
    }

    public static long getLastTimeOfDay() {

        try {
            // Lenient parsing rolls "24:00:00" to 00:00:00 of the next day, so this is the next
            // midnight, one full day after getFirstTimeOfDay on days without a clock change.
            return getDateByFormat(getCurrentDate(TimeUtil.dateFormatYMD) + " 24:00:00", TimeUtil.dateFormatYMDHMS).getTime();
        } catch (Exception e) {
        }

        return -1;
    }

    /**
     * Because the second clause is covered by the first, the test comes down to year % 4 == 0:
     * 2024 and 2000 give true, 2023 gives false.
     */
    public static boolean isLeapYear(int year) {
        return ((year % 4 == 0) && (year % 400 != 0)) || (year % 400 == 0);
    }


    /**
     * dateStr must be "yyyy-MM-dd HH:mm"; anything that fails to parse returns dateStr unchanged
     * from the catch block.
     */
    public static String formatDateStr2Desc(String dateStr, String desc) {


        SimpleDateFormat sdf = new SimpleDateFormat(dateFormatYMDHM);
        Calendar calendar1 = Calendar.getInstance();
        Date sendTime;
        Calendar calendar2 = Calendar.getInstance();
        try {
            sendTime = sdf.parse(dateStr);
            calendar2.setTime(sendTime);
            calendar1.setTime(new Date());
            // Now minus the given time, so a positive count means the date is in the past and a
            // negative one means it is in the future.
            int d1 = TimeUtil.getOffectDay(calendar1.getTimeInMillis(), calendar2.getTimeInMillis());
            if (d1 == 0) {
                // On the same calendar day the wording comes from hour-field differences, for
                // example now 10:00 and 08:30 give "2小时前".
                int h = TimeUtil.getOffectHour(calendar1.getTimeInMillis(), calendar2.getTimeInMillis());
                if (h > 0) {
                    return h + "小时前";
                } else if (h < 0) {
                    return Math.abs(h) + "小时后";
                } else if (h == 0) {

                    // When the hour fields match, minutes decide: now 10:05 and 10:01 give "4分钟前",
                    // and equal minutes give "刚刚".
                    int minutes = TimeUtil.getOffectMinutes(calendar1.getTimeInMillis(), calendar2.getTimeInMillis());

                    if (minutes > 0) {
                        return minutes + "分钟前";
                    } else if (minutes < 0) {
                        return Math.abs(minutes) + "分钟后";
                    } else {
                        return "刚刚";
                    }

                }
            } else {//不等于几个小时或者几分钟的,直接显示  今天,明天,后天..xx后天,这种形式
                if (d1 > 0) {//往前推的
                    if (d1 == 1) {
                        return "昨天";
                    }
                    return d1 + "天前";
                } else if (d1 < 0) {//往后推的
                    if (d1 == -1) {
                        return "明天";
                    }
                    if (d1 == -2) {
                        return "后天";
                    }
                    return Math.abs(d1) + "天后";
                }
            }
            String yy = TimeUtil.getStringByFormat(dateStr, desc);
            if (!TextUtils.isEmpty(yy)) {
                return yy;
            }
        } catch (Exception e) {
        }
        return dateStr;
    }


    /**
     * Returns a weekday name for the parsed date, or an empty string when the date does not match
     * the pattern.
     */
    public static String getWeekNumber(String date, String format) {

        Calendar dNow = new GregorianCalendar();
        SimpleDateFormat df = new SimpleDateFormat(format);
        try {
            Date d = df.parse(date);
            dNow.setTime(d);
        } catch (Exception e1) {
            return "";
        }
        // DAY_OF_WEEK runs 1 (Sunday) to 7, so subtracting 1 gives 0 to 6 and every case below is
        // covered.
        int maxDay = dNow.get(java.util.Calendar.DAY_OF_WEEK) - 1;


        String strNow = "";

        switch (maxDay) {
            case 0:
                strNow = "周日";
                break;
            case 1:
                strNow = "周一";
                break;
            case 2:
                strNow = "周二";
                break;
            case 3:
                strNow = "周三";
                break;
            case 4:
                strNow = "周四";
                break;
            case 5:
                strNow = "周五";
                break;
            case 6:
                strNow = "周六";
                break;
            default:
                break;
        }

        return strNow;
    }

    private static Date toDate(String sdate) {
        try {
            // Expects "yyyy-MM-dd HH:mm:ss" and returns null instead of throwing, which
            // isToday(String) checks for.
            return dateFormater.get().parse(sdate);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * publicTime is in milliseconds. Same local date gives minutes or hours ago, with "刚刚" under
     * one minute. Other days compare whole local days since the epoch: 1 gives 昨天, 2 gives 前天, 3
     * to 10 give N天前, and more than 10 gives yyyy-MM-dd.
     */
    public static String getfriendlyTime(Long publicTime) {
        if (publicTime == null) {
            return "";
        }
        String futtureTimeString = "";
        Date pubDate = new Date();
        pubDate.setTime(publicTime);
        Calendar nowDate = Calendar.getInstance();
        // 是否为当天
        if (dateFormater2.get().format(nowDate.getTime()).equals(dateFormater2.get().format(pubDate))) {
            // The difference is truncated toward zero; a publish time later today makes it
            // negative, and under an hour ahead that falls into the "刚刚" branch.
            int h = (int) ((nowDate.getTimeInMillis() - pubDate.getTime()) / ONE_HOUR_MILLISECONDS);
            if (h == 0) {// 小于一小时，显示 *分钟前
                long m = (nowDate.getTimeInMillis() - pubDate.getTime()) / ONE_MIN_MILLISECONDS;
                if (m < 1) {
                    futtureTimeString = "刚刚";
                } else {
                    futtureTimeString = Math.max((nowDate.getTimeInMillis() - pubDate.getTime()) / ONE_MIN_MILLISECONDS, 1) + "分钟前";
                }
            } else {// 大于一小时，显示 *小时前
                futtureTimeString = h + "小时前";
            }
        } else {// 不是同一天
            // These day numbers divide epoch milliseconds, shifted by the local zone offset, by
            // 86,400,000. They count local days, like the local-date test above.
            long pd = (pubDate.getTime() + TimeZone.getDefault().getOffset(pubDate.getTime())) / ONE_DAY_MILLISECONDS;
            long nd = (nowDate.getTimeInMillis() + TimeZone.getDefault().getOffset(nowDate.getTimeInMillis())) / ONE_DAY_MILLISECONDS;
            if (nd - pd == 0) {// 按天数计算相差不足一天,显示 *小时前 或 *分钟前
                int h = (int) ((nowDate.getTimeInMillis() - pubDate.getTime()) / ONE_HOUR_MILLISECONDS);
                if (h == 0) {
                    futtureTimeString = Math.max((nowDate.getTimeInMillis() - pubDate.getTime()) / ONE_MIN_MILLISECONDS, 1) + "分钟前";
                } else {
                    futtureTimeString = h + "小时前";
                }
            } else if (nd - pd == 1) {// 是昨天,显示 昨天
                futtureTimeString = "昨天";
            } else if (nd - pd == 2) {// 是前天,显示 前天
                futtureTimeString = "前天";
            } else if (nd - pd > 2 && nd - pd <= 10) {//是2天到10天之前,显示 几天前
                futtureTimeString = (nd - pd) + "天前";
            } else if (nd - pd > 10) {// 大于10天,显示 日期
                futtureTimeString = dateFormater2.get().format(pubDate);
            }
        }
        return futtureTimeString;
    }

    /**
     * Whole hours from now until the given "yyyy-MM-dd HH:mm:ss" time, truncated: 90 minutes ahead
     * gives 1. A time already reached or a string that fails to parse gives -1.
     */
    public static int getExpiredHour(String futtureTimeString) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        int ret = -1;
        try {
            Date futture = sdf.parse(futtureTimeString);
            Date now = new Date();
            long milisecond = futture.getTime() - now.getTime();
            if (milisecond > 0)
                ret = (int) (milisecond / ONE_HOUR_MILLISECONDS);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Whole hours elapsed since the given "yyyy-MM-dd HH:mm:ss" time, truncated, with log lines
     * under the tag "JPush"; a start that is not earlier than now or does not parse gives -1.
     */
    public static int getExpiredHour2(String startTimeString) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        int ret = -1;
        try {
            Date start = sdf.parse(startTimeString);
            Date now = new Date(System.currentTimeMillis());
            Log.e("JPush", "date=" + start);
            long milisecond = now.getTime() - start.getTime();
            Log.e("JPush", "date.getTime()=" + start.getTime());
            if (milisecond > 0) {
                ret = (int) (milisecond / ONE_HOUR_MILLISECONDS);
                Math.floor(milisecond / ONE_HOUR_MILLISECONDS);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Log.e("JPush", "ret=" + ret);
        return ret;
    }

    /**
     * Parses with the per-thread "yyyy-MM-dd HH:mm:ss" formatter, so a date-only string fails to
     * parse and gives false; otherwise the local dates are compared as text.
     */
    public static boolean isToday(String sdate) {
        boolean b = false;
        Date time = toDate(sdate);
        Date today = new Date();
        if (time != null) {
            String today2 = dateFormater2.get().format(today);
            String timeDate = dateFormater2.get().format(time);
            if (today2.equals(timeDate)) {
                b = true;
            }
        }
        return b;
    }

    /**
     * Compares only the first four characters with the current year, so any string that starts
     * with a year works; strings shorter than four characters throw
     * StringIndexOutOfBoundsException.
     */
    public static boolean isThisYear(String sdate) {
        String yearStr = sdate.substring(0, 4);
        Date today = new Date();
        return yearFormater.get().format(today).equals(yearStr);
    }

    /**
     * m2 is in epoch milliseconds; the same local date as now gives true, regardless of the time
     * of day.
     */
    public static boolean isToday(long m2) {
        boolean b = false;
        Date time = new Date(m2);
        Date today = new Date();
        if (time != null) {
            String today2 = dateFormater2.get().format(today);
            String timeDate = dateFormater2.get().format(time);
            if (today2.equals(timeDate)) {
                b = true;
            }
        }
        return b;
    }

    /**
     * Age in completed years from the year difference, lowered by one if this year's birthday has
     * not come yet.
     */
    public static int getAgeByBirthday(Date birthDay) {
        Calendar cal = Calendar.getInstance();
        if (cal.before(birthDay)) {
            throw new IllegalArgumentException("The birthDay is before Now.It's unbelievable!");
        }
        int yearNow = cal.get(Calendar.YEAR);
        int monthNow = cal.get(Calendar.MONTH) + 1;
        int dayOfMonthNow = cal.get(Calendar.DAY_OF_MONTH);
        cal.setTime(birthDay);
        int yearBirth = cal.get(Calendar.YEAR);
        int monthBirth = cal.get(Calendar.MONTH) + 1;
        int dayOfMonthBirth = cal.get(Calendar.DAY_OF_MONTH);
        // Born 2000-06-15 and today 2024-06-14 gives 24, then the same-month check with the
        // earlier day lowers it to 23.
        int age = yearNow - yearBirth;
        if (monthNow <= monthBirth) {
            if (monthNow == monthBirth) {
                // monthNow==monthBirth
                if (dayOfMonthNow < dayOfMonthBirth) {
                    age--;
                }
            } else {
                // monthNow<monthBirth
                age--;
            }
        }
        return age;
    }

    /**
     * Milliseconds from now until the given "yyyy-MM-dd HH:mm:ss" time, positive for the future; 0
     * when parsing fails, which looks the same as "exactly now".
     */
    public static long getdiffer(String time) {
        long diff = 0;
        try {
            Date now = new Date();

            Date date = new SimpleDateFormat(dateFormatYMDHMS).parse(time);
            diff = date.getTime() - now.getTime();

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return diff;
    }

    /**
     * Reports only the largest whole unit: 90,000,000 ms gives "1天" and 5,400,000 ms gives "1小时";
     * anything under one second, including zero or negative input, gives "1秒".
     */
    public static String getFriendTimeOffer(long dfferincenttime) {

        long day = dfferincenttime / ONE_DAY_MILLISECONDS;
        int d = (int) day;
        if (d > 0) {
            return d + "天";
        }
        long hour = dfferincenttime / ONE_HOUR_MILLISECONDS;
        int h = (int) hour;
        if (h > 0) {
            return h + "小时";
        }
        long mm = dfferincenttime / ONE_MIN_MILLISECONDS;
        int m = (int) mm;
        if (m > 0) {
            return m + "分钟";
        }
        // The cast applies before the division; this point is only reached below one minute, where
        // the value fits an int.
        int s = (int) dfferincenttime / 1000;
        if (s > 0) {
            return s + "秒";
        } else {
            return 1 + "秒";
        }

    }

    /**
     * Splits the full difference into every unit: 90,061,000 ms is 90,061 s, which gives
     * "1天1小时1分钟1秒". All units are always present, even when zero.
     */
    public static String getFriendTimeOffer2(long dfferincenttime) {

        long msecond = dfferincenttime / 1000;
        long minutes = msecond / 60;
        long second = msecond % 60;
        long hour = minutes / 60;
        long minute = minutes % 60;
        long day = hour / 24;
        hour = hour % 24;
        String friendTimeOffer = day + "天" + hour + "小时" + minute + "分钟" + second + "秒";
        return friendTimeOffer;

    }

    //返回xx:xx
    public static String getFriendlyDuration(long totalSecond) {
        // Minutes are not capped at 59 and seconds get a leading zero, so 3,725 seconds gives
        // "62:05" and 5 seconds gives "00:05".
        String duration = "";
        duration += "" + (totalSecond / 60 >= 10 ? totalSecond / 60 : ("0" + totalSecond / 60)) + ":";
        duration += "" + (totalSecond % 60 / 1 >= 10 ? totalSecond % 60 / 1 : "0" + totalSecond % 60 / 1);

        return duration;
    }

    //返回x'xx''
    public static String getFriendlyDuration2(long totalSecond) {
        // The minutes part is left out when under one minute: 125 gives "2'05''", 45 gives "45''"
        // and 5 gives "05''".
        String duration = "";
        duration += "" + (totalSecond / 60 > 0 ? totalSecond / 60 + "'" : "");
        duration += "" + (totalSecond % 60 / 1 >= 10 ? totalSecond % 60 / 1 + "''" : "0" + totalSecond % 60 / 1 + "''");

        return duration;
    }

    //返回xx:xx:xx
    public static String getFriendlyMusicDuration(long totalMilliSecond) {
        // The result always starts with "-" and uses two-digit fields: 3,725,000 ms gives
        // "-01:02:05". Hours are not capped, and fractions of a second are dropped.
        int totalSecond = (int) (totalMilliSecond / 1000);
        String duration = "-";
        duration += "" + (totalSecond / 3600 >= 10 ? totalSecond / 3600 : ("0" + totalSecond / 3600)) + ":";
        duration += "" + (totalSecond % 3600 / 60 >= 10 ? totalSecond % 3600 / 60 : ("0" + totalSecond % 3600 / 60)) + ":";
        duration += "" + (totalSecond % 3600 % 60 / 1 >= 10 ? totalSecond % 3600 % 60 / 1 : "0" + totalSecond % 3600 % 60 / 1);

        return duration;
    }

    /**
     * timeStamp is in milliseconds; today's messages show only "HH时mm分", and older or future ones
     * add the month and day.
     */
    public static String getChatTimeForShow(long timeStamp) {
        if (isToday(timeStamp)) {
            return getStringByFormat(timeStamp, dateFormatHMofChinese);
        } else {
            return getStringByFormat(timeStamp, dateFormatMDHMofChinese);
        }
    }

    /**
     * dateString must match format; the result is epoch milliseconds.
     */
    public static long getDatelongMills(String format, String dateString) {
        SimpleDateFormat df = new SimpleDateFormat(format);
        Date date = null;
        try {
            date = df.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long millionSeconds = date.getTime();
        return millionSeconds;
    }

    /**
     * 将时间字符串按指定格式转换为时间
     */
    public static Date stringToDate(String strDate, String format) throws ParseException {
        // Unlike getDateByFormat, a string that fails to parse throws ParseException to the caller
        // instead of returning null.
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        Date date = formatter.parse(strDate);
        return date;
    }


    /**
     * Parses with the given pattern and returns epoch milliseconds; parse errors reach the caller
     * as ParseException.
     */
    public static long stringToLong(String strTime, String format) throws ParseException {
        Date date = stringToDate(strTime, format); // String类型转成date类型
        if (date == null) {
            return 0;
        } else {
            long currentTime = dateToLong(date); // date类型转成long类型
            return currentTime;
        }
    }

    /**
     * date 类型转成long 类型
     */
    public static long dateToLong(Date date) {
        return date.getTime();
    }


    /**
     * 比较日期的大小
     *
     * @param currentTime the currentTime of the  phone is specify
     * @param expireTime  the expireTime time expireTime is specify
     * @return 1 表示 currentTime 晚于 expireTime，-1 表示不晚于，0 表示解析失败
     */
    public static int compare_date(String currentTime, String expireTime) {
        // Times are compared at minute precision as "yyyy-MM-dd HH:mm"; equal times also give -1,
        // so only a strictly later currentTime returns 1.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        try {
            Date dt1 = df.parse(currentTime);
            Date dt2 = df.parse(expireTime);
            if (dt1.getTime() - dt2.getTime() > 0) {
                return 1;
            } else {
                return -1;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return 0;
    }

    /**
     * Day precision as "yyyy-MM-dd"; equal dates give 0, which is also the value for a string that
     * fails to parse.
     */
    public static int compare_date2(String currentTime, String expireTime) {
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        try {
            Date dt1 = df.parse(currentTime);
            Date dt2 = df.parse(expireTime);
            if (dt1.getTime() - dt2.getTime() > 0) {
                return 1;
            } else if (dt1.getTime() - dt2.getTime() < 0) {
                return -1;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return 0;
    }

    /**
     * Today's local date as "yyyy-MM-dd".
     */
    public static String getToday() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()));
    }

    public static String getToday(String format) {
        return new SimpleDateFormat(format).format(new Date(System.currentTimeMillis()));
    }

    /**
     * Builds a chat-list label for a millisecond timestamp: today gives "HH:mm", yesterday gives
     * "昨天 HH:mm", two to six days back in the same week gives a weekday name, and other dates give
     * a month-and-day or year-month-day form.
     */
    public static String getNewChatTime(long timeStamp) {
        String result;
        Calendar todayCalendar = Calendar.getInstance();
        Calendar otherCalendar = Calendar.getInstance();
        otherCalendar.setTimeInMillis(timeStamp);

        String am_pm = "";
        // The period label comes from the hour of the given time: 0–5 凌晨, 6–11 早上, 12 中午, 13–17 下午
        // and 18–23 晚上, so every hour gets one.
        int hour = otherCalendar.get(Calendar.HOUR_OF_DAY);
        if (hour >= 0 && hour < 6) {
            am_pm = "凌晨";
        } else if (hour >= 6 && hour < 12) {
            am_pm = "早上";
        } else if (hour == 12) {
            am_pm = "中午";
        } else if (hour > 12 && hour < 18) {
            am_pm = "下午";
        } else if (hour >= 18) {
            am_pm = "晚上";
        }
        // The label is placed in the pattern as literal text, since SimpleDateFormat treats only
        // ASCII letters as pattern letters; 15:30 on 5 March gives "3月5日 下午15:30".
        String timeFormat = "M月d日 " + am_pm + "HH:mm";
        String yearTimeFormat = "yyyy年M月d日 " + am_pm + "HH:mm";

        boolean isSameYear = todayCalendar.get(Calendar.YEAR) == otherCalendar.get(Calendar.YEAR);
        if (isSameYear) {
            // 判断是否在同月
            boolean isSameMonth = isSameYear && todayCalendar.get(Calendar.MONTH) == otherCalendar.get(Calendar.MONTH);
            if (isSameMonth) {
                // 在同月
                int temp = todayCalendar.get(Calendar.DAY_OF_MONTH)
                        - otherCalendar.get(Calendar.DAY_OF_MONTH);
                // Only the day-of-month difference is used inside one month, so a later day this
                // month gives a negative value and uses the default full form.
                switch (temp) {
                    case 0:
                        result = getHourAndMin(timeStamp);
                        break;
                    case 1:
                        result = "昨天 " + getHourAndMin(timeStamp) ;
                        break;
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        int dayOfWeek = otherCalendar.get(Calendar.DAY_OF_WEEK);

                        //判断是否在同一周
                        boolean isSameWeek = todayCalendar.get(Calendar.WEEK_OF_MONTH) == otherCalendar.get(Calendar.WEEK_OF_MONTH);
                        // The weekday name is used only when both dates share WEEK_OF_MONTH, which
                        // follows the calendar's first day of the week; a Sunday still gets the
                        // full date form.
                        if (isSameWeek) {
                            if (dayOfWeek != 1) {//在同一周并且日期不等于星期天
                                result = dayNames[otherCalendar.get(Calendar.DAY_OF_WEEK) - 1] + getHourAndMin(timeStamp);
                            } else {//日期等于星期天的情况
                                result = getTime(timeStamp, timeFormat);
                            }
                        } else {//不等于同一周 m月d日 HH:mm
                            result = getTime(timeStamp, timeFormat);
                        }
                        break;
                    default:
                        result = getTime(timeStamp, timeFormat);
                        break;
                }
            } else {
                result = getTime(timeStamp, timeFormat);
            }
        } else {
            result = getYearTime(timeStamp, yearTimeFormat);
        }
        return result;
    }

    /**
     * 24-hour "HH:mm" in the default zone, for example "08:09".
     */
    public static String getHourAndMin(long timeStamp) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        Date d = new Date(timeStamp);
        return sdf.format(d);
    }

    /**
     * Formats epoch milliseconds with the caller's pattern; getYearTime does the same and is used
     * for timestamps from other years.
     */
    public static String getTime(long timeStamp, String timeFormat) {
        SimpleDateFormat sdf = new SimpleDateFormat(timeFormat);
        Date d = new Date(timeStamp);
        return sdf.format(d);
    }

    public static String getYearTime(long timeStamp, String timeFormat) {
        SimpleDateFormat sdf = new SimpleDateFormat(timeFormat);
        Date d = new Date(timeStamp);
        return sdf.format(d);
    }


    /**
     * @param time -- 秒
     * @return 返回一个分秒的字符串，比如： 123 ——》 02:03
     */
    public static String calculateTime(int time) {
        // Minutes are not capped at 59: 123 gives "02:03", 59 gives "00:59" and 6,005 gives
        // "100:05".
        String mTime = null;
        if (time >= 60) {
            int minue = time / 60;
            int second = time % 60;
            if (minue >= 0 && minue < 10) {
                if (second >= 0 && second < 10) {
                    mTime = "0" + minue + ":" + "0" + second;
                } else {
                    mTime = "0" + minue + ":" + second;
                }
            } else {
                if (second >= 0 && second < 10) {
                    mTime = minue + ":" + "0" + second;
                } else {
                    mTime = minue + ":" + second;
                }
            }
        } else if (time < 60) {
            if (time >= 0 && time < 10) {
                mTime = "00:" + "0" + time;
            } else {
                mTime = "00:" + time;
            }
        }
        return mTime;
    }


    /**
     * sendTime must be "yyyy-MM-dd HH:mm:ss"; this year's dates drop the year, so "2021-03-05
     * 08:09:10" gives "03月05日 08:09" this year and "2021年03月05日 08:09" in other years. A string
     * without a time part throws inside the try and gives an empty string.
     */
    public static String getTimeStr(String sendTime, boolean hasHH) {
        String timeStr = "";
        try {
            if (TextUtils.isEmpty(sendTime)) return "";
            String times[] = sendTime.split(" ");
            String ymd[] = times[0].split("-");
            String hms[] = times[1].split(":");

            if (isThisYear(sendTime)) {//同一年
                isToday(sendTime);
                if (hasHH) {
                    timeStr = ymd[1] + "月" + ymd[2] + "日 " + times[1].substring(0, 5);//MM月dd日HH:mm
                } else {
                    timeStr = ymd[1] + "月" + ymd[2] + "日";//MM月dd日
                }

            } else {
                if (hasHH) {
                    timeStr = ymd[0] + "年" + ymd[1] + "月" + ymd[2] + "日 " + times[1].substring(0, 5);//yyyy年MM月dd日HH:mm
                } else {
                    timeStr = ymd[0] + "年" + ymd[1] + "月" + ymd[2] + "日";//yyyy年MM月dd日
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return timeStr;
    }

    public static String getTimeStr2(String sendTime) {
        String timeStr = "";
        try {
            if (TextUtils.isEmpty(sendTime)) return "";
            if (isThisYear(sendTime)) {//同一年
                // Cuts the trailing ":ss" and, for the current year, the leading "yyyy-", so
                // "2021-03-05 08:09:10" becomes "03-05 08:09" this year.
                timeStr = sendTime.substring(5, sendTime.length() - 3);
            } else {
                timeStr = sendTime.substring(0, sendTime.length() - 3);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return timeStr;
    }

    //根据生日获取年龄
    public static int getAgeByBirthDay(String birthday) {
        int age = 0;
        // Birthday digits are read at fixed positions of "yyyy-MM-dd", so null or a string under
        // four characters gives 0, while lengths 4 to 9 throw StringIndexOutOfBoundsException.
        if (birthday == null || birthday.length() < 4) return age;

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String currentYear = simpleDateFormat.format(new Date()).substring(0, 4);
        String currentMonth = simpleDateFormat.format(new Date()).substring(5, 7);
        String currentDay = simpleDateFormat.format(new Date()).substring(8, 10);
        String birthYear = birthday.substring(0, 4);
        String birthMonth = birthday.substring(5, 7);
        String birthDay = birthday.substring(8, 10);
        age = Integer.parseInt(currentYear) - Integer.parseInt(birthYear);
        if (Integer.parseInt(currentMonth) - Integer.parseInt(birthMonth) < 0) age--;//小于0表示还没过生日
        else if (Integer.parseInt(currentMonth) - Integer.parseInt(birthMonth) == 0) {
            if (Integer.parseInt(currentDay) - Integer.parseInt(birthDay) < 0) age--;
        }
        return age;
    }

    //获取某月的天数
    public static int getDaysOfMonth(Date date) {
        // Uses the actual length of the month containing date, so any day in February 2024 gives
        // 29.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.getActualMaximum(Calendar.DATE);
    }


    //根据日期获取周几（入参：2014-01-14
    public static int dateToWeek(String datetime) {
        // Returns 0 for Sunday through 6 for Saturday; if parsing fails the Calendar keeps the
        // current time, so today's weekday is returned.
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        String[] weekDays = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        Calendar cal = Calendar.getInstance(); // 获得一个日历
        try {
            cal.setTime(f.parse(datetime));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        int w = cal.get(Calendar.DAY_OF_WEEK) - 1; // 指示一个星期中的某天。
        if (w < 0)
            w = 0;

        return w;
    }

    /**
     * 返回参数date的上一个月的Date类型时间格式
     */
    public static Date getLastMonth(Date orignalDate) {
        // Calendar.add clamps the day to the shorter month, so 31 March 2021 gives 28 February
        // 2021, with the time of day kept.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(orignalDate);

        calendar.add(Calendar.MONTH, -1);
        calendar.getTime();

        return calendar.getTime();
    }

    /**
     * 返回参数date的下一个月的Date类型时间格式
     */
    public static Date getNextMonth(Date orignalDate) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(orignalDate);

        // Clamps the same way when moving forward: 31 January 2021 gives 28 February 2021.
        calendar.add(Calendar.MONTH, 1);
        calendar.getTime();

        return calendar.getTime();
    }

    /**
     * month runs 1 to 12, not Calendar's zero-based months, and each branch covers the tail of one
     * month and the start of the next; any pair not matched above, including out-of-range months,
     * ends at 双鱼座.
     */
    public static String getStarSeat(int month, int date) {
        if (month == 3 && date >= 21 || month == 4 && date <= 19) {
            return "白羊座";
        } else if (month == 4 && date >= 20 || month == 5 && date <= 20) {
            return "金牛座";

        } else if (month == 5 && date >= 21 || month == 6 && date <= 21) {
            return "双子座";

        } else if (month == 6 && date >= 22 || month == 7 && date <= 22) {
            return "巨蟹座";

        } else if (month == 7 && date >= 23 || month == 8 && date <= 22) {
            return "狮子座";

        } else if (month == 8 && date >= 23 || month == 9 && date <= 22) {
            return "处女座";

        } else if (month == 9 && date >= 23 || month == 10 && date <= 23) {
            return "天秤座";

        } else if (month == 10 && date >= 24 || month == 11 && date <= 22) {
            return "天蝎座";

        } else if (month == 11 && date >= 23 || month == 12 && date <= 21) {
            return "射手座";

        } else if (month == 12 && date >= 22 || month == 1 && date <= 19) {
            return "摩羯座";

        } else if (month == 1 && date >= 20 || month == 2 && date <= 18) {
            return "水瓶座";

        } else {
            return "双鱼座";

        }
    }

}
