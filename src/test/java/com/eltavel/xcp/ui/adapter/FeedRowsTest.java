/*
 * Binds single feed items through four list adapters and checks which views they show. item builds
 * a recommend item with a title, comments shown, a video flag and a list of picture addresses.
 * bind puts one bean into a BaseQuickAdapter, creates a holder for its view type in a throwaway
 * RecyclerView, binds it and returns the row view. The ListView adapter is checked through getView
 * with a recycled row instead.
 */
package com.eltavel.xcp.ui.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.eltavel.AppTest;
import com.eltavel.MVP.Adapter.ListViewAdapter;
import com.eltavel.MVP.Auxiliary.AboutActivity;
import com.eltavel.MVP.Dtos.MyRecommendBean;
import com.eltavel.eltavel.R;
import com.eltavel.xcp.bean.NewListBean;
import com.example.zeylibrary.base.baserecyclerviewadapter.BaseQuickAdapter;
import com.example.zeylibrary.base.baserecyclerviewadapter.BaseViewHolder;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/** Feed rows whose item lacks pictures, or has a wide one, as the lists bind them. */
public class FeedRowsTest extends AppTest {

    static MyRecommendBean.ResultBean.ItemBean item(boolean video, String... pics) {
        MyRecommendBean.ResultBean.ItemBean i = new MyRecommendBean.ResultBean.ItemBean();
        i.setTitle("行");
        i.setShowCmt(1);
        i.setIsVideo(video);
        // The pictures are copied into a mutable ArrayList. With no pics the list is empty, not
        // null.
        i.setAppPicUrls(new ArrayList<>(Arrays.asList(pics)));
        return i;
    }

    static <T> View bind(Activity a, BaseQuickAdapter<T, BaseViewHolder> adapter, T bean) {
        // setNewData gets a fresh mutable list holding only the bean, so position 0 is that bean.
        adapter.setNewData(new ArrayList<>(Collections.singletonList(bean)));
        RecyclerView list = new RecyclerView(a);
        list.setLayoutManager(new LinearLayoutManager(a));
        // The view type comes from position 0, so the holder uses the layout the adapter picks for
        // this bean.
        BaseViewHolder h = adapter.createViewHolder(list, adapter.getItemViewType(0));
        adapter.bindViewHolder(h, 0);
        return h.itemView;
    }

    @Test
    public void rowsWithoutPicturesOrWithAWidePictureBind() {
        // The set-up activity serves only as the context for the adapters and views.
        Activity a = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // a recycled video row takes an item with no pictures: the play mark goes
        ListViewAdapter list = new ListViewAdapter(a);
        list.getData().add(item(true, "http://images.example/1.jpg"));
        list.getData().add(item(false));
        ListView parent = new ListView(a);
        // Row 0, a video with a picture, is built first and passed as convertView for row 1, so
        // row 1 reuses the view bound as a video.
        View row = list.getView(1, list.getView(0, null, parent), parent);
        assertEquals(View.GONE, row.findViewById(R.id.iv_play).getVisibility());

        // a big-picture item takes the wide layout
        MyRecommendBean.ResultBean.ItemBean big = item(false, "http://images.example/1.jpg");
        big.setIsAppMaxPic(1);
        assertEquals(View.VISIBLE, bind(a, new OldAdapter(), big).findViewById(R.id.iv_big).getVisibility());

        // a picture banner with no count and no list binds as an empty banner
        NewListBean banner = new NewListBean();
        banner.setTargetType(4);
        banner.setTitle("图集");
        // The same banner bean goes through two adapters, each binding its own fresh row.
        assertEquals(View.VISIBLE, bind(a, new RecommendAdapter(), banner).findViewById(R.id.cb_banner).getVisibility());
        assertEquals(View.VISIBLE, bind(a, new EautoAdapter(), banner).findViewById(R.id.cb_banner).getVisibility());
    }
}
