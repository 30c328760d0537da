/*
 * Composes a first private message: the user types a recipient nickname, which may be prefilled
 * from the nickName extra, and text in the shared edit control. Submitting posts both to the
 * send-letter endpoint. On success it opens ChatLetterActivity for the returned msgSessionId and
 * then closes itself. Picture uploads are sent through a separate service call and only show the
 * server's message.
 */
package com.eltavel.MVP.IM;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.example.zeylibrary.utils.io.__Type2;
import com.example.zeylibrary.utils.msg.__Toast;
import com.example.zeylibrary.utils.nor.__Check;
import com.eltavel.Base.BaseActivity;
import com.eltavel.Data.Interfaces.IOkHttpEvent;
import com.eltavel.Data.http.IRetrofitHttp;
import com.eltavel.Data.http.RetrofitServiceManager;
import com.eltavel.MVP.Dtos.BaseBean;
import com.eltavel.MVP.Entity.ServiceI_User;
import com.eltavel.Utils.__Theme;
import com.eltavel.Widget.customer.CEditControlView;
import com.eltavel.xcp.ui.widget.CommonToolBar;
import com.eltavel.eltavel.R;

import java.util.HashMap;
import java.util.Map;

public class SendLetterActivity extends BaseActivity {
    private CommonToolBar headbar;
    private EditText edit_sendname;
    private CEditControlView vec_View;
    private View line_1;
    private View line_2;
    private ScrollView view_;
    private LinearLayout sendletter_l;

    @Override
    public void initView() {
        line_1 = findView(R.id.line_1);
        line_2 = findView(R.id.line_2);
        headbar = (CommonToolBar) findView(R.id.common_title_bar);
        edit_sendname = (EditText) findView(R.id.edit_sendname);
        vec_View = (CEditControlView) findView(R.id.vec_View);
        view_ = (ScrollView) findView(R.id.view_);
        sendletter_l = (LinearLayout) findView(R.id.sendletter_l);
    }

    @Override
    public void initData() {
        addHead();
        vec_View.setmStatus(CEditControlView.STATUSEMOJI | CEditControlView.STATUSSUBMIT);
        vec_View.Creat();
        vec_View.setControlListener(controlListener);
        String mnickName = getIntent().getStringExtra("nickName");
        // With a recipient already known, focus goes straight to the message box. Otherwise the
        // user fills in the name field first.
        if (__Check.notBlank(mnickName)) {
            edit_sendname.setText(mnickName);
            vec_View.requestFocus(getWindow(),false);
        }
        // Touching the scroll area hides the emoji and input panel. Returning false keeps
        // scrolling working.
        view_.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View arg0, MotionEvent arg1) {
                vec_View.hideControlView();
                return false;
            }
        });
    }

    private void addHead() {
        headbar.setRightGone().setTitle("发私信");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_im_sendletter;
    }

    /**
     * Field initializer, so the listener exists before initData attaches it to vec_View.
     */
    CEditControlView.IControlListener.ISimpleControlListener controlListener = new CEditControlView.IControlListener.ISimpleControlListener() {

        @Override
        public void setvvtSubmitListener(final EditText edit, String content) {
            // Read at submit time, so edits to the name field after the screen opens are used.
            final String nickName = edit_sendname.getText().toString();
            if (__Check.isBlank(nickName)) {
                __Toast.showMsgS("用户名不能为空");
                return;
            }

            // The field is cleared only once the server accepts the message, so a failed send
            // keeps the text.
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("nickNames", nickName);
            map.put("content", content);
            new RetrofitServiceManager.Build().noRSCache().setMap(map).setUrl(R.string.sendletter_url).setRetrofitHttp(new IRetrofitHttp.SimpleIRetrofitHttp() {

                @Override
                public void onSuccess(BaseBean bean) {
                    // The raw JSON is parsed by hand and code is compared as a string, so a
                    // numeric 1 and the string "1" both pass after toString.
                    Map<String, Object> baseBean = __Type2.parser2Map(bean.getJsonStr());
                    String code = baseBean.get("code") != null ? baseBean.get("code").toString() : "";
                    if (code.equals("1")) {
                        edit.setText("");
                        Map<String, Object> resultMap = (Map<String, Object>) baseBean.get("result");
                        // An absent msgSessionId becomes an empty string rather than null in the
                        // intent extra.
                        String msgSessionId = resultMap.get("msgSessionId") != null ? resultMap.get(
                                "msgSessionId").toString() : "";
                        SendLetterActivity.this.startActivity(
                                new Intent(getApplicationContext(), ChatLetterActivity.class)
                                        .putExtra("userId", "")
                                        .putExtra("portrait", "")
                                        .putExtra("nickName", nickName)
                                        .putExtra("msgSessionId", msgSessionId));
                        // ChatLetterActivity is started first. This screen finishes 250 ms later
                        // rather than right away, using the decor view's handler for the delay.
                        getWindow().getDecorView().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                SendLetterActivity.this.finish();
                            }
                        }, 250);
                    } else {
                        // Shows the server's msg if one exists, otherwise a generic failure text.
                        // The typed content is kept so the user can retry.
                        __Toast.showMsgS(baseBean.get("msg") != null ? baseBean.get("msg").toString() : "发送失败");
                    }
                }
            }).create();
        }

        @Override
        public void setUpPicListener(String url) {
            // A blank url means the upload gave no address, so the user is told and nothing is
            // sent.
            if (__Check.isBlank(url)) {
                __Toast.showMsgS("图片发送失败");
            } else {
                ServiceI_User.Service_User.doSendCmt("", "0", -1, url, new IOkHttpEvent.ISimpleHttpEvent() {
                    @Override
                    public void onResult(String response) {
                        BaseBean baseBean = new BaseBean(response);
                        // The result of isCode() is not used here: the server's message is shown
                        // whether or not the send succeeded.
                        baseBean.isCode();
                        __Toast.showMsgS(baseBean.getMsg());
                    }
                });
            }
        }
    };

    @Override
    public void refreshUI() {
        // Any exception is printed and skips the remaining theme steps instead of crashing the
        // refresh.
        try {
            super.refreshUI();
            vec_View.refreshUI();
            __Theme.setBackgroundColor(R.attr.skin_white, view_, sendletter_l);
            __Theme.setLine(line_1, line_2);
            __Theme.setTextColor(R.attr.skin_font_black,(TextView)findViewById(R.id.send_));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
