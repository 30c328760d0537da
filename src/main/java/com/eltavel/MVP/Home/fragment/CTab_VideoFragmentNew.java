/*
 * Shows the video tab: a pull-to-refresh list of video items under a header with four category
 * shortcuts and a button that opens a popup grid of the remaining categories. The first time the
 * fragment is visible it loads page 1 with the cache flag set. Pulling down reloads page 1, and
 * pulling up asks for the next page; page is rolled back when that request fails or returns
 * nothing. Each response fills both the item list and the category header and grid. Tapping a
 * category opens NVideoActivity, and tapping an item opens NewsDetailActivity. Header clicks pass
 * through SingleClickAspect before reaching onClick_aroundBody0.
 */
package com.eltavel.MVP.Home.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.leo.click.SingleClickAspect;

import com.bumptech.glide.Glide;
import com.example.zeylibrary.utils.io.__Type2;
import com.example.zeylibrary.utils.msg.__Toast;
import com.example.zeylibrary.utils.nor.__Check;
import com.eltavel.Base.BaseFragment;
import com.eltavel.Base.adapter.BaseAdapterData;
import com.eltavel.Base.adapter.BaseRecyclerViewTypeAdapter;
import com.eltavel.Data.Interfaces.IRxEvent;
import com.eltavel.Data.http.IRetrofitHttp;
import com.eltavel.Data.http.RetrofitServiceManager;
import com.eltavel.Library.PullToRefresh.PullToRefreshBase;
import com.eltavel.Library.PullToRefresh.PullToRefreshListView;
import com.eltavel.MVP.Adapter.CTab_VideoFg_Adapter;
import com.eltavel.MVP.Adapter.CTab_VideoFg_RL_Adapter;
import com.eltavel.MVP.Dtos.BaseBean;
import com.eltavel.MVP.Dtos.CTab_VideoBean;
import com.eltavel.MVP.Home.NVideoActivity;
import com.eltavel.MVP.Home.NewsDetailActivity;
import com.eltavel.Utils.Tools;
import com.eltavel.Utils.__Theme;
import com.eltavel.Widget.customer.CProgressBackGround;
import com.eltavel.eltavel.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class CTab_VideoFragmentNew extends BaseFragment implements View.OnClickListener {

    /**
     * Join-point description for onClick, built once by ajc$preClinit when the class loads and
     * shared by every click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    /**
     * Shared with CTab_VideoFragmentNew$5 and onPageRefresh, so a retry or an outside refresh runs
     * the same page-1 reload as a pull-down; it is null until initData runs.
     */
    PullToRefreshBase.OnRefreshListener2<ListView> mListviewOnRefreshListener;
    /**
     * Built the first time showPopupWindow is called and reused afterwards;
     * CTab_VideoFragmentNew$6 dismisses it.
     */
    PopupWindow popupWindow;
    PullToRefreshListView mListview;
    CProgressBackGround mProgressBackGround;

    private CTab_VideoFg_Adapter adapter;
    private ListView refreshableView;

    /**
     * isInit marks that initView has run, isVisible keeps the last visibility hint, and isFirst
     * stays true until the first load is scheduled.
     */
    private boolean isInit, isVisible, isFirst;
    /**
     * Page number sent as pageNo. It is reset to 1 on pull-down and incremented on pull-up, and
     * decremented again when that page fails or comes back empty, but never below 1.
     */
    private Integer page = 1;

    /**
     * One request builder reused for every load; each initData call sets its cache flag,
     * parameters, URL and callback before create.
     */
    private RetrofitServiceManager.Build mBuild;

    private LinearLayout top_ll;
    private LinearLayout top_5;
    private LinearLayout top_4;
    private LinearLayout top_3;
    private LinearLayout top_2;
    private LinearLayout top_1;
    private ImageView iv_5;
    private ImageView iv_4;
    private ImageView iv_3;
    private ImageView iv_2;
    private ImageView iv_1;
    private TextView tv_5;
    private TextView tv_4;
    private TextView tv_3;
    private TextView tv_2;
    private TextView tv_1;
    /**
     * First four menu entries of the last successful response, backing the header shortcuts; it is
     * null before the first load, which the click body checks for.
     */
    private List<CTab_VideoBean.ResultBean.ListMenuBean> videoType_4;

    private View head_view;
    private View cotentLayout;
    private CTab_VideoFg_RL_Adapter rl_adapter;
    private RecyclerView ctab_recyclerview;
    /**
     * Fallback image for header icons whose resized logo URL is empty.
     */
    private String default_logo_url = "http://p.media-cdn.example/201702/d0/dim256x256_cbdd81d724464ca7efd1102d42b93e.png";

    static {
        ajc$preClinit();
    }

    // 为 onClick 建立 AspectJ 连接点
    private static void ajc$preClinit() {
        Factory factory = new Factory("CTab_VideoFragmentNew.java", CTab_VideoFragmentNew.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.eltavel.MVP.Home.fragment.CTab_VideoFragmentNew",
                        "android.view.View", "v", "", "void"), 540);
    }

    /**
     * Creates the request builder once so every load reuses it.
     */
    public CTab_VideoFragmentNew() {
        mBuild = new RetrofitServiceManager.Build();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_carreview_video;
    }

    @Override
    public void initView() {
        setRxEvent(new IRxEvent.ISimpleRxEvent() {//初始化的时候就做绑定
            @Override
            public void onCall(Map t) {
                super.onCall(t);
                switch (eventCode) {
                }
            }
        });

        // Arms the one-time first load; setUserVisibleHint does nothing until isInit is also true.
        isFirst = true;
        isInit = true; // 由于 this.getView()没有 初始化就直接调用 所以需要定义一个标识符 在 创建视图的时候为true

        mListview = (PullToRefreshListView) findView(R.id.list_view);
        refreshableView = mListview.getRefreshableView();

        // The header is inflated without a parent here and is only attached to the list in
        // initData.
        head_view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_carreview_include_video_fg_head, null);
        mProgressBackGround = (CProgressBackGround) findView(R.id.mProgressBackGround);

        initHeadView();
        // If the visibility hint arrived before the views existed, it is replayed now so the first
        // load is not skipped.
        if (isVisible) {
            setUserVisibleHint(true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisible = isVisibleToUser;
        if (isInit) { // 可能界面没有创建 会报空指针 需要一个标识控制
            if (isFirst && isVisibleToUser) { // 确保只加载数据一次
                isFirst = false;
                if (isVisibleToUser) {
                    // Posting to the decor view and then again through a new Handler delays the
                    // first load until after work already queued on the main thread.
                    getActivity().getWindow().getDecorView().post(new Runnable() {
                        @Override
                        public void run() { // 等界面处理完后再加载数据
                            new Handler().post(new Runnable() {
                                @Override
                                public void run() {
                                    initData(true);
                                }
                            });
                        }
                    });
                }
            }
        }
    }

    /**
     * Binds the header's shortcut views and sends clicks from all five containers to this
     * fragment's onClick, which tells them apart by view id.
     */
    private void initHeadView() {
        top_ll = (LinearLayout) head_view.findViewById(R.id.top_ll);
        top_5 = (LinearLayout) head_view.findViewById(R.id.top_5);
        top_4 = (LinearLayout) head_view.findViewById(R.id.top_4);
        top_3 = (LinearLayout) head_view.findViewById(R.id.top_3);
        top_2 = (LinearLayout) head_view.findViewById(R.id.top_2);
        top_1 = (LinearLayout) head_view.findViewById(R.id.top_1);

        tv_5 = (TextView) head_view.findViewById(R.id.tv_5);
        iv_5 = (ImageView) head_view.findViewById(R.id.iv_5);
        tv_4 = (TextView) head_view.findViewById(R.id.tv_4);
        iv_4 = (ImageView) head_view.findViewById(R.id.iv_4);
        tv_3 = (TextView) head_view.findViewById(R.id.tv_3);
        iv_3 = (ImageView) head_view.findViewById(R.id.iv_3);
        tv_2 = (TextView) head_view.findViewById(R.id.tv_2);
        iv_2 = (ImageView) head_view.findViewById(R.id.iv_2);
        tv_1 = (TextView) head_view.findViewById(R.id.tv_1);
        iv_1 = (ImageView) head_view.findViewById(R.id.iv_1);

        top_5.setOnClickListener(this);
        top_4.setOnClickListener(this);
        top_3.setOnClickListener(this);
        top_2.setOnClickListener(this);
        top_1.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // The adapters are created here, so everything that touches adapter or rl_adapter depends
        // on initData having run.
        adapter = new CTab_VideoFg_Adapter(getActivity(), true);
        rl_adapter = new CTab_VideoFg_RL_Adapter();

        mListview.setAdapter(adapter);
        // BOTH enables pull-down, which reloads page 1, and pull-up, which requests the next page.
        mListview.setMode(PullToRefreshBase.Mode.BOTH);
        refreshableView.addHeaderView(head_view);
        refreshableView.setDividerHeight(0);

        mListviewOnRefreshListener = new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // page is reset before the request so the success handler clears the old items
                // instead of appending to them.
                page = 1;
                initData(!__Check.isConnection());//无网读缓存 有网不读缓存
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                page += 1;
                // Every successful response replaces the popup menu entries, so the grid does
                // not duplicate.
                initData(true);
            }
        };

        mListview.setOnRefreshListener(mListviewOnRefreshListener);
        mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions 0 and 1 are not data rows; the item index is position minus 2, so
                // tapping position 2 opens item 0.
                if (position > 1) {
                    BaseAdapterData data = adapter.getData();
                    CTab_VideoBean.ResultBean.ItemBean mbean = (CTab_VideoBean.ResultBean.ItemBean) data.get(position - 2);
                    // Regular entries (isAd 0) open their link and are reported to analytics as
                    // big-picture or small-picture clicks; ads open their click URL and are not
                    // reported.
                    String clickUrl = mbean.getIsAd() == 0 ? mbean.getLink() : mbean.getClickUrl();
                    Map<String, Object> hashMap = new HashMap<>();
                    if (mbean.getIsAd() == 0) {
                        if (mbean.getIsAppMaxPic() == 1) {
                            hashMap.put("视频列表大图点击分布序号", position - 2);
                            hashMap.put("视频列表大图点击分布标题", mbean.getTitle());
                            Tools.UM_Dplus("视频列表大图点击分布", hashMap);
                        } else {
                            hashMap.put("视频列表小图点击分布序号", position - 2);
                            hashMap.put("视频列表小图点击分布标题", mbean.getTitle());
                            Tools.UM_Dplus("视频列表小图点击分布", hashMap);
                        }
                    }
                    startActivity(NewsDetailActivity.buildStartIntent(clickUrl));
                }
            }
        });

        // Puts the progress view in the loading state and wires its error-state click to
        // CTab_VideoFragmentNew$5, which retries through mListviewOnRefreshListener assigned
        // above.
        mProgressBackGround.Build().setState("type_loading").setErrorStateOnClickListener(new CTab_VideoFragmentNew$5(this)).creat();
    }

    /**
     * Clears the playing flag on every item and redraws; returns at once when the list is empty.
     */
    private void resetListView() {
        List<CTab_VideoBean.ResultBean.ItemBean> lista = this.adapter.getData().Data();
        if (__Check.isEmpty(lista))
            return;
        for (CTab_VideoBean.ResultBean.ItemBean item : lista) {
            item.setPlaying(false);
        }
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Marks only the item at position as playing and all others as not playing, then redraws. A
     * position outside the list leaves every item not playing; for example, position 5 in a
     * three-item list.
     */
    private void notifyListView(int position) {
        List<CTab_VideoBean.ResultBean.ItemBean> lista = this.adapter.getData().Data();
        if (__Check.isEmpty(lista))
            return;

        for (int i = 0; i < lista.size(); i++) {
            CTab_VideoBean.ResultBean.ItemBean item = lista.get(i);
            if (i == position) {
                item.setPlaying(true);
            } else {
                item.setPlaying(false);
            }
        }
        this.adapter.notifyDataSetChanged();
    }

    /**
     * Rotates the arrow about its centre for 200 ms and keeps the final angle. true turns it from
     * 180 to 360 degrees and is used on dismiss; false turns it from 0 to 180 and is used on open.
     */
    private void startAnimation(ImageView img, boolean orientation) {
        float centerX = img.getWidth() / 2f;
        float centerY = img.getHeight() / 2f;
        float fromDegrees, toDegrees;
        int duration = 200;
        if (orientation) {
            fromDegrees = 180f;
            toDegrees = 360f;
        } else {
            fromDegrees = 0f;
            toDegrees = 180f;
        }
        RotateAnimation animation = new RotateAnimation(fromDegrees, toDegrees, centerX, centerY);
        animation.setDuration(duration);
        animation.setFillAfter(true);
        img.startAnimation(animation);
    }

    /**
     * Builds the popup only on the first call. Every call then changes the More label, turns the
     * arrow and shows the popup below the header row.
     */
    private void showPopupWindow() {
        if (null == popupWindow) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_carreview_item_video_head_rl, null);

            cotentLayout = view.findViewById(R.id.contentLayout);
            View overlayView = view.findViewById(R.id.view);
            overlayView.setOnClickListener(new CTab_VideoFragmentNew$6(this));

            View popup_line = view.findViewById(R.id.popup_line);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) popup_line.getLayoutParams();
            // The right margin equals top_5's current width, so top_5 must already be laid out;
            // otherwise getWidth returns 0.
            layoutParams.setMargins(0, 0, top_5.getWidth(), 0);

            ctab_recyclerview = (RecyclerView) view.findViewById(R.id.ctab_recyclerview);
            // Two-column grid of the menu entries after the first four, which initData puts into
            // rl_adapter.
            ctab_recyclerview.setLayoutManager(new GridLayoutManager(getActivity(), 2));
            ctab_recyclerview.setAdapter(rl_adapter);

            rl_adapter.notifyDataSetChanged();
            rl_adapter.setOnItemClickListener(new BaseRecyclerViewTypeAdapter.OnItemClickListener<CTab_VideoBean.ResultBean.ListMenuBean>() {
                @Override
                public void setOnItemClick(View view, int position, CTab_VideoBean.ResultBean.ListMenuBean item) {
                    startVideo(item);
                }
            });

            // Full width with wrapped height; focusable true lets the popup take key input such as
            // back.
            popupWindow = new PopupWindow(view,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Runs on every dismissal, from the overlay or otherwise, and undoes the label, arrow
            // and background changes that opening made.
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    tv_5.setText("更多");
                    startAnimation(iv_5, true);
                    __Theme.setBackgroundColor(R.attr.skin_white, top_5);
                }
            });
        }

        tv_5.setText("收起");
        startAnimation(iv_5, false);
        popupWindow.showAsDropDown(top_ll, 0, 0);
    }

    /**
     * Public trigger for a full reload: shows loading and runs the pull-down path, so page returns
     * to 1. It needs initData to have run first.
     */
    public void onPageRefresh() {
        mProgressBackGround.toggleState("type_loading");
        mListviewOnRefreshListener.onPullDownToRefresh(mListview);
    }

    /**
     * Requests the current page with the given cache flag. The callback updates both adapters and
     * the progress view, and onFinish or onThrowable ends the refresh animation.
     */
    private void initData(boolean mReadCache) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", page);
        mBuild
                .setReadCache(mReadCache)
                .setMap(map)
                .setUrl(R.string.do_video_url)
                .setRetrofitHttp(new IRetrofitHttp.SimpleIRetrofitHttp() {
                    public void onSuccess(BaseBean bean) {
                        // Three outcomes: a success with data fills the lists, a success with
                        // blank data shows a toast and undoes the page step, and a failed code
                        // undoes the page step and shows the error state.
                        if (bean.isCode()) {
                            if (__Check.notBlank(bean.getJsonStr())) {
                                // Page 1 replaces the item list; later pages append. The menu grid
                                // is replaced on every response.
                                if (page == 1) {
                                    adapter.getData().clear();
                                }
                                rl_adapter.getData().clear();
                                CTab_VideoBean cTab_videoBean = __Type2.json2Object(bean.getJsonStr(), CTab_VideoBean.class);
                                List<CTab_VideoBean.ResultBean.ItemBean> itemBeenList = cTab_videoBean.getResult().getItem();
                                List<CTab_VideoBean.ResultBean.ListMenuBean> rlList = cTab_videoBean.getResult().getListMenu();
                                // The first four menu entries go to the header and the rest go to
                                // the popup grid, so subList needs at least four entries; for
                                // example, 10 entries give 4 header shortcuts and 6 grid cells.
                                videoType_4 = rlList.subList(0, 4);
                                setHeadIconAndTitle(videoType_4);
                                List<CTab_VideoBean.ResultBean.ListMenuBean> rl_adapterList = rlList.subList(4, rlList.size());
                                // Items append after the earlier pages, because the list is
                                // cleared only for page 1.
                                adapter.getData().addAll(itemBeenList);
                                rl_adapter.getData().addAll(rl_adapterList);
                                top_5.setVisibility(View.VISIBLE);
                            } else {
                                __Toast.showMsgS("已经没有新数据");
                                // Undoes the pull-up increment so the next pull-up asks for the
                                // same page again.
                                if (page > 1) page -= 1;
                            }
                            mProgressBackGround.toggleState("type_content");
                        } else {
                            if (page > 1) page -= 1;
                            mProgressBackGround.toggleState("type_error");
                        }
                    }

                    @Override
                    public void onThrowable(Throwable e) {
                        // On a request error, items already loaded stay visible; only an empty
                        // list shows the error state.
                        if (adapter.getData().size() > 0) {
                            mProgressBackGround.toggleState("type_content");
                        } else {
                            mProgressBackGround.toggleState("type_error");
                        }
                        if (page > 1) page -= 1;
                        __Toast.showMsgError();
                        mListview.onRefreshComplete();
                    }

                    @Override
                    public void onFinish() {
                        mListview.onRefreshComplete();
                    }
                }).create();
    }

    /**
     * Writes the four header labels and logos in order, index 0 to 3 mapping to tv_1/iv_1 through
     * tv_4/iv_4; an empty resized URL falls back to default_logo_url.
     */
    private void setHeadIconAndTitle(List<CTab_VideoBean.ResultBean.ListMenuBean> videoType_4) {
        tv_1.setText(videoType_4.get(0).getName());
        tv_2.setText(videoType_4.get(1).getName());
        tv_3.setText(videoType_4.get(2).getName());
        tv_4.setText(videoType_4.get(3).getName());

        String url = Tools.replacePickUrl(videoType_4.get(0).getLogo(), 200);
        Glide.with(getActivity())
                .load(TextUtils.isEmpty(url) ? default_logo_url : url)
                .into(iv_1);
        url = Tools.replacePickUrl(videoType_4.get(1).getLogo(), 200);
        Glide.with(getActivity())
                .load(TextUtils.isEmpty(url) ? default_logo_url : url)
                .into(iv_2);
        url = Tools.replacePickUrl(videoType_4.get(2).getLogo(), 200);
        Glide.with(getActivity())
                .load(TextUtils.isEmpty(url) ? default_logo_url : url)
                .into(iv_3);
        url = Tools.replacePickUrl(videoType_4.get(3).getLogo(), 200);
        Glide.with(getActivity())
                .load(TextUtils.isEmpty(url) ? default_logo_url : url)
                .into(iv_4);
    }

    /**
     * Click body that runs once SingleClickAspect lets a click through. Each shortcut opens its
     * category only when videoType_4 has an entry at that index, so clicks before the first load
     * do nothing. The More button opens the popup.
     */
    static final void onClick_aroundBody0(CTab_VideoFragmentNew fragment, View v, JoinPoint joinPoint) {
        switch (v.getId()) {
            case R.id.top_1:
                if (null != fragment.videoType_4 && fragment.videoType_4.size() > 0) {
                    fragment.startVideo(fragment.videoType_4.get(0));
                }
                break;
            case R.id.top_2:
                if (null != fragment.videoType_4 && fragment.videoType_4.size() > 1) {
                    fragment.startVideo(fragment.videoType_4.get(1));
                }
                break;
            case R.id.top_3:
                if (null != fragment.videoType_4 && fragment.videoType_4.size() > 2) {
                    fragment.startVideo(fragment.videoType_4.get(2));
                }
                break;
            case R.id.top_4:
                if (null != fragment.videoType_4 && fragment.videoType_4.size() > 3) {
                    fragment.startVideo(fragment.videoType_4.get(3));
                }
                break;
            case R.id.top_5:
                fragment.showPopupWindow();
                // This background is set after the popup is shown; the dismiss listener resets it
                // to the themed white.
                fragment.top_5.setBackgroundResource(R.drawable.layer_list_l_r_line);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        try {
            // 点击经 SingleClickAspect 处理后再执行 onClick_aroundBody0
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, v, joinPoint};
            aspect.aroundJoinPoint(new CTab_VideoFragmentNew$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Passes on anything thrown by the aspect or the click body unchanged, checked or not.
            throw rethrow$(throwable);
        }
    }

    /**
     * Opens NVideoActivity with the entry's path and name as extras; an entry with path 0 or a
     * null or empty name is ignored.
     */
    private void startVideo(CTab_VideoBean.ResultBean.ListMenuBean mbeans) {
        int path = mbeans.getPath();
        String type = mbeans.getName();
        if (path == 0 || type == null || type.equals("")) {
            return;
        }
        Intent intent = new Intent(getActivity(), NVideoActivity.class);
        intent.putExtra("path", path);
        intent.putExtra("name", type);
        startActivity(intent);
    }

    /**
     * Re-applies theme colours to the header and the More button, and invalidates the list so its
     * rows rebind with the new theme.
     */
    @Override
    protected void refreshUI() {
        super.refreshUI();
        __Theme.setBackgroundColor(R.attr.skin_white, head_view, top_5);
        mListview.refreshUI();
        adapter.notifyDataSetInvalidated();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Throws the Throwable as unchecked: T is erased, so the cast never fails and checked
     * exceptions leave onClick without a throws clause.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
