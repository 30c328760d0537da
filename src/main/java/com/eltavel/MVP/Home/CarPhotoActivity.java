/*
 * Shows the photos of one car series, grouped into one list row per model year. initData reads the
 * series id, wires the progress view's retry and the outer adapter, then calls loadData, which
 * asks for page 1 of the series-photo URL and switches the progress view between loading, empty,
 * content and error. Each year row builds its own nested adapter that lays out up to six pictures,
 * three per inner row. Tapping "more" opens PhotoActivity with the row's full list, and tapping a
 * picture opens TouchProActivity at that picture's index.
 */
package com.eltavel.MVP.Home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.zeylibrary.utils.io.__Type2;
import com.example.zeylibrary.utils.nor.__App;
import com.eltavel.Base.BaseActivity;
import com.eltavel.Base.adapter.BaseTypeAdapter;
import com.eltavel.Data.http.IRetrofitHttp;
import com.eltavel.Data.http.RetrofitServiceManager;
import com.eltavel.Library.PullToRefresh.PullToRefreshBase;
import com.eltavel.Library.PullToRefresh.PullToRefreshListView;
import com.eltavel.MVP.Dtos.BaseBean;
import com.eltavel.MVP.Dtos.PhotoBean;
import com.eltavel.Utils.Tools;
import com.eltavel.Widget.customer.CProgressBackGround;
import com.eltavel.xcp.ui.widget.CommonToolBar;
import com.eltavel.eltavel.R;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CarPhotoActivity extends BaseActivity{
    @BindView(R.id.refreshlist_view)
    PullToRefreshListView refreshlistView;
    @BindView(R.id.cprogress)
    CProgressBackGround cprogress;
    @BindView(R.id.common_title_bar)
    CommonToolBar headbar;

    private RetrofitServiceManager.Build mBuild = new RetrofitServiceManager.Build();
    private CarsPhotoAdapter photoAdapter;
    private String mSeriesId = "";

    @Override
    public void initView() {
        ButterKnife.bind(this);
        // Pulling is disabled because loadData only ever asks for page 1, so there is nothing
        // further to page in.
        refreshlistView.setMode(PullToRefreshBase.Mode.DISABLED);
    }


    @Override
    public void initData() {
        // getStringExtra returns null when the extra is absent, which then replaces the
        // empty-string default and is sent as the seriesId parameter.
        mSeriesId = getIntent().getStringExtra("seriesId");
        // The error state's click handler calls loadData again, which gives the user a retry after
        // a failed request.
        cprogress.Build().setErrorStateOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadData();
            }
        }).creat();
        headbar.setRightGone().setTitle("图片");
        photoAdapter = new CarsPhotoAdapter(this);
        refreshlistView.setAdapter(photoAdapter);
        loadData();
    }

    /**
     * Reuses the single mBuild, resetting its URL, parameter map and callback on each call before
     * create() sends the request.
     */
    final void loadData() {
        cprogress.toggleState("type_loading");
        Map<String, Object> map = new HashMap<>();
        map.put("seriesId", mSeriesId);
        map.put("pageNo", 1);
        mBuild
                .setUrl(getResources().getString(R.string.do_seriesPhoto_url))
                .setMap(map)
                .setRetrofitHttp(new IRetrofitHttp.SimpleIRetrofitHttp() {
                    @Override
                    public void onSuccess(BaseBean load) {
                        // Parses the response JSON as a PhotoBean and keeps only the result's
                        // list, where each entry is one model year.
                        List<PhotoBean.ResultBean.ListBean> data = __Type2.json2Object(load.getJsonStr(), PhotoBean.class).getResult().getList();

                        // An empty list shows the empty state and returns before the adapter is
                        // given any data.
                        if (data.size()<1){
                            cprogress.toggleState("type_empty");
                            return;
                        }
                        photoAdapter.getData().onLoadData(data);
                        cprogress.toggleState("type_content");

                    }

                    @Override
                    public void onThrowable(Throwable e) {
                        cprogress.toggleState("type_error");
                    }
                })
                .create();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_car_photo_activity;
    }

    public class CarsPhotoAdapter extends BaseTypeAdapter<PhotoBean.ResultBean.ListBean> {
        List<PhotoBean.ResultBean.ListBean.ItemsBean> item;

        public CarsPhotoAdapter(Context mContext) {
            super(mContext);
        }

        @Override
        protected void initView(int position, int type) {
            String s;
            item = getData().get(position).getItems();
            // A year of "0" is labelled 其他, and any other year string gets 款 appended, so "X"
            // becomes "X款".
            if (getData().get(position).getYear().equals("0")) {
                s = "其他";
            } else
                s = getData().get(position).getYear() + "款";

            final String finalS = s;
            // the field is overwritten by every row, so each row keeps its own list
            final List<PhotoBean.ResultBean.ListBean.ItemsBean> rowItems = item;

            // A fresh grid adapter is made for every bind, so recycled row views never keep a
            // previous year's pictures.
            GridViewAdapter gridViewAdapter = new GridViewAdapter(mContext);
            gridViewAdapter.rowItems = rowItems;
            ListView photoV = (ListView) viewHolder.getView(R.id.photo_v);
            viewHolder.setText(R.id.title_txt, finalS);
            // The count shows the size of the whole year list, even though the grid shows at most
            // six of them.
            viewHolder.setText(R.id.count_txt, item.size() + "张");
            viewHolder.getView(R.id.more_txt).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", finalS);
                    // The full year list goes to PhotoActivity, not just the six previews.
                    bundle.putSerializable("data", (Serializable) rowItems);
                    mContext.startActivity(new Intent(mContext, PhotoActivity.class)
                            .putExtra("bundle", bundle));
                }
            });
            // Lists longer than five show their first six entries. For example, nine pictures show
            // six, and four pictures show all four.
            if (item.size() > 5)
                gridViewAdapter.getData().addAll(item.subList(0, 6));
            else
                gridViewAdapter.getData().addAll(item);
            photoV.setAdapter(gridViewAdapter);
            gridViewAdapter.getTotalHeightofListView(photoV);
        }

        @Override
        protected int[] setArrLayoutId() {
            return new int[]{R.layout.layout_carselect_photo_0};
        }

        public class GridViewAdapter extends BaseTypeAdapter<PhotoBean.ResultBean.ListBean.ItemsBean> {
            List<PhotoBean.ResultBean.ListBean.ItemsBean> rowItems;

            public GridViewAdapter(Context mContext) {
                super(mContext);
            }

            // three pictures per row
            @Override
            public int getCount() {
                // Each inner row holds three pictures, so the count rounds up. Seven pictures give
                // ceil(7/3) = 3 rows, six give 2, and zero give 0.
                return (int) Math.ceil(Double.valueOf(getData().size()) / 3.0);
            }

            @Override
            protected void initView(int position, int type) {
                // Index of this row's first picture in the grid data. Row 0 starts at 0, and row 2
                // starts at 6.
                int p = position * 3;
                ViewGroup imageG = (ViewGroup) viewHolder.getView(R.id.pick_group);
                for (int i = 0, cout = imageG.getChildCount(); i < cout; i++) {
                    View view = imageG.getChildAt(i);
                    // Children that are not ImageViews are skipped without using up a picture, and
                    // the last row stops once the data runs out.
                    if (view instanceof ImageView && p < getData().size()) {
                        PhotoBean.ResultBean.ListBean.ItemsBean picBean = getData().get(p);
                        viewHolder.setHttpImage((ImageView) view, picBean.getPicUrl());

                        ViewGroup.LayoutParams lp = view.getLayoutParams();
                        // The width is a third of the display minus three 5dp gaps, and the height
                        // is two-thirds of that. For a 1080px display at 3x density: 360 − 45 =
                        // 315 wide, and (315/3)·2 = 210 high.
                        lp.width = Tools.getDisplayWidth() / 3 - __Type2.dp2PxInt(__App.getAppContext(), 5f) * 3;
                        lp.height = (lp.width / 3) * 2;
                        view.setLayoutParams(lp);

                        // p keeps advancing, so the index is copied. It is valid in rowItems
                        // because the grid data is a prefix of rowItems.
                        final int finalP = p;
                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                view.getContext().startActivity(
                                        new Intent(view.getContext(), TouchProActivity.class)
                                                .putExtra("index", finalP)
                                                .putExtra("data", (Serializable) rowItems));
                            }
                        });
                        p++;
                    }
                }

            }

            @Override
            protected int[] setArrLayoutId() {
                return new int[]{R.layout.layout_carselect_photo_grid};
            }
        }
    }
}
