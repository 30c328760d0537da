/*
 * Turns a TextView into a send-code button with a countdown, plus static helpers that load and
 * reload an image captcha. Creat attaches a click listener that validates the captcha and phone
 * fields and calls getCheckCode. onResult, given a response string, sends the countdown seconds as
 * a message to ControlHandler, which disables the view and starts setCheckCodeTime.
 * sendValidateTime and timer are shared by the handler, the timer ticks and the attach and detach
 * hooks, which stop and resume the countdown.
 */
package com.eltavel.Widget.customer;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.StringSignature;
import com.example.zeylibrary.utils.msg.__Toast;
import com.example.zeylibrary.utils.nor.__App;
import com.example.zeylibrary.utils.nor.__Check;
import com.eltavel.Common._c;
import com.eltavel.Data.Interfaces.IOkHttpEvent;
import com.eltavel.Data.Interfaces.IPopDialogEvent;
import com.eltavel.Data.http.IRetrofitHttp;
import com.eltavel.Data.http.RetrofitServiceManager;
import com.eltavel.MVP.Dtos.BaseBean;
import com.eltavel.Utils.__Theme;
import com.eltavel.eltavel.R;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class CMsgValidateView extends TextView {

    /**
     * Seconds left; zero means idle, and a positive value after detach lets onAttachedToWindow
     * resume.
     */
    private int sendValidateTime ;

    /**
     * Non-null only while ticking; setCheckCodeTime replaces it, and the last tick or detach
     * clears it.
     */
    private Timer timer;

    /**
     * Optional dialog shown when send is clicked and dismissed by ErrorControl or onResult; may be
     * null.
     */
    IPopDialogEvent.ISimplePopDialogEvenet mEvent ;

    /**
     * These match the case labels in SendCodeClickListener.onClickBody that choose the sendType
     * string.
     */
    public final int RegValidate = 1;

    public final int LoginValidate = 2;

    public final int EditValidate = 3;

    public final int BindCheckCode = 4;


    public CMsgValidateView(Context context) {
        super(context);
    }

    public CMsgValidateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 控制发送验证码界面
     * @param verificationView 图片验证码框
     */
    public CMsgValidateView Creat(int type , EditText mobileView , final EditText verificationView , final IOkHttpEvent.ISimpleHttpEvent event) {
        // The fields' text is read only at click time, so they may be filled in later; returns
        // this for chaining.
        this.setOnClickListener(new SendCodeClickListener(this, verificationView, mobileView,type,event));
        return this ;
    }

    public void getCheckCode(final String mobile, final String sendType, String captchaCode
            ,final IOkHttpEvent.ISimpleHttpEvent callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("sendType",sendType);
        map.put("submitType", "sms_xcp_validate");
        map.put("catpCha",captchaCode);
        map.put("v",1);
        // Sent without cache; a null callback is tolerated, and success passes on the raw JSON
        // string rather than the bean.
        new RetrofitServiceManager
                .Build().noRSCache().setMap(map).setUrl(R.string.do_getCheckCode_url)
                .setRetrofitHttp(new IRetrofitHttp.SimpleIRetrofitHttp() {

                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        if(callback != null) {
                            callback.onResult(baseBean.getJsonStr());
                        }
                    }

                    @Override
                    public void onThrowable(Throwable e) {
                        if(callback != null) {
                            callback.onError();
                        }
                    }

                    @Override
                    public void onFinish() {
                    }
                })
                .create();

    }


    /**
     * 异常处理
     * @param msg 错误消息
     */
    final void ErrorControl(String msg) {
        // Dismiss first so a failed check doesn't leave the click handler's dialog up.
        if(mEvent != null) {
            mEvent.dismissDialog();
        }
        __Toast.showMsgS(msg);
    }


    // msg.what 为倒计时秒数
    private Handler ControlHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A zero or negative count is ignored, leaving the button enabled.
            if(msg.what > 0) {
                CMsgValidateView.this.setEnabled(false);
                sendValidateTime = msg.what;
                setCheckCodeTime();
            }
        }
    } ;

    /**
     * 倒计时
     */

    private void setCheckCodeTime(){
        // Cancel any earlier timer so two tickers never share the counter.
        if(timer != null){
            timer.cancel();
            timer = null;
        }
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                CMsgValidateView.this.post(new Runnable() {
                    @Override
                    public void run() {
                        // Ticks run on the UI thread via post, the first at once: from 60 it shows
                        // 59, and the 60th tick reaches 0, re-enables the button and restores the
                        // idle label.
                        if(--sendValidateTime == 0) {
                            timer.cancel();
                            timer = null;
                            CMsgValidateView.this.setEnabled(true);
                            CMsgValidateView.this.setText("免费获取校验码");
                        } else {
                            String text = String.format("重新发送%d秒", sendValidateTime);
                            CMsgValidateView.this.setText(text);
                        }
                    }
                });
            }
        },0,1000);
    }

    /**
     * Success starts a 60-second countdown; a failure carrying a result restarts it from the
     * server's time field, e.g. time 45 gives 45 seconds.
     */
    public void onResult(String resJsonStr) {
        if(mEvent != null) mEvent.dismissDialog();
        BaseBean baseBean = new BaseBean(resJsonStr);
        if (baseBean.isCode()) {
            ControlHandler.sendEmptyMessage(60);
        } else {
            // A failure reading time is only logged; the toast below still shows the message.
            try {
                if(__Check.notBlank(baseBean.getResult())) {
                    ControlHandler.sendEmptyMessage(baseBean.getResultParam("time").asInt());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        __Toast.showMsgS(baseBean.getMsg() , Gravity.CENTER);
    }

    /**
     * Reapplies text colour and background from the current theme attributes.
     */
    public void refreshUI() {
        this.setTextColor(__Theme.getColor(R.attr.skin_getcheckcode_font));
        this.setBackgroundResource(__Theme.getResource(R.attr.skin_shape_checkcode));
    }

    public void setEvent(IPopDialogEvent.ISimplePopDialogEvenet event) {
        mEvent = event ;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resume a countdown that was stopped when the view left the window.
        if(timer == null && sendValidateTime > 0) {
            setCheckCodeTime();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // sendValidateTime is kept so the countdown resumes from the same second when reattached.
        if(timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDetachedFromWindow();
    }


    public static void VerificationImg(ImageView img) {
        VerificationImg(img,"");
    }

    /**
     * 图片验证码事件
     * @param captchaType 类型
     */
    public static void VerificationImg(ImageView img,String captchaType) {
        // Each tap reloads the image, routed through the single-click aspect by
        // CaptchaClickListener.
        img.setOnClickListener(new CaptchaClickListener(img, captchaType));
    }


    public static void getVerificationImg(ImageView img) {
        getVerificationImg(img,"");
    }

    public static void getVerificationImg(final ImageView img,String captchaType) {
        String url = _c.AppDomain + "/captcha/send.do?imgW=100&imgH=60&captchType=" + captchaType;
        // RxJava only moves the URL to the main thread; Glide performs the download itself.
        Observable.just(url)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        // A random signature gives every load a new Glide cache key, so a tap
                        // fetches a fresh captcha instead of the cached one.
                        Glide.with(__App.getAppContext())
                                .load(s)
                                .signature(new StringSignature(UUID.randomUUID().toString()))
                                .centerCrop()//缩放大小
                                .placeholder(R.drawable.default_error)//占位图
                                .into(img);
                    }
                });
    }



}
