/*
 * Id and label pairs for year, month and day pickers, built by static factories. The day list
 * depends on year and month through getDaysOfMonth, which applies the Gregorian leap rule. getYDM
 * splits a dash-separated string back into three numbers, and setMTen pads a number to two digits.
 */
package com.eltavel.MVP.Entity;

import com.example.zeylibrary.utils.nor.__Check;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 年 月 日 选择项
 */

public class WheelBean {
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

    /**
     * Counts down from the current year, giving 200 entries whose ids run from that year to 199
     * years before it, each labelled with the year followed by 年.
     */
    public static List<WheelBean> getYearList() {
        final int mYear = Calendar.getInstance().get(Calendar.YEAR);
        final List<WheelBean> mlist=new ArrayList<>();
        for (int i = 0; i < 200; i++) {
            WheelBean bean=new WheelBean();
            bean.setId(mYear - i);
            bean.setName(mYear - i + "年");
            mlist.add(bean);
        }

        return mlist;
    }

    public static List<WheelBean> getMonthList() {
       final List<WheelBean> mlist=new ArrayList<>();
        for (int i = 1; i <=12; i++) {
            WheelBean bean=new WheelBean();
            bean.setId(i);
            bean.setName(i+"月");
            mlist.add(bean);
        }

        return mlist;
    }

    public static List<WheelBean> getDayList(int year, int month) {
        final List<WheelBean> mlist=new ArrayList<>();
        // The day count is recomputed on every loop test. Month values outside 1 to 12 fall into
        // the February branch.
        for (int i = 1; i <=getDaysOfMonth(year,month); i++) {
            WheelBean bean=new WheelBean();
            bean.setId(i);
            bean.setName(i+"日");
            mlist.add(bean);
        }

        return mlist;
    }

    public static int getDaysOfMonth(int year, int month) {
        int days;
        if (month == 1 || month == 3 || month == 5 || month == 7 || month == 8
                || month == 10 || month == 12) {
            days = 31;
        } else if (month == 4 || month == 6 || month == 9 || month == 11) {
            days = 30;
        } else {
            // A year divisible by 4 but not by 100, or divisible by 400, gets 29 days. A year
            // divisible by 100 but not by 400 gets 28.
            if ((year % 4 == 0 && year % 100 != 0)
                    || (year % 400 == 0)) {
                days = 29;
            } else {
                days = 28;
            }
        }
        return days;
    }
    /**
     * Pads to two digits, so 7 gives "07" and 12 stays "12". Any value under 10, negatives
     * included, gets a leading "0".
     */
    public static String setMTen(int pars){
        return pars >= 10 ? String.valueOf(pars) : ("0" + pars);
    }

    /**
     * Returns all zeros for blank input. "1-2-3" gives {1, 2, 3}. A non-numeric or fourth part
     * throws inside the try, where it is printed, and the parts already read are kept, so "1-x-3"
     * gives {1, 0, 0}.
     */
    public static int[] getYDM(final String dataStr) {
        final int[]  arr =new int[3];
        if (!__Check.isBlank(dataStr)) {
            try {
                final String[] arrStr = dataStr.split("-");
                int length2;
                if (arrStr != null && (length2 = arrStr.length) > 0) {
                    for (int i = 0; i < length2; i++) {
                        arr[i] = (Integer.valueOf(arrStr[i]));
                    }
                }
            } catch (final Exception e) {
                e.printStackTrace();
            }
        }
        return arr;
    }
}
