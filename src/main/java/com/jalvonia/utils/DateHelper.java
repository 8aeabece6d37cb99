/*
 * Static date and time helpers built on SimpleDateFormat. They convert between formatted strings
 * and millisecond timestamps, name the current weekday, find a month's last day, and turn server
 * times of the form yyyy-MM-ddTHH:mm:ssZ into display text. Each call creates its own formatter,
 * so no formatter state is shared between calls. Formatters without an explicit zone use the
 * device default time zone. The relative-time and remaining-time methods read the input as UTC and
 * compare it with the current clock.
 */
package com.jalvonia.utils;

import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * 类描述：时间格式化
 */
public class DateHelper {


    /**
     * 将时间转换为时间戳
     */

    public static String dateToStamp(String s) {

        String res = "";
        if (StringHelper.isEmpty(s)) {
            res = "";
        } else {
            // Parses in the device default zone, so the same text yields different millis in
            // different zones. For example, with UTC as the default, "1970-01-01 00:00:10" gives
            // "10000".
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = null;
            try {
                date = simpleDateFormat.parse(s);
            } catch (ParseException e) {
                e.printStackTrace();
                return res;
            } // 将给定的字符串中的日期提取出来
            // An unparseable string returns "" like empty input.
            long ts = date.getTime();

            res = String.valueOf(ts);
        }
        return res;
    }

    /**
     * 将时间转换为时间戳
     */

    public static long dateToStampFromLong(String s) {

        long res = 0;
        if (StringHelper.isEmpty(s)) {
            res = 0;
        } else {
            // Same parse as dateToStamp, but returns the number; empty or unparseable input gives
            // 0.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = null;
            try {
                date = simpleDateFormat.parse(s);
            } catch (ParseException e) {
                e.printStackTrace();
                return res;
            } // 将给定的字符串中的日期提取出来
            long ts = date.getTime();
            res = ts;
        }
        return res;
    }

    /**
     * 将时间转换为时间戳
     */

    public static long dateToStampFromLongDay(String s) {

        long res = 0;
        if (StringHelper.isEmpty(s)) {
            res = 0;
        } else {
            // Date only, so the result is midnight at the start of that day in the default zone.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            Date date = null;
            try {
                date = simpleDateFormat.parse(s);
            } catch (ParseException e) {
                e.printStackTrace();
                return res;
            } // 将给定的字符串中的日期提取出来
            long ts = date.getTime();
            res = ts;
        }
        return res;
    }

    /**
     * 将时间戳转换为时间
     */
    public static String stampToDate(String s) {
        String res = "";
        if (StringHelper.isEmpty(s)) {
            res = "";
        } else {
            // A non-numeric s throws NumberFormatException, which is not caught here. With UTC as
            // the default zone, "86400000" formats to "1970-01-02".
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            // 因为时间戳是以毫秒为单位的，所以取得时间的时候，需要将字符串型转换为长整型
            long lt = new Long(s);
            Date date = new Date(lt);
            res = simpleDateFormat.format(date);
        }
        return res;
    }


    public static String getWeek() {
        Calendar c = Calendar.getInstance();
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so every real value hits a case
        // and the default never applies.
        int week = c.get(Calendar.DAY_OF_WEEK);

        String workweek = "";
        switch (week) {
            case 1:
                workweek = "星期日";
                break;
            case 2:
                workweek = "星期一";
                break;
            case 3:
                workweek = "星期二";
                break;
            case 4:
                workweek = "星期三";
                break;
            case 5:
                workweek = "星期四";
                break;
            case 6:
                workweek = "星期五";
                break;
            case 7:
                workweek = "星期六";
                break;

            default:
                break;
        }
        return workweek;
    }

    /**
     * 给定一个时间(精确到月)进行获取该月的最后一天
     */
    public static int getMonthLastDay(int year, int month) {
        Calendar time = Calendar.getInstance();
        time.set(Calendar.YEAR, year);
//月份是从0开始的，所以month-1
        time.set(Calendar.MONTH, month - 1);
//日期设为1号
        time.set(Calendar.DATE, 1);
//日期回滚一天，也就是最后一天
        time.roll(Calendar.DATE, -1);
        // roll changes only the day field and wraps within the month, so rolling back from day 1
        // lands on the last day. Month 2 in a leap year gives 29, and month 4 gives 30.
        return time.get(Calendar.DATE);
    }

    /**
     * 给定一个时间(精确到月)进行获取该月的最后一天
     */
    public static int getMonthLastDay(String year, String month) {

        // Both strings must be decimal integers, or parseInt throws NumberFormatException; month
        // is 1-based as in the int overload.
        int year2 = Integer.parseInt(year);
        int month2 = Integer.parseInt(month);
        return getMonthLastDay(year2, month2);
    }

    //2015-12-03T07:49:31Z 转换成 2015-12-03 07:49:31，失败返回空串

    public static String UTCStringtODefaultString(String utcTime) { //2015-12-03T07:49:31Z
        String result = "";
        try {
            // The appended " UTC" is never read, because parse stops after the seconds field. Both
            // formatters use the default zone, so the clock fields pass through unchanged. Any
            // failure, including null input, is caught and yields "".
            utcTime = utcTime.replace("Z", " UTC");
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            SimpleDateFormat formatDef = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            java.util.Date strDate = format.parse(utcTime); //2015-12-03 07:49:31.0
            result = formatDef.format(strDate);
        } catch (Exception pe) {
            pe.printStackTrace();
        }

        return result;
    }

    //2015-12-03T07:49:31Z 转换成 2015-12-03

    public static String UTCStringtODefaultStringDay(String str) { //2015-12-03T07:49:31Z
        try {
            // On failure the returned value is the input after this replace, so "badZ" comes back
            // as "bad UTC"; a null input is returned as null.
            str = str.replace("Z", " UTC");
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            SimpleDateFormat formatDef = new SimpleDateFormat("yyyy-MM-dd");
            java.util.Date strDate = format.parse(str); //2015-12-03 07:49:31.0
            str = formatDef.format(strDate);
        } catch (Exception pe) {
            pe.printStackTrace();
        }

        return str;
    }

    //转换为“N天前/N小时前/N分钟前/刚刚”，相差三天及以上则显示日期；解析失败返回原串


    public static String toDateFromString(String str) {//2015-12-03T07:49:31Z
        // The full UTC time is parsed, so elapsed time counts from that moment. An
        // unparseable value returns the original string.
        String dateStr = UTCStringtODefaultString(str);

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat parseFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The reformatted text is read as UTC here, matching the Z suffix of the input.
        parseFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            java.util.Date strDate = parseFormat.parse(dateStr);
            Timestamp time = new Timestamp(strDate.getTime());
            Timestamp now = new Timestamp(System.currentTimeMillis());
            long day_conver = 1000 * 24 * 60 * 60;
            long hour_conver = 1000 * 60 * 60;
            long min_conver = 1000 * 60;
            long time_conver = now.getTime() - time.getTime();
            long temp_conver;
            // Under three days, one or two days gives "N天前", and less than one day falls through
            // to hours, then minutes, then "刚刚". For example, 26 hours back gives "1天前", 5 hours
            // gives "5小时前" and 30 seconds gives "刚刚". A future time also ends at "刚刚", since every
            // quotient is zero or negative.
            if (time_conver / day_conver < 3) {
                temp_conver = time_conver / day_conver; //是否超过天

                if (temp_conver > 2 || temp_conver < 1) {

                    temp_conver = time_conver / hour_conver;//是否超过小时

                    if (temp_conver >= 1) {

                        return temp_conver + "小时前";
                    } else {
                        temp_conver = time_conver / min_conver;
                        if (temp_conver >= 1) {
                            return temp_conver + "分钟前";

                        } else {
                            return "刚刚";
                        }
                    }
                } else {
                    return temp_conver + "天前";
                }
            } else {     //当前时间跟上面的相差大于两天，则显示time //格式化日期格式
                // Three days or more shows only the date, formatted in the default zone.
                return format.format(strDate);
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * 计算出距离结束时间
     */

    public static String toOverString(String endTimes, String string) {

        // endTimes must not be null, because this replace runs outside the try and would throw
        // NullPointerException.
        endTimes = endTimes.replace("Z", " UTC");
        String resultStr = "";
        String resultStrEnd = "";

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        // The end time is read as UTC, and parse ignores the trailing " UTC" added above.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        SimpleDateFormat formats = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            java.util.Date strDate = format.parse(endTimes);
            Timestamp time = new Timestamp(strDate.getTime());
            Timestamp now = new Timestamp(System.currentTimeMillis());
            long day_conver = 1000 * 24 * 60 * 60;
            long hour_conver = 1000 * 60 * 60;
            long min_conver = 1000 * 60;
            long time_conver = time.getTime() - now.getTime();
            // Takes whole days first, then hours and minutes from the remainder. For example, 1
            // day 2 hours 5 minutes 40 seconds left gives "仅剩1天2小时5分钟", with seconds dropped and
            // zero parts left out.
            int day_coner = (int) (time_conver / day_conver);
            int hour_coner = (int) ((time_conver - (day_coner * day_conver)) / hour_conver);
            int min_coner = (int) ((time_conver - (day_coner * day_conver) - (hour_coner * hour_conver)) / min_conver);

            if (day_coner > 0) {
                resultStrEnd = resultStrEnd + day_coner + "天";
            }
            if (hour_coner > 0) {
                resultStrEnd = resultStrEnd + hour_coner + "小时";
            }
            if (min_coner > 0) {
                resultStrEnd = resultStrEnd + min_coner + "分钟";
            }

            // With under one minute left, or with the end already past, every part is zero or
            // negative, so the caller's fallback text is returned.
            if (StringHelper.isEmpty(resultStrEnd)) {
                return string;
            }

            resultStr = "仅剩" + resultStrEnd;
        } catch (ParseException e) {
            e.printStackTrace();
            // Unparseable end times give "" rather than the fallback.
            resultStr = "";
        }
        return resultStr;
    }

    /**
     * 计算出距离结束时间
     */

    public static String toOverString(String endTimes) {

        endTimes = endTimes.replace("Z", " UTC");
        String resultStr = "";
        String resultStrEnd = "";

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        SimpleDateFormat formats = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            java.util.Date strDate = format.parse(endTimes);
            Timestamp time = new Timestamp(strDate.getTime());
            Timestamp now = new Timestamp(System.currentTimeMillis());
            long day_conver = 1000 * 24 * 60 * 60;
            long hour_conver = 1000 * 60 * 60;
            long min_conver = 1000 * 60;
            long time_conver = time.getTime() - now.getTime();
            int day_coner = (int) (time_conver / day_conver);
            int hour_coner = (int) ((time_conver - (day_coner * day_conver)) / hour_conver);
            int min_coner = (int) ((time_conver - (day_coner * day_conver) - (hour_coner * hour_conver)) / min_conver);

            if (day_coner > 0) {
                resultStrEnd = resultStrEnd + day_coner + "天";
            }
            if (hour_coner > 0) {
                resultStrEnd = resultStrEnd + hour_coner + "小时";
            }
            if (min_coner > 0) {
                resultStrEnd = resultStrEnd + min_coner + "分钟";
            }

            // Same calculation as the two-argument form, with "已结束" as the fixed text when no
            // whole minute remains.
            if (StringHelper.isEmpty(resultStrEnd)) {
                return "已结束";
            }

            resultStr = "仅剩" + resultStrEnd;
        } catch (ParseException e) {
            e.printStackTrace();
            resultStr = "";
        }
        return resultStr;
    }

    /**
     * 获取当前时间
     */
    public static String getNewDate() {
        // Current device time in the default zone.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());
        return formatter.format(curDate);
    }


}
