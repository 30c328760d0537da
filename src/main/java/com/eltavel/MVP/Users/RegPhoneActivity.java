/*
 * Runs the phone registration screen. initView looks up the views and closes the screen on the
 * RX_REG_CLOSE event, and initData reads the fields initView assigned to wire the image captcha,
 * the SMS code sender, the clear buttons and a phone-format indicator. Clicks on submit and on the
 * login link go through onClick, which hands a closure to SingleClickAspect, and the aspect then
 * runs onClick_aroundBody0. A successful registration sets the REG_FINISHU result and asks the
 * lottery service which follow-up to show before the screen closes. The extras uid, nickname and
 * openlatform come from the starting intent, and a non-empty uid makes the back button call
 * doDremoveAccount first.
 */
package com.eltavel.MVP.Users;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.leo.click.SingleClickAspect;

import com.example.zeylibrary.utils.io.__Type2;
import com.example.zeylibrary.utils.nor.__Check;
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
import com.eltavel.Utils.EditClearListener;
import com.eltavel.Utils.Tools;
import com.eltavel.Widget.bars.NHeadBar;
import com.eltavel.Widget.customer.CMsgValidateView;
import com.eltavel.eltavel.R;

import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class RegPhoneActivity extends BaseActivity {

        /**
         * Static description of onClick's execution. The static initializer below fills it once,
         * and every click's join point reuses it; it is null only until the class has finished
         * initializing.
         */
        private static JoinPoint.StaticPart ajc$tjp_0 = null;

        private ViewGroup        reg_Layout;

        private View             line_1;

        private View             line_2;

        private View             line_3;

        private ViewGroup        vll_Centont;

        private ViewGroup        vrl_1;

        private TextView         vtv_Submit;

        private TextView        vtv_login;

        private ImageView        viv_CheckStatus;

        private CMsgValidateView vtv_GetCheckCode;

        private EditText         vet_Pwd;

        private EditText         vet_RepeatPwd;

        private EditText         vet_Phone;

        private EditText         vet_CheckCode;

        private NHeadBar         headbar;

        private View             line_4;

        private EditText         vet_CheckImg;

        private ImageView        vtv_GetCheckImg;
        /**
         * These stay "" only when the starting intent is null; getStringExtra turns absent extras
         * into null, so later checks must accept null.
         */
        private String   uid = "";
        private String   nickname = "";
        private String   openlatform = "";

        /**
         * One dialog instance serves both the SMS request's progress popup and its error path, so
         * showDialog and dismissDialog act on the same fragment.
         */
        private PopDialogFragment dialogs = new PopDialogFragment();
        /**
         * Created with this activity during construction, before onCreate; registration and
         * account removal both go through it.
         */
        private ServiceI_User.Service_User mService_user = new ServiceI_User.Service_User(this);
        Service_Lotter.IService_Lotter mIService_lotter = new Service_Lotter.IService_Lotter();

        static {
                ajc$preClinit();
        }

        // AspectJ join point for onClick, used by SingleClickAspect
        private static void ajc$preClinit() {
                Factory factory = new Factory("RegPhoneActivity.java", RegPhoneActivity.class);
                ajc$tjp_0 = factory.makeSJP("method-execution",
                        factory.makeMethodSig("1", "onClick", "com.eltavel.MVP.Users.RegPhoneActivity", "android.view.View",
                                "v", "", "void"), 179);
        }

        @Override
        public void initView() {
                reg_Layout = (ViewGroup) findView(R.id.reg_Layout);
                line_1 = findView(R.id.line_1);
                line_2 = findView(R.id.line_2);
                line_3 = findView(R.id.line_3);
                line_4 = findView(R.id.line_4);
                vet_CheckImg = (EditText) findView(R.id.vet_CheckImg);
                vtv_GetCheckImg = (ImageView) findView(R.id.vtv_GetCheckImg);
                viv_CheckStatus = (ImageView) findView(R.id.viv_CheckStatus);
                vll_Centont = (ViewGroup) findView(R.id.vll_Centont);
                vrl_1 = (ViewGroup) findView(R.id.vrl_1);
                vtv_Submit = (TextView) findView(R.id.vtv_Submit);
                vtv_login = (TextView) findView(R.id.vtv_login);
                vtv_GetCheckCode = (CMsgValidateView) findView(R.id.vtv_GetCheckCode);
                vet_Pwd = (EditText) findView(R.id.vet_Pwd);
                vet_RepeatPwd = (EditText) findView(R.id.vet_RepeatPwd);
                vet_Phone = (EditText) findView(R.id.vet_Phone);
                vet_CheckCode = (EditText) findView(R.id.vet_CheckCode);
                headbar = (NHeadBar) findView(R.id.headbar);

                // Lets another screen close registration by posting RX_REG_CLOSE. super.onCall
                // runs first for every event, and the code is compared only afterwards.
                setRxEvent(new IRxEvent.ISimpleRxEvent() {
                        @Override
                        public void onCall(Map map) {
                                super.onCall(map);
                                if(eventCode == _rx.RX_REG_CLOSE){
                                        RegPhoneActivity.this.finish();
                                }
                        }
                });
        }

        @Override
        public void initData() {
                // Each EditClearListener is created for its effect on the given field; the
                // instances are not kept.
                new EditClearListener(vet_Phone);
                new EditClearListener(vet_Pwd);
                new EditClearListener(vet_RepeatPwd);
                new EditClearListener(vet_CheckImg);
                new EditClearListener(vet_CheckCode);
                // The captcha ImageView is prepared and then loaded here. Later getVerificationImg
                // calls replace the image after a failed SMS request.
                CMsgValidateView.VerificationImg(vtv_GetCheckImg);
                CMsgValidateView.getVerificationImg(vtv_GetCheckImg);
                headbar.getNorBuild(this,"注册");
                // The code view gets the phone and captcha fields plus a callback. The result is
                // passed to the view before it is parsed, and both an error response and a failed
                // request load a new captcha image so the user has a fresh one to retry with.
                vtv_GetCheckCode.Creat(1, vet_Phone, vet_CheckImg, new IOkHttpEvent.ISimpleHttpEvent(){
                        @Override
                        public void onResult(String result) {
                                vtv_GetCheckCode.onResult(result);
                                BaseBean bean = new BaseBean(result);
                                if (!bean.isCode()) {
                                        //如果出错更换验证码
                                        CMsgValidateView.getVerificationImg(vtv_GetCheckImg);
                                }
                        }

                        @Override
                        public void onError() {
                                dialogs.dismissDialog();
                                CMsgValidateView.getVerificationImg(vtv_GetCheckImg);
                        }
                }).setEvent(new IPopDialogEvent.ISimplePopDialogEvenet(){
                        @Override
                        public void showDialog() {
                                dialogs.showDialog(RegPhoneActivity.this);
                        }

                        @Override
                        public void dismissDialog() {
                                dialogs.dismissDialog();
                        }
                });
                Intent intent = getIntent();
                if (intent != null) {
                        nickname = intent.getStringExtra("nickname");
                        uid = intent.getStringExtra("uid");
                        openlatform = intent.getStringExtra("openlatform");
                }
                setOnClickLinster(vtv_Submit);
                setOnClickLinster(vtv_login);
                // Only onTextChanged acts. The check icon shows while the whole text passes
                // __Check.isPhone and is GONE otherwise, so it disappears as soon as an edit
                // breaks the format.
                vet_Phone.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                                if (__Check.isPhone(s.toString())) {
                                        viv_CheckStatus.setVisibility(View.VISIBLE);
                                } else {
                                        viv_CheckStatus.setVisibility(View.GONE);
                                }
                        }

                        @Override
                        public void afterTextChanged(Editable s) {

                        }
                });
        }

        /**
         * Registers the activity itself as the listener, which routes each of these clicks to
         * onClick and so through the aspect.
         */
        private void setOnClickLinster(View... views) {
                for (View view : views) {
                        view.setOnClickListener(this);
                }
        }

        @Override
        public void onBackPressedSupport() {
                // TextUtils.isEmpty treats null as empty, so a missing uid extra skips the removal
                // call. The base back handling runs in both cases.
                if (!TextUtils.isEmpty(uid)) {
                        mService_user.doDremoveAccount();
                }
                super.onBackPressedSupport();
        }

        @Override
        protected int getLayoutId() {
                return R.layout.layout_primary_register;
        }

        /**
         * Static so the closure can call it with the activity passed in. It reaches private fields
         * through activity and reaches the base click handling through super$onClick, which runs
         * before the switch for every view.
         */
        static final void onClick_aroundBody0(final RegPhoneActivity activity, View v, JoinPoint joinPoint) {
                activity.super$onClick(v);
                switch (v.getId()) {
                        // The values go to doUserRegister as phone, password, repeated password
                        // and code, not in the order they are read. Only onSuccess is overridden,
                        // so the failure path is whatever SimpleIRetrofitHttp does.
                        case R.id.vtv_Submit:
                                Tools.UM_Dplus("点注册按钮" , null);
                                String userName = activity.vet_Phone.getText().toString();
                                String code = activity.vet_CheckCode.getText().toString();
                                String passWord = activity.vet_Pwd.getText().toString();
                                String passWord2 = activity.vet_RepeatPwd.getText().toString();
                                activity.mService_user.doUserRegister(userName, passWord, passWord2, code, new IRetrofitHttp.SimpleIRetrofitHttp(){

                                        @Override
                                        public void onSuccess(BaseBean bean) {
                                                // The result is set before the lottery request, so
                                                // the caller gets REG_FINISHU whichever branch runs,
                                                // and also when that request fails.
                                                activity.setResult(_c.REG_FINISHU);
                                                Map map = new HashMap();
                                                map.put("event","afterReg");
                                                activity.mIService_lotter.doLotter(map, new IRetrofitHttp.SimpleIRetrofitHttp(){
                                                        @Override
                                                        public void onSuccess(BaseBean response) {
                                                                LottoBean bean = __Type2.json2Object(response.getJsonStr(), LottoBean.class);
                                                                String windowStyle = bean.getResult().getWindowStyle();
                                                                String url = bean.getResult().getUrl();
                                                                final double aspectRatio = bean.getResult().getAspectRatio();
                                                                final String title = bean.getResult().getTitle();
                                                                // For example, "openPopWindow" shows PopLotterDialog
                                                                // with the url and aspect ratio and leaves this
                                                                // screen open. "openFullWindow" opens
                                                                // NewsDetailActivity with the url and title and then
                                                                // finishes. Any other style just finishes.
                                                                if(windowStyle.equals("openPopWindow")){
                                                                        PopLotterDialog.newInstance(url,aspectRatio,2).show(activity.getSupportFragmentManager());
                                                                }else if(windowStyle.equals("openFullWindow")){
                                                                        activity.startActivity(new Intent(activity.getBaseContext(), NewsDetailActivity.class)
                                                                                .putExtra("url", url)
                                                                                .putExtra("title", title));
                                                                        activity.finish();
                                                                }else{
                                                                        activity.finish();
                                                                }
                                                        }

                                                        @Override
                                                        public void onThrowable(Throwable e) {
                                                                // A failed lottery request still closes the screen,
                                                                // because registration has already succeeded by this
                                                                // point.
                                                                activity.finish();
                                                        }
                                                });
                                        }
                                });
                                break;
                        case R.id.vtv_login:
                                // Starts LoginActivity without finishing this screen. If login
                                // succeeds there, onResume finishes this screen when it comes
                                // back.
                                activity.startActivity(new Intent(activity.getBaseContext(), LoginActivity.class));
                                break;
                        default:
                                break;
                }

        }

        // Click handling runs through SingleClickAspect, which filters repeated clicks
        @Override
        public void onClick(View v) {
                // A new join point is made for each click, with this and v. The state array order
                // (activity, view, join point) is what the closure's run reads back, so both must
                // change together. The aspect decides whether to call the closure, and a filtered
                // click runs no body at all.
                try {
                        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, v);
                        SingleClickAspect aspect = SingleClickAspect.aspectOf();
                        Object[] state = {this, v, point};
                        aspect.aroundJoinPoint(new RegPhoneActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
                } catch (Throwable thrown) {
                        // rethrow$ never returns. Wrapping it in throw only ends the statement,
                        // while the original Throwable, checked or not, propagates without being
                        // wrapped.
                        throw rethrow$(thrown);
                }
        }

        @Override
        protected void onResume() {
                // Finishes before the base onResume when a user is already logged in, for example
                // when returning from the LoginActivity started above after a successful login.
                if (ServiceI_User.Service_User.isLogin()) {
                        finish();
                }
                super.onResume();
        }

        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
                throw (T) thrown;
        }

        /**
         * Lets the static click body reach BaseActivity's onClick, which a static method cannot
         * call through super.
         */
        private void super$onClick(View v) {
                super.onClick(v);
        }
}
