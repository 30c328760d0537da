/*
 * Declares the operations for tribe articles and implements them in Service_Tribe, which builds a
 * parameter map for each one and sends it through RetrofitServiceManager's builder with caching
 * off. Saving and publishing both flow into updateTribeArticleInfo, which unpacks a
 * Model_TribeArticle into onTribeArticleSaveOrModify. The only difference between them is the
 * sendAudit flag written onto the item first: 0 to save, 1 to publish. Both list queries go
 * through getTribeArticleListByPageNum, which chooses its parameters by whether a tribe id is
 * given.
 */
package com.eltavel.MVP.Entity;

import android.app.Activity;

import com.example.zeylibrary.utils.io.__Type2;
import com.eltavel.Data.http.IRetrofitHttp;
import com.eltavel.Data.http.RetrofitServiceManager;
import com.eltavel.MVP.Dtos.BaseBean;
import com.eltavel.eltavel.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("ALL")
public interface Servicel_TribeArticle {

    /**
     * 部落文章保存或修改
     * @param sendAudit                     保存或发布
     */
    void onTribeArticleSaveOrModify(final int sendAudit, final int id, final int tribeId, final String title,
                                    final String coverUrl, final int tribeArtType, final int activityTypeId,
                                    final int provinceId, final int cityId, final String address,
                                    final String activityStartTime, final String activityEndTime,
                                    final String signupEndTime, final int numberPeople,
                                    final float activityMoney, final String beCarefulMatter,
                                    final List<Model_TribeArticle.ContentItem> contentItemList,
                                    final IRetrofitHttp.SimpleIRetrofitHttp http);


    /**
     * 保存文章草稿
     */
    void saveTribeArticleInfo(final Model_TribeArticle item, final IRetrofitHttp.SimpleIRetrofitHttp http);

    /**
     * 修改文章
     */
    void updateTribeArticleInfo(final Model_TribeArticle item, final IRetrofitHttp.SimpleIRetrofitHttp http);

    /**
     * 发布文章
     */
    void publicTribeArticleInfo(final Model_TribeArticle item, final IRetrofitHttp.SimpleIRetrofitHttp http);

    /**
     * 请求文章详情列表数据
     * @param pageNo                页码
     * @param tribeId               部落id
     * @param http                  回调
     */
    void getTribeDetailArticleList(int pageNo, int tribeId, final IRetrofitHttp.SimpleIRetrofitHttp http);

    /**
     * 请求部落文章列表
     * @param pageNo        页码
     * @param type          类型
     * @param includeTop    是否加载置顶
     * @param tribeId       如果tribeId!=-1说明是请求部落详情列表
     */
    void getTribeArticleListByPageNum(int pageNo, int type, Boolean includeTop, int tribeId,
                                      IRetrofitHttp.SimpleIRetrofitHttp http);

    /**
     * 获取文章修改数据通过文章id
     */
    void getTribeArticleInfoById(String id, final IRetrofitHttp.SimpleIRetrofitHttp http);

    /**
     * Built with an Activity that is passed to Service_; the detail lookup calls the inherited
     * onDimissDialog after each reply or error.
     */
    public static class Service_Tribe extends Service_ implements Servicel_TribeArticle {

        public Service_Tribe(Activity act) {
            super(act);
        }

        @Override
        public void getTribeArticleInfoById(String id, final IRetrofitHttp.SimpleIRetrofitHttp http) {
            Map<String, Object> map = new HashMap<>();
            map.put("id", id);
            new RetrofitServiceManager.Build()
                    .noRSCache()
                    .setMap(map)
                    .setUrl(R.string.tribe_Article_Detail_url)
                    .setRetrofitHttp(new IRetrofitHttp.SimpleIRetrofitHttp() {
                        @Override
                        public void onSuccess(BaseBean bean) {
                            // The caller's callback runs inside try, so an exception it throws is
                            // printed and not propagated, and finally makes sure onDimissDialog
                            // runs either way.
                            try {
                                if (http != null) {
                                    http.onSuccess(bean);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            } finally {
                                Service_Tribe.this.onDimissDialog();
                            }
                        }

                        @Override
                        public void onThrowable(Throwable throwable) {
                            // Errors follow the same pattern: they are forwarded, anything the
                            // callback throws is printed, then the dialog is dismissed.
                            try {
                                if (http != null) {
                                    http.onThrowable(throwable);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            } finally {
                                Service_Tribe.this.onDimissDialog();
                            }
                        }

                        @Override
                        public void onFinish() {
                            // onFinish only forwards; dismissal already happens in the two outcome
                            // callbacks.
                            if (http != null) {
                                http.onFinish();
                            }
                        }
                    }).create();
        }

        @Override
        public void updateTribeArticleInfo(final Model_TribeArticle item,
                                           final IRetrofitHttp.SimpleIRetrofitHttp http) {
            // Every field is passed as stored, including sendAudit, so the item's current flag
            // decides whether this is a save or a publish.
            onTribeArticleSaveOrModify(item.getSendAudit(), item.getId(), item.getTribeId(), item.getTitle(),
                    item.getCoverUrl(), item.getTribeArtType(), item.getActivityTypeId(),
                    item.getProvinceId(), item.getCityId(), item.getAddress(),
                    item.getActivityStartTime(), item.getActivityEndTime(),
                    item.getSignupEndTime(), item.getNumberPeople(),
                    item.getActivityMoney(), item.getBeCarefulMatter(),
                    item.getContentItemList(), http);
        }

        @Override
        public void saveTribeArticleInfo(final Model_TribeArticle item,
                                         final IRetrofitHttp.SimpleIRetrofitHttp http) {
            // Mutates the caller's item: after this call its sendAudit stays 0.
            item.setSendAudit(0);
            updateTribeArticleInfo(item, http);
        }

        @Override
        public void publicTribeArticleInfo(final Model_TribeArticle item,
                                           final IRetrofitHttp.SimpleIRetrofitHttp http) {
            // Sets sendAudit to 1 on the caller's item, which also switches
            // onTribeArticleSaveOrModify to its content check before sending.
            item.setSendAudit(1);
            updateTribeArticleInfo(item, http);
        }

        @Override
        public void getTribeDetailArticleList(int pageNo, int tribeId, IRetrofitHttp.SimpleIRetrofitHttp http) {
            // The fixed type 0 and includeTop true are sent only when tribeId is -1; for any other
            // id, only pageNo and tribeId go out.
            getTribeArticleListByPageNum(pageNo, 0, true, tribeId, http);
        }

        @Override
        public void getTribeArticleListByPageNum(int pageNo, int type,
                                                 Boolean includeTop, int tribeId,
                                                 IRetrofitHttp.SimpleIRetrofitHttp http) {
            Map<String, Object> map = new HashMap<>();
            map.put("pageNo", pageNo);
            // -1 marks the general list. For example, tribeId 5 sends {pageNo, tribeId=5}, while
            // -1 sends {pageNo, type, includeTop}.
            if (tribeId != -1) {
                map.put("tribeId", tribeId);
            } else {
                map.put("type", type);
                // includeTop is a boxed Boolean, so a null value throws NullPointerException on
                // unboxing here; the server receives 1 or 0.
                map.put("includeTop", includeTop ? 1 : 0);
            }
            // The caller's callback is handed over directly with no wrapper, so nothing here
            // catches callback exceptions or dismisses a dialog.
            new RetrofitServiceManager.Build()
                    .noRSCache()
                    .setMap(map)
                    .setUrl(R.string.tribe_Article_List_url)
                    .setRetrofitHttp(http).create();

        }

        @Override
        public void onTribeArticleSaveOrModify(final int sendAudit, final int id, final int tribeId,
                                               final String title,
                                               final String coverUrl, final int tribeArtType,
                                               final int activityTypeId,
                                               final int provinceId, final int cityId,
                                               final String address,
                                               final String activityStartTime, final String activityEndTime,
                                               final String signupEndTime, final int numberPeople,
                                               final float activityMoney,
                                               final String beCarefulMatter,
                                               final List<Model_TribeArticle.ContentItem> contentItemList,
                                               final IRetrofitHttp.SimpleIRetrofitHttp http) {
            Map<String, Object> map = new HashMap<>();
            map.put("sendAudit", sendAudit);
            map.put("id", id);
            map.put("tribeId", tribeId);
            map.put("title", title);
            map.put("coverUrl", coverUrl);
            map.put("tribeArtType", tribeArtType);
            map.put("activityTypeId", activityTypeId);
            map.put("provinceId", provinceId);
            map.put("cityId", cityId);
            map.put("address", address);
            map.put("activityStartTime", activityStartTime);
            map.put("activityEndTime", activityEndTime);
            map.put("signupEndTime", signupEndTime);
            map.put("numberPeople", numberPeople);
            // The cast drops the fraction: an amount of 49.9 is sent as 49.
            map.put("activityMoney", (int) activityMoney);
            map.put("beCarefulMatter", beCarefulMatter);
            // The items are serialized once, and the same JSON string is used in both branches.
            String json = __Type2.object2Json(contentItemList);
            //保存
            if (sendAudit == 0) {
                // Drafts send the content list unconditionally, even when every item is blank.
                map.put("contentItemList", json);
            } else {
                try {
                    // On publish, the list is sent only if at least one item has non-blank
                    // content. Each match puts the same key and value again, so the map ends with
                    // a single entry; if no item matches, contentItemList is left out of the
                    // request.
                    JSONArray array = new JSONArray(json);
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object = array.getJSONObject(i);
                        // getString throws JSONException when an item has no content field, which
                        // jumps to the catch and skips the remaining items. The list is then
                        // included only if an earlier item already matched.
                        String content = object.getString("content");
                        if (!content.trim().toString().equals(""))
                            map.put("contentItemList", json);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // Unlike the detail lookup, this wrapper dismisses no dialog.
            new RetrofitServiceManager.Build()
                    .noRSCache()
                    .setMap(map)
                    .setUrl(R.string.tribe_Article_SaveOrModify_url)
                    .setRetrofitHttp(new IRetrofitHttp.SimpleIRetrofitHttp() {
                        @Override
                        public void onSuccess(BaseBean bean) {
                            // An exception from the caller's onSuccess is printed and then
                            // delivered to the same caller's onThrowable.
                            try {
                                if (http != null) {
                                    http.onSuccess(bean);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                if (http != null) {
                                    http.onThrowable(e);
                                }
                            }
                        }

                        @Override
                        public void onThrowable(Throwable throwable) {
                            if (http != null) {
                                // The original throwable is passed on to the caller.
                                http.onThrowable(throwable);
                            }
                        }

                        @Override
                        public void onFinish() {
                            if (http != null) {
                                http.onFinish();
                            }
                        }
                    }).create();
        }
    }
}
