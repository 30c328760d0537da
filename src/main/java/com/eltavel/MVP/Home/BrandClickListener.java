/*
 * Handles a tap on a series in the first drawer by loading that series' models into the activity's
 * SelectCarTypeAdapter and opening the second drawer. It writes seriesId and seriesName on the
 * activity, and the model-click handler later copies these into the result. The request neither
 * reads nor writes the cache, so each new series is fetched from the server.
 */
package com.eltavel.MVP.Home;

import android.view.View;

import com.eltavel.Base.adapter.BaseRecyclerViewTypeAdapter;
import com.eltavel.Data.http.IRetrofitHttp;
import com.eltavel.MVP.Dtos.BaseBean;
import com.eltavel.MVP.Dtos.BrandBean;
import com.eltavel.MVP.Dtos.OverviewBean;
import com.eltavel.eltavel.R;
import com.example.zeylibrary.utils.io.__Type2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class BrandClickListener implements BaseRecyclerViewTypeAdapter.OnItemClickListener<BrandBean.ItemBeanX.ItemBean> {
    final AddPKCarActivity activity;

    BrandClickListener(AddPKCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void setOnItemClick(View view, int position, BrandBean.ItemBeanX.ItemBean itemBean) {
        // Tapping the same series again skips the request and only reopens the drawer with the
        // list already loaded.
        if (!activity.seriesId.equals(itemBean.getId())) {
            // Old models are cleared before the request, so a failed or empty load never shows the
            // previous series.
            activity.mSelectCarTypeAdapter.getData().clear();
            activity.mSelectCarTypeAdapter.notifyDataSetChanged();
            Map<String, Object> map = new HashMap<>();
            activity.seriesId = itemBean.getId();
            activity.seriesName = itemBean.getName();
            map.put("seriesId", activity.seriesId);
            // The error state's click goes to SeriesRetryClickListener.
            activity.mCProgressBackGround2.Build().setState("type_loading").setErrorStateOnClickListener(new SeriesRetryClickListener(this)).creat();
            activity.seriesOverviewBuild.setUrl(R.string.do_seriesOverview_url).setMap(map)
                    .noReadCache()  //不要读缓存
                    .noRSCache()    //不要缓存
                    .setRetrofitHttp(new IRetrofitHttp.SimpleIRetrofitHttp() {
                        @Override
                        public void onSuccess(BaseBean baseBean) {
                            OverviewBean.ResultBean.InfoBean infoBean = __Type2.json2Object(baseBean.getJsonStr(), OverviewBean.class).getResult().getInfo();
                            List mDatas = new ArrayList<>();
                            // With both groups empty the list stays cleared and the empty state
                            // shows.
                            if (infoBean.getOnStale().size() == 0 && infoBean.getOffStale().size() == 0) {
                                activity.mCProgressBackGround2.toggleState("type_empty");
                            } else {
                                // Only the first bean of each group is typed: 1 for on sale, 2 for
                                // off sale. SelectCarTypeAdapter gives those rows the tab. On-sale
                                // models come first. The raw List lets both bean kinds share one
                                // list.
                                if (infoBean.getOnStale().size() > 0) {
                                    OverviewBean.ResultBean.InfoBean.OnStaleBean onStaleBean = infoBean.getOnStale().get(0);
                                    onStaleBean.setType(1);
                                    mDatas.addAll(infoBean.getOnStale());
                                }
                                if (infoBean.getOffStale().size() > 0) {
                                    OverviewBean.ResultBean.InfoBean.OffStaleBean offStaleBean = infoBean.getOffStale().get(0);
                                    offStaleBean.setType(2);
                                    mDatas.addAll(infoBean.getOffStale());
                                }
                                activity.mSelectCarTypeAdapter.getData().replaceAll(mDatas);
                                activity.mCProgressBackGround2.toggleState("type_content");
                            }
                        }

                        @Override
                        public void onThrowable(Throwable e) {
                            activity.mCProgressBackGround2.toggleState("type_error");
                        }

                        @Override
                        public void onFinish() {

                        }
                    }).create();
        }
        // The drawer opens in every case, whether or not a request was sent.
        activity.drawer_layout.openDrawer(activity.mCProgressBackGround2);
    }
}
