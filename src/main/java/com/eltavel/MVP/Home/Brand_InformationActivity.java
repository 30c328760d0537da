/*
 * Shows one car series: a list header with its name, picture, price, tags, numbered overview
 * points and a follow button, above a paged list of picked articles. initView prepares the loading
 * overlay and the pull-up-only list. initData relies on those views and builds the header,
 * adapters and listeners, then calls loadData. loadData fetches the overview and, when that
 * request succeeds, fetches a page of picks with loadData_Selected; each pull-up raises pageNo and
 * repeats both. Clicks pass through SingleClickAspect via OnClickClosure before onClickAround
 * dispatches by view id. A bus event with REFRESH_CARE_DATA re-reads only the follow state.
 */
package com.eltavel.MVP.Home;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.leo.click.SingleClickAspect;

import com.bumptech.glide.Glide;
import com.example.zeylibrary.utils.io.__Type2;
import com.example.zeylibrary.utils.msg.__Toast;
import com.example.zeylibrary.utils.nor.__Check;
import com.eltavel.Base.BaseActivity;
import com.eltavel.Base.adapter.BaseRecyclerViewTypeAdapter;
import com.eltavel.Base.adapter.BaseRecylerViewHolder;
import com.eltavel.Base.adapter.BaseTypeAdapter;
import com.eltavel.Common._c;
import com.eltavel.Data.Interfaces.IRxEvent;
import com.eltavel.Data.http.IRetrofitHttp;
import com.eltavel.Data.http.RetrofitServiceManager;
import com.eltavel.Library.PullToRefresh.PullToRefreshBase;
import com.eltavel.Library.PullToRefresh.PullToRefreshListView;
import com.eltavel.MVP.Dtos.BaseBean;
import com.eltavel.MVP.Dtos.OverviewBean;
import com.eltavel.MVP.Dtos.SelectedBean;
import com.eltavel.MVP.Entity.ServiceI_User;
import com.eltavel.MVP.Users.LoginActivity;
import com.eltavel.Utils.RxBus;
import com.eltavel.Utils.Tools;
import com.eltavel.Utils.__Theme;
import com.eltavel.Widget.customer.CProgressBackGround;
import com.eltavel.Widget.customer.FlowLayout;
import com.eltavel.Widget.customer.SuperTextView;
import com.eltavel.xcp.ui.widget.CommonToolBar;
import com.eltavel.eltavel.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 品牌资讯
 */
public class Brand_InformationActivity extends BaseActivity{

    private CommonToolBar mNHeadBar;
    private PullToRefreshListView mListView;
    /**
     * Inflated in initData and added as the list view's header; it holds every overview widget
     * below, so the overview scrolls with the picks list.
     */
    public View mListviewHeader;
    public ListView mRefreshableView;
    /**
     * Event code matched in the bus handler set up in initData; any other code is ignored there.
     */
    public static final int REFRESH_CARE_DATA = 2;
    /**
     * Follow button; its drawable, text and isFavor are set together in four places: the bus
     * handler, loadData, favor and deleteFavor.
     */
    private SuperTextView mStv_attention;
    private TextView overview_txt,
            tv_regard,
            price_txt;
    private ImageView head_img;
    private FlowLayout fl;
    private RecyclerView recyclerView;
    private Overview_Comment_Adapter mOverviewAdapter;
    /**
     * Each successful page of picks is appended to this adapter's data, so the list grows with
     * every pull-up that returns items.
     */
    public Selected_Adapter mSelected_adapter;
    /**
     * Shared by loadData, loadData_Selected and the bus handler; each request sets URL, map and
     * callback again before create(), overwriting whatever the previous request left on it.
     */
    private RetrofitServiceManager.Build mBuild = new RetrofitServiceManager.Build();
    /**
     * Taken from the "seriesId" intent extra, sent with every overview and picks request, and
     * forwarded to each child screen opened from the header.
     */
    private String seriesId = "";
    /**
     * Starts at 1; it is raised before each pull-up load, a failed load steps it back, and an
     * empty load does not.
     */
    private int pageNo = 1;
    /**
     * Chooses between favor and deleteFavor on a follow tap; true when the server reports isCare
     * == 1 or after a successful add, false after a successful delete.
     */
    private boolean isFavor = false;
    /**
     * Switched among "type_loading", "type_content" and "type_error"; a tap in the error state
     * reruns loadData through ErrorRetryListener.
     */
    private CProgressBackGround mCProgressBackGround;
    /**
     * Header rows that open the question, photo, parameter and model screens for this series.
     */
    private LinearLayout llCarQuestion,
            llCarPic,
            llCarSeries,
            llCarType;
    /**
     * Set from the overview's name in loadData and passed on as the "title" extra to
     * All_The_ModelsActivity; it stays null until an overview has loaded.
     */
    private String title;

    /**
     * 切片
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;

    static {
        // Builds onClickJoinPoint once, when the class is loaded, so every click reuses the same
        // static part.
        initJoinPoints();
    }

    /**
     * Describes onClick(View) as a method-execution join point; onClick combines it with this
     * activity and the view into a join point for the aspect.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("Brand_InformationActivity.java", Brand_InformationActivity.class);
        onClickJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.eltavel.MVP.Home.Brand_InformationActivity", "android.view.View", "v", "", "void"), 214);
    }

    /**
     * initData dereferences mNHeadBar, mListView and mCProgressBackGround, so they must be looked
     * up here first.
     */
    @Override
    public void initView() {
        ButterKnife.bind(this);
        // getStringExtra returns null when the extra is absent, and that null then replaces the ""
        // default in every request map.
        seriesId = getIntent().getStringExtra("seriesId");
        mCProgressBackGround = (CProgressBackGround) findView(R.id.cprogress);
        mCProgressBackGround.Build().setErrorStateOnClickListener(new ErrorRetryListener(this)).creat();
        // The overlay stays in the loading state until the overview subscriber or one of the
        // failure callbacks changes it.
        mCProgressBackGround.toggleState("type_loading");
        mNHeadBar = (CommonToolBar) findView(R.id.common_title_bar);
        mListView = (PullToRefreshListView) findView(R.id.listview);
        // Only pull-up is enabled; onPullDownToRefresh is empty in any case.
        mListView.setMode(PullToRefreshBase.Mode.PULL_UP_TO_REFRESH);
    }

    @Override
    public void initData() {
        // On REFRESH_CARE_DATA, re-requests the overview only to refresh the follow button; the
        // header text, tags, picture and picks list are left as they are.
        setRxEvent(new IRxEvent.ISimpleRxEvent() {
            @Override
            public void onCall(Map map) {
                super.onCall(map);
                switch (eventCode) {
                    case REFRESH_CARE_DATA:
                        Map<String,Object> map1 = new HashMap<>();
                        map1.put("seriesId", seriesId);
                        map1.put("v", 1);
                        mCProgressBackGround.toggleState("type_loading");
                        mBuild.setUrl(R.string.do_seriesOverview_url).noRSCache().setMap(map1)
                                .setRetrofitHttp(new IRetrofitHttp.SimpleIRetrofitHttp(){
                                    @Override
                                    public void onSuccess(BaseBean bean) {
                                        // The button changes only when the code is successful and
                                        // an "info" object is present; otherwise it keeps its
                                        // current state.
                                        if (bean.isCode()) {
                                            OverviewBean.ResultBean.InfoBean info = (OverviewBean.ResultBean.InfoBean) bean.getResultObject(OverviewBean.ResultBean.InfoBean.class, "info");
                                            if (info != null) {
                                                // isCare 1 means followed; any other value is shown
                                                // as not followed.
                                                if (info.getIsCare() == 1) {
                                                    mStv_attention.setDrawable(getResources().getDrawable(R.drawable.ic_car_cared));
                                                    mStv_attention.setText("已关注");
                                                    isFavor = true;
                                                } else {
                                                    mStv_attention.setDrawable(getResources().getDrawable(R.drawable.ic_car_care_normal));
                                                    mStv_attention.setText("关注");
                                                    isFavor = false;
                                                }
                                            }
                                        }
                                    }

                                    @Override
                                    public void onFinish() {
                                        super.onFinish();
                                        // Both the finish and the throwable callbacks restore the
                                        // content state, so this refresh does not show the error
                                        // page.
                                        mCProgressBackGround.toggleState("type_content");
                                    }

                                    @Override
                                    public void onThrowable(Throwable throwable) {
                                        mCProgressBackGround.toggleState("type_content");
                                    }
                                }).create();
                        break;
                    default:
                        break;
                }
            }
        });
        // The toolbar first shows the "title" extra; loadData later replaces it with the
        // overview's name.
        mNHeadBar.setRightRightVisible(false).setTitle(getIntent().getStringExtra("title"));
        mListviewHeader = LayoutInflater.from(this).inflate(R.layout.activity_brand__information_header, null);
        mStv_attention = (SuperTextView) mListviewHeader.findViewById(R.id.stv_attention);
        // Header clicks go to this activity's onClick and from there through the aspect to
        // onClickAround.
        mStv_attention.setOnClickListener(this);
        overview_txt = (TextView) mListviewHeader.findViewById(R.id.overview_txt);
        tv_regard = (TextView) mListviewHeader.findViewById(R.id.tv_regard);
        head_img = (ImageView) mListviewHeader.findViewById(R.id.head_img);
        price_txt  = (TextView) mListviewHeader.findViewById(R.id.price_txt);
        fl  = (FlowLayout) mListviewHeader.findViewById(R.id.fl);
        recyclerView = (RecyclerView) mListviewHeader.findViewById(R.id.recycler_0);
        llCarQuestion = (LinearLayout) mListviewHeader.findViewById(R.id.ll_car_question);
        llCarPic = (LinearLayout) mListviewHeader.findViewById(R.id.ll_car_pic );
        llCarSeries = (LinearLayout) mListviewHeader.findViewById(R.id.ll_car_series);
        llCarType = (LinearLayout) mListviewHeader.findViewById(R.id.ll_car_type);
        mRefreshableView = mListView.getRefreshableView();
        // The header is added before setAdapter below, because on older Android versions ListView
        // rejects addHeaderView once an adapter is set.
        mRefreshableView.addHeaderView(mListviewHeader);
        mRefreshableView.setDividerHeight(0);
        // Data is filled in on the main thread in loadData; the adapter is attached to recyclerView
        // only once the overview succeeds.
        mOverviewAdapter = new Overview_Comment_Adapter();
        // Only the layout manager is set here; the adapter is attached in loadData after its data
        // is filled.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mSelected_adapter = new Selected_Adapter(Brand_InformationActivity.this);
        mListView.setAdapter(mSelected_adapter);
        llCarQuestion.setOnClickListener(this);
        llCarPic.setOnClickListener(this);
        llCarSeries.setOnClickListener(this);
        llCarType.setOnClickListener(this);
        // A pull-up raises pageNo and then calls loadData, which requests the overview again and,
        // if that succeeds, the next page of picks.
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) { }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                pageNo++;
                loadData();
            }
        });
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions 0 and 1 are not data rows here, so position 2 maps to item 0; any
                // position outside the data, such as a footer, is ignored.
                int index = position - 2;
                if (index < 0 || index >= mSelected_adapter.getData().size()) {
                    return;
                }
                String link = mSelected_adapter.getData().get(index).getLink();
                startActivity(NewsDetailActivity.buildStartIntent(link));
            }
        });
        // First load, with pageNo still 1.
        loadData();
    }

    /**
     * Wraps the click into a join point and hands it to SingleClickAspect; if the aspect proceeds,
     * OnClickClosure.run calls onClickAround, so skipped clicks do nothing.
     */
    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
            // 交给 SingleClickAspect 处理点击
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            aspect.aroundJoinPoint(new OnClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow lets a checked Throwable leave onClick without a throws clause; the throw
            // keyword only tells the compiler this branch ends.
            throw rethrow(throwable);
        }
    }

    /**
     * Static because OnClickClosure calls it with the activity passed in; ids not listed here are
     * ignored.
     */
    static final void onClickAround(Brand_InformationActivity activity, View v, JoinPoint joinPoint) {
        switch (v.getId()) {
            case R.id.stv_attention:
                // A guest is sent to the login screen and the follow state stays unchanged.
                if(ServiceI_User.Service_User.isLogin()){
                    // isFavor picks the direction of the toggle; both requests change the button
                    // only when the server returns a success code.
                    if(activity.isFavor){
                        activity.deleteFavor();
                    } else {
                        activity.favor();
                    }
                }else{
                    activity.startActivity(new Intent(activity.getContext(), LoginActivity.class));
                }
                break;
            case R.id.ll_car_question:
                activity.startActivity(new Intent(activity,InterlocutionActivity.class).putExtra("seriesId",activity.seriesId));
                break;
            case R.id.ll_car_pic:
                activity.startActivity(new Intent(activity,CarPhotoActivity.class).putExtra("seriesId",activity.seriesId));
                break;
            case R.id.ll_car_series:
                activity.startActivity(new Intent(activity,SeriesParamsActivity.class).putExtra("seriesId",activity.seriesId));
                break;
            case R.id.ll_car_type:
                // title is null until an overview has loaded, so the extra can be null on an early
                // tap.
                activity.startActivity(new Intent(activity,All_The_ModelsActivity.class).putExtra("seriesId",activity.seriesId).putExtra("title",activity.title));
                break;
        }
    }

    /**
     * T is inferred as an unchecked type at the call sites, so the cast and throw pass any
     * Throwable on unchanged; the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // 收藏
    private void favor() {
        // Adds the follow with type 13 and objId; it uses its own builder, so it does not touch
        // mBuild while a page load may be using it.
        Map<String , Object> map = new HashMap<>();
        map.put("type", 13);
        map.put("objId", seriesId);
        RetrofitServiceManager.Build build = new RetrofitServiceManager.Build();
        build.noRSCache().setMap(map).setUrl(R.string.add_fav_url).setRetrofitHttp(new IRetrofitHttp.SimpleIRetrofitHttp(){
            @Override
            public void onSuccess(BaseBean bean) {
                if (bean.isCode()) {
                    isFavor = true;
                    mStv_attention.setDrawable(getResources().getDrawable(R.drawable.ic_car_cared));
                    mStv_attention.setText("已关注");
                }else {
                    // On a failed code the server's message is shown and isFavor stays false.
                    __Toast.showMsgS(bean.getMsg());
                }
            }
        }).create();
    }
    //删除收藏
    private void deleteFavor() {
        // Removes the follow; this endpoint takes targetType, targetId and submitType instead of
        // the add request's type and objId, with the same 13.
        Map<String , Object> map = new HashMap<>();
        map.put("targetType" ,13);
        map.put("targetId", seriesId);
        map.put("submitType", "deleteFavor");
        RetrofitServiceManager.Build build = new RetrofitServiceManager.Build();
        build.noRSCache().setMap(map).setUrl(R.string.del_fav_url).setRetrofitHttp(new IRetrofitHttp.SimpleIRetrofitHttp(){
            @Override
            public void onSuccess(BaseBean bean) {
                if (bean.isCode()) {
                    isFavor = false;
                    mStv_attention.setDrawable(getResources().getDrawable(R.drawable.ic_car_care_normal));
                    mStv_attention.setText("关注");
                }else {
                    // On a failed code the server's message is shown and isFavor stays true.
                    __Toast.showMsgS(bean.getMsg());
                }
            }
        }).create();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_brand__information;
    }

    /**
     * 第一个页面  概括信息
     */
    final void loadData() {
        // Overview request; on HTTP success it starts parsing in the background and then, without
        // waiting for that parsing, starts loadData_Selected, so the picks request can run while
        // the header is still being filled.
        Map<String,Object> map = new HashMap<>();
        map.put("seriesId", seriesId);
        map.put("v", 1);
        // From here the overlay leaves the loading state only through the subscriber's content or
        // error state or through onThrowable's error state.
        mCProgressBackGround.toggleState("type_loading");
        mBuild.setUrl(R.string.do_seriesOverview_url).noRSCache().setMap(map)
            .setRetrofitHttp(new IRetrofitHttp.SimpleIRetrofitHttp(){
                @Override
                public void onSuccess(BaseBean baseBean) {
                    // The map step runs on the io thread and only parses. mOverviewAdapter's data
                    // and views are touched only in subscribe, on the main thread.
                    Observable.just(baseBean)
                            .map(new Func1<BaseBean, OverviewBean.ResultBean.InfoBean>() {
                                @Override
                                public OverviewBean.ResultBean.InfoBean call(BaseBean bean) {
                                    // Reads the "info" object out of the response body.
                                    OverviewBean.ResultBean.InfoBean info = (OverviewBean.ResultBean.InfoBean) bean.getResultObject(OverviewBean.ResultBean.InfoBean.class, "info");
                                    return info;
                                }
                            })
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Action1<OverviewBean.ResultBean.InfoBean>() {
                                @Override
                                public void call(OverviewBean.ResultBean.InfoBean info) {
                                    mNHeadBar.setTitle(info.getName());
                                    tv_regard.setText("关于"+info.getName());
                                    // The same name fills the toolbar, the "关于" heading and the
                                    // title field used for the model screen.
                                    title = info.getName();
                                    // Same mapping as the bus handler: isCare 1 means followed,
                                    // any other value means not followed.
                                    if (info.getIsCare() == 1) {
                                        mStv_attention.setDrawable(getResources().getDrawable(R.drawable.ic_car_cared));
                                        mStv_attention.setText("已关注");
                                        isFavor = true;
                                    } else {
                                        mStv_attention.setDrawable(getResources().getDrawable(R.drawable.ic_car_care_normal));
                                        mStv_attention.setText("关注");
                                        isFavor = false;
                                    }
                                    if (info != null) {
                                        // Hides the overview heading when the list of points is
                                        // empty.
                                        overview_txt.setVisibility(__Check.isEmpty(info.getCheping())?View.GONE:View.VISIBLE);
                                    }
                                    mOverviewAdapter.getData().replaceAll(info.getCheping());
                                    // Attached after the data was replaced above, so the
                                    // first layout already shows the list.
                                    recyclerView.setAdapter(mOverviewAdapter);
                                    // Cleared first because loadData runs again on every pull-up;
                                    // otherwise the tags would be added a second time.
                                    fl.removeAllViews();
                                    String mainSceneTags = info.getMainSceneTags();
                                    // Tags arrive comma-separated, e.g. "a,b" becomes ["a","b"];
                                    // an empty or null string passes null to setData.
                                    fl.setData(TextUtils.isEmpty(mainSceneTags)?null:mainSceneTags.split(","));
                                    // The picture URL is rewritten to the big-picture size before
                                    // it is loaded into the header image.
                                    Glide.with(getContext()).load(Tools.replacePickUrl(info.getPicUrl(),_c.PICSIZE_BIGPIC)).centerCrop().into(head_img);
                                    price_txt.setText(Tools.formatPrice(info.getMinPrice(), info.getMaxPrice()));
                                    mCProgressBackGround.toggleState("type_content");
                                }
                            }, new Action1<Throwable>() {
                                @Override
                                public void call(Throwable throwable) {
                                    // An exception while parsing or filling the header shows the
                                    // error overlay, whose retry tap calls loadData again.
                                    mCProgressBackGround.toggleState("type_error");
                                }
                            });
                    // Runs on every HTTP success, even when the overview's result code is not
                    // successful.
                    loadData_Selected();
                }
                @Override
                public void onFinish() { }

                @Override
                public void onThrowable(Throwable t) {
                    mCProgressBackGround.toggleState("type_error");
                }
            }).create();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Map map = new HashMap();
        map.put("event", 1);
        RxBus.sendRx(map);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     *
     * 第一个 从概述的Title的  精选
     */
    private void loadData_Selected() {
        // Requests one page of picks for seriesId at the current pageNo; the pull-up indicator is
        // cleared in onFinish.
        Map<String, Object> p = new HashMap<>();
        p.put("seriesId", seriesId);
        p.put("pageNo", pageNo);
        mBuild.setUrl(R.string.car_series_picked).setMap(p).noRSCache().setRetrofitHttp(new IRetrofitHttp.SimpleIRetrofitHttp() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // A page is parsed only when the code is successful and the JSON body is not
                // blank; any other response counts as a failure.
                if (baseBean.isCode() && __Check.notBlank(baseBean.getJsonStr())) {
                    SelectedBean result = __Type2.json2Object(baseBean.getJsonStr(), SelectedBean.class);
                    List<SelectedBean.ResultBean.ListBean> list = result.getResult().getList();
                    // An empty page only shows the "已经没有新数据" toast.
                    if (list.size() == 0) {
                        __Toast.showMsgS("已经没有新数据");
                    } else {
                        mSelected_adapter.getData().addAll(list);
                    }
                } else if (pageNo > 1) {
                    pageNo--;
                }
            }

            @Override
            public void onThrowable(Throwable t) {
                super.onThrowable(t);
                if (pageNo > 1) {
                    pageNo--;
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Hides the pull-up indicator whatever the outcome.
                mListView.onRefreshComplete();
            }
        }).create();
    }

    /**
     * 适配器  车型概览，精选
     */
    public class Selected_Adapter extends BaseTypeAdapter<SelectedBean.ResultBean.ListBean> {

        /**
         * Selected_Adapter shows picked articles with one layout and view type 0; initView binds
         * each row by its menu name.
         */
        public Selected_Adapter(Context context) {
            super(context);
        }
        @Override
        public int getItemViewType(int position) {
            // Always 0, so the type-0 binding in initView runs for every row.
            return 0;
        }
        @Override
        protected int[] setArrLayoutId() {
            return new int[]{R.layout.layout_carreview_recommend_item_1_1};
        }

        @Override
        protected void initView(int position , int type) {
            __Theme.setNorViewAlpha(viewHolder.getConvertView());
            SelectedBean.ResultBean.ListBean bean = getData().get(position);
            TextView mTitle = (TextView) viewHolder.getView(R.id.title);
            ImageView mIcon = (ImageView) viewHolder.getView(R.id.appPicUrls);
                // The divider may be missing from the row layout, so it is themed only when found.
                View v = viewHolder.getView(R.id.line);
                if (v != null) {
                    __Theme.setBackgroundColor(R.attr.skin_line, v);
                }
            if (bean.getTitle() != null) {
                mTitle.setText(bean.getTitle());
            }
            if (getItemViewType(position) == 0) {
                TextView mTag = (TextView) viewHolder.getView(R.id.channelName);
                TextView mTime = (TextView) viewHolder.getView(R.id.pubTime);
                TextView mCmtCount = (TextView) viewHolder.getView(R.id.cmtCount);
                LinearLayout mLl_cmtCount = (LinearLayout) viewHolder.getView(R.id.ll_cmtCount);

                    /**
                     * 根据不同tag, 对应显示icon 与背景
                     */
                    String channelName = bean.getMenuName();
                    // With a null menu name the tag keeps its earlier color and background, and
                    // setText(null) below leaves it blank.
                    if(channelName != null) {
                        int bgSource = 0;
                        int iconColorSource = 0;
                        // The menu name chooses the tag's color and background and whether the
                        // time and comment count show; "广告" hides both, and unknown names get the
                        // "车评" style.
                        switch (channelName) {
                            case "资讯":
                                iconColorSource = R.color.Indian_yellow;
                                bgSource = R.drawable.shape_recommend_information;
                                mTime.setVisibility(View.VISIBLE);
                                mLl_cmtCount.setVisibility(View.VISIBLE);
                                break;
                            case "广告":
                                iconColorSource = R.color.Wii;
                                bgSource = R.drawable.shape_recommend_ad;
                                mLl_cmtCount.setVisibility(View.GONE);
                                mTime.setVisibility(View.GONE);
                                break;
                            case "车评":
                                iconColorSource = R.color.Cyan;
                                bgSource = R.drawable.shape_recommend_carreview;
                                mLl_cmtCount.setVisibility(View.VISIBLE);
                                mTime.setVisibility(View.VISIBLE);
                                break;
                            case "视频":
                                iconColorSource = R.color.Coral_red;
                                bgSource = R.drawable.shape_recommend_video;
                                mLl_cmtCount.setVisibility(View.VISIBLE);
                                mTime.setVisibility(View.VISIBLE);
                                break;
                            case "问答":
                                iconColorSource = R.color.Ruber;
                                bgSource = R.drawable.shape_recommend_questions;
                                mLl_cmtCount.setVisibility(View.VISIBLE);
                                mTime.setVisibility(View.VISIBLE);
                                break;
                            case "观点":
                                iconColorSource = R.color.Apple_green;
                                bgSource = R.drawable.shape_recommend_viewpoint;
                                mLl_cmtCount.setVisibility(View.VISIBLE);
                                mTime.setVisibility(View.VISIBLE);
                                break;
                            case "互动":
                                iconColorSource = R.color.Princeton_orange;
                                bgSource = R.drawable.shape_recommend_interct;
                                mLl_cmtCount.setVisibility(View.VISIBLE);
                                mTime.setVisibility(View.VISIBLE);
                                break;

                            default:
                                // 默认和车评设置一样
                                iconColorSource = R.color.Cyan;
                                bgSource = R.drawable.shape_recommend_carreview;
                                mLl_cmtCount.setVisibility(View.VISIBLE);
                                mTime.setVisibility(View.VISIBLE);
                                break;
                        }

                        mTag.setTextColor(__Theme.getColor(iconColorSource));
                        mTag.setBackground(__Theme.getDrawable(bgSource));
                    }
                    // Applied after the switch, so showCmt 0 overrides it; INVISIBLE keeps the
                    // space the comment count takes up.
                    if (bean.getShowCmt() == 0) {
                        mLl_cmtCount.setVisibility(View.INVISIBLE);
                    }

                    boolean isVideo = bean.isIsVideo();
                    // The play icon shows only on video items.
                    int v3 = isVideo ? View.VISIBLE : View.GONE;
                    viewHolder.getView(R.id.iv_play).setVisibility(v3);

                    mTag.setText(channelName);
                    mTime.setText(bean.getPubTime());
                    // Converted to a String because setText(int) would treat the count as a string
                    // resource id.
                    mCmtCount.setText(bean.getCmtCount() + "");
                    // The small-size picture is used, with zwt shown until it loads.
                    Glide.with(getApplicationContext()).load(Tools.replacePickUrl(bean.getNormalPicUrl(), _c.PICSIZE_MINPIC)).placeholder(R.drawable.zwt).into(mIcon);

                // Theme colors are applied on every bind, so recycled rows follow the current
                // skin.
                __Theme.setTextColor(R.attr.skin_font_black, mTitle);
                __Theme.setTextColor(R.attr.skin_font_gray, mTime, mCmtCount);
            }
        }
    }
    /**
     * 适配器  概况
     */
    public class Overview_Comment_Adapter extends BaseRecyclerViewTypeAdapter<String, BaseRecylerViewHolder> {


        /**
         * Overview_Comment_Adapter lists the overview's text points in one layout.
         */
        @Override
        protected int[] setLayouts() {
            return new int[]{R.layout.layout_carselect_item_overview_0};
        }

        @Override
        protected void initView(BaseRecylerViewHolder holder, int position) {
            String string = getData().get(position);
            // Numbering is 1-based; e.g. position 0 with "abc" shows "1、abc".
            int i = position + 1;
            // holder.setText returns the text view, which then gets the theme color.
            __Theme.setTextColor(R.attr.skin_font_black, holder.setText(R.id.content_txt, i + "、" + string));
        }
    }
}
