/*
 * Shows a refreshable, paged list of new-energy (新能源) items under three header views: a
 * focus-image banner, a car-show image and a row of menu tabs. onLazyInitView starts a refresh,
 * and the refresh listener calls requestData(1). While menuList is empty, requestData first calls
 * getMenuList, which builds the tabs and then calls requestData(1) again. Each list response fills
 * the banner and car-show header, puts sticky posts in front of the regular items, and passes the
 * result to loadData with a result code. The code shares currtPage, listType, menuList, targetId
 * and title across these callbacks, and initData uses the header views that initView inflates, so
 * initView has to run first.
 */
package com.eltavel.xcp.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.example.zeylibrary.utils.nor.__Display;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.eltavel.Base.BaseFragment;
import com.eltavel.Base.adapter.WrapContentLinearLayoutManager;
import com.eltavel.Common._c;
import com.eltavel.Common._rx;
import com.eltavel.Data.http.IRetrofitHttp;
import com.eltavel.Data.http.RetrofitServiceManager;
import com.eltavel.Library.convenientbanner.ConvenientBanner;
import com.eltavel.Library.convenientbanner.holder.CBViewHolderCreator;
import com.eltavel.Library.convenientbanner.holder.Holder;
import com.eltavel.Library.convenientbanner.listener.OnItemClickListener;
import com.eltavel.MVP.Dtos.BaseBean;
import com.eltavel.MVP.Dtos.LottoBean;
import com.eltavel.MVP.Dtos.MyEautoBean;
import com.eltavel.MVP.Entity.Service_Lotter;
import com.eltavel.MVP.Home.NewsDetailActivity;
import com.eltavel.MVP.PopFragment.PopLotterDialog;
import com.eltavel.Utils.RxBus;
import com.eltavel.Utils.Tools;
import com.eltavel.xcp.bean.CarShowBean;
import com.eltavel.xcp.bean.MenuBean;
import com.eltavel.xcp.bean.NewListBean;
import com.eltavel.xcp.ui.activity.PointDetailActivity;
import com.eltavel.xcp.ui.adapter.EautoAdapter;
import com.eltavel.xcp.ui.widget.TitleScroll;
import com.eltavel.xcp.util.ImageLoadUtils;
import com.eltavel.xcp.util.TranscUtils;
import com.eltavel.eltavel.R;

import cn.leo.click.SingleClick;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 新能源
 */

public class EautoFragment extends BaseFragment
{
    RecyclerView mRlv;
    SmartRefreshLayout mSrl;
    /**
     * currtPage is the page most recently requested: load-more raises it before the request, and a
     * failed later page lowers it again in loadData. newListSize is the count of regular items in
     * the last response, not counting sticky posts.
     */
    int currtPage, newListSize;

    /**
     * Set once in initData from newListSize as it stood at that moment.
     */
    private long initialId;
    /**
     * Service used only by initLottoDate to ask for the activity popup.
     */
    private Service_Lotter.IService_Lotter mIService_lotter = new Service_Lotter.IService_Lotter();

    /**
     * The fragment is created with an empty argument Bundle, and nothing here reads it back.
     */
    public static EautoFragment newInstance() {
        Bundle args = new Bundle();
        EautoFragment fragment = new EautoFragment();
        fragment.setArguments(args);
        return fragment;
    }
    public View headView,secondHeadView;
    public ConvenientBanner mConvenientBanner;
    /**
     * The banner is as wide as the display and half as tall, so a 1080 px display gives a 1080×540
     * banner; UpdateUI sizes each banner image the same way.
     */
    private int resizeWidth = Tools.getDisplayWidth();
    private int resizeHeight = resizeWidth / 2;
    public EautoAdapter mEautoAdapter;
    public ImageView ivCarShow;
    /**
     * targetId and title come from the carShow object in the last list response, and the car-show
     * click passes them on.
     */
    public int targetId;
    public String title;
    public TitleScroll titleScroll;
    /**
     * listType indexes menuList, where index 0 is the "全部" entry that getMenuList puts in front of
     * the server's menu entries.
     */
    public int listType = 0;
    public Date date = new Date(System.currentTimeMillis());
    public List<MenuBean> menuList = new ArrayList<MenuBean>();
    private int flushNumber =1;//刷新次数
    public View titleScrollView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_eauto;
    }


    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // autoRefresh fires the OnRefreshListener set in initData, and that listener makes the
        // first data request.
        mSrl.autoRefresh();
    }
    @Override
    public void initView() {

        Tools.UM_Dplus("头条-进入新能源栏目列表", null);
        // These views are inflated without a parent because initData adds them to the adapter as
        // headers.
        headView=LayoutInflater.from(getContext()).inflate(R.layout.layout_carreview_eauto_header, null);
        secondHeadView= LayoutInflater.from(getContext()).inflate(R.layout.layout_iv_ad, null);
        // The car-show header stays hidden until a list response carries a carShow with a
        // non-empty picUrl.
        secondHeadView.setVisibility(View.GONE);//默认不显示
        titleScrollView = LayoutInflater.from(getContext()).inflate(R.layout.fg_title_scroll, null);
        titleScroll = titleScrollView.findViewById(R.id.titleScroll);
        ivCarShow = secondHeadView.findViewById(R.id.iv_carShow);

        mConvenientBanner=headView.findViewById(R.id.convenientBanner);
        mConvenientBanner.getLayoutParams().width=resizeWidth;
        mConvenientBanner.getLayoutParams().height=resizeHeight;
        ivCarShow.getLayoutParams().width=resizeWidth;
        // The car-show image keeps a 108:21 ratio, so a width of 1080 px gives a height of 210 px.
        ivCarShow.getLayoutParams().height=resizeWidth*21/108;
        ivCarShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the targetId as a string, together with the title, from the most recent
                // carShow response.
                TranscUtils.startCarShowActivity(String.valueOf(targetId),title);
            }
        });
    }

    @Override
    public void initData() {
        // Emits newListSize on an io thread and stores it in initialId on the main thread, so
        // initialId holds whatever newListSize was when initData ran, which is 0 if no list has
        // loaded yet.
        Observable.create(new ObservableOnSubscribe<Long>()
        {
            @Override
            public void subscribe(ObservableEmitter<Long> e) throws Exception
            {
                e.onNext((long) newListSize);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>()
                {
                    @Override
                    public void accept(Long aLong) throws Exception
                    {
                        initialId = aLong;
                    }
                });

        mRlv.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
        mEautoAdapter = new EautoAdapter();
        // The header indices fix the order from top to bottom: banner, car-show image, then the
        // menu tabs.
        mEautoAdapter.addHeaderView(headView, 0);
        mEautoAdapter.addHeaderView(secondHeadView, 1);
        mEautoAdapter.addHeaderView(titleScrollView, 2);
        mRlv.setAdapter(mEautoAdapter);
        mSrl.setEnableAutoLoadmore(true);
        currtPage = 1;

        mSrl.setOnRefreshListener(new OnRefreshListener()
        {
            @Override
            public void onRefresh(RefreshLayout refreshLayout)
            {
                Tools.UM_Dplus("头条-新能源列表刷新", null);
                // A request is made only when NetworkUtils reports a connection. Otherwise the
                // adapter gets the default empty view and finishRefresh(true) ends the refresh.
                if (NetworkUtils.isConnected()) {
                    currtPage=1;
                    requestData(1);
                }else {
                    __Toast.showMsgS("网络错误，请重试");
                    mEautoAdapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.layout_attention_fg_default, null, false));
                    refreshLayout.finishRefresh(true);
                }
            }
        });

        mSrl.setOnLoadmoreListener(new OnLoadmoreListener()
        {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout)
            {
                // The page is raised before the request, and if that page fails, loadData with
                // result 4 lowers it again so the next load-more asks for the same page.
                currtPage++;
                requestData(currtPage);
            }
        });

        mEautoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener()
        {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position)
            {
                // position indexes mEautoAdapter.getData(). The id of the tapped child view
                // decides which action runs.
                switch (view.getId())
                {
                    case R.id.iv_cover1:
                        Tools.UM_Dplus("头条-推荐列表阅读短视频",null);
                        // The last argument picks the entry in getListSv(): 0 for the first cover
                        // and 1 for the second.
                        TranscUtils.startVideoPlayerActivity(getActivity(), view,
                                mEautoAdapter.getData().get(position).getListSv(),0);

                        break;
                    case R.id.iv_cover2:
                        Tools.UM_Dplus("头条-推荐列表阅读短视频",null);
                        TranscUtils.startVideoPlayerActivity(getActivity(), view,
                                mEautoAdapter.getData().get(position).getListSv(),1);

                        break;
                    case R.id.rl_userinfo:
                        // Users with isAdmin 1 open the author activity. Any other user opens a
                        // page whose URL is built from _c.AppDomain, so userId 42 gives AppDomain
                        // + "/app/uc/42.html".
                        NewListBean.UserInfoBean userInfo = mEautoAdapter.getData().get(position).getUserInfo();

                        //管理员用户进入测评中心页
                        if (userInfo.getIsAdmin()==1){
                            TranscUtils.startJiJieHaoAuthorActivity(userInfo.getUserId()+"");
                        }else {
                            startActivity(new Intent(getContext(), NewsDetailActivity.class)
                                    .putExtra("url", _c.AppDomain+"/app/uc/"+userInfo.getUserId()+".html")
                                    .putExtra("title", "")
                                    .putExtra("noTitleBar", true)
                                    .putExtra("needTitle", true));
                        }
                        break;

                }
            }
        });

        mEautoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener()
        {
            @SingleClick
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position)
            {
                NewListBean data = mEautoAdapter.getData().get(position);
                String url = data.getUrl();
                // An item with no url can do one of three things. Target type 29 opens
                // PointDetailActivity. Type 30 sends a tab-switch event with index 4 to
                // HeadLineFragment over RxBus. Otherwise, an item with isShowRefresh 1 starts a
                // refresh, and any other item does nothing.
                if (url == null || TextUtils.isEmpty(url))
                {
                    if (data.getTargetType()==29){//跳转详情页
                        int targetId = data.getTargetId();
                        int targetType = data.getTargetType();
                        String title = data.getTitle();
                        startActivity(new Intent(getContext(), PointDetailActivity.class)
                                .putExtra("targetId",targetId)
                                .putExtra("targetType",targetType)
                                .putExtra("title",title)
                        );
                        return;
                    }
                    if (data.getTargetType()==30){//通知头条页切换栏目
                        Map<String, Object> map = new HashMap<>();
                        map.put("event", _rx.RX_HEADLINEFRAGMENT_TO_TABPAGE);
                        map.put("index", 4);
                        RxBus.sendRx(HeadLineFragment.class, map);
                        return;
                    }

                    if (data.getIsShowRefresh() == 1)
                    {
                        mSrl.autoRefresh();
                    }
                }
                else
                {
                    // Types 2, 1 and 6 only log a statistics event before opening the page.
                    // Opening depends on the type alone, not on these logging branches.
                    int targetType = data.getTargetType();
                    if (targetType == 2)
                    {
                        Tools.UM_Dplus("头条-推荐列表阅读长视频",null);
                    }
                    else if (targetType == 1)
                    {
                        Tools.UM_Dplus("头条-推荐列表阅读文章",null);

                    }
                    else if (targetType == 6)
                    {
                        Tools.UM_Dplus("头条-推荐列表阅读问答",null);

                    }

                    // For types 401 and 402 the target id is added to the url as a path segment,
                    // so "…/detail" with targetId 7 becomes "…/detail/7".
                    if (targetType == 401 || targetType == 402)
                    {
                        startActivity(new Intent(getContext(), NewsDetailActivity.class).putExtra("url", url + "/" + data.getTargetId()));
                    }
                    else
                    {
                        String url_cmd = url;
                        Intent intent = NewsDetailActivity.buildStartIntent(url_cmd);
                        //是否是置顶
                        if (data.getIsStickyPost()!=1){
                            intent.putExtra("iscmd", true);
                        }
                        startActivity(intent);
                    }
                }
            }
        });

    }

    /**
     * 返回列表的第一行
     */
    public void onPageRefresh(){
        // Both views are checked for null because this public method may be called before the
        // layout has set them.
        if (mRlv!=null){
            mRlv.scrollToPosition(0);
        }
        if (mSrl!=null){
            mSrl.autoRefresh();
        }
    }

    /**
     * 请求接口
     * @param pageNo 加载页
     */
    private void requestData(final int pageNo)
    {
        // The list request needs a menu path, so the menu comes first. After getMenuList succeeds
        // it always calls requestData(1), so whatever pageNo was passed here, the request that
        // follows asks for page 1.
        if (menuList==null||menuList.size()==0){
            getMenuList();
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("alsoFocusPic", 1);
        map.put("pageNo", pageNo);
        // Each list request asks for 19 items per page, and flushNumber is sent unchanged at 1.
        map.put("pageSize", 19);
        map.put("flushNumber",this.flushNumber);
        // path is added only when listType is a valid index into menuList. Index 0 sends "all".
        if (this.listType>=0 && this.listType < this.menuList.size()){
            map.put("path",this.menuList.get(this.listType).getPath());
        }

        new RetrofitServiceManager
                .Build()
                .noRSCache()
                .setUrl(__App.getString(R.string.eauto_list_url))
                .setMap(map)
                .setRetrofitHttp(new IRetrofitHttp.SimpleIRetrofitHttp() {
                    @Override
                    public void onSuccess(@io.reactivex.annotations.NonNull BaseBean bean) {
                        if (bean.isCode()) {
                            // This checks the field currtPage, not pageNo, so any response that
                            // arrives while currtPage is 1 scrolls the list to the top.
                            if (currtPage == 1)
                            {
                                mRlv.scrollToPosition(0);
                            }

                            List<NewListBean> newList = bean.getResultList(NewListBean.class, "newList");
                            // An empty page only shows a message. Processing goes on, and the
                            // sticky posts and headers are still handled.
                            if (newList == null||newList.size()==0)
                                __Toast.showMsgS("已加载全部内容!");

                            List<NewListBean> stickyPostList = bean.getResultList(NewListBean.class, "stickyPostList");

                            List<MyEautoBean.ResultBean.ListFocusBean> listFocus = bean.getResultList(MyEautoBean.ResultBean.ListFocusBean.class, "listFocus");

                            // When carShow exists and has a picture, its targetId and title are
                            // saved, the header is shown and the picture is loaded with the zwt
                            // placeholder. In every other case the header is hidden.
                            CarShowBean carShowBean = (CarShowBean) bean.getResultObject(CarShowBean.class, "carShow");
                            if (carShowBean != null) {
                                targetId = carShowBean.getTargetId();
                                title = carShowBean.getTitle();
                                if (!TextUtils.isEmpty(carShowBean.getPicUrl())) {
                                    secondHeadView.setVisibility(View.VISIBLE);
                                    ImageLoadUtils.load(getContext(), Tools.replacePickUrl(carShowBean.getPicUrl(),_c.PICSIZE_BIGPIC), ivCarShow, R.drawable.zwt);
                                } else {
                                    secondHeadView.setVisibility(View.GONE);
                                }
                            } else {
                                secondHeadView.setVisibility(View.GONE);
                            }

                            // The banner pages are replaced only when the response has focus
                            // items. An empty listFocus leaves the pages that were already
                            // showing.
                            if (mConvenientBanner != null && listFocus.size() != 0) {
                                mConvenientBanner.setPages(new CBViewHolderCreator<LocalImageHolderView>() {
                                    @Override
                                    public LocalImageHolderView createHolder() {
                                        return new LocalImageHolderView();
                                    }
                                }, listFocus).setPageIndicator(new int[]{R.drawable.point, R.drawable.point_sel}).setPageIndicatorAlign(
                                        ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT);
                                mConvenientBanner.setOnItemClickListener(new OnItemClickListener() {
                                    @SingleClick
                                    @Override
                                    public void onItemClick(int position) {
                                        // The click is logged with its position and title. Links
                                        // to the jijie article or video detail pages get "/" plus
                                        // the targetId added, other links open as they are, and an
                                        // empty link opens nothing.
                                        MyEautoBean.ResultBean.ListFocusBean trueItem1 = listFocus.get(position);

                                        Map<String, Object> map = new HashMap<>();
                                        map.put("推荐列表焦点图点击分布序号", position);
                                        String title = listFocus.get(position).getTitle();
                                        map.put("推荐列表焦点图点击分布标题", title);
                                        Tools.UM_Dplus("推荐列表焦点图点击分布", map);


                                        String link = trueItem1.getLink();
                                        if (!TextUtils.isEmpty(link)) {
                                            if (link.contains("/jijie/jijie_art_detail.html") || link.contains("/jijie/jijie_video_detail.html")) {
                                                startActivity(new Intent(getContext(), NewsDetailActivity.class).putExtra("url", link + "/" + trueItem1.getTargetId()));
                                            } else {
                                                startActivity(NewsDetailActivity.buildStartIntent(link));
                                            }
                                        }
                                    }
                                });
                            }
                            // This count is taken before sticky posts are merged in, so 19 regular
                            // items plus 2 sticky posts give newListSize 19 and a list of 21.
                            newListSize = newList.size();
                            // Marking sticky posts with 1 is what keeps the item-click handler
                            // from adding "iscmd" to them.
                            for (int i = 0; i < stickyPostList.size(); i++) {
                                stickyPostList.get(i).setIsStickyPost(1);
                            }
                            newList.addAll(0,stickyPostList);
                            // The result code tells the two outcomes and the two kinds of page
                            // apart: 1 for page 1 success, 3 for a later page's success, 2 for
                            // page 1 failure and 4 for a later page's failure.
                            loadData(newList, (pageNo == 1 ? 1 : 3));
                        } else {
                            __Toast.showMsgS(bean.getMsg());
                            loadData(null, (pageNo == 1 ? 2 : 4));
                        }
                    }

                    @Override
                    public void onThrowable(Throwable throwable) {
                        // A network failure also hides the car-show header, in addition to
                        // reporting the failed page.
                        loadData(null, (pageNo == 1 ? 2 : 4));
                        secondHeadView.setVisibility(View.GONE);
                        __Toast.showMsgS("网络错误，请重试");
                    }
                }).create();
    }

    /**
     * 请求列表参数
     */
    private void getMenuList() {
        HashMap<String, Object> map = new HashMap<>();

        new RetrofitServiceManager
                .Build()
                .noRSCache()
                .setUrl(__App.getString(R.string.eauto_menu_list_url))
                .setMap(map)
                .setRetrofitHttp(new IRetrofitHttp.SimpleIRetrofitHttp() {
                    @Override
                    public void onSuccess(@io.reactivex.annotations.NonNull BaseBean bean) {
                        if (bean.isCode()) {
                            // The server's list replaces menuList, and the "全部"/"all" entry is put
                            // at index 0, which moves every server entry up by one index.
                            menuList = bean.getResultList(MenuBean.class, "menuList");
                            //添加全部

                            MenuBean menuBean = new MenuBean();
                            menuBean.setName("全部");
                            menuBean.setPath("all");
                            menuList.add(0,menuBean);

                            List<String> menuNameList = new ArrayList<>();
                            for (int i = 0; i < menuList.size(); i++) {
                                menuNameList.add(menuList.get(i).getName());
                            }
                            // Tapping a tab stores its index in listType and reloads from page 1,
                            // so the tab index and the menuList index match.
                            titleScroll.initWithParam(menuNameList.toArray(new String[0]),5).setOnItemClick(new TitleScroll.OnItemClick() {
                                @Override
                                public void onItemClick(int type) {
                                    listType = type;
                                    currtPage = 1;
                                    requestData(1);
                                }
                            });
                            // Selecting listType again keeps the user's earlier tab when the menu
                            // is reloaded.
                            titleScroll.setCurrSelect(listType);
                            requestData(1);
                        } else {
                            __Toast.showMsgS(bean.getMsg());
                            // A menu error code is reported as a page 1 failure through loadData.
                            loadData(null,2);
                        }
                    }

                    @Override
                    public void onThrowable(Throwable throwable) {
                        // A network failure here ends the refresh directly with false, without
                        // going through loadData.
                        mSrl.finishRefresh(false);
                        secondHeadView.setVisibility(View.GONE);
                        __Toast.showMsgS("网络错误，请重试");
                    }
                }).create();
    }

    /**
     * Result 4 means a later page failed, and currtPage is stepped back: a failed page 3 leaves it
     * at 2, so the next load-more requests 3 again. The base class setLoadDataResult then handles
     * the adapter and the refresh layout.
     */
    final void loadData(List list, int result) {
        if (result == 4) currtPage--;
        setLoadDataResult(mEautoAdapter, mSrl, list, result);
    }

    /**
     * Builds each banner page. createView inflates the layout and keeps it in the view field, and
     * UpdateUI looks up its child views there, so createView must run before UpdateUI for the same
     * holder.
     */
    public class LocalImageHolderView implements Holder<MyEautoBean.ResultBean.ListFocusBean> {
        private View view;
        @Override
        public View createView(Context context) {
            view = LayoutInflater.from(context).inflate(R.layout.layout_primary_csview_banner, null);
            return view;
        }

        @Override
        public void UpdateUI(Context context, int position, MyEautoBean.ResultBean.ListFocusBean data) {
            try {
                LinearLayout ll_1,ll_2;
                ll_1 = view.findViewById(R.id.ll_1);
                ll_2 = view.findViewById(R.id.ll_2);
                ImageView ivVideo = view.findViewById(R.id.iv_video);
                ImageView iv = view.findViewById(R.id.iv);
                TextView tv = view.findViewById(R.id.cycle_title_1);
                TextView tv2 = view.findViewById(R.id.cycle_title_2);
                TextView tv1_1 = view.findViewById(R.id.cycle_title_1_1);
                TextView tv2_2 = view.findViewById(R.id.cycle_title_2_2);

                //横排还是竖排
                int direction = data.getTitlePosition();
                //黑色还是白色
                int color = data.getTitleColor();


                // titlePosition 0 uses the ll_1 group and any other value uses ll_2. titleColor 0
                // gives black text on 60% white, 2 gives white text on 60% black, and other values
                // leave the colors unchanged.
                if (direction==0){
                    if (color==0){
                        tv.setTextColor(0xFF000000);
                        tv2.setTextColor(0xFF000000);
                        ll_1.setBackgroundColor(context.getResources().getColor(R.color.Transparent_whiter_percent60));
                    }else if (color==2){
                        tv.setTextColor(0xFFFFFFFF);
                        tv2.setTextColor(0xFFFFFFFF);
                        ll_1.setBackgroundColor(context.getResources().getColor(R.color.Transparent_black_percent60));
                    }
                    ll_2.setVisibility(View.GONE);
                    ll_1.setVisibility(View.VISIBLE);
                }else {
                    if (color==0){
                        tv1_1.setTextColor(0xFF000000);
                        tv2_2.setTextColor(0xFF000000);
                        ll_2.setBackgroundColor(context.getResources().getColor(R.color.Transparent_whiter_percent60));
                    }else if (color==2){
                        tv1_1.setTextColor(0xFFFFFFFF);
                        tv2_2.setTextColor(0xFFFFFFFF);
                        ll_2.setBackgroundColor(context.getResources().getColor(R.color.Transparent_black_percent60));
                    }
                    ll_2.setVisibility(View.VISIBLE);
                    ll_1.setVisibility(View.GONE);
                }

                if (data.isIsVideo()){
                    ivVideo.setVisibility(View.VISIBLE);
                }else {
                    ivVideo.setVisibility(View.GONE);
                }
                // All four title views get their text but are then hidden, so each page shows only
                // its image, the video marker and the visible group's background.
                tv.setText(data.getTitle());
                tv.setVisibility(View.GONE);

                tv2.setText(data.getSubTitle());
                tv2.setVisibility(View.GONE);
                tv1_1.setText(data.getTitle());
                tv1_1.setVisibility(View.GONE);

                tv2_2.setText(data.getSubTitle());
                tv2_2.setVisibility(View.GONE);
                __Display.setViewSize(iv, resizeWidth, resizeHeight);
                ImageLoadUtils.load(getContext(), Tools.replacePickUrl(data.getWidePicUrl(),_c.PICSIZE_BIGPIC), iv);
            } catch (Exception e) {
                //数据异常时忽略，保持默认显示
            }

        }

    }
    @Override
    public void onResume()
    {
        super.onResume();
        // Turning starts again on each resume, with 4000 as the argument, and onPause stops it.
        mConvenientBanner.startTurning(4000);
        // The lottery is asked for on the first resume only, not again on each return here.
        if (!lottoAsked) {
            lottoAsked = true;
            initLottoDate();
        }
    }

    /**
     * The flag is an instance field, so a new fragment instance asks for the lottery again on its
     * first resume.
     */
    private boolean lottoAsked;

    /**
     * 活动弹窗接口
     */
    private void initLottoDate(){
        // The request sends only the "openApp" event.
        Map map = new HashMap<>();
        map.put("event", "openApp");
        mIService_lotter.doLotter(map, new IRetrofitHttp.SimpleIRetrofitHttp() {
            @Override
            public void onSuccess(@io.reactivex.annotations.NonNull BaseBean bean) {
                if (bean.isCode()) {
                    // The response is parsed into a LottoBean. "openPopWindow" shows
                    // PopLotterDialog with the url, the aspect ratio and 1, and "openFullWindow"
                    // opens the url in NewsDetailActivity. Any other style, or a failed code,
                    // shows nothing.
                    LottoBean lottoBean = __Type2.json2Object(bean.getJsonStr(), LottoBean.class);
                    String windowstyle = lottoBean.getResult().getWindowStyle();
                    double aspectRatio = lottoBean.getResult().getAspectRatio();
                    String title = lottoBean.getResult().getTitle();
                    String url = lottoBean.getResult().getUrl();
                    //样式1,全屏样式：openFullWindow。样式2，弹窗样式：openPopWindow
                    if (windowstyle.equals("openPopWindow")) {//弹窗
                        PopLotterDialog.newInstance(url, aspectRatio, 1).show(getChildFragmentManager());
                    } else if (windowstyle.equals("openFullWindow")) {//全屏
                        startActivity(new Intent(getContext(), NewsDetailActivity.class)
                                .putExtra("url", url)
                                .putExtra("title", title)
                        );
                    }
                }
            }
        });
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // Stopping here pairs with startTurning in onResume, so the banner turns only while the
        // fragment is resumed.
        mConvenientBanner.stopTurning();
    }
}
