/*
 * Runs the personal-center screen: it shows the signed-in user's profile, counters, unread badges
 * and daily sign-in state, and routes taps to web pages or other activities. Each time the
 * fragment resumes, onResume asks the user service to refresh and redraws the header through
 * updateInformation on success. When someone is logged in, it also loads the first page of the
 * user's cars into a horizontal list. Logging out goes through clearUserInfo, whose callback
 * redraws the screen as logged out. The car list's success path relies on newCarAdapter, which
 * initData creates through initRecyclerView.
 */
package com.eltavel.xcp.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.leo.click.SingleClick;

import com.example.zeylibrary.base.baserecyclerviewadapter.BaseQuickAdapter;
import com.example.zeylibrary.utils.io.__Type2;
import com.example.zeylibrary.utils.msg.__Toast;
import com.example.zeylibrary.utils.nor.__Check;
import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;
import com.eltavel.Base.BaseFragment;
import com.eltavel.Common._c;
import com.eltavel.Data.http.IRetrofitHttp;
import com.eltavel.MVP.Auxiliary.AboutActivity;
import com.eltavel.MVP.Auxiliary.FeedBackActivity;
import com.eltavel.MVP.Auxiliary.PersonActivity;
import com.eltavel.MVP.Auxiliary.SettingActivity;
import com.eltavel.MVP.Dtos.BaseBean;
import com.eltavel.MVP.Entity.Model_User;
import com.eltavel.MVP.Entity.ServiceI_User;
import com.eltavel.MVP.Home.NewsDetailActivity;
import com.eltavel.MVP.Users.LoginActivity;
import com.eltavel.MyApplication;
import com.eltavel.Utils.Tools;
import com.eltavel.Widget.customer.SuperTextView;
import com.eltavel.xcp.bean.CarPortBean;
import com.eltavel.xcp.net.CarPortNetUtils;
import com.eltavel.xcp.ui.adapter.NewCarAdapter;
import com.eltavel.xcp.ui.widget.CenterAlignImageSpan;
import com.eltavel.xcp.ui.widget.CommonToolBar;
import com.eltavel.xcp.util.ImageLoadUtils;
import com.eltavel.xcp.util.TranscUtils;
import com.eltavel.eltavel.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * Butter Knife fills every annotated view field by resource id. Several field names differ from
 * their ids, so the id is the reliable guide: tvSign is bound to tv_medal_number and tvSignHint to
 * tv_is_sign_in.
 */
public class PersonalCenterFragment extends BaseFragment {
    @BindView(R.id.commonTitleBar)
    CommonToolBar commonTitleBar;
    @BindView(R.id.iv_header)
    CircleImageView ivHeader;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_level)
    ImageView ivLevel;
    @BindView(R.id.ll_name_class)
    LinearLayout llNameClass;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_exit)
    TextView tvExit;
    @BindView(R.id.tv_destory)
    TextView tvDestory;
    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.rl_setting)
    RelativeLayout rlSetting;
    @BindView(R.id.ll_header)
    LinearLayout llHeader;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.root_view)
    RelativeLayout rootView;
    @BindView(R.id.tv_point_guide)
    TextView tvPointGuide;
    @BindView(R.id.tv_point_num)
    TextView tvPointNum;
    @BindView(R.id.tv_money_guide)
    TextView tvMoneyGuide;
    @BindView(R.id.tv_money_num)
    TextView tvMoneyNum;
    @BindView(R.id.tv_medal_guide)
    TextView tvMedalGuide;
    @BindView(R.id.tv_medal_num)
    TextView tvMedalNum;
    @BindView(R.id.tv_interactive_space)
    TextView tvInteractiveSpace;
    @BindView(R.id.tv_interactive_space_point)
    TextView tvInteractiveSpacePoint;
    @BindView(R.id.ll_interactive_space)
    LinearLayout llInteractiveSpace;
    @BindView(R.id.rl_interactive_space)
    RelativeLayout rlInteractiveSpace;
    @BindView(R.id.tv_tribe)
    TextView tvTribe;
    @BindView(R.id.tv_tribe_point)
    TextView tvTribePoint;
    @BindView(R.id.iv_tribe)
    ImageView ivTribe;
    @BindView(R.id.ll_tribe)
    LinearLayout llTribe;
    @BindView(R.id.rl_tribe)
    RelativeLayout rlTribe;
    @BindView(R.id.iv_message_center)
    ImageView ivMessageCenter;
    @BindView(R.id.tv_message_center)
    TextView tvMessageCenter;
    @BindView(R.id.tv_message_center_point)
    SuperTextView tvMessageCenterPoint;
    @BindView(R.id.ll_message_center)
    LinearLayout llMessageCenter;
    @BindView(R.id.rl_message_center)
    RelativeLayout rlMessageCenter;
    @BindView(R.id.iv_my_article)
    ImageView ivMyArticle;
    @BindView(R.id.tv_my_article)
    TextView tvMyArticle;
    @BindView(R.id.rl_my_article)
    RelativeLayout rlMyArticle;
    @BindView(R.id.iv_youxuan_center)
    ImageView ivYouxuanCenter;
    @BindView(R.id.tv_youxuan_center)
    TextView tvYouxuanCenter;
    @BindView(R.id.rl_youxuan_center)
    RelativeLayout rlYouxuanCenter;
    @BindView(R.id.iv_my_question)
    ImageView ivMyQuestion;
    @BindView(R.id.tv_my_question)
    TextView tvMyQuestion;
    @BindView(R.id.rl_my_question)
    RelativeLayout rlMyQuestion;
    @BindView(R.id.iv_my_collect)
    ImageView ivMyCollect;
    @BindView(R.id.tv_my_collect)
    TextView tvMyCollect;
    @BindView(R.id.rl_my_collect)
    RelativeLayout rlMyCollect;
    @BindView(R.id.iv_my_comment)
    ImageView ivMyComment;
    @BindView(R.id.tv_my_comment)
    TextView tvMyComment;
    @BindView(R.id.rl_my_comment)
    RelativeLayout rlMyComment;
    @BindView(R.id.iv_feedback)
    ImageView ivFeedback;
    @BindView(R.id.rl_feedback)
    RelativeLayout rlFeedback;
    @BindView(R.id.iv_about_xcp)
    ImageView ivAboutXcp;
    @BindView(R.id.tv_about_xcp)
    TextView tvAboutXcp;
    @BindView(R.id.rl_about_xcp)
    RelativeLayout rlAboutXcp;
    @BindView(R.id.tv_medal_number)
    TextView tvSign;
    @BindView(R.id.iv_sign)
    ImageView ivSign;
    @BindView(R.id.tv_is_sign_in)
    TextView tvSignHint;
    @BindView(R.id.rll_sign_in)
    RoundLinearLayout rllSignIn;
    @BindView(R.id.rtv_new_car)
    RoundTextView rtvNewCar;
    @BindView(R.id.iv_task_center)
    ImageView ivTaskCenter;
    @BindView(R.id.iv_lucky_draw)
    ImageView ivLuckyDraw;
    @BindView(R.id.tv_task_center)
    TextView tvTaskCenter;
    @BindView(R.id.rl_task_center)
    RelativeLayout rlTaskCenter;
    @BindView(R.id.tv_lucky_draw)
    TextView tvLuckyDraw;
    @BindView(R.id.rl_lucky_draw)
    RelativeLayout rlLuckyDraw;
    @BindView(R.id.rl_happy_to_send)
    RelativeLayout rlHappyToSend;
    @BindView(R.id.rv_horizontal)
    RecyclerView horizontalRlv;
    @BindView(R.id.item_opinion)
    TextView itemOpinion;
    @BindView(R.id.item_setting)
    TextView itemSetting;
    /**
     * Assigned only in initRecyclerView and null before it runs. getNewCarList calls setNewData on
     * it, so the list must be set up before a successful load arrives.
     */
    public NewCarAdapter newCarAdapter;
    /**
     * Set by the click branches in onViewClicked just before a web page opens, and read only
     * within that branch.
     */
    private String title;
    private String url;
    /**
     * Built when the field is initialised, using _mActivity as it stands at that moment. It is the
     * object that both logs the user out (clearUserInfo) and refreshes the user's data
     * (refreshUserInfo).
     */
    private ServiceI_User mService_user = new ServiceI_User.Service_User(_mActivity);

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_center;
    }


    /**
     * Records an analytics event, styles the title bar, then gives the label and the number of
     * each counter one shared listener, so tapping either opens the same page.
     */
    @Override
    public void initView() {
        // 埋点 进入个人中心首页
        Tools.UM_Dplus("个人中心-进入个人中心首页",null);
        initHeadBar();

        PointClickListener pointClickListener = new PointClickListener();
        tvPointGuide.setOnClickListener(pointClickListener);
        tvPointNum.setOnClickListener(pointClickListener);

        MoneyClickListener moneyClickListener = new MoneyClickListener();
        tvMoneyGuide.setOnClickListener(moneyClickListener);
        tvMoneyNum.setOnClickListener(moneyClickListener);

        MedalClickListener medalClickListener = new MedalClickListener();
        tvMedalGuide.setOnClickListener(medalClickListener);
        tvMedalNum.setOnClickListener(medalClickListener);
    }

    /**
     * The only set-up work here is building the horizontal car list and its adapter.
     */
    @Override
    public void initData() {
        initRecyclerView(horizontalRlv);
    }

    /**
     * Opens the points guide page for a logged-in user, or hands off to Tools.toLogin otherwise.
     * The SingleClick annotation, like the one on the other listeners and on onViewClicked,
     * ignores repeat taps that come within its 2000 ms interval.
     */
    class PointClickListener implements View.OnClickListener {

        @Override
        @SingleClick(value = 2000)
        public void onClick(View v) {
            if (Tools.isLogin()) {
                // Passes needLogin as false because login was already checked just above. A true
                // value would only repeat that check and swap in LoginActivity.
                startNorWebActivity("积分攻略","local_page_jf_integral_Strategy.html",false);
            }else{
                Tools.toLogin(getContext());
            }
        }
    }

    /**
     * Same login-first pattern as PointClickListener, opening the wealth-value guide page instead.
     */
    class MoneyClickListener implements View.OnClickListener {

        @Override
        @SingleClick(value = 2000)
        public void onClick(View v) {
            if (Tools.isLogin()) {
                startNorWebActivity("财富值攻略", "local_page_cf_wealth_Strategy.html",false);
            }else{
                Tools.toLogin(getContext());
            }
        }
    }

    /**
     * Same login-first pattern again, opening the user medal page.
     */
    class MedalClickListener implements View.OnClickListener {

        @Override
        @SingleClick(value = 2000)
        public void onClick(View v) {
            if (Tools.isLogin()) {
                PersonalCenterFragment.this.startNorWebActivity("个人勋章", "local_page_user_medal_page.html",false);
            }else{
                Tools.toLogin(getContext());
            }
        }
    }

    /**
     * Hides the right-hand item and the left image, then sets a white title on a transparent
     * background. Each setter returns the bar, so the calls chain.
     */
    private void initHeadBar() {
        commonTitleBar.setRightGone().setLeftImageVisible(false).//隐藏左边按钮
                setTitle("个人中心").setTitleColor(getResources().getColor(R.color.c_ffffff)).setTitleBackground(R.color.Transparent);
    }


    /**
     * Branch order matters. Exit, account cancellation, settings, about, feedback, the web-page
     * entries and the preferred-picks page are all handled before the login check. The web-page
     * entries apply their own login gate through startNorWebActivity. Every id after the check
     * needs a logged-in user.
     */
    @OnClick({R.id.iv_header, R.id.tv_login, R.id.rtv_new_car, R.id.rl_task_center, R.id.rl_lucky_draw, R.id.rl_happy_to_send, R.id.rl_setting, R.id.ll_interactive_space, R.id.ll_tribe, R.id.ll_message_center, R.id.rl_my_article, R.id.rl_youxuan_center, R.id.rl_my_question, R.id.rl_my_collect,
            R.id.rl_my_comment, R.id.rl_feedback, R.id.tv_exit, R.id.tv_destory, R.id.rl_about_xcp, R.id.rll_sign_in})
    @SingleClick(value = 2000)
    public void onViewClicked(View view) {
        // Starts the logout, then at once shows the new-car placeholder and hides the car list
        // without waiting for the reply. The rest of the redraw happens in ClearUserCallback.
        if (view.getId() == R.id.tv_exit) {
            //退出
            mService_user.clearUserInfo(new ClearUserCallback());
            rtvNewCar.setVisibility(View.VISIBLE);
            horizontalRlv.setVisibility(View.GONE);
            return;
        }
        // Opens a fixed absolute cancellation URL with an empty title, starting it through
        // getActivity() rather than through the fragment.
        if (view.getId() == R.id.tv_destory) {
            //注销账号
            Intent intent = new Intent(getActivity(), NewsDetailActivity.class);
            intent.putExtra("url", "https://m.carvo.example/special/202203/m/account_cancellation.html").
                    putExtra("title", "");
            getActivity().startActivity(intent);
            return;
        }
        if (view.getId() == R.id.rl_setting) {
            // Uses request code 0. This fragment does not override onActivityResult, so no result
            // is handled here.
            startActivityForResult(new Intent(getContext(), SettingActivity.class), 0);
            return;
        }
        // Puts an empty url extra on the about screen, together with a fixed title.
        if (view.getId() == R.id.rl_about_xcp) {
            startActivity(new Intent(getContext(), AboutActivity.class).putExtra("url", "").putExtra("title", "关于Carvo"));
            return;
        }
        if (view.getId() == R.id.rl_feedback) {
            startActivity(new Intent(getContext(), FeedBackActivity.class));
            return;
        }if (view.getId() == R.id.ll_interactive_space) {
            //互动空间
            title = "互动空间";
            // The string resource holds a path relative to _c.AppDomain. The two-argument
            // startNorWebActivity adds the domain and requires login.
            String s = MyApplication.getRs().getString(R.string.follow_or_fan_url);
            startNorWebActivity(title, s);
            return;
        }
        if (view.getId() == R.id.ll_tribe) {
            //关注的部落
            title = "关注的部落";
            // Same pattern: a relative path from resources, with a login-gated page launch.
            String s = MyApplication.getRs().getString(R.string.followTribe_url);
            startNorWebActivity(title, s);
            return;
        }
        if (view.getId() == R.id.ll_message_center) {
            //消息中心
            title = "消息中心";
            // Same pattern as the other web entries, for the message center.
            String s = MyApplication.getRs().getString(R.string.msg_url);
            startNorWebActivity(title, s);
            return;
        }
        if (view.getId() == R.id.rl_my_article) {
            //我的文章
            title = "我的文章";
            // Same pattern, for the user's articles.
            String s = MyApplication.getRs().getString(R.string.article_url);
            startNorWebActivity(title, s);
            return;
        }
        if (view.getId() == R.id.rl_my_collect) {
            //我的收藏
            title = "我的收藏";
            // Same pattern, using the collect_new_url resource.
            String s = MyApplication.getRs().getString(R.string.collect_new_url);
            startNorWebActivity(title, s);
            return;
        }
        if (view.getId() == R.id.rl_my_comment) {
            //我的评论
            title = "我的评论";
            // Same pattern, for the logged-in user's comments.
            String s = MyApplication.getRs().getString(R.string.loginUserCmt_url);
            startNorWebActivity(title, s);
            return;
        }
        if (view.getId() == R.id.rl_my_question) {
            //我的提问
            title = "我的提问";
            // Same pattern, for the user's questions.
            String s = MyApplication.getRs().getString(R.string.question_url);
            startNorWebActivity(title, s);
            return;
        }
        if (view.getId() == R.id.rl_youxuan_center) {
            //优选精选
            Intent intent = new Intent(getContext(), NewsDetailActivity.class);
            // Builds the full URL itself, with the domain plus a resource path. That skips the
            // login gate and the openNew and needRefresh extras that startNorWebActivity would
            // add.
            intent.putExtra("url", _c.AppDomain + MyApplication.getRs().getString(R.string.youxuan_list_url)).putExtra("title", "");
            startActivity(intent);
            return;
        }

        // Only the sign-in, new-car, avatar, task-center, lucky-draw and gift-list ids reach this
        // point. A logged-out user is sent to LoginActivity instead.
        if (!ServiceI_User.Service_User.isLogin()) {
            //未登录时跳转登录
            startActivity(new Intent(getContext(), LoginActivity.class));
            return;
        }

        if (view.getId() == R.id.rll_sign_in) {
            //签到
            TranscUtils.startSignInActivity();
            return;
        }

        // Both this button and the car list's items and footer open the same car-port screen.
        if (view.getId() == R.id.rtv_new_car) {
            TranscUtils.startCarPortActivity();
            return;
        }

        if (view.getId() == R.id.iv_header) {
            startActivity(new Intent(getContext(), PersonActivity.class));
            return;
        }

        if (view.getId() == R.id.rl_task_center) {
            //每日赚财富
            Intent intent = new Intent(getContext(), NewsDetailActivity.class);
            // The url extra here is the bare value "task_center", with no domain added, unlike the
            // web entries above.
            intent.putExtra("url", "task_center").putExtra("title", "每日赚财富");
            startActivity(intent);
            return;
        }
        if (view.getId() == R.id.rl_lucky_draw) {
            //幸运抽奖
            TranscUtils.startSimpleDetailActivity("lottery_draw_index");
            return;
        }
        if (view.getId() == R.id.rl_happy_to_send) {
            //礼品列表
            TranscUtils.startGiftListActivity();
            return;
        }
    }

    /**
     * Defaults to requiring login. Every onViewClicked web entry goes through here.
     */
    private void startNorWebActivity(String t, String u) {
        startNorWebActivity(t,u,true);
    }

    /**
     * When login is required and nobody is logged in, it opens LoginActivity and drops the title
     * and path. Otherwise it prefixes the path with _c.AppDomain, so a path "a.html" becomes
     * _c.AppDomain + "a.html", and sets openNew and needRefresh to true.
     */
    private void startNorWebActivity(String t, String u,boolean needLogin) {
        Intent intent;
        if (needLogin&&!ServiceI_User.Service_User.isLogin()) {
            intent = new Intent(getContext(), LoginActivity.class);
        } else {
            intent = new Intent(getContext(), NewsDetailActivity.class);
            intent
                    .putExtra("url", _c.AppDomain + u)
                    .putExtra("title", t)
                    .putExtra("openNew", true)
                    .putExtra("needRefresh", true);
        }
        startActivity(intent);
    }

    /**
     * Runs every time the fragment resumes, so counters and badges stay current after a return
     * from other screens. The header is redrawn only when the refresh succeeds. The car-list
     * decision uses the login state as it is now, without waiting for the refresh.
     */
    @Override
    public void onResume() {
        super.onResume();
        mService_user.refreshUserInfo(new IRetrofitHttp.SimpleIRetrofitHttp() {
            @Override
            public void onSuccess(BaseBean rsp) {
                // Calls super first so the base callback's own success handling still runs before
                // the screen is redrawn.
                super.onSuccess(rsp);
                updateInformation();
            }
        });
        if (ServiceI_User.Service_User.isLogin()) {
            getNewCarList();
        }else{
            rtvNewCar.setVisibility(View.VISIBLE);
            horizontalRlv.setVisibility(View.GONE);
        }
    }


    /**
     * Requests page 1 of the user's cars. An empty list shows the placeholder button, and a
     * non-empty one hides it and replaces the adapter data.
     */
    private void getNewCarList() {
        CarPortNetUtils.getCarPortList(1, new IRetrofitHttp.SimpleIRetrofitHttp() {
            @Override
            public void onSuccess(BaseBean rsp) {
                if (rsp.isCode()) {
                    // Parses the response's result into CarPortBean objects. The size check below
                    // treats zero items as "no car yet".
                    List<CarPortBean> carPortBeans = __Type2.json2List(rsp.getResult(), CarPortBean.class);
                    if (carPortBeans.size() <= 0) {
                        rtvNewCar.setVisibility(View.VISIBLE);
                        horizontalRlv.setVisibility(View.GONE);
                    } else {
                        rtvNewCar.setVisibility(View.GONE);
                        horizontalRlv.setVisibility(View.VISIBLE);
                        newCarAdapter.setNewData(carPortBeans);
                    }
                } else {
                    //提示错误信息
                    __Toast.showMsgS(rsp.getMsg());
                }
            }

            @Override
            public void onThrowable(Throwable t) {
                // Only rtvNewCar is null-checked before the network error falls back to the
                // placeholder state.
                if (rtvNewCar != null) {
                    rtvNewCar.setVisibility(View.VISIBLE);
                }
                horizontalRlv.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Runs once logout succeeds. Because the user service is then logged out, updateInformation
     * takes its logged-out branch.
     */
    class ClearUserCallback extends IRetrofitHttp.SimpleIRetrofitHttp {
        @Override
        public void onSuccess(BaseBean rsp) {
            updateInformation();
        }
    }

    /**
     * Redraws the header, counters, badges and sign-in card from the cached user dto. The
     * logged-out branch resets visibility, shows the default portrait, sets the counters to "0"
     * and restores the unsigned sign-in look.
     */
    void updateInformation() {//更新用戶信息
        if (ServiceI_User.Service_User.isLogin()) {
            tvExit.setVisibility(View.VISIBLE);
            tvDestory.setVisibility(View.VISIBLE);
            tvLogin.setVisibility(View.GONE);
            llNameClass.setVisibility(View.VISIBLE);

            Model_User dto = ServiceI_User.Service_User.getDto();
            ImageLoadUtils.load(getContext(), dto.getPortrait(), ivHeader, R.drawable.default_person);
            tvName.setText(dto.getNickName());
            // Lower-cases the grade and adds "_icon", then resolves a drawable id by that name. A
            // grade of "V3", for example, looks up "v3_icon".
            String gradeIconName = dto.getGrade().toLowerCase() + "_icon";
            ivLevel.setImageResource(Tools.getPicIdByName(getContext(), gradeIconName));
            ivLevel.setVisibility(View.VISIBLE);

            tvPointNum.setText(dto.getScore());
            tvMoneyNum.setText(dto.getMoney());
            tvMedalNum.setText(dto.getMedalCount());

            // The red-dot badges follow the dto's boolean flags. Only the message badge also shows
            // a number.
            tvInteractiveSpacePoint.setVisibility(dto.isInteractNew() ? View.VISIBLE : View.GONE);
            tvTribePoint.setVisibility(dto.isTribeNew() ? View.VISIBLE : View.GONE);
            tvMessageCenterPoint.setVisibility(dto.isMsgCount() ? View.VISIBLE : View.GONE);
            tvMessageCenterPoint.setText(String.valueOf(dto.getMsgCount()));

            String qdMoney = dto.getQdMoney();
            // The signed-in look is used only when qdMoney is not "0" and not blank. A value of
            // "5" takes this branch, while "0" or a blank value takes the unsigned look.
            if (!qdMoney.equals("0") && __Check.notBlank(qdMoney)) {
                rllSignIn.getDelegate().setBackgroundColor(getResources().getColor(R.color.c_50_ffffff));
                ivSign.setImageResource(R.drawable.ic_sign1_succeed);
                // Ends with two spaces. The last one is covered by the coin image span, and the
                // first keeps a gap before the coin.
                String signText = "今日已领" + qdMoney + "  ";
                SpannableString spanString = new SpannableString(signText);
                Drawable drawable = getResources().getDrawable(R.drawable.ic_coin);
                // Sizes the coin as a square, qb_px_25 on each side, so the span has bounds to
                // draw with.
                drawable.setBounds(0, 0, (int) getResources().getDimension(R.dimen.qb_px_25),
                        (int) getResources().getDimension(R.dimen.qb_px_25));
                CenterAlignImageSpan span = new CenterAlignImageSpan(drawable);
                // Covers the final character only. With qdMoney "5" the text is seven characters
                // long, so the span runs from index 6 to 7.
                spanString.setSpan(span, spanString.length() - 1, spanString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tvSignHint.setText(spanString);
                tvSign.setText("已签");
                tvSign.setTextColor(getResources().getColor(R.color.c_6ab39c));
            } else {
                rllSignIn.getDelegate().setBackgroundColor(getResources().getColor(R.color.c_ffffff));
                ivSign.setImageResource(R.drawable.ic_sign1);
                tvSignHint.setText("签到领你的财富");
                tvSign.setText("签到");
                tvSign.setTextColor(getResources().getColor(R.color.c_e40445));
            }
        } else {
            tvLogin.setVisibility(View.VISIBLE);
            tvExit.setVisibility(View.GONE);
            tvDestory.setVisibility(View.GONE);
            llNameClass.setVisibility(View.GONE);
            tvInteractiveSpacePoint.setVisibility(View.GONE);
            tvTribePoint.setVisibility(View.GONE);
            tvMessageCenterPoint.setVisibility(View.GONE);
            ivLevel.setVisibility(View.GONE);
            ImageLoadUtils.load(getContext(), R.drawable.default_person, ivHeader);

            // Uses String.valueOf(0) so that setText receives the string "0".
            tvPointNum.setText(String.valueOf(0));
            tvMoneyNum.setText(String.valueOf(0));
            tvMedalNum.setText(String.valueOf(0));
            rllSignIn.getDelegate().setBackgroundColor(getResources().getColor(R.color.c_ffffff));
            ivSign.setImageResource(R.drawable.ic_sign1);
            tvSign.setText("签到");
            tvSignHint.setText("签到领你的财富");
            tvSign.setTextColor(getResources().getColor(R.color.c_e40445));
        }

    }


    /**
     * Sets up a horizontal LinearLayoutManager and a NewCarAdapter. It then adds a footer view,
     * and tapping that footer or any item opens the car-port screen, whatever the item's position.
     */
    @SuppressLint({"RestrictedApi", "WrongConstant"})
    private void initRecyclerView(RecyclerView horizontalRlv) {
        //初始化适配器
        //创建线性布局
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        //水平方向
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        //给RecyclerView设置布局管理器
        horizontalRlv.setLayoutManager(mLayoutManager);
        newCarAdapter = new NewCarAdapter(R.layout.rlv_item_newcar);
        horizontalRlv.setAdapter(newCarAdapter);

        // Inflates with a null parent, so the layout parameters on the footer layout's root
        // element are not applied. The view is then passed to addFooterView with the index and
        // orientation shown.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.rlv_item_newcar_footer, null, false);
        newCarAdapter.addFooterView(view, 0, 0);
        view.setOnClickListener(new NewCarFooterClickListener());


        newCarAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //新车上路
                TranscUtils.startCarPortActivity();
            }
        });
    }

    /**
     * Static because it needs nothing from the fragment. It only starts the car-port screen, with
     * the same 2000 ms repeat-tap guard.
     */
    static class NewCarFooterClickListener implements View.OnClickListener {

        @Override
        @SingleClick(value = 2000)
        public void onClick(View v) {
            TranscUtils.startCarPortActivity();
        }
    }

}
