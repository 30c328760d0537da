/*
 * Id and label pairs for year, month and day picker lists, plus date helpers. getDayList sizes its
 * list with getDaysOfMonth, getYDM splits a dash-separated date into year, month and day numbers,
 * and setMTen pads single digits to two characters.
 */
package com.eltavel.MVP.Dtos;

import com.example.zeylibrary.utils.nor.__Check;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class Dto_Wheel {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public static List<Dto_Wheel> getYearList () {
        int year = Calendar.getInstance().get(Calendar.YEAR);
        List<Dto_Wheel> list = new ArrayList<>();
        // Lists 200 years counting down from the current year: in year Y the entries run Y, Y-1, …
        // Y-199, each with the year suffix on its label.
        for (int i = 0;i < 200;i++) {
            Dto_Wheel dto = new Dto_Wheel();
            dto.setId(year-i);
            dto.setName((year - i)+ "年");
            list.add(dto);
        }
        return list;
    }

    public static List<Dto_Wheel> getMonthList () {
        List<Dto_Wheel> list = new ArrayList<>();
        for (int i = 1;i <= 12;i++) {
            Dto_Wheel dto = new Dto_Wheel();
            dto.setId(i);
            dto.setName(i+ "月");
            list.add(dto);
        }
        return list;
    }

    public static List<Dto_Wheel> getDayList (int year,int month) {
        List<Dto_Wheel> list = new ArrayList<>();
        // The loop bound is computed by getDaysOfMonth; e.g. year 2024 and month 2 give ids 1 to
        // 29.
        for (int i = 1;i <= getDaysOfMonth(year,month);i++) {
            Dto_Wheel dto = new Dto_Wheel();
            dto.setId(i);
            dto.setName(i+ "日");
            list.add(dto);
        }
        return list;
    }

    /** 获取指定年月的天数*/
    public static int getDaysOfMonth(int year, int month) {
        int days;
        // Any month outside 1–12, such as 0 or 13, falls through to the February branch and gets
        // 28 or 29 days.
        if (month == 1 || month == 3 || month == 5 || month == 7 || month == 8 || month == 10  || month == 12) {
            // 大月 31天
            days = 31;
        } else if (month == 4 || month == 6 || month == 9 || month == 11) {
            // 小月 30天
            days = 30;
        } else {
            boolean isLeap;
            // Gregorian rule: 2024 and 2000 are leap years, 1900 is not.
            if ((year % 4 == 0 && year % 100 != 0) || year % 400 == 0) {
                // 闰年
                isLeap = true;
            } else {
                isLeap = false;
            }
            // 2月具体天数判断
            if (isLeap) {
                days = 29;
            } else {
                days = 28;
            }
        }
        return days;
    }

    public static String setMTen(int num) {
        // Adds one leading zero below 10: 7 gives "07" and 12 gives "12", but a negative such as
        // -3 gives "0-3".
        return num>=10?String.valueOf(num):"0" + num;
    }
    public static int[] getYDM(String dateTime) {
        int Ds[] = new int[3];
        if (__Check.isBlank(dateTime)) {
            return Ds;
        }
        // "2024-03-05" gives [2024, 3, 5], and a blank string returns [0, 0, 0]. A non-numeric
        // part, or more than three parts, throws inside the try; the trace is printed and the
        // array comes back with the parts filled so far and zeros after them.
        try {
            String[] temp = dateTime.split("-");
            if (temp != null) {
                int j = 0;
                for (String str : temp) {
                    Ds[j++] = Integer.valueOf(str);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Ds;
    }
}
