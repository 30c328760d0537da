/*
 * Shows the recommend tab: a pull-to-refresh news list with a focus-image banner header, filled
 * page by page from the recommend endpoint. initData() wires the list, the refresh listener, the
 * banner header and the loading/error background once, and lazy init then calls initData(boolean),
 * which requests page `page` and either replaces the list (page 1) or appends to it. Pull-down
 * resets page to 1, pull-up increments it, and every failed or empty load rolls page back.
 * Clicking the error background reruns the pull-down path through onPageRefresh, and the first
 * resume asks the lottery service whether to show a popup or a full-screen page.
 */
package com.eltavel.MVP.Home.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.leo.click.SingleClickAspect;

import com.bumptech.glide.Glide;
import com.example.zeylibrary.utils.io.__Type2;
import com.example.zeylibrary.utils.msg.__Toast;
import com.example.zeylibrary.utils.nor.__Check;
import com.example.zeylibrary.utils.nor.__Date;
import com.eltavel.Base.BaseFragment;
import com.eltavel.Common._c;
import com.eltavel.Data.http.IRetrofitHttp;
import com.eltavel.Data.http.RetrofitServiceManager;
import com.eltavel.Library.PullToRefresh.PullToRefreshBase;
import com.eltavel.Library.PullToRefresh.PullToRefreshListView;
import com.eltavel.Library.convenientbanner.ConvenientBanner;
import com.eltavel.Library.convenientbanner.holder.CBViewHolderCreator;
import com.eltavel.Library.convenientbanner.holder.Holder;
import com.eltavel.Library.convenientbanner.listener.OnItemClickListener;
import com.eltavel.MVP.Adapter.ListViewAdapter;
import com.eltavel.MVP.Dtos.BaseBean;
import com.eltavel.MVP.Dtos.LottoBean;
import com.eltavel.MVP.Dtos.MyRecommendBean;
import com.eltavel.MVP.Entity.Service_Lotter;
import com.eltavel.MVP.Home.NewsDetailActivity;
import com.eltavel.MVP.LotterActivity;
import com.eltavel.MVP.PopFragment.CustomPopWindow;
import com.eltavel.MVP.PopFragment.PopLotterDialog;
import com.eltavel.MVP.Users.LoginActivity;
import com.eltavel.MVP.Users.RegPhoneActivity;
import com.eltavel.Utils.TPreference;
import com.eltavel.Utils.Tools;
import com.eltavel.Utils.__Theme;
import com.eltavel.Widget.customer.CProgressBackGround;
import com.eltavel.eltavel.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class CTab_RecommendFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Describes the onClick execution join point; it is built once in the static initializer
     * before any onClick can use it.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private PullToRefreshListView mListView;
    private ListView mRefreshableView;
    /**
     * Sent as pageNo. A value of 1 means the next result replaces the list and the banner, and
     * higher values append. It is rolled back by one on failure or on an empty result.
     */
    private int page = 1;
    private View view_night;
    /**
     * Kept in a field so onPageRefresh can run the same pull-down logic as a user gesture. It is
     * null until initData() runs.
     */
    private PullToRefreshBase.OnRefreshListener2 mOnRefreshListener;
    private ConvenientBanner mConvenientBanner;
    /**
     * The banner and the night overlay use the full display width and half of it as height, so a
     * width of 1080 gives a height of 540. Glide loads the banner images at this size too.
     */
    private int resizeWidth = Tools.getDisplayWidth();
    private int resizeHeight = resizeWidth / 2;
    private String currentTime = __Date.converDateStr(__Date.getCurDate());
    private CProgressBackGround mProgressBackGround;
    private ListViewAdapter adapter;
    private CustomPopWindow loginRegisterPw;
    private TPreference mTPreference = TPreference.getInstance();
    private Service_Lotter.IService_Lotter mIService_lotter = new Service_Lotter.IService_Lotter();

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("CTab_RecommendFragment.java", CTab_RecommendFragment.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.eltavel.MVP.Home.fragment.CTab_RecommendFragment",
                        "android.view.View", "v", "", "void"), 297);
    }

    @Override
    public void initView() {
        mListView = findView(R.id.listview);
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Calls the boolean overload, which makes the network request, not the no-arg setup
        // method. It passes true to setReadCache for the first page.
        initData(true);
    }

    @Override
    public void initData() {
        // 上拉加载更多 下拉刷新
        mListView.setMode(PullToRefreshBase.Mode.BOTH);
        adapter = new ListViewAdapter(getActivity());
        mListView.setAdapter(adapter);
        //跳转到新闻详情页面
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {

                // position counts the list's header rows, so subtracting 2 gives the adapter
                // index: a tap at position 2 reads item 0.
                MyRecommendBean.ResultBean.ItemBean item = (MyRecommendBean.ResultBean.ItemBean) adapter.getItem(position - 2);
                //是否是直播
                int isLive = item.getIsLive();
                // Only non-live items open a page. isAd 0 opens link, isAd 1 opens clickUrl, and
                // any other isAd value opens nothing.
                if (isLive == 0) {
                    //是否是广告
                    int isAd = item.getIsAd();
                    if (isAd == 0) {
                        //不是广告
                        String link = item.getLink();
                        startActivity(NewsDetailActivity.buildStartIntent(link));
                    } else if (isAd == 1) {
                        // 广告跳转链接
                        String clickUrl = item.getClickUrl();
                        startActivity(NewsDetailActivity.buildStartIntent(clickUrl));
                    }
                } else {
                    item.getIsLive();
                }

                Map<String, Object> map = new HashMap<>();
                // Click statistics are sent only for non-ad items, live or not, under a
                // big-picture or small-picture event chosen by isAppMaxPic. The index logged is
                // the same position - 2.
                if (item.getIsAd() == 0) {
                    //大图统计
                    if (item.getIsAppMaxPic() == 1) {
                        map.put("推荐列表大图点击分布序号", position - 2);
                        map.put("推荐列表大图点击分布标题", item.getTitle());
                        Tools.UM_Dplus("推荐列表大图点击分布", map);
                    } else {
                        map.put("推荐列表小图点击分布序号", position - 2);
                        map.put("推荐列表小图点击分布标题", item.getTitle());
                        Tools.UM_Dplus("推荐列表小图点击分布", map);
                    }
                }

            }
        });


        // 设置监听器
        mOnRefreshListener = new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                //下拉刷新
                page = 1;
                // Passes the negation of __Check.isConnection() to setReadCache, while a pull-up
                // always passes true.
                initData(!__Check.isConnection());
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                ///上啦加载
                page++;
                // page was bumped before this call, and initData(boolean) undoes it if the page
                // comes back empty or fails, so 3 becomes 4 and then goes back to 3.
                initData(true);
            }
        };
        //设置  下拉刷新上拉加载 监听器
        mListView.setOnRefreshListener(mOnRefreshListener);

        mRefreshableView = mListView.getRefreshableView();


        //加载头布局
        // 已知Header的layout文件
        View header = LayoutInflater.from(getActivity()).inflate(R.layout.layout_carreview_recommend_header, null, false);
        mConvenientBanner = header.findViewById(R.id.convenientBanner);
        view_night = header.findViewById(R.id.view_night);

        // The same fixed size is forced onto the banner and its night overlay, so the overlay
        // covers exactly the area Glide fills.
        mConvenientBanner.getLayoutParams().width = resizeWidth;
        mConvenientBanner.getLayoutParams().height = resizeHeight;
        view_night.getLayoutParams().width = resizeWidth;
        view_night.getLayoutParams().height = resizeHeight;

        mProgressBackGround = findView(R.id.mProgressBackGround);
        // The error state's click listener calls onPageRefresh, which relies on
        // mOnRefreshListener, already assigned above.
        mProgressBackGround.Build().setState("type_loading").setErrorStateOnClickListener(new CTab_RecommendFragment$3(this)).creat();


        mRefreshableView.addHeaderView(header);
        mRefreshableView.setDividerHeight(0);
    }

    /**
     * Kept per instance, so a recreated fragment starts at false and asks for the lottery again.
     */
    private boolean lottoAsked;

    //获取彩票异步调用
    private void initLottoDate() {
        Map<String, Object> map = new HashMap<>();
        map.put("event", "openApp");
        // Sends the event openApp. On a success code, windowStyle decides what happens:
        // openPopWindow shows PopLotterDialog with url and aspectRatio, openFullWindow starts
        // LotterActivity with url and title, and any other style shows nothing. A failure code
        // does nothing.
        mIService_lotter.doLotter(map, new IRetrofitHttp.SimpleIRetrofitHttp() {
            @Override
            public void onSuccess(BaseBean result) {
                if (result.isCode()) {
                    LottoBean lottoBean = __Type2.json2Object(result.getJsonStr(), LottoBean.class);
                    String windowStyle = lottoBean.getResult().getWindowStyle();
                    double aspectRatio = lottoBean.getResult().getAspectRatio();
                    String title = lottoBean.getResult().getTitle();
                    String url = lottoBean.getResult().getUrl();
                    if (windowStyle.equals("openPopWindow")) {
                        PopLotterDialog.newInstance(url, aspectRatio, 1).show(getChildFragmentManager());
                    } else if (windowStyle.equals("openFullWindow")) {
                        startActivity(new Intent(getContext(), LotterActivity.class).putExtra("url", url).putExtra("title", title));
                    }
                }
            }
        });
    }

    //刷新调用方法
    public void onPageRefresh() {
        // Shows the loading state first, then runs the pull-down handler, which resets page to 1
        // and reloads. initData() must have set mOnRefreshListener before this is called.
        mProgressBackGround.toggleState("type_loading");
        //调用刷新
        mOnRefreshListener.onPullDownToRefresh(mListView);
    }


    //网络请求调用方法
    private void initData(boolean boll) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", page);
        // boll goes straight to setReadCache. The callback reads the page field when the response
        // arrives, not when the request is built.
        new RetrofitServiceManager.Build().setReadCache(boll).setUrl(R.string.do_recommend_url).setMap(map)
                .setRetrofitHttp(new IRetrofitHttp.SimpleIRetrofitHttp() {
                    @Override
                    public void onSuccess(BaseBean result) {
                        if (result.isCode()) {
                            // A success code with a blank body means there is no more data: a
                            // toast is shown and page is rolled back, so the next pull-up asks for
                            // the same page again.
                            if (__Check.notBlank(result.getJsonStr())) {
                                MyRecommendBean myRecommendBean = __Type2.json2Object(result.getJsonStr(), MyRecommendBean.class);
                                MyRecommendBean.ResultBean resultBean = myRecommendBean.getResult();
                                final List<MyRecommendBean.ResultBean.ItemBean> item = resultBean.getItem();
                                final List<MyRecommendBean.ResultBean.ListFocusBean> listFocus = resultBean.getListFocus();
                                // Page 1 replaces: old items and the banner are cleared before the
                                // new items are added. Later pages only append.
                                if (page == 1) {
                                    adapter.getData().clear();
                                    mConvenientBanner.setPages(null, null);
                                }
                                adapter.getData().addAll(item);
                                // The banner is rebuilt only when this response has focus items.
                                // On a later page with an empty listFocus, the current banner
                                // stays.
                                if (mConvenientBanner != null && listFocus.size() != 0) {
                                    mConvenientBanner.setPages(new CBViewHolderCreator<LocalImageHolderView>() {
                                        @Override
                                        public LocalImageHolderView createHolder() {
                                            return new LocalImageHolderView();
                                        }
                                    }, listFocus).setPageIndicator(new int[]{R.drawable.point, R.drawable.point_sel}).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT).setOnItemClickListener(new OnItemClickListener() {
                                        @Override
                                        public void onItemClick(int position) {
                                            // 焦点图点击跳转
                                            MyRecommendBean.ResultBean.ListFocusBean listFocusBean = listFocus.get(position);
                                            // position indexes the listFocus list captured from
                                            // this response. The statistics event is sent before
                                            // the link is opened.
                                            Map<String, Object> map = new HashMap<>();
                                            map.put("推荐列表焦点图点击分布序号", position);
                                            map.put("推荐列表焦点图点击分布标题", listFocusBean.getTitle());
                                            Tools.UM_Dplus("推荐列表焦点图点击分布", map);
                                            startActivity(NewsDetailActivity.buildStartIntent(listFocusBean.getLink()));
                                        }
                                    });

                                }

                            } else {
                                __Toast.showMsgS("已经没有新数据");
                                if (page > 1) page--;
                            }
                            // A success code ends in the content state whether or not items were
                            // added.
                            mProgressBackGround.toggleState("type_content");
                        } else {
                            // When the server reports failure, page is rolled back, the banner is
                            // cleared and the error state is shown. The list items already in the
                            // adapter stay.
                            if (page > 1) page--;
                            mConvenientBanner.setPages(null, null);
                            mProgressBackGround.toggleState("type_error");
                        }

                    }

                    @Override
                    public void onThrowable(Throwable e) {
                        // On a request error, content stays visible if earlier pages are loaded.
                        // Otherwise the error state is shown, and its click reloads the page.
                        if (adapter.getData().size() > 0) {
                            mProgressBackGround.toggleState("type_content");
                        } else {
                            mProgressBackGround.toggleState("type_error");
                        }
                        if (page > 1) page--;
                        __Toast.showMsgError();
                        mListView.onRefreshComplete();
                    }

                    @Override
                    public void onFinish() {
                        // Stops the pull-to-refresh indicator once the request ends.
                        mListView.onRefreshComplete();
                    }
                }).create();
    }

    /**
     * Banner page holder. createView must run before UpdateUI on the same holder, because UpdateUI
     * finds its child views inside the view kept there.
     */
    public class LocalImageHolderView implements Holder<MyRecommendBean.ResultBean.ListFocusBean> {

        //imageView每张图片的显示
        private View view;

        @Override
        public View createView(Context context) {
            //初始化imageView,数据在UpdateUI中更新
            view = LayoutInflater.from(context).inflate(R.layout.layout_primary_csview_banner, null, false);
            return view;
        }

        @Override
        public void UpdateUI(Context context, int position, MyRecommendBean.ResultBean.ListFocusBean data) {

            try {
                LinearLayout ll_1 = view.findViewById(R.id.ll_1);
                LinearLayout ll_2 = view.findViewById(R.id.ll_2);

                ImageView iv_video = view.findViewById(R.id.iv_video);
                ImageView iv = view.findViewById(R.id.iv);
                TextView title1 = view.findViewById(R.id.cycle_title_1);
                TextView subtitle1 = view.findViewById(R.id.cycle_title_2);
                TextView title2 = view.findViewById(R.id.cycle_title_1_1);
                TextView subtitle2 = view.findViewById(R.id.cycle_title_2_2);

                // titlePosition 0 shows the ll_1 title block and any other value shows ll_2.
                // titleColor 0 gives black text on a translucent white strip, 2 gives white text
                // on translucent black, and any other value leaves the colours as they were.
                int titlePosition = data.getTitlePosition();
                int titleColor = data.getTitleColor();

                if (titlePosition == 0) {
                    if (titleColor == 0) {
                        title1.setTextColor(Color.BLACK);
                        subtitle1.setTextColor(Color.BLACK);
                        ll_1.setBackgroundColor(context.getResources().getColor(R.color.Transparent_whiter_percent60));
                    } else if (titleColor == 2) {
                        title1.setTextColor(Color.WHITE);
                        subtitle1.setTextColor(Color.WHITE);
                        ll_1.setBackgroundColor(context.getResources().getColor(R.color.Transparent_black_percent60));
                    }
                    ll_2.setVisibility(View.GONE);
                    ll_1.setVisibility(View.VISIBLE);
                } else {
                    if (titleColor == 0) {
                        title2.setTextColor(Color.BLACK);
                        subtitle2.setTextColor(Color.BLACK);
                        ll_2.setBackgroundColor(context.getResources().getColor(R.color.Transparent_whiter_percent60));
                    } else if (titleColor == 2) {
                        title2.setTextColor(Color.WHITE);
                        subtitle2.setTextColor(Color.WHITE);
                        ll_2.setBackgroundColor(context.getResources().getColor(R.color.Transparent_black_percent60));
                    }
                    ll_2.setVisibility(View.VISIBLE);
                    ll_1.setVisibility(View.GONE);
                }

                if (data.isIsVideo()) {
                    iv_video.setVisibility(View.VISIBLE);
                } else {
                    iv_video.setVisibility(View.GONE);
                }


                // Both title blocks receive the text, and only the visible one shows it.
                title1.setText(data.getTitle());
                subtitle1.setText(data.getSubTitle());

                title2.setText(data.getTitle());
                subtitle2.setText(data.getSubTitle());


                // The image is loaded at the fixed banner size with center crop and the zwt
                // placeholder. It uses the outer fragment's getActivity(), not the context passed
                // in. Any exception in this block is swallowed, which can leave the page partly
                // updated.
                Glide.with(getActivity())
                        .load(Tools.replacePickUrl(data.getWidePicUrl(), _c.PICSIZE_BIGPIC))
                        .override(resizeWidth, resizeHeight)//固定 width x heigth 大小
                        .centerCrop()
                        .placeholder(R.drawable.zwt)
                        .into(iv);

            } catch (Exception e) {
                // 丢弃
            }

        }

    }


    @Override
    public void onResume() {
        super.onResume();
        // Auto paging restarts on every resume and stops again in onPause.
        mConvenientBanner.startTurning(4000);
        // The lottery is asked for on the first resume only, not again on each return here.
        if (!lottoAsked) {
            lottoAsked = true;
            initLottoDate();
        }
    }

    // 停止自动翻页
    @Override
    public void onPause() {
        super.onPause();
        //停止滚动
        mConvenientBanner.stopTurning();
    }

    @Override
    protected void refreshUI() {
        super.refreshUI();
        mListView.refreshUI();
        // In night mode the overlay is shown above the banner.
        if (__Theme.isNightMode()) {
            view_night.setVisibility(View.VISIBLE);
        } else {
            view_night.setVisibility(View.GONE);
        }
        // Invalidating the data set makes the list rebind its rows with the current theme.
        adapter.notifyDataSetInvalidated();
    }


    @Override
    public int getLayoutId() {
        return R.layout.layout_carreview_recommend;
    }

    /**
     * Runs the click once SingleClickAspect lets it through, routing by view id. iv_close
     * dismisses loginRegisterPw, tv_get_on opens registration and then dismisses it, and tv_login
     * opens login and then dismisses it. Other ids do nothing.
     */
    static final void onClickBody(CTab_RecommendFragment fragment, View v, JoinPoint joinPoint) {
        switch (v.getId()) {
            case R.id.iv_close:
                //关闭按钮
                fragment.loginRegisterPw.dismiss();
                break;
            case R.id.tv_get_on:
                //立即进入按钮
                fragment.startActivity(new Intent(fragment.getContext(), RegPhoneActivity.class));
                fragment.loginRegisterPw.dismiss();
                break;
            case R.id.tv_login:
                //登录按钮
                fragment.startActivity(new Intent(fragment.getContext(), LoginActivity.class));
                fragment.loginRegisterPw.dismiss();
                break;

        }
    }

    @Override
    public void onClick(View v) {
        // 交由 SingleClickAspect 处理后再执行 onClickBody
        try {
            // Wraps the click as a join point plus a closure. SingleClickAspect's around advice
            // decides whether onClickBody runs by proceeding with the closure.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, v, joinPoint};
            aspect.aroundJoinPoint(new CTab_RecommendFragment$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any throwable, checked or not, leaves onClick unchanged by way of rethrow$.
            throw rethrow$(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
