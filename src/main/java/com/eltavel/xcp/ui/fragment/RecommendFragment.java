/*
 * Shows the recommend page: a paged news list below two header views, one holding a focus banner
 * and one holding a car-show image. initView inflates the headers and sizes them to the screen
 * width. initData wires the adapter, refresh, load-more, child-tap and row-tap handlers, then
 * starts the activity popup check. Each refresh or load-more calls requestData, whose
 * RecommendListCallback fills the headers and hands rows back through loadData, which keeps
 * currtPage in step with failed pages. Banner turning follows onResume and onPause, and small
 * helpers read and write values through __SharedPreferences.
 */
package com.eltavel.xcp.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.NetworkUtils;
import com.example.zeylibrary.base.baserecyclerviewadapter.BaseQuickAdapter;
import com.example.zeylibrary.utils.io.__Type2;
import com.example.zeylibrary.utils.msg.__Toast;
import com.example.zeylibrary.utils.nor.__App;
import com.example.zeylibrary.utils.nor.__Date;
import com.example.zeylibrary.utils.nor.__Display;
import com.example.zeylibrary.utils.nor.__SharedPreferences;
import com.example.zeylibrary.utils.safe.MD5;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.eltavel.Base.BaseFragment;
import com.eltavel.Base.adapter.WrapContentLinearLayoutManager;
import com.eltavel.Common._c;
import com.eltavel.Data.http.IRetrofitHttp;
import com.eltavel.Data.http.RetrofitServiceManager;
import com.eltavel.Library.convenientbanner.ConvenientBanner;
import com.eltavel.Library.convenientbanner.holder.Holder;
import com.eltavel.MVP.Dtos.ActivityBean;
import com.eltavel.MVP.Dtos.BaseBean;
import com.eltavel.MVP.Dtos.LottoBean;
import com.eltavel.MVP.Dtos.MyRecommendBean;
import com.eltavel.MVP.Entity.Service_Lotter;
import com.eltavel.MVP.Home.NewsDetailActivity;
import com.eltavel.MVP.PopFragment.PopActivityDialog;
import com.eltavel.MVP.PopFragment.PopLotterDialog;
import com.eltavel.Utils.TPreference;
import com.eltavel.Utils.Tools;
import com.eltavel.xcp.bean.NewListBean;
import com.eltavel.xcp.ui.adapter.RecommendAdapter;
import com.eltavel.xcp.util.ImageLoadUtils;
import com.eltavel.xcp.util.TranscUtils;
import com.eltavel.eltavel.R;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecommendFragment extends BaseFragment {

    public static final String SEC_RSA_PUBLIC_KEY = "SEC_RSA_PUBLIC_KEY";
    public static final String SEC_TOKEN_KEY = "SEC_TOKEN_KEY";
    public static final String SEC_AES_KEY = "SEC_AES_KEY";
    public static final String SEC_AES_IV = "SEC_AES_IV";


    /**
     * Created in initData; RecommendListCallback and HeadLineItemClickListener read rows from it
     * through the fragment.
     */
    public RecommendAdapter mRecommendAdapter;
    public ConvenientBanner mConvenientBanner;
    /**
     * headView holds the banner and the spec1 entry; secondHeadView holds the car-show image and
     * starts hidden until a response brings a picture.
     */
    public View headView;
    public View secondHeadView;
    public ImageView ivCarShow;
    private Service_Lotter.IService_Lotter iService_lotter = new Service_Lotter.IService_Lotter();
    /**
     * Both sizes are fixed when the fragment is constructed: the banner is width by width/2, for
     * example 1080 by 540.
     */
    private int resizeWidth = Tools.getDisplayWidth();
    private int resizeHeight = resizeWidth / 2;
    RecyclerView mRlv;
    SmartRefreshLayout mSrl;
    /**
     * The last page requested. Load-more increments it before requesting, and a failed load-more
     * (state 4 in loadData) decrements it again.
     */
    int currtPage;
    private long initialId;
    public Date date = new Date(System.currentTimeMillis());
    /**
     * Number of newList rows in the latest response, counted before sticky posts are prepended;
     * RecommendListCallback sets it.
     */
    int newListSize;
    /**
     * targetId and title come from the latest response's carShow entry and are read by
     * CarShowClickListener at tap time.
     */
    public int targetId;
    public String title;

    /**
     * Returns a fragment with an empty arguments bundle.
     */
    public static RecommendFragment newInstance() {
        Bundle args = new Bundle();

        RecommendFragment fragment = new RecommendFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recommend;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        // autoRefresh fires the refresh listener registered in initData, which requests page 1
        // when the network is connected.
        mSrl.autoRefresh();
    }

    /**
     * Sent as flushNumber with every list request; within this class it stays 1.
     */
    private int flushNumber = 1;

    @Override
    public void initView() {

        Tools.UM_Dplus("头条-进入推荐列表", null);
        headView = LayoutInflater.from(getContext()).inflate(R.layout.layout_carreview_recommend_header, null);
        secondHeadView = LayoutInflater.from(getContext()).inflate(R.layout.layout_iv_ad, null);
        secondHeadView.setVisibility(View.GONE);
        ivCarShow = secondHeadView.findViewById(R.id.iv_carShow);
        mConvenientBanner = headView.findViewById(R.id.convenientBanner);
        //轮播图宽高
        mConvenientBanner.getLayoutParams().width = resizeWidth;
        mConvenientBanner.getLayoutParams().height = resizeHeight;
        ivCarShow.getLayoutParams().width = resizeWidth;
        // The car-show image keeps a 108:21 width-to-height ratio with integer division: 1080 wide
        // gives 210 high.
        ivCarShow.getLayoutParams().height = resizeWidth * 21 / 108;
        // The listener holds this fragment, so it reads targetId and title when tapped rather than
        // when attached.
        ivCarShow.setOnClickListener(new CarShowClickListener(this));

    }

    @Override
    public void initData() {


        // Emits newListSize on an io thread and stores it in initialId on the main thread, so
        // initialId gets the value newListSize has at the time initData runs.
        Observable.create(new ObservableOnSubscribe<Long>() {
            @Override
            public void subscribe(ObservableEmitter<Long> e) throws Exception {
                long aLong = newListSize;
                e.onNext(aLong);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        initialId = aLong;
                    }
                });

        //recycleview
        mRlv.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
        mRecommendAdapter = new RecommendAdapter();
        // Header slot 0 is the banner and slot 1 is the car-show image, so the image sits below
        // the banner.
        mRecommendAdapter.addHeaderView(headView, 0);
        mRecommendAdapter.addHeaderView(secondHeadView, 1);
        mRlv.setAdapter(mRecommendAdapter);

        //Refresh
        mSrl.setEnableAutoLoadmore(true);

        mSrl.getRefreshFooter();

        currtPage = 1;
        // Pull-to-refresh resets to page 1. When offline it shows a toast and an empty view, then
        // ends the refresh at once without making a request.
        mSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                Tools.UM_Dplus("头条-推荐列表刷新", null);
                if (NetworkUtils.isConnected()) {
                    currtPage = 1;
                    requestData(1);
                } else {
                    __Toast.showMsgS("网络错误，请重试");
                    mRecommendAdapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.layout_attention_fg_default, null, false));
                    // Ending the refresh here keeps the header from staying in its refreshing
                    // state when no request was made.
                    refreshLayout.finishRefresh(true);
                }
            }
        });


        mSrl.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Increments before the request. If that page fails, loadData with state 4 undoes
                // the increment: page 3 failing sets currtPage back to 2, so the next load-more
                // asks for 3 again.
                currtPage++;
                requestData(currtPage);
            }
        });

        mRecommendAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Dispatches by the id of the tapped child view; ids not listed here do nothing.
                switch (view.getId()) {
                    case R.id.rl_userinfo:
                        //获取管理员/普通用户信息
                        NewListBean.UserInfoBean userInfoBean = mRecommendAdapter.getData().get(position).getUserInfo();
                        // isAdmin 1 opens the author screen. Any other value opens the user's page
                        // under _c.AppDomain: user 15 gives AppDomain plus /app/uc/15.html.
                        if (userInfoBean.getIsAdmin() == 1) {
                            //跳转至原创车评
                            TranscUtils.startJiJieHaoAuthorActivity(userInfoBean.getUserId() + "");
                        } else {//普通用户
                            startActivity(new Intent(getContext(), NewsDetailActivity.class)
                                    .putExtra("url", _c.AppDomain + "/app/uc/" + userInfoBean.getUserId() + ".html")
                                    .putExtra("title", "")
                                    .putExtra("noTitleBar", true)
                                    .putExtra("needTitle", true));
                        }
                        break;
                    case R.id.iv_cover1:
                        Tools.UM_Dplus("头条-推荐列表阅读短视频", null);
                        //0左侧
                        TranscUtils.startVideoPlayerActivity(getActivity(), view, mRecommendAdapter.getData().get(position).getListSv(), 0);

                        break;

                    case R.id.iv_cover2:
                        Tools.UM_Dplus("头条-推荐列表阅读短视频", null);
                        //1右侧
                        TranscUtils.startVideoPlayerActivity(getActivity(), view, mRecommendAdapter.getData().get(position).getListSv(), 1);

                        break;

                    case R.id.iv_spec1:
                        //加速度测试
                        startActivity(new Intent(getContext(), NewsDetailActivity.class)
                                .putExtra("url", "local_page_accelerated_test.html"));
                        break;
                    case R.id.iv_spec2:
                        startActivity(new Intent(getContext(), NewsDetailActivity.class)
                                .putExtra("url", "local_page_chosen_answers.html"));
                        break;

                    case R.id.iv_spec_cover:
                        // Opens the row's own url with its collectionId, an empty title and the
                        // title bar hidden.
                        NewListBean listBean = mRecommendAdapter.getData().get(position);
                        startActivity(new Intent(getContext(), NewsDetailActivity.class)
                                .putExtra("url", listBean.getUrl())
                                .putExtra("collectionId", listBean.getCollectionId())
                                .putExtra("title", "")
                                .putExtra("noTitleBar", true)
                                .putExtra("needTitle", true));
                        break;
                }
            }
        });

        // The header's long-test entry shows on this page only; its tap goes to the child-tap
        // handler above, as the list's rows do.
        View spec1 = headView.findViewById(R.id.iv_spec1);
        spec1.setVisibility(View.VISIBLE);
        // The header tap passes spec1 as the view and position 0. The iv_spec1 case does not read
        // position, so no row is looked up.
        spec1.setOnClickListener(v -> mRecommendAdapter.getOnItemChildClickListener().onItemChildClick(mRecommendAdapter, v, 0));

        mRecommendAdapter.setOnItemClickListener(new HeadLineItemClickListener(this));

        // Runs on each initData call: it shows the activity popup or page when one is due, and
        // otherwise falls back to the lottery check.
        loadActivit();

    }

    /**
     * Stores value under key in the shared __SharedPreferences instance.
     */
    public void saveValue(String key, Object value){
        __SharedPreferences.getInstance().Set(key,value);
    }

    public void getValue(String key){
        getValue(key, null);
    }

    /**
     * Returns the stored value for key, or whatever __SharedPreferences.Get yields for
     * defaultObject when the key is absent.
     */
    public Object getValue(String key, Object defaultObject) {
        return __SharedPreferences.getInstance().Get(key, defaultObject);
    }

    public String getStringValue(String key){
        return __SharedPreferences.getInstance().Get(key,"").toString();
    }

    public String getStringValue(String key, String value){
        return __SharedPreferences.getInstance().Get(key,value).toString();
    }

    /**
     * Scrolls to the top, then refreshes; the null checks let this run before the views are bound.
     */
    public void onPageRefresh() {
        if (mRlv != null) {
            mRlv.scrollToPosition(0);
        }
        if (mSrl != null) {
            mSrl.autoRefresh();
        }
    }



    /**
     * Builds the query for one page: page size 19, focus pictures requested with alsoFocusPic 1,
     * and the fixed flushNumber. The callback keeps its own pageNo, so each response is handled by
     * the page it asked for rather than by currtPage.
     */
    private void requestData(int pageNo) {

        Map<String, Object> map = new HashMap<>();
        map.put("alsoFocusPic", 1);
        map.put("pageNo", pageNo);

        map.put("pageSize", 19);
        map.put("flushNumber", flushNumber);


        RetrofitServiceManager.Build build = new RetrofitServiceManager.Build();

        build.noRSCache()
                .setUrl(__App.getString(R.string.commend_list_url))
                .setMap(map)
                .setRetrofitHttp(new RecommendListCallback(RecommendFragment.this, pageNo))
                .create();
    }

    /**
     * State codes from RecommendListCallback: 1 is page-1 data, 2 is a page-1 failure, 3 is
     * later-page data and 4 is a later-page failure. Only 4 rolls currtPage back before the result
     * goes to the inherited setLoadDataResult.
     */
    final void loadData(List data, int state) {
        if (state == 4) currtPage--;
        setLoadDataResult(mRecommendAdapter, mSrl, data, state);
    }

    @Override
    public void onPause() {
        super.onPause();
        //停止自动翻页
        mConvenientBanner.stopTurning();
    }

    /**
     * The banner turns only while the fragment is resumed, restarting here with a 4000 ms
     * interval; onPause stops it.
     */
    @Override
    public void onResume() {
        super.onResume();
        //开始自动翻页
        mConvenientBanner.startTurning(4000L);

    }

    //加载活动：到达弹出频率时弹窗或打开页面，否则加载抽奖
    private void loadActivit() {
        iService_lotter.doLoadActivit(new IRetrofitHttp.SimpleIRetrofitHttp() {
            @Override
            public void onSuccess(BaseBean basebean) {

                // A response whose isCode is false does nothing, and no lottery check follows.
                if (basebean.isCode()) {
                    ActivityBean actbean = __Type2.json2Object(basebean.getJsonStr(), ActivityBean.class);

                    // Missing activity data or settings fall back to the lottery check instead.
                    if (actbean == null || actbean.getActSettingBean() == null) {
                        initLottoDate();
                        return;
                    }

                    String actTitle = actbean.getActSettingBean().getName();
                    String url = actbean.getActSettingBean().getWebUrl();
                    String imgurl = actbean.getActSettingBean().getPicUrl();
                    int presentCount = actbean.getActSettingBean().getPopFrequence();
                    TPreference preferences = TPreference.getInstance();
                    // The last display time is stored per activity, keyed by the MD5 of its url,
                    // so a new url starts from the default time.
                    String key = "PopActivityDialogDateTime-" + MD5.encode(url);
                    String defaultDateTime = "2017-01-01 00:00:00";
                    String currtDateTime = __Date.converDateStr(__Date.getCurDate());
                    String saveDateTime = preferences.Get(key, defaultDateTime).toString();

                    // Falls back to the lottery when compareTwoTime returns false for the saved
                    // time, the current time and popFrequence. A popFrequence of 0 skips that
                    // test, so the activity shows on every call.
                    if (!__Date.compareTwoTime(saveDateTime, currtDateTime, presentCount) && presentCount != 0) {
                        initLottoDate();
                        return;
                    }
                    // The current time is saved before the activity shows, so the next check
                    // measures from this display.
                    preferences.Set(key, currtDateTime);


                    // /pages/ urls open PopActivityDialog with the activity image; any other url
                    // opens NewsDetailActivity with iscmd set to true.
                    if (url.startsWith("/pages/")) {
                        //彈窗
                        PopActivityDialog.newInstance(url, imgurl).show(getChildFragmentManager());
                    } else {
                        Intent intent = null;
                        intent = NewsDetailActivity.buildStartIntent(url);
                        intent.putExtra("iscmd", true);
                        startActivity(intent);
                    }
                }
            }
        });
    }

    private void initLottoDate() {
        final Map map = new HashMap();
        map.put("event", "openApp");
        // Asks the lottery service with event openApp. openPopWindow shows PopLotterDialog,
        // openFullWindow opens NewsDetailActivity with the url and title, and any other style or a
        // response whose isCode is false shows nothing.
        iService_lotter.doLotter(map, new IRetrofitHttp.SimpleIRetrofitHttp() {
            @Override
            public void onSuccess(BaseBean base) {
                if (base.isCode()) {
                    LottoBean bean = __Type2.json2Object(base.getJsonStr(), LottoBean.class);
                    if (bean == null || bean.getResult() == null) {
                        return;
                    }
                    String windowStyle = bean.getResult().getWindowStyle();
                    double aspectRatio = bean.getResult().getAspectRatio();
                    String title = bean.getResult().getTitle();
                    String url = bean.getResult().getUrl();
                    if (windowStyle.equals("openPopWindow")) {
                        //在首页调用抽奖弹窗，最后一个参数设置为1
                        //彈窗
                        PopLotterDialog.newInstance(url, aspectRatio, 1).show(getChildFragmentManager());
                    } else if (windowStyle.equals("openFullWindow")) {
                        startActivity(new Intent(getContext(), NewsDetailActivity.class)
                                .putExtra("url", url)
                                .putExtra("title", title));
                    }
                }
            }
        });
    }

    /**
     * One banner page view. createView inflates the layout and keeps it in view, and UpdateUI
     * fills that same view, so createView must run first or the lookups below throw into the
     * catch.
     */
    public class LocalImageHolderView implements Holder<MyRecommendBean.ResultBean.ListFocusBean> {

        private View view;

        @Override
        public View createView(Context context) {
            view = LayoutInflater.from(context).inflate(R.layout.layout_primary_csview_banner, null);

            return view;
        }

        @Override
        public void UpdateUI(final Context context, final int position, final MyRecommendBean.ResultBean.ListFocusBean data) {
            try {
                LinearLayout llTitle1 = view.findViewById(R.id.ll_1);
                LinearLayout llTitle2 = view.findViewById(R.id.ll_2);
                ImageView ivVideo = view.findViewById(R.id.iv_video);
                ImageView mImageView = view.findViewById(R.id.iv);

                TextView cycle_title_1 = view.findViewById(R.id.cycle_title_1);
                TextView cycle_title_2 = view.findViewById(R.id.cycle_title_2);

                TextView cycle_title_1_1 = view.findViewById(R.id.cycle_title_1_1);
                TextView cycle_title_2_2 = view.findViewById(R.id.cycle_title_2_2);

                //标题位置
                int titlePosition = data.getTitlePosition();
                //字体颜色
                int titleColor = data.getTitleColor();
                // Each page starts from the same state: white titles on a half-transparent black
                // strip, with the second title row hidden.
                cycle_title_1.setTextColor(Color.WHITE);
                cycle_title_2.setTextColor(Color.WHITE);
                llTitle1.setBackgroundColor(context.getResources().getColor(R.color.Transparent_black_percent50));
                llTitle2.setVisibility(View.GONE);
                cycle_title_2.setVisibility(View.GONE);
                llTitle1.setVisibility(View.VISIBLE);

                // The video mark shows only for items flagged as video, and is hidden again when a
                // holder is reused for a non-video item.
                if (data.isIsVideo()) {
                    ivVideo.setVisibility(View.VISIBLE);
                } else {
                    ivVideo.setVisibility(View.GONE);
                }

                cycle_title_1.setText(data.getTitle());
                cycle_title_2.setText(data.getSubTitle());


                cycle_title_1_1.setText(data.getTitle());
                cycle_title_2_2.setText(data.getSubTitle());

                // The image is sized like the banner, width by width/2, and loaded at the
                // _c.PICSIZE_BIGPIC size through Tools.replacePickUrl.
                __Display.setViewSize(mImageView, resizeWidth, resizeHeight);
                ImageLoadUtils.load(getContext(), Tools.replacePickUrl(data.getWidePicUrl(), _c.PICSIZE_BIGPIC),
                        mImageView);

                //灰色模式下图片置灰
                if (Tools.isGary()) {
                    Tools.setGrayImage(mImageView);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }


}
