/*
 * Login screen with two tabs: phone plus SMS code, and username plus password with an optional
 * image captcha. It also offers QQ, Sina and WeChat logins through a shared user service. Each
 * click registered here goes through SingleClickAspect's around advice before onClick_aroundBody0
 * dispatches on the view id. Social logins the server answers with code -2 go to a phone binding
 * screen; other social answers go to requestLotter, which decides how the screen closes. finishs
 * and back set the result code the caller receives, and onActivityResult turns child results into
 * the same codes.
 */
package com.eltavel.MVP.Users;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.leo.click.SingleClickAspect;

import com.example.zeylibrary.utils.io.__Type2;
import com.example.zeylibrary.utils.msg.__Toast;
import com.example.zeylibrary.utils.nor.__Check;
import com.example.zeylibrary.utils.nor.__KeyBoard;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.eltavel.Common._c;
import com.eltavel.Base.BaseActivity;
import com.eltavel.Common._rx;
import com.eltavel.Data.Interfaces.IOkHttpEvent;
import com.eltavel.Data.Interfaces.IPopDialogEvent;
import com.eltavel.Data.Interfaces.IRxEvent;
import com.eltavel.Data.http.IRetrofitHttp;
import com.eltavel.MVP.Dtos.BaseBean;
import com.eltavel.MVP.Dtos.LottoBean;
import com.eltavel.MVP.Entity.ServiceI_User;
import com.eltavel.MVP.Entity.Service_Lotter;
import com.eltavel.MVP.Home.NewsDetailActivity;
import com.eltavel.MVP.PopFragment.PopDialogFragment;
import com.eltavel.MVP.PopFragment.PopLotterDialog;
import com.eltavel.MyApplication;
import com.eltavel.Utils.CSoftKeyBoardListener;
import com.eltavel.Utils.EditClearListener;
import com.eltavel.Utils.TPreference;
import com.eltavel.Widget.bars.NHeadBar;
import com.eltavel.Widget.customer.CMsgValidateView;
import com.eltavel.xcp.bean.SerializableMap;
import com.eltavel.xcp.util.StatusBarUtil;
import com.eltavel.eltavel.R;

import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录页；
 */
public class LoginActivity extends BaseActivity{
    /**
     * Describes the execution of onClick(View). It is built once in the static initializer, so
     * each click only creates the dynamic join point.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("LoginActivity.java", LoginActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.eltavel.MVP.Users.LoginActivity", "android.view.View", "v", "", "void"), 262);
    }

    @BindView(R.id.headbar)
    NHeadBar headbar;
    @BindView(R.id.rl_quick_login)
    RelativeLayout rlQuickLogin;
    @BindView(R.id.tv_quick_login)
    TextView tvQuickLogin;
    @BindView(R.id.v_quick_login)
    View vQuickLogin;
    @BindView(R.id.rl_normal_login)
    RelativeLayout rlNormalLogin;
    @BindView(R.id.tv_normal_login)
    TextView tvNormalLogin;
    @BindView(R.id.v_normal_login)
    View vNormalLogin;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.iv_valid)
    ImageView ivValid;
    @BindView(R.id.et_img_code)
    EditText etImgCode;
    @BindView(R.id.iv_img_code)
    ImageView ivImgCode;
    @BindView(R.id.vv_code)
    CMsgValidateView vvCode;
    @BindView(R.id.ll_quick_login)
    LinearLayout llQuickLogin;
    @BindView(R.id.ll_normal_login)
    LinearLayout llNormalLogin;

    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.et_psw)
    EditText etPsw;
    @BindView(R.id.et_psd_code)
    EditText etPsdCode;
    @BindView(R.id.iv_psd_code)
    ImageView ivPsdCode;
    @BindView(R.id.ll_psd_code)
    LinearLayout llPsdCode;

    @BindView(R.id.qq)
    RelativeLayout qq;
    @BindView(R.id.sina)
    RelativeLayout sina;
    @BindView(R.id.wechat)
    RelativeLayout wechat;

    @BindView(R.id.tv_replace)
    TextView tvReplace;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_privacy)
    TextView tvPrivacy;


    /**
     * Selected tab: 0 is phone and SMS code, and any other value is username and password. It
     * starts at 0, so login uses the phone path until toggleTab(1) runs.
     */
    private int curTab;


    /**
     * Loading dialog shown and hidden by the SMS code view. It is set to null when the screen
     * closes, and the dismiss callbacks check for that before use.
     */
    private PopDialogFragment dialog;
    private ServiceI_User mService_user;
    /**
     * Map taken from the intent's "youxuan_data" extra and passed unchanged to every login call.
     * It stays null when the screen starts without extras.
     */
    private HashMap youxuanMap;


    @Override
    protected int getLayoutId() {
        return R.layout.layout_primary_login_new;
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTransparent(this);
    }

    @Override
    protected void refreshUI() {
        super.refreshUI(R.color.transparent);
    }

    @Override
    public void initView() {


        // This must run first: the bound view fields are null until this call, and the next line
        // already uses headbar.
        ButterKnife.bind(this);
        // The header listener closes the screen with REG_BLACK, the same result as the back key.
        headbar.getNorBuild(this, "登录", R.color.transparent, new LoginActivity$1(this));

        dialog = new PopDialogFragment();

        mService_user = new ServiceI_User.Service_User(this);


        // Lets other screens close this one through the event bus. This close calls finish()
        // directly, so no result code is set here.
        setRxEvent(new IRxEvent.ISimpleRxEvent() {
            @Override
            public void onCall(Map e) {
                super.onCall(e);
                if (eventCode == _rx.RX_LOGIN_CLOSE) {
                    finish();
                }
            }
        });


    }

    @Override
    public void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            youxuanMap = ((SerializableMap) (bundle.getSerializable("youxuan_data"))).getMap();
        }


        /**
         * 弹出键盘
         */
        __KeyBoard.showSoftInput(etPhone);

        // Each of these clicks lands in this activity's onClick, which routes it through the
        // aspect to onClick_aroundBody0.
        rlQuickLogin.setOnClickListener(this);
        rlNormalLogin.setOnClickListener(this);
        tvReplace.setOnClickListener(this);
        // The forgot password link starts out disabled; toggleTab turns its clickability on for
        // the password tab and off for the quick tab.
        tvReplace.setClickable(false);
        tvLogin.setOnClickListener(this);
        tvPrivacy.setOnClickListener(this);
        qq.setOnClickListener(this);
        sina.setOnClickListener(this);
        wechat.setOnClickListener(this);





        // The listeners attach themselves to the fields and are not stored.
        new EditClearListener(etPhone);
        new EditClearListener(etImgCode);
        new EditClearListener(etCode);
        new EditClearListener(etUsername);
        new EditClearListener(etPsw);

        CMsgValidateView.VerificationImg(ivPsdCode, "1");  // 弹出的密码框图片。
        CMsgValidateView.VerificationImg(ivImgCode); // 验证码。
        CMsgValidateView.getVerificationImg(ivImgCode);

        // Ties the SMS code view to the phone field and the captcha field. Every answer to its
        // request is forwarded to vvCode first.
        vvCode.Creat(2, etPhone, etImgCode, new IOkHttpEvent.ISimpleHttpEvent() {
            @Override
            public void onResult(String e) {
                vvCode.onResult(e);
                // 如果验证码输入的不对。应当立刻刷新。
                BaseBean baseBean = new BaseBean(e);
                if (!baseBean.isCode()) {
                    CMsgValidateView.getVerificationImg(ivImgCode);
                }
            }

            @Override
            public void onError() {
                if (dialog != null) {
                    dialog.dismissDialog();
                }
                CMsgValidateView.getVerificationImg(ivImgCode);
            }
        }).setEvent(new IPopDialogEvent.ISimplePopDialogEvenet() {
            @Override
            public void showDialog() {
                dialog.showDialog(LoginActivity.this);
            }

            @Override
            public void dismissDialog() {
                if (dialog != null) {
                    dialog.dismissDialog();
                }
            }
        });
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The check mark only reflects the format check; login sends the phone whether or
                // not it passes.
                if (__Check.isPhoneTemp(s.toString())) {
                    ivValid.setVisibility(View.VISIBLE);
                } else {
                    ivValid.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        new CSoftKeyBoardListener(this, new CSoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                // Stores the keyboard height only once. A stored 0 means nothing has been recorded
                // yet, and a reported 0 is ignored. For example, a first show at 800 stores 800,
                // and a later show at 600 leaves 800.
                if ((int) TPreference.getInstance().Get("keyboardheight", 0) == 0) {
                    if (height != 0) {
                        TPreference.getInstance().Set("keyboardheight", height);
                    }
                }
            }

            @Override
            public void keyBoardHide(int height) {

            }
        });
    }

    /**
     * Body of onClick, run only when the aspect proceeds. It is static and receives the activity
     * as a parameter, so every member is reached through activity.
     */
    static final void onClick_aroundBody0(final LoginActivity activity, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.sina:
                // The social logins share one pattern. Code -2 means the account needs a phone
                // number and opens the binding screen. Any other code that reaches onSuccess goes
                // to requestLotter(0).
                activity.mService_user.doSharedUserLogin(activity, activity.youxuanMap, SHARE_MEDIA.SINA, new IRetrofitHttp.SimpleIRetrofitHttp(){
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        if(baseBean.isCode(-2)){
                            activity.gotoBindMobilePhone(baseBean);
                        } else {
                            activity.requestLotter(0);
                        }
                    }
                });
                break;
            case R.id.qq:
                activity.mService_user.doSharedUserLogin(activity, activity.youxuanMap, SHARE_MEDIA.QQ, new IRetrofitHttp.SimpleIRetrofitHttp(){
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        if(baseBean.isCode(-2)){
                            activity.gotoBindMobilePhone(baseBean);
                        } else {
                            activity.requestLotter(0);
                        }
                    }
                });
                break;
            case R.id.wechat:
                // WeChat login first checks that the WeChat package is installed. If it is not,
                // only a toast is shown and no request is made.
                if (__Check.isAvilible(activity.getApplicationContext(), "com.tencent.mm")) {
                    activity.mService_user.doSharedUserLogin(activity, activity.youxuanMap, SHARE_MEDIA.WEIXIN, new IRetrofitHttp.SimpleIRetrofitHttp(){
                        @Override
                        public void onSuccess(BaseBean baseBean) {
                            if(baseBean.isCode(-2)){
                                activity.gotoBindMobilePhone(baseBean);
                            } else {
                                activity.requestLotter(0);
                            }
                        }

                        // Only the WeChat path shows the error message to the user; a null
                        // throwable shows nothing.
                        @Override
                        public void onThrowable(Throwable e) {
                            if (e != null) __Toast.showMsgS(e.getMessage());
                        }
                    });
                } else {
                    __Toast.showMsgS("请安装客户端");
                }

                break;
            case R.id.tv_replace:
                // Request code 0 comes back through onActivityResult, where only the result code
                // decides what happens.
                activity.startActivityForResult(new Intent(activity, ForgotPwdAcitivity.class), 0);
                break;
            case R.id.tv_login:
                activity.login();
                break;
            case R.id.tv_privacy:
                Intent intent = new Intent(activity, NewsDetailActivity.class);
                intent.putExtra("url", MyApplication.getRs().getString(R.string.privacy_url)); //隐私政策
                activity.startActivity(intent);
                break;
            case R.id.rl_quick_login:
                activity.toggleTab(0);
                break;
            case R.id.rl_normal_login:
                activity.toggleTab(1);
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // hands the click to SingleClickAspect, which then runs onClick_aroundBody0
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The array order (activity, view, join point) is the order
            // LoginActivity$AjcClosure1.run reads back by index.
            Object[] args = new Object[]{this, view, joinPoint};
            aspect.aroundJoinPoint(new LoginActivity$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Always throws, so the throw at the call site never runs. T is inferred as unchecked there,
     * which lets checked throwables from the advice leave onClick without a throws clause.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    /**
     * Reads result.token, result.timestamp, result.random and the top-level msg from the raw
     * response and passes them to the binding screen with request code 101. For example,
     * {"msg":"m","result":{"token":"t","timestamp":"1","random":"r"}} sends those four strings as
     * extras. A missing key throws JSONException, which is only printed, so the user stays here.
     * The method is not private because the static click body calls it.
     */
    final void gotoBindMobilePhone(BaseBean baseBean){
        try {
            JSONObject jsonObject = new JSONObject(baseBean.getJsonStr());
            JSONObject o = (JSONObject) jsonObject.get("result");
            String token = o.get("token").toString();
            String timestamp = o.get("timestamp").toString();
            String random = o.get("random").toString();
            String msg  = jsonObject.get("msg").toString();
            startActivityForResult(new Intent(getApplicationContext(), BindMobilePhoneActivity.class).putExtra("token", token).putExtra("timestamp", timestamp).putExtra("random", random).putExtra("msg", msg),101);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 顶部切换快捷、密码登录
     */
    private void toggleTab(int i) {
        // The tab is recorded first so that login() matches what is shown. Any value other than 0
        // selects the password tab. toggleTab(1) hides the quick form and its underline, shows the
        // password form, and makes tvReplace a clickable forgot password link.
        curTab = i;
        if (i == 0) {
            /** 弹出键盘*/

            __KeyBoard.showSoftInput(etPhone);

            llQuickLogin.setVisibility(View.VISIBLE);
            vQuickLogin.setVisibility(View.VISIBLE);
            llNormalLogin.setVisibility(View.GONE);
            vNormalLogin.setVisibility(View.GONE);
            tvReplace.setText("新用户可手机动态密码直接登录");
            tvReplace.setClickable(false);
        } else {
            // Focus is set on the username field before the keyboard is requested, so the keyboard
            // opens for that field.
            etUsername.requestFocus();//获取焦点
            etUsername.setFocusable(true);
            etUsername.setFocusableInTouchMode(true);
            /**
             * 弹出键盘
             */
            __KeyBoard.showSoftInput(etUsername);

            llQuickLogin.setVisibility(View.GONE);
            vQuickLogin.setVisibility(View.GONE);
            llNormalLogin.setVisibility(View.VISIBLE);
            vNormalLogin.setVisibility(View.VISIBLE);
            tvReplace.setText("忘记密码");
            tvReplace.setClickable(true);
        }
    }

    /**
     * 点击登录
     */
    private void login() {
        // On the phone path, onSuccess shows the server message and closes with REG_FINISHU. An
        // error shows a failure toast and the screen stays open.
        if (curTab == 0) {
            String phone = etPhone.getText().toString();
            String code = etCode.getText().toString();
            mService_user.doFastUserLogin(youxuanMap, phone, code, new IRetrofitHttp.SimpleIRetrofitHttp(){
                @Override
                public void onSuccess(BaseBean baseBean) {
                    __Toast.showMsgS(baseBean.getMsg());
                    finishs(_c.REG_FINISHU);
                }

                @Override
                public void onThrowable(Throwable e) {
                    super.onThrowable(e);
                    __Toast.showMsgS("登录失败!");
                }
            });
        } else {
            String username = etUsername.getText().toString();
            String psw = etPsw.getText().toString();
            // The password path sends a fixed "1" and whatever is in the captcha field, even while
            // its row is hidden.
            mService_user.doNorUserLogin(youxuanMap, username, psw, "1", etPsdCode.getText().toString(), new IRetrofitHttp.SimpleIRetrofitHttp(){
                @Override
                public void onSuccess(BaseBean baseBean) {

                    // Success closes the screen and -2 opens phone binding. Any other code shows
                    // the captcha row and loads a fresh "1" image, so the next attempt can include
                    // a captcha.
                    if(baseBean.isCode())
                    { //登陆成功。
                        __Toast.showMsgS(baseBean.getMsg());
                        LoginActivity.this.finishs(_c.REG_FINISHU);
                    } else if(baseBean.isCode(-2)){
                        gotoBindMobilePhone(baseBean);
                    }else {
                        __Toast.showMsgS(baseBean.getMsg());
                        llPsdCode.setVisibility(View.VISIBLE);
                        CMsgValidateView.getVerificationImg(ivPsdCode, "1");
                    }
                }

                @Override
                public void onThrowable(Throwable e) {
                    __Toast.showMsgS("登录失败!");
                    super.onThrowable(e);
                }
            });
        }
    }


    /**
     * Created with the activity, and reused by every requestLotter call.
     */
    private Service_Lotter.IService_Lotter mIService_lotter = new Service_Lotter.IService_Lotter();
    /**
     * Asks the server for the "afterReg" lottery window. With a success code, windowStyle decides
     * the outcome: "openPopWindow" shows PopLotterDialog with url, aspectRatio and k;
     * "openFullWindow" opens NewsDetailActivity with url and title; any other style closes with
     * REG_FINISHU. A failure code or a throwable also closes with REG_FINISHU. In the two window
     * cases this screen is not finished here.
     */
    final void requestLotter(int k){
        Map map = new HashMap();
        map.put("event","afterReg");
        mIService_lotter.doLotter(map, new IRetrofitHttp.SimpleIRetrofitHttp() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                super.onSuccess(baseBean);
                if(baseBean.isCode()){

                    LottoBean lottoBean = __Type2.json2Object(baseBean.getJsonStr(),LottoBean.class);
                    String windowStyle = lottoBean.getResult().getWindowStyle();
                    double aspectRatio = lottoBean.getResult().getAspectRatio();
                    String title = lottoBean.getResult().getTitle();
                    String url =   lottoBean.getResult().getUrl();
                    if(windowStyle.equals("openPopWindow")){
                        //弹窗显示抽奖
                        PopLotterDialog
                                .newInstance(url,aspectRatio,k)
                                .show(getSupportFragmentManager());
                    } else if(windowStyle.equals("openFullWindow")){
                        //全屏显示抽奖
                        startActivity(new Intent(getApplicationContext(), NewsDetailActivity.class).putExtra("url",url).putExtra("title",title));
                    } else {
                        finishs(_c.REG_FINISHU);
                    }
                } else {
                    finishs(_c.REG_FINISHU);
                }
            }
            @Override
            public void onThrowable(Throwable e) {
                finishs(_c.REG_FINISHU);
            }
        });
    }

    /**
     * 带结果关闭此界面
     */
    public void finishs(int i) {
        // Public because the header listener calls it. The result is set before finish so the
        // caller receives it. Clearing dialog makes the null checks in later dismiss callbacks
        // skip it.
        setResult(i);
        dialog = null;
        finish();
    }

    @Override
    public void onBackPressedSupport() {
        // Marks a back exit with REG_BLACK before the base class handles the key.
        setResult(_c.REG_BLACK);
        dialog = null;
        super.onBackPressedSupport();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the Umeng share API so its social login flows can complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // This applies to every request code. REG_FINISHU or RESULT_CODE from a child closes this
        // screen with REG_FINISHU. Any other result code calls doDremoveAccount.
        if (resultCode == _c.REG_FINISHU || resultCode == _c.RESULT_CODE)
            finishs(_c.REG_FINISHU);
        else
            mService_user.doDremoveAccount();
    }


}
