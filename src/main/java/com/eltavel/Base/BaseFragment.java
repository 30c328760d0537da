/*
 * Abstract fragment base built on SupportFragment, with the same view-caching cycle as the dialog
 * base. The first onCreateView inflates, binds, runs initView, initData and refreshUI, and
 * subscribes to the shared RxBus. Later calls reuse the cached view after detaching it from its
 * old parent. Bus maps go to an optional IRxEvent listener, and size or night events then re-apply
 * the activity theme and refresh. onLazyInitView forwards to initLazyData. Unlike the dialog base,
 * a failed inflation is rethrown, and onDestroy keeps the cached view.
 */
package com.eltavel.Base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.zeylibrary.base.baserecyclerviewadapter.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.eltavel.Common._rx;
import com.eltavel.Data.Interfaces.IRxEvent;
import com.eltavel.MyApplication;
import com.eltavel.Utils.RxBus;
import com.eltavel.Utils.__Theme;

import java.util.List;
import java.util.Map;

import me.yokeyword.fragmentation.SupportFragment;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action1;

public abstract class BaseFragment extends SupportFragment {
    /**
     * Set once by the first successful inflation; onDestroy does not reset it, so it lasts as long
     * as the instance.
     */
    protected View createView;
    protected Unbinder unbinder;
    protected Subscription _SubMode;
    protected RxBus rxBus;
    private String fragmentTag = "baseFragment:";
    private IRxEvent event;

    public BaseFragment() {
        // The bus is fetched at construction so onCreateView can subscribe directly.
        rxBus = RxBus.getInstance();
    }

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initData();

    /**
     * 懒加载数据，在 onLazyInitView() 中调用。
     * 子类重写此方法，数据将在 Fragment 首次可见时加载。
     */
    protected void initLazyData() {
    }

    protected void refreshUI() {
    }

    public void refreshUI(int threadMode) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // For a subclass named HomeFragment, the tag becomes "baseFragment:HomeFragment".
        fragmentTag += this.getClass().getSimpleName();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (createView == null) {
            try {
                // container supplies only the layout params; with attachToRoot false, attaching is
                // left to the fragment manager.
                createView = inflater.inflate(getLayoutId(), container, false);
                unbinder = ButterKnife.bind(this, createView);
                initView();
                initData();
                refreshUI();
                // Subscribed last, after the first refreshUI, so bus refreshes arrive only for a
                // built view.
                _SubMode = rxBus.toObserverable().subscribe(new Subscriber<Map>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Map map) {
                        if (event != null) {
                            event.onCall(map);
                        }
                        // A missing event key is read as 0; a value that is not an Integer throws
                        // ClassCastException.
                        int even = (Integer) (map.get("event") == null ? Integer.valueOf(0) : map.get("event"));
                        switch (even) {
                            // RX_SIZE falls through to RX_NIGHT, and both take the same
                            // theme-and-refresh path.
                            case _rx.RX_SIZE://刷新通知
                            case _rx.RX_NIGHT://换肤通知
                                __Theme.setTheme(getActivity());//切换主题
                                MyApplication.setIsRefresh(true);
                                refreshUI();
                                MyApplication.setIsRefresh(false);
                                break;
                        }
                    }
                });
            } catch (Exception ex) {
                ex.printStackTrace();
                // Rethrows only when inflation itself failed; if a later step throws, the inflated
                // view is still returned without a subscription.
                if (createView == null) throw new RuntimeException(ex);
            }
        }
        try {
            // A reused view must leave its old container before it is attached again;
            // removeAllViews empties that whole parent.
            Observable.just(createView.getParent()).subscribe(new Action1<ViewParent>() {
                @Override
                public void call(ViewParent parent) {
                    if (null != parent) {
                        ((ViewGroup) parent).removeAllViews();
                    }
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            // Returning from finally discards any exception. A failed inflation throws before
            // this point.
            return createView;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Assumes onCreateView has inflated and bound the view, since unbinder is set only there.
        unbinder.unbind();
        if (_SubMode != null && !_SubMode.isUnsubscribed()) {
            _SubMode.unsubscribe();
        }
    }

    /*
        onLazyInitView()为Fragment可视的数据加载方法，此处转交 initLazyData()
     */
    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initLazyData();
    }

    protected void setRxEvent(IRxEvent event) {
        this.event = event;
    }

    protected <T extends View> T findView(View view, int resId) {
        return (T) view.findViewById(resId);
    }

    protected <T extends View> T findView(int resId) {
        // Searches only createView and throws NullPointerException if called before the first
        // inflation.
        return (T) createView.findViewById(resId);
    }

    public View getCreateView() {
        return createView;
    }

    /**
     * A null refreshLayout returns before any mode runs, so neither the finish call nor the
     * adapter update happens.
     */
    protected void setLoadDataResult(BaseQuickAdapter adapter, SmartRefreshLayout refreshLayout, List datas, int mode) {
        if (refreshLayout == null)
            return;
        switch (mode) {
            case 1://下拉刷新成功
                refreshLayout.finishRefresh(true);
                if (datas != null && datas.size() > 0) {
                    adapter.setNewData(datas);
                }
                break;
            case 2://下拉刷新失败
                refreshLayout.finishRefresh(false);
                break;
            case 3://上拉加载成功
                refreshLayout.finishLoadmore(true);
                if (datas != null && datas.size() > 0)
                    adapter.addData(datas);
                break;
            case 4://上拉加载失败
                refreshLayout.finishLoadmore(false);
                break;
            default:
                break;
        }
    }
}
