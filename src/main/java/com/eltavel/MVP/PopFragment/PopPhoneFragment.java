/*
 * Dialog for entering a phone number and a check code, with an image check code handled by
 * CMsgValidateView. Callers set the title, mobile, submit listener and an IPopDialogEvent through
 * chained setters before initDate2 runs, because init reads those fields once. initView1 finds the
 * views, and initDate2 themes them, wires the check-code request and shows a status icon while the
 * number passes __Check.isPhone. The submit listener can use isValidation and the getters to read
 * and check the input.
 */
package com.eltavel.MVP.PopFragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.zeylibrary.utils.msg.__Toast;
import com.example.zeylibrary.utils.nor.__Check;
import com.eltavel.Data.Interfaces.IOkHttpEvent;
import com.eltavel.Data.Interfaces.IPopDialogEvent;
import com.eltavel.MVP.Dtos.BaseBean;
import com.eltavel.Utils.__Theme;
import com.eltavel.Widget.customer.CMsgValidateView;
import com.eltavel.eltavel.R;

public class PopPhoneFragment extends BasePopFragment {
    private View line_1;
    private TextView vtv_Title;
    private Button vtv_Submit;
    private EditText vet_Phone;
    private EditText vet_CheckCode;
    private CMsgValidateView vtv_GetCheckCode;
    /**
     * The listener is applied to the submit button only if it was set before init runs; setting it
     * later does not reach the button.
     */
    private View.OnClickListener submitListener;
    private ImageView viv_CheckStatus;
    private String titleStr;
    private String mobile;
    private LinearLayout vll_Content;
    private EditText vet_CheckImg;
    private ImageView vtv_GetCheckImg;

    /**
     * This event is passed to the check-code view and used in onError, so setValidate must be
     * called before a request fails.
     */
    private IPopDialogEvent.ISimplePopDialogEvenet mEvenet;


    @Override
    protected void initView1() {
        line_1 = findView(R.id.line_1);
        vtv_Title = findView(R.id.vtv_Title);
        viv_CheckStatus = findView(R.id.viv_CheckStatus);
        vtv_Submit = findView(R.id.vtv_Submit);
        vet_Phone = findView(R.id.vet_Phone);
        vet_CheckCode = findView(R.id.vet_CheckCode);
        vtv_GetCheckCode = findView(R.id.vtv_GetCheckCode);
        vll_Content = findView(R.id.vll_Content);
        vet_CheckImg = findView(R.id.vet_CheckImg);
        vtv_GetCheckImg = findView(R.id.vtv_GetCheckImg);
    }


    @Override
    protected void initDate2() {
        init();
    }

    private void init() {
        setResource();
        //初始化
        CMsgValidateView.VerificationImg(vtv_GetCheckImg);
        vtv_Title.setText(titleStr);
        if (submitListener != null) {
            vtv_Submit.setOnClickListener(submitListener);
        }
        // A blank mobile leaves the phone field as the layout has it.
        if (__Check.notBlank(mobile)) {
            vet_Phone.setText(mobile);
        }
        // Creat gets 4, the phone field, the image code field and a callback. onResult forwards
        // the response to the view and fetches a new image code when new BaseBean(data).isCode()
        // is false. onError also fetches a new image code, after telling mEvenet to dismiss its
        // dialog.
        vtv_GetCheckCode.Creat(4, vet_Phone, vet_CheckImg, new IOkHttpEvent.ISimpleHttpEvent() {
            @Override
            public void onResult(String data) {
                vtv_GetCheckCode.onResult(data);
                if (!new BaseBean(data).isCode()) {
                    CMsgValidateView.getVerificationImg(vtv_GetCheckImg);
                }
            }

            @Override
            public void onError() {
                mEvenet.dismissDialog();
                CMsgValidateView.getVerificationImg(vtv_GetCheckImg);
            }
        }).setEvent(mEvenet);
        vet_Phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The status icon follows the field as it is edited: it shows while the text
                // passes __Check.isPhone and is hidden otherwise.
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

    public void setResource() {
        // An exception from any theming call is printed; the calls after it in this block are
        // skipped, but init continues.
        try {
            vtv_GetCheckCode.refreshUI();
            __Theme.setLine(line_1);
            __Theme.setEditText(vet_Phone, vet_CheckCode);
            __Theme.setTextColor(R.attr.skin_white, vtv_Submit);
            __Theme.setBackgroundResource(R.attr.skin_shape_bg_red_border_red, vtv_Submit);
            __Theme.setBackgroundResource(R.attr.skin_shape_popbackground, contentView);
            __Theme.setBackgroundResource(R.attr.skin_shape_bg_white_border_grey, vll_Content);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true when the input fails, after showing a toast: first the phone format check, then
     * the blank check-code check. False means both passed; the image check code is not examined
     * here.
     */
    public boolean isValidation() {
        if (!__Check.isPhone(getMobileStr())) {
            __Toast.showMsgS("手机号格式不对");
            return true;
        }
        if (__Check.isBlank(getValiCodeStr())) {
            __Toast.showMsgS("请获取效验码");
            return true;
        }
        return false;
    }

    public PopPhoneFragment setSubmitListener(View.OnClickListener listener) {
        this.submitListener = listener;
        return this;
    }

    public PopPhoneFragment setValidate(IPopDialogEvent.ISimplePopDialogEvenet evenet) {
        this.mEvenet = evenet;
        return this;
    }

    /**
     * Reads straight from the field, so the result includes any edits made after setMobile.
     */
    public String getMobileStr() {
        return vet_Phone.getText().toString();
    }


    public String getValiCodeStr() {
        return vet_CheckCode.getText().toString();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_dialog_checkcode;
    }

    public PopPhoneFragment setTitle(String title) {
        this.titleStr = title;
        return this;
    }

    public PopPhoneFragment setMobile(String mobile) {
        this.mobile = mobile;
        return this;
    }

    public EditText getVet_Phone() {
        return vet_Phone;
    }

    public CMsgValidateView getVtv_GetCheckCode() {
        return vtv_GetCheckCode;
    }
}
