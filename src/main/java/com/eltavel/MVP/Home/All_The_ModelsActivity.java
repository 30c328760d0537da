/*
 * Shows the models of one car series in three lists (onStale, offStale and readySale), loaded from
 * the series model URL using the seriesId passed in the Intent, and lets the user mark models for
 * a PK comparison. initView binds the views and puts the progress background into its loading
 * state. initData reads the extras, wires one adapter per list and calls loadData, whose success
 * callback refills the three lists and calls check. check matches each bean's addtoPk flag against
 * the ids stored in TCarsPkUtil and hands the lists to the adapters, so it runs after every load
 * and again on return from the comparison screen.
 */
package com.eltavel.MVP.Home;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import cn.leo.click.SingleClick;

import com.example.zeylibrary.utils.msg.__Toast;
import com.example.zeylibrary.utils.nor.__App;
import com.example.zeylibrary.utils.nor.__Check;
import com.example.zeylibrary.utils.nor.__Resource;
import com.eltavel.Base.BaseActivity;
import com.eltavel.Base.adapter.BaseRecyclerViewDivider;
import com.eltavel.Base.adapter.BaseRecyclerViewTypeAdapter;
import com.eltavel.Base.adapter.BaseRecylerViewHolder;
import com.eltavel.Common._c;
import com.eltavel.Data.http.IRetrofitHttp;
import com.eltavel.Data.http.RetrofitServiceManager;
import com.eltavel.MVP.Dtos.BaseBean;
import com.eltavel.MVP.Dtos.OverviewBean;
import com.eltavel.Utils.TCarsPkUtil;
import com.eltavel.Utils.__Theme;
import com.eltavel.Widget.customer.CProgressBackGround;
import com.eltavel.Widget.customer.SuperTextView;
import com.eltavel.xcp.ui.widget.CommonToolBar;
import com.eltavel.eltavel.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class All_The_ModelsActivity extends BaseActivity {
    
    /**
     * A single builder is reused for every loadData call, so each call sets the URL, parameters
     * and callback again before create.
     */
    private RetrofitServiceManager.Build mBuild = new RetrofitServiceManager.Build();
    private CProgressBackGround mCProgressBackGround;

    private CommonToolBar mNHeadBar;
    private TextView offSale_txt;
    private TextView onSale_txt;
    private TextView pkCount_txt;
    private TextView readySale_txt;
    private RecyclerView recycler_1_0;
    private RecyclerView recycler_1_1;
    private RecyclerView recycler_1_2;
    
    private TextView pk_txt;

    /**
     * One adapter type serves all three lists. Each row shows a title, a PK toggle button styled
     * from the bean's addtoPk flag, and an engine/gearbox/price line.
     */
    public class Overview_Stale_Adapter extends BaseRecyclerViewTypeAdapter<OverviewBean.ResultBean.InfoBean.StaleBean, BaseRecylerViewHolder> {

        @Override
        protected int[] setLayouts() {
            return new int[]{R.layout.layout_carselect_item_overview_2};
        }

        @Override
        protected void initView(BaseRecylerViewHolder viewHolder, int position) {
            OverviewBean.ResultBean.InfoBean.StaleBean bean = getData().get(position);
            
            viewHolder.setText(R.id.title_txt, bean.getTitle());

            SuperTextView pkButton = viewHolder.getView(R.id.pk_bt);
            // Selected rows get white text on a Dodger_blue fill and outline; unselected rows get
            // a gray outline and gray text on a transparent fill.
            if (bean.isAddtoPk()){ //已选择pk
                pkButton.setTextColor(__App.getResource().getColor(R.color.white));
                pkButton.setSolid(__App.getResource().getColor(R.color.Dodger_blue));
                pkButton.setStrokeColor(__App.getResource().getColor(R.color.Dodger_blue));
            }else{//未选择pk
                pkButton.setTextColor(__App.getResource().getColor(R.color.Light_dim_gray));
                pkButton.setSolid(__App.getResource().getColor(R.color.Transparent));
                pkButton.setStrokeColor(__App.getResource().getColor(R.color.Light_dim_gray));
            }
            // The listener captures this adapter, the bean and the bind position, and a fresh
            // listener is attached every time the row is bound.
            pkButton.setOnClickListener(new PkToggleClickListener(this, bean, position));

            // Tapping the row body opens the comparison screen with only this model's id (type 1),
            // whatever the stored PK selection is.
            viewHolder.getView(R.id.rl_car_info)
                    .setOnClickListener(new CarsPkClickListener(bean));

            TextView contentTxt = viewHolder.getView(R.id.content_txt);
            
            // The trailing space and tab are separators, and they are counted into the span start
            // below, so the price always begins at engine.length() + gearBox.length().
            String engine = bean.getEngine() + " ";
            String gearBox = bean.getGearBox() + "\t";
            String price = bean.getPrice();
            
            // A null, blank or "0.0" price shows nothing; otherwise "万起" is appended. For example,
            // engine "1.5T", gearbox "CVT" and price "12.98" give "1.5T CVT\t12.98万起".
            if (price == null || price.trim().length() == 0 || price.equals("0.0")) {
                price = "";
            } else {
                price += "万起";
            }
            contentTxt.setText(engine + gearBox + price);
            
            // Highlight the price part; only possible when a price is shown
            if (price.length() > 0) {
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(contentTxt.getText().toString());
                // The span runs from the price start to the text length minus one. For the example
                // above the start is 5 + 4 = 9 and the length is 16, so "12.98万" is colored with
                // skin_font_red and the final "起" keeps the default color.
                spannableStringBuilder.setSpan(new ForegroundColorSpan(__Theme.getColor(R.attr.skin_font_red)), engine.length() + gearBox.length(), contentTxt.getText().length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                contentTxt.setText(spannableStringBuilder);
            }
        }
    }

    /**
     * Backing lists for the three RecyclerViews: staleBeaning feeds recycler_1_0, staleBeaned
     * feeds recycler_1_1, readySaleList feeds recycler_1_2; check copies them into the adapters.
     */
    private List<OverviewBean.ResultBean.InfoBean.StaleBean> staleBeaning = new ArrayList<>();
    private List<OverviewBean.ResultBean.InfoBean.StaleBean> staleBeaned = new ArrayList<>();
    private List<OverviewBean.ResultBean.InfoBean.StaleBean> readySaleList = new ArrayList<>();
    private Overview_Stale_Adapter mAdapter_1_0, mAdapter_1_1, mAdapter_1_2;
    
    private String mSeriesId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_all__the__models;
    }

    @Override
    public void initView() {
        mCProgressBackGround = findView(R.id.cprogress);
        // The error state's click handler retries loadData, which switches the view back to
        // loading first.
        mCProgressBackGround.Build()
                .setErrorStateOnClickListener(new ErrorRetryClickListener())
                .creat();
        mCProgressBackGround.toggleState("type_loading");

        mNHeadBar = findView(R.id.common_title_bar);
        offSale_txt = findView(R.id.offSale_txt);
        onSale_txt = findView(R.id.onSale_txt);
        readySale_txt = findView(R.id.readySale_txt);

        recycler_1_0 = findView(R.id.recycler_1_0);
        recycler_1_1 = findView(R.id.recycler_1_1);
        recycler_1_2 = findView(R.id.recycler_1_2);
        pkCount_txt = findView(R.id.pkCount_txt);
        pk_txt = findView(R.id.pk_txt);

    }

    @Override
    public void initData() {
        // The series id and toolbar title both come from extras of the launching Intent.
        mSeriesId = getIntent().getStringExtra("seriesId");
        mNHeadBar.setRightGone().setTitle(getIntent().getStringExtra("title"));
        mAdapter_1_0 = new Overview_Stale_Adapter();
        mAdapter_1_1 = new Overview_Stale_Adapter();
        mAdapter_1_2 = new Overview_Stale_Adapter();
        
        recycler_1_0.setLayoutManager(new LinearLayoutManager(this));
        recycler_1_1.setLayoutManager(new LinearLayoutManager(this));
        recycler_1_2.setLayoutManager(new LinearLayoutManager(this));

        recycler_1_0.addItemDecoration(new BaseRecyclerViewDivider(this, LinearLayoutManager.VERTICAL));
        recycler_1_1.addItemDecoration(new BaseRecyclerViewDivider(this, LinearLayoutManager.VERTICAL));
        recycler_1_2.addItemDecoration(new BaseRecyclerViewDivider(this, LinearLayoutManager.VERTICAL));

        recycler_1_0.setAdapter(mAdapter_1_0);
        recycler_1_1.setAdapter(mAdapter_1_1);
        recycler_1_2.setAdapter(mAdapter_1_2);

        // The PK bar is routed to the activity's own onClick, which opens the comparison screen.
        pk_txt.setOnClickListener(this);

        loadData();
    }

    /**
     * Hides the count badge when no model is stored for comparison; otherwise shows the stored
     * count.
     */
    final void updatePk(){
        int pkSize = TCarsPkUtil.getPkSize();
        if (pkSize < 1){
            pkCount_txt.setVisibility(View.GONE);
        }else{
            pkCount_txt.setText(String.valueOf(pkSize));
            pkCount_txt.setVisibility(View.VISIBLE);
        }
    }

    private void check() {
        updatePk();
        
        // Ids currently stored for comparison; every bean in all three lists is checked against
        // them.
        List<String> cars = Arrays.asList(TCarsPkUtil.getPkArr());
        if (!__Check.isEmpty(staleBeaning)) {
            // A bean is flagged true on the first matching id. It is set false only when the last
            // id has been compared without a match, and also when the store is empty, so flags
            // from earlier states are always overwritten.
            for (int i = 0; i < staleBeaning.size(); i++) {
                OverviewBean.ResultBean.InfoBean.StaleBean bean = staleBeaning.get(i);
                if (!__Check.isEmpty(cars)){
                    for (int j = 0; j < cars.size(); j++){
                        if (bean.getId().equals(cars.get(j))){
                            bean.setAddtoPk(true);
                            break;
                        }
                        if (j == cars.size() - 1){
                            bean.setAddtoPk(false);
                        }
                    }
                }else{
                    bean.setAddtoPk(false);
                }
            }
        }
        // Same matching as above, applied to the readySale list.
        if (!__Check.isEmpty(readySaleList)) {
            for (int i = 0; i < readySaleList.size(); i++) {
                OverviewBean.ResultBean.InfoBean.StaleBean bean = readySaleList.get(i);
                if (!__Check.isEmpty(cars)){
                    for (int j = 0; j < cars.size(); j++){
                        if (bean.getId().equals(cars.get(j))){
                            bean.setAddtoPk(true);
                            break;
                        }
                        if (j == cars.size() - 1){
                            bean.setAddtoPk(false);
                        }
                    }
                }else{
                    bean.setAddtoPk(false);
                }
            }
        }
        // Same matching as above, applied to the offStale list.
        if (!__Check.isEmpty(staleBeaned)) {
            for (int i = 0; i < staleBeaned.size(); i++) {
                OverviewBean.ResultBean.InfoBean.StaleBean bean = staleBeaned.get(i);
                if (!__Check.isEmpty(cars)){
                    for (int j = 0; j < cars.size(); j++){
                        if (bean.getId().equals(cars.get(j))){
                            bean.setAddtoPk(true);
                            break;
                        }
                        if (j == cars.size() - 1){
                            bean.setAddtoPk(false);
                        }
                    }
                }else{
                    bean.setAddtoPk(false);
                }
            }
        }
        // Hands the updated lists to their adapters in the same order initData attached them to
        // the RecyclerViews.
        mAdapter_1_0.getData().replaceAll(staleBeaning);
        mAdapter_1_1.getData().replaceAll(staleBeaned);
        mAdapter_1_2.getData().replaceAll(readySaleList);
    }

    final void loadData() {
        mCProgressBackGround.toggleState("type_loading");
        HashMap<String, Object> tempMap = new HashMap<>();
        // The request carries the series id and a fixed "v" value of 1.
        tempMap.put("seriesId", mSeriesId);
        tempMap.put("v", 1);
        mBuild.setUrl(R.string.series_model_url)


                .setMap(tempMap).noReadCache().noRSCache()
                .setRetrofitHttp(new IRetrofitHttp.SimpleIRetrofitHttp() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        // The three lists are read from the "info" object of the response.
                        OverviewBean.ResultBean.InfoBean overviewBean = (OverviewBean.ResultBean.InfoBean) baseBean.getResultObject(OverviewBean.ResultBean.InfoBean.class, "info");
                        // Each list is cleared before adding, so a retry or reload replaces the
                        // rows instead of appending duplicates.
                        staleBeaning.clear();
                        staleBeaning.addAll(overviewBean.getOnStale());
                        staleBeaned.clear();
                        staleBeaned.addAll(overviewBean.getOffStale());
                        readySaleList.clear();
                        readySaleList.addAll(overviewBean.getReadySale());
                        // The readySale header is hidden when the server returns no entries for
                        // that list.
                        if (readySaleList == null || readySaleList.size() == 0){
                            readySale_txt.setVisibility(View.GONE);
                        }
                        // check runs before the switch to content, so the first visible frame
                        // already shows the stored selection.
                        check();
                        mCProgressBackGround.toggleState("type_content");
                    }
                }).create();
    }

    /**
     * 刷新UI
     */
    @Override
    protected void refreshUI() {
        super.refreshUI();
        //PK栏
        pk_txt.setBackground(__Resource.getSelectLableDrawable_(__Theme.getColor(R.attr.skin_blue), 0, 0, 0, 1, null));
    }

    /**
     * 点击事件
     */
    @SingleClick
    @Override
    public void onClick(View v) {
        super.onClick(v);
        int i = v.getId();
        if (i == R.id.pk_txt) {//PK对比
            // Opens the comparison screen only when stored selections exist. It sends the stored
            // string as "data" with type 0 and request code 0; otherwise a toast asks the user to
            // pick models first.
            if (__Check.notBlank(TCarsPkUtil.getPkString())) {
                startActivityForResult(new Intent(this, CarsPKActivity.class)
                        .putExtra("data", TCarsPkUtil.getPkString())
                        .putExtra("type", 0)
                        , 0);
            } else {
                __Toast.showMsgS("请先选择要PK对比的车型");
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On return from request 0, a result of _c.RESULT_CODE clears every stored selection.
        // check runs either way, so the flags and the badge match whatever the comparison screen
        // left in the store.
        if (requestCode == 0) {
            if (resultCode == _c.RESULT_CODE) {
                TCarsPkUtil.delAll();
            }
            check();
        }
    }

    private class ErrorRetryClickListener implements View.OnClickListener {

        @SingleClick
        @Override
        public void onClick(View v) {
            loadData();
        }
    }

    private class PkToggleClickListener implements View.OnClickListener {

        /**
         * Adapter, bean and position are captured when the row is bound, so the click updates the
         * same row that was shown.
         */
        final private Overview_Stale_Adapter adapter;
        final private OverviewBean.ResultBean.InfoBean.StaleBean bean;
        final private int position;

        PkToggleClickListener(Overview_Stale_Adapter adapter, OverviewBean.ResultBean.InfoBean.StaleBean bean, int position) {
            this.adapter = adapter;
            this.bean = bean;
            this.position = position;
        }

        @SingleClick
        @Override
        public void onClick(View v) {
            // Flips the local flag and toggles the id in the shared store. Then updatePk refreshes
            // the badge and notifyItemChanged rebinds only this row to restyle its button.
            if (bean.isAddtoPk()) {
                bean.setAddtoPk(false);
            } else {
                bean.setAddtoPk(true);
            }
            TCarsPkUtil.addOrDelPk(bean.getId());
            updatePk();
            adapter.notifyItemChanged(position);
        }
    }

    private class CarsPkClickListener implements View.OnClickListener {
        private final OverviewBean.ResultBean.InfoBean.StaleBean bean;

        CarsPkClickListener(OverviewBean.ResultBean.InfoBean.StaleBean bean) {
            this.bean = bean;
        }

        @SingleClick
        @Override
        public void onClick(View v) {
            // Rows without an id open nothing, since the comparison screen receives the id as its
            // only data.
            if (TextUtils.isEmpty(bean.getId())){
                return;
            }

            startActivity(new Intent(All_The_ModelsActivity.this, CarsPKActivity.class)
                    .putExtra("data", bean.getId())
                    .putExtra("type", 1));
        }
    }
}
