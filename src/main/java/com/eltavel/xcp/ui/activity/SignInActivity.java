/*
 * Shows the daily sign-in screen. initView sets the title and a seven-column grid, and initData
 * shows the user's money, attaches a SignInAdapter and requests the sign-in list. A successful
 * list response fills the grid with seven blank rows, hands the cycle day to the adapter, and
 * paints the sign button grey or orange from isSign. Clicks on bound views enter onViewClicked,
 * which passes them through SingleClickAspect to handleViewClicked. The sign button's case calls
 * openDialog, which posts the sign-in, shows SignInSucceedDialog and reloads the list; both
 * requests share the one build field.
 */
package com.eltavel.xcp.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.leo.click.SingleClickAspect;

import com.example.zeylibrary.utils.io.__Type2;
import com.example.zeylibrary.utils.msg.__Toast;
import com.example.zeylibrary.utils.nor.__App;
import com.eltavel.Base.BaseActivity;
import com.eltavel.Data.http.IRetrofitHttp;
import com.eltavel.Data.http.RetrofitServiceManager;
import com.eltavel.MVP.Dtos.BaseBean;
import com.eltavel.MVP.Entity.ServiceI_User;
import com.eltavel.MVP.Home.HomeActivity;
import com.eltavel.MVP.Home.NewsDetailActivity;
import com.eltavel.Utils.RxBus;
import com.eltavel.Utils.Tools;
import com.eltavel.Widget.customer.SuperTextView;
import com.eltavel.xcp.bean.SignInBean;
import com.eltavel.xcp.ui.adapter.SignInAdapter;
import com.eltavel.xcp.ui.dialog.SignInSucceedDialog;
import com.eltavel.xcp.ui.widget.CommonToolBar;
import com.eltavel.xcp.util.StatusBarUtil;
import com.eltavel.xcp.util.TranscUtils;
import com.eltavel.eltavel.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class SignInActivity extends BaseActivity {
    /**
     * Filled once by the static initializer, so it is set before any click reaches onViewClicked
     * and builds a JoinPoint from it.
     */
    private static JoinPoint.StaticPart viewClickedStaticPart = null;
    CommonToolBar commonTitleBar;
    TextView tvMyMoneyNum;
    SuperTextView stvSign;
    RecyclerView rlv;
    public SignInAdapter adapter;
    /**
     * Backing rows for the adapter; each successful list response clears it and adds seven empty
     * beans, so it never holds more than seven.
     */
    private List<SignInBean> list = new ArrayList<>();
/**
 * One request builder shared by getSignInData and openDialog; each call sets its own URL and
 * callback before create().
 */
private RetrofitServiceManager.Build build=new RetrofitServiceManager.Build();

    static {
        initJoinPoints();
    }

    /**
     * Describes public void onViewClicked(View view) as a method-execution join point, which
     * SingleClickAspect receives with each click.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("SignInActivity.java", SignInActivity.class);
        viewClickedStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.eltavel.xcp.ui.activity.SignInActivity",
                        "android.view.View", "view", "", "void"), 133);
    }

    @Override
    public void initView() {
        Tools.UM_Dplus("签到页-进入签到页",null);
        initHeadBar();
        // Seven columns so the seven rows built in getSignInData fill exactly one grid row.
        rlv.setLayoutManager(new GridLayoutManager(this,7));
    }

    @Override
    public void initData() {
     // The money is read once from the cached user Dto here; neither request callback updates this
     // text.
     tvMyMoneyNum.setText(ServiceI_User.Service_User.getDto().getMoney());
        adapter=new SignInAdapter(R.layout.rlv_item_sign_in);
        rlv.setAdapter(adapter);
        // Must come after setAdapter, since the response callback calls adapter.setCycleDay and
        // setNewData on this adapter.
        getSignInData();
    }

    private void getSignInData() {
        build.noRSCache()
                .setUrl(__App.getString(R.string.user_signList_url))
                .setRetrofitHttp(new IRetrofitHttp.SimpleIRetrofitHttp() {
                    @Override
                    public void onSuccess(BaseBean response) {
                        super.onSuccess(response);
                        // When isCode() is false, the server's message is shown as a toast and the
                        // grid and button keep their previous state.
                        if (response.isCode()) {
                            SignInBean bean = __Type2.json2Object(response.getResult(), SignInBean.class);
                            list.clear();
                            // The rows carry no data of their own; what each row shows depends on
                            // SignInAdapter and the cycle day passed to it below.
                            for (int i = 0; i < 7; i++) {
                                SignInBean signInBean = new SignInBean();
                                list.add(signInBean);
                            }
                            int cycleDay = bean.getCycleDay();
                            // The cycle day is given before setNewData, so the adapter already
                            // holds it when the new rows are bound.
                            adapter.setCycleDay(cycleDay);
                            adapter.setNewData(list);
                            // An isSign of 1 greys the button and shows the already-signed text;
                            // any other value shows the orange reward prompt.
                            if (bean.getIsSign()==1){
                                stvSign.setSolid(getResources().getColor(R.color.c_b0b0b0));
                                stvSign.setText("今日已签");
                            }else {
                                stvSign.setSolid(getResources().getColor(R.color.c_ff6000));
                                stvSign.setText("签到有奖");
                            }

                        } else {
                            __Toast.showMsgS(response.getMsg());
                        }

                    }

                    @Override
                    public void onThrowable(Throwable throwable) {
                        super.onThrowable(throwable);
                        // Network or parsing failures appear only as a toast with the throwable's
                        // message.
                        __Toast.showMsgS(throwable.getMessage());
                    }
                }).create();
    }

    @Override
    protected void setStatusBar() {
        // Below API 23 the status bar keeps its default look, because dark status-bar icons on the
        // white bar need API 23.
        if (android.os.Build.VERSION.SDK_INT < 23) {
            return;
        }
        StatusBarUtil.setColor(this, getResources().getColor(R.color.c_ffffff), 0);
        StatusBarUtil.setLightMode(this);
    }

    private void initHeadBar() {
        commonTitleBar.setRightGone().setTitle("签到");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_in;
    }

    /**
     * Runs only through SignInViewClickClosure, after SingleClickAspect proceeds with a click, and
     * picks an action by view id. The tribe-sign case posts an RxBus map keyed by
     * HomeActivity.RX_HOME_TAB, with tab 3 and childIndex 2, and then finishes this screen.
     */
    static final void handleViewClicked(SignInActivity activity, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.tv_lucky_draw:
                TranscUtils.startSimpleDetailActivity(SimpleDetailActivity.TYPE_LOTTERY);
                break;
            case R.id.iv_tribe_sign:
                Map<String, Object> eventArgs = new HashMap<>();
                eventArgs.put("event", HomeActivity.RX_HOME_TAB);
                eventArgs.put("tab", 3);
                eventArgs.put("childIndex", 2);
                RxBus.sendRx(SignInActivity.class, eventArgs);
                activity.finish();
                break;
            case R.id.stv_sign:
                Tools.UM_Dplus("签到页-点击签到任务按钮",null);
                activity.openDialog();
                break;
            case R.id.tv_sign_in_rules:
                TranscUtils.startSignInRulesActivity();
                break;
            case R.id.iv_new_car:
                TranscUtils.startCarPortActivity();
                break;
            case R.id.iv_mission:
                // Opens NewsDetailActivity with the TYPE_TASK key as its url extra and a fixed
                // title.
                activity.startActivity(new Intent(activity,NewsDetailActivity.class).putExtra("url",SimpleDetailActivity.TYPE_TASK).putExtra("title","任务中心"));
                break;
        }
    }

    // Routes the click through SingleClickAspect, which then runs handleViewClicked
    public void onViewClicked(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(viewClickedStaticPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // Order matters: SignInViewClickClosure.run reads slot 0 as the activity, slot 1 as
            // the view and slot 2 as the join point.
            Object[] state = {this, view, joinPoint};
            aspect.aroundJoinPoint(new SignInViewClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any throwable from the aspect, checked or not, leaves this method unchanged through
            // rethrow.
            throw rethrow(throwable);
        }
    }

    /**
     * Posts the sign-in request. Only a successful response shows SignInSucceedDialog with the
     * returned money and cycle day, then reloads the list so the grid and button reflect the new
     * state.
     */
    private void openDialog() {
        build.noRSCache()
                .setUrl(__App.getString(R.string.user_signIn_url))
                .setRetrofitHttp(new IRetrofitHttp.SimpleIRetrofitHttp() {
                    @Override
                    public void onSuccess(BaseBean response) {
                        super.onSuccess(response);
                        if (response.isCode()) {
                            SignInBean bean = __Type2.json2Object(response.getResult(), SignInBean.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("money", bean.getMoney());
                            // The cycle day is an int in the bean, but the dialog bundle carries
                            // it as a String.
                            bundle.putString("cycleDay", String.valueOf(bean.getCycleDay()));
                            SignInSucceedDialog.newInstance(bundle).show(getSupportFragmentManager());
                            getSignInData();
                            // Greys the button at once; the getSignInData response started above
                            // repaints it later from isSign.
                            stvSign.setSolid(getResources().getColor(R.color.c_b0b0b0));
                        } else {
                            __Toast.showMsgS(response.getMsg());
                        }
                    }

                    @Override
                    public void onThrowable(Throwable throwable) {
                        super.onThrowable(throwable);
                        __Toast.showMsgS(throwable.getMessage());
                    }
                }).create();
    }

    // Rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked Throwable escape a method that declares none; the
        // RuntimeException return type exists only so callers can write throw rethrow(t).
        throw (T) thrown;
    }
}
