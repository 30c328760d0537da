package com.eltavel.Widget.customer;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.zeylibrary.base.baserecyclerviewadapter.BaseQuickAdapter;
import com.example.zeylibrary.utils.msg.__Toast;
import com.example.zeylibrary.utils.nor.__Check;
import com.eltavel.Data.http.IRetrofitHttp;
import com.eltavel.Data.http.RetrofitServiceManager;
import com.eltavel.MVP.Adapter.BrowseAdapter;
import com.eltavel.MVP.Adapter.FollowAdapter;
import com.eltavel.MVP.Dtos.BaseBean;
import com.eltavel.MVP.Dtos.HorizontalBean;
import com.eltavel.MVP.Home.Brand_InformationActivity;
import com.eltavel.Utils.RxBus;
import com.eltavel.eltavel.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Builder that makes a titled, horizontally scrolling list view for either browse history or
 * followed items. Callers chain with, setTitle, setType and setData, then call build(), which
 * inflates the layout, picks the adapter by type and wires item taps. The same datas list is given
 * to the adapter and then indexed by the click handlers and deleteFavor. refreshData relies on the
 * adapter that build() created. After a follow is removed on the server and the list becomes
 * empty, an RxBus event is posted.
 */
public class HorizontalScollViewHelper {

    public static final int TYPE_NEWEST = 0;
    public static final int TYPE_BROWSE = 1; //浏览历史
    public static final int TYPE_FOLLOW = 2; //我的关注
    /**
     * Event value sent over RxBus once the last followed item has been deleted.
     */
    public static final int REMOVE_MY_FOLLOW = 0; //移除我的关注


    private List<HorizontalBean> datas;
    private Context context;
    private String title; //标题
    private int type;// 布局样式类型
    private BaseQuickAdapter adapter;

    public HorizontalScollViewHelper with(Context context) {
        this.context = context;
        return this;
    }

    public HorizontalScollViewHelper setTitle(String title) {
        this.title = title;
        return this;
    }

    public HorizontalScollViewHelper setType(int type) {
        this.type = type;
        return this;
    }

    public HorizontalScollViewHelper setData(List<HorizontalBean> data) {
        this.datas = data;
        return this;
    }

    /**
     * Must be called after build(), since the adapter is created there.
     */
    public void refreshData(List<HorizontalBean> data) {
        this.datas = data;
        this.adapter.setNewData(data);
    }

    public View build() {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_horizontal_scollview,null);
        TextView textView = view.findViewById(R.id.title);
        textView.setText(title);
        RecyclerView rv = view.findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));

        // Only TYPE_BROWSE uses the browse adapter; every other type, including TYPE_NEWEST, falls
        // through to the follow adapter below.
        if (type == TYPE_BROWSE) {
            //浏览历史
            adapter = new BrowseAdapter(R.layout.layout_browse_item,datas);
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()) {
                        case R.id.name:
                            // Opens the details screen only when the list, the item and its series
                            // id are all present.
                            if (!__Check.isEmpty(datas) && datas.get(position)!=null && !TextUtils.isEmpty(datas.get(position).getSeriesId())) {
                                context.startActivity(new Intent(HorizontalScollViewHelper.this.context, Brand_InformationActivity.class)
                                        .putExtra("seriesId",datas.get(position).getSeriesId())
                                        .putExtra("title",datas.get(position).getName()));
                            }

                            break;
                    }
                }
            });
        }else {
            //我的关注
            adapter = new FollowAdapter(R.layout.layout_follow_item,datas,type);
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()) {
                        case R.id.del:
                            deleteFavor(position);
                            break;
                        case R.id.ll_follow:
                            if (!__Check.isEmpty(datas) && datas.get(position)!=null && !TextUtils.isEmpty(datas.get(position).getTargetId())) {
                                // For followed items the target id is passed under the "seriesId"
                                // extra, the same key the browse branch uses.
                                context.startActivity(new Intent(HorizontalScollViewHelper.this.context, Brand_InformationActivity.class)
                                        .putExtra("seriesId",datas.get(position).getTargetId())
                                        .putExtra("title",datas.get(position).getName()));
                            }
                            break;
                    }
                }
            });
        }

        rv.setAdapter(adapter);

        return view;
    }

    //我的关注 --> 删除关注
    private void deleteFavor(int position) {
        // The item is read by the position of the tapped view; a null item sends no request.
        HorizontalBean horizontalBean = datas.get(position);
        if (horizontalBean ==null) {
            return;
        }

        Map<String,Object> map = new HashMap<>();
        //目标类型
        map.put("targetType",13);
        map.put("targetId",horizontalBean.getTargetId());
        map.put("submitType","deleteFavor");

        // Posts the delete request without the response cache. The row is removed only when the
        // server reports success; otherwise the server's message is shown as a toast.
        new RetrofitServiceManager.Build().noRSCache()
                .setMap(map)
                .setUrl(R.string.del_fav_url)
                .setRetrofitHttp(new IRetrofitHttp.SimpleIRetrofitHttp(){
                    @Override
                    public void onSuccess(BaseBean value) {
                        if (value.isCode()) {
                            // The row is removed from the backing list first and then the adapter
                            // is notified, so the list and the adapter's count stay in step.
                            datas.remove(position);
                            adapter.notifyItemRemoved(position);

                            if (__Check.isEmpty(datas)) {
                                Map<String,Object> map = new HashMap<>();
                                map.put("event",REMOVE_MY_FOLLOW);
                                RxBus.sendRx(map);
                            }
                        }else {
                            __Toast.showMsgS(value.getMsg());
                        }
                    }
                })
                .create();
    }
}
