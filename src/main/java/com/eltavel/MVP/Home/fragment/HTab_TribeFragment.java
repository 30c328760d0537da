/*
 * Drives a home tab built on a pull-to-refresh list: header views hold a rotating banner, up to
 * four hot-topic images, a text ad and a tab strip, and the rows below show one of three feeds
 * (recommended articles, newest articles, or tribes). All list content lives in a single
 * Dto_TribeS held at index 0 of TribeAdapter's data, and focusIndex together with one page counter
 * per feed decides what is requested and shown. Tab clicks go through onTag and toggleTag, which
 * cancel a pending request when the tab changes and load only feeds not yet fetched. Each response
 * goes through addData, which replaces or appends depending on isRefresh, and each onFinish
 * restores pull mode through onLoadDataFinish. Rx events, follow and care toggles, and a first-run
 * popup for choosing tribes and authors (stored in preferences and posted by postInterestData)
 * feed back into the same shared state.
 */
package com.eltavel.MVP.Home.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.leo.click.SingleClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.zeylibrary.utils.io.__Type2;
import com.example.zeylibrary.utils.msg.__Toast;
import com.example.zeylibrary.utils.nor.__App;
import com.example.zeylibrary.utils.nor.__Check;
import com.example.zeylibrary.utils.nor.__Date;
import com.example.zeylibrary.utils.nor.__Display;
import com.example.zeylibrary.utils.nor.__Resource;
import com.eltavel.Base.BaseFragment;
import com.eltavel.Base.adapter.BaseRecyclerViewTypeAdapter;
import com.eltavel.Base.adapter.BaseRecylerViewHolder;
import com.eltavel.Base.adapter.BaseTypeAdapter;
import com.eltavel.Base.adapter.BaseViewHolder;
import com.eltavel.Common._c;
import com.eltavel.Common._rx;
import com.eltavel.Data.Interfaces.IRxEvent;
import com.eltavel.Data.http.IRetrofitHttp;
import com.eltavel.Data.http.RetrofitServiceManager;
import com.eltavel.Library.PullToRefresh.PullToRefreshBase;
import com.eltavel.Library.PullToRefresh.PullToRefreshListView;
import com.eltavel.Library.convenientbanner.ConvenientBanner;
import com.eltavel.Library.convenientbanner.holder.CBViewHolderCreator;
import com.eltavel.Library.convenientbanner.holder.Holder;
import com.eltavel.Library.convenientbanner.listener.OnItemClickListener;
import com.eltavel.MVP.Dtos.BaseBean;
import com.eltavel.MVP.Dtos.InterestBean;
import com.eltavel.MVP.Entity.Model_Advertising;
import com.eltavel.MVP.Entity.Model_Tribe;
import com.eltavel.MVP.Entity.Model_TribeArticle;
import com.eltavel.MVP.Entity.ServiceI_Tribe;
import com.eltavel.MVP.Entity.ServiceI_User;
import com.eltavel.MVP.Home.TribeBuildActivity;
import com.eltavel.MVP.Home.HomeActivity;
import com.eltavel.MVP.Home.NewsDetailActivity;
import com.eltavel.MVP.Home.PostMessageActivity;
import com.eltavel.MVP.Home.TribeDetailActivity;
import com.eltavel.MVP.PopFragment.BottomDialog;
import com.eltavel.MVP.PopFragment.CustomPopWindow;
import com.eltavel.MVP.Users.LoginActivity;
import com.eltavel.Utils.RxBus;
import com.eltavel.Utils.TPreference;
import com.eltavel.Utils.Tools;
import com.eltavel.Utils.__Theme;
import com.eltavel.Widget.OnRepeatClickListener;
import com.eltavel.Widget.customer.CPhotoImageView;
import com.eltavel.Widget.customer.CProgressBackGround;
import com.eltavel.Widget.customer.CSquareLable;
import com.eltavel.Widget.customer.SuperTextView;
import com.eltavel.xcp.util.ImageLoadUtils;
import com.eltavel.xcp.util.RetrofitRequestUtils;
import com.eltavel.eltavel.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * Handles clicks for all six tab views and for both tab strips; onClick maps the two copies of
 * each tab to the same feed index.
 */
public final class HTab_TribeFragment extends BaseFragment implements View.OnClickListener {
    private CProgressBackGround mCProgressBackGround;
    private ListView mListView;
    private View itemHeaderView;
    private PullToRefreshListView mPullToRefreshListView;
    /**
     * The floating copy of the tab strip (tabLayout0, from the fragment root), shown by the scroll
     * listener once the in-list tab header has scrolled up past titleViewHeight, and hidden again
     * by onTag and onResume.
     */
    private View suspensionLayoutView;
    private CustomPopWindow popWindow;
    private AppCompatImageButton floatingView;
    /**
     * List position of the tab header row; set in initListView as getHeaderViewsCount() - 1, which
     * is the tab header because it is the last header added in initView.
     */
    private int itemViewPosition;
    /**
     * Top of the tab header as last measured in onScroll, after passing through __Type2.dp2Px;
     * compared with titleViewHeight to decide whether the floating strip shows.
     */
    private int itemViewTopMargin;
    View adView;
    ImageView iv_ad;
    private View headConntentView;
    private View headTabView;
    private ServiceI_Tribe mService_tribe;
    private ConvenientBanner<Model_Tribe.PhotoLink> convenientBanner;
    public int SELECT_ALL_MEDIA = 0;
    /**
     * Set by the tribe-list Rx event and consumed by the first-page success in getTribeHostList,
     * which then resets the adapter's whole Dto_TribeS before storing the fresh list.
     */
    private boolean isTribeListDataRefresh = false;
    private RelativeLayout tribe_tab0_0;
    private RelativeLayout tribe_tab1_0;
    private RelativeLayout tribe_tab2_0;
    private RelativeLayout tribe_tab0_1;
    private RelativeLayout tribe_tab1_1;
    private RelativeLayout tribe_tab2_1;
    /**
     * Floating-strip tabs in feed order 0, 1, 2; selectButtonStatus relies on the index in this
     * list matching focusIndex, so the add order in initTabSelectStatus matters.
     */
    private List<View> listView0 = new ArrayList<>();
    /**
     * In-list header tabs in the same 0, 1, 2 order as listView0, updated in step with it so both
     * strips always show the same selection.
     */
    private List<View> listView1 = new ArrayList<>();
    /**
     * True while the list is not being scrolled; onScroll skips all work while it is true, so
     * layout passes triggered by data changes do not toggle the floating strip.
     */
    private boolean isScrollIdle = true;
    TribeAdapter mTribeAdapter;
    /**
     * Banner size in pixels: full display width and half that height, e.g. a 1080 px wide display
     * gives a 1080 × 540 banner.
     */
    private int resizeWidth = Tools.getDisplayWidth();
    private int resizeHeight = resizeWidth / 2;
    /**
     * Page counters for the recommended, newest and tribe feeds; a pull-down resets only the
     * current feed's counter to 1 and a pull-up increments it before requesting.
     */
    private int pageNumber0 = 1;
    private int pageNumber1 = 1;
    private int pageNumber2 = 1;
    /**
     * Threshold for the tab header's top in onScroll; with 0, the floating strip appears as soon
     * as the header's top reaches the list's top edge or goes above it.
     */
    private int titleViewHeight = 0;
    /**
     * Current feed: 0 recommended articles, 1 newest articles, 2 tribes. The request callbacks
     * read it when the response arrives, not when the request was made.
     */
    private int focusIndex = 0;
    /**
     * The last list request started; toggleTag unsubscribes it when the user moves to a different
     * tab.
     */
    private Subscriber mSubscriber;
    /**
     * Chooses replace or append in addData: true (initial value and after a pull-down) clears the
     * cached feed before adding, false (after a pull-up) appends the next page.
     */
    private boolean isRefresh = true;
    private BottomDialog mBottomDialog;
    /**
     * Today formatted by __Date, compared with the stored "currentTime" preference to decide
     * whether the interest popup check runs, and stored when the popup is shown.
     */
    private String currentTime = __Date.converDateStr(__Date.getCurDate());
    /**
     * Account id of the user at the last successful tribe-list load; onResume compares it with the
     * current account to reload the tribe feed after a user change.
     */
    private String recordUserIdStatus;
    /**
     * One false entry per tribe offered in the interest popup, rebuilt each time its data arrives.
     */
    List<Boolean> isCheckBoolean = new ArrayList<>();
    /**
     * Positions selected on the interest popup's current page; cleared when moving from the tribe
     * page to the author page, so positions never mix between the two lists.
     */
    List<Integer> saveList = new ArrayList<>();
    private List<InterestBean.ResultBean> mResultBeanList = new ArrayList<>();
    TPreference tPreference = TPreference.getInstance();
    InterestBean.ResultBean resultBean;
    TribeInterestAdapter adapter;
    /**
     * Selected author ids, each followed by a comma (e.g. ids 3 and 7 give "3,7,"); rebuilt from
     * saveList on every author tap and saved to preferences when the popup finishes.
     */
    String authorStr = new String();
    /**
     * Selected tribe ids in the same comma-terminated form as authorStr, rebuilt from saveList on
     * every tribe tap.
     */
    String tribeStr = new String();
    CustomPopWindow mInterestPw;

    @Override
    public int getLayoutId() {
        return R.layout.layout_tribe_home_;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers the fragment's Rx handler; super.onCall runs first, and the switch then
        // dispatches on eventCode.
        setRxEvent(new IRxEvent.ISimpleRxEvent() {
            @Override
            public void onCall(Map _map) {
                super.onCall(_map);
                switch (eventCode) {
                    case _rx.RX_TRIBEHOSTLISTREFRESH:
                        // A tribe-list refresh makes the next first-page tribe response rebuild
                        // the adapter data, then switches to the tribe tab and reloads it with
                        // pulling disabled until onLoadDataFinish or onLoadDataError restores both
                        // directions.
                        isTribeListDataRefresh = true;
                        pageNumber2 = 1;
                        mTribeAdapter.onTag(2);
                        mPullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
                        initListDate();
                        break;
                    case _rx.RX_HOMEFRAGMENT_REFRESH:
                        // Behaves like a user pull-down: resets the current feed's page and
                        // reloads the header content too.
                        mTribeAdapter.onPullDownToRefresh();
                        break;
                    case _rx.RX_TRIBE_USER_FOLLOW_UPDATE: {//关注用户相关操作后，更新相关布局数据
                        // The event map must carry userId and isContrler as Integer values; a
                        // missing key fails while unboxing to the int parameters.
                        refreshDataByFollow((Integer) _map.get("userId"), (Integer) _map.get("isContrler"));
                    }
                    break;
                }
            }

        });
    }

    @Override
    public void initView() {
        mCProgressBackGround = findView(R.id.progressview);
        // Tapping the error view switches back to the loading view and retries the current feed; a
        // successful load later shows the content view through onLoadDataFinish.
        mCProgressBackGround.Build().setErrorStateOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCProgressBackGround.toggleState("type_loading");
                initListDate();
            }
        }).creat();

        suspensionLayoutView = findView(R.id.tabLayout0);
        floatingView = findView(R.id.floatingView);

        mPullToRefreshListView = findView(R.id.listview);
        mListView = mPullToRefreshListView.getRefreshableView();
        // The header is inflated without a parent because ListView.addHeaderView attaches it; its
        // horizontal scroll section is hidden for this screen.
        headConntentView = LayoutInflater.from(getContext()).inflate(R.layout.layout_tribe_include_head, null);
        headConntentView.findViewById(R.id.horizontalScrollView).setVisibility(View.GONE);
        //广告区域
        adView = headConntentView.findViewById(R.id.ad_view);
        // The ad row starts hidden and becomes visible only when getAdvertising receives at least
        // one content entry.
        adView.setVisibility(View.GONE);
        iv_ad = adView.findViewById(R.id.iv_carShow);
        iv_ad.getLayoutParams().width = resizeWidth;
        // Ad image height is 21/108 of the display width, e.g. 1080 px wide gives 210 px high; the
        // ad rows in TribeAdapter use the same ratio.
        iv_ad.getLayoutParams().height = resizeWidth * 21 / 108;
        // The four hot-topic image views, in this order; initHotSubject fills them by index from
        // the response, so the order here decides which result lands where.
        HostSubjectlistView.add((ImageView) findView(headConntentView, R.id.topic_imgview));
        HostSubjectlistView.add((ImageView) findView(headConntentView, R.id.exposure_imgview));
        HostSubjectlistView.add((ImageView) findView(headConntentView, R.id.roadtrips_imgview));
        HostSubjectlistView.add((ImageView) findView(headConntentView, R.id.scandal_imgview));
        convenientBanner = (ConvenientBanner) findView(headConntentView, R.id.convenientBanner);
        convenientBanner.getLayoutParams().width = resizeWidth;
        convenientBanner.getLayoutParams().height = resizeHeight;
        // The content header is added first and the tab header last, which is what lets
        // initListView take getHeaderViewsCount() - 1 as the tab header's position.
        mListView.addHeaderView(headConntentView);
        headTabView = LayoutInflater.from(getContext()).inflate(R.layout.layout_tribe_tab_layout_new, null);
        mListView.addHeaderView(headTabView);
        //初始化顶栏区域视图界面
        initTabSelectStatus();

        // Interest popup check: runs only when __Date.compareTwoTime returns true for the stored
        // time, the current time and 7; the stored time is missing on first run and then falls
        // back to the given default string.
        String cur = tPreference.Get("currentTime", "2017-00-00 00:00:00").toString();
        boolean isReset = __Date.compareTwoTime(cur, currentTime, 7);
        if (isReset) {
            final String tribe = (String) tPreference.Get("tribeStr", "");
            final String author = (String) tPreference.Get("authorStr", "");
            // Selections saved by an earlier popup but not yet posted (both strings non-blank) are
            // posted now if the user is logged in; postInterestData clears them on success so this
            // branch does not repeat.
            if (((__Check.notBlank(tribe) && (__Check.notBlank(author)))) && ServiceI_User.Service_User.isLogin()) {
                Map map = new HashMap();
                map.put("tribeStr", tPreference.Get("tribeStr", ""));
                map.put("authorStr", tPreference.Get("authorStr", ""));
                postInterestData(map);
            } else {
                // Saved selections with no logged-in user are kept and left for a later check;
                // with nothing saved, the popup is shown only if no earlier post succeeded, and
                // the time is recorded only in that case.
                if ((__Check.notBlank(tribe) && (__Check.notBlank(author)))) {
                } else {
                    if ((boolean) tPreference.Get("isPost", false)) {
                    } else {
                        showInterestPw();
                        tPreference.Set("currentTime", currentTime);
                    }
                }
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Both tab strips get this fragment as their click listener; their own ids match no case in
     * onClick, so only the six tab views inside them change the feed.
     */
    private void initTabSelectStatus() {
        //悬浮顶栏
        headTabView.setOnClickListener(this);
        suspensionLayoutView.setOnClickListener(this);
        // The *_0 tabs are looked up from the fragment layout (the floating strip) and the *_1
        // tabs from headTabView (the in-list strip).
        tribe_tab0_0 = (RelativeLayout) findView(R.id.tribe_tab0_0);
        tribe_tab1_0 = (RelativeLayout) findView(R.id.tribe_tab1_0);
        tribe_tab2_0 = (RelativeLayout) findView(R.id.tribe_tab2_0);
        tribe_tab0_1 = (RelativeLayout) findView(headTabView, R.id.tribe_tab0_1);
        tribe_tab1_1 = (RelativeLayout) findView(headTabView, R.id.tribe_tab1_1);
        tribe_tab2_1 = (RelativeLayout) findView(headTabView, R.id.tribe_tab2_1);
        tribe_tab0_0.setOnClickListener(this);
        tribe_tab1_0.setOnClickListener(this);
        tribe_tab2_0.setOnClickListener(this);
        tribe_tab0_1.setOnClickListener(this);
        tribe_tab1_1.setOnClickListener(this);
        tribe_tab2_1.setOnClickListener(this);
        listView0.add(tribe_tab0_0);
        listView0.add(tribe_tab1_0);
        listView0.add(tribe_tab2_0);
        listView1.add(tribe_tab0_1);
        listView1.add(tribe_tab1_1);
        listView1.add(tribe_tab2_1);
    }

    /**
     * The service must exist before any load starts, and initListView must create mTribeAdapter
     * before initNewsLoadData, because the request callbacks and onResume use it.
     */
    @Override
    public void initData() {
        mService_tribe = new ServiceI_Tribe.Service_Tribe(getActivity());
        initListView();
        initNewsLoadData();
        //编辑文章
        initEditArticle();
    }

    /**
     * 编辑文章
     */
    private void initEditArticle() {
        // Opens the post editor for logged-in users and the login screen otherwise;
        // OnRepeatClickListener delivers the tap to onReatClick.
        floatingView.setOnClickListener(new OnRepeatClickListener() {
            @Override
            public void onReatClick(View v) {
                if (ServiceI_User.Service_User.isLogin()) {
                    startActivity(new Intent(getActivity(), PostMessageActivity.class));
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
            }
        });
    }

    /**
     * 头部banner新闻资讯数据的获取
     */
    private void initBannerData() {
        // Banner request; on a non-empty result the banner pages are set, indicators aligned
        // right, and auto-turning started with an interval argument of 4000.
        mService_tribe.getFocusPhotoLinkList(5, new IRetrofitHttp.SimpleIRetrofitHttp() {

            @Override
            public void onSuccess(BaseBean baseBean) {
                super.onSuccess(baseBean);
                final List<Model_Tribe.PhotoLink> setBanner = baseBean.getResultList(Model_Tribe.PhotoLink.class);
                // An empty result shows a no-new-data toast and leaves the banner's previous pages
                // in place.
                if (convenientBanner != null && setBanner.size() != 0) {
                    convenientBanner.setPages(new CBViewHolderCreator<LocalImageHolderView>() {
                        @Override
                        public LocalImageHolderView createHolder() {
                            return new LocalImageHolderView();
                        }
                    }, setBanner)
                            .setPageIndicator(new int[]{R.drawable.point, R.drawable.point_sel})
                            .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT)
                            .setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(int position) {
                                    // setBanner is the list given to setPages, so the clicked
                                    // position indexes the same list the banner shows and opens
                                    // that item's link.
                                    startActivity(NewsDetailActivity.buildStartIntent(setBanner.get(position).getLink()));
                                }
                            }).startTurning(4000);
                } else {
                    __Toast.showMsgS("已经没有新数据");
                }
            }

            @Override
            public void onThrowable(Throwable e) {
                super.onThrowable(e);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * 获取热门专题数据
     */
    private void initHotSubject() {
        mService_tribe.getHotPhotoLinkList(5, new IRetrofitHttp.SimpleIRetrofitHttp() {

            @Override
            public void onSuccess(BaseBean baseBean) {
                super.onSuccess(baseBean);
                List<Model_Tribe.PhotoLink> photoLinks = baseBean.getResultList(Model_Tribe.PhotoLink.class);

                // Only four image views exist, so at most four results are used: 6 results fill
                // all four, 2 results fill the first two and the other two keep whatever they
                // showed before.
                int size = photoLinks.size() < 4 ? photoLinks.size() : 4;

                for (int i = 0; i < size; i++) {
                    Model_Tribe.PhotoLink photoLink = photoLinks.get(i);
                    // Each image is loaded at high priority with the memory cache allowed but the
                    // disk cache off, so a new request reaches the network whenever the memory
                    // cache misses.
                    Glide.with(getContext()).load(photoLink.getPicUrl())
                            .placeholder(R.drawable.zwt)
                            .error(R.drawable.zwt)
                            .priority(Priority.IMMEDIATE)
                            .centerCrop()
                            .skipMemoryCache(false)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .into(HostSubjectlistView.get(i));
                    // Each click listener captures its own photoLink from this iteration, so image
                    // i opens the link of result i.
                    HostSubjectlistView.get(i).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(NewsDetailActivity.buildStartIntent(photoLink.getLink()));
                        }
                    });
                }
            }

            @Override
            public void onThrowable(Throwable e) {
                super.onThrowable(e);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    public void initListView() {
        mTribeAdapter = new TribeAdapter(getContext());
        mPullToRefreshListView.setAdapter(mTribeAdapter);
        // Must run after initView has added both headers; the tab header is the last one, so this
        // is its position within the ListView.
        itemViewPosition = mListView.getHeaderViewsCount() - 1;

        // BOTH allows pull-down (reload from page 1) and pull-up (next page); setRefreshing shows
        // the refresh indicator while the first load runs.
        mPullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        mPullToRefreshListView.setRefreshing();

        // Both pull directions go through the adapter, which adjusts the page counter and
        // isRefresh before loading.
        mPullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                mTribeAdapter.onPullDownToRefresh();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                mTribeAdapter.onPullUpToRefresh();
            }
        });
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                isScrollIdle = scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE;
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (isScrollIdle) return;
                // The tab header view is looked up once and cached; getChildAt takes an index
                // relative to the first visible row, e.g. header position 1 with firstVisibleItem
                // 0 gives child 1. If the header is already scrolled off, the index is negative,
                // nothing is cached and the lookup is retried on the next scroll.
                if (itemHeaderView == null) {
                    itemHeaderView = mListView.getChildAt(itemViewPosition - firstVisibleItem);
                }
                if (itemHeaderView != null) itemViewTopMargin = (int) __Type2.dp2Px(itemHeaderView.getTop());
                // The floating strip stays hidden while the header's top is still below
                // titleViewHeight and the header row is at or below the first visible position;
                // once the header passes the threshold or scrolls out, the floating copy shows
                // instead.
                if (itemViewTopMargin > titleViewHeight && firstVisibleItem <= itemViewPosition) {
                    suspensionLayoutView.setVisibility(View.GONE);
                } else {
                    suspensionLayoutView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * 重置当前文章列表的播放状态
     */
    private void resetListView() {
        // Clears the playing flag on every article of the current article feed and redraws; on the
        // tribe feed, or with an empty feed, nothing changes.
        List<Model_TribeArticle> mTribePages = null;
        switch (focusIndex) {
            case 0:
            case 1:
                if (focusIndex == 0) {
                    mTribePages = mTribeAdapter.getData().get(0).getModel_RecommendTribeArticles();
                } else {
                    mTribePages = mTribeAdapter.getData().get(0).getModel_NewTribeArticles();
                }
                if (__Check.isEmpty(mTribePages)) return;
                for (int i = 0; i < mTribePages.size(); i++) {
                    mTribePages.get(i).setPlaying(false);
                }
                mTribeAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * 播放操作
     *
     * @param position
     */
    private void notifyListView(int position) {
        // Marks the row at position as playing and every other row of the current feed as not
        // playing, then redraws; a position outside the list leaves every row not playing. Unlike
        // resetListView it also handles the tribe feed.
        List<Model_TribeArticle> mTribePages = null;
        List<Model_Tribe> mTribeList = null;
        switch (focusIndex) {
            case 0:
            case 1:
                if (focusIndex == 0) {
                    mTribePages = mTribeAdapter.getData().get(0).getModel_RecommendTribeArticles();
                } else {
                    mTribePages = mTribeAdapter.getData().get(0).getModel_NewTribeArticles();
                }
                if (__Check.isEmpty(mTribePages)) return;
                for (int i = 0; i < mTribePages.size(); i++) {
                    Model_TribeArticle article = mTribePages.get(i);
                    if (i == position) {
                        article.setPlaying(true);
                    } else {
                        article.setPlaying(false);
                    }
                }
                mTribeAdapter.notifyDataSetChanged();
                break;
            case 2:
                mTribeList = mTribeAdapter.getData().get(0).getModel_tribes();
                if (__Check.isEmpty(mTribeList)) return;
                for (int i = 0; i < mTribeList.size(); i++) {
                    Model_Tribe model_tribe = mTribeList.get(i);
                    if (i == position) {
                        model_tribe.setPlaying(true);
                    } else {
                        model_tribe.setPlaying(false);
                    }
                }
                mTribeAdapter.notifyDataSetChanged();
                break;

        }
    }


    /**
     * 新闻资讯数据的获取
     */
    final void initNewsLoadData() {
        // The hosting activity must be a HomeActivity. When its isClickHostTribeList flag is set,
        // the list load is skipped here because onResume clears the flag and switches to the tribe
        // tab, which loads the list itself.
        if (!((HomeActivity) getActivity()).isClickHostTribeList) {
            initListDate();
        }
        initBannerData();
        initHotSubject();
        getAdvertising();
    }

    private void initListDate() {
        // Shows the loading view and requests the feed chosen by focusIndex; any other value
        // starts no request and leaves the loading view up.
        mCProgressBackGround.toggleState("type_loading");
        switch (focusIndex) {
            case 0:
                getTribeArticleRecommentList();
                break;
            case 1:
                getTribeArticleNewsList();
                break;
            case 2:
                getTribeHostList();
                break;
        }
    }

    /**
     * 获取小广告文字广告
     */
    private void getAdvertising() {
        // Shows the ad row only when the response holds a non-empty content list; just the first
        // entry's title is used, trimmed, next to a fixed local image.
        RetrofitRequestUtils.requestAdvertising(new IRetrofitHttp.SimpleIRetrofitHttp() {
            @Override
            public void onSuccess(BaseBean bean) {
                final Model_Advertising mModel_Advertising = bean.getResultObject(Model_Advertising.class);
                if (mModel_Advertising != null && mModel_Advertising.getContentList()
                        .size() != 0) {
                    TextView tv_ad = adView.findViewById(R.id.tv_ad);
                    adView.setVisibility(View.VISIBLE);
                    iv_ad.setImageResource(R.drawable.kuai);
                    tv_ad.setText((mModel_Advertising.getContentList()
                            .get(0)
                            .getTitle()
                            .trim()));
                    adView.setOnClickListener(new HTab_TribeFragment$5$1(HTab_TribeFragment.this, mModel_Advertising));
                }
            }
        });
    }

    /**
     * Runs after every feed request: stops the pull indicator, shows the content view and restores
     * pulling in both directions, which toggleTag and the tribe-refresh event set to DISABLED
     * while loading.
     */
    private void onLoadDataFinish() {
        mPullToRefreshListView.onRefreshComplete();
        mCProgressBackGround.toggleState("type_content");
        if (mPullToRefreshListView.getMode() != PullToRefreshBase.Mode.BOTH) {
            mPullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        }
    }

    /**
     * Restores both pull directions; onRefreshComplete is posted to the list's queue, so it runs
     * after the current callback returns.
     */
    private void onLoadDataError(Throwable throwable) {
        if (mPullToRefreshListView.getMode() != PullToRefreshBase.Mode.BOTH)
            mPullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);

        mPullToRefreshListView.post(new Runnable() {
            @Override
            public void run() {
                mPullToRefreshListView.onRefreshComplete();
            }
        });
    }

    private void getTribeArticleRecommentList() {
        // Stores the subscriber so toggleTag can cancel it; the third argument is 1 only when
        // requesting the first page and 0 otherwise.
        mSubscriber= mService_tribe.getTribeArticleRecommentList(pageNumber0, 20, pageNumber0==1?1:0,
                new IRetrofitHttp.SimpleIRetrofitHttp() {

                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        super.onSuccess(baseBean);
                        try {
                            // The normal list and a topList are read from the result. A non-empty
                            // topList is put in front and every article of the combined page
                            // records its size; type_NorArticle marks rows whose position is below
                            // that size as pinned, e.g. 2 top items make positions 0 and 1 pinned.
                            List<Model_TribeArticle> mNewTribePages = baseBean.getResultList(Model_TribeArticle.class, "normalList");
                            if (__Type2.json2T(baseBean.getResult(), "topList") != null &&
                                    ((ArrayList) __Type2.json2T(baseBean.getResult(), "topList")).size() > 0) {
                                List<Model_TribeArticle> mTopTribePages = baseBean.getResultList(Model_TribeArticle.class, "topList");
                                if (mTopTribePages.size() > 0) {
                                    mNewTribePages.addAll(0, mTopTribePages);
                                    for (Model_TribeArticle articleTop : mNewTribePages) {
                                        articleTop.setTopListSize(mTopTribePages.size());
                                    }
                                }
                            }
                            // A non-empty page goes into the adapter under the current focusIndex;
                            // an empty page shows a toast through __Toast.showMsgLoadHttpNoData,
                            // whose return value replaces the page counter.
                            if (mNewTribePages != null && mNewTribePages.size() > 0) {
                                mTribeAdapter.addData(focusIndex, mNewTribePages);
                            } else {
                                pageNumber0 = __Toast.showMsgLoadHttpNoData(pageNumber0);
                            }
                        } catch (Exception e) {
                            onThrowable(e);
                        }
                    }

                    // The base onThrowable is not called; the error view here is what offers a
                    // retry through the listener set in initView.
                    @Override
                    public void onThrowable(Throwable e) {
                        onLoadDataError(e);
                        mCProgressBackGround.toggleState("type_error");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        onLoadDataFinish();
                    }
                });
    }

    private void getTribeArticleNewsList() {
        // Same flow as the recommended feed, using pageNumber1 for paging and the same first-page
        // flag, with results stored under the current focusIndex.
        mSubscriber= mService_tribe.getTribeArticleNewsList(pageNumber1, 20,pageNumber1==1?1:0,
                new IRetrofitHttp.SimpleIRetrofitHttp() {

                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        super.onSuccess(baseBean);
                        try {
                            List<Model_TribeArticle> mNewTribePages = baseBean.getResultList(Model_TribeArticle.class, "normalList");
                            if (__Type2.json2T(baseBean.getResult(), "topList") != null &&
                                    ((ArrayList) __Type2.json2T(baseBean.getResult(), "topList")).size() > 0) {
                                List<Model_TribeArticle> mTopTribePages = baseBean.getResultList(Model_TribeArticle.class, "topList");
                                if (mTopTribePages.size() > 0) {
                                    mNewTribePages.addAll(0, mTopTribePages);
                                    for (Model_TribeArticle articleTop : mNewTribePages) {
                                        articleTop.setTopListSize(mTopTribePages.size());
                                    }
                                }
                            }
                            if (mNewTribePages != null && mNewTribePages.size() > 0) {
                                mTribeAdapter.addData(focusIndex, mNewTribePages);
                            } else {
                                pageNumber1 = __Toast.showMsgLoadHttpNoData(pageNumber1);
                            }
                        } catch (Exception e) {
                            onThrowable(e);
                        }
                    }


                    @Override
                    public void onThrowable(Throwable e) {
                        onLoadDataError(e);
                        mCProgressBackGround.toggleState("type_error");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        onLoadDataFinish();
                    }
                });
    }

    private void getTribeHostList() {
        // Tribe list request for pageNumber2; the result is a plain JSON list of tribes rather
        // than separate normal and top lists.
        mSubscriber= mService_tribe.getTribeListByPageNum(pageNumber2, 1, new IRetrofitHttp.SimpleIRetrofitHttp() {

            @Override
            public void onSuccess(BaseBean baseBean) {
                super.onSuccess(baseBean);
                try {
                    // After a tribe-list refresh event, the first page resets the whole
                    // Dto_TribeS, so the two article feeds become null as well and reload when
                    // their tabs are next opened.
                    if (isTribeListDataRefresh && pageNumber2 == 1) {
                        isTribeListDataRefresh = false;
                        mTribeAdapter.initData();
                    }
                    List<Model_Tribe> newList = __Type2.json2List(baseBean.getResult(),Model_Tribe.class);
                    // On page 1 the tribes are split by getFollowed, keeping the server order in
                    // each group, and rebuilt as [blank, followed…, blank, others…]. E.g.
                    // A(followed), B, C(followed) becomes blank, A, C, blank, B. type_HostTribe
                    // draws id-0 entries as section headers.
                    if (pageNumber2==1) {
                        List<Model_Tribe> list0 = new ArrayList<>();
                        List<Model_Tribe> list1 = new ArrayList<>();
                        for(Model_Tribe mode :newList){
                            if(mode.getFollowed()){
                                list0.add(mode);
                            }else{
                                list1.add(mode);
                            }
                        }
                        newList.clear();
                        newList.add(new Model_Tribe());
                        newList.addAll(list0);
                        newList.add(new Model_Tribe());
                        newList.addAll(list1);
                    }
                    // Page 1 always has at least the two blank entries, so the no-data toast and
                    // page rollback can only happen for later pages.
                    if (newList != null && newList.size() > 0) {
                        mTribeAdapter.addData(focusIndex, newList);
                    } else {
                        pageNumber2 = __Toast.showMsgLoadHttpNoData(pageNumber2);
                    }
                    //在新用户登录的时候刷新当前关注部落
                    recordUserIdStatus = ServiceI_User.Service_User.getDto().getAccountId();
                } catch (Exception e) {
                    onThrowable(e);
                }
            }

            @Override
            public void onThrowable(Throwable e) {
                onLoadDataError(e);
                mCProgressBackGround.toggleState("type_error");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                onLoadDataFinish();
            }
        });
    }

    @Override
    protected void refreshUI() {
        super.refreshUI(R.color.black);
        mPullToRefreshListView.refreshUI(__Theme.isNightMode() ? R.color.black : R.attr.skin_tribe_interval);
        __Theme.setNorViewAlpha(floatingView);
        __Theme.setBackgroundColor(R.attr.skin_tribe_suspension, suspensionLayoutView);
        __Theme.setBackgroundColor(R.attr.skin_tribe_suspension, headTabView);
        __Theme.setBackgroundColor(R.attr.skin_white, headConntentView);
        __Theme.setNorViewAlpha(listView0);
        __Theme.setNorViewAlpha(listView1);
        for (ImageView view : HostSubjectlistView) {
            __Theme.setNorViewAlpha(view);
        }
        mTribeAdapter.notifyDataSetInvalidated();

    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    /**
     * Click body as the woven form runs it: FragmentClickClosure calls this once the click aspect proceeds.
     */
    static final void onClick_aroundBody0(HTab_TribeFragment owner, View view, org.aspectj.lang.JoinPoint joinPoint) {
        owner.onClick(view);
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        // Both copies of each tab switch to the same feed through onTag; any other view id, such
        // as a strip itself, does nothing.
        switch (v.getId()) {
            case R.id.tribe_tab0_0:
            case R.id.tribe_tab0_1:
                mTribeAdapter.onTag(0);
                break;
            case R.id.tribe_tab1_0:
            case R.id.tribe_tab1_1:
                mTribeAdapter.onTag(1);
                break;
            case R.id.tribe_tab2_0:
            case R.id.tribe_tab2_1:
                mTribeAdapter.onTag(2);
                break;
        }
    }

    /**
     * Each tab view must be a RelativeLayout whose child 0 is a TextView (the title) and child 1
     * the selection indicator; the tab equal to focusIndex gets the dark title and a visible
     * indicator, and the others the gray title with the indicator hidden, in both strips.
     */
    public void selectButtonStatus() {
        for (int i = 0, listSize = listView0.size(); i < listSize; i++) {
            if (focusIndex == i) {
                ((TextView) ((RelativeLayout) listView0.get(i)).getChildAt(0)).setTextColor(__Theme.getColor(R.color.black_dark));
                ((RelativeLayout) listView0.get(i)).getChildAt(1).setVisibility(View.VISIBLE);

                ((TextView) ((RelativeLayout) listView1.get(i)).getChildAt(0)).setTextColor(__Theme.getColor(R.color.black_dark));
                ((RelativeLayout) listView1.get(i)).getChildAt(1).setVisibility(View.VISIBLE);
            } else {
                ((TextView) ((RelativeLayout) listView0.get(i)).getChildAt(0)).setTextColor(__Theme.getColor(R.color.gray));
                ((RelativeLayout) listView0.get(i)).getChildAt(1).setVisibility(View.GONE);

                ((TextView) ((RelativeLayout) listView1.get(i)).getChildAt(0)).setTextColor(__Theme.getColor(R.color.gray));
                ((RelativeLayout) listView1.get(i)).getChildAt(1).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Filled with four views in initView; the field initializer has already run by then, so the
     * list exists when the adds happen.
     */
    List<ImageView> HostSubjectlistView = new ArrayList<>();

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A pending request from HomeActivity to show the tribe list takes priority: the flag is
        // cleared and the tribe tab selected, and the user-change check below is skipped for this
        // resume.
        if (((HomeActivity) getActivity()).isClickHostTribeList) {
            ((HomeActivity) getActivity()).isClickHostTribeList = false;
            mTribeAdapter.onTag(2);
            return;
        }
        //部落数据
        if (focusIndex == 2) {
            // On the tribe feed, when recordUserIdStatus and the current account id compare
            // unequal with !=, the feed restarts from page 1 with the floating strip hidden and
            // the cached tribe list set to null, so the list empties before the reload.
            if (recordUserIdStatus != ServiceI_User.Service_User.getDto().getAccountId()) {
                pageNumber2 = 1;
                focusIndex = 2;
                suspensionLayoutView.setVisibility(View.GONE);
                selectButtonStatus();
                mTribeAdapter.getData().get(0).setModel_tribes(null);
                mTribeAdapter.notifyDataSetChanged();
                initListDate();
            }
        }

    }

    private void showInterestPw() {
        // Builds a full-screen popup with a three-column grid. The first page lists tribes; the
        // next button then switches the same adapter to authors, and the second press saves the
        // choices.
        View contentView0 = LayoutInflater.from(getContext()).inflate(R.layout.layout_tribe_interest_pw, null);
        RecyclerView mRecyclerView = findView(contentView0, R.id.mRecyclerView);
        TextView tv_attention = contentView0.findViewById(R.id.tv_attention);
        LinearLayout ll_1 = findView(contentView0, R.id.ll_1);
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        adapter = new HTab_TribeFragment.TribeInterestAdapter();
        new RetrofitServiceManager.Build()
                .noReadCache()
                .setUrl(R.string.interest_info_url)
                .setRetrofitHttp(new IRetrofitHttp.SimpleIRetrofitHttp() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        // Only a successful code with a non-blank body fills the grid; when tribes
                        // are offered, ll_1 switches to match_parent by wrap_content.
                        if (baseBean.isCode() && __Check.notBlank(baseBean.getJsonStr())) {
                            resultBean = __Type2.json2Object(baseBean.getJsonStr(), InterestBean.class).getResult();
                            if(resultBean.getTribeList().size() != 0){
                                LinearLayout.LayoutParams recyclerlp = new LinearLayout.LayoutParams(
                                        LinearLayout.LayoutParams.MATCH_PARENT,
                                        LinearLayout.LayoutParams.WRAP_CONTENT);
                                 ll_1.setLayoutParams(recyclerlp);
                            }
                            // The single result is appended to this popup's adapter data, which
                            // TribeInterestAdapter reads at index 0, and isCheckBoolean is rebuilt
                            // with one false per tribe.
                            mResultBeanList.clear();
                            mResultBeanList.add(resultBean);
                            adapter.getData().addAll(mResultBeanList);
                            mRecyclerView.setAdapter(adapter);
                            isCheckBoolean.clear();
                            for (int i = 0; i < resultBean.getTribeList().size(); i++) {
                                isCheckBoolean.add(false);
                            }
                        }
                    }

                    @Override
                    public void onThrowable(Throwable e) {
                        super.onThrowable(e);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                }).create();
        SuperTextView tv_skip = contentView0.findViewById(R.id.tv_skip);
        //下一页
        SuperTextView tv_next = contentView0.findViewById(R.id.tv_next);
        tv_skip.setOnClickListener(new OnRepeatClickListener() {
            @Override
            public void onReatClick(View v) {
                // Skip closes the popup without saving anything, so unless "isPost" becomes true
                // some other way, a later check in initView can show it again.
                if (mInterestPw != null) {
                    mInterestPw.dissmiss();
                }
            }
        });
        tv_next.setOnClickListener(new OnRepeatClickListener() {
            @Override
            public void onReatClick(View v) {
                // The button's own label tells the pages apart: on its first text, the adapter
                // moves to the author list (index 1), tribe positions are cleared from saveList,
                // and the label and hint change; tribeStr was already built while tapping.
                if (tv_next.getText().toString().trim().equals("下一页")) {
                    //切换到作者选择
                    if (resultBean != null) {
                        resultBean.setIndex(1);
                        saveList.clear();
                        adapter.notifyDataSetChanged();
                    }
                    tv_next.setText("完成");
                    tv_attention.setText("为了给你推荐更合适的文章，请完善以下最低选0");
                } else {
                    // Finishing saves both id strings to preferences before posting, so if the
                    // user is not logged in, or the post fails, initView can post them later.
                    tPreference.Set("tribeStr", tribeStr);
                    tPreference.Set("authorStr", authorStr);
                    if (ServiceI_User.Service_User.isLogin()) {
                        Map map = new HashMap();
                        map.put("tribeStr", tribeStr);
                        map.put("authorStr", authorStr);
                        postInterestData(map);
                    }
                    if (mInterestPw != null) {
                        mInterestPw.dissmiss();
                    }
                }
            }
        });
        // Sizes -1, -1 are MATCH_PARENT in both directions; outside touches do not dismiss it, and
        // it is shown centered on the tab header view.
        mInterestPw = new CustomPopWindow.PopupWindowBuilder(getActivity())
                .setView(contentView0)
                .size(-1, -1)
                .enableBackgroundDark(false)
                .setOutsideTouchable(false)
                .setAnimationStyle(R.style.CustomPopWindowStyle)
                .setOnDissmissListener(onDismissListener)
                .create()
                .showAtLocation(headTabView, Gravity.CENTER, 0, 0);
    }

    /**
     * 提交用户选择的兴趣部落和作者
     *
     * @param map
     */
    final void postInterestData(Map map) {
        // Posts the tribe and author id strings. On a success code it shows the message, sets
        // "isPost" and clears the saved strings so initView neither reposts nor prompts again; any
        // failure sets "isPost" to false and keeps the strings for a retry.
        new RetrofitServiceManager.Build()
                .setUrl(R.string.post_interest_info_url)
                .setMap(map)
                .setRetrofitHttp(new IRetrofitHttp.SimpleIRetrofitHttp() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        if (baseBean.isCode()) {
                            __Toast.showMsgS(baseBean.getMsg());
                            tPreference.Set("isPost", true);
                            tPreference.Set("tribeStr", "");
                            tPreference.Set("authorStr", "");
                        } else {
                            tPreference.Set("isPost", false);
                            __Toast.showMsgS(baseBean.getMsg());
                        }
                    }

                    @Override
                    public void onThrowable(Throwable e) {
                        super.onThrowable(e);
                        tPreference.Set("isPost", false);
                    }

                }).create();
    }

    PopupWindow.OnDismissListener onDismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {

        }
    };

    /**
     * Banner page holder: createView inflates and keeps the page view, and UpdateUI binds into
     * that kept view, so UpdateUI must follow createView on the same holder.
     */
    public class LocalImageHolderView implements Holder<Model_Tribe.PhotoLink> {
        private View view;
        private int resizeWidth = Tools.getDisplayWidth();
        private int resizeHeight = resizeWidth / 2;

        @Override
        public View createView(Context context) {
            view = LayoutInflater.from(context).inflate(R.layout.layout_tribe_banner_layout, null);
            return view;
        }

        @Override
        public void UpdateUI(Context context, int position, Model_Tribe.PhotoLink data) {
            ImageView imageView = view.findViewById(R.id.iv);
            TextView titleText = view.findViewById(R.id.cycle_title_1);
            titleText.setTextColor(Color.WHITE);
            titleText.setText(data.getTitle());
            __Theme.setImageViewAlpha(imageView);
            // The image is requested in the big-picture size and resized to display width by half,
            // e.g. 1080 × 540, with a placeholder until it loads.
            Glide.with(__App.getAppContext())
                    .load(Tools.replacePickUrl(data.getPicUrl(), _c.PICSIZE_BIGPIC))
                    .override(resizeWidth, resizeHeight)
                    .placeholder(R.drawable.zwt)
                    .into(imageView);
        }
    }

    /**
     * Adapter for all three feeds. Its data always holds exactly one Dto_TribeS at index 0 (set up
     * by initData), and every method reads the feed chosen by that object's curIndex.
     */
    public class TribeAdapter extends BaseTypeAdapter<Dto_TribeS> {
        private List<HTab_TribeFragment.Dto_TribeS> mDto_tribeSList;

        /** The fragment that holds this adapter, for the click listeners outside it. */
        HTab_TribeFragment getFragment() {
            return HTab_TribeFragment.this;
        }
        private int lastFoucusIndex;

        public TribeAdapter(Context context) {
            super(context);
            initData();

        }


        @Override
        protected int[] setArrLayoutId() {
            // Indices line up with the view types from getItemViewType: 0 article, 1 tribe, 2
            // image ad, 3 ad with a title.
            return new int[]{R.layout.layout_tribe_item//文章
                    , R.layout.layout_tribe_item_host//部落
                    , R.layout.layout_carreview_recommend_item_ad//广告
                    , R.layout.layout_carreview_recommend_item_ad_1//带标题的广告
            };
        }

        @Override
        public int getCount() {
            // Counts the list of the feed selected by curIndex; a null list (feed not loaded yet)
            // counts as 0 rows.
            int count = 0;
            if (getData().size() > 0) {
                switch (getData().get(0).getCurIndex()) {
                    case 0:
                        List<Model_TribeArticle> mModel_RecommendTribeArticles = getData().get(0).getModel_RecommendTribeArticles();
                        count = mModel_RecommendTribeArticles == null ? 0 : mModel_RecommendTribeArticles.size();
                        break;
                    case 1:
                        List<Model_TribeArticle> mModel_NewTribeArticles = getData().get(0).getModel_NewTribeArticles();
                        count = mModel_NewTribeArticles == null ? 0 : mModel_NewTribeArticles.size();
                        break;
                    case 2:
                        List<Model_Tribe> mModel_tribes = getData().get(0).getModel_tribes();
                        count = mModel_tribes == null ? 0 : mModel_tribes.size();
                        break;
                }
            }
            return count;
        }

        @Override
        public int getItemViewType(int position) {

            // Article rows with isAd == 1 become type 3 when adCss == 1 and type 2 otherwise;
            // other articles are type 0 and every tribe row is type 1. E.g. an ad with adCss 0 on
            // the newest feed is type 2.
            int type = 0;
            switch (getData().get(0).getCurIndex()) {
                case 0:
                    if (getData().get(0).getModel_RecommendTribeArticles().get(position).getIsAd() == 1) {
                        if (getData().get(0).getModel_RecommendTribeArticles().get(position).getAdCss() == 1) {
                            type = 3;
                        } else {
                            type = 2;
                        }
                    }
                    break;
                case 1:
                    if (getData().get(0).getModel_NewTribeArticles().get(position).getIsAd() == 1) {
                        if (getData().get(0).getModel_NewTribeArticles().get(position).getAdCss() == 1) {
                            type = 3;
                        } else {
                            type = 2;
                        }
                    }
                    break;
                case 2:
                    type = 1;
                    break;

            }
            return type;
        }

        @Override
        protected void initView(int position, int viewType) {
            //加载用通过getData()方法获取数据,返回类型是ArrayList<T>
            int mDp10 = (int) mContext.getResources().getDimension(R.dimen.qb_px_10);
            try {
                // Binds into the inherited viewHolder according to the row type; any exception is
                // printed and swallowed, so a row with bad data stays partly bound instead of
                // stopping the list.
                switch (getItemViewType(position)) {
                    case 0: {
                        //文章数据
                        Model_TribeArticle article = null;
                        if (getData().size() > 0) {
                            if (getData().get(0).getCurIndex() == 0) {
                                article = getData().get(0).getModel_RecommendTribeArticles().get(position);
                            } else {
                                article = getData().get(0).getModel_NewTribeArticles().get(position);
                            }
                            type_NorArticle(position, viewHolder, article);
                        }
                    }
                    break;
                    case 1: {
                        //部落数据
                        if (getData().size() > 0) {
                            type_HostTribe(position, viewHolder, getData().get(0).getModel_tribes());
                        }
                    }
                    break;
                    case 2:
                        Model_TribeArticle article = null;
                        if (getData().get(0).getCurIndex() == 0) {
                            article = getData().get(0).getModel_RecommendTribeArticles().get(position);
                        } else {
                            article = getData().get(0).getModel_NewTribeArticles().get(position);
                        }
                        ImageView iv_ad = viewHolder.getView(R.id.iv_ad);
                        // Image-ad height uses the same 21/108 of display width as the header ad,
                        // e.g. 210 px on a 1080 px display.
                        int resizeHeight = Tools.getDisplayWidth() * 21 / 108;
                        iv_ad.getLayoutParams().height = resizeHeight;

                        // The first image is loaded in the small size when the ad has one;
                        // otherwise the placeholder drawable is loaded itself.
                        if (article.getImgList() != null && article.getImgList().size() >= 1) {
                            final String s = article.getImgList().get(0);
                            ImageLoadUtils.load(mContext, Tools.replacePickUrl(s, _c.PICSIZE_MINPIC), iv_ad, R.drawable.zwt, mDp10);
                        } else {
                            ImageLoadUtils.load(mContext, R.drawable.zwt, iv_ad, R.drawable.zwt, mDp10);
                        }

                        // The ad URL is captured per bind, so a recycled row always opens the URL
                        // of the article it currently shows.
                        String url = article.getUrl();
                        viewHolder.getView(R.id.rl_content).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivity(NewsDetailActivity.buildStartIntent(url));
                            }
                        });
                        break;
                    case 3:
                        Model_TribeArticle article01 = null;
                        if (getData().get(0).getCurIndex() == 0) {
                            article01 = getData().get(0).getModel_RecommendTribeArticles().get(position);
                        } else {
                            article01 = getData().get(0).getModel_NewTribeArticles().get(position);
                        }
                        if (article01.getImgList() != null && article01.getImgList().size() >= 1) {
                            final String s = article01.getImgList().get(0);
                            ImageLoadUtils.load(mContext, Tools.replacePickUrl(s, _c.PICSIZE_MINPIC), (ImageView) viewHolder.getView(R.id.appPicUrls), R.drawable.zwt, mDp10);
                        } else {
                            ImageLoadUtils.load(mContext, R.drawable.zwt, (ImageView) viewHolder.getView(R.id.appPicUrls), R.drawable.zwt, mDp10);
                        }
                        ((TextView) viewHolder.getView(R.id.title)).setText(article01.getTitle());
                        String url01 = article01.getUrl();
                        viewHolder.getView(R.id.rl_content).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivity(NewsDetailActivity.buildStartIntent(url01));
                            }
                        });
                        break;

                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        public void onPullDownToRefresh() {
            // isRefresh true makes addData replace the current feed instead of appending.
            isRefresh = true;
            // Pull-down resets only the current tab's page counter. It also
            // reloads the banner, hot topics and ad along with the current tab.
            if (focusIndex == 0) pageNumber0 = 1;
            else if (focusIndex == 1) pageNumber1 = 1;
            else pageNumber2 = 1;
            initNewsLoadData();
        }

        public void onPullUpToRefresh() {
            // Appending mode: only the current feed's counter moves forward and only that feed is
            // requested; the banner, hot topics and ad are not reloaded.
            isRefresh = false;
            switch (focusIndex) {
                case 0:
                    pageNumber0++;
                    break;
                case 1:
                    pageNumber1++;
                    break;
                case 2:
                    pageNumber2++;
                    break;
            }
            initListDate();
        }

        public void initData() {
            // Drops every cached feed and puts a fresh Dto_TribeS at index 0, which also resets
            // curIndex to 0; called from the constructor and after a tribe-list refresh event.
            this.getData().Data().clear();
            getData().Data().add(new Dto_TribeS());
        }

        /**
         * Stores a page under feed origin and makes it the shown feed through setCurIndex. A null
         * feed takes the received list object itself; otherwise the page is appended, after
         * clearing first when isRefresh is true. E.g. page 2 of 20 items after a pull-up leaves 40
         * rows.
         */
        public void addData(int origin, List list) {
            Dto_TribeS tempS = getData().get(0);
            switch (origin) {
                case 0:
                    if (tempS.getModel_RecommendTribeArticles() == null) {
                        this.getData().get(0).setCurIndex(0).setModel_RecommendTribeArticles(list);
                    } else {
                        if (isRefresh) this.getData().get(0).setCurIndex(0).getModel_RecommendTribeArticles()
                                .clear();
                        this.getData().get(0).setCurIndex(0).getModel_RecommendTribeArticles()
                                .addAll(list);
                    }
                    break;
                case 1:
                    if (tempS.getModel_NewTribeArticles() == null) {
                        this.getData().get(0).setCurIndex(1).setModel_NewTribeArticles(list);
                    } else {
                        if (isRefresh) this.getData().get(0).setCurIndex(1).getModel_NewTribeArticles()
                                .clear();
                        this.getData().get(0).setCurIndex(1).getModel_NewTribeArticles()
                                .addAll(list);
                    }
                    break;
                case 2:
                    if (tempS.getModel_tribes() == null) {
                        this.getData().get(0).setCurIndex(2).setModel_tribes(list);
                    } else {
                        if (isRefresh) this.getData().get(0).setCurIndex(2).getModel_tribes().clear();
                        this.getData().get(0).setCurIndex(2).getModel_tribes().addAll(list);
                    }
                    break;

            }
            notifyDataSetChanged();
        }

        public void onTag(final int tagIndex) {
            final Dto_TribeS dto_tribeS = getData().get(0);
            suspensionLayoutView.setVisibility(View.GONE);
            // Hides the floating strip and asks the inherited goToPoistion to move the list to
            // position 2; the callback only records the previous feed in lastFoucusIndex.
            goToPoistion(getActivity(), mListView, 2,
                    //下部分开始，可见区域的标签顶部
                    new BaseTypeAdapter.OnSetSelectionListener() {
                        @Override
                        public void onSelected() {
                            List<Model_TribeArticle> mTribePages = null;
                            if (tagIndex == 0) {
                                mTribePages = dto_tribeS.getModel_RecommendTribeArticles();
                            }
                            if (tagIndex == 1) {
                                mTribePages = dto_tribeS.getModel_NewTribeArticles();
                            }
                            lastFoucusIndex = outer$0$().focusIndex;
                        }
                    });
            // toggleTag must run before selectButtonStatus, which reads the focusIndex it updates.
            toggleTag(tagIndex);
            selectButtonStatus();
        }

        public void toggleTag(int tagIndex) {
            Dto_TribeS dto_tribeS = getData().get(0);
            switch (tagIndex) {
                case 0:
                    // addData in the request callbacks uses focusIndex at response time, so a
                    // request left running for the old tab would store its items under the new
                    // tab; cancelling it on a real tab change prevents that.
                    if (outer$0$().focusIndex != 0) {
                        if (mSubscriber != null && !mSubscriber.isUnsubscribed()) {
                            mSubscriber.unsubscribe();
                        }
                    }
                    focusIndex = 0;
                    dto_tribeS.setCurIndex(focusIndex);
                    // A feed that is already cached shows at once without a request; only a null
                    // feed is loaded, with pulling disabled until onLoadDataFinish or
                    // onLoadDataError restores it. Tapping the current tab again neither cancels
                    // nor reloads when its feed is cached.
                    this.notifyDataSetChanged();
                    if (dto_tribeS.getModel_RecommendTribeArticles() == null) {
                        mPullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
                        initListDate();
                    }
                    break;
                case 1:

                    if (outer$0$().focusIndex != 1) {
                        if (mSubscriber != null && !mSubscriber.isUnsubscribed()) {
                            mSubscriber.unsubscribe();
                        }
                    }
                    focusIndex = 1;
                    dto_tribeS.setCurIndex(focusIndex);
                    this.notifyDataSetChanged();
                    if (dto_tribeS.getModel_NewTribeArticles() == null) {
                        mPullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
                        initListDate();
                    }
                    break;
                case 2:
                    if (outer$0$().focusIndex != 2) {
                        if (mSubscriber != null && !mSubscriber.isUnsubscribed()) {
                            mSubscriber.unsubscribe();
                        }
                    }
                    focusIndex = 2;
                    dto_tribeS.setCurIndex(focusIndex);
                    this.notifyDataSetChanged();
                    if (dto_tribeS.getModel_tribes() == null) {
                        mPullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
                        initListDate();
                    }
                    break;

            }

        }

        final HTab_TribeFragment outer$0$() {
            return HTab_TribeFragment.this;
        }


        public void onItemClick(int tip) {
            // Opens the detail screen by id for an article on the recommended or newest feed; on
            // the tribe feed article stays null and nothing opens. Any exception, such as a stale
            // position, is silently ignored.
            try {
                if (getData() != null) {
                    Model_TribeArticle article = null;
                    if (focusIndex == 0) {
                        article = getData().get(0).getModel_RecommendTribeArticles().get(tip);
                    } else if (focusIndex == 1) {
                        article = getData().get(0).getModel_NewTribeArticles().get(tip);
                    }
                    if (article != null)
                        startActivity(NewsDetailActivity.buildStartIntent(article.getId()));
                } else {
                    mCProgressBackGround.toggleState("type_error");
                }
            } catch (Exception e) {
            }

        }
    }

    /**
     * 刷新文章作者的关注状态
     *
     * @param userId
     * @param isContrler
     */
    private void refreshDataByFollow(int userId, int isContrler) {
        // Updates the follow state on every article by userId in both article feeds, then redraws;
        // the tribe feed is untouched and a null or empty feed is skipped.
        List<Dto_TribeS> dataList = mTribeAdapter.getData().Data();
        Dto_TribeS s = dataList.get(0);
        List<Model_TribeArticle> s1 = s.getModel_NewTribeArticles();
        List<Model_TribeArticle> s2 = s.getModel_RecommendTribeArticles();
        if (!__Check.isEmpty(s1)) {
            for (int i = 0; i < s1.size(); i++) {
                Model_TribeArticle b = s1.get(i);
                if (b.getUserId() == userId) {
                    b.setIscontrler(isContrler);
                }
            }
        }
        if (!__Check.isEmpty(s2)) {
            for (int i = 0; i < s2.size(); i++) {
                Model_TribeArticle b = s2.get(i);
                if (b.getUserId() == userId) {
                    b.setIscontrler(isContrler);
                }
            }
        }
        mTribeAdapter.notifyDataSetChanged();
    }

    /**
     * 关注相关操作
     *
     * @param userId
     */
    final void toggleFollowStatus(final int userId) {
        // Not logged in opens the login screen. Otherwise the service toggles the follow, and on a
        // success code the returned isContrler is broadcast through RxBus and applied locally; a
        // failed code only shows the server message.
        if (ServiceI_User.Service_User.isLogin()) {
            if (mService_tribe == null)
                mService_tribe = new ServiceI_Tribe.Service_Tribe(getActivity());
            mService_tribe.onUserFollow(userId, new IRetrofitHttp.SimpleIRetrofitHttp() {
                @Override
                public void onSuccess(BaseBean baseBean) {
                    super.onSuccess(baseBean);
                    if (baseBean.isCode()) {
                        try {
                            int isController = __Type2.json2T(baseBean.getResult(), "isContrler");
                            //发出全局通知，刷新关注用户状态
                            RxBus.sendFollowUserStatusRefresh(userId, isController);
                            refreshDataByFollow(userId, isController);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        __Toast.showMsgS(baseBean.getMsg());
                    }
                }
            });
        } else {
            getContext().startActivity(new Intent(getContext(), LoginActivity.class));
        }
    }

    /**
     * Login is required, as above. On success, a refresh of the tribe list is sent through RxBus
     * only when this tribe's getLeader() is false; the row itself is not changed here.
     */
    final void toggleCareStatus(final Model_Tribe model_tribe, boolean isChescked) {
        if (ServiceI_User.Service_User.isLogin()) {
            if (mService_tribe == null)
                mService_tribe = new ServiceI_Tribe.Service_Tribe(getActivity());
            // The parameter is isCancel: true (follow) is sent as 0 and false (unfollow) as 1.
            mService_tribe.onTribeFollow(String.valueOf(model_tribe.getId()), isChescked ? 0 : 1, model_tribe.getName(), new IRetrofitHttp.SimpleIRetrofitHttp() {
                @Override
                public void onSuccess(BaseBean baseBean) {
                    super.onSuccess(baseBean);
                    if (!model_tribe.getLeader()) {
                        RxBus.sendTribeHostListRefresh();
                    }
                }
            });
        } else {
            getContext().startActivity(new Intent(getContext(), LoginActivity.class));
        }
    }

    /**
     * One holder for all three feeds plus the shown feed index. A null list means not loaded yet,
     * which toggleTag uses to decide whether to request, while an empty list counts as loaded.
     * Setters return this so addData can chain setCurIndex with a setter.
     */
    public class Dto_TribeS {
        private int curIndex = 0;
        private List<Model_Tribe> mModel_tribes;
        private List<Model_TribeArticle> mModel_NewTribeArticles;
        private List<Model_TribeArticle> mModel_RecommendTribeArticles;

        public List<Model_Tribe> getModel_tribes() {
            return mModel_tribes;
        }

        public Dto_TribeS setModel_tribes(List<Model_Tribe> mModel_tribes) {
            this.mModel_tribes = mModel_tribes;
            return this;
        }

        public List<Model_TribeArticle> getModel_NewTribeArticles() {
            return mModel_NewTribeArticles;
        }

        public Dto_TribeS setModel_NewTribeArticles(List<Model_TribeArticle> mModel_NewTribeArticles) {
            this.mModel_NewTribeArticles = mModel_NewTribeArticles;
            return this;
        }

        public List<Model_TribeArticle> getModel_RecommendTribeArticles() {
            return mModel_RecommendTribeArticles;
        }

        public Dto_TribeS setModel_RecommendTribeArticles(List<Model_TribeArticle> mModel_RecommendTribeArticles) {
            this.mModel_RecommendTribeArticles = mModel_RecommendTribeArticles;
            return this;
        }

        public int getCurIndex() {
            return curIndex;
        }

        public Dto_TribeS setCurIndex(int curIndex) {
            this.curIndex = curIndex;
            return this;
        }
    }

    /**
     * Binds a themed article row: tapping the content opens the article through the adapter, and
     * the feed label is hidden when tribeArtType is 0 or given a rounded colored background
     * otherwise.
     */
    public void type_TopArticle(int position, BaseViewHolder holder, Model_TribeArticle article) throws Exception {
        __Theme.setBackgroundColor(R.attr.skin_tribe_interval, holder.getConvertView());
        View viewContent = holder.getView(R.id.content_levellayout);
        __Theme.setBackgroundColor(R.attr.skin_white, viewContent);
        viewContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTribeAdapter.onItemClick(position);
            }
        });
        TextView nameText = holder.setText(R.id.name, article.getUserName());
        __Theme.setNorViewAlpha(nameText);
        __Theme.setTextColor(R.attr.skin_font_white, nameText);
        TextView contentTitle = holder.setText(R.id.titlecontent, article.getTitle());
        __Theme.setTextColor(R.attr.skin_tribe_title, contentTitle);
        TextView tribeNameContent = holder.setText(R.id.tribenamecontent, article.getTribeName());
        __Theme.setTextColor(R.attr.skin_tribe_tribename, tribeNameContent);
        TextView articlecontent = holder.setText(R.id.tribearticlecontent, article.getCreateTimeDifference());
        __Theme.setTextColor(R.attr.skin_tribe_small_print, articlecontent);
        ImageView imageHead = holder.setHttpDefaultHeadImg(R.id.head, Tools.replacePickUrl(article.getPortrait(), _c.PICSIZE_HEADPIC));
        __Theme.setImageViewAlpha(imageHead);
        ImageView imagePhoto = holder.setHttpDefaultImg(R.id.photo, Tools.replacePickUrl(article.getCoverUrl(), _c.PICSIZE_COVERPIC));
        ImageView imageViewTab = (ImageView) holder.getView(R.id.tab);
        __Theme.setImageViewAlpha(imageViewTab);
        TextView feedName = (TextView) holder.getView(R.id.tribe_actioncontent);
        if (article.getTribeArtType() == 0) {
            feedName.setVisibility(View.GONE);
        } else {
            feedName.setBackground(__Resource.getSelectLableDrawable_(0, Color.parseColor("#FABA6A"), 1, 2));
            __Theme.setNorViewAlpha(feedName);
        }
    }

    /**
     * 部落新闻
     *
     * @param holder
     * @param article
     * @throws Exception
     */
    public void type_NorArticle(int position, BaseViewHolder holder, Model_TribeArticle article) throws Exception {
        // Tapping the content opens the article through the adapter's onItemClick with this row's
        // position.
        View viewContent = holder.getView(R.id.content_levellayout);
        viewContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTribeAdapter.onItemClick(position);
            }
        });
        CSquareLable freeSquareLable = (CSquareLable) holder.getView(R.id.squarelable_tips);
        // The label view is cleared first because rows are reused; then labels are added for
        // wonderful articles and for tribeArtType 1.
        freeSquareLable.clearView();
        if (article.getIsWonderful()) {
            freeSquareLable.addNewLable("精华", R.attr.skin_blue);
        }
        if (article.getTribeArtType() == 1) {
            freeSquareLable.addNewLable("活动", R.attr.skin_tribe_title_yellow);
        }

        View ll_care = holder.getView(R.id.ll_care);
        View ll_cared = holder.getView(R.id.ll_cared);

        // iscontrler 0 shows the followed view and anything else the follow view; both views call
        // toggleFollowStatus, and the server's answer decides the new state.
        if (article.getIscontrler() == 0) {
            ll_care.setVisibility(View.GONE);
            ll_cared.setVisibility(View.VISIBLE);
        } else {
            ll_care.setVisibility(View.VISIBLE);
            ll_cared.setVisibility(View.GONE);
        }

        ll_care.setOnClickListener(new OnRepeatClickListener() {
            @Override
            public void onReatClick(View v) {
                toggleFollowStatus(article.getUserId());
            }
        });
        ll_cared.setOnClickListener(new OnRepeatClickListener() {
            @Override
            public void onReatClick(View v) {
                toggleFollowStatus(article.getUserId());
            }
        });
        //时间
        TextView time = (TextView) holder.getView(R.id.time);
        //刚刚发布的提示
        View positionLayout = holder.getView(R.id.position_levellayout);
        TextView tips = (TextView) holder.getView(R.id.tipsContent);
        String createTime = article.getCreateTimeDifference();
        // Only on the newest feed, and only when the time difference text matches the exact string
        // tested here, the tip layout shows it in place of the time.
        if (focusIndex == 1 && !TextUtils.isEmpty(createTime) && createTime.equals("刚刚")) {
            positionLayout.setVisibility(View.VISIBLE);
            tips.setText(createTime);
            time.setVisibility(View.GONE);
        } else {
            positionLayout.setVisibility(View.GONE);
            time.setVisibility(View.VISIBLE);
            time.setText(createTime);
        }
        __Theme.setTextColor(R.attr.skin_tribe_small_print, time);
        initTagImg(holder, article.getImgTag());
        View contentLayout = holder.getView(R.id.describe_levellayout);
        // The image grid is sized from the display and filled by the static init3Pic; the video
        // flag is passed along with the images.
        init3Pic(holder, article.getImgList(), article.isTxVideo());
        __Theme.setTextColor(R.attr.skin_tribe_small_print, holder.setText(R.id.praisenumber, String.valueOf(article.getPraiseCount())));
        TextView textComment = (TextView) holder.getView(R.id.commentnumber);
        View commentLayout = holder.getView(R.id.comment);

        // When comments are hidden, the views become INVISIBLE rather than GONE, so they still
        // take their space in the row.
        if (article.getShowCmt()) {
            commentLayout.setVisibility(View.VISIBLE);
            textComment.setVisibility(View.VISIBLE);
            textComment.setText(String.valueOf(article.getCmtCount()));
            __Theme.setTextColor(R.attr.skin_tribe_small_print, textComment);
        } else {
            commentLayout.setVisibility(View.INVISIBLE);
            textComment.setVisibility(View.INVISIBLE);
        }
        holder.setHttpDefaultHeadImg(R.id.head, Tools.replacePickUrl(article.getPortrait(), _c.PICSIZE_HEADPIC));
        TextView tv_name = holder.setText(R.id.tv_name, article.getUserName());
        __Theme.setNorViewAlpha(tv_name);
        //标题
        TextView tvtitle = (TextView) holder.getView(R.id.tv_title);
        // Title and tribe name are trimmed, so a null in either throws; initView's catch swallows
        // it and leaves the row partly bound.
        tvtitle.setText(article.getTitle().trim());
        TextView tv_tribe = (TextView) holder.getView(R.id.tv_tribe);
        tv_tribe.setText("部落·" + article.getTribeName().trim());
        TextView tv_care = (TextView) holder.getView(R.id.tv_care);
        //置顶标识
        LinearLayout ll_top = (LinearLayout) holder.getView(R.id.ll_top);
        // Pinned marker: rows whose position is below the page's top-list size, e.g. positions 0
        // and 1 when two top items came first.
        if (position < article.getTopListSize()) {
            ll_top.setVisibility(View.VISIBLE);
        } else {
            ll_top.setVisibility(View.GONE);
        }

        TextView tv_desc = (TextView) holder.getView(R.id.tv_desc);
        tv_desc.setText(article.getUserIntro());

    }

    /**
     * 部落主
     *
     * @param holder
     * @param tribes
     * @throws Exception
     */
    public void type_HostTribe(int position, BaseViewHolder holder, final List<Model_Tribe> tribes) throws Exception {
        // Entries with id 0 are section headers and all others are tribe rows; every view's
        // visibility is set on both paths because rows are reused.
        final Model_Tribe model_tribe = tribes.get(position);
        View viewTopLayout = holder.getView(R.id.top_levllayout);
        View viewMessageLayout = holder.getView(R.id.content_levellayout);
        View createTribeLayout = holder.getView(R.id.createtribe);
        TextView topContent = (TextView) holder.getView(R.id.top_leveltribecontent);
        View loginStatusLayout = holder.getView(R.id.tribe_loginstatus_mode);
        View loginStatusTip = holder.getView(R.id.tribe_loginstatus_tip);
        TextView loginStatusTip1 = (TextView) holder.getView(R.id.tribe_login);
        View loginStatusSuccess = holder.getView(R.id.tribe_loginstatus_img);
        ImageView imageView = (ImageView) holder.getView(R.id.photo);
        TextView contenttitle = (TextView) holder.getView(R.id.titlecontent);
        TextView describe = (TextView) holder.getView(R.id.describe);
        TextView glory = (TextView) holder.getView(R.id.gloryvalue);
        final View ll_care = holder.getView(R.id.ll_care);
        final View ll_cared = holder.getView(R.id.ll_cared);
        View ll_sign = holder.getView(R.id.ll_sign);
        View ll_signed = holder.getView(R.id.ll_signed);
        TextView tv_signed = (TextView) holder.getView(R.id.tv_signed);
        TextView wonderfulArts_title = (TextView) holder.getView(R.id.wonderfulArts);
        TextView wonderfulArts_content = (TextView) holder.getView(R.id.content);
        TextView wonderfulArts_content_number = (TextView) holder.getView(R.id.commentnumber);
        CPhotoImageView iv_photo = (CPhotoImageView) holder.getView(R.id.photoImageView);
        View line = holder.getView(R.id.line);
        View levllayout = holder.getView(R.id.top_levellayout);
        View bottomlevllayout = holder.getView(R.id.bottom_levellayout);
        View princesLayout = holder.getView(R.id.princes_levllayout);
        View tabLayout = holder.getView(R.id.tab_levllayout);
        View tabLine = holder.getView(R.id.line_follow);
        View horline1 = holder.getView(R.id.line);
        // 创建部落
        createTribeLayout.setOnClickListener(new OnRepeatClickListener() {
            @Override
            public void onReatClick(View v) {
                if (ServiceI_User.Service_User.isLogin()) {
                    Intent intent = new Intent(getActivity(), TribeBuildActivity.class);
                    startActivity(intent);
                } else {
                    getContext().startActivity(new Intent(getContext(), LoginActivity.class));
                }
            }
        });
        loginStatusLayout.setOnClickListener(new OnRepeatClickListener() {
            @Override
            public void onReatClick(View v) {
                startActivity(new Intent(getContext(), LoginActivity.class));
            }
        });
        ll_care.setOnClickListener(new OnRepeatClickListener() {
            @Override
            public void onReatClick(View v) {
                toggleCareStatus(model_tribe, true);
            }
        });
        ll_cared.setOnClickListener(new OnRepeatClickListener() {
            @Override
            public void onReatClick(View v) {
                // Tapping the followed view starts the unfollow request and opens a bottom dialog
                // for the same tribe at once, without waiting for the response.
                toggleCareStatus(model_tribe, false);
                mBottomDialog = new BottomDialog(getContext(), model_tribe);
                mBottomDialog.show();
            }
        });
        //签到
        ll_sign.setOnClickListener(new OnRepeatClickListener() {
            @Override
            public void onReatClick(View v) {
                if (ServiceI_User.Service_User.isLogin()) {
                    // Signing in only changes the local model: signinType becomes 1 and the list
                    // is redrawn, so this row shows its signed state.
                    model_tribe.setSigninType(1);
                    mTribeAdapter.notifyDataSetChanged();
                } else {
                    getContext().startActivity(new Intent(getContext(), LoginActivity.class));
                }
            }
        });
        ll_signed.setOnClickListener(new OnRepeatClickListener() {
            @Override
            public void onReatClick(View v) {
                __Toast.showMsgS("您已经签过到了");
            }
        });
        levllayout.setOnClickListener(new OnRepeatClickListener() {
            @Override
            public void onReatClick(View v) {
                startActivity(new Intent(getActivity(), TribeDetailActivity.class).putExtra("tribeId", model_tribe.getId() + ""));
            }
        });
        if (model_tribe.getId() == 0) {
            princesLayout.setVisibility(View.GONE);
            viewTopLayout.setVisibility(View.VISIBLE);
            viewMessageLayout.setVisibility(View.GONE);
            topContent.setVisibility(View.VISIBLE);
            tabLayout.setVisibility(View.GONE);
            // The header at position 0 heads the followed group and shows the create-tribe entry.
            // When the next entry is also a header (no followed tribes, e.g. [blank, blank, X]), a
            // login row appears: logged-in users see the success image and the row is not
            // clickable, others see the tip and can tap it to log in.
            if (position == 0) {
                tabLine.setVisibility(View.GONE);
                createTribeLayout.setVisibility(View.VISIBLE);
                topContent.setText("我关注的部落");
                Model_Tribe model_tribe1 = tribes.get(0 + 1);
                if (model_tribe1.getId() == 0) {
                    line.setVisibility(View.VISIBLE);
                    loginStatusLayout.setVisibility(View.VISIBLE);
                    if (ServiceI_User.Service_User.isLogin()) {
                        loginStatusTip.setVisibility(View.GONE);
                        loginStatusSuccess.setVisibility(View.VISIBLE);
                        loginStatusLayout.setClickable(false);
                    } else {
                        loginStatusTip.setVisibility(View.VISIBLE);
                        loginStatusSuccess.setVisibility(View.GONE);
                        loginStatusTip1.setBackground(__Theme.getTribeButtonBG());
                        loginStatusLayout.setClickable(true);
                    }

                } else {
                    line.setVisibility(View.GONE);
                    loginStatusLayout.setVisibility(View.GONE);
                }
            } else {
                tabLine.setVisibility(View.VISIBLE);
                createTribeLayout.setVisibility(View.GONE);
                loginStatusLayout.setVisibility(View.GONE);
                topContent.setText("热门部落");
                line.setVisibility(View.GONE);
            }
        } else {
            tabLine.setVisibility(View.GONE);
            viewTopLayout.setVisibility(View.GONE);
            viewMessageLayout.setVisibility(View.VISIBLE);
            int index = position - 1;
            // The divider is hidden on the first tribe right after a header and shown on every
            // other tribe row.
            if (index >= 0 && tribes.get(index).getId() == 0) {
                line.setVisibility(View.GONE);
            } else {
                line.setVisibility(View.VISIBLE);
            }

            // Image width is a third of the display width less 30 dp, and height two thirds of
            // that; e.g. 1080 px wide at 3× density gives 990 px, so 330 × 220.
            double viewWith = Tools.getDisplayWidth() - __Type2.dp2Px(30.0F);
            int imgWith = (int) (viewWith * 0.3333333333333333);
            int imgHeight = (int) (imgWith * 0.6666666666666666);
            __Display.setViewSize(imageView, imgWith, imgHeight);
            Glide.with(getContext()).load(model_tribe.getPicUrl())
                    .error(R.drawable.zwt).placeholder(R.drawable.zwt)
                    .centerCrop().into(imageView);
            contenttitle.setText(model_tribe.getName());
            describe.setText(model_tribe.getInfo());
            glory.setText("热度：" + model_tribe.getArtCount() + "     " + "荣耀值：" + model_tribe.getHonorRank());
            tabLayout.setVisibility(model_tribe.getMaxHot() ? View.VISIBLE : View.GONE);
            princesLayout.setVisibility(model_tribe.getLeader() ? View.VISIBLE : View.GONE);
            if (model_tribe.getFollowed()) {
                ll_care.setVisibility(View.GONE);
                ll_cared.setVisibility(View.VISIBLE);
                // Sign state shows only for followed tribes: signinType 0 offers signing, 1 shows
                // the signed view with the reward, and any other value hides both.
                switch (model_tribe.getSigninType()) {
                    case 0:
                        ll_sign.setVisibility(View.VISIBLE);
                        ll_signed.setVisibility(View.GONE);
                        break;
                    case 1:
                        ll_sign.setVisibility(View.GONE);
                        ll_signed.setVisibility(View.VISIBLE);
                        tv_signed.setText("已签+" + model_tribe.getSigninMoney());
                        break;
                    default:
                        ll_sign.setVisibility(View.GONE);
                        ll_signed.setVisibility(View.GONE);
                        break;
                }
            } else {
                ll_care.setVisibility(View.VISIBLE);
                ll_cared.setVisibility(View.GONE);
                ll_sign.setVisibility(View.GONE);
                ll_signed.setVisibility(View.GONE);
            }
            // Only the first wonderful article is shown, with its comment count in parentheses
            // and, when there are comment users, their portraits in order.
            if (!__Check.isEmpty(model_tribe.getWonderfulArts()) && model_tribe.getWonderfulArts().get(0) != null) {
                bottomlevllayout.setVisibility(View.VISIBLE);
                final Model_Tribe.WonderfulArt wonderfulArt = model_tribe.getWonderfulArts().get(0);
                wonderfulArts_title.setText(wonderfulArt.getTitle());
                wonderfulArts_content.setText(wonderfulArt.getSummary());
                wonderfulArts_content_number.setText("(" + wonderfulArt.getCmtCount() + ")");
                if (!__Check.isEmpty(wonderfulArt.getCmtUsers())) {
                    iv_photo.setVisibility(View.VISIBLE);
                    List<String> strings = new ArrayList<>();
                    for (Model_Tribe.TribeUser mode : wonderfulArt.getCmtUsers()) {
                        strings.add(mode.getPortrait());
                    }
                    iv_photo.initView(strings);
                } else {
                    iv_photo.setVisibility(View.GONE);
                }
                bottomlevllayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(NewsDetailActivity.buildStartIntent(wonderfulArt.getId()));
                    }
                });
            } else {
                bottomlevllayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Static version of the sign display: both views are hidden first, then for a followed tribe
     * the sign view (signinType 0) or signed view (1) is shown, styled, and given its listener;
     * any other type, or an unfollowed tribe, leaves both hidden.
     */
    public static void initSignTheme(SuperTextView ll_sign, SuperTextView ll_signed, Model_Tribe model_tribe
            , View.OnClickListener onclickListen1, View.OnClickListener onclickListen2) {
        ll_sign.setVisibility(View.GONE);
        ll_signed.setVisibility(View.GONE);
        if (model_tribe.getFollowed()) {
            int singInType = model_tribe.getSigninType();
            switch (singInType) {
                case 0:
                    ll_sign.setVisibility(View.VISIBLE);
                    ll_sign.setOnClickListener(onclickListen1);
                    __Theme.setNorSupperText_full(ll_sign, R.drawable.tribe_sign_);

                    break;
                case 1:
                    ll_signed.setVisibility(View.VISIBLE);
                    ll_signed.setText("已签+" + model_tribe.getSigninMoney());
                    __Theme.setNorSupperText(ll_signed, __Theme.getColor(R.attr.skin_font_white), -1, null, Color.parseColor("#BB7416"), Color.parseColor("#BB7416"), 0, 3);
                    ll_signed.setOnClickListener(onclickListen2);
                    break;
                default:
                    ll_signed.setVisibility(View.GONE);
            }
        } else {
            ll_sign.setVisibility(View.GONE);
        }
    }

    /**
     * The view ids are passed in reverse: the first tag goes to tag_img2, the second to tag_img1
     * and the third to tag_img0.
     */
    public void initTagImg(BaseViewHolder holder, List<String> typeList) throws Exception {
        View mTag_levellayout = holder.getView(R.id.tabimg_levellayout);
        ImageView mImageView0 = (ImageView) holder.getView(R.id.tag_img2);
        ImageView mImageView1 = (ImageView) holder.getView(R.id.tag_img1);
        ImageView mImageView2 = (ImageView) holder.getView(R.id.tag_img0);
        initTagImg(mTag_levellayout, mImageView0, mImageView1, mImageView2, typeList);

    }

    /**
     * With one or more tags the row shows and each of the first three tags fills one image in
     * order, the rest staying hidden; tags past the third are still looked up but not shown. A
     * null or empty list hides the whole row.
     */
    public static void initTagImg(View mTag_levellayout, ImageView mImageView0, ImageView mImageView1, ImageView mImageView2, List<String> typeList) throws Exception {
        if (typeList != null && typeList.size() > 0) {
            mTag_levellayout.setVisibility(View.VISIBLE);
            mImageView0.setVisibility(View.GONE);
            mImageView1.setVisibility(View.GONE);
            mImageView2.setVisibility(View.GONE);
            for (int i = 0, size = typeList.size(); i < size; i++) {
                int imgId = getTagImgResource(typeList.get(i));
                switch (i) {
                    case 0:
                        mImageView0.setVisibility(View.VISIBLE);
                        mImageView0.setImageResource(imgId);
                        break;
                    case 1:
                        mImageView1.setVisibility(View.VISIBLE);
                        mImageView1.setImageResource(imgId);
                        break;
                    case 2:
                        mImageView2.setVisibility(View.VISIBLE);
                        mImageView2.setImageResource(imgId);
                        break;

                }
            }
            __Theme.setImageViewAlpha(mImageView0, mImageView1, mImageView2);
        } else {
            mTag_levellayout.setVisibility(View.GONE);
        }
    }

    /**
     * Maps a tag code to its drawable; any unlisted code gets default_error, and a null code
     * throws from the string switch.
     */
    public static int getTagImgResource(String type) throws Exception {
        int id = R.drawable.default_error;
        switch (type) {
            case "jpcs":
                id = R.drawable.tribe_stick_tabtype_jpcs;
                break;
            case "dmbz":
                id = R.drawable.tribe_stick_tabtype_dwbz;
                break;
            case "yqtj":
                id = R.drawable.tribe_stick_tabtype_yqtj;
                break;
            case "rqw":
                id = R.drawable.tribe_stick_tabtype_rqw;
                break;
            case "ygbh":
                id = R.drawable.tribe_stick_tabtype_ygbh;
                break;
        }
        return id;
    }


    /**
     * Collects the grid views from the holder and hands them to the static overload.
     */
    public void init3Pic(BaseViewHolder holder, List<String> images, boolean isPlay) throws Exception {
        View childimageViewLayout = holder.getView(R.id.childimageView_layout);
        View view2 = holder.getView(R.id.iv_player);
        ImageView imageView0 = (ImageView) holder.getView(R.id.imageView0);
        ImageView imageView1 = (ImageView) holder.getView(R.id.imageView1);
        ImageView imageView2 = (ImageView) holder.getView(R.id.imageView2);
        init3Pic(isPlay, childimageViewLayout, imageView0, imageView1, imageView2, images);

    }

    /**
     * Sizes and loads the article image grid. E.g. display 1080 px at 3× density: width 1080 - 2 ×
     * 30 = 1020, height 9 × 1020 / 16 = 573, main image (1020 - 15) × 2 / 3 = 670 wide, side
     * images 335 × (573 - 15) / 2 = 279.
     */
    public static void init3Pic(boolean isPlay, View childimageViewLayout, ImageView imageView0, ImageView imageView1, ImageView imageView2, List<String> images) throws Exception {
        // 宽度 performWidth = 屏幕宽度 - 左右margin
        int performWidth = __Display.getDisplayWidth() - __Display.dp2px(__App.getAppContext(), 10) * 2;
        int performHeight = 9 * performWidth / 16;
        int performWidth_childMainWidth = (performWidth - __Display.dp2px(__App.getAppContext(), 5)) * 2 / 3;
        int prformWidth_childImgWidth = performWidth_childMainWidth / 2;
        int prformWidth_childImgHeight = (performHeight - __Display.dp2px(__App.getAppContext(), 5)) / 2;
        if (images != null && images.size() > 0) {
            // With three or more images the side column shows with images 1 and 2 cropped in the
            // small size; with one or two the column is hidden and image 0 takes the full width,
            // e.g. 1020 × 573.
            if (images.size() >= 3) {
                childimageViewLayout.setVisibility(View.VISIBLE);
                __Display.setViewSize(imageView0, performWidth_childMainWidth, performHeight);
                __Display.setViewSize(imageView1, prformWidth_childImgWidth, prformWidth_childImgHeight);
                __Display.setViewSize(imageView2, prformWidth_childImgWidth, prformWidth_childImgHeight);
                Glide.with(childimageViewLayout.getContext())
                        .load(Tools.replacePickUrl(images.get(1), _c.PICSIZE_MINPIC))
                        .placeholder(R.drawable.zwt).centerCrop().dontAnimate().into(imageView1);
                Glide.with(childimageViewLayout.getContext())
                        .load(Tools.replacePickUrl(images.get(2), _c.PICSIZE_MINPIC))
                        .placeholder(R.drawable.zwt).centerCrop().dontAnimate().into(imageView2);
            } else {
                childimageViewLayout.setVisibility(View.GONE);
                __Display.setViewSize(imageView0, performWidth, performHeight);
            }
            // Image 0 is always loaded in the big size and fitted rather than cropped; a null or
            // empty list leaves all views as they were.
            Glide.with(childimageViewLayout.getContext())
                    .load(Tools.replacePickUrl(images.get(0), _c.PICSIZE_BIGPIC))
                    .placeholder(R.drawable.zwt).fitCenter().dontAnimate().into(imageView0);
        }
    }

    /**
     * Grid for the interest popup: index 0 of the single result shows tribes and index 1 authors.
     * Selection lives in the shared saveList by position, and each view's tag records whether it
     * is selected.
     */
    class TribeInterestAdapter extends BaseRecyclerViewTypeAdapter<InterestBean.ResultBean, BaseRecylerViewHolder> {
        private String name = "";

        HTab_TribeFragment getFragment() {
            return HTab_TribeFragment.this;
        }

        @Override
        public int getItemCount() {
            // The result's index picks the tribe or author count; any other index keeps the base
            // adapter's count.
            int itemCount = super.getItemCount();
            InterestBean.ResultBean resultBean = getData().get(0);
            switch (resultBean.getIndex()) {
                case 0:
                    itemCount = resultBean.getTribeList().size();
                    break;
                case 1:
                    itemCount = resultBean.getAuthorList().size();
                    break;
            }
            return itemCount;
        }

        @Override
        protected void initView(final BaseRecylerViewHolder recylerViewHolder, final int position) {
            final TextView tv_interest = recylerViewHolder.getView(R.id.tv_interest);
            InterestBean.ResultBean resultBean = getData().get(0);
            switch (resultBean.getIndex()) {
                case 0:
                    name = resultBean.getTribeList().get(position).getName();
                    break;
                case 1:
                    name = resultBean.getAuthorList().get(position).getName();
                    break;
            }
            // Checked state comes from saveList, so a reused view takes the right style, and the
            // tag is reset to match before the click listener reads it.
            boolean isChecked = saveList.contains(position);
            tv_interest.setBackground(__App.getResource().getDrawable(isChecked ? R.drawable.shape_label_checked : R.drawable.shape_label_uncheck));
            tv_interest.setTextColor(__App.getResource().getColor(isChecked ? R.color.tribe_posttitle_bg : R.color.black));
            tv_interest.setText(isChecked ? name + " ✔" : name);
            tv_interest.setTag(isChecked);
            // name is a field shared across binds, so each listener keeps its own copy to restore
            // the label on unselect.
            final String itemName = name;
            tv_interest.setOnClickListener(new OnRepeatClickListener() {
                @Override
                public void onReatClick(View v) {
                    InterestBean.ResultBean resultBean = getData().get(0);
                    switch (resultBean.getIndex()) {
                        case 0:
                            // The tag toggles the selection: unselected adds the position and
                            // styles it checked, selected removes it. The cast to Integer makes
                            // remove look up the value rather than an index. E.g. tapping 2 then 0
                            // gives saveList [2, 0].
                            if (!"true".equals(String.valueOf(tv_interest.getTag()))) {
                                tv_interest.setBackground(__App.getResource().getDrawable(R.drawable.shape_label_checked));
                                tv_interest.setText(itemName + " ✔");
                                tv_interest.setTextColor(__App.getResource().getColor(R.color.tribe_posttitle_bg));
                                saveList.add(position);
                                tv_interest.setTag(true);
                            } else {
                                tv_interest.setBackground(__App.getResource().getDrawable(R.drawable.shape_label_uncheck));
                                tv_interest.setText(itemName);
                                tv_interest.setTextColor(__App.getResource().getColor(R.color.black));
                                saveList.remove((Integer) position);
                                tv_interest.setTag(false);
                            }
                            // tribeStr is rebuilt in saveList order after every tap, e.g. [2, 0]
                            // gives the id of tribe 2, a comma, the id of tribe 0, a comma.
                            tribeStr = "";
                            for (int i = 0; i < saveList.size(); i++) {
                                tribeStr += resultBean.getTribeList().get(saveList.get(i)).getId() + ",";
                            }
                            break;
                        case 1:
                            if (!"true".equals(String.valueOf(tv_interest.getTag()))) {
                                tv_interest.setBackground(__App.getResource().getDrawable(R.drawable.shape_label_checked));
                                tv_interest.setText(itemName + " ✔");
                                tv_interest.setTextColor(__App.getResource().getColor(R.color.tribe_posttitle_bg));
                                saveList.add(position);
                                tv_interest.setTag(true);
                            } else {
                                tv_interest.setBackground(__App.getResource().getDrawable(R.drawable.shape_label_uncheck));
                                tv_interest.setText(itemName);
                                tv_interest.setTextColor(__App.getResource().getColor(R.color.black));
                                saveList.remove((Integer) position);
                                tv_interest.setTag(false);
                            }
                            // Same toggle for the author page, rebuilding authorStr from the
                            // author list.
                            authorStr = "";
                            for (int i = 0; i < saveList.size(); i++) {
                                authorStr += resultBean.getAuthorList().get(saveList.get(i)).getId() + ",";
                            }
                            break;
                    }
                }
            });
        }


        @Override
        protected int[] setLayouts() {
            // Tribe and author items both use this one layout, which must contain tv_interest.
            return new int[]{R.layout.layout_tribe_item_tabtitle};
        }
    }

}
