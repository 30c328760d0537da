/*
 * Keeps a static cache, shared by all callers, of month entries for a sliding window of three
 * consecutive years, keyed by year and then by month 1 to 12. getDateList moves the window through
 * initDate so it centres on the requested year, reusing cached years where the branch allows. It
 * then lists that year's twelve months in order.
 */
package com.eltavel.Widget.selectDate;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DateTool {
    /**
     * Insertion order matters: initDate uses a year's position among the keys to tell which way
     * the window moved.
     */
    public static Map<Integer, Map<Integer, Dto_Date>> map = new LinkedHashMap<>();

    public static Map initDate(int initYear) {
        // The old entries are copied aside and the map is rebuilt with exactly three years. If
        // initYear is absent, its index ends up equal to the old size.
        if (DateTool.map.size() > 0) {
            Map<Integer, Map<Integer, Dto_Date>> nowMap = new LinkedHashMap<>();
            nowMap.putAll(map);
            DateTool.map.clear();
            int initYearIndex = 0;
            for (Map.Entry<Integer, Map<Integer, Dto_Date>> entry : nowMap.entrySet()) {
                if (entry.getKey() == initYear) break;
                initYearIndex++;
            }

            System.out.println("initYear : " + initYear + " index : " + initYearIndex);

            // With 2018 to 2020 cached, initDate(2018) builds 2017 fresh, keeps 2018 and 2019, and
            // drops 2020.
            if (initYearIndex == 0) {//向下面移动
                int aIndex = initYear - 1;
                map.put(aIndex, getMapMonth(aIndex));
                map.put(initYear, getMapMonth(nowMap, initYear));
                map.put(initYear + 1, getMapMonth(nowMap, initYear + 1));

            } else {//向上面移动
                // With 2018 to 2020 cached, initDate(2020) keeps 2019 and 2020 and builds 2021
                // fresh.
                map.put(initYear - 1, getMapMonth(nowMap, initYear - 1));
                map.put(initYear, getMapMonth(nowMap, initYear));
                map.put(initYear + 1, getMapMonth(initYear + 1));
            }
        } else {
            //添加三年
            for (int i = initYear - 1, j = initYear + 2; i < j; i++) {
                map.put(i, getMapMonth(i));
            }
        }
        return map;
    }

    /**
     * initDate always puts initYear, so this lookup finds it. The list is new, but it holds the
     * cached Dto_Date objects.
     */
    public static List<Dto_Date> getDateList(int initYear) {
        initDate(initYear);
        List<Dto_Date> list = new ArrayList<>();
        for (Map.Entry<Integer, Dto_Date> dto_date : map.get(initYear).entrySet()) {
            list.add(dto_date.getValue());
        }
        return list;
    }

    private static Map<Integer, Dto_Date> getMapMonth(int year) {
        Map<Integer, Dto_Date> date = new LinkedHashMap<>();
        for (int i = 1; i < 13; i++) {
            date.put(i, new Dto_Date().getInstance(year, i));
        }
        return date;
    }

    /**
     * Falls back to twelve freshly built months when the map is null or lacks the year.
     */
    public static Map<Integer, Dto_Date> getMapMonth(Map<Integer, Map<Integer, Dto_Date>> map, int year) {
        if (map == null) return getMapMonth(year);

        Map<Integer, Dto_Date> date = map.get(year);
        if (date == null) return getMapMonth(year);

        return map.get(year);
    }

}
