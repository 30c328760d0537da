/*
 * Shows a paged list of review items under a header of five tiles. The first four tiles are the
 * first four server menu entries, and a "more" tile drops a popup grid with the rest of the
 * entries. Each page is loaded by initData(boolean), which fills both adapters, the header tiles
 * and the progress overlay from the response. Pull-down, retry and the tab becoming visible
 * restart at page 1, while pull-up moves to the next page. Taps on tiles, grid entries and rows
 * open other screens, and view clicks go through SingleClickAspect, using a closure that calls a
 * static click body.
 */
package com.eltavel.MVP.Home.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.eltavel.Base.adapter.BaseRecyclerViewTypeAdapter;
import com.eltavel.Data.http.IRetrofitHttp;
import com.eltavel.Data.http.RetrofitServiceManager;
import com.eltavel.Library.PullToRefresh.PullToRefreshBase;
import com.eltavel.Library.PullToRefresh.PullToRefreshListView;
import com.eltavel.MVP.Adapter.CTab_VideoFg_RL_Adapter;
import com.eltavel.MVP.Adapter.ListViewAdapter;
import com.eltavel.MVP.Dtos.BaseBean;
import com.eltavel.MVP.Dtos.CTab_VideoBean;
import com.eltavel.MVP.Dtos.MyRecommendBean;
import com.eltavel.MVP.Home.NEvaluatingActivity;
import com.eltavel.MVP.Home.NewsDetailActivity;
import com.eltavel.Utils.__Theme;
import com.eltavel.Widget.customer.CProgressBackGround;
import com.eltavel.eltavel.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class CTab_CarreviewFragment extends BaseFragment implements View.OnClickListener, PullToRefreshBase.OnRefreshListener2, AdapterView.OnItemClickListener {
    /**
     * Static join-point part, built once by initJoinPoints in the static initializer; onClick
     * pairs it with each click's target and view.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    private LinearLayout top_ll, top_5, top_4, top_3, top_2, top_1;
    private TextView tv_5, tv_4, tv_3, tv_2, tv_1;
    private ImageView iv_5, iv_4, iv_3, iv_2, iv_1;
    private View head_view;
    PullToRefreshListView mListview;
    CProgressBackGround mProgressBackGround;
    /**
     * One-based page to request next. A load that fails or returns no data steps it back so the
     * same page is asked for again: a failed page 3 leaves 2, and the next pull-up retries 3.
     */
    private int page = 1;
    private ListViewAdapter adapter;
    private ListView refreshableView;
    /**
     * First four menu entries, backing header tiles 1 to 4. It stays null until a response with
     * data arrives, and the tile click checks rely on that.
     */
    private List<CTab_VideoBean.ResultBean.ListMenuBean> listMenu_4;
    /**
     * Logo loaded into a header tile when its menu entry's logo is the empty string.
     */
    private String default_logo_url = "http://p.eltavel.com/201702/d0/dim256x256_cbdd81d724464ca7efd1102d42b93e.png";

    static {
        initJoinPoints();
    }

    // 点击事件的连接点，交给 SingleClickAspect 处理
    private static void initJoinPoints() {
        Factory factory = new Factory("CTab_CarreviewFragment.java", CTab_CarreviewFragment.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.eltavel.MVP.Home.fragment.CTab_CarreviewFragment",
                        "android.view.View", "v", "", "void"), 327);
    }

    /**
     * Inflates head_view first, which initData later attaches as the list header, then looks up
     * the list and the progress overlay.
     */
    @Override
    public void initView() {
        initHeadView();
        mListview = (PullToRefreshListView) findView(R.id.list_view);
        mProgressBackGround = (CProgressBackGround) findView(R.id.mProgressBackGround);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Every time the tab becomes visible, a cache-allowed load of page 1 is queued. It runs
        // after the decor view's pending work and one more main-loop turn, so the views from
        // initView exist by then.
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint() && getActivity() != null) {
            getActivity().getWindow().getDecorView().post(new Runnable() {
                public void run() {
                    new Handler().post(new Runnable() {
                        public void run() {
                            page = 1;
                            initData(true);
                        }
                    });
                }
            });
        }
    }

    private void initHeadView() {
        head_view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_carreview_include_video_fg_head, null);
        top_ll = head_view.findViewById(R.id.top_ll);
        top_5 = head_view.findViewById(R.id.top_5);
        top_4 = head_view.findViewById(R.id.top_4);
        top_3 = head_view.findViewById(R.id.top_3);
        top_2 = head_view.findViewById(R.id.top_2);
        top_1 = head_view.findViewById(R.id.top_1);

        tv_5 = head_view.findViewById(R.id.tv_5);
        iv_5 = head_view.findViewById(R.id.iv_5);
        tv_4 = head_view.findViewById(R.id.tv_4);
        iv_4 = head_view.findViewById(R.id.iv_4);
        tv_3 = head_view.findViewById(R.id.tv_3);
        iv_3 = head_view.findViewById(R.id.iv_3);
        tv_2 = head_view.findViewById(R.id.tv_2);
        iv_2 = head_view.findViewById(R.id.iv_2);
        tv_1 = head_view.findViewById(R.id.tv_1);
        iv_1 = head_view.findViewById(R.id.iv_1);

        // Only the tile containers take clicks, and all of them go to onClick, which tells them
        // apart by view id.
        top_5.setOnClickListener(this);
        top_4.setOnClickListener(this);
        top_3.setOnClickListener(this);
        top_2.setOnClickListener(this);
        top_1.setOnClickListener(this);
    }

    /**
     * Sets the list to pull in both directions and attaches the header. It creates the popup
     * grid's adapter and puts the overlay in its loading state, with retry on error. Page 1 loads
     * at once only if the tab is already visible; otherwise setUserVisibleHint starts it.
     */
    @Override
    public void initData() {
        mListview.setMode(PullToRefreshBase.Mode.BOTH);
        mListview.setOnItemClickListener(this);
        adapter = new ListViewAdapter(getActivity());
        mListview.setAdapter(adapter);
        refreshableView = mListview.getRefreshableView();
        refreshableView.addHeaderView(head_view);
        refreshableView.setDividerHeight(0);
        mListview.setOnRefreshListener(this);

        rl_adapter = new CTab_VideoFg_RL_Adapter();

        mProgressBackGround.Build()
                .setState("type_loading")
                .setErrorStateOnClickListener(new RetryClickListener(this))
                .creat();
        if (getUserVisibleHint()) {
            initData(true);
        }
    }

    /**
     * Same steps as RetryClickListener: show the loading state, then reload from page 1.
     */
    public void onPageRefresh() {
        mProgressBackGround.toggleState("type_loading");
        onPullDownToRefresh(mListview);
    }

    /**
     * Requests the current page, with isCache choosing whether a cached response may be read.
     * Every outcome ends the pull-to-refresh animation, through onFinish or onThrowable.
     */
    private void initData(boolean isCache) {
        RetrofitServiceManager.Build build = new RetrofitServiceManager.Build();
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", page);
        build.setReadCache(isCache)
                .setUrl(R.string.do_pingce_url)
                .setMap(map)
                .setRetrofitHttp(new IRetrofitHttp.SimpleIRetrofitHttp() {
                    public void onSuccess(BaseBean bean) {
                        // A success code with a non-blank body appends the page. A blank body
                        // keeps the rows, shows a toast and steps page back, and a failure code
                        // shows the error state.
                        if (bean.isCode()) {
                            if (__Check.notBlank(bean.getJsonStr())) {
                                // Page 1 replaces the list instead of appending, so refreshing
                                // does not duplicate rows.
                                if (page == 1) {
                                    adapter.getData().clear();
                                    rl_adapter.getData().clear();
                                }

                                MyRecommendBean myRecommendBean = __Type2.json2Object(bean.getJsonStr(), MyRecommendBean.class);

                                MyRecommendBean.ResultBean result = myRecommendBean.getResult();
                                List<MyRecommendBean.ResultBean.ItemBean> item = result.getItem();
                                List<CTab_VideoBean.ResultBean.ListMenuBean> listMenu = result.getListMenu();

                                // The menu splits at index 4. With 10 entries, entries 0 to 3 fill
                                // the header tiles and the six entries 4 to 9 go to the popup
                                // grid.
                                listMenu_4 = listMenu.subList(0, 4);
                                List<CTab_VideoBean.ResultBean.ListMenuBean> restMenu = listMenu.subList(4, listMenu.size());

                                // The menu arrives on every page. rl_adapter is cleared first, so
                                // the popup items are not duplicated.
                                rl_adapter.getData().clear();
                                rl_adapter.getData().addAll(restMenu);
                                adapter.getData().addAll(item);

                                setHeadIconAndTitle(listMenu_4);

                                // The "more" tile is made visible here, once a response with data
                                // has filled the menu.
                                top_5.setVisibility(View.VISIBLE);
                            } else {
                                __Toast.showMsgS("已经没有新数据");
                                if (page > 1) {
                                    page--;
                                }
                            }
                            // Used for both the data case and the no-more-data case, replacing the
                            // loading overlay.
                            mProgressBackGround.toggleState("type_content");
                        } else {
                            mProgressBackGround.toggleState("type_error");
                            if (page > 1) {
                                page--;
                            }
                        }
                    }

                    // On a network or parse failure, rows already shown stay as content; the error
                    // state appears only when the list is empty.
                    public void onThrowable(Throwable e) {
                        if (page > 1) {
                            page--;
                        }
                        if (adapter.getData().size() > 0) {
                            mProgressBackGround.toggleState("type_content");
                        } else {
                            mProgressBackGround.toggleState("type_error");
                        }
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
     * @param v             需要旋转的View
     * @param onDismiss_anim 是否是dismiss、关闭的动画：是则从180度转到360度，否则从0度转到180度
     */
    private void startAnimation(ImageView v, boolean onDismiss_anim) {
        // The pivot is the view's centre, so a 48 by 48 icon turns about (24, 24). fillAfter keeps
        // the arrow at its end angle between opening and closing.
        float x = v.getWidth() / 2.0f;
        float y = v.getHeight() / 2.0f;
        RotateAnimation rotateAnimation;
        if (onDismiss_anim) {
            rotateAnimation = new RotateAnimation(180f, 360f, x, y);
        } else {
            rotateAnimation = new RotateAnimation(0f, 180f, x, y);
        }
        rotateAnimation.setDuration(200);
        rotateAnimation.setFillAfter(true);
        v.startAnimation(rotateAnimation);
    }

    /**
     * Fills tiles 1 to 4 from list entries 0 to 3 in order, using default_logo_url in place of an
     * empty logo.
     */
    private void setHeadIconAndTitle(List<CTab_VideoBean.ResultBean.ListMenuBean> list) {
        tv_1.setText(list.get(0).getName());
        tv_2.setText(list.get(1).getName());
        tv_3.setText(list.get(2).getName());
        tv_4.setText(list.get(3).getName());

        String logorul_1 = list.get(0).getLogo();
        if (logorul_1.equals("")) {
            Glide.with(getActivity()).load(default_logo_url).into(iv_1);
        } else {
            Glide.with(getActivity()).load(logorul_1).into(iv_1);
        }

        String logorul_2 = list.get(1).getLogo();
        if (logorul_2.equals("")) {
            Glide.with(getActivity()).load(default_logo_url).into(iv_2);
        } else {
            Glide.with(getActivity()).load(logorul_2).into(iv_2);
        }

        String logorul_3 = list.get(2).getLogo();
        if (logorul_3.equals("")) {
            Glide.with(getActivity()).load(default_logo_url).into(iv_3);
        } else {
            Glide.with(getActivity()).load(logorul_3).into(iv_3);
        }

        String logorul_4 = list.get(3).getLogo();
        if (logorul_4.equals("")) {
            Glide.with(getActivity()).load(default_logo_url).into(iv_4);
        } else {
            Glide.with(getActivity()).load(logorul_4).into(iv_4);
        }
    }

    /**
     * Null until the first showPopupWindow call builds it; later calls reuse it, and
     * DismissClickListener closes it.
     */
    PopupWindow popupWindow;

    /**
     * Builds the popup once, then shows it on each call. The arrow turns to 180 degrees, the label
     * changes, and the popup drops below the whole header row.
     */
    private void showPopupWindow() {
        if (popupWindow == null) {
            final View popup_rl = LayoutInflater.from(getActivity()).inflate(R.layout.layout_carreview_item_video_head_rl, null);
            // The divider's margin uses top_5's width at build time. A tap on the content view
            // closes the popup.
            View view_content = popup_rl.findViewById(R.id.view);
            View popup_line = popup_rl.findViewById(R.id.popup_line);

            ((ViewGroup.MarginLayoutParams) popup_line.getLayoutParams()).setMargins(0, 0, top_5.getWidth(), 0);//设置popup分割线的边距
            view_content.setOnClickListener(new DismissClickListener(this));

            ctab_recyclerview = popup_rl.findViewById(R.id.ctab_recyclerview);
            ctab_recyclerview.setLayoutManager(new GridLayoutManager(getActivity(), 2));
            // Shares rl_adapter with initData, so menu entries from later responses appear in the
            // grid already built, two per row.
            ctab_recyclerview.setAdapter(rl_adapter);

            rl_adapter.notifyDataSetChanged();
            rl_adapter.setOnItemClickListener(new BaseRecyclerViewTypeAdapter.OnItemClickListener<CTab_VideoBean.ResultBean.ListMenuBean>() {
                public void setOnItemClick(View view, int position, CTab_VideoBean.ResultBean.ListMenuBean model) {
                    startVideo(model);
                }
            });

            popupWindow = new PopupWindow(popup_rl, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            // Closing undoes the opening: the label goes back, the arrow turns from 180 to 360,
            // and the themed background replaces the layer set on click.
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                public void onDismiss() {
                    tv_5.setText("更多");
                    startAnimation(iv_5, true);
                    __Theme.setBackgroundColor(R.attr.skin_white, top_5);
                }
            });
        }

        startAnimation(iv_5, false);
        tv_5.setText("收起");
        popupWindow.showAsDropDown(top_ll, 0, 0);
    }

    /**
     * Click body that onClick hands to the aspect through CarreviewClickClosure. Tiles 1 to 4 open
     * listMenu_4 entries 0 to 3. The null and size checks make taps before any data arrives do
     * nothing; for example, top_4 needs at least four entries to open entry 3.
     */
    static final void onClick_aroundBody0(CTab_CarreviewFragment fragment, View v, JoinPoint point) {
        int id = v.getId();
        if (id == R.id.top_5) {
            fragment.showPopupWindow();
            fragment.top_5.setBackgroundResource(R.drawable.layer_list_l_r_line);
        } else if (id == R.id.top_4) {
            if (fragment.listMenu_4 != null) {
                if (fragment.listMenu_4.size() > 3) {
                    fragment.startVideo(fragment.listMenu_4.get(3));
                }
            }
        } else if (id == R.id.top_3) {
            if (fragment.listMenu_4 != null) {
                if (fragment.listMenu_4.size() > 2) {
                    fragment.startVideo(fragment.listMenu_4.get(2));
                }
            }
        } else if (id == R.id.top_2) {
            if (fragment.listMenu_4 != null) {
                if (fragment.listMenu_4.size() > 1) {
                    fragment.startVideo(fragment.listMenu_4.get(1));
                }
            }
        } else if (id == R.id.top_1) {
            if (fragment.listMenu_4 != null) {
                if (fragment.listMenu_4.size() > 0) {
                    fragment.startVideo(fragment.listMenu_4.get(0));
                }
            }
        }
    }

    /**
     * Packs this fragment, the view and a join point into a closure and hands it to
     * SingleClickAspect's around advice, which decides whether onClick_aroundBody0 runs. Any
     * throwable passes out unchanged through rethrow.
     */
    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(clickJoinPoint, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, v, point};
            aspect.aroundJoinPoint(new CarreviewClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Opens the evaluating screen only for a nonzero path and a non-null, non-empty name; other
     * entries are ignored. The url extra is the string resource id as an int, not its text.
     */
    private void startVideo(CTab_VideoBean.ResultBean.ListMenuBean model) {
        int path = model.getPath();
        String name = model.getName();
        if (path != 0 && name != null && !name.equals("")) {
            Intent intent = new Intent(getActivity(), NEvaluatingActivity.class);
            intent.putExtra("path", path);
            intent.putExtra("name", name);
            intent.putExtra("url", R.string.do_pingce_url);
            startActivity(intent);
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        page = 1;
        initData(!__Check.isConnection());
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        page++;
        // The next page's response replaces the menu tail when it arrives.
        initData(true);
    }

    /**
     * The first two list positions are not data rows, so position 5 opens item 3. Items with isAd
     * 0 open their link, and the others open their click URL.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position > 1) {
            MyRecommendBean.ResultBean.ItemBean model = (MyRecommendBean.ResultBean.ItemBean) adapter.getData().get(position - 2);
            startActivity(NewsDetailActivity.buildStartIntent(model.getIsAd() == 0 ? model.getLink() : model.getClickUrl()));
        }
    }

    /**
     * Reapplies themed colours to the tile labels, the more tile and the list, then invalidates
     * the adapter so the rows redraw in the new theme.
     */
    @Override
    protected void refreshUI() {
        super.refreshUI();
        __Theme.setTextColor(R.attr.skin_font_black, tv_5, tv_4, tv_3, tv_2, tv_1);
        __Theme.setBackgroundColor(R.attr.skin_white, top_5);
        mListview.refreshUI();
        adapter.notifyDataSetInvalidated();
    }

    private RecyclerView ctab_recyclerview;
    private CTab_VideoFg_RL_Adapter rl_adapter;

    @Override
    public int getLayoutId() {
        return R.layout.layout_carreview_carreview;
    }

    /**
     * T is inferred as RuntimeException at the call site, so any Throwable, checked or not, is
     * thrown as it is. The return type only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
