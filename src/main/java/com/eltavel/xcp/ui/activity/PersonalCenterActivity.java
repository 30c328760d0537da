/*
 * Shows the user's personal center: the profile header, follower/fan/coin counters, unread badges,
 * today's sign-in state and a horizontal row of the user's cars, plus entry rows that open other
 * screens. On every resume the user info is refreshed from the server and updateInformation
 * redraws the header to match the login state. When logged in, page 1 of the car list is also
 * fetched and either the list or the "new car" button is shown. Entries that need an account are
 * gated in onViewClicked, or in startNorWebActivity for the web pages, which send a logged-out
 * user to LoginActivity instead. The screen finishes itself when the home-tab event arrives.
 */
package com.eltavel.xcp.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.OnClick;

import cn.leo.click.SingleClick;

import com.example.zeylibrary.base.baserecyclerviewadapter.BaseQuickAdapter;
import com.example.zeylibrary.utils.io.__Type2;
import com.example.zeylibrary.utils.msg.__Toast;
import com.example.zeylibrary.utils.nor.__Check;
import com.example.zeylibrary.utils.nor.__Display;
import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;
import com.eltavel.Base.BaseActivity;
import com.eltavel.Common._c;
import com.eltavel.Data.Interfaces.IRxEvent;
import com.eltavel.Data.http.IRetrofitHttp;
import com.eltavel.MVP.Auxiliary.AboutActivity;
import com.eltavel.MVP.Auxiliary.FeedBackActivity;
import com.eltavel.MVP.Auxiliary.PersonActivity;
import com.eltavel.MVP.Auxiliary.SettingActivity;
import com.eltavel.MVP.Dtos.BaseBean;
import com.eltavel.MVP.Entity.Model_User;
import com.eltavel.MVP.Entity.ServiceI_User;
import com.eltavel.MVP.Entity.ServiceI_User.Service_User;
import com.eltavel.MVP.Home.HomeActivity;
import com.eltavel.MVP.Home.NewsDetailActivity;
import com.eltavel.MVP.Users.LoginActivity;
import com.eltavel.MyApplication;
import com.eltavel.Widget.customer.SuperTextView;
import com.eltavel.xcp.bean.CarPortBean;
import com.eltavel.xcp.net.CarPortNetUtils;
import com.eltavel.xcp.ui.adapter.NewCarAdapter;
import com.eltavel.xcp.ui.widget.CenterAlignImageSpan;
import com.eltavel.xcp.ui.widget.CommonToolBar;
import com.eltavel.xcp.util.ImageLoadUtils;
import com.eltavel.xcp.util.StatusBarUtil;
import com.eltavel.xcp.util.TranscUtils;
import com.eltavel.eltavel.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;
import java.util.Map;

public class PersonalCenterActivity extends BaseActivity {

    ImageView ivBg;
    LinearLayout llHeader;
    ImageView ivFeedback;
    RelativeLayout rlFeedback;
    ImageView ivSetting;
    RelativeLayout rlSetting;
    CircleImageView ivHeader;
    TextView tvLogin;
    TextView tvName;
    LinearLayout llNameClass;
    TextView tvExit;
    TextView tvAttentionNum;
    TextView tvFansNum;
    LinearLayout llInteractiveSpace;
    ImageView ivMyQuestion;
    TextView tvMyQuestion;
    RelativeLayout rlMyQuestion;
    /**
     * Scratch holders for the web entries: each tap overwrites both and they are read only right
     * after, by startNorWebActivity.
     */
    private String title;
    private String url;
    ImageView ivTaskCenter;
    ImageView ivLuckyDraw;
    TextView tvTaskCenter;
    TextView tvLuckyDraw;
    LinearLayout llTribe;
    RelativeLayout rlTaskCenter;
    RelativeLayout rlLuckyDraw;
    ImageView ivMyCollect;
    TextView tvMyCollect;
    ImageView ivTribe;
    TextView tvTribe;
    RelativeLayout rlMyCollect;
    LinearLayout llMessageCenter;
    ImageView ivMyComment;
    TextView tvMyComment;
    RelativeLayout rlTribe;
    ImageView ivAboutXcp;
    TextView tvAboutXcp;
    RelativeLayout rlAboutXcp;
    TextView tvInteractiveSpace;
    RelativeLayout rlInteractiveSpace;
    ImageView ivMessageCenter;
    TextView tvMessageCenter;
    RelativeLayout rlMessageCenter;
    ImageView ivMyArticle;
    TextView tvMyArticle;
    RelativeLayout rlMyArticle;
    TextView tvTreasureNum;
    TextView itemOpinion;
    TextView itemSetting;
    SuperTextView tvMessageCenterPoint;
    TextView tvInteractiveSpacePoint;
    TextView tvTribePoint;
    ImageView ivSign;
    TextView tvSignHint;
    TextView tvSign;

    /**
     * Built in the field initializer with this activity. Its instance methods fetch or clear user
     * data, while login state and the cached user are read through the static isLogin and getDto.
     */
    private ServiceI_User mService_user = new Service_User(this);
    CommonToolBar commonTitleBar;
    RoundLinearLayout rllSignIn;
    RoundTextView rtvNewCar;
    /**
     * Created only in initRecyclerView. getNewCarList calls setNewData on it, so initData must
     * have run before a non-empty car list arrives.
     */
    public NewCarAdapter newCarAdapter;
    RecyclerView horizontalRlv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_center;
    }

    @Override
    public void initView() {
        // eventCode is not declared in this file. The screen closes only when it equals
        // HomeActivity.RX_HOME_TAB; any other event just goes through the superclass onCall.
        setRxEvent(new IRxEvent.ISimpleRxEvent() {
            @Override
            public void onCall(Map map) {
                super.onCall(map);
                if (eventCode == HomeActivity.RX_HOME_TAB)
                    finish();
            }
        });
        initHeadBar();
    }

    @Override
    public void initData() {
        // The row's adapter is set up here; its data is requested on each resume for a logged-in
        // user.
        initRecyclerView(horizontalRlv);
    }

    @Override
    protected void setStatusBar() {
        // Below API level 23 this returns early, so the header image keeps its layout height and
        // the status bar is left untouched.
        if (Build.VERSION.SDK_INT < 23) {
            return;
        }
        // Stretches the background image by the status bar height so it reaches under the
        // transparent bar. For example, a 300px image with a 72px status bar becomes 372px.
        __Display.setViewHeight(ivBg, __Display.getMeasuredHeight(ivBg) + __Display.getStatusHeight(this));
        StatusBarUtil.setTransparentForImageView(this, llHeader);
    }

    private void initHeadBar() {
        // White title and back icon on a transparent bar, so the header image shows through; the
        // right-hand button is hidden.
        commonTitleBar.setRightGone()
                .setTitle("个人中心")
                .setTitleColor(getResources().getColor(R.color.c_ffffff))
                .setLeftImageSource(R.drawable.ic_back_white)
                .setTitleBackground(R.color.Transparent);
    }

    @SingleClick
    @OnClick({R.id.ll_interactive_space, R.id.ll_message_center,
            R.id.ll_tribe, R.id.rl_about_xcp,
            R.id.rl_feedback, R.id.rl_my_article,
            R.id.rl_my_collect, R.id.rl_my_comment,
            R.id.rl_my_question, R.id.rl_setting,
            R.id.iv_header, R.id.tv_exit
            , R.id.tv_login, R.id.rl_task_center
            , R.id.rl_lucky_draw, R.id.rtv_new_car
            , R.id.rll_sign_in})
    public void onViewClicked(View view) {
        // Six targets need an account and open LoginActivity when logged out. The web entries are
        // checked later, in startNorWebActivity. Feedback, about, settings and exit are not
        // checked.
        if (view.getId() == R.id.iv_header || view.getId() == R.id.tv_login
                || view.getId() == R.id.rtv_new_car
                || view.getId() == R.id.rll_sign_in
                || view.getId() == R.id.rl_task_center
                || view.getId() == R.id.rl_lucky_draw) {
            if (!Service_User.isLogin()) {
                Intent intent = new Intent(this, LoginActivity.class);
                startActivity(intent);
                return;
            }
        }
        switch (view.getId()) {
            case R.id.tv_login:
                // Already logged in: nothing else to do
                break;
            case R.id.rll_sign_in:
                TranscUtils.startSignInActivity();
                break;
            case R.id.rtv_new_car:
                TranscUtils.startCarPortActivity();
                break;
            case R.id.rl_lucky_draw:
                // The lucky draw page is chosen by this key string, not by a full address.
                TranscUtils.startSimpleDetailActivity("lottery_draw_index");
                break;
            case R.id.tv_exit:
                // The header is redrawn only once clearing succeeds. The car row is reset at once,
                // without waiting for the server.
                mService_user.clearUserInfo(new IRetrofitHttp.SimpleIRetrofitHttp() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        updateInformation();
                    }
                });
                rtvNewCar.setVisibility(View.VISIBLE);
                horizontalRlv.setVisibility(View.GONE);
                break;
            case R.id.iv_header:
                // This declaration is in scope for the whole switch, so the feedback, task center
                // and setting cases reuse the variable by assignment alone.
                Intent intent = new Intent(this, PersonActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_tribe:
                title = "关注的部落";
                url = MyApplication.getRs().getString(R.string.followTribe_url);
                startNorWebActivity(title, url);
                break;
            case R.id.ll_interactive_space:
                title = "互动空间";
                url = MyApplication.getRs().getString(R.string.follow_or_fan_url);
                startNorWebActivity(title, url);
                break;
            case R.id.ll_message_center:
                title = "消息中心";
                url = MyApplication.getRs().getString(R.string.msg_url);
                startNorWebActivity(title, url);
                break;
            case R.id.rl_my_article:
                title = "我的文章";
                url = MyApplication.getRs().getString(R.string.article_url);
                startNorWebActivity(title, url);
                break;
            case R.id.rl_feedback:
                intent = new Intent(getApplicationContext(), FeedBackActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_task_center:
                // The bare key "task_center" is passed as the url. Unlike startNorWebActivity, no
                // AppDomain is prefixed and no openNew or needRefresh flag is added.
                intent = new Intent(this, NewsDetailActivity.class);
                String taskCenterUrl = "task_center";
                intent.putExtra("url", taskCenterUrl).putExtra("title", "任务中心");
                startActivity(intent);
                break;
            case R.id.rl_about_xcp:
                // About opens with an empty url extra and a fixed title.
                startActivity(new Intent(this, AboutActivity.class).putExtra("url", "").putExtra("title", "关于XCP"));
                break;
            case R.id.rl_setting:
                intent = new Intent(this, SettingActivity.class);
                // Request code 0; this class does not override onActivityResult, so no result from
                // settings is handled here.
                startActivityForResult(intent, 0);
                break;
            case R.id.rl_my_comment:
                title = "我的评论";
                url = MyApplication.getRs().getString(R.string.loginUserCmt_url);
                startNorWebActivity(title, url);
                break;
            case R.id.rl_my_collect:
                title = "我的收藏";
                url = MyApplication.getRs().getString(R.string.collect_new_url);
                startNorWebActivity(title, url);
                break;
            case R.id.rl_my_question:
                title = "我的提问";
                url = MyApplication.getRs().getString(R.string.question_url);
                startNorWebActivity(title, url);
                break;
        }
    }

    /**
     * When logged in, this opens NewsDetailActivity at _c.AppDomain joined directly to the
     * resource path, so any separator must already be in one of the two strings. When logged out,
     * title and url are dropped and only the login screen opens, so the user has to tap the entry
     * again afterwards.
     */
    private void startNorWebActivity(String title, String url) {
        Intent intent;
        if (Service_User.isLogin())
            intent = new Intent(this, NewsDetailActivity.class)
                    .putExtra("url", _c.AppDomain + url).putExtra("title", title)
                    .putExtra("openNew", true)
                    .putExtra("needRefresh", true);
        else
            intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, including back from login or settings.
        // updateInformation is called only on success, so after a failed refresh the views keep
        // whatever they showed before.
        mService_user.refreshUserInfo(new IRetrofitHttp.SimpleIRetrofitHttp() {
            @Override
            public void onSuccess(BaseBean bean) {
                super.onSuccess(bean);
                updateInformation();
            }
        });
        // Checked synchronously against the stored login state, before the refresh above has
        // answered.
        if (Service_User.isLogin())
            getNewCarList();
    }

    private void getNewCarList() {
        // Only the first page is requested; the row never pages further.
        CarPortNetUtils.getCarPortList(1, new IRetrofitHttp.SimpleIRetrofitHttp() {
            @Override
            public void onSuccess(BaseBean bean) {
                // On a successful response the result JSON is parsed into CarPortBean items.
                // Otherwise the server's message is toasted and the row's visibility is left as it
                // was.
                if (bean.isCode()) {
                    List<CarPortBean> list = __Type2.json2List(bean.getResult(), CarPortBean.class);
                    // No cars: the "new car" button replaces the row. Any cars: the row replaces
                    // the button, and its contents are swapped for this list.
                    if (list.size() <= 0) {
                        rtvNewCar.setVisibility(View.VISIBLE);
                        horizontalRlv.setVisibility(View.GONE);
                    } else {
                        rtvNewCar.setVisibility(View.GONE);
                        horizontalRlv.setVisibility(View.VISIBLE);
                        newCarAdapter.setNewData(list);
                    }
                } else {
                    __Toast.showMsgS(bean.getMsg());
                }

            }

            @Override
            public void onThrowable(Throwable throwable) {
                // A request failure falls back to the button, the same as an empty list.
                if (rtvNewCar != null)
                    rtvNewCar.setVisibility(View.VISIBLE);
                horizontalRlv.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 加载用户信息
     */
    final void updateInformation() {
        // Both branches set the same views, so switching state (for example after logout) leaves
        // no data from the previous user on screen.
        if (Service_User.isLogin()) {
            tvExit.setVisibility(View.VISIBLE);
            tvLogin.setVisibility(View.GONE);
            llNameClass.setVisibility(View.VISIBLE);
            Model_User dto = Service_User.getDto();
            ImageLoadUtils.load(this, dto.getPortrait(), ivHeader, R.drawable.default_person);
            tvName.setText(dto.getNickName());
            tvAttentionNum.setText(dto.getFollow());
            tvTreasureNum.setText(dto.getMoney());
            tvFansNum.setText(dto.getFans());
            // Each badge follows its own boolean from the user model. The message badge also shows
            // the count from getMsgCount, though only isMsgCount decides whether it is visible.
            tvInteractiveSpacePoint.setVisibility(dto.isInteractNew() ? View.VISIBLE : View.GONE);
            tvTribePoint.setVisibility(dto.isTribeNew() ? View.VISIBLE : View.GONE);
            tvMessageCenterPoint.setVisibility(dto.isMsgCount() ? View.VISIBLE : View.GONE);
            tvMessageCenterPoint.setText(String.valueOf(dto.getMsgCount()));

            // "0" or a blank value means not signed in today: the button gets a white background
            // and the red "签到" prompt. Any other value is shown as the amount already earned.
            String qdMoney = dto.getQdMoney();
            if (qdMoney.equals("0") || !__Check.notBlank(qdMoney)) {
                rllSignIn.getDelegate().setBackgroundColor(getResources().getColor(R.color.c_ffffff));
                ivSign.setImageResource(R.drawable.ic_sign1);
                tvSignHint.setText("签到领你的财富");
                tvSign.setText("签到");
                tvSign.setTextColor(getResources().getColor(R.color.c_e40445));
            } else {
                rllSignIn.getDelegate().setBackgroundColor(getResources().getColor(R.color.c_50_ffffff));
                ivSign.setImageResource(R.drawable.ic_sign1_succeed);
                // The trailing two spaces leave room for the coin icon. With qdMoney "5" the text
                // is 7 characters, and the span covers index 6 to 7, so the icon replaces the last
                // space and the other space is a gap before it.
                SpannableString spannableString = new SpannableString("今日已领" + qdMoney + "  ");
                Drawable drawable = getResources().getDrawable(R.drawable.ic_coin);
                // Bounds are required for an ImageSpan drawable to render. Here it is a square
                // sized by the qb_px_25 dimension.
                drawable.setBounds(0, 0,
                        (int) getResources().getDimension(R.dimen.qb_px_25),
                        (int) getResources().getDimension(R.dimen.qb_px_25));
                spannableString.setSpan(new CenterAlignImageSpan(drawable), spannableString.length() - 1, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tvSignHint.setText(spannableString);
                tvSign.setText("已签");
                tvSign.setTextColor(getResources().getColor(R.color.c_6ab39c));
            }
        } else {
            tvLogin.setVisibility(View.VISIBLE);
            tvExit.setVisibility(View.GONE);
            llNameClass.setVisibility(View.GONE);
            tvInteractiveSpacePoint.setVisibility(View.GONE);
            tvTribePoint.setVisibility(View.GONE);
            tvMessageCenterPoint.setVisibility(View.GONE);
            // Logged out: the default portrait is loaded, all three counters read "0" and every
            // badge is hidden.
            ImageLoadUtils.load(this, R.drawable.default_person, ivHeader);
            tvAttentionNum.setText(String.valueOf(0));
            tvTreasureNum.setText(String.valueOf(0));
            tvFansNum.setText(String.valueOf(0));

            rllSignIn.getDelegate().setBackgroundColor(getResources().getColor(R.color.c_ffffff));
            ivSign.setImageResource(R.drawable.ic_sign1);
            tvSignHint.setText("签到领你的财富");
            tvSign.setText("签到");
            tvSign.setTextColor(getResources().getColor(R.color.c_e40445));
        }

    }

    /**
     * Lays the row out horizontally and installs a fresh NewCarAdapter, whose data comes later
     * from getNewCarList.
     */
    private void initRecyclerView(RecyclerView recyclerView) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        recyclerView.setLayoutManager(linearLayoutManager);

        newCarAdapter = new NewCarAdapter(R.layout.rlv_item_newcar);
        recyclerView.setAdapter(newCarAdapter);

        // The footer is inflated with no parent and added at footer index 0 with horizontal
        // orientation, so it sits after the cars in the same scrolling line.
        View view = LayoutInflater.from(this).inflate(R.layout.rlv_item_newcar_footer
                , null, false);
        newCarAdapter.addFooterView(view, 0, LinearLayout.HORIZONTAL);
        ImageView iv_add = (ImageView) view.findViewById(R.id.iv_add);
        // The footer's add icon and every car item (its position is ignored) open the same car
        // port screen.
        iv_add.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                TranscUtils.startCarPortActivity();
            }
        });

        newCarAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TranscUtils.startCarPortActivity();
            }
        });


    }

}
