/*
 * Lists photos passed in through the intent as a grid, three per list row, and opens
 * TouchProActivity at the tapped photo's position. initView creates the adapter. initData then
 * attaches it and fills it from the 'bundle' extra, whose 'title' names the screen and whose
 * 'data' holds the serialized photo items. PhotoAdapter maps each list row to a run of consecutive
 * items and sizes each image cell from the display width.
 */
package com.eltavel.MVP.Home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import com.example.zeylibrary.utils.io.__Type2;
import com.example.zeylibrary.utils.nor.__App;
import com.eltavel.Base.BaseActivity;
import com.eltavel.Base.adapter.BaseTypeAdapter;
import com.eltavel.MVP.Dtos.PhotoBean;
import com.eltavel.Utils.Tools;
import com.eltavel.xcp.ui.widget.CommonToolBar;
import com.eltavel.eltavel.R;

import java.io.Serializable;
import java.util.List;

public class PhotoActivity extends BaseActivity {

    private CommonToolBar headbar;
    private ListView listview;

    PhotoAdapter mAdapter;

    @Override
    public void initView() {
        listview = (ListView) findView(R.id.listview);
        headbar = (CommonToolBar) findView(R.id.common_title_bar);
        mAdapter = new PhotoAdapter(this);
    }

    @Override
    public void initData() {
        if (getIntent() == null){
            return;
        }
        Bundle bundle = getIntent().getBundleExtra("bundle");
        String title = bundle.getString("title");
        // The cast is unchecked, so the list must have been stored under the 'data' key as a
        // Serializable list of ItemsBean.
        List<PhotoBean.ResultBean.ListBean.ItemsBean> items = (List<PhotoBean.ResultBean.ListBean.ItemsBean>) bundle.getSerializable("data");
        headbar.setRightGone().setTitle(title);
        listview.setAdapter(mAdapter);
        mAdapter.getData().replaceAll(items);
    }

    public class PhotoAdapter extends BaseTypeAdapter<PhotoBean.ResultBean.ListBean.ItemsBean> {

        public PhotoAdapter(Context context) {
            super(context);
        }

        @Override
        protected int[] setArrLayoutId() {
            return new int[]{R.layout.layout_carselect_photo_grid};
        }

        @Override
        public int getCount() {
            // Counts rows, not items. For example, 7 photos give ceil(7 / 3.0) = 3 rows, the last
            // holding one photo, and an empty list gives 0 rows.
            return (int) Math.ceil(Double.valueOf(getData().size())/3);
        }

        @Override
        protected void initView(int position, int viewType) {
            // Index of the row's first item: for row 2 that is 6. It advances once for each
            // ImageView filled.
            int shang1 = position * 3;

            ViewGroup pickGroup = (ViewGroup) viewHolder.getView(R.id.pick_group);
            int childCount = pickGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View group1Childs = pickGroup.getChildAt(i);
                if (group1Childs instanceof ImageView) {
                    // Once items run out in the last row, the remaining ImageViews are hidden
                    // and cleared.
                    if (shang1 < getData().size()) {
                        group1Childs.setVisibility(View.VISIBLE);
                        String url = ((PhotoBean.ResultBean.ListBean.ItemsBean) getData().get(shang1)).getPicUrl();
                        ViewGroup.LayoutParams layoutParams = group1Childs.getLayoutParams();
                        // Each cell gets a third of the screen width minus three 5dp gaps, then a
                        // 3:2 aspect. The integer division runs first, so a width of 301 px gives
                        // a height of 100 * 2 = 200.
                        layoutParams.width = Tools.getDisplayWidth() / 3 - __Type2.dp2PxInt(__App.getAppContext(), 5) * 3;
                        layoutParams.height = layoutParams.width / 3 * 2;
                        group1Childs.setLayoutParams(layoutParams);
                        // shang1 keeps changing as the loop runs, so it is copied here to give the
                        // listener the index of this cell's item.
                        int finalShang = shang1;
                        viewHolder.setHttpImage((ImageView) group1Childs, url).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The whole item list is sent along with the tapped item's index.
                                startActivity(new Intent(getApplicationContext(), TouchProActivity.class).putExtra("index", finalShang).putExtra("data", (Serializable) mAdapter.getData().Data()));
                            }
                        });
                        shang1++;
                    } else {
                        ((ImageView) group1Childs).setImageDrawable(null);
                        group1Childs.setOnClickListener(null);
                        group1Childs.setVisibility(View.INVISIBLE);
                    }
                }
            }
        }
    }

    @Override
    protected void refreshUI() {
        super.refreshUI();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_primary_photo;
    }
}
