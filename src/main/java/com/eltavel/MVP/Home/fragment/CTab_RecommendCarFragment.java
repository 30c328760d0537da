/*
 * Shows a recommend-car form as a RecyclerView of six fixed rows: titled scenario, price-range and
 * level pickers, with the submit button in the last row. Each picker pushes its choice into
 * conditionView. conditionView's IEvent, held by the adapter, builds and sends the search, then
 * updates the progress view and the button, and a later button tap can open the result screen.
 * initView must bind the three views before initData builds the adapter, and each picker row is
 * wired only on its first bind, with its views cached in fields that the listener classes read
 * directly.
 */
package com.eltavel.MVP.Home.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.zeylibrary.base.baserecyclerviewadapter.BaseMultiItemQuickAdapter;
import com.example.zeylibrary.base.baserecyclerviewadapter.BaseViewHolder;
import com.example.zeylibrary.base.baserecyclerviewadapter.entity.MultiItemEntity;
import com.eltavel.Base.BaseFragment;
import com.eltavel.Data.http.RetrofitServiceManager;
import com.eltavel.Utils.__Theme;
import com.eltavel.Widget.customer.CButton;
import com.eltavel.Widget.customer.CProgressBackGround;
import com.eltavel.Widget.customer.CRecommendCarConditionView;
import com.eltavel.Widget.customer.CScenarioView;
import com.eltavel.Widget.customer.RangeSeekBar;
import com.eltavel.Widget.layoutmanager.ScrollSpeedLinearLayoutManger;
import com.eltavel.eltavel.R;

import java.util.ArrayList;
import java.util.List;

/**
 * TAB---找车---->tab----->推荐找车
 */
public final class CTab_RecommendCarFragment extends BaseFragment {
    /**
     * Switches between loading, content and error states during a search; initAdapter replaces it
     * with the instance returned by its builder.
     */
    @SuppressWarnings("WeakerAccess")
    CProgressBackGround		cprogress;
    /**
     * Receives each picker's choice through addItem and reports to the adapter's event; the
     * listener classes reach it through the fragment.
     */
    @SuppressWarnings("WeakerAccess")
    CRecommendCarConditionView		conditionView;
    /**
     * Scrolled to its last row after a search whose bean reports success, so the updated button
     * comes into view.
     */
    @SuppressWarnings("WeakerAccess")
    RecyclerView 	recyclerView;
    private Adapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void initView() {
        // These lookups must come before initData, because initAdapter dereferences all three
        // views.
        cprogress=findView(R.id.cprogress);

        conditionView=findView(R.id.conditionView);
        recyclerView=findView(R.id.recyclerView);
    }

    @Override
    public void initData() {
        initAdapter();
    }



    /**
     * One row of the form: title is set only for TYPE_TITLE rows, and type selects the layout
     * registered in the adapter.
     */
    class Dto_Recommend implements MultiItemEntity{
        private String title;
        private int type;

        private Dto_Recommend() {}

        public String getTitle() {
            return title;
        }

        public Dto_Recommend setTitle(String title) {
            this.title = title;
            return this;
        }

        public Dto_Recommend setType(int type) {
            this.type = type;
            return this;
        }

        @Override
        public int getItemType() {
            return type;
        }
    }

    /**
     * Builds the six rows in display order (title, scenario, title, price, title, level), so the
     * level row with the submit button is last, the row the success callback scrolls to. It then
     * wires the list, hides conditionView and connects conditionView's event to the adapter.
     */
    public void initAdapter(){
        List<Dto_Recommend> datas=new ArrayList<>();
        for (int i=0;i<6;i++) {
            Dto_Recommend bean=new Dto_Recommend();
            datas.add(bean);
            switch (i) {
                case 0:
                    bean.setType(Adapter.TYPE_TITLE).setTitle("使用场景（推荐各车最适合的用途）");
                    break;
                case 1:
                    bean.setType(Adapter.TYPE_SCENARIO);
                    break;
                case 2:
                    bean.setType(Adapter.TYPE_TITLE).setTitle("价格区间");
                    break;
                case 3:
                    bean.setType(Adapter.TYPE_PRICERANGE);
                    break;
                case 4:
                    bean.setType(Adapter.TYPE_TITLE).setTitle("车型级别");
                    break;
                case 5:
                    bean.setType(Adapter.TYPE_LEVEL);
                    break;
            }
        }

        mAdapter=new Adapter();
        mAdapter.addData(datas);
        recyclerView.setLayoutManager(new ScrollSpeedLinearLayoutManger(getContext()));
        recyclerView.setAdapter(mAdapter);

        // conditionView starts hidden; its events go to the adapter's IEvent, which runs the
        // search.
        conditionView.setVisibility(View.GONE);
        conditionView.setEvent(mAdapter.event);

        // An error-state tap goes through CTab_RecommendCarFragment$1 to
        // conditionView.doConditionEvent, giving a retry after a search that ended in the error
        // state.
        cprogress=cprogress.Build().setErrorStateOnClickListener(new CTab_RecommendCarFragment$1(this)).creat();

    }


    /**
     * The null check lets this be called before initView has bound the view.
     */
    public void requestData(){
        if(conditionView!=null)
            conditionView.onResetListener();
    }



    /**
     * mAdapter is used without a check, so this expects initAdapter to have run; the adapter
     * refresh rebinds every row, so each type method reapplies its theme colors.
     */
    @Override
    public void refreshUI() {
        super.refreshUI();
        if(conditionView!=null) conditionView.refreshUI();
        if(recyclerView!=null) __Theme.setBackgroundColor(R.attr.skin_white,recyclerView);
        mAdapter.refreshUI();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_carreview_fragment_recommendcar;
    }



    /**
     * Multi-type adapter whose TYPE constants also serve as condition tags for
     * conditionView.addItem and onRestoreTag. Each picker row is wired only on its first bind,
     * with its views kept in fields; later binds only reapply theme colors and selection.
     */
    class Adapter extends BaseMultiItemQuickAdapter<Dto_Recommend,BaseViewHolder>{
        public static final int TYPE_TITLE = 0;
        public static final int TYPE_SCENARIO = 1;
        public static final int TYPE_PRICERANGE = 2;
        public static final int TYPE_LEVEL = 3;

        //所属Fragment，供各监听类使用
        final CTab_RecommendCarFragment fragment = CTab_RecommendCarFragment.this;

        CScenarioView mScenarioView;
        RangeSeekBar rangeSeekBar;
        TextView minView,maxView;
        /**
         * Its text carries the last search count, and its listener is replaced after each
         * successful search.
         */
        CButton    subimt;
        /**
         * Placeholder button text; finding it on click means no search has succeeded yet.
         */
        String buttonStr="共有xxx个符合条件的车";
        /**
         * Filled in cell order by typeLevel, so index i in both lists matches the drawable and
         * text arrays.
         */
        List<ImageView> levelImgCars=new ArrayList<>();
        List<TextView>  levelTxtCars=new ArrayList<>();

        /**
         * Non-cell views found while walking the level layout, styled as lines on every bind.
         */
        private List<View> lines=new ArrayList<>();
        /**
         * Selected level cell, or -1 for none; the level click listener sets it, and rebinds read
         * it when recoloring.
         */
        int indexLevel=-1;
        //焦点后图片
        int[] levelImgCarFullRecouses=new int[]{R.drawable.mincar_blue,R.drawable.smallcar_blue,R.drawable.compactcar_blue,R.drawable.m_bigcar_blue,R.drawable.middlecar_blue,R.drawable.largecar_blue,R.drawable.suv_blue,R.drawable.mpv_blue,R.drawable.sportscar_blue};
        //默认图片
        int[] levelImgCarRecouses=new int[]{R.drawable.mincar,R.drawable.smallcar,R.drawable.compactcar,R.drawable.m_bigcar,R.drawable.middlecar,R.drawable.largecar,R.drawable.suv,R.drawable.mpv,R.drawable.sportscar};
        /**
         * Level names in cell order; the search sends a name's position plus one as classSize.
         */
        String[] levelTextCarRecouses={"微型车","小型车","紧凑型车","中型车","中大型车","大型车","SUV","MPV","跑车"};

        RetrofitServiceManager.Build carsearchBuild=new RetrofitServiceManager.Build();

        public Adapter() {
            addItemType(TYPE_TITLE, R.layout.layout_carselect_item_group);
            addItemType(TYPE_SCENARIO, R.layout.layout_carselect_item_recommendscenario);
            addItemType(TYPE_PRICERANGE, R.layout.layout_carselect_item_recommendpricerange);
            addItemType(TYPE_LEVEL, R.layout.layout_carselect_item_recommendlevel);
        }

        @Override
        protected void convert(BaseViewHolder helper, Dto_Recommend item, int position) {
            switch (item.getItemType()) {
                case TYPE_TITLE:
                    typeTitle(helper,item);
                    break;
                case TYPE_SCENARIO:
                    typeScenario(helper,item);
                    break;
                case TYPE_PRICERANGE:
                    typePricerange(helper,item);
                    break;
                case TYPE_LEVEL:
                    typeLevel(helper,item);
                    break;
            }
        }

        /**
         * An empty levelImgCars marks the first bind. On that bind the submit button gets its
         * default listener and group_mainView is walked from LinearLayout rows into RelativeLayout
         * cells, giving each cell's ImageView and TextView the drawable and name at a shared
         * running index. The layout must hold no more than nine cells, the length of the arrays.
         */
        private void typeLevel(BaseViewHolder helper, Dto_Recommend item) {
            if(levelImgCars.size()==0){
                 subimt=helper.getView(R.id.submit);
                 subimt.setOnClickListener(new CTab_RecommendCarFragment$Adapter$2(this));
                ViewGroup parent1= helper.getView(R.id.group_mainView);
                int linesize=parent1.getChildCount();
                int index=0;
                for (int i=0;i<linesize;i++){
                    View _view=parent1.getChildAt(i);
                    if(_view instanceof LinearLayout){
                        ViewGroup vg=(ViewGroup)_view;
                        int size=vg.getChildCount();
                        for (int j=0;j<size;j++){
                            View __view=vg.getChildAt(j);
                            if(__view instanceof RelativeLayout){
                                ViewGroup _vg=(ViewGroup )__view;
                                int _size=_vg.getChildCount();
                                for (int v=0;v<_size;v++){
                                    View ______view=_vg.getChildAt(v);
                                    if(______view instanceof ImageView){
                                        ImageView _____view=(ImageView)______view;
                                        _____view.setImageResource(levelImgCarRecouses[index]);
                                        levelImgCars.add(_____view);
                                    }else if(______view instanceof TextView){
                                        TextView ______view_=(TextView)______view;
                                        ______view_.setText(levelTextCarRecouses[index]);
                                        levelTxtCars.add(______view_);
                                    }
                                }

                                // The cell's tag is its index, which the level click listener
                                // compares against each position.
                                __view.setTag(index);
                                __view.setOnClickListener(new CTab_RecommendCarFragment$Adapter$3(this));

                                index++;
                            }else{
                                // Children that are not cells are kept and styled as lines.
                                lines.add(__view);
                            }
                        }
                    }else{
                        lines.add(_view);
                    }
                }
            }

            // Everything from here on runs on every bind: theme alpha, selection colors and line
            // styles.
            for (ImageView _img:levelImgCars){
                __Theme.setNorViewAlpha(_img);
            }

            for (int i=0,size=levelTxtCars.size();i<size;i++){
                if(i==indexLevel){
                    levelTxtCars.get(i).setTextColor(__Theme.getColor(R.attr.skin_blue));
                }else{
                    levelTxtCars.get(i).setTextColor(__Theme.getColor(R.attr.skin_gray));
                }
            }

            for (View _lin:lines){
                __Theme.setLine(_lin);
            }

            subimt.setBackgroundColor(__Theme.getColor(R.attr.skin_blue));
            __Theme.setNorViewAlpha(subimt);
        }

        /**
         * The seek bar runs from 0 to 100 and is wired once; later binds only reapply theme
         * colors.
         */
        private void typePricerange(BaseViewHolder helper,Dto_Recommend item) {
            if(rangeSeekBar==null){
                rangeSeekBar=helper.getView(R.id.group_rangeseek);
                maxView=helper.getView(R.id.maxView);
                minView=helper.getView(R.id.minView);
                rangeSeekBar.setRules(0f, 100f, 0f, 1);
                rangeSeekBar.setValue( 0f,100f);
                rangeSeekBar.setOnRangeChangedListener(new RangeSeekBar.OnRangeChangedListener() {

                    // Maps raw slider positions to prices in 万 piecewise, then truncates: up to 10
                    // the value is unchanged, up to 80 it is multiplied by 2/3, and above 80 it is
                    // multiplied by 2.35 minus 135. For example, 50 gives 33, 90 gives 76 and 100
                    // gives 100. The minimum is raised to at least 2; a maximum of 99 or more
                    // becomes 1000, the no-upper-limit value, and a maximum of 2 or less becomes
                    // 2.
                    private  int[] getValue(float leftValue,float rightValue){
                        float value1,value2;
                        if(leftValue>10&&leftValue<=80){
                            value1=leftValue*2/3;
                        }else if(leftValue>80){
                            value1= (float) (leftValue*2.35-135);
                        }else{
                            value1=leftValue;
                        }
                        if(rightValue>10&&rightValue<=80){
                            value2=rightValue*2/3;
                        }else if(rightValue>80){
                            value2= (float) (rightValue*2.35-135);
                        }else{
                            value2=rightValue;
                        }

                        int[] values=new int[]{(int)value1,(int)value2};
                        if(values[0]<2) values[0]=2;
                        if(values[1]>=99) values[1]=1000;
                        if(values[1]<=2) values[1]=2;
                        return values;
                    }

                    // Gives live feedback only; the condition is updated on release.
                    @Override
                    public void onRangeChanged(RangeSeekBar rangeSeekBar, float leftValue, float rightValue) {
                        int[] values=getValue(leftValue,rightValue);
                        minView.setText(values[0]+"万");
                        maxView.setText(values[1]>=99?"100万":values[1]+"万");
                    }

                    @Override
                    public void onRangeChangedACTION_UP(RangeSeekBar view, float leftValue, float rightValue) {
                        int[] values=getValue(leftValue,rightValue);
                        minView.setText(values[0]+"万");
                        maxView.setText(values[1]>=99?"100万":values[1]+"万");
                        // Adds the condition as, for example, "33-76万", or "2-100万以上" when the top
                        // is open; this is the format the search event parses back into priceFrom
                        // and priceTo.
                        conditionView.addItem(TYPE_PRICERANGE,values[0]+"-"+(values[1]>=99?"100万以上":values[1]+"万"));
                    }
                });
            }
            __Theme.setTextColor(R.attr.skin_font_black,maxView,minView);
            __Theme.setNorViewAlpha(rangeSeekBar);
        }

        /**
         * Binds the scenario view once; each selection it reports becomes a TYPE_SCENARIO
         * condition.
         */
        private void typeScenario(BaseViewHolder helper,Dto_Recommend item) {
            if(mScenarioView==null){
                mScenarioView=helper.getView(R.id.group_mainView);
                mScenarioView.setEvent(new com.eltavel.Widget.customer.CScenarioView.ScenarioEvent() {

                    @Override
                    public void getSelectContent(String content) {
                        conditionView.addItem(TYPE_SCENARIO,content);
                    }

                });
            }
        }

        /**
         * Title rows are rebound every time, which reapplies the text and theme colors.
         */
        private void typeTitle(BaseViewHolder helper,Dto_Recommend item){
            TextView element= helper.setText(R.id.group_mainView,item.getTitle());
            __Theme.setBackgroundColor(R.attr.skin_light_gray,element);
            element.setTextColor(__Theme.getColor(R.attr.skin_gray));
        }

        public void refreshUI(){
            notifyDataSetChanged();
        }

        /**
         * The IEvent given to conditionView in initAdapter; it performs the search and restores
         * rows.
         */
        public CRecommendCarConditionView.IEvent event=new CTab_RecommendCarFragment$Adapter$1(this);
    }


}
