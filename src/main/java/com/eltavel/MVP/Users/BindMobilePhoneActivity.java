/*
 * Binds a phone number to an account, using a token, timestamp and random value that arrive in the
 * launching intent's extras. initView binds the views, builds the header bar and progress dialog,
 * and closes the screen when the login-close rx event arrives. initData then reads the extras and
 * wires the field clear buttons, the image code, the SMS code view, the phone-format check icon
 * and the keyboard-height recording. Tapping tvLogin sends the phone, SMS code and extras to the
 * user service. Every exit path through finishs or back sets a result code before closing, and the
 * field dialog is nulled on those paths.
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

import butterknife.ButterKnife;

import com.example.zeylibrary.utils.msg.__Toast;
import com.example.zeylibrary.utils.nor.__Check;
import com.eltavel.Common._c;
import com.eltavel.Base.BaseActivity;
import com.eltavel.Common._rx;
import com.eltavel.Data.Interfaces.IOkHttpEvent;
import com.eltavel.Data.Interfaces.IPopDialogEvent;
import com.eltavel.Data.Interfaces.IRxEvent;
import com.eltavel.Data.http.IRetrofitHttp;
import com.eltavel.MVP.Dtos.BaseBean;
import com.eltavel.MVP.Entity.ServiceI_User;
import com.eltavel.MVP.Entity.Service_Lotter;
import com.eltavel.MVP.PopFragment.PopDialogFragment;
import com.eltavel.Utils.CSoftKeyBoardListener;
import com.eltavel.Utils.EditClearListener;
import com.eltavel.Utils.TPreference;
import com.eltavel.Widget.bars.NHeadBar;
import com.eltavel.Widget.customer.CMsgValidateView;
import com.eltavel.xcp.util.StatusBarUtil;
import com.eltavel.eltavel.R;

import java.util.HashMap;
import java.util.Map;

public class BindMobilePhoneActivity extends BaseActivity {
    NHeadBar headbar;
    TextView tvQuickLogin;
    LinearLayout llQuickLogin;
    EditText etPhone;
    ImageView ivValid;
    EditText etImgCode;
    ImageView ivImgCode;
    EditText etCode;
    CMsgValidateView vvCode;
    TextView tvLogin;
    View vQuickLogin;
    RelativeLayout rlQuickLogin;
    TextView tvMsg;
    private PopDialogFragment dialog;
    private ServiceI_User mService_user;
    private int curTab;
    /**
     * Filled from the intent extras in initData and put into the request map by bindMobilePhone;
     * they stay null when the activity starts without extras.
     */
    String token = null;
    String timestamp = null;
    String random = null;

    String msg = null;
    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTransparent(this);
    }


    @Override
    public void initView() {
        // Must run before any view field is touched, because the fields below are filled by
        // BindMobilePhoneActivity_ViewBinding.
        ButterKnife.bind(this);

        headbar.getNorBuild(this, "绑定手机号", R.color.transparent, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The header back button reports REG_BLACK, the same result as the system back
                // key.
                finishs(_c.REG_BLACK);
            }
        });

        dialog = new PopDialogFragment();
        mService_user = new ServiceI_User.Service_User(this);
        setRxEvent(new IRxEvent.ISimpleRxEvent() {
            @Override
            public void onCall(Map m) {
                super.onCall(m);
                // Closes with plain finish(), so unlike finishs no result code is set on this
                // path.
                if (eventCode == _rx.RX_LOGIN_CLOSE) {
                    BindMobilePhoneActivity.this.finish();
                }
            }
        });


    }

    @Override
    public void initData() {
        Bundle bundle = this.getIntent().getExtras();
        if(bundle!=null){
            // Each extra is converted with toString, so values that are not Strings are accepted
            // too.
            token = bundle.get("token").toString();
            timestamp = bundle.get("timestamp").toString();
            random = bundle.get("random").toString();
            msg = bundle.get("msg").toString();
            tvMsg.setText(msg);
        }
        tvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bindMobilePhone();
            }
        });
        new EditClearListener(etPhone);
        new EditClearListener(etImgCode);
        new EditClearListener(etCode);

        CMsgValidateView.VerificationImg(ivImgCode);
        // The same refresh runs again below whenever an SMS code request fails or errors.
        CMsgValidateView.getVerificationImg(ivImgCode);

        // vvCode is given the phone and image code fields. Its callback first hands the raw
        // response back to vvCode, then parses it into a BaseBean to decide whether to refresh.
        vvCode.Creat(4, etPhone, etImgCode, new IOkHttpEvent.ISimpleHttpEvent() {
                    @Override
                    public void onResult(String result) {
                        vvCode.onResult(result);
                        BaseBean bean = new BaseBean(result);
                        // a failed request invalidates the image code, so fetch a new one
                        if (!bean.isCode()) {
                            CMsgValidateView.getVerificationImg(ivImgCode);
                        }
                    }

                    @Override
                    public void onError() {
                        // Null-checked because finishs and back set dialog to null, and this
                        // callback can still arrive after that.
                        if (dialog != null) {
                            dialog.dismissDialog();
                        }
                        CMsgValidateView.getVerificationImg(ivImgCode);
                    }
                }
        ).setEvent(new IPopDialogEvent.ISimplePopDialogEvenet() {
            @Override
            public void showDialog() {
                dialog.showDialog(BindMobilePhoneActivity.this);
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
                // Runs on every keystroke, so the check icon tracks the current text: it is shown
                // only while the text passes isPhoneTemp and is otherwise GONE.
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
        // Only the show event matters here; the hide callback is left empty.
        new CSoftKeyBoardListener(this, new CSoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                // remember the first non-zero keyboard height
                if ((int) TPreference.getInstance().Get("keyboardheight", 0) == 0 && height != 0) {
                    TPreference.getInstance().Set("keyboardheight", height);
                }
            }

            @Override
            public void keyBoardHide(int height) {
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_primary_bind_mobile_phone;
    }

    @Override
    protected void refreshUI() {
        super.refreshUI(R.color.transparent);
    }


    /**
     * Reads the phone and SMS code at tap time and does not check them here. The three extras are
     * sent as a map alongside them to doFastUserLogin.
     */
    final void bindMobilePhone() {
        String phone = etPhone.getText().toString();
        String code = etCode.getText().toString();
        Map<String, String> reqBody = new HashMap<>();
        reqBody.put("token",token);
        reqBody.put("timestamp",timestamp);
        reqBody.put("random",random);
        mService_user.doFastUserLogin(reqBody, phone, code, new IRetrofitHttp.SimpleIRetrofitHttp() {
            @Override
            public void onSuccess(BaseBean bean) {
               __Toast.showMsgS(bean.getMsg());
               // REG_FINISHU tells the caller the binding succeeded.
               finishs(_c.REG_FINISHU);
            }

            @Override
            public void onThrowable(Throwable t) {
                // Falls back to the default error handling, and the screen stays open so the user
                // can retry.
                super.onThrowable(t);
            }

        });
    }


    /**
     * setResult must come before finish so the caller receives the code. Nulling dialog makes the
     * null-checked dismiss callbacks skip it once the screen is closing.
     */
    public void finishs(int resultCode) {
        setResult(resultCode);
        dialog = null;
        finish();
    }

    @Override
    public void onBackPressedSupport() {
        // The result is set before the superclass handles back, so the caller sees REG_BLACK.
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
        // A child screen returning REG_FINISHU or RESULT_CODE closes this one as well and passes
        // REG_FINISHU up to its own caller.
        if (resultCode == _c.REG_FINISHU || resultCode == _c.RESULT_CODE) {
            finishs(_c.REG_FINISHU);
        } else {
            // any other result rolls the account back
            mService_user.doDremoveAccount();
        }

    }


    private Service_Lotter.IService_Lotter mIService_lotter = new Service_Lotter.IService_Lotter();


}
