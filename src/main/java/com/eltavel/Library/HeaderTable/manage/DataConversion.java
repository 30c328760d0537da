/*
 * Builds the rows of a side-by-side configuration table for car models from two server responses.
 * getData first requests a list stored under "onSale" and turns each element into a map, then
 * requests the configuration menu. doConversionData merges both on an io thread into a ResultBean
 * whose spec items and per-item values follow the order of the sale list, and delivers it on the
 * Android main thread. carBean2Adapter and getAdapterList then flatten that ResultBean into header
 * rows (tag 0) and item rows (tag 1) for an adapter, while toSymbol and the Symbol table turn
 * coded values into marks.
 */
package com.eltavel.Library.HeaderTable.manage;

import com.example.zeylibrary.utils.io.__Type2;
import com.example.zeylibrary.utils.msg.__Toast;
import com.example.zeylibrary.utils.nor.__Check;
import com.eltavel.Data.http.IRetrofitHttp;
import com.eltavel.Data.http.RetrofitServiceManager;
import com.eltavel.Library.HeaderTable.beans.itembeans.ItemBean;
import com.eltavel.Library.HeaderTable.beans.itembeans.ModelexcessidItem;
import com.eltavel.Library.HeaderTable.beans.itembeans.ParamitemBean;
import com.eltavel.Library.HeaderTable.beans.itembeans.ResultBean;
import com.eltavel.Library.HeaderTable.beans.itembeans.SpecinfoBean;
import com.eltavel.Library.HeaderTable.beans.itembeans.SpecitemBean;
import com.eltavel.Library.HeaderTable.beans.listbean.AdapterListBean;
import com.eltavel.Library.HeaderTable.utils.MathUtils;
import com.eltavel.MVP.Dtos.BaseBean;
import com.eltavel.MyApplication;
import com.eltavel.eltavel.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class DataConversion {

    //  0或空 -> —  ,  1 -> ●  ,  2 -> ○
    private static final String[] Symbol = {"—", "●", "○"};

    /**
     * 将车款基本数据转成适配器使用的集合
     */
    public static List<AdapterListBean> carBean2Adapter(ResultBean baseBean) {
        List<AdapterListBean> listBeen = new ArrayList<>();
        List<ParamitemBean> paramitems = baseBean.getParamitems();
        // getAdapterList may remove an element from the list it is given, as well as filling
        // listBeen.
        getAdapterList(paramitems, listBeen);
        return listBeen;
    }


    /**
     * Appends to listBeen and returns that same list: for each category one header row with tag 0,
     * then one row with tag 1 per item. Example: two categories with 3 and 2 items add 1 + 3 + 1 +
     * 2 = 7 rows.
     */
    public static List<AdapterListBean> getAdapterList(List<ParamitemBean> beanList, List<AdapterListBean> listBeen) {
        // A list with fewer than two categories is left as it is. When the
        // first two share a title, the second is dropped before the size is read below.
        if (beanList.size() > 1 && beanList.get(0).getItemtype().equals(beanList.get(1).getItemtype())) {
            beanList.remove(1);
        }

        int big = beanList.size();
        for (int i = 0; i < big; i++) {
            AdapterListBean adapterListBean = new AdapterListBean();
            adapterListBean.setTag(0);
            adapterListBean.setTitleName(beanList.get(i).getItemtype());
            listBeen.add(adapterListBean);

            int small1 = beanList.get(i).getItems().size();
            // isSame starts true and is cleared by any item not judged same, so a category with no
            // items keeps it true and its header is marked same.
            boolean isSame = true;
            for (int y = 0; y < small1; y++) {
                AdapterListBean adapterListBean2 = new AdapterListBean();
                // Each item row carries its own same flag, decided by MathUtils.isSame on the
                // whole item.
                if (MathUtils.isSame(beanList.get(i).getItems().get(y))) {
                    adapterListBean2.setSame(true);
                } else {
                    isSame = false;
                    adapterListBean2.setSame(false);
                }
                adapterListBean2.setTag(1);
                adapterListBean2.setTitleName(beanList.get(i).getItems().get(y).getName());
                List<String> strings = new ArrayList<>();
                List<ModelexcessidItem> modelexcessids = beanList.get(i).getItems().get(y).getModelexcessids();

                // Values are copied in modelexcessid order. When the ResultBean comes from
                // doConversionData, that is the sale order, so each row's values line up with the
                // spec items.
                for (ModelexcessidItem modelexcessid : modelexcessids) {
                    strings.add(modelexcessid.getValue());
                }
                adapterListBean2.setListitem(strings);
                listBeen.add(adapterListBean2);
            }

            // The header flag is only ever set to true here; otherwise the header keeps the value
            // a new AdapterListBean starts with.
            if (isSame) adapterListBean.setSame(true);
        }
        return listBeen;
    }

    /**
     * Subscriber variant: makes two requests in sequence, first to url with map and cache reading
     * off, then to the configuration menu. Every failure path ends in subscriber.onError,
     * including onError(null) when the first response yields no sale entries.
     */
    public static void getData(Map map, String url, Subscriber<ResultBean> subscriber) {
        new RetrofitServiceManager.Build()
                .setUrl(url)
                .setMap(map)
                .setReadCache(false)
                .noRSCache().setRetrofitHttp(new IRetrofitHttp.SimpleIRetrofitHttp() {
            @Override
            public void onThrowable(Throwable e) {
                subscriber.onError(e);
            }

            @Override
            public void onSuccess(BaseBean bean) {

                // When the code check fails, a toast is shown and the subscriber receives
                // an error.
                if (!bean.isCode()) {
                    __Toast.showMsgS(bean.getMsg());
                    subscriber.onError(new Throwable(bean.getMsg()));
                    return;
                }


                // Parsing runs on the io scheduler, and with no observeOn the callback below also
                // starts the second request from that io thread. Sale elements that fail to parse
                // are printed and skipped, so maps may be shorter than the array.
                Observable.just(bean).map(new Func1<BaseBean, List<Map>>() {
                    @Override
                    public List<Map> call(BaseBean baseBean) {
                        String jsonStr = baseBean.getJsonStr();
                        JSONArray saleArr = getSaleArr(jsonStr);
                        List<Map> maps = new ArrayList<>();
                        final int small = saleArr.length();
                        for (int i = 0; i < small; i++) {
                            try {
                                Map map2 = __Type2.parser2Map(saleArr.get(i).toString());
                                maps.add(map2);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        return maps;
                    }
                }).subscribeOn(Schedulers.io())
                        .subscribe(new Action1<List<Map>>() {
                            @Override
                            public void call(final List<Map> mSales) {
                                new RetrofitServiceManager.Build().setUrl(R.string.do_carConfigMenu_url).setReadCache(false)
                                        .setRetrofitHttp(new IRetrofitHttp.SimpleIRetrofitHttp() {
                                            @Override
                                            public void onThrowable(Throwable e) {
                                                subscriber.onError(e);
                                            }

                                            @Override
                                            public void onSuccess(BaseBean bean) {
                                                if (mSales.size() > 0) {
                                                    doConversionData(mSales, bean.getJsonStr(), subscriber);
                                                } else {
                                                    // An empty sale list is reported as an error
                                                    // carrying a null throwable, not as an empty result.
                                                    subscriber.onError(null);
                                                }
                                            }
                                        }).create();
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable e) {
                                subscriber.onError(e);
                            }
                        });
            }
        }).create();
    }

    /**
     * Callback variant of the same two-step flow. It does no code check on the first response,
     * parses on the callback's own thread, leaves cache settings at the builder defaults, and
     * calls action0 instead of an error when no sale entries remain.
     */
    public static void getData(Map map, String url, Action1<ResultBean> action1, Action1<Throwable> actionThrowable, Action0 action0) {
        new RetrofitServiceManager.Build()
                .setUrl(url)
                .setMap(map)
                .setRetrofitHttp(new IRetrofitHttp.SimpleIRetrofitHttp() {
                    @Override
                    public void onThrowable(Throwable e) {
                        actionThrowable.call(e);
                    }

                    @Override
                    public void onSuccess(final BaseBean baseBean) {
                        JSONArray saleArr = getSaleArr(baseBean.getJsonStr());
                        final List<Map> mSales = new ArrayList<>();

                        final int small = saleArr.length();
                        for (int i = 0; i < small; i++) {
                            try {
                                Map map2 = __Type2.parser2Map(saleArr.get(i).toString());
                                mSales.add(map2);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        new RetrofitServiceManager.Build().setUrl(R.string.do_carConfigMenu_url)
                                .setRetrofitHttp(new IRetrofitHttp.SimpleIRetrofitHttp() {
                                    @Override
                                    public void onThrowable(Throwable e) {
                                        actionThrowable.call(e);
                                    }

                                    @Override
                                    public void onSuccess(BaseBean bean) {
                                        if (mSales.size() > 0) {
                                            doConversionData(mSales, bean.getJsonStr(), action1, actionThrowable);
                                        } else {
                                            action0.call();
                                        }
                                    }
                                }).create();
                    }
                }).create();
    }


    /**
     * Both getData flows read the sale array from the "onSale" result element of the first
     * response body.
     */
    private static JSONArray getSaleArr(String jsonStr) {
        BaseBean baseBean = new BaseBean(jsonStr);
        JSONArray onSaleArr = baseBean.getResultElement(null, "onSale");
        return onSaleArr;
    }

    /**
     * Runs the merge on the io scheduler and delivers the ResultBean to the subscriber on the
     * Android main thread. One SpecitemBean per sale map is added in list order, and
     * meunMapConversion walks the same list in the same order, so value r of every item belongs to
     * spec item r.
     */
    private static void doConversionData(final List<Map> mSales, final String menuStr, Subscriber<ResultBean> subscriber) {
        Observable.just(mSales).map(new Func1<List<Map>, ResultBean>() {
            @Override
            public ResultBean call(List<Map> maps) {
                List<Map<String, Object>> mMenuList = doMenuList(menuStr);
                ResultBean bean = new ResultBean();
                List<SpecitemBean> mSpecitems = new ArrayList();
                SpecinfoBean specinfo = new SpecinfoBean();
                specinfo.setSpecitems(mSpecitems);

                int small = maps.size();
                for (int i = 0; i < small; i++) {
                    SpecitemBean specitemBean = saleMapConversion(maps.get(i));
                    mSpecitems.add(specitemBean);
                }

                List<ParamitemBean> paramitems = meunMapConversion(maps, mMenuList);
                bean.setParamitems(paramitems);
                bean.setSpecinfo(specinfo);
                return bean;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }


    /**
     * Same merge as the Subscriber version, but the result goes to action and errors go to
     * actionThrowable, both on the main thread.
     */
    private static void doConversionData(final List<Map> mSales, final String menuStr, Action1 action, Action1<Throwable> actionThrowable) {
        Observable.just(mSales).map(new Func1<List<Map>, ResultBean>() {
            @Override
            public ResultBean call(List<Map> maps) {
                List<Map<String, Object>> mMenuList = doMenuList(menuStr);
                ResultBean bean = new ResultBean();
                List<SpecitemBean> mSpecitems = new ArrayList();
                SpecinfoBean specinfo = new SpecinfoBean();
                specinfo.setSpecitems(mSpecitems);

                int small = maps.size();
                for (int i = 0; i < small; i++) {
                    SpecitemBean specitemBean = saleMapConversion(maps.get(i));
                    mSpecitems.add(specitemBean);
                }

                List<ParamitemBean> paramitems = meunMapConversion(maps, mMenuList);
                bean.setParamitems(paramitems);
                bean.setSpecinfo(specinfo);
                return bean;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(action, actionThrowable);
    }

    /**
     * Returns one map per menu entry, each parsed with __Type2.parser2Map; if any entry fails, the
     * list keeps only the entries added before it.
     */
    private static List<Map<String, Object>> doMenuList(String menuStr) {//车型菜单 menu
        List<Map<String, Object>> mMenuList = new ArrayList<>();

        try {
            try {
                BaseBean baseBean = new BaseBean(menuStr);
                JSONArray menu = baseBean.getResultElement(null, "menu");
                int menuLength = menu.length();
                for (int i = 0; i < menuLength; i++) {
                    JSONObject jsonObject = (JSONObject) menu.get(i);
                    // For the baseConfig entry, the price and usage-scene items are written into
                    // the item array of its parsed map. JSONArray.put(index, value) replaces
                    // positions 0 and 1 rather than inserting, so the items that stood there are
                    // overwritten. meunMapConversion then recognises them by the enames price and
                    // mainSceneTags.
                    if (jsonObject.get("ename").equals("baseConfig")) {
                        Map<String, Object> tempMap = new HashMap<>();
                        JSONObject priceObj = new JSONObject("{\"ename\":\"price\",\"cnname\":\"商家报价\"}");
                        JSONObject scenceObj = new JSONObject("{\"ename\":\"mainSceneTags\",\"cnname\":\"使用场景\"}");
                        Map<String, Object> tempHash = __Type2.parser2Map(jsonObject);
                        Set<Map.Entry<String, Object>> entries = tempHash.entrySet();
                        for (Map.Entry<String, Object> entry : entries) {
                            if (entry.getKey().equals("item")) {
                                ((JSONArray) entry.getValue()).put(0, priceObj);
                                ((JSONArray) entry.getValue()).put(1, scenceObj);
                                tempMap.put(entry.getKey(), entry.getValue());
                            } else {
                                tempMap.put(entry.getKey(), entry.getValue());
                            }
                        }
                    }
                    mMenuList.add(__Type2.parser2Map(jsonObject));
                }
                return mMenuList;

            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {
            // Returning from finally discards any exception thrown above, so parsing errors never
            // reach the caller, who gets an empty or partial list instead.
            return mMenuList;
        }
    }

    /**
     * Copies only the name and id entries, turned into text by string concatenation. A key whose
     * value is null gives the text "null", and a missing key leaves the field unset.
     */
    private static SpecitemBean saleMapConversion(Map<String, Object> tempMap) {
        SpecitemBean specitemBean = new SpecitemBean();
        Set<Map.Entry<String, Object>> entries = tempMap.entrySet();
        for (Map.Entry<String, Object> entry : entries) {
            if (entry.getKey().equals("name")) {
                specitemBean.setSeriesname(entry.getValue() + "");
            } else if (entry.getKey().equals("id")) {
                specitemBean.setId(entry.getValue() + "");
            }
        }

        return specitemBean;
    }

    /**
     * Builds one ParamitemBean per menu map, one ItemBean per entry of that map's item array, and
     * for each ItemBean one value per sale map in mSaleList order. Beans are added to their lists
     * before they are filled, so an exception stops the whole conversion and returns the
     * categories built so far, with the last one possibly incomplete.
     */
    private static List<ParamitemBean> meunMapConversion(List<Map> mSaleList, List<Map<String, Object>> mMenuList) {
        List<ParamitemBean> beanList = new ArrayList<>();
        try {
            for (Map<String, Object> stringObjectMap : mMenuList) {
                // The title shown is the menu's cnname, while tCnname holds the menu's ename. The
                // ename is the key that the lookups below use.
                String tItmeType = stringObjectMap.get("cnname") != null ? stringObjectMap.get("cnname").toString() : "";//大类
                String tCnname = stringObjectMap.get("ename") != null ? stringObjectMap.get("ename").toString() : "";

                ParamitemBean paramitemBean = new ParamitemBean();
                beanList.add(paramitemBean);
                paramitemBean.setItemtype(tItmeType);

                List<ItemBean> itemBeen = new ArrayList<>();
                paramitemBean.setItems(itemBeen);

                JSONArray mItemStr = null;
                if (stringObjectMap.get("item") != null) {
                    mItemStr = (JSONArray) stringObjectMap.get("item");//配置项
                }
                // A menu map without an item array gives a category with no items.
                int littleBig = mItemStr != null ? mItemStr.length() : 0;
                for (int i = 0; i < littleBig; i++) {
                    JSONObject jsonObject = (JSONObject) mItemStr.get(i);
                    String itemCnname = jsonObject.optString("cnname");//配置项
                    String itemEname = jsonObject.optString("ename");//配置项
                    ItemBean itemBean = new ItemBean();

                    List<ModelexcessidItem> mexlist = new ArrayList();
                    itemBeen.add(itemBean);
                    itemBean.setKeyname(itemEname);//配置项英文
                    itemBean.setName(itemCnname);//配置项中文
                    itemBean.setModelexcessids(mexlist);

                    int lMap = mSaleList.size();
                    for (int r = 0; r < lMap; r++) {
                        Map<String, Object> tempMap = mSaleList.get(r);
                        ModelexcessidItem modelexcessidItem = new ModelexcessidItem();
                        itemBean.getModelexcessids().add(modelexcessidItem);
                        Map<String, Object> v0 = null;
                        String cValue = null;

                        // Values are looked up as sale.config[menu ename][item ename]. In the
                        // baseConfig category only, price and mainSceneTags are read from the top
                        // level of the sale map instead.
                        if (tCnname.equals("baseConfig")) {
                            if (itemEname.equals("price")) {//配置项
                                // Example: a price of 12.98 gives "12.98万", and a missing price
                                // gives "-".
                                cValue = tempMap.get("price") != null ? tempMap.get("price") + "万" : "-";
                            } else if (itemEname.equals("mainSceneTags")) {
                                // This value is taken with no default and no symbol conversion, so
                                // it stays null when the sale has no mainSceneTags.
                                cValue = (String) tempMap.get("mainSceneTags");
                            } else {

                                Map<String, Object> v = null;
                                if (tempMap != null && tempMap.get("config") != null) {
                                    v = (Map<String, Object>) tempMap.get("config");
                                }

                                if (v != null && v.get(tCnname) != null) {
                                    v0 = (Map) v.get(tCnname);
                                }
                                // The default "-" is a plain hyphen, which toSymbol leaves
                                // unchanged, unlike "0" or an empty string, which become
                                // Symbol[0].
                                cValue = "-";

                                if (v0 != null && v0.get(itemEname) != null) {
                                    cValue = (String) v0.get(itemEname);
                                }
                                cValue = toSymbol(itemCnname, cValue);
                            }
                        } else {
                            Map<String, Object> v = null;
                            if (tempMap != null && tempMap.get("config") != null) {
                                v = (Map<String, Object>) tempMap.get("config");
                            }

                            if (v != null && v.get(tCnname) != null) {
                                v0 = (Map) v.get(tCnname);
                            }
                            cValue = "-";
                            if (v0 != null && v0.get(itemEname) != null) {
                                cValue = (String) v0.get(itemEname);
                            }
                            // Example: a sale config {"safety": {"abs": "1"}}, with menu ename
                            // safety and item ename abs, gives "1". That is shown as ● unless the
                            // item's cnname matches an isSymbol pattern.
                            cValue = toSymbol(itemCnname, cValue);
                        }

                        modelexcessidItem.setValue(cValue);//配置项值
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return beanList;
    }

    /**
     * Item names that match any pattern in the isSymbol string array keep their raw value. For all
     * others, "0" and "" become Symbol[0], "1" becomes Symbol[1], "2" becomes Symbol[2], and any
     * other value passes through. cValue must not be null, because a switch on a null string
     * throws.
     */
    private static String toSymbol(String itemCnname, String cValue) {
        // The pattern array is read from resources on every call, which is once per item and sale.
        String[] symbolStr = MyApplication.getRs().getStringArray(R.array.isSymbol);
        boolean isSymbol = true;
        for (String s : symbolStr) {
            if (__Check.isMatches(itemCnname, s)) isSymbol = false;
        }
        if (isSymbol) {
            switch (cValue) {
                case "0":
                case "":
                    cValue = Symbol[0];
                    break;
                case "1":
                    cValue = Symbol[1];
                    break;
                case "2":
                    cValue = Symbol[2];
                    break;
            }
        }
        return cValue;
    }

}
