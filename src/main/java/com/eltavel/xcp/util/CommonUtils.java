/*
 * Static checks on request data: regex matching against rule lists stored as string-array
 * resources, and an emptiness test for request parameter maps.
 */
package com.eltavel.xcp.util;

import com.example.zeylibrary.utils.nor.__Check;
import com.eltavel.MyApplication;

import java.util.Map;

public class CommonUtils {
    /**
     * 正则检测
     */
    public static boolean isMatcher(int id,String data){
        // Returns true at the first rule in the array that data matches; an empty array gives
        // false.
        boolean flag=false;
        String[] dataRules = MyApplication.getRs().getStringArray(id);
        for (String dataRule : dataRules) {
            if(__Check.isMatches(data,dataRule)){
                flag=true;
                break;
            }
        }
        return flag;
    }

    /**
     * 判断Map对象是否为空(空标准:大小为1或为空时成立)(用于请求参数集合判断)
     */
    public static boolean isEmptyMap(final Map map) {
        // A map holding exactly one entry counts as empty here.
        return map == null || map.size()<=1;
    }

}
