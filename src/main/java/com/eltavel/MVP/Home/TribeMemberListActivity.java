/*
 * Shows a tribe's members in two RecyclerView lists: a header list filled by one request with
 * pull-to-refresh turned off, and a ranking list with load-more and pull-to-refresh. initData
 * reads tribeId from the intent, builds the ranking adapter, attaches the header view to it, then
 * starts the ranking request. A loading overlay moves between loading, content and error states,
 * and tapping it in the error state reruns the ranking request. The fields type and data hold the
 * week or month choice: the header tabs rewrite data and repost it through mMyRefreshListView, and
 * the row binder reads type to choose which honor column to show.
 */
package com.eltavel.MVP.Home;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.zeylibrary.base.baserecyclerviewadapter.BaseMultiItemQuickAdapter;
import com.example.zeylibrary.base.baserecyclerviewadapter.BaseViewHolder;
import com.example.zeylibrary.libs.pulltorefresh.PtrClassicFrameLayout;
import com.example.zeylibrary.utils.msg.__Toast;
import com.eltavel.Base.BaseActivity;
import com.eltavel.Common._c;
import com.eltavel.Common._m;
import com.eltavel.Library.Glides.transformations.CircleTransform;
import com.eltavel.MVP.Dtos.BaseBean;
import com.eltavel.MVP.Dtos.DTribeMember;
import com.eltavel.MVP.MyRefreshListView;
import com.eltavel.Utils.Tools;
import com.eltavel.Utils.__Theme;
import com.eltavel.Widget.bars.NHeadBar;
import com.eltavel.Widget.customer.CProgressBackGround;
import com.eltavel.Widget.customer.SuperTextView;
import com.eltavel.eltavel.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// 部落成员列表
public class TribeMemberListActivity extends BaseActivity {

    private NHeadBar headbar;
    private RecyclerView mRecyclerView;
    private PtrClassicFrameLayout mPtrFrameLayout;
    /**
     * Ranking-list adapter, created with rank badges on; the inflated header view is added to it
     * before its request starts.
     */
    private listAdapter mAdapter;
    private View headView;
    private CProgressBackGround dialog;
    /**
     * Replaced on every initListViewData call; the tab listeners repost through whichever instance
     * was built last.
     */
    MyRefreshListView mMyRefreshListView;
    /**
     * Request parameters for the ranking list, shared by initListViewData and both tab listeners,
     * which clear and refill it so that only tribeId and type are sent.
     */
    Map<String, Object> data = new HashMap<>();
    /**
     * Stays -1 when the intent carries no "tribeId" extra, and is then sent as -1.
     */
    int tribeId = -1;
    int type = 0;//0-周成员荣誉榜,1-月成员荣誉榜,默认为周

    @Override
    protected int getLayoutId() {
        return R.layout.layout_tribe_memberlist_layout;
    }

    @Override
    public void initView() {
        headbar = (NHeadBar) findView(R.id.headbar);
        mRecyclerView = (RecyclerView) findView(R.id.mRecyclerView);
        mPtrFrameLayout = (PtrClassicFrameLayout) findView(R.id.mPtrFrameLayout);
        dialog = (CProgressBackGround) findView(R.id.dialog);
    }

    @Override
    public void initData() {
        // The error-state click reruns initListViewData, which builds a fresh MyRefreshListView
        // over the same adapter.
        dialog.Build()
                .setState("type_loading")
                .setErrorStateOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        initListViewData();
                    }
                }).creat();
        // Must be read before initListHeadView and initListViewData, because both copy tribeId
        // into their request maps.
        tribeId = getIntent().getIntExtra("tribeId", -1);
        headbar.getNorBuild(this, R.drawable.back_orange, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        }, "成员列表", R.attr.skin_font_black, R.attr.skin_white);
        // Only this adapter shows rank badges; the header list's adapter keeps the default of
        // false.
        mAdapter = new listAdapter().setShowRankingNum(true);
        initListHeadView();
        initListViewData();
    }

    /**
     * 初始化头菜单&队长信息
     */
    private void initListHeadView() {
        // Inflated with no parent and then handed to mAdapter as its header, so it scrolls with
        // the ranking list.
        headView = LayoutInflater.from(this).inflate(R.layout.layout_tribe_item_memberlistmenu, null);
        RecyclerView leaderListView = (RecyclerView) findView(headView, R.id.leaderlistview);
        final listAdapter adapter = new listAdapter();
        // A local map that shadows the field data, so the header request keeps its own parameters
        // when the tabs change the ranking ones.
        Map<String, Object> data = new HashMap<String, Object>();
        data.put("pageNo", 1);
        data.put("pageSize", 20);
        data.put("tribeId", tribeId);
        // Fixed at 1 for this request, whatever the current value of the field type.
        data.put("type", 1);
        // Pull-to-refresh is off here, so this list loads only through this one build.
        new MyRefreshListView(leaderListView, new LinearLayoutManager(this), adapter)
                .setUrl(R.string.tribe_MemberList_url)
                .setData(data)
                .setEnablePtrHandler(false)
                .setEvent(new MyRefreshListView.Event.ISimpleEvent() {
                    @Override
                    public void doSuccessList(BaseBean info) {
                        // A success code appends the "list" results to the header adapter; any
                        // other code shows the server message as a centered toast and leaves the
                        // list unchanged.
                        if (info.isCode()) {
                            ArrayList<DTribeMember.Dto_TribeMember> list = info.getResultList(DTribeMember.Dto_TribeMember.class, "list");
                            adapter.getData().addAll(list);
                            adapter.notifyDataSetChanged();
                        } else {
                            __Toast.showMsgS(info.getMsg(), Gravity.CENTER);
                        }
                    }

                    @Override
                    public void doThrowable(Throwable throwable) {
                        // A failed request only redraws the list, so it keeps whatever it already
                        // held.
                        adapter.notifyDataSetChanged();
                    }
                }).build();
        mAdapter.addHeaderView(headView);
        // Binds the week and month tabs inside the header view; their click handlers use
        // mMyRefreshListView, which initData builds immediately after this method returns.
        initmember_menu(headView);
    }

    /**
     * 初始化列表
     */
    public void initListViewData() {

        // The loading state is shown on every call, including a retry from the error state.
        dialog.toggleState("type_loading");
        data.clear();
        data.put("tribeId", tribeId);
        data.put("type", type);
        mMyRefreshListView = new MyRefreshListView(mRecyclerView, mAdapter, mPtrFrameLayout)
                .setUrl(R.string.tribe_MemberRanking_url)
                .setData(data)
                .setEnableLoadMore(true)
                .setEvent(new MyRefreshListView.Event() {
                    @Override
                    public void doSuccessList(BaseBean info) {
                        // Each successful page switches the overlay to content and appends its
                        // members to mAdapter's existing data.
                        dialog.toggleState("type_content");
                        ArrayList<DTribeMember.Dto_TribeMember> list = info.getResultList(DTribeMember.Dto_TribeMember.class, "list");
                        mAdapter.getData().addAll(list);
                    }

                    @Override
                    public void doThrowable(Throwable throwable) {
                        dialog.toggleState("type_error");
                    }

                    @Override
                    public boolean isLoadMoreRules(BaseBean info) {
                        // Returns true only for a non-null, non-empty list; an empty or missing
                        // list returns false.
                        List<?> list =  info.getResultList(DTribeMember.Dto_TribeMember.class,"list");
                        return list != null && list.size() > 0;
                    }
                }).build();
    }

    /**
     * 初始化菜单
     */
    public void initmember_menu(View convertView) {
        final TextView weekHonorView = (TextView) findView(convertView, R.id.tribemember_menu_weekshonor);
        final TextView monthHonorView = (TextView) findView(convertView, R.id.tribemember_menu_monthhonor);
        weekHonorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The guard skips the request when the already-selected tab is tapped again.
                if (type != 0) {
                    type = 0;
                    // The chosen tab gets the fixed highlight color and the other tab gets the
                    // theme's gray.
                    weekHonorView.setTextColor(Color.parseColor("#C67B37"));
                    monthHonorView.setTextColor(__Theme.getColor(R.attr.skin_font_gray));
                    data.clear();
                    data.put("tribeId", tribeId);
                    data.put("type", type);
                    // Reposts the refilled parameter map through the current list instance.
                    mMyRefreshListView.rePostData(data);
                }
            }
        });
        monthHonorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Mirrors the week tab: it runs only when switching from type 0 to type 1.
                if (type != 1) {
                    type = 1;
                    monthHonorView.setTextColor(Color.parseColor("#C67B37"));
                    weekHonorView.setTextColor(__Theme.getColor(R.attr.skin_font_gray));
                    data.clear();
                    data.put("tribeId", tribeId);
                    data.put("type", type);
                    mMyRefreshListView.rePostData(data);
                }
            }
        });
    }

    /**
     * 初始化列表:type_member_list_item(成员)
     */
    public void initmember_list(com.example.zeylibrary.base.baserecyclerviewadapter.BaseViewHolder helper, final DTribeMember.Dto_TribeMember item, int position, boolean isShowRanking) {
        // Binds one member row; the list adapter calls it with the row position and that adapter's
        // badge flag.
        View spaceview = helper.getView(R.id.spaceview);
        ImageView portrait_hidden = (ImageView) helper.getView(R.id.tribememberlist_portrait_img);
        // The role badge is hidden first so that a recycled row does not keep an earlier badge;
        // only roles 1 and 2 show it again.
        portrait_hidden.setVisibility(View.GONE);
        ImageView portrait = (ImageView) helper.getView(R.id.tribememberlist_portrait);
        TextView nameView = (TextView) helper.getView(R.id.tribememberlist_name);
        nameView.setText(item.getNickName());
        TextView gradeView = (TextView) helper.getView(R.id.tribememberlist_level_t);
        gradeView.setText(item.getGrade());
        TextView wealthView = (TextView) helper.getView(R.id.tribememberlist_wealth_t);
        wealthView.setText(String.valueOf(item.getMoney()));
        TextView integralView = (TextView) helper.getView(R.id.tribememberlist_integral_t);
        integralView.setText(String.valueOf(item.getScore()));
        View rankinghidden = helper.getView(R.id.tribememberlist_ranking_img);
        TextView ranking = (TextView) helper.getView(R.id.tribememberlist_ranking);
        // Badges appear only when ranking is enabled and position is below 10. For example,
        // position 9 shows "10" and position 10 shows none.
        if (!isShowRanking || position >= 10) {
            rankinghidden.setVisibility(View.GONE);
            ranking.setVisibility(View.GONE);
        } else {
            rankinghidden.setVisibility(View.GONE);
            ranking.setVisibility(View.VISIBLE);
            // Position 0 also shows the extra ranking image, positions 1 and 2 share its
            // background, and positions 3 to 9 get the grey background. The text and white color
            // are then set for every case.
            switch (position) {
                case 0:
                    rankinghidden.setVisibility(View.VISIBLE);
                    ranking.setText(String.valueOf(position + 1));
                    ranking.setTextColor(__Theme.getColor(R.attr.skin_font_white));
                    ranking.setBackground(__Theme.getTribeButtonBG());
                    break;
                case 1:
                case 2:
                    ranking.setBackground(__Theme.getTribeButtonBG());
                    break;
                default:
                    ranking.setBackground(__Theme.getTribeButtonGreyBG());
            }
            ranking.setText(String.valueOf(position + 1));
            ranking.setTextColor(__Theme.getColor(R.attr.skin_font_white));
        }
        TextView monthHonorTitle = (TextView) helper.getView(R.id.tribememberlist_monthhonor_t);
        TextView monthHonor = (TextView) helper.getView(R.id.tribememberlist_monthhonor);
        TextView weekHonorTitle = (TextView) helper.getView(R.id.tribememberlist_weekshonor_t);
        TextView weekHonor = (TextView) helper.getView(R.id.tribememberlist_weekshonor);
        // Roles 1 and 2 show the spacer and both honor columns, with the month and week values.
        // Other members show only the column that matches type; for example, with type 1 only
        // getMonthMoney is shown.
        if (item.getRole() == 1 || item.getRole() == 2) {
            spaceview.setVisibility(View.VISIBLE);
            portrait_hidden.setImageResource(item.getRole() == 1 ? R.drawable.leader : R.drawable.min_leader);
            portrait_hidden.setVisibility(View.VISIBLE);
            monthHonorTitle.setVisibility(View.VISIBLE);
            monthHonor.setVisibility(View.VISIBLE);
            weekHonorTitle.setVisibility(View.VISIBLE);
            weekHonor.setVisibility(View.VISIBLE);
            monthHonorTitle.setText(String.valueOf(item.getMonthMoney()));
            weekHonorTitle.setText(String.valueOf(item.getWeekMoney()));
        } else {
            spaceview.setVisibility(View.GONE);
            // Reads the activity's current type at bind time, so rows bound after a tab switch
            // show the new column.
            switch (type) {
                case 0:
                    monthHonorTitle.setVisibility(View.GONE);
                    monthHonor.setVisibility(View.GONE);
                    weekHonorTitle.setVisibility(View.VISIBLE);
                    weekHonor.setVisibility(View.VISIBLE);
                    weekHonorTitle.setText(String.valueOf(item.getWeekMoney()));
                    break;
                case 1:
                    monthHonorTitle.setVisibility(View.VISIBLE);
                    monthHonor.setVisibility(View.VISIBLE);
                    weekHonorTitle.setVisibility(View.GONE);
                    weekHonor.setVisibility(View.GONE);
                    monthHonorTitle.setText(String.valueOf(item.getMonthMoney()));
                    break;
            }
        }
        // Loads the portrait URL rewritten to the head-picture size, cropped to a circle.
        // default_person is shown both while it loads and if it fails.
        Glide.with(this)
                .load(Tools.replacePickUrl(item.getPortrait(), _c.PICSIZE_HEADPIC))
                .centerCrop()
                .placeholder(R.drawable.default_person)
                .error(R.drawable.default_person)
                .transform(new CircleTransform(this))
                .into(portrait);
        // Each bind resets the button to the unclicked style; a click applies the clicked style.
        final SuperTextView attention = (SuperTextView) helper.getView(R.id.tribememberlist_attention);
        attention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleAttentionStatus(attention, true);
            }
        });
        toggleAttentionStatus(attention, false);
        __Theme.setNorViewAlpha(attention);
        SuperTextView msg = (SuperTextView) helper.getView(R.id.tribememberlist_msg);
        msg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the message screen with the member's id as a string, nickname, portrait
                // and an empty last argument.
                Tools.openMsgActivity(TribeMemberListActivity.this, String.valueOf(item.getId()), item.getNickName(), item.getPortrait(), "");
            }
        });
        __Theme.setNorSupperText(msg, __Theme.getColor(R.color.Dodger_blue), R.drawable.letter, null, __Theme.getColor(R.attr.skin_white), __Theme.getColor(R.color.Dodger_blue));
        __Theme.setNorViewAlpha(msg);
    }

    /**
     * 切换关注状态
     */
    public void toggleAttentionStatus(SuperTextView attention, boolean isclick) {
        // The two styles swap the white and Yellow_orange colors between the first and fourth
        // color arguments, and they also pass different flag arguments (0 and 1).
        if (isclick) {
            __Theme.setNorSupperText(attention, __Theme.getColor(R.attr.skin_white), R.drawable.tribe_heart_full, null, __Theme.getColor(R.color.Yellow_orange), __Theme.getColor(R.color.Yellow_orange), 0, 3);
        } else {
            __Theme.setNorSupperText(attention, __Theme.getColor(R.color.Yellow_orange), R.drawable.tribe_heart_full, null, __Theme.getColor(R.attr.skin_white), __Theme.getColor(R.color.Yellow_orange), 1, 3);
        }
    }

    /**
     * Multi-type adapter that routes each item to a layout by its dto type and lets the activity
     * bind the rows.
     */
    private class listAdapter extends BaseMultiItemQuickAdapter<DTribeMember.Dto_TribeMember, BaseViewHolder> {
        private boolean showRankingNum = false;

        public listAdapter() {
            super();
            // Registers two item types: members use the row layout and menu items reuse the
            // tab-menu layout.
            addItemType(_m.tribeMember, R.layout.layout_tribe_item_memberlist);
            addItemType(_m.tribeMember_menu, R.layout.layout_tribe_item_memberlistmenu);
        }

        /**
         * Returns this, so it can be chained onto the constructor as in initData.
         */
        public listAdapter setShowRankingNum(boolean show) {
            showRankingNum = show;
            return this;
        }

        @Override
        protected void convert(BaseViewHolder helper, DTribeMember.Dto_TribeMember item, int position) {
            // Member items are bound as rows and menu items get the tab listeners; items of any
            // other type are left unbound.
            if (item.getDtoType() == _m.tribeMember)
                //type_member_list_item(成员)
                initmember_list(helper, item, position, showRankingNum);
            else if (item.getDtoType() == _m.tribeMember_menu)
                //type_member_list_menu(成员)
                initmember_menu(helper.getConvertView());
        }
    }
}
