/*
 * Lets the user pick a car model in three steps: a letter-indexed brand list, a drawer of series
 * for the tapped brand, and a second drawer of that series' models. initView binds both
 * RecyclerViews to their adapters and to the shared touch listener. initData then reads the isPk
 * extra, registers the click listeners and starts the brand request. loadData fetches brands, and
 * loadJson sorts them with a hot group on top and fills GroupAdapter. BrandClickListener loads a
 * series' models and stores seriesId and seriesName here; the model click returns them, then the
 * screen finishes.
 */
package com.eltavel.MVP.Home;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.eltavel.Base.BaseActivity;
import com.eltavel.Base.adapter.BaseRecyclerViewTypeAdapter;
import com.eltavel.Base.adapter.BaseRecylerViewHolder;
import com.eltavel.Common._c;
import com.eltavel.Data.http.IRetrofitHttp;
import com.eltavel.Data.http.RetrofitServiceManager;
import com.eltavel.MVP.Adapter.FindCarAdapter;
import com.eltavel.MVP.Adapter.GroupAdapter;
import com.eltavel.MVP.Dtos.BaseBean;
import com.eltavel.MVP.Dtos.BrandBean;
import com.eltavel.MVP.Dtos.OverviewBean;
import com.eltavel.Utils.TCarsPkUtil;
import com.eltavel.Utils.__Theme;
import com.eltavel.Widget.customer.CDoubleDrawerLayout;
import com.eltavel.Widget.customer.CProgressBackGround;
import com.eltavel.Widget.customer.IndexableListView;
import com.eltavel.xcp.ui.widget.CommonToolBar;
import com.eltavel.eltavel.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class AddPKCarActivity extends BaseActivity {

    private CommonToolBar commonTitleBar;
    private CProgressBackGround mCProgressBackGround;
    /**
     * Package-private so BrandClickListener can switch it between loading, empty, error and
     * content for the model list. It is also the view opened as the second drawer.
     */
    CProgressBackGround mCProgressBackGround2;
    private FindCarAdapter mFindCarAdapter;
    private GroupAdapter mGroupAdapter;
    /**
     * Rows given to GroupAdapter: one synthetic hot group plus every brand, sorted by letters.
     * loadJson appends to it and nothing here clears it.
     */
    private List<BrandBean> mData = new ArrayList<BrandBean>();
    private IndexableListView mListView;
    private RecyclerView findcar_recyclerview;
    private RecyclerView findcar_recyclerview2;
    /**
     * Package-private, like mSelectCarTypeAdapter below, because BrandClickListener reads both.
     */
    CDoubleDrawerLayout drawer_layout;
    SelectCarTypeAdapter mSelectCarTypeAdapter;
    /**
     * Each builder is reused for every request of its kind. loadData and BrandClickListener set
     * the URL and callback again before each create().
     */
    private RetrofitServiceManager.Build brandBuild = new RetrofitServiceManager.Build();
    RetrofitServiceManager.Build seriesOverviewBuild = new RetrofitServiceManager.Build();
    /**
     * The series whose models were last requested. Both start empty, so the first series tap
     * always loads. BrandClickListener writes them, and the model click copies them into the
     * result.
     */
    String seriesId = "", seriesName = "";
    /**
     * Set from the isPk extra in initData. True sends a picked model to TCarsPkUtil; false returns
     * it to the caller.
     */
    private boolean isPk = true;

    @Override
    protected void setStatusBar() {
        setStatusBarLigth();
    }

    @Override
    public void initView() {
        commonTitleBar = (CommonToolBar) findView(R.id.common_title_bar);
        mCProgressBackGround = (CProgressBackGround) findView(R.id.cprogress);
        mCProgressBackGround2 = (CProgressBackGround) findView(R.id.cprogress2);
        findcar_recyclerview = (RecyclerView) findView(R.id.findcar_recyclerview);
        findcar_recyclerview2 = (RecyclerView) findView(R.id.findcar_recyclerview2);
        drawer_layout = (CDoubleDrawerLayout) findView(R.id.drawer_layout);
        mListView = (IndexableListView) findView(R.id.listview);
        mFindCarAdapter = new FindCarAdapter();

        findcar_recyclerview.setLayoutManager(new LinearLayoutManager(this));
        findcar_recyclerview.setAdapter(mFindCarAdapter);
        findcar_recyclerview.setHasFixedSize(true);

        mSelectCarTypeAdapter = new SelectCarTypeAdapter();
        findcar_recyclerview2.setLayoutManager(new LinearLayoutManager(this));
        findcar_recyclerview2.setAdapter(mSelectCarTypeAdapter);
        findcar_recyclerview2.setHasFixedSize(true);

        findcar_recyclerview.setOnTouchListener(mTouchListener);
        findcar_recyclerview2.setOnTouchListener(mTouchListener);

    }

    // Keeps vertical drags inside the lists, lets horizontal drags reach the drawer
    private View.OnTouchListener mTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Claim the touch on every event, including ACTION_DOWN, so the parent cannot take the
            // gesture before a move shows its direction.
            v.getParent().requestDisallowInterceptTouchEvent(true);
            int X = (int) event.getRawX();
            int Y = (int) event.getRawY();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: // 手指压下屏幕
                    lastX = X;
                    lastY = Y;
                    break;
                case MotionEvent.ACTION_MOVE: // 手指在屏幕上移动
                    int dy = Y - lastY;
                    int dx = X - lastX;
                    // Mostly vertical moves stay with the list. Example: dx = 30, dy = 10 goes to
                    // the else branch and the drawer may intercept; equal sizes also go there.
                    if (Math.abs(dx) < Math.abs(dy)) {
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                    } else {
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                    break;
            }
            // Returning false leaves scrolling and item clicks to the RecyclerView itself.
            return false;
        }
    };
    /**
     * Raw screen coordinates from the last ACTION_DOWN, shared by both lists because they use the
     * one listener.
     */
    int lastX;
    int lastY = 0;

    @Override
    public void initData() {
        // A missing extra means true, so the PK flow is the default.
        isPk = getIntent().getBooleanExtra("isPk", true);
        commonTitleBar.setTitle("增加车型").setRightGone();
        // The error state's click goes to RetryClickListener, which calls loadData again.
        mCProgressBackGround.Build().setState("type_loading").setErrorStateOnClickListener(new RetryClickListener(this)).creat();
        mListView.setFastScrollEnabled(true);
        initListener();
        // The GroupAdapter is created only after this call. The brand list is filled in loadJson's
        // subscriber, which needs mGroupAdapter to exist by then.
        loadData();
        mGroupAdapter = new GroupAdapter(getApplicationContext());
        // A brand picked inside a group row gets the same handling as a list-row click: its series
        // go to mFindCarAdapter and the first drawer opens.
        mGroupAdapter.setNewsListenerEvent(new GroupAdapter.ListenerEvent() {
            @Override
            public void onNewsListener(BrandBean brandBean) {
                mFindCarAdapter.initData(brandBean);
                drawer_layout.openDrawer(findcar_recyclerview);
            }
        });
        mListView.setAdapter(mGroupAdapter);
    }

    private void initListener() {
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // i is the position in the indexed list, so getItem returns the brand for the
                // tapped row.
                BrandBean itemBeanX = (BrandBean) mGroupAdapter.getItem(i);
                mFindCarAdapter.initData(itemBeanX);
                drawer_layout.openDrawer(findcar_recyclerview);
            }
        });
        mFindCarAdapter.setOnItemClickListener(new BrandClickListener(this));
        // Picking a model ends the screen; what the caller receives depends on isPk.
        mSelectCarTypeAdapter.setOnItemClickListener(new BaseRecyclerViewTypeAdapter.OnItemClickListener<OverviewBean.ResultBean.InfoBean.StaleBean>() {
            @Override
            public void setOnItemClick(View view, int position, OverviewBean.ResultBean.InfoBean.StaleBean staleBean) {
                Intent intent = new Intent();
                intent.putExtra("model_id", staleBean.getId());
                intent.putExtra("model_name", staleBean.getTitle());
                intent.putExtra("series_id", seriesId);
                intent.putExtra("series_name", seriesName);
                if (isPk) {
                    // Finishes with RESULT_CODE and no data, and only when addPkData returns true.
                    // On false the screen stays open.
                    if (TCarsPkUtil.addPkData(staleBean.getId())) {
                        setResult(_c.RESULT_CODE);
                        finish();
                    }
                } else {
                    // Hands back the model and series ids and names. The series values come from
                    // the last BrandClickListener tap.
                    setResult(_c.RESULT_CODE, intent);
                    finish();
                }
            }
        });
    }

    /**
     * Model list with two row layouts. A row whose getType() is 0 uses view type 1, the plain row.
     * Any other value uses view type 0, which also carries a sale-state tab.
     */
    public class SelectCarTypeAdapter extends BaseRecyclerViewTypeAdapter<OverviewBean.ResultBean.InfoBean.StaleBean, BaseRecylerViewHolder> {
        @Override
        public int getItemViewType(int position) {
            if (mData.get(position).getType() == 0) {
                return 1;
            }
            return 0;
        }

        @Override
        protected void initView(BaseRecylerViewHolder holder, int position) {
            OverviewBean.ResultBean.InfoBean.StaleBean bean = getData().get(position);
            if (getItemViewType(position) == 0) {
                // Type 1 gets the on-sale label 在售; any other type gets the stopped-sale label 停售.
                __Theme.setGroupView(holder.setText(R.id.tab, mData.get(position).getType() == 1 ? "在售" : "停售"));
            }
            TextView engine = holder.setText(R.id.engine, bean.getEngine());
            TextView title = holder.setText(R.id.title, bean.getTitle());
            TextView feature = holder.setText(R.id.feature, bean.getGearBox());
            // Prices are shown with the 万 unit appended.
            TextView price = holder.setText(R.id.price, bean.getPrice() + "万");
            // Colours are set on every bind, so a theme change shows on rebound rows.
            __Theme.setTextColor(R.attr.skin_font_black, title);
            __Theme.setTextColor(R.attr.skin_golden, engine, feature);
            __Theme.setTextColor(R.attr.skin_font_black, price);
        }

        @Override
        protected int[] setLayouts() {
            // The index in this array lines up with getItemViewType: the layout at 0 is the one
            // with the tab that initView fills.
            return new int[]{
                    R.layout.layout_carselect_type_0_layout,
                    R.layout.layout_carselect_type_1_layout
            };
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_carselect_addpkcar;
    }

    /**
     * Package-private so both retry listeners can call it. Sends the brand request with the reused
     * brandBuild. Success hands the raw JSON to loadJson; failure shows the error state.
     */
    final void loadData() {

        brandBuild.setUrl(R.string.do_brand_url).setRetrofitHttp(new IRetrofitHttp.SimpleIRetrofitHttp() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                loadJson(baseBean.getJsonStr());
            }

            @Override
            public void onThrowable(Throwable e) {
                mCProgressBackGround.toggleState("type_error");
            }

            @Override
            public void onFinish() {

            }
        }).create();
    }

    private void loadJson(String json) {
        // observeOn comes before map, so the BaseBean parse and the subscriber both run on the
        // main thread. Only the emission of the string happens on the io scheduler.
        Observable.just(json).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<String, BaseBean>() {
                    @Override
                    public BaseBean call(String json) {
                        return new BaseBean(json);
                    }
                })
                .subscribe(new Action1<BaseBean>() {
                    @Override
                    public void call(BaseBean baseBean) {
                        // A false code shows the error state and leaves mData unchanged.
                        if (baseBean.isCode()) {
                            List<BrandBean> mHotData = baseBean.getResultList(BrandBean.class, "list");
                            //热门
                            Collections.sort(mHotData, new Comparator<BrandBean>() {
                                @Override
                                public int compare(BrandBean brandBean, BrandBean t1) {
                                    if (brandBean.getHot() > t1.getHot()) {
                                        return -1;
                                    } else if (brandBean.getHot() < t1.getHot()) {
                                        return 1;
                                    } else {
                                        return 0;
                                    }
                                }
                            });
                            // Synthetic group row whose letters are "1" and whose beanList is the
                            // hot-sorted brands. Digits sort before letters in String.compareTo,
                            // so it lands first, ahead of A to Z.
                            BrandBean brandBean = new BrandBean();
                            brandBean.setLetters("1");
                            brandBean.setBeanList(mHotData);
                            mData.add(brandBean);
                            mData.addAll(mHotData);
                            //排序
                            Collections.sort(mData, new Comparator<BrandBean>() {
                                @Override
                                public int compare(BrandBean lhs, BrandBean rhs) {
                                    if (rhs.getLetters().equals("#")) {
                                        return lhs.getLetters().equals("#") ? 0 : -1;
                                    } else if (lhs.getLetters().equals("#")) {
                                        return 1;
                                    }
                                    return lhs.getLetters().compareTo(rhs.getLetters());
                                }
                            });
                            // Replaces the adapter's rows with the whole sorted list before
                            // switching to content.
                            mGroupAdapter.getData().replaceAll(mData);
                            mCProgressBackGround.toggleState("type_content");
                        } else {
                            mCProgressBackGround.toggleState("type_error");
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Exceptions thrown while parsing or sorting land here and also show the
                        // error state.
                        mCProgressBackGround.toggleState("type_error");
                        throwable.printStackTrace();
                    }
                });

    }

    @Override
    public void refreshUI() {
        super.refreshUI();
        // Both lists are told to redraw so their rows pick up the new theme colours, and then the
        // backgrounds are set again.
        mGroupAdapter.notifyDataSetInvalidated();
        mFindCarAdapter.notifyDataSetChanged();
        __Theme.setBackgroundColor(R.attr.skin_white, findcar_recyclerview, mListView);
    }

    @Override
    public void onBackPressedSupport() {
        // Back leaves the screen only when onBackPressedCloseDrawable returns true; otherwise the
        // drawer layout uses up the press.
        if (drawer_layout.onBackPressedCloseDrawable()) {
            super.onBackPressedSupport();
        }
    }
}
