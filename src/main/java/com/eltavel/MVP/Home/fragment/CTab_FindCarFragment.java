/*
 * Shows the car-finder screen: an indexed brand list topped by horizontal strips for latest
 * reviews, recent browsing and followed items plus an ad banner, with a right drawer for the
 * series of a chosen brand. Loading is a strict chain: initNewsetData, initBrowseData,
 * initFollowData and initCarData each start only after the previous request succeeds. A failure
 * along the way puts cprogress into its error state, and its retry restarts the chain through
 * requestData. initCarData rebuilds the strip headers, starts the ad request and passes the brand
 * response to doData, which sorts brands, prepends a hot group and fills the group adapter. Rx
 * events can later hide the follow strip or refresh the browse and follow strips in place.
 */
package com.eltavel.MVP.Home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.example.zeylibrary.utils.nor.__Check;
import com.eltavel.Base.BaseFragment;
import com.eltavel.Base.adapter.BaseRecyclerViewDivider;
import com.eltavel.Base.adapter.BaseRecyclerViewTypeAdapter;
import com.eltavel.Data.Interfaces.IRxEvent;
import com.eltavel.Data.http.IRetrofitHttp;
import com.eltavel.Data.http.RetrofitServiceManager;
import com.eltavel.MVP.Adapter.FindCarAdapter;
import com.eltavel.MVP.Adapter.GroupAdapter;
import com.eltavel.MVP.Dtos.BaseBean;
import com.eltavel.MVP.Dtos.BrandBean;
import com.eltavel.MVP.Dtos.HorizontalBean;
import com.eltavel.MVP.Home.Brand_InformationActivity;
import com.eltavel.Utils.__Theme;
import com.eltavel.Widget.customer.CDrawerLayout;
import com.eltavel.Widget.customer.CProgressBackGround;
import com.eltavel.Widget.customer.HorizontalScollViewHelper;
import com.eltavel.Widget.customer.IndexableListView;
import com.eltavel.xcp.ui.activity.FindCarActivity;
import com.eltavel.eltavel.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 说明：找车
 */

public final class CTab_FindCarFragment extends BaseFragment {
    /**
     * Event code that re-requests the browse and follow strips; event code 0 hides the follow
     * strip instead.
     */
    public static final int REFRESH_HEAD = 1;
    /**
     * Ad banner header, assigned by AdLoadCallback when the ad response arrives; it is
     * package-private so that callback can set it.
     */
    View adView;
    private FindCarAdapter mFindCarAdapter;
    private GroupAdapter mGroupAdapter;
    private RecyclerView findcar_recyclerview;
    /**
     * Brand list with fast scroll; its header views shift item positions, so click handlers
     * subtract getHeaderViewsCount before indexing the adapter.
     */
    IndexableListView mListView;
    /**
     * Adapter data built by doData: a synthetic hot group followed by every brand, ordered by
     * letter.
     */
    private List<BrandBean> mData = new ArrayList<>();
    private LinearLayout evaluateParent;
    private HorizontalScollViewHelper evaluateHelper;
    private View evaluateView;
    private List<HorizontalBean> evaluateList = new ArrayList<>();

    private LinearLayout browseParent;
    private HorizontalScollViewHelper broseHelper;
    private View browseView;
    private List<BrandBean> carList = new ArrayList<>();
    /**
     * The browse and follow lists are replaced, not refilled, by each response, so a helper built
     * earlier gets the new list only through refreshData.
     */
    private List<HorizontalBean> browseList = new ArrayList<>();

    private LinearLayout followParent;
    private HorizontalScollViewHelper myFollowHelper;
    private View myFollow;
    private List<HorizontalBean> followList = new ArrayList<>();

    private CDrawerLayout drawerLayout;
    /**
     * Progress and error overlay shared with AdLoadCallback; it is switched by string keys between
     * loading, error and content.
     */
    CProgressBackGround cprogress;
    @Override
    public int getLayoutId() {
        return R.layout.layout_carselect_fragment_findcar;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void initView() {
        // All views are looked up here, and initData depends on every one of them being set.
        cprogress = (CProgressBackGround) findView(R.id.cprogress);
        findcar_recyclerview = findView(R.id.findcar_recyclerview);
        drawerLayout = findView(R.id.drawer_layout);
        mListView = findView(R.id.listview);

        mFindCarAdapter = new FindCarAdapter();
        findcar_recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        findcar_recyclerview.addItemDecoration(new BaseRecyclerViewDivider(getContext(), 1));
        findcar_recyclerview.setAdapter(mFindCarAdapter);
        findcar_recyclerview.setHasFixedSize(true);

        ((FindCarActivity) getActivity()).setFindCarDrawerLayout(drawerLayout);


    }

    @Override
    public void initData() {
        setRxEvent(new IRxEvent.ISimpleRxEvent() {
            @Override
            public void onCall(Map event) {
                super.onCall(event);
                // Code 0 hides the follow strip; REFRESH_HEAD re-requests browse and follow data
                // without rebuilding the headers.
                switch (this.eventCode) {
                    case 0:
                        // myFollow stays null until initHeadView has run once.
                        if (myFollow != null)
                            myFollow.setVisibility(View.GONE);
                        break;
                    case REFRESH_HEAD:
                        refreshBrowseData();
                        refreshFollowData();
                        break;
                }

            }
        });
        // Retry on the error state goes through ErrorRetryClickListener, which calls requestData.
        cprogress.Build().setState("type_loading").setErrorStateOnClickListener(new ErrorRetryClickListener(this)).creat();

        // The drawer unlocks while open and locks closed once shut, so after the first close the
        // user can swipe it shut but not open.
        drawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            }
        });

        mListView.setFastScrollEnabled(true);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position counts headers, so the header count is subtracted before the group
                // adapter is indexed; with four headers, position 4 maps to group 0. The drawer
                // opens only when initData returns true.
                if (mFindCarAdapter.initData((BrandBean) mGroupAdapter.getItem(position - mListView.getHeaderViewsCount()))) {
                    drawerLayout.onRightDrawerLayout();
                }
            }
        });


        mFindCarAdapter.setOnItemClickListener(new BaseRecyclerViewTypeAdapter.OnItemClickListener<BrandBean.ItemBeanX.ItemBean>() {
            @Override
            public void setOnItemClick(View view, int position, BrandBean.ItemBeanX.ItemBean data) {
                // Opens the series information screen with the item's id and name as the seriesId
                // and title extras.
                startActivity(new Intent(getActivity(), Brand_InformationActivity.class).putExtra("seriesId", data.getId()).putExtra("title", data.getName()));
            }
        });


        mGroupAdapter = new GroupAdapter(getContext());
        mGroupAdapter.setNewsListenerEvent(new GroupAdapter.ListenerEvent() {
            @Override
            public void onNewsListener(BrandBean data) {
                // The same drawer choice as a list tap: the drawer opens when initData accepts the
                // brand, otherwise the brand information screen opens directly with its id and
                // name.
                if (mFindCarAdapter.initData(data)) {
                    drawerLayout.onRightDrawerLayout();
                } else {
                    startActivity(new Intent(getActivity(), Brand_InformationActivity.class).putExtra("seriesId", data.getId()).putExtra("title", data.getName()));
                }
            }
        });
        mListView.setAdapter(mGroupAdapter);

        // Loading is shown before the chain starts; the chain ends in either the content state or
        // the error state.
        cprogress.toggleState("type_loading");
        requestData();

    }

    /**
     * Refreshes only the follow strip in place: no headers are rebuilt, a false result code
     * changes nothing, and there is no onThrowable override here.
     */
    private void refreshFollowData() {
        new RetrofitServiceManager.Build()
                .noRSCache()
                .setUrl(R.string.my_follow_list_url)
                .setRetrofitHttp(new IRetrofitHttp.SimpleIRetrofitHttp() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        if (bean.isCode()) {
                            followList.clear();
                            // The parsed list replaces the field, and refreshData below hands it
                            // to the existing helper.
                            followList = bean.getResultList(HorizontalBean.class, "list");
                            // An empty result hides the strip and a non-empty one shows it again,
                            // so a strip hidden earlier can reappear.
                            if (__Check.isEmpty(followList)) {
                                if (myFollow != null)
                                    myFollow.setVisibility(View.GONE);
                            } else {
                                if (myFollow != null)
                                    myFollow.setVisibility(View.VISIBLE);
                            }

                            // The helper is null until initHeadView has run; in that case only the
                            // field is updated, and the next header build uses it.
                            if (myFollowHelper != null) {
                                myFollowHelper.refreshData(followList);
                            }

                        }
                    }
                }).create();
    }

    /**
     * Does the same as refreshFollowData for the recent-browse strip, with the same silent
     * handling of a false result code.
     */
    private void refreshBrowseData() {
        new RetrofitServiceManager.Build()
                .noRSCache()
                .setUrl(R.string.my_browse_list_url)
                .setRetrofitHttp(new IRetrofitHttp.SimpleIRetrofitHttp() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        if (bean.isCode()) {
                            browseList.clear();
                            browseList = bean.getResultList(HorizontalBean.class, "list");
                            if (__Check.isEmpty(browseList)) {
                                if (browseView != null) {
                                    browseView.setVisibility(View.GONE);
                                }
                            } else {
                                if (browseView != null) {
                                    browseView.setVisibility(View.VISIBLE);
                                }
                            }

                            if (broseHelper != null) {
                                broseHelper.refreshData(browseList);
                            }
                        }
                    }
                }).create();
    }

    /**
     * Rebuilds the three strip headers from the current lists. Strip headers from an earlier load
     * are removed first, so a retry or reload does not stack duplicates. The ad header is not
     * handled here.
     */
    private void initHeadView() {

        if (evaluateParent != null) {
            mListView.removeHeaderView(evaluateParent);
        }
        if (browseParent != null) {
            mListView.removeHeaderView(browseParent);
        }
        if (followParent != null) {
            mListView.removeHeaderView(followParent);
        }

        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so each strip fills the width and wraps its
        // height.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
        // Each strip is built by a helper with a type (0, 1 or 2) and a title, wrapped in its own
        // LinearLayout so that wrapper can later be removed as a header. The strip is hidden when
        // its list is empty.
        evaluateHelper = new HorizontalScollViewHelper().with(getContext()).setType(0).setTitle("最新评测").setData(evaluateList);
        evaluateView = evaluateHelper.build();
        evaluateParent = new LinearLayout(getContext());
        evaluateParent.addView(evaluateView, layoutParams);
        if (__Check.isEmpty(evaluateList)) {
            evaluateView.setVisibility(View.GONE);
        } else {
            evaluateView.setVisibility(View.VISIBLE);
        }
        // Added as a non-selectable header, so the list's item click listener does not fire for
        // it.
        mListView.addHeaderView(evaluateParent, null, false);

        broseHelper = new HorizontalScollViewHelper().with(getContext()).setType(1).setTitle("最近浏览").setData(browseList);
        browseView = broseHelper.build();
        browseParent = new LinearLayout(getContext());
        browseParent.addView(browseView, layoutParams);
        if (__Check.isEmpty(browseList)) {
            browseView.setVisibility(View.GONE);
        } else {
            browseView.setVisibility(View.VISIBLE);
        }
        // Headers keep the order in which they are added: reviews, then browse, then follow.
        mListView.addHeaderView(browseParent, null, false);

        myFollowHelper = new HorizontalScollViewHelper().with(getContext()).setType(2).setTitle("我的关注").setData(followList);
        myFollow = myFollowHelper.build();
        followParent = new LinearLayout(getContext());
        followParent.addView(myFollow, layoutParams);
        if (__Check.isEmpty(followList)) {
            myFollow.setVisibility(View.GONE);
        } else {
            myFollow.setVisibility(View.VISIBLE);
        }
        mListView.addHeaderView(followParent, null, false);
    }

    @Override
    public void refreshUI() {
        super.refreshUI();
        mGroupAdapter.notifyDataSetInvalidated();
        mFindCarAdapter.notifyDataSetChanged();
        __Theme.setBackgroundColor(R.attr.skin_white, findcar_recyclerview, mListView);
    }

    /**
     * Entry point for the first load and for the error retry; it always restarts the chain from
     * the review request.
     */
    public void requestData() {
        initNewsetData();
    }


    /**
     * First link: requests the latest reviews with parameter v=1 and converts each non-null brand
     * into a HorizontalBean carrying its id, name and picture URL. It then starts the browse
     * request. A null or empty list still continues the chain, just with no review items.
     */
    private void initNewsetData() {
        Map<String, Object> map = new HashMap<>();
        map.put("v", 1);
        //最新评测
        new RetrofitServiceManager.Build()
                .setMap(map)
                .setUrl(R.string.do_newpingce_url)
                .setRetrofitHttp(new IRetrofitHttp.SimpleIRetrofitHttp() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        if (bean.isCode()) {
                            // evaluateList is cleared and refilled in place, unlike the browse and
                            // follow lists, which are replaced.
                            evaluateList.clear();
                            List<BrandBean> brandBeans = bean.getResultList(BrandBean.class, "list");
                            if (!__Check.isEmpty(brandBeans)) {
                                for (int i = 0; i < brandBeans.size(); i++) {
                                    BrandBean bbean = brandBeans.get(i);
                                    if (bbean != null) {
                                        HorizontalBean horizontalBean = new HorizontalBean();
                                        horizontalBean.setSeriesId(bbean.getId());
                                        horizontalBean.setName(bbean.getName());
                                        horizontalBean.setPicUrl(bbean.getPicUrl());
                                        evaluateList.add(horizontalBean);
                                    }
                                }
                            }
                            initBrowseData();
                        } else {
                            cprogress.toggleState("type_error");
                        }
                    }

                    @Override
                    public void onThrowable(Throwable e) {
                        cprogress.toggleState("type_error");
                    }

                }).create();

    }

    /**
     * Second link: stores the recent-browse list and moves on to the follow request. Unlike
     * refreshBrowseData, a false code or an error here ends the chain in the error state.
     */
    private void initBrowseData() {
        //最近浏览
        new RetrofitServiceManager.Build()
                .noRSCache()
                .setUrl(R.string.my_browse_list_url)
                .setRetrofitHttp(new IRetrofitHttp.SimpleIRetrofitHttp() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        if (bean.isCode()) {
                            browseList.clear();
                            browseList = bean.getResultList(HorizontalBean.class, "list");
                            initFollowData();
                        } else {
                            cprogress.toggleState("type_error");
                        }
                    }

                    @Override
                    public void onThrowable(Throwable e) {
                        cprogress.toggleState("type_error");
                    }

                }).create();
    }

    /**
     * Third link: stores the follow list, then requests the brand data; its failure handling is
     * the same as the browse link's.
     */
    private void initFollowData() {
        //我的关注
        new RetrofitServiceManager.Build()
                .noRSCache()
                .setUrl(R.string.my_follow_list_url)
                .setRetrofitHttp(new IRetrofitHttp.SimpleIRetrofitHttp() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        if (bean.isCode()) {
                            followList.clear();
                            followList = bean.getResultList(HorizontalBean.class, "list");
                            initCarData();
                        } else {
                            cprogress.toggleState("type_error");
                        }
                    }

                    @Override
                    public void onThrowable(Throwable e) {
                        cprogress.toggleState("type_error");
                    }
                }).create();
    }

    /**
     * Last link: on success it builds the headers from the three stored lists, starts the ad
     * request, and processes the brand response. The ad request has its own AdLoadCallback, so the
     * banner header is added whenever that request answers.
     */
    private void initCarData() {
        new RetrofitServiceManager.Build()
                .setUrl(R.string.do_brand_url)
                .setRetrofitHttp(new IRetrofitHttp.SimpleIRetrofitHttp() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        if (bean.isCode()) {
                            initHeadView();
                            initAdData();
                            doData(bean);
                        } else {
                            cprogress.toggleState("type_error");
                        }
                    }

                    @Override
                    public void onThrowable(Throwable e) {
                        cprogress.toggleState("type_error");
                    }
                }).create();
    }

    private void initAdData() {
        new RetrofitServiceManager.Build()
                .setUrl(R.string.car_adInfo)
                .setRetrofitHttp(new AdLoadCallback(this))
                .create();
    }


    /**
     * Because of observeOn, the subscriber runs on the main thread, so parsing, sorting and the
     * adapter update all happen there.
     */
    private void doData(BaseBean bean) {
        Observable.just(bean).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<BaseBean>() {
            @Override
            public void call(BaseBean baseBean) {
                if (baseBean.isCode()) {
                    mData.clear();
                    List<BrandBean> carBeans = baseBean.getResultList(BrandBean.class, "list");

                    // Sorts brands by hot value, highest first; brands with equal values keep
                    // their relative order because Collections.sort is stable.
                    Collections.sort(carBeans, new Comparator<BrandBean>() {
                        @Override
                        public int compare(BrandBean o1, BrandBean o2) {
                            if (o1.getHot() > o2.getHot()) {
                                return -1;
                            }
                            if (o1.getHot() < o2.getHot()) {
                                return 1;
                            } else {
                                return 0;
                            }
                        }
                    });
                    // A synthetic group with the letter "1" holds at most ten of the hottest
                    // brands; 25 brands give subList(0, 10), and 4 brands give subList(0, 4). The
                    // subList is a view of carBeans, which is not reordered afterwards.
                    BrandBean carBean_hot = new BrandBean();
                    carBean_hot.setLetters("1");
                    carBean_hot.setBeanList(carBeans.subList(0, Math.min(10, carBeans.size())));
                    mData.add(carBean_hot);
                    mData.addAll(carBeans);
                    // Orders groups by letter with "#" last; "1" sorts before any capital letter
                    // by string comparison, so the hot group comes first, giving an order such as
                    // 1, A, B, #.
                    Collections.sort(mData, new Comparator<BrandBean>() {
                        @Override
                        public int compare(BrandBean o1, BrandBean o2) {
                            if (o1.getLetters().equals(o2.getLetters())) {
                                return 0;
                            } else if (o2.getLetters().equals("#")) {
                                return -1;
                            } else if (o1.getLetters().equals("#")) {
                                return 1;
                            }
                            return o1.getLetters().compareTo(o2.getLetters());
                        }
                    });
                    mGroupAdapter.getData().replaceAll(mData);
                    // Content is shown only after the adapter data has been filled.
                    cprogress.toggleState("type_content");
                } else {
                    cprogress.toggleState("type_error");
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // An error in the subscriber shows the error state, whose retry restarts the whole
                // chain.
                cprogress.toggleState("type_error");
                throwable.printStackTrace();
            }
        });
    }
}
