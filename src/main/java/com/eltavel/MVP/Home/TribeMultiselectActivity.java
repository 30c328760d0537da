/*
 * Screen for choosing tribe members to receive a permission. It loads members page by page, tracks
 * the chosen ones, and on submit sends one authorize request per chosen member. Intent extras set
 * the mode type, tribe id, single or multi select, and the multi-select limit. Row taps and row
 * binding both call toggleSelectStatus, which keeps the chosen list in step with each item's flag
 * and redraws the row. Submit clicks pass through SingleClickAspect before their body runs.
 */
package com.eltavel.MVP.Home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.leo.click.SingleClickAspect;

import com.bumptech.glide.Glide;
import com.example.zeylibrary.base.baserecyclerviewadapter.BaseMultiItemQuickAdapter;
import com.example.zeylibrary.base.baserecyclerviewadapter.BaseViewHolder;
import com.example.zeylibrary.libs.pulltorefresh.PtrClassicFrameLayout;
import com.example.zeylibrary.utils.msg.__Toast;
import com.example.zeylibrary.utils.nor.__Resource;
import com.eltavel.Base.BaseActivity;
import com.eltavel.Common._c;
import com.eltavel.Common._m;
import com.eltavel.Library.Glides.transformations.CircleTransform;
import com.eltavel.MVP.Dtos.BaseBean;
import com.eltavel.MVP.Dtos.DTribeMember;
import com.eltavel.MVP.Entity.ServiceI_Tribe;
import com.eltavel.MVP.MyRefreshListView;
import com.eltavel.Utils.Tools;
import com.eltavel.Utils.__Theme;
import com.eltavel.Widget.bars.NHeadBar;
import com.eltavel.eltavel.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 部落 部落管理权限
 * */

public class TribeMultiselectActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Intent key for the mode type, which is sent with each authorize request.
     */
    public static final String MODETYPE = "modeType";

    /**
     * Intent key for the header title.
     */
    public static final String TITLE = "title";

    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("TribeMultiselectActivity.java", TribeMultiselectActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.eltavel.MVP.Home.TribeMultiselectActivity", "android.view.View", "v", "", "void"), 215);
    }

    private NHeadBar headbar;


    private PtrClassicFrameLayout mPtrFrameLayout;
    private RecyclerView mRecyclerView;

    private listAdapter mAdapter;

    /**
     * -1 when the extra is missing. It is passed to every authorize request, and the reply handler
     * checks it against 1.
     */
    int modeType  = -1 ;

    private ServiceI_Tribe.Service_Tribe service_tribe;

    private TextView submit;

    /**
     * Members currently chosen, in the order they were picked. The submit body sends one request
     * for each. It holds one entry in single-select and up to selectMaxSize in multi-select.
     */
    private  List<DTribeMember.Dto_TribeMember> datas = new ArrayList<>();

    @Override
    public void initView() {
        submit = (TextView)findView(R.id.submit);
        headbar = (NHeadBar) findView(R.id.headbar);
        mRecyclerView = (RecyclerView) findView(R.id.mRecyclerView);
        mPtrFrameLayout = (PtrClassicFrameLayout) findView(R.id.mPtrFrameLayout);

    }


    /**
     * Not changed in the shown code. It only supplies the pageNo of the request map, which starts
     * at 1.
     */
    private int pageNum = 1;

    private int selectTagIndex = 0;

    private boolean selectSigleMode = true;//默认单选

    /**
     * Limit checked only in multi-select. It stays 1 in single-select.
     */
    private int selectMaxSize = 1;

    private int tribeId = -1;

    @Override
    public void initData() {
        modeType = getIntent().getIntExtra(MODETYPE, -1);

        service_tribe = new ServiceI_Tribe.Service_Tribe(this);


        // -1 when the extra is missing. It is sent as a string in each authorize request.
        tribeId = getIntent().getIntExtra("tribeId",-1);


        //多选单选
       selectSigleMode =  getIntent().getBooleanExtra("multiselectSigleMode",true);

       //不是单选
        if(!selectSigleMode){
            // The default of 2 applies only when the caller leaves the limit out.
            selectMaxSize =  getIntent().getIntExtra("multiselectMaxSize",2);
        }

        // Submit clicks go through this activity's onClick.
        submit.setOnClickListener(this);

        // The back button's listener finishes the activity.
        headbar.getNorBuild(this
                , R.drawable.back_orange
                , new TribeMultiselectActivity$1(this),  getIntent().getStringExtra(TITLE), R.attr.skin_font_black, R.attr.skin_white);


        mAdapter = new listAdapter();

        // Member list request: 20 per page for this tribe, with type fixed at 0.
        Map<String,Object> map = new HashMap<>();
        map.put("pageNo", pageNum);
        map.put("pageSize", 20);
        map.put("tribeId", tribeId);
        map.put("type", 0);
        // Pull-to-refresh is off and load-more is on. Each page's members are appended to the
        // adapter's list.
        new MyRefreshListView(mRecyclerView, mAdapter, mPtrFrameLayout)
                .setUrl(R.string.tribe_MemberList_url).setData(map)
                .setEnablePtrHandler(false)
                .setEnableLoadMore(true)
                .setEvent(new MyRefreshListView.Event.ISimpleEvent() {

                    @Override
                    public void doSuccessList(BaseBean baseBean) {
                        List<DTribeMember.Dto_TribeMember> resultList = baseBean.getResultList(DTribeMember.Dto_TribeMember.class, "list");


                        for (DTribeMember.Dto_TribeMember rl:resultList){
                            // Gives every item the type the adapter registered in its constructor,
                            // so rows use the multiselect item layout.
                            rl.setDtoType(_m.tribeMember_select);
                        }

                        // Pages are added, not replaced, so the list grows as more pages load.
                        mAdapter.getData().addAll(resultList);

                    }
                    @Override
                    public boolean isLoadMoreRules(BaseBean baseBean) {
                        List<DTribeMember.Dto_TribeMember> resultList = baseBean
                                .getResultList(DTribeMember.Dto_TribeMember.class, "list");
                        // A null or empty page makes this return false.
                        if (resultList != null && resultList.size() > 0) {
                            return true;
                        } else
                            return false;
                    }



                    @Override
                    public void doThrowable(Throwable e) {

                    }
                })

                .build();

    }




    /**
     * Brings datas and the row's look into line with the flag the caller has already set. Selected
     * in single mode: every other item's flag is cleared, datas becomes just this item, and the
     * whole list redraws. Selected in multi mode: the item is appended unless the limit is
     * reached. Unselected: the item is removed from datas.
     */
    public void toggleSelectStatus(DTribeMember.Dto_TribeMember item, ImageView selectStatus, View content){
        if(item.isSelectStatus()){

            if(selectSigleMode){
                // Skips items already in datas. Example: A is chosen and B is tapped. B is not in
                // datas, so A's flag clears, datas becomes [B], and the list redraws. When convert
                // rebinds B, it is found in datas, so no second redraw starts.
                if(datas.indexOf(item)<=-1){
                    for (int i =  0 ; i <  mAdapter.getData().size();i++){
                            if(!mAdapter.getData().get(i).equals(item)){
                                mAdapter.getData().get(i).setSelectStatus(false);
                            }
                    }
                    datas.clear();
                    datas.add(item);
                    mAdapter.notifyDataSetChanged();
                }
            }else{
                if(datas.indexOf(item)<=-1){
                    // Example with a limit of 2: datas is [A, B] and C is tapped. Size 2 >= 2, so
                    // C's flag goes back to false and a toast shows. The return skips the drawing
                    // below, so C's row keeps its unselected look.
                    if(datas.size()>=selectMaxSize) {
                        item.setSelectStatus(false);
                        __Toast.showMsgS("选择数量不能超过"+selectMaxSize+"个选项",17);
                        return;
                    }
                    datas.add(item);
                }
            }
            //true quan1
            selectStatus.setImageResource(R.drawable.quan1);

            content.setBackground(__Resource.getSelectLableDrawable_(__Theme.getColor(R.attr.skin_tribe_interval)
                    , __Theme.getColor(R.attr.skin_line),1));
        }else {

            // Checking membership first makes unselecting an item not in datas do nothing.
            if(datas.indexOf(item)>-1){
                datas.remove(item);
            }

            selectStatus.setImageResource(R.drawable.quan);

            content.setBackground(__Resource.getSelectLableDrawable_(__Theme.getColor(R.attr.skin_font_white)
                    , __Theme.getColor(R.attr.skin_line),1));
        }

    }

    @Override
    protected void refreshUI() {
        super.refreshUI();
        // Gives the submit button its orange background each time the UI refreshes.
        submit.setBackground(__Resource.getSelectLableDrawable_(__Theme.getColor(R.color.Yellow_orange),0,0,3));
    }



    /**
     * Adapter for member rows, using one layout registered under the select item type. Its item
     * click listener reaches the activity through the field below.
     */
    class listAdapter extends BaseMultiItemQuickAdapter<DTribeMember.Dto_TribeMember, BaseViewHolder> {

        // outer activity, used by the item click listener
        final TribeMultiselectActivity activity = TribeMultiselectActivity.this;

        public listAdapter() {
            addItemType(_m.tribeMember_select, R.layout.layout_tribe_multiselect_item);
        }

        @Override
        protected void convert(final BaseViewHolder helper, DTribeMember.Dto_TribeMember item,int position) {
            View line = helper.getView(R.id.line);
            // Only the first row shows the divider.
            if(position == 0){
                line.setVisibility(View.VISIBLE);
            }else{
                line.setVisibility(View.GONE);
            }
            View content = helper.getView(R.id.content);

            ImageView selectStatus = (ImageView)helper.getView(R.id.selectstatus);
            //false quan
            //true quan1
            content.setBackground(__Resource.getSelectLableDrawable_(__Theme.getColor(R.attr.skin_font_white)
                    , __Theme.getColor(R.attr.skin_line),1));


            // A new listener on each bind ties the click to this position's item and views.
            helper.getConvertView().setOnClickListener(new TribeMultiselectActivity$listAdapter$1(this, item, selectStatus, content));

            ImageView head = (ImageView) helper.getView(R.id.head);
            Glide.with(getBaseContext())
                    .load(Tools.replacePickUrl(item.getPortrait(), _c.PICSIZE_HEADPIC))
                    .placeholder(R.drawable.default_person)
                    .error(R.drawable.default_person)
                    .transform(new CircleTransform(getBaseContext()))
                    .into(head);

            // Reapplies this item's selection to the freshly bound row. A selected item already in
            // datas only has its icon and background updated.
            toggleSelectStatus(item,selectStatus,content);
            TextView nickname = helper.getView(R.id.nickname);


            nickname.setText(item.getNickName());

            __Theme.setTextColor(R.attr.skin_font_black,nickname);


        }
    }




    /**
     * Click body run through SingleClickAspect. At least one member must be selected, and each
     * selected member is sent in a request of its own.
     */
    static final void onClick_aroundBody0(TribeMultiselectActivity activity, View v, JoinPoint point) {
        // Base click handling runs before the empty check, even when nothing is selected.
        activity.superOnClick(v);
        if(activity.datas==null || activity.datas.size()<=0){
            __Toast.showMsgS("请选择用户",17);
            return;
        }

        // Requests are sent back to back, each with its own reply handler. There is no batching
        // and no wait between them.
        for (DTribeMember.Dto_TribeMember d:activity.datas){
            activity.service_tribe
                    .doTribeAuthorize(String.valueOf(activity.tribeId),String.valueOf(d.getId()),activity.modeType,new TribeMultiselectActivity$3(activity));
        }

    }

    // runs the click body through the single-click aspect
    @Override
    public void onClick(View v) {
        try {
            // State order activity, view, join point is what the submit closure's run casts back.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = new Object[]{this, v, point};
            aspect.aroundJoinPoint(new TribeMultiselectActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Gives the static click body a way to reach BaseActivity.onClick, which it cannot call
     * through super itself.
     */
    private void superOnClick(View v) {
        super.onClick(v);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }



    @Override
    protected int getLayoutId() {
        return R.layout.layout_tribe_multiselect;
    }
}
