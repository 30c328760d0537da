/*
 * Shows a paged content feed under two header views: an image banner and a grid of at most four
 * authors, which stays hidden until a first page loads. Pull-to-refresh resets pageNo to 1 and
 * load-more increments it. Both then call requestData, which sends pageNo to the list endpoint. A
 * first-page response replaces the banner, the authors and the list, while later pages are
 * appended. A failed load-more rolls pageNo back. The banner turns automatically only between
 * onResume and onPause.
 */
package com.eltavel.xcp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.leo.click.SingleClick;

import com.example.zeylibrary.base.baserecyclerviewadapter.BaseQuickAdapter;
import com.example.zeylibrary.utils.msg.__Toast;
import com.example.zeylibrary.utils.nor.__App;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.eltavel.Base.BaseFragment;
import com.eltavel.Base.adapter.WrapContentLinearLayoutManager;
import com.eltavel.Data.http.IRetrofitHttp;
import com.eltavel.Data.http.RetrofitServiceManager;
import com.eltavel.Library.convenientbanner.ConvenientBanner;
import com.eltavel.Library.convenientbanner.holder.CBViewHolderCreator;
import com.eltavel.Library.convenientbanner.listener.OnItemClickListener;
import com.eltavel.Library.picture.decoration.GridSpacingNoBTItemDecoration;
import com.eltavel.MVP.Dtos.BaseBean;
import com.eltavel.MVP.Home.NewsDetailActivity;
import com.eltavel.xcp.bean.AuthorBean;
import com.eltavel.xcp.bean.JiJieHaoListContentBean;
import com.eltavel.xcp.bean.JijieFocusBean;
import com.eltavel.xcp.ui.activity.JiJieHaoAuthorListActivity;
import com.eltavel.xcp.ui.adapter.GridAuthorAdapter;
import com.eltavel.xcp.ui.adapter.JiJieHaoContentListAdapter;
import com.eltavel.xcp.ui.widget.JiJieHaoBannerHolderView;
import com.eltavel.xcp.util.TranscUtils;
import com.eltavel.eltavel.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JiJieHaoFragment extends BaseFragment {

    /**
     * Both fields are filled by JiJieHaoFragment_ViewBinding from R.id.rlv and R.id.srl, so they
     * are null until binding has run.
     */
    RecyclerView mRlv;
    SmartRefreshLayout mSrl;

    public JiJieHaoContentListAdapter mRecommendAdapter;
    public ConvenientBanner mConvenientBanner;
    public View headView;
    public TextView tvMore;
    public RecyclerView rlvAuthor;
    public View secondHeadView;
    public GridAuthorAdapter authorAdapter;


    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The auto refresh fires the onRefresh callback registered in initData, which sets pageNo
        // to 1 and loads the first page.
        mSrl.autoRefresh();//第一次进来的时候 自动刷新
    }

    public static JiJieHaoFragment newInstance() {
        Bundle args = new Bundle();
        JiJieHaoFragment fragment = new JiJieHaoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fg_jijiehao;
    }

    /**
     * 初始化各控件
     */
    @Override
    public void initView() {
        // Reaching the bottom of the list does not trigger loading by itself, so the next page is
        // requested only when the user pulls up.
        mSrl.setEnableAutoLoadmore(false);

        // Inflated without a parent because the adapter attaches it later as its first header.
        headView = LayoutInflater.from(getContext()).inflate(R.layout.layout_carreview_recommend_header, null);
        int pad = (int) getResources().getDimension(R.dimen.qb_px_60);
        headView.setPadding(pad, 0, pad, 0);//左右补差
        mConvenientBanner = headView.findViewById(R.id.convenientBanner);//初始化控件
        secondHeadView = LayoutInflater.from(getContext()).inflate(R.layout.layout_jijiehao_fg_second, null);
        // Kept hidden so an empty author section never shows, and made visible only after a first
        // page succeeds in requestData.
        secondHeadView.setVisibility(View.GONE);
        tvMore = secondHeadView.findViewById(R.id.tv_more);
        rlvAuthor = secondHeadView.findViewById(R.id.rlv_author);

        tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                startActivity(new Intent(getContext(), JiJieHaoAuthorListActivity.class));
            }
        });
    }

    /**
     * 初始化各数据
     */
    @Override
    public void initData() {
        mRlv.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
        mRecommendAdapter = new JiJieHaoContentListAdapter();

        mRlv.setAdapter(mRecommendAdapter);
        // Index 0 puts the banner above the author grid at index 1, and both sit above the content
        // rows.
        mRecommendAdapter.addHeaderView(headView, 0);
        mRecommendAdapter.addHeaderView(secondHeadView, 1);
        //初始化作者
        rlvAuthor.setLayoutManager(new GridLayoutManager(getContext(), 4));
        authorAdapter = new GridAuthorAdapter(R.layout.layout_grid_author_item);
        rlvAuthor.addItemDecoration(new GridSpacingNoBTItemDecoration(4, 50, false));
        rlvAuthor.setAdapter(authorAdapter);

        mSrl.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page number is raised before the request, and requestData lowers it again if
                // the request fails.
                pageNo++;
                requestData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNo = 1;
                requestData();
            }
        });
        authorAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AuthorBean item = authorAdapter.getData().get(position);
                TranscUtils.startJiJieHaoAuthorActivity(item.getId());
            }
        });
        mRecommendAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the rl_userinfo child open the author page, and only when the item,
                // its author and the author id are all non-null.
                JiJieHaoListContentBean item = mRecommendAdapter.getData().get(position);
                if (view.getId() == R.id.rl_userinfo && item != null && item.getAuthor() != null
                        && item.getAuthor().getId() != null) {
                    TranscUtils.startJiJieHaoAuthorActivity(item.getAuthor().getId());
                }
            }
        });

        mRecommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                JiJieHaoListContentBean item = mRecommendAdapter.getData().get(position);
                // Items with an empty link ignore the tap. Otherwise the URL is the link plus "/"
                // plus the target id, so link "a/b" with target id 7 opens "a/b/7".
                if (TextUtils.isEmpty(item.getLink()))
                    return;
                startActivity(new Intent(getContext(), NewsDetailActivity.class)
                        .putExtra("url", item.getLink() + "/" + item.getTargetId()));
            }
        });

    }

    /**
     * Shared by the refresh and load-more callbacks and by the response handlers, with 1 meaning
     * the first page.
     */
    public int pageNo = 1;

    /**
     * Skips the response cache and posts only pageNo. It reads pageNo when the response arrives,
     * so the value is whatever the listeners set last.
     */
    private void requestData() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNo);
        new RetrofitServiceManager.Build()
                .noRSCache()
                .setUrl(__App.getString(R.string.jijie_list))
                .setMap(map)
                .setRetrofitHttp(new IRetrofitHttp.SimpleIRetrofitHttp() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        if (baseBean.isCode()) {
                            ArrayList<JiJieHaoListContentBean> listContentBeans = baseBean.getResultList(JiJieHaoListContentBean.class, "listContent");
                            // A value of 1 or less means this response came from a refresh, so the
                            // header content is rebuilt and the list is replaced rather than
                            // appended.
                            if (pageNo <= 1) {//第一页来初始化精选作者和 精选BANNER
                                //设置作者
                                ArrayList<AuthorBean> listAuthor = baseBean.getResultList(AuthorBean.class, "listAuthor");
                                List<AuthorBean> authorBeans;
                                // For example, six authors are cut to the first four, while three
                                // authors are shown as they are.
                                if (listAuthor.size() >= 4) {//取出4个
                                    authorBeans = listAuthor.subList(0, 4);
                                    authorAdapter.setNewData(authorBeans);
                                } else {
                                    authorAdapter.setNewData(listAuthor);
                                }
                                //设置banner
                                final ArrayList<JijieFocusBean> listFocus = baseBean.getResultList(JijieFocusBean.class, "listFocus");
                                // An empty focus list leaves the banner with whatever pages it had
                                // before.
                                if (mConvenientBanner != null && listFocus.size()!=0) {
                                    mConvenientBanner.setPages(new CBViewHolderCreator<JiJieHaoBannerHolderView>() {
                                        @Override
                                        public JiJieHaoBannerHolderView createHolder() {
                                            return new JiJieHaoBannerHolderView();
                                        }
                                    }, listFocus)
                                            .setPageIndicator(new int[]{R.drawable.point, R.drawable.point_sel})
                                            .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT)
                                            .setOnItemClickListener(new OnItemClickListener() {
                                                @Override
                                                @SingleClick
                                                public void onItemClick(int position) {
                                                    // The final listFocus captured here is the list
                                                    // these pages were built from, so a position always
                                                    // indexes the matching item.
                                                    JijieFocusBean jijieFocusBean = listFocus.get(position);
                                                    startActivity(new Intent(getContext(), NewsDetailActivity.class)
                                                            .putExtra("url", jijieFocusBean.getLink() + "/" + jijieFocusBean.getTargetId()));
                                                }
                                            });
                                }
                                secondHeadView.setVisibility(View.VISIBLE);
                                mRecommendAdapter.setNewData(listContentBeans);
                            } else {
                                mRecommendAdapter.addData(listContentBeans);
                            }
                            // This is also called after a successful load-more. The load-more
                            // indicator itself is closed below for every response.
                            mSrl.finishRefresh(true);
                        } else {
                            __Toast.showMsgS(baseBean.getMsg());
                            // Undoes the increment from onLoadmore so the next pull asks for the
                            // same page again. For example, a failed page 3 drops pageNo to 2, and
                            // the next load-more requests page 3 once more.
                            if (pageNo > 1) pageNo--;
                            mSrl.finishRefresh(false);
                        }
                        // Runs after both success and an error code, so the load-more indicator
                        // never stays open.
                        mSrl.finishLoadmore();
                    }

                    @Override
                    public void onThrowable(Throwable throwable) {
                        // Same rollback as an error response, because a thrown error also means
                        // the requested page never arrived.
                        if (pageNo > 1) pageNo--;
                        mSrl.finishRefresh(false);
                        mSrl.finishLoadmore();
                    }

                    @Override
                    public void onFinish() {

                    }
                }).create();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Depends on initView having created mConvenientBanner. Turning starts here and is stopped
        // in onPause, so the banner only turns while the fragment is visible.
        mConvenientBanner.startTurning(4000);
    }

    // 停止翻页
    @Override
    public void onPause() {
        super.onPause();
        mConvenientBanner.stopTurning();
    }
}
