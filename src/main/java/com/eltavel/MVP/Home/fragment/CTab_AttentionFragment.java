/*
 * Shows a follow feed kept in a local DaoAttention cache, in a pull-to-refresh RecyclerView. A
 * refresh can come from a pull, from onPageRefresh, from tapping a marker row, or once on first
 * visibility. When logged in, it fetches the feed from the server, saves it to the cache and
 * redisplays the whole cache; when logged out and offline, it reloads the first cached page.
 * Load-more appends further cached pages counted by the page field. Row child clicks go through
 * ItemChildClickListener into the follow, reply and navigation methods here, and each successful
 * network call updates the row object in place before notifying the adapter. A hint bar reports
 * the outcome, and mHandler hides it one second later.
 */
package com.eltavel.MVP.Home.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.leo.click.SingleClickAspect;

import com.example.zeylibrary.base.baserecyclerviewadapter.BaseQuickAdapter;
import com.example.zeylibrary.utils.msg.__Toast;
import com.example.zeylibrary.utils.nor.__App;
import com.example.zeylibrary.utils.nor.__Check;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.eltavel.Base.BaseFragment;
import com.eltavel.Common._c;
import com.eltavel.Common._rx;
import com.eltavel.Data.DB.DaoAttention;
import com.eltavel.Data.Interfaces.IRxEvent;
import com.eltavel.Data.http.IRetrofitHttp;
import com.eltavel.Data.http.RetrofitServiceManager;
import com.eltavel.MVP.Adapter.AttentionAdapter;
import com.eltavel.MVP.Auxiliary.ExerciseActivity;
import com.eltavel.MVP.Dtos.BaseBean;
import com.eltavel.MVP.Dtos.Dto_Article;
import com.eltavel.MVP.Entity.ServiceI_User;
import com.eltavel.MVP.Home.NewsDetailActivity;
import com.eltavel.MVP.PopFragment.PopEmojiFragment;
import com.eltavel.Utils.TPreference;
import com.eltavel.eltavel.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 关注列表
 */

public class CTab_AttentionFragment extends BaseFragment implements View.OnClickListener {
    public ImageView iv_close;
    public RecyclerView mRecyclerView;
    private SmartRefreshLayout refreshLayout;
    public AttentionAdapter mAttentionAdapter;
    public TextView tv_hint;
    public RelativeLayout rl_hint;
    /**
     * Message code sent to mHandler to hide the hint bar; it is the only code the handler acts on.
     */
    public static final int STATE_FADE_OUT = 0;
    /**
     * One pop-up shared by every row: addCmt fills it for each reply, the pros/cons listeners set
     * its side, and ItemChildClickListener replaces its dismiss listener on every reply click.
     */
    public PopEmojiFragment mPopEmojiFragment = new PopEmojiFragment();
    /**
     * Page index passed to DaoAttention.findPaging. It starts at 0, is incremented once before
     * each load-more, and is set to the last page shown whenever the list is rebuilt.
     */
    private int page = 0;
    /**
     * Lets setUserVisibleHint start the automatic refresh only on the first visible call; later
     * visibility changes do not refresh.
     */
    private boolean isFirst = true;
    /**
     * Root view, also used as the anchor when ItemChildClickListener shows the pros/cons window.
     */
    public View mView;
    private static final JoinPoint.StaticPart joinPoint;

    static {
        // The static part describing onClick(View) is built once per class and reused by every
        // click, so onClick only has to add the instance and the view.
        Factory factory = new Factory("CTab_AttentionFragment.java", CTab_AttentionFragment.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.eltavel.MVP.Home.fragment.CTab_AttentionFragment", "android.view.View", "v", "", "void"), 627);
    }

    /**
     * Bound to the main looper so the delayed fade-out runs on the UI thread, where rl_hint may be
     * changed.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == STATE_FADE_OUT) {
                rl_hint.setVisibility(View.GONE);
            }
        }
    };

    @Override
    public void initView() {
        this.setRxEvent(new IRxEvent.ISimpleRxEvent() {
            @Override
            public void onCall(Map map) {
                super.onCall(map);
                if (eventCode == _rx.RX_TRIBE_USER_FOLLOW_UPDATE) {
                    int userId = (int) map.get("userId");
                    int isContrler = (int) map.get("isContrler");
                }
            }
        });
        // These fields must be set before initData runs, because initData wires adapters and
        // listeners onto them.
        mView = this.getCreateView();
        refreshLayout = this.findView(R.id.refreshLayout);
        mRecyclerView = mView.findViewById(R.id.mRecyclerView);
        tv_hint = mView.findViewById(R.id.tv_hint);
        rl_hint = mView.findViewById(R.id.rl_hint);
        iv_close = mView.findViewById(R.id.iv_close);
    }

    @Override
    public void initData() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAttentionAdapter = new AttentionAdapter();
        mAttentionAdapter.enableLoadMoreEndClick(true);
        mRecyclerView.setAdapter(mAttentionAdapter);
        // Each refresh takes one of three paths: logged in goes to the server whatever the network
        // state; logged out with a connection shows a login hint and the empty view; logged out
        // and offline falls back to the cache.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                if (ServiceI_User.Service_User.isLogin()) {//可能没有插入任何数据 当然也可能插入了推荐数据 如果插入了推荐数据
                    // deleteCenterRefresh runs before the request, and requestData prepends a new
                    // isShowRefresh marker row whenever the server returns items.
                    DaoAttention.deleteCenterRefresh();
                    requestData();
                } else {
                    if (__Check.isConnection()) {
                        rl_hint.setVisibility(View.VISIBLE);
                        tv_hint.setText("请先登录");
                        refreshlayout.finishRefresh();
                        // The hint bar is hidden again 1000 ms later through STATE_FADE_OUT.
                        mHandler.sendMessageDelayed(mHandler.obtainMessage(STATE_FADE_OUT), 1000 * 1);
                        mAttentionAdapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.layout_attention_fg_empty, null, false));
                    } else {
                        List<DaoAttention> ldata = DaoAttention.find();
                        if (ldata != null && ldata.size() != 0) {
                            // page is reset and the adapter emptied before loadCache, so the list
                            // restarts at the first cached page instead of appending to rows
                            // already shown.
                            page = 0;
                            mAttentionAdapter.getData().clear();
                            loadCache();
                            refreshlayout.finishRefresh();
                        } else {
                            mAttentionAdapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.layout_attention_fg_empty, null, false));
                            refreshlayout.finishRefresh();
                        }
                    }
                }
            }
        });

        this.mAttentionAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // page is advanced before the read, so the first load-more after an offline reload
                // reads page 1; loadCache does not roll it back when the page is empty.
                page++;
                loadCache();
            }
        }, mRecyclerView);

        // Follow buttons, reply and avatars are handled in ItemChildClickListener, which calls
        // back into the package-private methods below.
        mAttentionAdapter.setOnItemChildClickListener(new ItemChildClickListener(this));
        iv_close.setOnClickListener(this);
        mAttentionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                DaoAttention entity = (DaoAttention) mAttentionAdapter.getData().get(position);
                String toUrl = entity.getToUrl();
                // Rows whose url matches the user-page pattern open toPersonalCenter with the
                // row's userId, not the number in the url; any other non-empty url opens
                // NewsDetailActivity.
                if (__Check.isMatches(toUrl, "(.*)/app/uc/\\d+.html(.*)")) {
                    toPersonalCenter(entity.getUserId());
                } else if (!TextUtils.isEmpty(toUrl)) {
                    startActivity(NewsDetailActivity.buildStartIntent(toUrl));
                } else {
                    // The blank rows that requestData prepends have no url and isShowRefresh set
                    // to 1, so tapping one starts a new refresh.
                    if (entity.getIsShowRefresh() == 1) {
                        refreshLayout.autoRefresh();
                    }
                }
            }
        });
        // Replays the visibility recorded by setUserVisibleHint, so the first-visible automatic
        // refresh is requested once the adapter and listeners exist.
        if (isVisible) {
            setUserVisibleHint(true);
        }
    }

    public void toPersonalCenter(int userId) {
        // Builds the address that the item-click pattern recognises: for userId 42 the url is
        // _c.AppDomain + "/app/uc/42.html", opened in ExerciseActivity with an empty title.
        startActivity(new Intent(getContext(), ExerciseActivity.class).putExtra("url", _c.AppDomain + "/app/uc/" + userId + ".html").putExtra("title", "").putExtra("noTitleBar", true).putExtra("needTitle", true));
    }

    public void onPageRefresh() {
        // Starts the same refresh path a pull gesture does.
        refreshLayout.autoRefresh();
    }

    /**
     * 只把 position 处的条目标记为正在播放
     *
     * @param position
     */
    private void notifyListView(int position) {
        List<DaoAttention> dataList = mAttentionAdapter.getData();
        if (__Check.isEmpty(dataList)) return;
        for (int i = 0; i < dataList.size(); i++) {
            DaoAttention bean = dataList.get(i);
            if (i == position) {
                bean.setIsPlaying(true);
            } else {
                bean.setIsPlaying(false);
            }
        }
        mAttentionAdapter.notifyDataSetChanged();
    }

    /**
     * Last value passed to setUserVisibleHint; initData reads it to replay the hint.
     */
    private boolean isVisible;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        //在这个方法可以判断fragment是否可见
        if (getUserVisibleHint() && getActivity() != null) {
            // The refresh waits behind two main-thread posts, first on the decor view's queue and
            // then on a Handler created on that thread, so it runs after the work already queued
            // there.
            getActivity().getWindow().getDecorView().post(new Runnable() {
                @Override
                public void run() {
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            if (isFirst) {
                                refreshLayout.autoRefresh();
                                isFirst = false;
                            }
                        }
                    });
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    final void addCmt(DaoAttention entity, int cmtId, PopEmojiFragment popEmojiFragment) {
        Dto_Article bean = new Dto_Article();
        // pkSide is set to 0 here, but ProsClickListener and ConsClickListener set it to 1 or -1
        // right after this returns, that is after show has been called.
        popEmojiFragment.setPkSide(0);
        bean.setCmtId(String.valueOf(cmtId));
        // The comment id and the row's objId and objType are sent as strings through the
        // Dto_Article handed to the pop-up.
        bean.setTargetId(String.valueOf(entity.getObjId()));
        bean.setTargetType(String.valueOf(entity.getObjType()));
        popEmojiFragment.setAComment(true);
        popEmojiFragment.setType(1);
        popEmojiFragment.setBean(bean);
        popEmojiFragment.show(getContext());
    }

    /**
     * 关注或取消关注部落
     */
    final void followerTribe(int position) {
        DaoAttention listBean = (DaoAttention) mAttentionAdapter.getData().get(position);
        Map<String, Object> map = new HashMap<>();
        map.put("id", listBean.getObjId());
        // The current isFollowTribe value is sent as isCancel, so a row already followed (1) asks
        // to cancel.
        map.put("isCancel", listBean.getIsFollowTribe());

        new RetrofitServiceManager.Build().noRSCache().setMap(map).setUrl(R.string.tribe_Follow_url).setRetrofitHttp(new IRetrofitHttp.SimpleIRetrofitHttp() {
            @Override
            public void onSuccess(BaseBean bean) {
                if (bean.isCode()) {
                    // Only a success code flips the flag: 0 becomes 1 and any other value becomes
                    // 0. The server message is toasted either way.
                    int i = listBean.getIsFollowTribe() == 0 ? 1 : 0;
                    listBean.setIsFollowTribe(i);
                    mAttentionAdapter.notifyDataSetChanged();
                }
                __Toast.showMsgS(bean.getMsg());
            }
        }).create();
    }

    /**
     * 关注用户
     *
     * @param position
     */
    final void followerUser(int position, int type) {
        // position indexes the adapter's data at click time, and the callback keeps that row
        // object and updates it when the response arrives.
        DaoAttention listBean = (DaoAttention) mAttentionAdapter.getData().get(position);
        Map<String, Object> map = new HashMap<>();
        map.put("followUserId", listBean.getUserId());
        new RetrofitServiceManager.Build().noRSCache().setUrl(__App.getString(R.string.submitFollowUser_url)).setMap(map).setRetrofitHttp(new IRetrofitHttp.SimpleIRetrofitHttp() {
            @Override
            public void onSuccess(BaseBean bean) {
                if (bean.isCode()) {
                    try {
                        // The new state is read from result.isContrler in the response JSON. Type
                        // 0 (stv_attention) stores it in isContrler, and any other type
                        // (stv_attention_user passes 1) stores it in isFollowUser.
                        JSONObject object = new JSONObject(bean.getJsonStr()).getJSONObject("result");
                        int isContrler = object.getInt("isContrler");
                        if (type == 0) {
                            listBean.setIsContrler(isContrler);
                        } else {
                            listBean.setIsFollowUser(isContrler);
                        }
                        mAttentionAdapter.notifyDataSetChanged();
                    } catch (JSONException e) {
                        // A body without that field leaves the row unchanged, but the message
                        // below is still toasted.
                        e.printStackTrace();
                    }
                }
                __Toast.showMsgS(bean.getMsg());
            }
        }).create();

    }

    /**
     * 关注车系
     */
    final void followerCar_Series(DaoAttention listBean) {

        int objId = listBean.getObjId();
        Map<String, Object> map = new HashMap<>();
        // Follows with type 13 and sets isFollowSeries to 1 only on a success code;
        // cancelFollowerCar_Series sends the same 13 as targetType and resets the flag to 0.
        map.put("type", 13);
        map.put("objId", objId);
        new RetrofitServiceManager.Build().noRSCache().setMap(map).setUrl(R.string.add_fav_url).setRetrofitHttp(new IRetrofitHttp.SimpleIRetrofitHttp() {
            @Override
            public void onSuccess(BaseBean bean) {
                if (bean.isCode()) {
                    listBean.setIsFollowSeries(1);
                    mAttentionAdapter.notifyDataSetChanged();
                }
                __Toast.showMsgS(bean.getMsg());

            }
        }).create();


    }

    /**
     * 取消关注车系
     */
    final void cancelFollowerCar_Series(DaoAttention listBean) {
        int objId = listBean.getObjId();
        Map<String, Object> map = new HashMap<>();
        map.put("targetType", 13);
        map.put("targetId", objId);
        // Mirrors followerCar_Series on the delete endpoint, with submitType deleteFavor sent next
        // to targetType and targetId.
        map.put("submitType", "deleteFavor");
        new RetrofitServiceManager.Build().noRSCache().setMap(map).setUrl(R.string.del_fav_url).setRetrofitHttp(new IRetrofitHttp.SimpleIRetrofitHttp() {
            @Override
            public void onSuccess(BaseBean bean) {
                if (bean.isCode()) {
                    listBean.setIsFollowSeries(0);
                    mAttentionAdapter.notifyDataSetChanged();
                }
                __Toast.showMsgS(bean.getMsg());

            }
        }).create();
    }


    //请求关注动态列表并缓存
    private void requestData() {
        new RetrofitServiceManager.Build().noRSCache().setUrl(__App.getString(R.string.followDynamic_list_url)).setRetrofitHttp(new IRetrofitHttp.SimpleIRetrofitHttp() {
            @Override
            public void onSuccess(BaseBean bean) {
                if (bean.isCode()) {
                    // size is taken before any marker row is added, so the hint count below counts
                    // only server items.
                    ArrayList<DaoAttention> list = bean.getResultList(DaoAttention.class, "list");
                    int size = list.size();//本次推荐了size
                    // isFirstOpen defaults to true when it was never stored, and the marker row is
                    // only prepended once it has been turned off.
                    Boolean isFirstOpen = (Boolean) TPreference.getInstance().Get("isFirstOpen", true);//是否是第一次启动app
                    if (size != 0 && !isFirstOpen) {//不是第一次启动 并且这次推荐了内容 在关注列表cache开始插入一条空数据 用与表示这个地方最新推荐来的数据
                        DaoAttention centerBean = new DaoAttention();
                        centerBean.setIsShowRefresh(1);//什么数据都没有 让其刷新
                        list.add(0, centerBean);
                    }
                    if (isFirstOpen && ServiceI_User.Service_User.isLogin()) {//启动后登陆
                        TPreference.getInstance().Set("isFirstOpen", false);//同步修改为非首次启动
                    }
                    for (int i = 0; i < list.size(); i++) {
                        // Every row, the marker included, is stamped with the current account id
                        // before saving; getDto is read for each row, so a logged-in user is
                        // required.
                        list.get(i).setAccountId(ServiceI_User.Service_User.getDto().getAccountId());
                    }
                    DaoAttention.save(list);
                    // The adapter is refilled from the whole cache rather than from this batch
                    // alone, so rows saved by earlier refreshes stay visible, in the order find
                    // returns them.
                    mAttentionAdapter.getData().clear();
                    List<DaoAttention> ldata = DaoAttention.find();
                    mAttentionAdapter.getData().addAll(ldata);
                    mAttentionAdapter.notifyDataSetChanged();
                    // The whole cache is shown, so a later load-more starts past it.
                    page = (ldata.size() - 1) / 10;
                    // page has just been set from the cache size: 25 rows give (25 - 1) / 10 = 2,
                    // so the next load-more asks for page 3, and an empty cache gives -1 / 10,
                    // which Java truncates to 0.
                    mAttentionAdapter.loadMoreEnd();
                    refreshLayout.finishRefresh();
                    mRecyclerView.smoothScrollToPosition(0);
                    // The hint shows on every successful response. For example, 5 new items after
                    // the first launch read as 5 in the hint while the list gains 6 rows, the
                    // marker included.
                    rl_hint.setVisibility(View.VISIBLE);
                    if (size == 0) {
                        tv_hint.setText("暂无新的推荐内容");
                        mAttentionAdapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.layout_attention_fg_empty, null, false));
                    } else {
                        tv_hint.setText("示例应用为您推荐了" + size + "条内容");
                    }
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(STATE_FADE_OUT), 1000 * 1);
                } else {
                    // A non-success code takes the failure path: the refresh spinner stops and
                    // load-more is marked failed.
                    onThrowable(null);
                }
            }

            @Override
            public void onThrowable(Throwable t) {
                refreshLayout.finishRefresh();
                mAttentionAdapter.loadMoreFail();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        }).create();
    }

    private void loadCache() {
        // Appends one cached page at the end of the list; a null or empty page ends load-more and
        // toasts that there is no more data.
        List<DaoAttention> ldata = DaoAttention.findPaging(page);
        if (ldata != null && ldata.size() != 0) {
            mAttentionAdapter.addData(ldata);//在尾部添加
            mAttentionAdapter.loadMoreComplete();
        } else {
            mAttentionAdapter.loadMoreEnd();
            __Toast.showMsgS("没有数据了...");
        }
    }

    /**
     * Runs the click handling once SingleClickAspect lets the call proceed. Only iv_close is
     * handled: it hides the hint bar at once, and a fade-out message still pending simply hides it
     * again.
     */
    static final void onClickBody(CTab_AttentionFragment fragment, View v, JoinPoint point) {
        switch (v.getId()) {
            case R.id.iv_close:
                fragment.rl_hint.setVisibility(View.GONE);
                break;
        }
    }

    // 点击经 SingleClickAspect 包装后再执行 onClickBody
    @Override
    public void onClick(View v) {
        try {
            // The join point names this fragment as both this and target and v as the argument,
            // and the closure gets the same three values in the order onClickBody reads them.
            JoinPoint point = Factory.makeJP(joinPoint, this, this, v);
            SingleClickAspect singleClickAspect = SingleClickAspect.aspectOf();
            Object[] args = {this, v, point};
            singleClickAspect.aroundJoinPoint((new AttentionClickClosure(args)).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Passes any Throwable from the aspect or the body up unchanged, checked ones
            // included.
            throw rethrow(thrown);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_attention_fragment;
    }

    /**
     * T is inferred as RuntimeException at the call site, so checked throwables propagate without
     * being declared or wrapped; the method never returns normally.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
