/*
 * Shows the server's video menu entries as a two-column grid with pull-to-refresh and no
 * load-more. Each refresh calls initData, which fetches the menu, parses it into ListMenuBean
 * items and passes them to the adapter through setLoadDataResult. Tapping an entry builds an
 * Intent from that entry's fields and opens a video or evaluating screen chosen by the entry's
 * type. The listMenu field is shared by the success and failure callbacks. After a failed refresh
 * it still holds the last list that loaded, or null before the first success.
 */
package com.eltavel.xcp.ui.activity;

import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.example.zeylibrary.base.baserecyclerviewadapter.BaseQuickAdapter;
import com.example.zeylibrary.base.baserecyclerviewadapter.BaseViewHolder;
import com.example.zeylibrary.utils.io.__Type2;
import com.example.zeylibrary.utils.msg.__Toast;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.eltavel.Base.BaseActivity;
import com.eltavel.Common._c;
import com.eltavel.Data.http.IRetrofitHttp;
import com.eltavel.Data.http.RetrofitServiceManager;
import com.eltavel.MVP.Dtos.BaseBean;
import com.eltavel.MVP.Dtos.CTab_VideoBean;
import com.eltavel.MVP.Home.NEvaluatingActivity;
import com.eltavel.MVP.Home.NVideoActivity;
import com.eltavel.Utils.Tools;
import com.eltavel.xcp.ui.widget.CommonToolBar;
import com.eltavel.xcp.util.ImageLoadUtils;
import com.eltavel.eltavel.R;

import java.util.List;

public class VideoProgramActivity extends BaseActivity {


    @BindView(R.id.common_title_bar)
    CommonToolBar commonTitleBar;
    @BindView(R.id.rlv)
    RecyclerView rlv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;

    /**
     * The click listener reads items from this adapter by position. listMenu keeps the most recent
     * list that parsed, and the failure paths pass it on.
     */
    public VideoProgramAdapter mAdapter;
    public List<CTab_VideoBean.ResultBean.ListMenuBean>  listMenu;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_program;
    }

    @Override
    protected void setStatusBar() {
        setStatusBarLigth();

    }


    @Override
    public void initView() {
        initHeadBar();

        rlv.setLayoutManager(new GridLayoutManager(this, 2));
        mAdapter = new VideoProgramAdapter(R.layout.video_program_rlv_item);
        rlv.setAdapter(mAdapter);

        // Each pull calls initData again and reloads the whole menu. Load-more is off because
        // every entry arrives in one response.
        srl.autoRefresh();
        srl.setEnableLoadmore(false);
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData();
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // All five values come from the same entry at the tapped position. The int fields
                // become strings in the extras below.
                int path = mAdapter.getData().get(position).getPath();
                String name = mAdapter.getData().get(position).getName();
                String getDataUrl = mAdapter.getData().get(position).getGetDataUrl();
                int type = mAdapter.getData().get(position).getType();
                int longTestId = mAdapter.getData().get(position).getLongTestId();

                Intent intent = new Intent();
                // path is sent as a String extra: 12 becomes "12", so a receiving screen must read
                // it with getStringExtra, not as an int.
                intent.putExtra("path", path + "");
                intent.putExtra("name", name);
                intent.putExtra("url", getDataUrl);

                // An entry with path 0 or a null or empty name opens nothing. Types 2 and 3 both
                // target NEvaluatingActivity, and only type 2 also sends longTestId as a string.
                if (path != 0 && name != null && !name.equals("")) {
                    switch (type) {
                        case 1:
                            intent.setClass(VideoProgramActivity.this, NVideoActivity.class);
                            break;
                        case 2:
                            intent.setClass(VideoProgramActivity.this, NEvaluatingActivity.class);
                            intent.putExtra("longTestId", longTestId + "");
                            break;
                        case 3:
                            intent.setClass(VideoProgramActivity.this, NEvaluatingActivity.class);
                            break;
                    }
                    startActivity(intent);
                }

            }
        });
    }

    @Override
    public void initData() {
        // Requests the URL held in the do_video_url string resource. A response counts as loaded
        // only when bean.isCode() is true, not just because the request completed.
        new RetrofitServiceManager.Build().noRSCache()
                .setUrl(R.string.do_video_url)
                .setRetrofitHttp(new IRetrofitHttp.SimpleIRetrofitHttp() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        if (bean.isCode()) {
                            // The result payload is JSON converted into ResultBean. Success passes
                            // mode 1 with the adapter. The failure branches pass mode 2 with a
                            // null adapter and the previously held listMenu.
                            CTab_VideoBean.ResultBean resultBean = __Type2.json2Object(bean.getResult(), CTab_VideoBean.ResultBean.class);
                            listMenu = resultBean.getListMenu();
                            setLoadDataResult(mAdapter, srl, listMenu, 1);
                        } else {
                            setLoadDataResult(null, srl, listMenu, 2);
                        }
                    }

                    @Override
                    public void onThrowable(Throwable t) {
                        // Shows the throwable's message as a short toast, then closes the refresh
                        // the same way as a server-side failure.
                        __Toast.showMsgS(t.getMessage());
                        setLoadDataResult(null, srl, listMenu, 2);
                    }
                }).create();
    }

    private void initHeadBar() {
        // Hides the toolbar's right-hand item and sets the screen title.
        commonTitleBar.setRightGone().setTitle("视频栏目");
    }

    public class VideoProgramAdapter extends BaseQuickAdapter<CTab_VideoBean.ResultBean.ListMenuBean,BaseViewHolder>{

        public VideoProgramAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, CTab_VideoBean.ResultBean.ListMenuBean item, int position) {
            ImageView iv = helper.getView(R.id.iv_cover);
            int px60 = (int) mContext.getResources().getDimension(R.dimen.qb_px_60);
            int px32 = (int) mContext.getResources().getDimension(R.dimen.qb_px_32);
            ConstraintLayout.LayoutParams lp= (ConstraintLayout.LayoutParams) iv.getLayoutParams();
            if (position%2==0){
                lp.setMargins(px60,px60,px32,0);
            }else {
                lp.setMargins(px32,px60,px60,0);
            }

            // The logo URL is first rewritten by Tools.replacePickUrl for the PICSIZE_BIGPIC size.
            // It is then loaded with the zwt drawable and the qb_px_10 dimension passed as extra
            // arguments.
            ImageLoadUtils.load(VideoProgramActivity.this,Tools.replacePickUrl(item.getLogo(),_c.PICSIZE_BIGPIC),iv,R.drawable.zwt,
                    (int) mContext.getResources().getDimension(R.dimen.qb_px_10));
        }
    }



}
