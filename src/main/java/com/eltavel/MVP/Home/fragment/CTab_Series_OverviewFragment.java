/*
 * Shows a car series overview: header image, price range, photo count, scene tags, a numbered list
 * of strings from the response, and lists of on-sale and off-sale models whose buttons add a model
 * to a PK comparison selection. loadData sends the request with the parameters of the hosting
 * CarDataInfoActivity. It then maps the response on an io thread into the three adapters and
 * passes the off-sale ids back to that activity. A main-thread subscriber attaches the adapters,
 * fills the header and switches the progress view to content. updatePk refreshes the PK count
 * badge after each change to the selection held by TCarsPkUtil, and the host must be a
 * CarDataInfoActivity because every getActivity() use here casts to it.
 */
package com.eltavel.MVP.Home.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.zeylibrary.Utils.__BuildDrawable;
import com.example.zeylibrary.utils.nor.__Check;
import com.example.zeylibrary.utils.msg.__Toast;
import com.eltavel.Common._c;
import com.eltavel.MVP.Base.BaseFragment;
import com.eltavel.Base.adapter.BaseRecyclerViewDivider;
import com.eltavel.Base.adapter.BaseRecyclerViewTypeAdapter;
import com.eltavel.Base.adapter.BaseRecylerViewHolder;
import com.eltavel.Data.http.IRetrofitHttp;
import com.eltavel.Data.http.RetrofitServiceManager;
import com.eltavel.MVP.Dtos.BaseBean;
import com.eltavel.MVP.Dtos.OverviewBean;
import com.eltavel.MVP.Home.CarDataInfoActivity;
import com.eltavel.MVP.Home.CarsPKActivity;
import com.eltavel.Utils.TCarsPkUtil;
import com.eltavel.Utils.Tools;
import com.eltavel.Utils.__Theme;
import com.eltavel.Widget.customer.CProgressBackGround;
import com.eltavel.Widget.customer.FlowLayout;
import com.eltavel.eltavel.R;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Listens both to view clicks on the header image and PK text, and to row-button clicks forwarded
 * by the two model adapters.
 */
public class CTab_Series_OverviewFragment extends BaseFragment implements View.OnClickListener, BaseRecyclerViewTypeAdapter.OnViewClickListener {
    private RecyclerView recycler_0_View, recycler_1_0_View, recycler_1_1_View;
    private ImageView head_img;
    private TextView price_txt, pk_txt, pkCount_txt, overview_txt, offSale_txt, onSale_txt, photoCount_txt;
    private CProgressBackGround mCProgressBackGround;
    /**
     * mAdapter_1_0 holds the on-sale models and mAdapter_1_1 the off-sale ones; both use the same
     * row layout and click routing.
     */
    private Overview_Stale_Adapter mAdapter_1_0, mAdapter_1_1;
    private Overview_Comment_Adapter mAdapter_0;

    @Override
    public int getLayout() {
        return R.layout.overview_layout;
    }

    private FlowLayout fl;

    @Override
    public void findView1() {
        mCProgressBackGround = (CProgressBackGround) findView(R.id.cprogress);
        // A tap on the error state reruns loadData, so a failed request can be retried without
        // leaving the tab.
        mCProgressBackGround.Build().setErrorStateOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        }).creat();
        // The tab starts in the loading state before any request has been sent.
        mCProgressBackGround.toggleState("type_loading");

        head_img = (ImageView) findView(R.id.head_img);
        price_txt = (TextView) findView(R.id.price_txt);
        pk_txt = (TextView) findView(R.id.pk_txt);
        pkCount_txt = (TextView) findView(R.id.pkCount_txt);
        overview_txt = (TextView) findView(R.id.overview_txt);
        offSale_txt = (TextView) findView(R.id.offSale_txt);
        onSale_txt = (TextView) findView(R.id.onSale_txt);
        photoCount_txt = (TextView) findView(R.id.photoCount_txt);
        recycler_0_View = (RecyclerView) findView(R.id.recycler_0_View);
        recycler_1_0_View = (RecyclerView) findView(R.id.recycler_1_0_View);
        recycler_1_1_View = (RecyclerView) findView(R.id.recycler_1_1_View);
        fl = (FlowLayout) findView(R.id.fl);

    }

    @Override
    public void initView2() {
        // Sets the badge from whatever selection TCarsPkUtil already holds, before any row has
        // been clicked here.
        updatePk();
        head_img.setOnClickListener(this);
        pk_txt.setOnClickListener(this);
        mAdapter_0 = new Overview_Comment_Adapter();
        mAdapter_1_0 = new Overview_Stale_Adapter();
        mAdapter_1_1 = new Overview_Stale_Adapter();
        // Layout managers are set now, but adapters are attached only after a successful load, so
        // the lists stay empty until data arrives.
        recycler_0_View.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler_1_0_View.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler_1_1_View.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler_1_0_View.addItemDecoration(new BaseRecyclerViewDivider(getContext(), 1));
        recycler_1_1_View.addItemDecoration(new BaseRecyclerViewDivider(getContext(), 1));

        // Only the model lists report row clicks; the numbered string list has no listener.
        mAdapter_1_0.setOnViewClickListener(this);
        mAdapter_1_1.setOnViewClickListener(this);
        loadData();
    }

    /**
     * One builder is reused by every loadData call, including retries from the error state.
     */
    private RetrofitServiceManager.Build mBuild = new RetrofitServiceManager.Build();

    /**
     * Shows loading, then builds and sends the overview request; success and failure both end in a
     * progress state change, and onFinish does nothing.
     */
    private void loadData() {
        mCProgressBackGround.toggleState("type_loading");
        mBuild.setUrl(R.string.do_seriesOverview_url)
                .setMap(((CarDataInfoActivity) getActivity()).getDataMap())
                .setRetrofitHttp(new IRetrofitHttp.SimpleIRetrofitHttp() {
                    @Override
                    public void onSuccess(BaseBean dto) {
                        // Because of subscribeOn(Schedulers.io()), this mapping runs off the main
                        // thread, and any exception in it reaches the error action below.
                        Observable.just(dto).map(new Func1<BaseBean, OverviewBean.ResultBean.InfoBean>() {
                            @Override
                            public OverviewBean.ResultBean.InfoBean call(BaseBean dto) {
                                OverviewBean.ResultBean.InfoBean info = dto.getResultObject(OverviewBean.ResultBean.InfoBean.class, "info");
                                mAdapter_0.getData().replaceAll(info.getCheping());
                                // The on-sale and off-sale lists are each handed to their adapter
                                // through replaceAll, one after the other, using a single
                                // temporary list.
                                List<OverviewBean.ResultBean.InfoBean.StaleBean> listData = new ArrayList<>();
                                listData.addAll(info.getOnStale());
                                mAdapter_1_0.getData().replaceAll(listData);
                                listData.clear();
                                listData.addAll(info.getOffStale());
                                mAdapter_1_1.getData().replaceAll(listData);
                                // Comma-separated ids of the models no longer on sale
                                StringBuffer sb = new StringBuffer();
                                // Every id is followed by a comma, so ids 12 and 34 give "12,34,"
                                // and an empty off-sale list gives "".
                                int lenght = info.getOffStale().size();
                                for (int i = 0; i < lenght; i++) {
                                    sb.append(info.getOffStale().get(i).getId()).append(",");
                                }
                                ((CarDataInfoActivity) getActivity()).setOffmodelIds(sb.toString());

                                return info;
                            }
                        })
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Action1<OverviewBean.ResultBean.InfoBean>() {
                                    @Override
                                    public void call(OverviewBean.ResultBean.InfoBean info) {
                                        // Attaching the adapters here, on the main thread, shows
                                        // the data the map step just placed in them.
                                        recycler_0_View.setAdapter(mAdapter_0);
                                        recycler_1_0_View.setAdapter(mAdapter_1_0);
                                        recycler_1_1_View.setAdapter(mAdapter_1_1);
                                        // Clearing first keeps a reload from adding a second set
                                        // of tag views.
                                        fl.removeAllViews();
                                        String mMainSceneTags = info.getMainSceneTags();
                                        // Empty or null tags pass null to the flow layout;
                                        // otherwise "a,b" becomes the two tags a and b.
                                        fl.setData(TextUtils.isEmpty(mMainSceneTags) ? null : mMainSceneTags.split(","));
                                        // The picture URL is rewritten by Tools.replacePickUrl for
                                        // the large picture size before Glide loads it
                                        // center-cropped.
                                        Glide.with(getContext()).load(Tools.replacePickUrl(info.getPicUrl(), _c.PICSIZE_BIGPIC)).centerCrop().into(head_img);
                                        price_txt.setText(Tools.formatPrice(info.getMinPrice(), info.getMaxPrice()));
                                        photoCount_txt.setText("共" + info.getPhotoCount() + "张图片");
                                        // Content is shown only after every header field has been
                                        // filled.
                                        mCProgressBackGround.toggleState("type_content");
                                    }
                                }, new Action1<Throwable>() {
                                    @Override
                                    public void call(Throwable throwable) {
                                        // A failure in the map step or here is logged and shows the
                                        // error state, whose click listener calls loadData again.
                                        Log.i("TAGSS", "er : " + throwable.toString());
                                        mCProgressBackGround.toggleState("type_error");
                                    }
                                });
                    }

                    @Override
                    public void onThrowable(Throwable throwable) {
                        // A failed request shows the error state, whose click listener retries the
                        // request.
                        mCProgressBackGround.toggleState("type_error");
                    }

                    @Override
                    public void onFinish() {
                    }
                }).create();
    }

    /**
     * The header image switches the host's ViewPager to page index 4; the PK text opens the
     * comparison screen.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.head_img:
                ((CarDataInfoActivity) getActivity()).getViewPager().setCurrentItem(4);
                break;
            case R.id.pk_txt:
                // CarsPKActivity opens only when TCarsPkUtil has a non-blank selection string;
                // otherwise a toast asks the user to pick models first.
                if (__Check.notBlank(TCarsPkUtil.getPkString()))
                    startActivityForResult(new Intent(getContext(), CarsPKActivity.class).putExtra("data", TCarsPkUtil.getPkString()), 0);
                else
                    __Toast.showMsgS("请先选择要PK对比的车型");
                break;
        }
    }

    /**
     * Request code 0 matches the startActivityForResult call in onClick; the badge is refreshed
     * whatever the result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0) {
            // Only a result equal to _c.RESULT_CODE clears the whole PK selection.
            if (resultCode == _c.RESULT_CODE)
                TCarsPkUtil.delAll();
            updatePk();
        }
    }

    /**
     * pars is the StaleBean of the tapped row, passed by Overview_Stale_Adapter.
     */
    @Override
    public void setOnItemClick(View view, int position, Object pars) {
        OverviewBean.ResultBean.InfoBean.StaleBean staleBean = (OverviewBean.ResultBean.InfoBean.StaleBean) pars;
        // The badge is redrawn only when addPkData returns true.
        if (TCarsPkUtil.addPkData(staleBean.getId()))
            updatePk();
    }

    /**
     * A size of 0 hides the badge; a size of 3, for example, shows "3".
     */
    private void updatePk() {
        int size = TCarsPkUtil.getPkSize();
        if (size < 1) {
            pkCount_txt.setVisibility(View.GONE);
        } else {
            pkCount_txt.setText(String.valueOf(size));
            pkCount_txt.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reapplies theme colors after a skin change; notifying the model adapters rebinds their rows,
     * so the PK buttons pick up the new blue.
     */
    @Override
    protected void refreshUI() {
        super.refreshUI();
        mAdapter_1_0.notifyDataSetChanged();
        mAdapter_1_1.notifyDataSetChanged();
        pk_txt.setBackground(__BuildDrawable.getSelectLableDrawable_(__Theme.getColor(R.attr.skin_blue), 0, 0, 0, 1, null));
        __Theme.setTextColor(R.attr.skin_font_white, price_txt);
        __Theme.setGroupView(overview_txt, offSale_txt, onSale_txt);
    }

    /**
     * Binds one model row: title, a PK button that reports the row's bean to the fragment, and a
     * description with the price part in red.
     */
    public class Overview_Stale_Adapter extends BaseRecyclerViewTypeAdapter<OverviewBean.ResultBean.InfoBean.StaleBean, BaseRecylerViewHolder> {
        @Override
        protected void initView(final BaseRecylerViewHolder holder, final int position) {
            final OverviewBean.ResultBean.InfoBean.StaleBean bean = getData().get(position);
            holder.setText(R.id.title_txt, bean.getTitle());
            TextView pk_bt = (TextView) holder.getView(R.id.pk_bt);
            pk_bt.setTextColor(__Theme.getColor(R.attr.skin_blue));
            pk_bt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position and bean are captured at bind time and forwarded to
                    // setOnItemClick as the view, position and pars.
                    mOnViewClickListener.setOnItemClick(holder.getConvertView(), position, bean);
                }
            });
            TextView content_txt = (TextView) holder.getView(R.id.content_txt);
            // The text is the engine, a space, the gearbox, a tab, then the price followed by a
            // two-character suffix.
            String engineStr = bean.getEngine() + " ";
            String gearBoxStr = bean.getGearBox() + "\t";
            String priceStr = bean.getPrice() + "万起";
            content_txt.setText(engineStr + gearBoxStr + priceStr);
            SpannableStringBuilder builder = new SpannableStringBuilder(content_txt.getText().toString());
            ForegroundColorSpan redSpan = new ForegroundColorSpan(__Theme.getColor(R.attr.skin_font_red));
            // For engine "1.5T", gearbox "AT" and price "9.98", the text has 14 characters; start
            // is 5 + 3 = 8 and end is 13, so "9.98" and the first suffix character turn red while
            // the last character keeps the default color.
            int start = engineStr.length() + gearBoxStr.length();
            int end = content_txt.getText().length() - 1;
            builder.setSpan(redSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            content_txt.setText(builder);
        }

        @Override
        protected int[] setLayouts() {
            return new int[]{R.layout.overview_1_layout};
        }
    }

    /**
     * Shows each string from the response prefixed with its 1-based index, so position 0 with
     * "abc" reads "1、abc".
     */
    public class Overview_Comment_Adapter extends BaseRecyclerViewTypeAdapter<String, BaseRecylerViewHolder> {

        @Override
        protected void initView(BaseRecylerViewHolder holder, int position) {
            String bean = getData().get(position);
            // setText returns the view it filled, which then gets the theme's black text color.
            __Theme.setTextColor(R.attr.skin_font_black, holder.setText(R.id.content_txt, (position + 1) + "、" + bean));
        }

        @Override
        protected int[] setLayouts() {
            return new int[]{R.layout.overview_0_layout};
        }
    }

}
