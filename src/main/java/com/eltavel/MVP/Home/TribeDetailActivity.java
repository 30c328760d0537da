/*
 * Shows one tribe's detail screen: a header with the tribe picture, tags, counts, leaders, member
 * avatars and follow or edit controls, above a paged article list and a seven-day sign-in popup.
 * initData reads the tribe id, creates the services and list, then sends the status-clean request
 * and calls excuteDataRefresh. That call loads the tribe into mModel_tribe and, in onFinish,
 * builds the head bar, requests article page pageNo and fills the header. The follow-status Rx
 * event clears the list and reloads from page 1, and pull-to-refresh posts that event through
 * RxBus. Clicks on the activity's views reach onClick_aroundBody0 through SingleClickAspect.
 */
package com.eltavel.MVP.Home;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.leo.click.SingleClickAspect;

import com.bumptech.glide.Glide;
import com.example.zeylibrary.base.baserecyclerviewadapter.BaseMultiItemQuickAdapter;
import com.example.zeylibrary.base.baserecyclerviewadapter.BaseQuickAdapter;
import com.example.zeylibrary.base.baserecyclerviewadapter.BaseViewHolder;
import com.example.zeylibrary.libs.pulltorefresh.PtrClassicFrameLayout;
import com.example.zeylibrary.libs.pulltorefresh.PtrFrameLayout;
import com.example.zeylibrary.libs.pulltorefresh.PtrHandler;
import com.example.zeylibrary.utils.anim.__animation;
import com.example.zeylibrary.utils.io.__Type2;
import com.example.zeylibrary.utils.msg.__Toast;
import com.example.zeylibrary.utils.nor.__App;
import com.example.zeylibrary.utils.nor.__Check;
import com.example.zeylibrary.utils.nor.__Resource;
import com.eltavel.Base.BaseActivity;
import com.eltavel.Base.adapter.BaseRecyclerViewTypeAdapter;
import com.eltavel.Base.adapter.BaseRecylerViewHolder;
import com.eltavel.Common._c;
import com.eltavel.Common._m;
import com.eltavel.Common._rx;
import com.eltavel.Data.Interfaces.IRxEvent;
import com.eltavel.Data.http.IRetrofitHttp;
import com.eltavel.Data.http.RetrofitServiceManager;
import com.eltavel.Library.Glides.transformations.CircleTransform;
import com.eltavel.MVP.Dtos.BaseBean;
import com.eltavel.MVP.Dtos.DTribeMember;
import com.eltavel.MVP.Entity.Model_Tribe;
import com.eltavel.MVP.Entity.Model_TribeArticle;
import com.eltavel.MVP.Entity.ServiceI_Tribe;
import com.eltavel.MVP.Entity.ServiceI_User;
import com.eltavel.MVP.Entity.Servicel_TribeArticle;
import com.eltavel.MVP.Home.fragment.HTab_TribeFragment;
import com.eltavel.MVP.PopFragment.CustomPopWindow;
import com.eltavel.MVP.Users.LoginActivity;
import com.eltavel.Utils.RxBus;
import com.eltavel.Utils.Tools;
import com.eltavel.Utils.__Theme;
import com.eltavel.Widget.bars.NHeadBar;
import com.eltavel.Widget.customer.CImageButton;
import com.eltavel.Widget.customer.CLableView;
import com.eltavel.Widget.customer.CPhotoImageView;
import com.eltavel.Widget.customer.CProgressBackGround;
import com.eltavel.Widget.customer.CSquareLable;
import com.eltavel.Widget.customer.SuperTextView;
import com.eltavel.eltavel.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class TribeDetailActivity extends BaseActivity {
    /**
     * Join point description for this activity's onClick, created once in the static initializer
     * and reused for every click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("TribeDetailActivity.java", TribeDetailActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.eltavel.MVP.Home.TribeDetailActivity",
                        "android.view.View", "v", "", "void"), 461);
    }

    /**
     * Request builder reused by cleanTribeStatus; noRSCache is applied again on each request.
     */
    private RetrofitServiceManager.Build mBuild = new RetrofitServiceManager.Build();
    private Servicel_TribeArticle mService_tribeArticle;
    /**
     * Package-private so the click listener classes and sign-in callbacks can reach the service
     * and the model. mService_tribe is null until initData and again after onDestroy, and
     * mModel_tribe is null until the first successful tribe load.
     */
    ServiceI_Tribe mService_tribe;
    Model_Tribe mModel_tribe;

    /**
     * 1-based article page to request next, reset to 1 by the follow-status Rx event.
     */
    private int pageNo = 1;

    /**
     * Tribe id taken from the intent. It stays 0 if parsing a string extra throws, and it is -1
     * when no extra is present.
     */
    private int tribeId;
    private PtrClassicFrameLayout mPtrFrameLayout;
    private RecyclerView mRecyclerView;
    private TribeDetailAdapter mAdapter;
    private View headView;
    private CPhotoImageView photoImageView;
    private CProgressBackGround progressBackGround;
    private CustomPopWindow popWindow;
    private TextView releasetopic;
    /**
     * Number of leaders last counted by initAddHeadView, passed to TribeBuildActivity by the edit
     * button.
     */
    int leaderSize = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On the follow status refresh code, this handler restarts paging at 1, empties the list
        // and reloads the tribe, whose onFinish requests the first page again.
        setRxEvent(new IRxEvent.ISimpleRxEvent() {
            @Override
            public void onCall(Map res) {
                super.onCall(res);
                if (this.eventCode == _rx.RX_TRIBEFOLLOWSTATUSREFRESH) {
                    pageNo=1;
                    // Clearing first matters because initDate appends pages with addAll; without
                    // it, the reloaded first page would sit after the old rows.
                    mAdapter.getData().clear();
                    excuteDataRefresh();
                }
            }
        });
    }
    @Override
    protected void refreshUI() {
        super.refreshUI(R.color.black);
    }

    @Override
    public void initView() {
        progressBackGround = (CProgressBackGround) findView(R.id.cprogress);
        headbar = (NHeadBar) findView(R.id.headbar);
        releasetopic = (TextView) findView(R.id.releasetopic);
        mPtrFrameLayout = (PtrClassicFrameLayout) findView(R.id.mPtrFrameLayout);
        mRecyclerView = (RecyclerView) findView(R.id.mRecyclerView);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.layout_tribe_detail;
    }

    @Override
    public void initData() {
        // The screen starts in the loading state, and the error state's click handler retries
        // through excuteDataRefresh.
        progressBackGround.Build()
                .setState("type_loading")//加载中
                .setErrorStateOnClickListener(new TribeDetailActivity$2(this)).creat();//失败重新加载

        try {
            // A string extra is used before an int one. "12" and the int 12 both give 12, no extra
            // gives -1, and a non-numeric string throws NumberFormatException, which is caught and
            // leaves tribeId at 0.
            if (getIntent().getStringExtra("tribeId")!=null)
            tribeId=Integer.valueOf(getIntent().getStringExtra("tribeId"));
            else tribeId=getIntent().getIntExtra("tribeId",-1);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The services are created before excuteDataRefresh, which returns early when
        // mService_tribe is null.
        mService_tribe = new ServiceI_Tribe.Service_Tribe(this);
        mService_tribeArticle = new Servicel_TribeArticle.Service_Tribe(this);
        initListView();
        // The activity handles the release button itself, and onClick routes that click through
        // the aspect to onClick_aroundBody0.
        releasetopic.setOnClickListener(this);
        __Resource.setTextViewDrawableN(releasetopic, 0, 1, R.drawable.tribe_issue);

        cleanTribeStatus();
        excuteDataRefresh();
    }

    /**
     * Posts the tribe id, as a decimal string such as "12", to the clean-status endpoint; the
     * callbacks do nothing with the reply.
     */
    private void cleanTribeStatus() {
        Map<String, String> map = new HashMap();
        map.put("tribeId", tribeId + "");
        mBuild.noRSCache()
                .setUrl(R.string.clean_tribe_status_url).setMap(map).setRetrofitHttp(new IRetrofitHttp.SimpleIRetrofitHttp() {
            @Override
            public void onSuccess(BaseBean response) {
                if (response.isCode()) {
                }
            }


            @Override
            public void onThrowable(Throwable e) {

            }

            @Override
            public void onFinish() {

            }
        }).create();
    }

    /**
     * Needs mModel_tribe for the title, so it is called only from excuteDataRefresh's onFinish
     * once a model is held.
     */
    private void initHeadBar() {
        headbar.getNorBuild(this, R.drawable.white_back, null, mModel_tribe.getName(),
                R.attr.skin_font_white, R.color.Transparent_black_percent60, R.drawable.white_share, new TribeDetailActivity$4(this));
    }

    /**
     * Assigned in initView; initHeadBar fills it after the tribe has loaded.
     */
    private NHeadBar headbar;

    private void initListView() {
        mAdapter = new TribeDetailAdapter();
        // Load more stays enabled. initDate calls loadMoreEnd on an empty page and
        // loadMoreComplete otherwise.
        mAdapter.setEnableLoadMore(true);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Marking the article read here lets the leader's row show it as read once
                // onActivityResult notifies the adapter.
                Model_TribeArticle model_tribeArticle = mAdapter.getData().get(position);
                model_tribeArticle.setCaptainRead(1);
                // Uses request code 0. The result is not inspected, and onActivityResult only
                // redraws the list.
                startActivityForResult(com.eltavel.MVP.Home.NewsDetailActivity.buildStartIntent(model_tribeArticle.getId()), 0);
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Moves to the next page before requesting it. The empty-page and failure
                // branches in initDate reassign pageNo.
                pageNo++;
                initDate();
            }
        });
        mPtrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Pull-to-refresh does not reload directly. It posts the follow status refresh
                // event and relies on the Rx handler set in onCreate to reset the page and reload.
                RxBus.sendTribeFollowStatusRefresh();
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
    }
    public void sharedListener() {
        // Every %s in the tribe_SharedTitle string is replaced by the tribe name, so a template
        // "%s tribe" with the name A gives "A tribe".
        String shareTitle = getResources().getString(R.string.tribe_SharedTitle).replace("%s", mModel_tribe.getName());
        String shareContent = mModel_tribe.getInfo();
        Tools.sharedMsg(this, shareTitle, shareContent, mModel_tribe.getPicUrl(), getResources().getString(R.string.appdownload_url));
    }

    /**
     * Fetches the tribe by id. Success stores mModel_tribe and may open the sign-in popup once. A
     * failure code or an error shows the error state, and onFinish builds the head bar, the
     * article page and the header whenever a model is held.
     */
    final void excuteDataRefresh() {
        if (mService_tribe == null) return;
        mService_tribe.getTribeInfoById(tribeId + "", new IRetrofitHttp.SimpleIRetrofitHttp() {
            @Override
            public void onSuccess(BaseBean response) {
                if (response.isCode()) {
                    mModel_tribe = (Model_Tribe) response.getResultObject(Model_Tribe.class);
                    // The showSingPop flag is cleared on the intent right after it is read, so
                    // later reloads do not reopen the popup.
                    isShowSingPop = getIntent().getBooleanExtra("showSingPop", false);
                    if (isShowSingPop) {  //显示签到需求
                        getIntent().putExtra("showSingPop", false);
                        popTribeSign();
                    }
                    Map<String, Object> map = new HashMap<String, Object>();
                    map.put("打开某个部落", mModel_tribe.getName());
                    Tools.UM_Dplus("打开某个部落", map);

                } else {
                    // A failure code takes the same path as an error, with a null Throwable.
                    onThrowable(null);
                }
            }

            @Override
            public void onThrowable(Throwable e) {
                super.onThrowable(e);
                progressBackGround.toggleState("type_error");
            }

            @Override
            public void onFinish() {
                // This checks the model rather than the outcome, so after a failed reload that
                // follows an earlier success, the old model still drives the head bar, the list
                // request and the header.
                if (mModel_tribe != null) {
                    initHeadBar();
                    initDate();
                    initAddHeadView();
                }
            }
        });
    }

    /**
     * Requests page pageNo of the current tribe's articles. mModel_tribe must be set because its
     * id is read here.
     */
    private void initDate() {
        if (mService_tribeArticle == null) return;
        mService_tribeArticle.getTribeDetailArticleList(pageNo, mModel_tribe.getId(), new IRetrofitHttp.SimpleIRetrofitHttp() {

            @Override
            public void onSuccess(BaseBean bean) {
                super.onSuccess(bean);
                if (bean.isCode()) {
                    // Articles are read from the normalList key of the result.
                    List<Model_TribeArticle> data = bean.getResultList(Model_TribeArticle.class, "normalList");
                    if (data.size() == 0) {
                        // An empty page hands pageNo to showMsgLoadHttpNoData, keeps what it
                        // returns, and marks loading finished.
                        pageNo = __Toast.showMsgLoadHttpNoData(pageNo);
                        mAdapter.loadMoreEnd();
                    } else {
                        // Pages are appended to the adapter's list and all rows are redrawn, so
                        // pages pile up until the list is cleared.
                        mAdapter.getData().addAll(data);
                        mAdapter.notifyDataSetChanged();
                        mAdapter.loadMoreComplete();
                    }
                    mPtrFrameLayout.refreshComplete();
                    progressBackGround.toggleState("type_content");

                } else {
                    onThrowable(null);
                }
            }

            @Override
            public void onThrowable(Throwable e) {
                super.onThrowable(e);
                // Steps back the page that load-more advanced: a failed page 3 leaves pageNo at 2,
                // so the next load-more asks for 3 again. Page 1 is never decremented.
                if (pageNo > 1) pageNo--;
                mPtrFrameLayout.refreshComplete();
                mAdapter.loadMoreComplete();
                progressBackGround.toggleState("type_error");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    private void initAddHeadView() {
        // The header view is inflated and added once; later calls reuse it and only rebind its
        // contents.
        if (headView == null) {
            headView = LayoutInflater.from(this).inflate(R.layout.layout_tribe_detail_list_item_head_0, null);
            mAdapter.addHeaderView(headView);
        }
        CImageButton cImageButton = (CImageButton) findView(headView, R.id.imagebutton_attention);
        __Theme.setNorViewAlpha(cImageButton);
        TextView imagebutton_invite = (TextView) findView(headView, R.id.imagebutton_invite);
        // Leaders get the unread row, an invite button that shares the tribe and an edit button;
        // everyone else gets a follow button.
        if (mModel_tribe.getLeader()) {
            findView(headView, R.id.tribe_noread).setVisibility(View.VISIBLE);
            //加入邀请
            imagebutton_invite.setBackground(__Resource.getSelectLableDrawable_(__Theme.getColor(R.attr.skin_font_white), Color.parseColor("#FAAE54"), 1, 3));
            imagebutton_invite.setOnClickListener(new TribeDetailActivity$10(this));
            __Theme.setNorViewAlpha(imagebutton_invite);

            //加入编辑群
            cImageButton.setContent("修改").setStrokeWidth(0)
                    .setFillColor_(R.attr.skin_font_gray)
                    .setFillColor_full(R.attr.skin_font_gray)
                    .setResourceId(R.drawable.icon_tribe_update).setResourceId_full(R.drawable.icon_tribe_update).setContentColor(R.attr.skin_font_white)
                    .setButtonClickListener(new TribeDetailActivity$11(this)).creat();
            //未读消息
            __Theme.setTextColor(R.attr.skin_font_black, (TextView) findView(headView, R.id.noreadtopic));
            TextView noreadtopiccontent = (TextView) findView(headView, R.id.noreadtopiccontent);
            // The unread article count is shown as plain digits, for example 4 shows as "4".
            noreadtopiccontent.setText(String.valueOf(mModel_tribe.getArtNotReadCount()));
            __Theme.setTextColor(R.attr.skin_font_red, noreadtopiccontent);
        } else {
            findView(headView, R.id.tribe_noread).setVisibility(View.GONE);
            cImageButton.setButtonClickListener(new TribeDetailActivity$12(this, cImageButton));
            //处理关注，非关注按钮
            cImageButton.initFollowStyle(cImageButton, mModel_tribe).doClick();
        }
        findView(headView, R.id.menlistphoto_img).setOnClickListener(this);
        photoImageView = (CPhotoImageView) findView(headView, R.id.photoImageView);
        photoImageView.setOnClickListener(this);
        List<String> res = new ArrayList<>();
        for (String head : mModel_tribe.getTags()) {
            res.add(head);
        }
        CLableView cLableView = (CLableView) findView(headView, R.id.lableview);
        // Tags are laid out only once per adapter, guarded by isCreatTag, so reloads do not add
        // them again. The label width is the display width less 40 dp.
        if (!mAdapter.isCreatTag) {
            mAdapter.isCreatTag = true;
            cLableView.setDisplayWidth(Tools.getDisplayWidth() - __Type2.dp2PxInt(40)).setSelect(false).setUniform(false).creat(res);
        }
        ImageView imageView = (ImageView) findView(headView, R.id.topimage);
        // The top image is made half as tall as the display is wide, so a 1080 px display gives
        // 540 px.
        imageView.getLayoutParams().height = (Tools.getDisplayWidth() / 2);
        Glide.with(__App.getAppContext())
                .load(mModel_tribe.getPicUrl())
                .placeholder(R.drawable.zwt)
                .fitCenter().into(imageView);
        __Theme.setImageViewAlpha(imageView);
        View content_levellayout = findView(headView, R.id.content_levellayout);
        __Theme.setBackgroundColor(R.attr.skin_white, content_levellayout);
        TextView describe = (TextView) findView(headView, R.id.describe);
        describe.setText(mModel_tribe.getInfo());
        __Theme.setTextColor(R.attr.skin_tribe_title_top, describe);

        TextView topiccontent = (TextView) findView(headView, R.id.topiccontent);
        topiccontent.setText(mModel_tribe.getArtCount() + "");
        __Theme.setTextColor(R.attr.skin_tribe_tribename, topiccontent);
        TextView membercontent = (TextView) findView(headView, R.id.membercontent);
        __Theme.setTextColor(R.attr.skin_tribe_tribename, membercontent);

        membercontent.setText(mModel_tribe.getMemberCount() + "");
        // leaderSize is 0 when the leader list is null, and it is shown as 首领(n).
        leaderSize = mModel_tribe.getLeaders() == null ? 0 : mModel_tribe.getLeaders().size();
        TextView princes = (TextView) findView(headView, R.id.princes);
        princes.setText("首领(" + leaderSize + ")");
        // Colors from index 3 up to length minus 1; for 首领(12) that range is 3 to 5, covering the
        // count inside the brackets.
        __Resource.setTextContentColor(princes, __Theme.getColor(R.attr.skin_font_red), 3, princes.getText().length() - 1);
        String tribeLeaderString = "";
        if (mModel_tribe.getLeaders() != null) {
            for (Model_Tribe.TribeUser tribeUser : mModel_tribe.getLeaders()) {
                // Each leader adds its name plus 、, or only 、 when the name is empty. The trailing
                // 、 is cut below, so A, an empty name and B give A、、B.
                tribeLeaderString += (TextUtils.isEmpty(tribeUser.getName()) ? "、" : (tribeUser.getName() + "、"));
            }
        }
        TextView princescontent = (TextView) findView(headView, R.id.princescontent);
        // The text is set only when at least one separator was added, so with no leaders it keeps
        // its earlier value.
        if (tribeLeaderString.length() != 0)
            princescontent.setText(tribeLeaderString.substring(0, tribeLeaderString.length() - 1));
        __Theme.setTextColor(R.attr.skin_tribe_tribename, princescontent);

        HTab_TribeFragment.initSignTheme((SuperTextView) findView(headView, R.id.imagebutton_sign), (SuperTextView) findView(headView, R.id.imagebutton_sign_replace), mModel_tribe, this, this);

        // Member avatars come from a separate request, and the rest of the header is already bound
        // whether or not it succeeds.
        if (mService_tribe == null) return;
        mService_tribe.getTribeMemberList(tribeId, 0, 10, 1, new IRetrofitHttp.SimpleIRetrofitHttp() {
            @Override
            public void onSuccess(BaseBean bean) {
                super.onSuccess(bean);
                List<DTribeMember.Dto_TribeMember> resultList = (List<DTribeMember.Dto_TribeMember>) bean.getResultList(DTribeMember.Dto_TribeMember.class, "list");
                List<String> PList = new ArrayList<>();
                // Collects each member's portrait in the order the server returns, for
                // photoImageView.
                for (DTribeMember.Dto_TribeMember member : resultList) {
                    PList.add(member.getPortrait());
                }
                photoImageView.initView(PList);
            }

            @Override
            public void onThrowable(Throwable e) {
                super.onThrowable(e);
            }
        });
    }


    /**
     * Click body for the activity's own views, run when SingleClickAspect proceeds. It first runs
     * BaseActivity's onClick and then switches on the view id. Both member entries open the member
     * list, release opens posting or login depending on login state, and the sign button opens the
     * sign-in popup.
     */
    static final void onClick_aroundBody0(TribeDetailActivity activity, View v, JoinPoint joinPoint) {
        // The static body reaches BaseActivity's onClick through super$onClick, since it has no
        // this to call super on.
        activity.super$onClick(v);
        switch (v.getId()) {
            case R.id.menlistphoto_img:
            case R.id.photoImageView:
                activity.startActivity(new Intent(activity, TribeMemberListActivity.class).putExtra("tribeId", activity.mModel_tribe.getId()));
                break;
            case R.id.releasetopic:
                if (ServiceI_User.Service_User.isLogin()) {
                    activity.startActivity(new Intent(activity, PostMessageActivity.class));
                } else {
                    activity.startActivity(new Intent(activity, LoginActivity.class));
                }
                break;
            case R.id.imagebutton_sign:
                activity.popTribeSign();
                break;
        }
    }

    // 点击经 SingleClickAspect 织入处理
    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            aspect.aroundJoinPoint(new TribeDetailActivity$AjcClosure1(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    /**
     * Bridge that lets the static click body call BaseActivity's onClick on this instance.
     */
    private void super$onClick(View v) {
        super.onClick(v);
    }

    /**
     * Rethrows whatever the aspect throws without wrapping, checked ones included, because the
     * cast to T is unchecked.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Article list adapter with a single item type, _m.tribeArticle, drawn from layout_tribe_item.
     */
    private class TribeDetailAdapter extends BaseMultiItemQuickAdapter<Model_TribeArticle, BaseViewHolder> {
        /**
         * Set once the header tags are laid out, so initAddHeadView builds them only on its first
         * run for this adapter.
         */
        private boolean isCreatTag = false;

        public TribeDetailAdapter() {
            addItemType(_m.tribeArticle, R.layout.layout_tribe_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, Model_TribeArticle item, final int position) {
            // Binding errors are caught and printed, so one bad article leaves its row partly
            // bound instead of stopping the list.
            try {
                type_Article(helper, item, position);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Binds one article row: labels, the leader-only read state, time, tag images, up to three
     * pictures, counts, avatar, names, title and which follow view is visible.
     */
    private void type_Article(BaseViewHolder helper, Model_TribeArticle item, int position) throws Exception {
        CSquareLable squarelable_tips = helper.getView(R.id.squarelable_tips);
        // Labels are cleared first because rows are recycled; otherwise a reused row would keep
        // the previous article's labels.
        squarelable_tips.clearView();
        if (item.getIsWonderful())
            squarelable_tips.addNewLable("精华", R.attr.skin_blue);
        if (item.getTribeArtType() == 1)
            squarelable_tips.addNewLable("活动", R.attr.skin_tribe_title_yellow);

        View position_levellayout = helper.getView(R.id.position_levellayout);
        TextView tipsContent = helper.getView(R.id.tipsContent);
        // Only tribe leaders see whether an article has been read.
        if (mModel_tribe.getLeader()) {
            position_levellayout.setVisibility(View.VISIBLE);
            if (item.getCaptainRead()) {
                tipsContent.setText("文章已读");
                __Theme.setTextColor(R.attr.skin_font_black, tipsContent);
            } else {
                tipsContent.setText("文章未读");
                __Theme.setTextColor(R.attr.skin_font_red, tipsContent);
            }
        } else
            position_levellayout.setVisibility(View.GONE);

        TextView time = helper.getView(R.id.time);


        time.setText(item.getCreateTimeDifference());
        HTab_TribeFragment.initTagImg(helper.getView(R.id.tabimg_levellayout),
                (ImageView) helper.getView(R.id.tag_img2), (ImageView) helper.getView(R.id.tag_img1), (ImageView) helper.getView(R.id.tag_img0),
                item.getImgTag());
        View childimageView_layout = helper.getView(R.id.childimageView_layout);
        ImageView imageView0 = helper.getView(R.id.imageView0);
        ImageView imageView1 = helper.getView(R.id.imageView1);
        ImageView imageView2 = helper.getView(R.id.imageView2);
        HTab_TribeFragment.init3Pic(item.isTxVideo(), childimageView_layout, imageView0, imageView1, imageView2, item.getImgList());

        TextView praisenumber = helper.setText(R.id.praisenumber, String.valueOf(item.getPraiseCount()));
        __Theme.setTextColor(R.attr.skin_tribe_small_print, praisenumber);


        TextView commentnumber = helper.getView(R.id.commentnumber);
        View comment = helper.getView(R.id.comment);
        if (item.getShowCmt()) {
            comment.setVisibility(View.VISIBLE);
            commentnumber.setVisibility(View.VISIBLE);
            commentnumber.setText(String.valueOf(item.getCmtCount()));
            __Theme.setTextColor(R.attr.skin_tribe_small_print, commentnumber);
        } else {
            comment.setVisibility(View.INVISIBLE);
            commentnumber.setVisibility(View.INVISIBLE);
        }
        // Portrait URL is resized to the head picture size and drawn as a circle, and the default
        // person image is used while loading and on error.
        Glide.with(this).load(Tools.replacePickUrl(item.getPortrait(), _c.PICSIZE_HEADPIC)).placeholder(R.drawable.default_person)
                .error(R.drawable.default_person)
                .transform(new CircleTransform(this))
                .into((ImageView) helper.getView(R.id.head));
        helper.setText(R.id.tv_name, item.getUserName());
        TextView tv_title = helper.getView(R.id.tv_title);
        // Title and tribe name must be non-null, since trim is called on them.
        tv_title.setText(item.getTitle().trim());
        TextView tv_tribe = helper.getView(R.id.tv_tribe);
        tv_tribe.setText("部落·" + item.getTribeName().trim());
        TextView tv_care = helper.getView(R.id.tv_care);
        LinearLayout ll_top = helper.getView(R.id.ll_top);
        ll_top.setVisibility(View.GONE);

        View ll_care = helper.getView(R.id.ll_care);
        View ll_cared = helper.getView(R.id.ll_cared);
        // An iscontrler of 0 shows ll_cared and hides ll_care, and any other value does the
        // reverse. Both views get listeners either way, and both call toggleFollowStatus with the
        // author's id.
        if (item.getIscontrler() == 0) {
            ll_care.setVisibility(View.GONE);
            ll_cared.setVisibility(View.VISIBLE);
        } else {
            ll_care.setVisibility(View.VISIBLE);
            ll_cared.setVisibility(View.GONE);

        }
        ll_care.setOnClickListener(new TribeDetailActivity$14(this, item));
        ll_cared.setOnClickListener(new TribeDetailActivity$15(this, item));

        TextView tv_desc = helper.getView(R.id.tv_desc);
        tv_desc.setText(item.getUserIntro());


    }

    /**
     * Toggles following of userId. A logged-out user is sent to LoginActivity. Otherwise the
     * isContrler value in onUserFollow's reply is written to every loaded article by that user and
     * broadcast through RxBus.
     */
    final void toggleFollowStatus(final int userId) {
        if (ServiceI_User.Service_User.isLogin()) {
            if (mService_tribe == null) {
                // Recreates the service if it was cleared, so a follow can still be sent after
                // mService_tribe became null.
                mService_tribe = new ServiceI_Tribe.Service_Tribe(this);
            }
            mService_tribe.onUserFollow(userId, new IRetrofitHttp.SimpleIRetrofitHttp() {
                @Override
                public void onSuccess(BaseBean response) {
                    super.onSuccess(response);
                    if (response.isCode()) {
                        try {
                            // isContrler is read from the result JSON and cast to Integer. A
                            // missing or non-integer value throws, is caught below, and skips both
                            // the list update and the broadcast.
                            int follow = (Integer) __Type2.json2T(response.getResult(), "isContrler");
                            refreshDataByFollow(userId, follow);
                            RxBus.sendFollowUserStatusRefresh(userId, follow);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        __Toast.showMsgS(response.getMsg());
                    }
                }
            });
        } else {
            getContext().startActivity(new Intent(getContext(), LoginActivity.class));
        }


    }

    private void refreshDataByFollow(int userId, int follow) {
        List<Model_TribeArticle> data = mAdapter.getData();
        if (!__Check.isEmpty(data)) {
            for (int i = 0; i < data.size(); i++) {
                Model_TribeArticle cAdapterItem = data.get(i);
                // Every article by that author gets the new value, not just the clicked one, so
                // all of its follow buttons switch together.
                if (cAdapterItem.getUserId() == userId) {
                    cAdapterItem.setIscontrler(follow);
                }
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Row binder for a different item layout. Leader rows get 10 dp side padding and half that at
     * the bottom, comments are hidden, video items get a label, and the title is prefixed with the
     * tribe name in brackets.
     */
    private void type_Article1(BaseViewHolder helper, Model_TribeArticle item) throws Exception {
        View position_levellayout = helper.getView(R.id.position_levellayout);
        if (mModel_tribe.getLeader()) {
            TextView tipsContent = helper.getView(R.id.tipsContent);
            if (item.getCaptainRead()) {
                tipsContent.setText("文章已读");
                __Theme.setTextColor(R.attr.skin_font_black, tipsContent);
            } else {
                tipsContent.setText("文章未读");
                __Theme.setTextColor(R.attr.skin_font_red, tipsContent);
            }
            position_levellayout.setVisibility(View.VISIBLE);
            // dp2Px is truncated to an int, and the bottom padding is half of it, so 30 px gives
            // 15.
            int dp2PxInt_10 = (int) __Type2.dp2Px(10);
            helper.getView(R.id.content_levellayout).setPadding(dp2PxInt_10, 0, dp2PxInt_10, dp2PxInt_10 / 2);
        } else
            position_levellayout.setVisibility(View.GONE);

        CSquareLable squarelable_tips = helper.getView(R.id.squarelable_tips);
        squarelable_tips.clearView();
        if (item.getIsWonderful())
            squarelable_tips.addNewLable("精华", R.attr.skin_blue);
        if (item.getTribeArtType() == 1)
            squarelable_tips.addNewLable("活动", R.attr.skin_tribe_title_yellow);
        CSquareLable squarelable_video = helper.getView(R.id.squarelable_video);
        squarelable_video.clearView();
        if (item.isTxVideo())
            squarelable_video.addNewLable("视频", R.color.Coral_red);

        //不显示评论
        helper.getView(R.id.tab_levllayout).setVisibility(View.GONE);
        helper.getView(R.id.commentcontent).setVisibility(View.GONE);


        TextView praisenumber = helper.setText(R.id.praisenumber, String.valueOf(item.getPraiseCount()));
        __Theme.setTextColor(R.attr.skin_tribe_small_print, praisenumber);

        TextView commentnumber = helper.getView(R.id.commentnumber);
        View comment = helper.getView(R.id.comment);
        if (item.getShowCmt()) {
            comment.setVisibility(View.VISIBLE);
            commentnumber.setVisibility(View.VISIBLE);
            commentnumber.setText(String.valueOf(item.getCmtCount()));
            __Theme.setTextColor(R.attr.skin_tribe_small_print, commentnumber);
        } else {
            comment.setVisibility(View.INVISIBLE);
            commentnumber.setVisibility(View.INVISIBLE);
        }

        __Theme.setTextColor(R.attr.skin_tribe_small_print, helper.setText(R.id.time, item.getCreateTimeDifference()));
        Glide.with(this).load(Tools.replacePickUrl(item.getPortrait(), _c.PICSIZE_HEADPIC)).placeholder(R.drawable.default_person)
                .error(R.drawable.default_person)
                .transform(new CircleTransform(this))
                .into((ImageView) helper.getView(R.id.head));

        TextView tv_name = helper.setText(R.id.name, item.getUserName());
        __Theme.setNorViewAlpha(tv_name);
        __Theme.setTextColor(R.attr.skin_font_white, tv_name);
        TextView title = (TextView) helper.getView(R.id.title);
        // For tribe A the title reads [A], a tab, then the article title, and indices 0 to 3 get
        // the tribe-name color.
        String sourceString = "[" + item.getTribeName() + "]";
        title.setText(sourceString + "\t" + item.getTitle());
        __Theme.setTextColor(R.attr.skin_tribe_title, title);
        __Resource.setTextContentColor(title, __Theme.getColor(R.attr.skin_tribe_tribename), 0, sourceString.length());
        HTab_TribeFragment.initTagImg(helper.getView(R.id.tabimg_levellayout),
                (ImageView) helper.getView(R.id.tag_img2), (ImageView) helper.getView(R.id.tag_img1), (ImageView) helper.getView(R.id.tag_img0),
                item.getImgTag());
        View childimageView_layout = helper.getView(R.id.childimageView_layout);
        ImageView iv_player = helper.getView(R.id.iv_player);
        ImageView imageView0 = helper.getView(R.id.imageView0);
        ImageView imageView1 = helper.getView(R.id.imageView1);
        ImageView imageView2 = helper.getView(R.id.imageView2);
        HTab_TribeFragment.init3Pic(item.isTxVideo(), childimageView_layout, imageView0, imageView1, imageView2, item.getImgList());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Redraws the rows after returning from an article, so a read mark set in the item click
        // becomes visible.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Nulling the services makes later excuteDataRefresh, initDate and member requests return
        // early, and the pending shake runnable is removed as well.
        mService_tribe = null;
        mService_tribeArticle = null;
        mHandler.removeCallbacks(signRunnable);
    }

    /**
     * Sign-in popup, created by popTribeSign and dismissed by the reward animation's callback.
     */
    CustomPopWindow tribeSignPop;

    /**
     * Builds and shows the seven-day sign-in popup: a 4-column grid of seven items, nine tenths of
     * the display width (972 px on a 1080 px display), with a dimmed background. Dismissing it
     * stops the shake loop.
     */
    public void popTribeSign() {
        // 显示适配器数据的RecyclerView
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_primary_csview_sign_in_pw, null);

        RecyclerView mRecyclerView = (RecyclerView) view.findViewById(R.id.mRecyclerView);
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(getContext(), 4);
        mRecyclerView.setLayoutManager(mGridLayoutManager);
        adapter = new SignPwAdapter();

        List<String> data = new ArrayList<>();
        // The item data is just the indices 0 to 6; initView uses the position, not this string.
        for (int i = 0; i < 7; i++) {
            data.add(i + "");
        }
        adapter.getData().addAll(data);
        mRecyclerView.setAdapter(adapter);
        tribeSignPop = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(view)
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // Stops the pending shake so it does not keep reposting after the popup
                        // closes.
                        mHandler.removeCallbacks(signRunnable);
                    }
                })
                .size(Tools.getDisplayWidth() * 9 / 10, ViewGroup.LayoutParams.WRAP_CONTENT)
                .enableBackgroundDark(true)
                .setFocusable(true)
                .setOutsideTouchable(true)
                .create();
        // 等最外层 view 绘制完成后再显示弹窗
        getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        tribeSignPop.showAtLocation(findViewById(android.R.id.content), Gravity.CENTER,
                                0, 0);
                    }
                });
            }
        });
    }

    /**
     * Replaced on each popTribeSign, and the shake runnable reads signView from whichever adapter
     * is current.
     */
    private SignPwAdapter adapter;

    public class SignPwAdapter extends BaseRecyclerViewTypeAdapter<String, BaseRecylerViewHolder> {
        // 外部 Activity，供签到点击处理使用
        final TribeDetailActivity activity = TribeDetailActivity.this;

        @Override
        protected int[] setLayouts() {
            return new int[]{R.layout.layout_primary_csview_sign_in_item_pw};
        }

        /**
         * Binds the day at this position by resetting the status and wealth views and setting the
         * text and icon through updateTxtImg. For the position equal to getSigninDay, the icon
         * becomes the enlarged, shaking, clickable sign target; a signin day of 2 makes the third
         * item, 连续3天, the target.
         */
        @Override
        protected void initView(BaseRecylerViewHolder BaseRecylerViewHolder, int position) {
            TextView tv_sign = BaseRecylerViewHolder.getView(R.id.tv_sign);
            TextView tv_signs_status = BaseRecylerViewHolder.getView(R.id.tv_signs_status);
            TextView wealthvalue = BaseRecylerViewHolder.getView(R.id.wealthvalue);
            ImageView iv_sign_icon = BaseRecylerViewHolder.getView(R.id.iv_sign_icon);
            tv_signs_status.setVisibility(View.INVISIBLE);
            wealthvalue.setVisibility(View.GONE);
            updateTxtImg(false, mModel_tribe.getSigninDay(), position, tv_sign, iv_sign_icon);
            if (position == mModel_tribe.getSigninDay()) {
                signView = iv_sign_icon;
                tv_signs_status.setVisibility(View.VISIBLE);
                upViewStatus(signView, true);
                /*TODO 抖动*/
                __animation.startShakeByPropertyAnim(signView);
                // Starts the repeating shake that the sign-in reply and the popup's dismiss
                // listener stop.
                stepRecursive();
                signView.setOnClickListener(new TribeDetailActivity$SignPwAdapter$1(this, position, tv_sign, tv_signs_status, wealthvalue));

            }

        }

        /**
         * Icon of the current sign-in day. It is set in initView and used by the shake runnable
         * and the reply callback.
         */
        ImageView signView;

        /**
         * Grows or shrinks the view's layout width and height by 10 dp each. Calls must pair, true
         * then false, to return to the original size.
         */
        final void upViewStatus(View view, boolean big) {
            if (big) {
                view.getLayoutParams().width = view.getLayoutParams().width + __Type2.dp2PxInt(10);
                view.getLayoutParams().height = view.getLayoutParams().height + __Type2.dp2PxInt(10);
            } else {
                view.getLayoutParams().width = view.getLayoutParams().width - __Type2.dp2PxInt(10);
                view.getLayoutParams().height = view.getLayoutParams().height - __Type2.dp2PxInt(10);
            }
        }

        /**
         * Each run reassigns signRunnable before posting with a 2000 ms delay, so
         * removeCallbacks(signRunnable) always targets the runnable that is still pending.
         */
        private void stepRecursive() {
            // 每2秒钟执行一次runnable
            signRunnable = new Runnable() {
                @Override
                public void run() {
                    __animation.startShakeByPropertyAnim(adapter.signView);
                    stepRecursive();
                }
            };
            mHandler.postDelayed(signRunnable, 2000);
        }

        /**
         * Sets the text 连续(n+1)天 and picks the icon. With hintSign true, the position gets its
         * signed icon, sign_a to sign_g. Otherwise the current day gets sign_1 to sign_7, later
         * days get un_sign_1 to un_sign_7, and earlier days keep the signed icon. For example,
         * maxPos 2 gives signed icons at 0 and 1, sign_3 at 2 and un_sign at 3 to 6. Positions
         * outside 0 to 6 change nothing.
         */
        final void updateTxtImg(boolean hintSign, int maxPos, int position, TextView tv_sign, ImageView iv_sign_icon) {
            switch (position) {
                case 0:
                    tv_sign.setText("连续1天");
                    int resId_1 = R.drawable.sign_a;
                    if (!hintSign)
                        if (maxPos == position)
                            resId_1 = R.drawable.sign_1;
                        else if (maxPos <= position)
                            resId_1 = R.drawable.un_sign_1;
                    iv_sign_icon.setImageResource(resId_1);
                    break;
                case 1:
                    tv_sign.setText("连续2天");
                    int resId_2 = R.drawable.sign_b;
                    if (!hintSign)
                        if (maxPos == position)
                            resId_2 = R.drawable.sign_2;
                        else if (maxPos <= position)
                            resId_2 = R.drawable.un_sign_2;
                    iv_sign_icon.setImageResource(resId_2);
                    break;
                case 2:
                    tv_sign.setText("连续3天");
                    int resId_3 = R.drawable.sign_c;
                    if (!hintSign)
                        if (maxPos == position)
                            resId_3 = R.drawable.sign_3;
                        else if (maxPos <= position)
                            resId_3 = R.drawable.un_sign_3;
                    iv_sign_icon.setImageResource(resId_3);
                    break;
                case 3:
                    tv_sign.setText("连续4天");
                    int resId_4 = R.drawable.sign_d;
                    if (!hintSign)
                        if (maxPos == position)
                            resId_4 = R.drawable.sign_4;
                        else if (maxPos <= position)
                            resId_4 = R.drawable.un_sign_4;
                    iv_sign_icon.setImageResource(resId_4);
                    break;
                case 4:
                    tv_sign.setText("连续5天");
                    int resId_5 = R.drawable.sign_e;
                    if (!hintSign)
                        if (maxPos == position)
                            resId_5 = R.drawable.sign_5;
                        else if (maxPos <= position)
                            resId_5 = R.drawable.un_sign_5;
                    iv_sign_icon.setImageResource(resId_5);
                    break;
                case 5:
                    tv_sign.setText("连续6天");
                    int resId_6 = R.drawable.sign_f;
                    if (!hintSign)
                        if (maxPos == position)
                            resId_6 = R.drawable.sign_6;
                        else if (maxPos <= position)
                            resId_6 = R.drawable.un_sign_6;
                    iv_sign_icon.setImageResource(resId_6);
                    break;
                case 6:
                    tv_sign.setText("连续7天");
                    int resId_7 = R.drawable.sign_g;
                    if (!hintSign)
                        if (maxPos == position)
                            resId_7 = R.drawable.sign_7;
                        else if (maxPos <= position)
                            resId_7 = R.drawable.un_sign_7;
                    iv_sign_icon.setImageResource(resId_7);
                    break;
            }
        }
    }

    /**
     * Whether the last tribe load found the showSingPop request on the intent.
     */
    private boolean isShowSingPop = false;
    /**
     * Handler created on the activity's thread that runs the shake loop.
     */
    Handler mHandler = new Handler();
    /**
     * The latest pending shake runnable, replaced on each step of stepRecursive.
     */
    Runnable signRunnable;
}
