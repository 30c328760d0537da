/*
 * Keeps a search history in one TPreference string under "SEARCHHISTORY", with each entry followed
 * by a comma in insertion order. setHistoryData appends to that string and getHistoryData splits
 * it back into a list.
 */
package com.eltavel.Widget.customer.Bars;

import android.util.Log;

import com.example.zeylibrary.utils.nor.__Check;
import com.eltavel.Utils.TPreference;

import java.util.ArrayList;

public class SearchBar {
    /**
     * 缓存最近5条历史搜索
     *
     * @param mData
     */
    public   void setHistoryData(String mData) {
        // mData must not be null, since isEmpty is called on it below.
        TPreference preference = TPreference.getInstance();

        StringBuffer mSearchHistory = new StringBuffer();
        String historyStr = (String) preference.Get("SEARCHHISTORY", "");
        // A value already stored as a whole entry (or an empty value) is not stored again.
        if (mData.isEmpty() || ("," + historyStr).contains("," + mData + ",")) {
            return;
        } else {
            String[] arr = historyStr.split(",");
            //只保留5个历史记录
            if (arr.length >= 5) {
                String indexOfStr = arr[0] + ",";
                historyStr = historyStr.substring(indexOfStr.length());
            }
            mSearchHistory.append(historyStr).append(mData + ",");
        }
        Log.i("TAGSS", "setHistoryData : " + mSearchHistory.toString());
        preference.Set("SEARCHHISTORY", mSearchHistory.toString());
    }

    public   ArrayList<String> getHistoryData() {
        String mSearchHistory = (String) TPreference.getInstance().Get("SEARCHHISTORY", "");
        Log.i("TAGSS", "getHistoryData : " + mSearchHistory);
        // An empty store splits to a single empty string, which the blank check filters out,
        // giving an empty list.
        String[] arr = mSearchHistory.split(",");
        ArrayList<String> mData = new ArrayList<>();
        for (int i = 0, lenght = arr.length; i < lenght; i++) {
            if (__Check.notBlank(arr[i]))
                mData.add(arr[i]);
        }
        return mData;
    }
}
