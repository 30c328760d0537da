/*
 * Form activity for applying to a tribe activity. initData reads the type and two IDs from the
 * intent, wires the header bar and submit button and prefills the phone field. It relies on the
 * views assigned in initView, so it must run after it. Submit clicks reach onClick, which wraps
 * the call in a closure and hands it to SingleClickAspect; the closure's run calls
 * onClick_aroundBody0, which calls doSubmit. doSubmit validates when type is 1, packs the form
 * into a TribeApply and sends it through the tribe service, finishing with a result code on
 * success.
 */
package com.eltavel.MVP.Home;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.leo.click.SingleClick;
import cn.leo.click.SingleClickAspect;

import com.example.zeylibrary.utils.io.__Type2;
import com.example.zeylibrary.utils.msg.__Toast;
import com.example.zeylibrary.utils.nor.__Check;
import com.example.zeylibrary.utils.nor.__Resource;
import com.eltavel.Base.BaseActivity;
import com.eltavel.Common._c;
import com.eltavel.Data.http.IRetrofitHttp;
import com.eltavel.MVP.Dtos.BaseBean;
import com.eltavel.MVP.Entity.Model_Tribe;
import com.eltavel.MVP.Entity.ServiceI_Tribe;
import com.eltavel.MVP.Entity.ServiceI_User;
import com.eltavel.Utils.EditClearListener;
import com.eltavel.Utils.__Theme;
import com.eltavel.Widget.bars.NHeadBar;
import com.eltavel.Widget.customer.CScrollImageView;
import com.eltavel.eltavel.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * @ desc   :   活动报名
 * @ name   :   TribeEnrollmentActivity
 */
public class TribeEnrollmentActivity extends BaseActivity implements View.OnClickListener{

    //onClick 的切点静态信息
    private static JoinPoint.StaticPart onClickStaticPart = null;

    static {
        // Built once at class load; this static part describes onClick(View) and is reused by
        // every join point that onClick creates.
        Factory factory = new Factory("TribeEnrollmentActivity.java", TribeEnrollmentActivity.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.eltavel.MVP.Home.TribeEnrollmentActivity",
                        "android.view.View", "v", "", "void"), 119);
    }

    /**
     * Created with this activity as soon as the instance is constructed; doSubmit sends the
     * application through it.
     */
    private ServiceI_Tribe mService_tribe = new ServiceI_Tribe.Service_Tribe(this);

    private NHeadBar                                    headbar;
    private EditText                                    phonecontent;
    private EditText                                    namecontent;
    private CScrollImageView            scrollimgeview;
    private EditText                                    instructionscontent;
    private TextView                                    submit;

    /**
     * Set in initData; only the value 1 makes doSubmit check the phone number and real name before
     * sending.
     */
    private int type                  ;

    /**
     * Sent as the apply ID of the TribeApply; -1 when the intent carries no such extra.
     */
    private int tribeId;

    /**
     * ID of the activity being applied to; a 0 here together with a 0 tribeId makes initData close
     * the screen.
     */
    private int tribeArtId;

    @Override
    public void initView() {

        headbar                                        = findView(R.id.headbar);
        submit                                         = findView(R.id.submit);
        phonecontent                                   = findView(R.id.phonecontent);
        namecontent                                    = findView(R.id.namecontent);
        scrollimgeview                                 = findView(R.id.scrollimgeview);
        instructionscontent                            = findView(R.id.instructionscontent);

        scrollimgeview
                .hideAddButton(false)
                .setDelListener(new CScrollImageView.DelListener() {
                    @Override
                    public void onEnd() {
                        // Once the last image is deleted the image strip is hidden; a size of zero
                        // or less counts as empty.
                        if(scrollimgeview.getViewItems().size()<=0){
                            scrollimgeview.setVisibility(View.GONE);
                        }
                    }
                });

    }

    @Override
    public void initData() {
        //报名状态
        if(getIntent().getStringExtra("type")==null){
            // With no string extra, the int extra is read, falling back to -1 when it is absent
            // too.
            type                    = getIntent().getIntExtra("type", -1);
        }
        else{
            // A string extra wins and is parsed with Integer.valueOf, so non-numeric text throws
            // NumberFormatException here.
            type                    = Integer.valueOf(getIntent().getStringExtra("type"));
        }
        //当前活动ID
        if(getIntent().getStringExtra("tribeArtId")==null){
            tribeArtId              = getIntent().getIntExtra("tribeArtId", -1);
        }
        else{
            tribeArtId              = Integer.valueOf(getIntent().getStringExtra("tribeArtId"));
        }
        //报名申请ID
        if(getIntent().getStringExtra("tribeId")==null){
            tribeId                 = getIntent().getIntExtra("tribeId", -1);
        }
        else{
            tribeId                 = Integer.valueOf(getIntent().getStringExtra("tribeId"));
        }
        // Only both IDs being exactly 0 aborts; missing extras give -1 and the form still opens.
        if(tribeArtId==0 &&tribeId==0){
            __Toast.showMsgS("\u6570\u636e\u5f02\u5e38....");
            finish();
        }
        else{


            // The back icon's listener finishes the activity; the title and skin attributes follow
            // it.
            headbar.getNorBuild(this, R.drawable.back, new View.OnClickListener() {
                @Override
                @SingleClick
                public void onClick(View view) {
                    finish();
                }
            }, "\u6d3b\u52a8\u62a5\u540d",  R.attr.skin_font_black,  R.attr.skin_white);

            // Sends submit clicks to this activity's onClick, so they pass through the aspect.
            submit.setOnClickListener(this);

            new EditClearListener(phonecontent);
            new EditClearListener(namecontent);

            //获取当前手机号码
            phonecontent.setText(ServiceI_User.Service_User.getDto().getPhone());
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_tribe_eventregistration;
    }

    @Override
    protected void refreshUI() {
        super.refreshUI(R.color.black);
        // The background is rebuilt on each refresh from the __Theme yellow-orange color and a 2dp
        // value converted to pixels.
        submit      .setBackground(__Resource.getSelectLableDrawable_(__Theme.getColor(R.color.Yellow_orange), 0, 0, (int) __Type2.dp2Px(2)));
        __Theme           .setNorViewAlpha(submit);
    }

    @Override
    public void onClick(View view) {
        try {
            // The join point uses this activity as both this and target and the clicked view as
            // its single argument.
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            //交给防重复点击切面执行
            SingleClickAspect.aspectOf().aroundJoinPoint(
                    new TribeEnrollmentActivity$AjcClosure1(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow lets any Throwable from the aspect, checked or not, escape unwrapped; the
            // throw keyword ends the method there.
            throw rethrow(throwable);
        }
    }

    static final void onClick_aroundBody0(TribeEnrollmentActivity activity, View view, JoinPoint joinPoint) {
        // Only the submit view leads to a submission; clicks on other views do nothing.
        if(view.getId()==R.id.submit){
            activity.doSubmit();
        }
    }

    /**
     * T is inferred as RuntimeException at the call site, so the unchecked cast never fails and
     * the original Throwable is thrown unchanged.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public void doSubmit(){
        String tName        = namecontent.getText().toString();
        String phone        = phonecontent.getText().toString();
        // For type 1, each check shows its own toast, and a true result stops the submission;
        // other types send the text unchecked.
        if(type==1){
            if(__Check.isPhoneToast(
                    phone))
            {
                return;
            }

            if(__Check.isisBlankToast(
                    "\u771f\u5b9e\u540d\u79f0",
                    tName))
            {
                return;
            }
        }

        String info              = instructionscontent.getText().toString();
        // Path of the images uploaded through the image strip, sent along with the text fields.
        String picUrl = scrollimgeview.getUploaderHttpPath();
        final Model_Tribe.TribeApply tribeApply = new Model_Tribe.TribeApply();

        // tribeArtId and tribeId are sent as the activity ID and the apply ID.
        tribeApply
                .setTribeArtId(tribeArtId)
                .setTribeApplyId(tribeId)
                .setPhone(phone)
                .setTrueName(tName)
                .setPicUrl(picUrl)
                .setSignUpInfo(info);

        mService_tribe.updateTribeApplyInfo(tribeApply, new IRetrofitHttp.SimpleIRetrofitHttp() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                super.onSuccess(baseBean);
                // isCode true counts as success: a toast shows, _c.RESULT_CODE is set for the
                // launching screen, then the activity closes.
                if(baseBean.isCode()){
                    __Toast.showMsgHttpTip(baseBean.getMsg(), "\u62a5\u540d\u6210\u529f");
                    //通知上一页刷新
                    TribeEnrollmentActivity.this.setResult(_c.RESULT_CODE);
                    TribeEnrollmentActivity.this.finish();
                }
                else{
                    // On failure the server message or the fallback text is shown and the form
                    // stays open, so the user can submit again.
                    __Toast.showMsgHttpTip(baseBean.getMsg(), "\u62a5\u540d\u5931\u8d25");
                }
            }

            // onFinish and onThrowable only delegate to the base callback and add no handling of
            // their own.
            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onThrowable(Throwable t) {
                super.onThrowable(t);
            }
        });

    }

}
