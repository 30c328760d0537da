/*
 * Shows one focus item as a list with a header (cover image and summary), the item's entries, and
 * a footer with praise and tread counts. initView reads targetId, targetType and title from the
 * launching intent, builds the adapter with header and footer, and wires pull-to-refresh, item
 * clicks and the two vote buttons. initData then calls requestData, which fetches the detail by
 * targetId and fills all three parts. The vote buttons post to a separate URL and update only
 * their own count. The network callbacks use header, footer, mAdapter and the count views, so
 * initView must have run before any response arrives.
 */
package com.eltavel.xcp.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.leo.click.SingleClick;

import com.example.zeylibrary.base.baserecyclerviewadapter.BaseQuickAdapter;
import com.example.zeylibrary.utils.io.__Type2;
import com.example.zeylibrary.utils.msg.__Toast;
import com.example.zeylibrary.utils.nor.__App;
import com.example.zeylibrary.utils.nor.__Display;
import org.codehaus.jackson.JsonNode;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.eltavel.Base.BaseActivity;
import com.eltavel.Common._c;
import com.eltavel.Data.http.IRetrofitHttp;
import com.eltavel.Data.http.RetrofitServiceManager;
import com.eltavel.MVP.Dtos.BaseBean;
import com.eltavel.MVP.Entity.ServiceI_User;
import com.eltavel.MVP.Home.NewsDetailActivity;
import com.eltavel.MVP.Users.LoginActivity;
import com.eltavel.Utils.Tools;
import com.eltavel.xcp.bean.PointDetailBean;
import com.eltavel.xcp.ui.adapter.PointDetailAdapter;
import com.eltavel.xcp.ui.widget.CommonToolBar;
import com.eltavel.xcp.util.ImageLoadUtils;
import com.eltavel.xcp.util.StatusBarUtil;
import com.eltavel.xcp.util.TranscUtils;
import com.eltavel.eltavel.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PointDetailActivity extends BaseActivity {

    @BindView(R.id.rlv)
    RecyclerView mRlv;
    @BindView(R.id.srl)
    SmartRefreshLayout mSrl;
    @BindView(R.id.common_title_bar)
    CommonToolBar mCommonTitleBar;
    public PointDetailAdapter mAdapter;
    public String title;
    /**
     * Used in the detail URL and in every vote request. It stays 0 if the intent lacks the key,
     * because Bundle.getInt returns 0 for a missing key.
     */
    public int mTargetId;
    public int mTargetType;
    private boolean isRefresh;
    private RelativeLayout mRlChicken;
    private RelativeLayout mRlUnchicken;
    public TextView tv_praiseCount;
    public TextView tv_treadCount;

    /**
     * Inflated once in initView and reused across refreshes. Each successful load refills the
     * header's cover and summary and the footer's counts.
     */
    public View header;
    public View footer;

    @Override
    protected void setStatusBar() {
        // Older devices keep the system default status bar. From API 23 on, the bar is set to
        // white and switched to light mode.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            //android6.0以后可以对状态栏文字颜色和图标进行修改
            return;
        }
        StatusBarUtil.setColor(PointDetailActivity.this, getResources().getColor(R.color.c_ffffff), 0);
        StatusBarUtil.setLightMode(this);
    }

    private void initHeadBar() {
        // Called from initView only after title has been read from the intent, so setTitle gets
        // the passed title.
        mCommonTitleBar
                .setRightCenterVisible(true)
                .setRightRightVisible(false)
                .setTitle(title)
                .setRightCenterTextVisible(false);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_point_detail;
    }

    @Override
    public void initData() {
        requestData();
    }

    /**
     * 请求详情数据及文章列表
     */
    private void requestData() {
        // The URL is the focus_url string followed by the id and ".do". For example, id 17 gives
        // focus_url + "17.do".
        new RetrofitServiceManager
                .Build()
                .noRSCache()
                .setUrl(__App.getString(R.string.focus_url) + mTargetId + ".do")
                .setRetrofitHttp(new IRetrofitHttp.SimpleIRetrofitHttp() {
                    @Override
                    public void onSuccess(BaseBean result) {
                        // When isCode is false, the refresh ends as failed and the views keep
                        // whatever they showed before.
                        if (result.isCode()) {
                            PointDetailBean bean = __Type2.json2Object(result.getResult(), PointDetailBean.class);
                            String picUrl = bean.getPicUrl();
                            String summary = bean.getSummary();
                            ImageView imageView = (ImageView) header.findViewById(R.id.iv_header_cover);
                            TextView tv_summary = (TextView) header.findViewById(R.id.tv_summary);
                            // Sizes the cover from the width and height fields, so it is half as
                            // tall as it is wide (1080 wide gives 540 high).
                            __Display.setViewSize(imageView, width, height);
                            ImageLoadUtils.load(getApplicationContext(), Tools.replacePickUrl(picUrl, _c.PICSIZE_BIGPIC), imageView);
                            // Two full-width spaces indent the first line of the summary.
                            tv_summary.setText("　　" + summary);

                            // The vote click handlers also write to these two fields, which
                            // initView has already looked up.
                            tv_praiseCount = (TextView) footer.findViewById(R.id.tv_praiseCount);
                            tv_treadCount = (TextView) footer.findViewById(R.id.tv_treadCount);
                            tv_praiseCount.setText(String.valueOf(bean.getPraiseCount()));
                            tv_treadCount.setText(String.valueOf(bean.getTreadCount()));

                            List<PointDetailBean.ItemBean> item = bean.getItem();
                            // setNewData replaces the whole list, so a pull-to-refresh does not
                            // append a second copy of the items.
                            mAdapter.setNewData(item);
                            // The footer is detached only by onThrowable. This check re-attaches
                            // it after such a failure without adding it twice in the normal case.
                            if (footer.getParent() == null) {
                                mAdapter.addFooterView(footer);
                            }
                            // Ends the pull-to-refresh state as successful. This also runs for the
                            // first load from initData, when no pull is in progress.
                            if (mSrl != null) {
                                mSrl.finishRefresh(true);
                            }
                        } else {
                            if (mSrl != null) {
                                mSrl.finishRefresh(false);
                            }
                        }
                    }

                    @Override
                    public void onThrowable(Throwable e) {
                        if (mSrl != null) {
                            mSrl.finishRefresh(false);
                        }
                        // Removes the vote footer after a failed load. A later successful load
                        // adds it back.
                        mAdapter.removeFooterView(footer);
                    }
                }).create();
    }

    @Override
    public void initView() {
        mSrl.setEnableLoadmore(false);

        Intent intent = getIntent();
        // All three values come from the extras of the intent that started this screen.
        mTargetId = intent.getExtras().getInt("targetId");
        mTargetType = intent.getExtras().getInt("targetType");
        title = intent.getExtras().getString("title");
        initHeadBar();
        mRlv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new PointDetailAdapter();

        // Both views are inflated without a parent and reach the screen only through the adapter's
        // header and footer slots.
        header = LayoutInflater.from(this).inflate(R.layout.activity_point_detail_rl_header, null, false);
        footer = LayoutInflater.from(this).inflate(R.layout.activity_point_detail_rl_footer, null, false);
        mRlChicken = footer.findViewById(R.id.rl_chicken);
        mRlUnchicken = footer.findViewById(R.id.rl_unchicken);
        tv_praiseCount = (TextView) footer.findViewById(R.id.tv_praiseCount);
        tv_treadCount = (TextView) footer.findViewById(R.id.tv_treadCount);

        // Header and footer are attached before the first load, so the vote buttons can be clicked
        // before any data arrives.
        mAdapter.addHeaderView(header);
        mAdapter.addFooterView(footer);

        mRlv.setAdapter(mAdapter);
        mSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                isRefresh = true;
                requestData();
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's data list, and the item's url is opened in
                // NewsDetailActivity.
                startActivity(NewsDetailActivity.buildStartIntent(mAdapter.getData().get(position).getUrl()));
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.rl_userinfo:
                        PointDetailBean.ItemBean.UserInfoBean userInfo = mAdapter.getData().get(position).getUserInfo();
                        // An isAdmin value of exactly 1 opens the author screen with the user id
                        // as a string. Any other value opens the user's page in the web view.
                        if (userInfo.getIsAdmin() == 1) {
                            TranscUtils.startJiJieHaoAuthorActivity(userInfo.getUserId() + "");
                        } else {
                            // For userId 42 the URL is AppDomain + "/app/uc/42.html", opened with
                            // an empty title, noTitleBar true and needTitle true.
                            startActivity(new Intent(PointDetailActivity.this, NewsDetailActivity.class)
                                    .putExtra("url", _c.AppDomain + "/app/uc/" + userInfo.getUserId() + ".html").putExtra("title", "")
                                    .putExtra("noTitleBar", true).putExtra("needTitle", true));

                        }
                        break;
                }
            }
        });
        mRlChicken.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                // A user who is not logged in is sent to the login screen and no request is made.
                if (!isLoginState()) {
                    return;
                }
                Map<String, Object> map = new HashMap<>();
                map.put("targetType", mTargetType);
                map.put("targetId", mTargetId);
                map.put("submitType", "praise");

                // The map carries targetType, targetId and submitType "praise" to the del_fav_url
                // endpoint. The reply is expected to contain the updated count.
                new RetrofitServiceManager.Build()
                        .noRSCache()
                        .setMap(map)
                        .setUrl(R.string.del_fav_url)
                        .setRetrofitHttp(new IRetrofitHttp.SimpleIRetrofitHttp() {
                            @Override
                            public void onSuccess(BaseBean result) {
                                if (result.isCode()) {
                                    String jsonStr = result.getJsonStr();
                                    // Reads the praiseCount field from the response JSON and shows
                                    // its text as is, without parsing it as a number.
                                    JsonNode jsonNode = __Type2.json2JsonNode(jsonStr, "praiseCount");
                                    String s = jsonNode.asText();
                                    tv_praiseCount.setText(s);
                                }
                                // The server message is toasted whether or not isCode is true, so
                                // failures are also reported to the user.
                                __Toast.showMsgS(result.getMsg());
                            }
                        })
                        .create();
            }
        });

        mRlUnchicken.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                if (!isLoginState()) {
                    return;
                }
                Map<String, Object> map = new HashMap<>();
                map.put("targetType", mTargetType);
                map.put("targetId", mTargetId);
                // Same flow as the praise button, but with submitType "tread". The reply's
                // treadCount field updates tv_treadCount.
                map.put("submitType", "tread");

                new RetrofitServiceManager.Build()
                        .noRSCache()
                        .setMap(map)
                        .setUrl(R.string.del_fav_url)
                        .setRetrofitHttp(new IRetrofitHttp.SimpleIRetrofitHttp() {
                            @Override
                            public void onSuccess(BaseBean result) {
                                if (result.isCode()) {
                                    String jsonStr = result.getJsonStr();
                                    JsonNode jsonNode = __Type2.json2JsonNode(jsonStr, "treadCount");
                                    String s = jsonNode.asText();
                                    tv_treadCount.setText(s);
                                }
                                __Toast.showMsgS(result.getMsg());
                            }
                        })
                        .create();
            }
        });

    }

    /**
     * Field initializers run when the activity instance is constructed, before initView and
     * requestData. Integer division rounds down, so a width of 1081 gives a height of 540.
     */
    int width = Tools.getDisplayWidth();
    int height = width / 2;

    /**
     * 判断是否登录
     */
    public boolean isLoginState() {
        // Returns true at once for a logged-in user. Otherwise it opens LoginActivity and returns
        // false, so the caller stops, and the vote is not resent after logging in.
        if (ServiceI_User.Service_User.isLogin()) {
            return true;
        }
        startActivity(new Intent(this, LoginActivity.class));
        return false;
    }

}
