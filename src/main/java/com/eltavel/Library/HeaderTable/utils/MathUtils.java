/*
 * Static helpers for the header table: one tests whether an item's first two values match, and the
 * other copies a row list into a new list that holds the same row objects.
 */
package com.eltavel.Library.HeaderTable.utils;

import com.eltavel.Library.HeaderTable.beans.itembeans.ItemBean;
import com.eltavel.Library.HeaderTable.beans.itembeans.ModelexcessidItem;
import com.eltavel.Library.HeaderTable.beans.listbean.AdapterListBean;

import java.util.ArrayList;
import java.util.List;

public class MathUtils {
    /**
     * A null bean or no entries gives false, and one entry gives true. Otherwise only entries 0
     * and 1 are compared, and an exception during that comparison also yields true.
     */
    public static boolean isSame(ItemBean bean) {
        if (bean == null) {
            return false;
        }
        if (bean.getModelexcessids().size() == 0) {
            return false;
        }
        if (bean.getModelexcessids().size() - 1 > 0) {
            try {
                return ((ModelexcessidItem) bean.getModelexcessids().get(0)).getValue()
                        .equals(((ModelexcessidItem) bean.getModelexcessids().get(1)).getValue());
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return true;
    }
    public static List<AdapterListBean> cloneList(List<AdapterListBean> beans){
        List<AdapterListBean> newList=new ArrayList<>();
        for (AdapterListBean bean :beans){
            newList.add(bean);
        }
        return newList;
    }
}
