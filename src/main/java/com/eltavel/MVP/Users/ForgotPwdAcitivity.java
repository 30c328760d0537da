/*
 * Two-step password reset on one screen: stepPhone is visible first and stepPwd stays hidden until
 * the first request succeeds. The SMS-code view vvCode sends the code request using the phone and
 * image-code fields and shows the shared loading dialog through its event hooks. checkPhone stores
 * the returned onlyid, and alterPwd sends it with the new password. A successful change closes the
 * screen with RESULT_OK.
 */
package com.eltavel.MVP.Users;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.InputType;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.zeylibrary.utils.msg.__Toast;
import com.eltavel.Data.Interfaces.IOkHttpEvent;
import com.eltavel.Data.Interfaces.IPopDialogEvent;
import com.eltavel.Data.http.IRetrofitHttp;
import com.eltavel.MVP.Dtos.BaseBean;
import com.eltavel.MVP.Entity.ServiceI_User;
import com.eltavel.MVP.PopFragment.PopDialogFragment;
import com.eltavel.Widget.customer.CMsgValidateView;

/**
 * 找回密码, in two steps. First the phone number, the image code and the SMS code sent for a
 * password change (do_findPwd_url, which answers with result.onlyid); then the new password
 * twice (do_alterPwd_url with that onlyid). On success the screen closes with RESULT_OK.
 */
public class ForgotPwdAcitivity extends AppCompatActivity {

    /**
     * Account service that carries both reset requests.
     */
    private ServiceI_User.Service_User mService_user;
    /**
     * Loading dialog shared by the SMS-code request and, through its event hooks, by vvCode.
     */
    private PopDialogFragment dialog;
    private EditText etPhone, etImgCode, etCode, etPwd, etPwd2;
    private ImageView ivImgCode;
    private CMsgValidateView vvCode;
    /**
     * The two step panels. Only one is visible at a time, and checkPhone's success switches them.
     */
    private LinearLayout stepPhone, stepPwd;
    /**
     * Token from the first step. It is null until checkPhone succeeds, and alterPwd sends it as
     * the first argument.
     */
    private String onlyid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bound to this activity before any button can send a request.
        mService_user = new ServiceI_User.Service_User(this);
        dialog = new PopDialogFragment(this);
        setTitle("找回密码");
        int pad = dp(16);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);

        stepPhone = new LinearLayout(this);
        stepPhone.setOrientation(LinearLayout.VERTICAL);
        etPhone = edit("请输入手机号", InputType.TYPE_CLASS_PHONE);
        stepPhone.addView(etPhone);
        LinearLayout imgRow = new LinearLayout(this);
        etImgCode = edit("请输入图片验证码", InputType.TYPE_CLASS_TEXT);
        imgRow.addView(etImgCode, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        ivImgCode = new ImageView(this);
        imgRow.addView(ivImgCode, new LinearLayout.LayoutParams(dp(90), dp(40)));
        stepPhone.addView(imgRow);
        LinearLayout codeRow = new LinearLayout(this);
        etCode = edit("请输入短信验证码", InputType.TYPE_CLASS_NUMBER);
        codeRow.addView(etCode, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        vvCode = new CMsgValidateView(this);
        vvCode.setText("获取验证码");
        vvCode.setPadding(pad, 0, pad, 0);
        codeRow.addView(vvCode, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, dp(40)));
        stepPhone.addView(codeRow);
        stepPhone.addView(button("下一步", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkPhone();
            }
        }));
        root.addView(stepPhone);

        stepPwd = new LinearLayout(this);
        stepPwd.setOrientation(LinearLayout.VERTICAL);
        // The password step stays hidden until checkPhone succeeds.
        stepPwd.setVisibility(View.GONE);
        etPwd = edit("请输入新密码", InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        etPwd2 = edit("请再次输入新密码", InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        stepPwd.addView(etPwd);
        stepPwd.addView(etPwd2);
        stepPwd.addView(button("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alterPwd();
            }
        }));
        root.addView(stepPwd);
        setContentView(root);

        // Both image-code calls run on ivImgCode after setContentView, once the view is in the
        // layout.
        CMsgValidateView.VerificationImg(ivImgCode);
        CMsgValidateView.getVerificationImg(ivImgCode);
        // Wires vvCode to the phone and image-code fields. Its reply callback passes the data to
        // vvCode.onResult before the checks below.
        vvCode.Creat(vvCode.EditValidate, etPhone, etImgCode, new IOkHttpEvent.ISimpleHttpEvent() {
            @Override
            public void onResult(String data) {
                vvCode.onResult(data);
                // A reply whose code marks failure runs getVerificationImg on ivImgCode again, as
                // onError does below.
                if (!new BaseBean(data).isCode()) {
                    CMsgValidateView.getVerificationImg(ivImgCode);
                }
            }

            @Override
            public void onError() {
                // On a network error the loading dialog is closed here directly.
                dialog.dismissDialog();
                CMsgValidateView.getVerificationImg(ivImgCode);
            }
        }).setEvent(new IPopDialogEvent.ISimplePopDialogEvenet() {
            @Override
            public void showDialog() {
                // Passes this activity each time, so the dialog attaches here even if it was built
                // without one.
                dialog.showDialog(ForgotPwdAcitivity.this);
            }

            @Override
            public void dismissDialog() {
                dialog.dismissDialog();
            }
        });
    }

    private void checkPhone() {
        // Sends the trimmed phone number and SMS code. The image code is not part of this call.
        mService_user.doUserForgotPassword(etPhone.getText().toString().trim(), etCode.getText().toString().trim(), new IRetrofitHttp.SimpleIRetrofitHttp() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // Keeps the token for alterPwd, then swaps the panels so the user enters the new
                // password.
                onlyid = baseBean.getResultParam("onlyid").asText();
                stepPhone.setVisibility(View.GONE);
                stepPwd.setVisibility(View.VISIBLE);
            }
        });
    }

    private void alterPwd() {
        String pwd = etPwd.getText().toString();
        // Checks run before any request. The password is not trimmed, so spaces count as
        // characters and as content.
        if (pwd.isEmpty()) {
            __Toast.showMsgS("密码不能为空");
            return;
        }
        // Both fields must be identical, character for character.
        if (!pwd.equals(etPwd2.getText().toString())) {
            __Toast.showMsgS("两次输入的密码不一致");
            return;
        }
        // Sends onlyid, the password and its confirmation. A null onlyid is passed on as it is.
        mService_user.doUserForgotPassword(onlyid, pwd, etPwd2.getText().toString(), new IRetrofitHttp.SimpleIRetrofitHttp() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                __Toast.showMsgS(baseBean.getMsg());
                // The server message is shown either way. The screen closes with RESULT_OK only
                // when the reply's code marks success.
                if (baseBean.isCode()) {
                    setResult(RESULT_OK);
                    finish();
                }
            }
        });
    }

    private EditText edit(String hint, int inputType) {
        EditText et = new EditText(this);
        et.setHint(hint);
        et.setSingleLine(true);
        et.setInputType(inputType);
        return et;
    }

    private Button button(String text, View.OnClickListener listener) {
        Button bt = new Button(this);
        bt.setText(text);
        bt.setOnClickListener(listener);
        return bt;
    }

    /**
     * dp to pixels for this screen, for example dp(90) is 180 px at density 2. Used for the
     * image-code box size and the padding.
     */
    private int dp(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
