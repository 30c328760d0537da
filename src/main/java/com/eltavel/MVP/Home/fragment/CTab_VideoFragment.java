/*
 * Shows a paged video list under a header of four menu shortcuts plus a fifth tab that opens a
 * dropdown grid with the remaining menu entries. initData sends the page number through one shared
 * RetrofitServiceManager builder. A successful response splits the menu list: the first four
 * entries go to the header slots, the rest go to the grid adapter, and the items are added to the
 * list adapter. Pull-down, a switch to visible, the error view and onPageRefresh reset page to 1,
 * while pull-up increments it and failed loads step it back. Taps on list items, header slots and
 * grid cells open detail or video screens.
 */
package com.eltavel.MVP.Home.fragment;

import android.content.Intent;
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

import com.bumptech.glide.Glide;
import com.example.zeylibrary.Utils.Utils;
import com.example.zeylibrary.utils.io.__Type2;
import com.example.zeylibrary.utils.nor.__Check;
import com.example.zeylibrary.utils.msg.__Toast;
import com.eltavel.MVP.Base.BaseFragment;
import com.eltavel.Base.adapter.BaseRecyclerViewTypeAdapter;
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

/**
 * Serves as the click listener for the five header slots, and onClick dispatches on the view id.
 */
public class CTab_VideoFragment extends BaseFragment implements View.OnClickListener {
    private PullToRefreshListView mListview;
    private ListView refreshableView;
    private View head_view;
    private View cotentLayout;
    /**
     * Page number sent as pageNo; 1 means a full reload that clears both adapters, and a failed
     * load beyond page 1 steps it back by one.
     */
    private Integer page = 1;
    private CTab_VideoFg_Adapter adapter;
    private CTab_VideoFg_RL_Adapter rl_adapter;

    // 头部view
    private LinearLayout top_ll, top_5, top_4, top_3, top_2, top_1;
    private TextView tv_5, tv_4, tv_3, tv_2, tv_1;
    private ImageView iv_5, iv_4, iv_3, iv_2, iv_1;
    /**
     * View over the first four menu entries of the last parsed response; the header slots read it
     * at indices 0 to 3, so it stays null until a response has been parsed.
     */
    private List<CTab_VideoBean.ResultBean.ListMenuBean> videoType_4;
    private RecyclerView ctab_recyclerview;

    /**
     * One builder reused for every request; each initData call overwrites its cache flag, params,
     * url and callback before create().
     */
    private RetrofitServiceManager.Build mBuild = new RetrofitServiceManager.Build();
    /**
     * Created lazily on the first tap on top_5 and reused for later taps.
     */
    private PopupWindow popupWindow;
    private CProgressBackGround mProgressBackGround;
    /**
     * Kept in a field so the error view and onPageRefresh can run the same pull-down path as a
     * user gesture.
     */
    private PullToRefreshBase.OnRefreshListener2<ListView> mListviewOnRefreshListener;
    /**
     * Fallback image for header slots whose logo url comes back empty.
     */
    private String default_logo_url = "http://images.example/201702/d0/dim256x256_cbdd81d724464ca7efd1102d42b93e.png";

    @Override
    public int getLayout() {
        return R.layout.ctab_video_fragment;
    }

    @Override
    public void findView1() {
        mListview = (PullToRefreshListView) findView(R.id.list_view);
        refreshableView = mListview.getRefreshableView();
        // Inflated without a parent; initView2 adds it as a list header.
        head_view = LayoutInflater.from(getActivity()).inflate(R.layout.ctab_video_fg_head, null);
        mProgressBackGround = (CProgressBackGround) findView(R.id.mProgressBackGround);
        // Needs head_view to be inflated already, which is why it follows the inflate.
        initHeadView();
    }

    /**
     * 根据setUserVisibleHint调用初始化方法
     *
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // getActivity() can be null when the hint arrives before the fragment is attached, so no
        // load is posted then; initView2 handles the case of already being visible.
        if (getUserVisibleHint() && getActivity() != null) {  //判断Fragment是否可见
            // The load is deferred through two posts, so it runs after the currently queued work
            // on the main thread. It runs on every switch to visible, reading cache, and loads the
            // list again from page 1.
            getActivity().getWindow().getDecorView().post(new Runnable() {
                @Override
                public void run() {
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            page = 1;
                            initData(true);
                        }
                    });
                }
            });
        }
    }

    /**
     * Binds the five header slots; slots 1 to 4 map to videoType_4 indices 0 to 3, and slot 5
     * toggles the dropdown.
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
    public void initView2() {
        adapter = new CTab_VideoFg_Adapter(getActivity(), true);
        rl_adapter = new CTab_VideoFg_RL_Adapter();
        mListview.setAdapter(adapter);
        // BOTH enables pull-down, which reloads page 1, and pull-up, which requests the next page.
        mListview.setMode(PullToRefreshBase.Mode.BOTH);
        // Adding head_view as a header shifts item positions, which is why the click handler below
        // subtracts 2.
        refreshableView.addHeaderView(head_view);
        refreshableView.setDividerHeight(0);

        mListviewOnRefreshListener = new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // A refresh restarts paging; onSuccess clears both adapters when page is 1.
                page = 1;
                // The cache is read exactly when Utils.isConnection() returns false.
                initData(!Utils.isConnection());
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Incremented before the request; a failure or empty body steps it back, e.g. 3
                // becomes 4 and then returns to 3.
                page++;
                // Every successful response re-adds the menu entries after index 4, so the grid is
                // cleared just before they are added. Without the clear, a second page would
                // duplicate them.
                initData(true);
            }
        };

        mListview.setOnRefreshListener(mListviewOnRefreshListener);

        mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions 0 and 1 are header rows, so the data index is position - 2; e.g. a tap
                // at position 4 opens item 2, and taps on the headers do nothing here.
                if (position > 1) {
                    CTab_VideoBean.ResultBean.ItemBean item = (CTab_VideoBean.ResultBean.ItemBean) adapter.getData()
                            .get(position - 2);
                    String link;
                    // Ad items open their click url, and other items open their link.
                    if (item.getIsAd() == 0) {
                        link = item.getLink();
                    } else {
                        link = item.getClickUrl();
                    }
                    Map<String, Object> map = new HashMap<>();
                    // Only taps on non-ad items are recorded through Tools.UM_Dplus. Items with
                    // isAppMaxPic 1 and the rest go under separate events, each with the data
                    // index and title.
                    if (item.getIsAd() == 0) {
                        if (item.getIsAppMaxPic() == 1) {
                            map.put("视频列表大图点击分布序号", position - 2);
                            map.put("视频列表大图点击分布标题", item.getTitle());
                            Tools.UM_Dplus("视频列表大图点击分布", map);
                        } else {
                            map.put("视频列表小图点击分布序号", position - 2);
                            map.put("视频列表小图点击分布标题", item.getTitle());
                            Tools.UM_Dplus("视频列表小图点击分布", map);
                        }
                    }
                    startActivity(NewsDetailActivity.buildStartIntent(link));
                }
            }
        });
        // Starts in the loading state; tapping the error state shows loading again and reruns the
        // pull-down refresh.
        mProgressBackGround.Build()
                .setState("type_loading")
                .setErrorStateOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mProgressBackGround.toggleState("type_loading");
                        mListviewOnRefreshListener.onPullDownToRefresh(mListview);
                    }
                }).creat();
        // Loads here only if already visible; otherwise setUserVisibleHint starts the first load.
        if (getUserVisibleHint()) {
            initData(true);
        }
    }

    /**
     * 创建旋转动画
     *
     * @param arrow
     * @param down
     */
    private void startAnimation(ImageView arrow, boolean down) {
        // The pivot is the arrow's centre in pixels, e.g. (12, 12) for a 24x24 arrow; a view not
        // yet laid out has width 0 and turns about its corner.
        float pX = arrow.getWidth() / 2.0f;
        float pY = arrow.getHeight() / 2.0f;
        float fromDegrees;
        float toDegrees;
        // Opening turns 0 to 180 and closing continues 180 to 360, so with fill-after the arrow
        // ends each open-close cycle at its starting angle.
        if (down) {
            fromDegrees = 180.0f;
            toDegrees = 360.0f;
        } else {
            fromDegrees = 0.0f;
            toDegrees = 180.0f;
        }

        RotateAnimation rotateAnimation = new RotateAnimation(fromDegrees, toDegrees, pX, pY);
        rotateAnimation.setDuration(200);
        rotateAnimation.setFillAfter(true);
        arrow.startAnimation(rotateAnimation);
    }

    private void showPopupWindow() {
        // Built once; later calls only relabel, animate and show the existing popup.
        if (popupWindow == null) {
            View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.ctab_video_head_rl, null);
            cotentLayout = contentView.findViewById(R.id.cotentLayout);
            View null_view = contentView.findViewById(R.id.view);
            // Tapping this view inside the popup content dismisses it, which runs the dismiss
            // listener below.
            null_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });
            View popup_line = contentView.findViewById(R.id.popup_line);

            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) popup_line.getLayoutParams();
            /**
             * 设置左、上、右、下的间距
             */
            layoutParams.setMargins(0, 0, top_5.getWidth(), 0);

            ctab_recyclerview = (RecyclerView) contentView.findViewById(R.id.ctab_recyclerview);
            ctab_recyclerview.setLayoutManager(new GridLayoutManager(getActivity(), 2));
            // The grid shares rl_adapter with initData, so menu entries loaded later reach the
            // popup that was already built.
            ctab_recyclerview.setAdapter(rl_adapter);
            rl_adapter.notifyDataSetChanged();
            rl_adapter.setOnItemClickListener(new BaseRecyclerViewTypeAdapter.OnItemClickListener<CTab_VideoBean.ResultBean.ListMenuBean>() {
                @Override
                public void setOnItemClick(View view, int position, CTab_VideoBean.ResultBean.ListMenuBean pars) {
                    startVideo(pars);
                }
            });

            // Passing true makes the popup focusable, so it takes input while shown.
            popupWindow = new PopupWindow(contentView,
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            // A transparent background drawable lets touches outside the focusable popup dismiss
            // it.
            popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
            // Every dismissal route restores the top_5 label, turns the arrow back and resets the
            // tab background.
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
        // Anchored directly below top_ll with no offset.
        popupWindow.showAsDropDown(top_ll, 0, 0);
    }

    /**
     * Public entry for an outside refresh, with the same effect as tapping the error view.
     */
    public void onPageRefresh() {
        mProgressBackGround.toggleState("type_loading");
        mListviewOnRefreshListener.onPullDownToRefresh(mListview);
    }

    /**
     * Requests the current page with the given cache flag; the callbacks update the adapters, the
     * progress view state and page, and end the pull-to-refresh animation.
     */
    private void initData(boolean isReadCache) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", page);
        mBuild.setReadCache(isReadCache)
                .setMap(map)
                .setUrl(R.string.do_video_url)
                .setRetrofitHttp(new IRetrofitHttp.SimpleIRetrofitHttp() {

                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        if (baseBean.isCode()) {
                            if (__Check.notBlank(baseBean.getJsonStr())) {
                                // On page 1 the response replaces the list instead of being
                                // appended to it.
                                if (page == 1) {
                                    adapter.getData().clear();
                                    rl_adapter.getData().clear();
                                }
                                CTab_VideoBean CTab_videoBean = __Type2.json2Object(baseBean.getJsonStr(), CTab_VideoBean.class);
                                List<CTab_VideoBean.ResultBean.ItemBean> itemBeen = CTab_videoBean.getResult().getItem();
                                List<CTab_VideoBean.ResultBean.ListMenuBean> videoType = CTab_videoBean.getResult().getListMenu();
                                // The menu list must hold at least four entries or subList throws;
                                // indices 0 to 3 fill the header and 4 onward fill the grid, e.g.
                                // 7 entries give 4 header slots and 3 grid cells.
                                videoType_4 = videoType.subList(0, 4);
                                setHeadIconAndTitle(videoType_4);
                                int size = videoType.size();
                                List<CTab_VideoBean.ResultBean.ListMenuBean> videoTypeBeen = videoType.subList(4, size);
                                adapter.getData().addAll(itemBeen);
                                rl_adapter.getData().clear();
                                rl_adapter.getData().addAll(videoTypeBeen);
                                // The more tab becomes visible only after a non-empty response has
                                // been parsed.
                                top_5.setVisibility(View.VISIBLE);
                            } else {
                                // An empty body with a success code means no more data, and the
                                // page increment from pull-up is undone.
                                __Toast.showMsgS("已经没有新数据");
                                if (page > 1) {
                                    page--;
                                }
                            }
                            // The content state is shown even when the body was empty.
                            mProgressBackGround.toggleState("type_content");
                        } else {
                            // A failing code shows the error view even when earlier pages are
                            // listed.
                            mProgressBackGround.toggleState("type_error");
                            if (page > 1) {
                                page--;
                            }
                        }
                    }

                    @Override
                    public void onThrowable(Throwable e) {
                        // On a request failure, rows already loaded stay visible; the error view
                        // appears only when the list is empty.
                        if (adapter.getData().size() > 0) {
                            mProgressBackGround.toggleState("type_content");
                        } else {
                            mProgressBackGround.toggleState("type_error");
                        }
                        __Toast.showMsgError();
                        // The guard keeps page from dropping below 1.
                        if (page > 1) {
                            page--;
                        }
                        mListview.onRefreshComplete();
                    }

                    @Override
                    public void onFinish() {
                        mListview.onRefreshComplete();
                    }
                }).create();
    }

    /**
     * Slot n+1 gets entry n's name and logo, with each logo url passed through
     * Tools.replacePickUrl with size 200.
     */
    private void setHeadIconAndTitle(List<CTab_VideoBean.ResultBean.ListMenuBean> videoType_4) {
        tv_1.setText(videoType_4.get(0).getName());
        tv_2.setText(videoType_4.get(1).getName());
        tv_3.setText(videoType_4.get(2).getName());
        tv_4.setText(videoType_4.get(3).getName());

        int sizePic = 200;
        String logo_0 = Tools.replacePickUrl(videoType_4.get(0).getLogo(), sizePic);
        // An empty rewritten url falls back to default_logo_url.
        Glide.with(getActivity())
                .load(TextUtils.isEmpty(logo_0) ? default_logo_url : logo_0)
                .into(iv_1);

        String logo_1 = Tools.replacePickUrl(videoType_4.get(1).getLogo(), sizePic);
        Glide.with(getActivity())
                .load(TextUtils.isEmpty(logo_1) ? default_logo_url : logo_1)
                .into(iv_2);

        String logo_2 = Tools.replacePickUrl(videoType_4.get(2).getLogo(), sizePic);
        Glide.with(getActivity())
                .load(TextUtils.isEmpty(logo_2) ? default_logo_url : logo_2)
                .into(iv_3);
        String logo_3 = Tools.replacePickUrl(videoType_4.get(3).getLogo(), sizePic);
        Glide.with(getActivity())
                .load(TextUtils.isEmpty(logo_3) ? default_logo_url : logo_3)
                .into(iv_4);
    }

    @Override
    public void onClick(View v) {
        // Slots 1 to 4 read videoType_4, so they depend on an earlier successful load.
        switch (v.getId()) {
            case R.id.top_1:
                startVideo(videoType_4.get(0));
                break;
            case R.id.top_2:
                startVideo(videoType_4.get(1));
                break;
            case R.id.top_3:
                startVideo(videoType_4.get(2));
                break;
            case R.id.top_4:
                startVideo(videoType_4.get(3));
                break;
            case R.id.top_5:
                showPopupWindow();
                // Set after the popup is shown; the dismiss listener restores the plain
                // background.
                top_5.setBackgroundResource(R.drawable.layer_list_l_r_line);
                break;
        }
    }

    private void startVideo(CTab_VideoBean.ResultBean.ListMenuBean videoTypeBean) {
        int id = videoTypeBean.getPath();
        String name = videoTypeBean.getName();
        // Entries with path 0 or with a null or empty name are ignored without any feedback.
        if (id != 0 && name != null && !name.equals("")) {
            Intent intent = new Intent(getActivity(), NVideoActivity.class);
            intent.putExtra("path", id);
            intent.putExtra("name", name);
            startActivity(intent);
        }
    }

    @Override
    protected void refreshUI() {
        super.refreshUI();
        __Theme.setBackgroundColor(R.attr.skin_white, head_view, top_5);
        mListview.refreshUI();
        adapter.notifyDataSetInvalidated();
    }
}
