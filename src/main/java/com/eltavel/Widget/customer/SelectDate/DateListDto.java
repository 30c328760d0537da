/*
 * Computes calendar facts for a three-year window. getDaysOfMonth gives month lengths, initDate
 * fills a shared static map of year to month to day count around a given year, and
 * getDayOfWeekByDate names the weekday of a date string. After the first fill, later initDate
 * calls rebuild the window from the old map, reusing any years it holds through monthsOf. pri
 * dumps the map and weekdays to standard output.
 */
package com.eltavel.Widget.customer.SelectDate;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class DateListDto {


    /**
     * 根据日期,求星期
     *
     * @param date
     * @return
     */
    public static String getDayOfWeekByDate(String date) {
        // Parses with "yyyy-MM-dd" and formats with "E", the short weekday name in the default
        // locale; if anything throws, the stack trace is printed and "-1" is returned.
        String dayOfweek = "-1";
        try {
            SimpleDateFormat myFormatter = new SimpleDateFormat("yyyy-MM-dd");
            Date myDate = myFormatter.parse(date);
            SimpleDateFormat formatter = new SimpleDateFormat("E");
            String str = formatter.format(myDate);
            dayOfweek = str;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return dayOfweek;
    }



    /**
     * 存放日期,key->年;value-> Map<Integer,Integer> key-> 月;value-> 当月天数
     */
    private static Map<Integer, Map<Integer, Integer>> map = new HashMap<Integer, Map<Integer, Integer>>();


    public static void initDate2(int currentYear) {
    }

    /**
     * 初始化日期,今年+-1
     */
    public static void initDate(int currentYear) {
        // On later calls the map is rebuilt as a three-year window around currentYear. Years
        // found in the old map are reused and the rest are computed fresh.
        if (map.size() > 0) {
            // The copy is taken before clearing so that years already computed can still be reused
            // through monthsOf.
            Map<Integer, Map<Integer, Integer>> mapCopy = new HashMap<Integer, Map<Integer, Integer>>();
            mapCopy.putAll(map);
            map.clear();

            // index counts the entries passed before currentYear in mapCopy's iteration order. It
            // is 0 only when currentYear comes first, and it equals the copy's size when
            // currentYear is absent, which sends control to the else branch.
            int index = 0;
            for (Map.Entry<Integer, Map<Integer, Integer>> m : mapCopy.entrySet()) {
                if (m.getKey() == currentYear)
                    break;
                index++;
            }

            System.out.println("initYear : " + currentYear + " index : " + index);


            // Example: with an old window of 2023 to 2025 and currentYear 2023 iterated first,
            // 2022 is computed fresh, 2023 and 2024 are taken from the copy, and 2025 is dropped.
            if (index == 0) { // 补上前一年,保留当年和后一年
                int y = currentYear - 1;
                System.out.println("y : " + y);

                Map<Integer, Integer> mapMoth = new HashMap<Integer, Integer>();
                for (int m = 1; m < 13; m++) {
                    int dayOfMoth = getDaysOfMonth(y, m);
                    mapMoth.put(m, dayOfMoth);
                }
                map.put(y, mapMoth);
                map.put(currentYear, monthsOf(mapCopy, currentYear));
                map.put(currentYear + 1, monthsOf(mapCopy, currentYear + 1));
            } else { // 补上后一年,保留前一年和当年
                int y = currentYear + 1;
                System.out.println("y : " + y);

                Map<Integer, Integer> mapMoth = new HashMap<Integer, Integer>();
                for (int m = 1; m < 13; m++) {
                    int dayOfMoth = getDaysOfMonth(y, m);
                    mapMoth.put(m, dayOfMoth);
                }

                map.put(currentYear - 1, monthsOf(mapCopy, currentYear - 1));
                map.put(currentYear, monthsOf(mapCopy, currentYear));
                map.put(y, mapMoth);
            }
            pri(map);//打印所有日期信息
            return;
        }

        // First fill: for currentYear 2024 the loop runs y = 2023, 2024, 2025, with twelve month
        // entries each.
        for (int y = currentYear - 1, lenght = currentYear + 2; y < lenght; y++) {
            Map<Integer, Integer> mapMoth = new HashMap<Integer, Integer>();
            for (int m = 1; m < 13; m++) {
                int dayOfMoth = getDaysOfMonth(y, m);
                mapMoth.put(m, dayOfMoth);
            }
            //Map 的键对象(key值)是转换成hash值存储的,同样的内容,Map 识别为:同一个键值
            map.put(y, mapMoth);
        }
    }

    /**
     * Returns the copy's month map for year y when present, otherwise builds a fresh one with
     * twelve entries.
     */
    private static Map<Integer, Integer> monthsOf(Map<Integer, Map<Integer, Integer>> copy, int y) {
        Map<Integer, Integer> months = copy.get(y);
        if (months == null) {
            months = new HashMap<Integer, Integer>();
            for (int m = 1; m < 13; m++) {
                months.put(m, getDaysOfMonth(y, m));
            }
        }
        return months;
    }

    /**
     * 打印所有日期数据信息
     *
     * @param map
     */
    private static void pri(Map<Integer, Map<Integer, Integer>> map) {

        for (Map.Entry<Integer, Map<Integer, Integer>> m : map.entrySet()) {

            System.out.println("m ************************************** m");

            int year = m.getKey();
            System.out.println("getKey : " + year);
            System.out.println("getValue : " + String.valueOf(m.getValue()));

            for (Map.Entry<Integer, Integer> d : m.getValue().entrySet()) {

                int moth = d.getKey();
                int day = d.getValue();
                System.out.println("getKey : " + String.valueOf(d.getKey()));
                System.out.println("getValue : " + String.valueOf(d.getValue()));
                // The day value is the month's length, so the weekday printed is that of the
                // month's last day.
                System.out.println("DayOfWeek : " + DateListDto.getDayOfWeekByDate(year + "-" + moth + "-" + day));
            }
        }
    }


    /**
     * 获取传入的 年 月，有多少天
     *
     * @param year  年
     * @param month 月
     * @return
     */
    public static int getDaysOfMonth(int year, int month) {
        // Months 1,3,5,7,8,10,12 get 31 and 4,6,9,11 get 30. Any other value, including
        // out-of-range ones, takes the February rule: 29 in leap years such as 2000 or 2024, 28
        // otherwise, so 1900 gives 28.
        int days;
        //判断为大月
        if (month == 1 || month == 3 || month == 5 || month == 7 || month == 8 || month == 10
                || month == 12) {
            days = 31;
            //判断为小月
        } else if (month == 4 || month == 6 || month == 9 || month == 11) {
            days = 30;
        } else {
            //判断为平年与闰年
            if ((year % 4 == 0 && year % 100 != 0) || year % 400 == 0) {
                days = 29;
            } else {
                days = 28;
            }
        }
        return days;
    }
}
