/*
 * Keeps a list of model ids for comparison as one comma-joined string under the preference key
 * "modelIds". Every read goes through getPkString, which trims one leading and one trailing comma
 * before the string is split. Every write rebuilds the whole string. addPkData shows a toast for
 * each outcome, while addOrDelPk toggles an id without one.
 */
package com.eltavel.Utils;

import com.example.zeylibrary.utils.msg.__Toast;
import com.example.zeylibrary.utils.nor.__Check;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class TCarsPkUtil {

    /**
     * Checks for an exact match against the split entries and reads the preference again on each
     * call.
     */
    public static boolean hasPkElement(String modeId) {
        List list = Arrays.asList(getPkArr());
        for (String s : (List<String>) list) {
            if (s.equals(modeId))
                return true;
        }
        return false;
    }

    /***
     * 添加车辆比较
     *
     * @param c
     */

    public static void addPkData(Collection<String> c) {
        for (String modId : c) {
            addPkData(modId);
        }
    }

    /**
     * Appends ",id," to the trimmed string. For example, stored "a,b" becomes "a,b,c,", and from
     * empty it becomes ",c,", which getPkString trims to "c". A duplicate id returns false.
     */
    public static boolean addPkData(String c) {
        if (!hasPkElement(c)) {
            StringBuffer sb = new StringBuffer();
            sb.append(getPkString()).append(",");
            sb.append(c).append(",");
            TPreference.getInstance().Set("modelIds", sb.toString());
            __Toast.showMsgS("添加成功");
            return true;
        } else {
            __Toast.showMsgS("请添加新的车型");
            return false;
        }
    }

    /**
     * Adds the id if absent and removes it if present. It returns true in both cases.
     */
    public static boolean addOrDelPk(String c) {
        if (!hasPkElement(c)) {
            StringBuffer sb = new StringBuffer();
            sb.append(getPkString()).append(",");
            sb.append(c).append(",");
            TPreference.getInstance().Set("modelIds", sb.toString());
        } else {
            delPkElement(c);
        }
        return true;
    }


    /***
     * 获取比较车辆列表
     *
     * @return
     */

    public static String getPkString() {
        // At most one comma is trimmed from each end, for example ",c," becomes "c".
        String pkString = (String) TPreference.getInstance().Get("modelIds", "");
        if (__Check.notBlank(pkString)) {
            if (pkString.substring(0, 1).equals(","))
                pkString = pkString.substring(1, pkString.length());
            if (pkString.substring(pkString.length() - 1, pkString.length()).equals(","))
                pkString = pkString.substring(0, pkString.length() - 1);
        }
        return pkString;
    }

    public static String[] getPkArr() {
        // A blank string returns an empty array rather than "".split, which would give one empty
        // entry.
        if (__Check.notBlank(getPkString()))
            return getPkString().split(",");
        else return new String[]{};
    }

    public static List getPkList() {
        // Arrays.asList gives a fixed-size list, so add and remove on it throw
        // UnsupportedOperationException.
        List list = Arrays.asList(getPkArr());
        return list;
    }

    /**
     * A position at or past the size is ignored. A negative position throws an index exception.
     */
    public static void delPkElement(int position) {
        if (getPkArr().length > position)
            delPkElement(getPkArr()[position]);
    }

    /***
     * 删除比较车辆
     *
     * @param value
     */
    public static void delPkElement(String value) {
        // Removes every entry equal to value and stores the rest with a trailing comma, for
        // example "a,b,c" minus "b" gives "a,c,".
        List list = Arrays.asList(getPkArr());
        StringBuffer sb = new StringBuffer();
        for (String s : (List<String>) list) {
            if (!s.equals(value))
                sb.append(s).append(",");
        }
        TPreference.getInstance().Set("modelIds", sb.toString());

    }

    public static void delAll() {
        TPreference.getInstance().Set("modelIds", "");
    }

    /***
     * 获取列表长度
     *
     * @return
     */
    public static int getPkSize() {
        return getPkArr().length;
    }


}
