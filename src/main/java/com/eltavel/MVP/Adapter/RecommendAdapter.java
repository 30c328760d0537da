/*
 * Backs a recommendation screen whose RecyclerView rows are group headers (even content types) or
 * one of three condition editors: usage scenario (1), price range (3) and car level with a submit
 * button (5). Each editor reports its choice to the shared CRecommendCarConditionView through
 * addItem, using tags 1, 2 and 3. The event object registered on that view receives use, price and
 * level strings in onSuccess, builds a search query map from them and sends it. The search reply
 * sets the submit button's match count and its click action. Editor widgets are captured on first
 * bind and kept in fields, so resets and later rebinds act on those same views.
 */
package com.eltavel.MVP.Adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.zeylibrary.utils.io.__Type2;
import com.example.zeylibrary.utils.nor.__Check;
import com.example.zeylibrary.utils.msg.__Toast;
import com.eltavel.Base.adapter.BaseRecylerViewHolder;
import com.eltavel.Data.http.IRetrofitHttp;
import com.eltavel.Data.http.RetrofitServiceManager;
import com.eltavel.MVP.Dtos.BaseBean;
import com.eltavel.MVP.Entity.RecommendBean;
import com.eltavel.MVP.Dtos.RecommendItemBean;
import com.eltavel.MVP.Home.FindCarResultActivity;
import com.eltavel.Utils.__Theme;
import com.eltavel.Widget.customer.CButton;
import com.eltavel.Widget.customer.CProgressBackGround;
import com.eltavel.Widget.customer.CRecommendCarConditionView;
import com.eltavel.Widget.customer.CScenarioView;
import com.eltavel.Widget.customer.RangeSeekBar;
import com.eltavel.eltavel.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @description 智能推荐
 */

public class RecommendAdapter extends RecyclerView.Adapter<RecommendAdapter.ViewHolder> {
    /**
     * Used only to scroll to the last row after a successful search reply.
     */
    private RecyclerView mRecycleView;
    /**
     * Shared condition holder: the editors push their choices into it with addItem, and the submit
     * click checks hasCondition before doing anything.
     */
    private CRecommendCarConditionView conditionView;

    /**
     * Assigned only when the level row (type 5) is first bound; the search callback and
     * onRestoreTag(4) use it directly.
     */
    private CButton subimt;
    /**
     * Placeholder button text. A button still showing it means no search reply has set a count
     * yet, so the click handler treats it like a zero result, and reset tag 4 puts it back.
     */
    private String buttonStr = "共有xxx个符合条件的车";
    /**
     * Replaced by the constructor's list; each item's content type selects the row's layout and
     * binding branch.
     */
    private List<RecommendBean> mData = new ArrayList<>();
    /**
     * Filled once, in the order cells are walked during the first level-row bind, so list index i
     * lines up with cell tag i and with index i of the resource arrays, provided each cell holds
     * one ImageView and one TextView.
     */
    private List<ImageView> levelImgCars = new ArrayList<>();//车模型图片
    private List<TextView> levelTxtCars = new ArrayList<>();//车模型文本
    private List<View> lines = new ArrayList<>();//细线
    /**
     * Index of the selected car level, or -1 when none is selected; rebinds use it to recolour the
     * labels.
     */
    private int indexLevel = -1;

    /**
     * Highlighted drawables, parallel to levelImgCarRecouses and levelTextCarRecouses; all three
     * arrays hold nine entries in the same order.
     */
    private int[] levelImgCarFullRecouses = {
            R.drawable.mincar_blue,
            R.drawable.smallcar_blue,
            R.drawable.compactcar_blue,
            R.drawable.m_bigcar_blue,
            R.drawable.middlecar_blue,
            R.drawable.largecar_blue,
            R.drawable.suv_blue,
            R.drawable.mpv_blue,
            R.drawable.sportscar_blue};
    /**
     * Normal drawables, shown for cells that are not selected and restored by reset tag 3.
     */
    private int[] levelImgCarRecouses = {
            R.drawable.mincar,
            R.drawable.smallcar,
            R.drawable.compactcar,
            R.drawable.m_bigcar,
            R.drawable.middlecar,
            R.drawable.largecar,
            R.drawable.suv,
            R.drawable.mpv,
            R.drawable.sportscar};
    /**
     * Level labels written into the cells. onSuccess maps a label back to its 1-based position as
     * classSize, for example "SUV" at index 6 becomes classSize 7.
     */
    private String[] levelTextCarRecouses = {
            "微型车",
            "小型车",
            "紧凑型车",
            "中型车",
            "中大型车",
            "大型车",
            "SUV",
            "MPV",
            "跑车"};
    /**
     * The slider and its two labels are captured on the first bind of the price row;
     * onRestoreTag(2) writes to them.
     */
    private RangeSeekBar rangeSeekBar;
    private TextView maxView;
    private TextView minView;
    private CScenarioView mScenarioView;

    /**
     * A single builder is shared by every search; each onSuccess sets the map, URL and callback on
     * it again before calling create().
     */
    private RetrofitServiceManager.Build carsearchBuild = new RetrofitServiceManager.Build();
    /**
     * Holds the object returned by the constructor's Build()...creat() chain; it shows the
     * loading, content or error state around each search.
     */
    private CProgressBackGround cprogress;

    /**
     * Registered with the condition view in the constructor, so it is the receiver of the chosen
     * conditions and of reset requests.
     */
    private IEvent event = new IEvent() {


        @Override
        public void onSuccess(final String use, String price, final String level) {
            // The loading state is shown before the request is configured; the success and failure
            // callbacks each switch it away again.
            cprogress.toggleState("type_loading");
            Map map = new HashMap();
            // The paging and ordering keys are always sent as empty strings; only the condition
            // keys below depend on the input.
            map.put("pageNo", "");
            map.put("pageSize", "");
            map.put("bId", "");
            map.put("orderBy", "");
            if (__Check.notBlank(use))
                map.put("use", mScenarioView.getIndex(use));
            if (__Check.notBlank(price)) {
                boolean isCeiling = false;//是否是封顶价:例如100万以上
                // Expects a "from-to" price, as built by the slider release handler. For example,
                // "30-50万" has no ceiling, is cut to "30-50" and sends priceFrom 30 and priceTo
                // 50, while "30-100万以上" matches the ceiling pattern, is cut at the last 万 to
                // "30-100", and sends priceTo 1000.
                if (price.lastIndexOf("万") != -1) {
                    isCeiling = __Check.isMatches(price, ".*以上");
                    price = price.substring(0, price.lastIndexOf("万"));
                }
                String[] prices = price.split("-");
                map.put("priceFrom", prices[0]);
                map.put("priceTo", isCeiling ? "1000" : prices[1]);
            }
            // A label not found in levelTextCarRecouses leaves classSize out of the map.
            if (__Check.notBlank(level)) {
                int lenght = levelTextCarRecouses.length;
                for (int i = 0; i < lenght; i++) {
                    if (levelTextCarRecouses[i].equals(level)) {
                        map.put("classSize", i + 1);
                        break;
                    }
                }
            }

            // Configures the shared builder with the query map, the search URL resource and the
            // reply callback, then calls create().
            carsearchBuild
                    .noReadCache()
                    .noRSCache()
                    .setMap(map)
                    .setUrl(R.string.do_carsearch_url)
                    .setRetrofitHttp(new IRetrofitHttp.SimpleIRetrofitHttp() {
                        @Override
                        public void onSuccess(final BaseBean dto) {
                            // The content state is restored on any reply, even one where isCode()
                            // is false.
                            cprogress.toggleState("type_content");
                            // Only a reply where isCode() is true updates the count text and
                            // scrolls; otherwise the button keeps its previous text.
                            if (dto.isCode()) {
                                String total = dto.getResultParam("total").asText();
                                subimt.setText(String.format("共有%s个符合条件的车", total));
                                mRecycleView.smoothScrollToPosition(getItemCount() - 1);
                            }
                            // A new listener is installed on every reply and replaces the previous
                            // one, so a click always uses the most recent reply's dto.
                            subimt.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (conditionView.hasCondition()) {
                                        String buttonContent = subimt.getText().toString();
                                        // Either the untouched placeholder or a zero count means
                                        // there is no result to open, so a toast is shown instead.
                                        if (buttonContent.equals(buttonStr)
                                                || buttonContent.equals("共有0个符合条件的车")
                                                ) {
                                            __Toast.showMsgS("当前条件没有符合车型");
                                        } else {
                                            // The whole reply JSON is converted to
                                            // RecommendItemBean and passed to the result screen
                                            // under the "data" extra.
                                            RecommendItemBean data = __Type2.json2Object(dto.getJsonStr(), RecommendItemBean.class);
                                            subimt.getContext().startActivity(new Intent(subimt.getContext(), FindCarResultActivity.class).putExtra("data", data));

                                        }
                                    } else {
                                        __Toast.showMsgS("请选择条件");
                                    }
                                }
                            });
                        }

                        @Override
                        public void onThrowable(Throwable throwable) {
                            // From the error state, the click listener set in the constructor
                            // re-runs conditionView.doConditionEvent to retry.
                            cprogress.toggleState("type_error");
                        }
                    })
                    .create();
        }

        @Override
        public void onRestoreTag(int tag) {
            switch (tag) {
                case 1:
                    mScenarioView.restore();
                    break;
                case 2:
                    // The price reset sets both labels and the slider to 2 and 100, while the
                    // first bind sets the slider to 0 and 100.
                    minView.setText("2万");
                    maxView.setText("100万");
                    rangeSeekBar.setValue(2, 100);
                    break;
                case 3:
                    // Clearing the index keeps later rebinds from re-highlighting the old label.
                    indexLevel = -1;
                    int lenght = levelImgCars.size();
                    for (int i = 0; i < lenght; i++) {
                        levelImgCars.get(i).setImageResource(levelImgCarRecouses[i]);
                        levelTxtCars.get(i).setTextColor(__Theme.getColor(R.attr.skin_gray));
                    }
                    break;
                case 4:
                    onRestoreTag(1);
                    onRestoreTag(2);
                    onRestoreTag(3);
                    subimt.setText(buttonStr);
                    break;
            }
        }
    };

    /**
     * Keeps a reference to the caller's list and registers the event object on the condition view.
     * The error-state click retries the current conditions through doConditionEvent.
     */
    public RecommendAdapter(List<RecommendBean> data, RecyclerView mRecycleView, final CRecommendCarConditionView conditionView, CProgressBackGround cprogress) {
        this.mData = data;
        this.mRecycleView = mRecycleView;
        this.conditionView = conditionView;
        this.conditionView.setEvent(event);
        this.cprogress = cprogress.Build().setErrorStateOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                conditionView.doConditionEvent();
            }
        }).creat();
    }

    @Override
    public int getItemViewType(int position) {
        // The item's content type doubles as the RecyclerView view type, and onCreateViewHolder
        // and onBindViewHolder branch on the same value.
        return mData.get(position).getContentType();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder mViewHolder = null;
        // Every even type shares the group header layout. Among odd types only 1, 3 and 5 have a
        // layout here.
        if (viewType % 2 == 0) {
            mViewHolder = (ViewHolder) getViewHolder(R.layout.recycler_item_group, parent);
        } else {
            switch (viewType) {
                case 1:
                    mViewHolder = (ViewHolder) getViewHolder(R.layout.recycler_item_recommendscenario, parent);
                    break;
                case 3:
                    mViewHolder = (ViewHolder) getViewHolder(R.layout.recycler_item_recommendpricerange, parent);
                    break;
                case 5:
                    mViewHolder = (ViewHolder) getViewHolder(R.layout.recycler_item_recommendlevel, parent);
                    break;
            }
        }
        return mViewHolder;
    }

    public RecyclerView.ViewHolder getViewHolder(int layoutId, ViewGroup parent) {
        // Inflated with the parent for layout params but not attached; RecyclerView attaches the
        // row itself.
        return getViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    public RecyclerView.ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        int viewType = mData.get(position).getContentType();
        // Header rows take their text from the item and have the theme background and text colour
        // applied again on every bind.
        if (viewType % 2 == 0) {
            TextView titleView = holder.setText(R.id.group_mainView, mData.get(position).getGroupHeadContent());
            __Theme.setBackgroundColor(R.attr.skin_light_gray, titleView);
            titleView.setTextColor(__Theme.getColor(R.attr.skin_gray));
        } else {
            switch (viewType) {
                case 1://使用场景
                    // Only the first bound scenario view is kept. Its selection is forwarded as
                    // condition tag 1, and later binds just refresh the stored view.
                    if (mScenarioView == null) {
                        mScenarioView = (CScenarioView) holder.getView(R.id.group_mainView);
                        mScenarioView.setEvent(new CScenarioView.ScenarioEvent() {
                            @Override
                            public void getSelectContent(String content) {
                                conditionView.addItem(1, content);
                            }
                        });
                    }
                    mScenarioView.refreshUI();
                    break;
                case 3://价格
                    // First bind of the price row: the slider is set up with rules (0, 100, 0, 1)
                    // and a full 0 to 100 range, and its listener is attached once.
                    if (rangeSeekBar == null) {
                        rangeSeekBar = (RangeSeekBar) holder.getView(R.id.group_rangeseek);
                        maxView = (TextView) holder.getView(R.id.maxView);
                        minView = (TextView) holder.getView(R.id.minView);
                        rangeSeekBar.setRules(0, 100, 0, 1);
                        rangeSeekBar.setValue(0, 100);
                        rangeSeekBar.setOnRangeChangedListener(new RangeSeekBar.OnRangeChangedListener() {
                            // Maps slider positions (0 to 100) to price values piecewise. Up to 10
                            // stays as is, 10 to 80 is scaled by 2/3, and above 80 becomes 2.35x
                            // minus 135. For example, 50 gives 33.3, stored as 33, and 90 gives
                            // 76.5, stored as 76.
                            private int[] getValue(float min, float max) {
                                if (min > 10 && min <= 80) {
                                    min = 2 * min / 3;
                                } else if (min > 80) {
                                    min = (float) (min * 2.35 - 135);
                                }
                                if (max > 10 && max <= 80) {
                                    max = 2 * max / 3;
                                } else if (max > 80) {
                                    max = (float) (max * 2.35 - 135);
                                }
                                int[] value = new int[2];
                                value[0] = (int) min;
                                // The minimum is clamped to 2, so position 0 reports 2万.
                                if (value[0] < 2) {
                                    value[0] = 2;
                                }
                                value[1] = (int) max;
                                // A maximum of 99 or more becomes the ceiling sentinel 1000;
                                // position 100 maps to 100 and hits this case. The lower clamp to
                                // 2 is applied after this check.
                                if (value[1] >= 99) {
                                    value[1] = 1000;//封顶值
                                }
                                if (value[1] <= 2) {
                                    value[1] = 2;
                                }
                                return value;
                            }


                            @Override
                            public void onRangeChanged(RangeSeekBar view, float min, float max) {
                                int[] value = getValue(min, max);
                                minView.setText(value[0] + "万");
                                // The labels show "100万" for the sentinel instead of 1000万; while
                                // dragging, only the labels change.
                                maxView.setText(value[1] >= 99 ? "100万" : value[1] + "万");
                            }

                            @Override
                            public void onRangeChangedACTION_UP(RangeSeekBar view, float min, float max) {
                                int[] value = getValue(min, max);
                                minView.setText(value[0] + "万");
                                maxView.setText(value[1] >= 99 ? "100万" : value[1] + "万");
                                // The condition is pushed only on release, as "min-max万" or
                                // "min-100万以上", which is the format onSuccess parses. For example,
                                // 30 with the sentinel gives "30-100万以上".
                                conditionView.addItem(2, value[0] + "-" + (value[1] >= 99 ? "100万以上" : value[1] + "万"));
                            }
                        });
                    }
                    // The theme colour and alpha are applied again on every bind, after the
                    // one-time setup.
                    __Theme.setTextColor(R.attr.skin_font_black, maxView, minView);
                    __Theme.setNorViewAlpha(rangeSeekBar);
                    break;
                case 5://车型选择
                    // An empty levelImgCars means the level row has not been set up yet. Until a
                    // search reply installs its own listener, the submit button only asks the user
                    // to choose conditions.
                    if (levelImgCars.size() == 0) {
                        int index = 0;
                        subimt = (CButton) holder.getView(R.id.submit);
                        subimt.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                __Toast.showMsgS("请选择条件");
                            }
                        });
                        // Walks the row layout. LinearLayout children are rows and RelativeLayout
                        // children of a row are cells. Each cell's ImageView and TextView are
                        // filled from the resource arrays at the current index. Any other child,
                        // of the group or of a row, is collected as a divider line for theming.
                        ViewGroup viewGroup = (ViewGroup) holder.getView(R.id.group_mainView);
                        int ilenght = viewGroup.getChildCount();
                        for (int i = 0; i < ilenght; i++) {
                            View rowView = viewGroup.getChildAt(i);
                            if (rowView instanceof LinearLayout) {
                                int jlenght = ((ViewGroup) rowView).getChildCount();
                                for (int j = 0; j < jlenght; j++) {
                                    View colView = ((ViewGroup) rowView).getChildAt(j);
                                    if (colView instanceof RelativeLayout) {
                                        int klenght = ((ViewGroup) colView).getChildCount();
                                        for (int k = 0; k < klenght; k++) {
                                            View v2 = ((ViewGroup) colView).getChildAt(k);
                                            if (v2 instanceof ImageView) {
                                                ((ImageView) v2).setImageResource(levelImgCarRecouses[index]);
                                                levelImgCars.add((ImageView) v2);
                                            } else if (v2 instanceof TextView) {
                                                ((TextView) v2).setText(levelTextCarRecouses[index]);
                                                levelTxtCars.add((TextView) v2);
                                            }
                                        }
                                        // Post-increment: the first cell gets tag 0, the next cell
                                        // 1, and so on, which matches the list and array indexes.
                                        colView.setTag(index++);
                                        colView.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // Highlights the tapped cell, resets every other
                                                // cell, stores its index and pushes its label as
                                                // condition tag 3. Tapping the same cell again
                                                // pushes the label again.
                                                int lenght = levelImgCars.size();
                                                for (int i = 0; i < lenght; i++) {
                                                    if (i == (int) v.getTag()) {
                                                        indexLevel = i;
                                                        levelImgCars.get(i).setImageResource(levelImgCarFullRecouses[i]);
                                                        levelTxtCars.get(i).setTextColor(__Theme.getColor(R.attr.skin_blue));
                                                        conditionView.addItem(3, levelTxtCars.get(i).getText().toString());
                                                    } else {
                                                        levelImgCars.get(i).setImageResource(levelImgCarRecouses[i]);
                                                        levelTxtCars.get(i).setTextColor(__Theme.getColor(R.attr.skin_gray));
                                                    }
                                                }
                                            }
                                        });
                                    } else {
                                        lines.add((View) colView);
                                    }
                                }
                            } else {
                                lines.add((View) rowView);
                            }

                        }
                    }
                    // The theme is reapplied on each bind. Label colours come from indexLevel,
                    // while the images keep whatever resource was last set on them.
                    for (ImageView view : levelImgCars) {
                        __Theme.setNorViewAlpha(view);
                    }
                    int lenght = levelTxtCars.size();
                    for (int i = 0; i < lenght; i++) {
                        if (i == indexLevel) {
                            levelTxtCars.get(i).setTextColor(__Theme.getColor(R.attr.skin_blue));
                        } else {
                            levelTxtCars.get(i).setTextColor(__Theme.getColor(R.attr.skin_gray));
                        }
                    }
                    for (View view : lines) {
                        __Theme.setLine(view);
                    }

                    // The submit button's colour and alpha follow the current theme on each bind
                    // of this row.
                    subimt.setBackgroundColor(__Theme.getColor(R.attr.skin_blue));
                    __Theme.setNorViewAlpha(subimt);
                    break;
            }
        }
    }


    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Thin subclass of BaseRecylerViewHolder; the bind code uses its setText and getView to reach
     * child views by id.
     */
    public class ViewHolder extends BaseRecylerViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Rebinding every row reapplies theme colours and selection highlighting to the retained
     * widgets.
     */
    public void refreshUI() {
        notifyDataSetChanged();
    }

    /**
     * Callback set handed to the condition view: onSuccess receives the chosen use, price and
     * level strings, and onRestoreTag receives a reset tag from 1 to 4.
     */
    public interface IEvent extends CRecommendCarConditionView.IEvent {
        public void onSuccess(String use, String price, String level);

        public void onRestoreTag(int tag);
    }

}
