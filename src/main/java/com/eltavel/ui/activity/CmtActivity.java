/*
 * A screen where the user writes a comment on a target and posts it. onCreate sets the layout, and
 * then initTitle wires the title bar, the submit button and the comment box and asks for the soft
 * keyboard after 100 ms. Only after that are targetId, className and referId read from the intent
 * extras. Tapping submit checks the text, fills dataMap and starts a MyHttpClient POST. The reply
 * reaches mAddCmtHandler, which shows the server's msg and closes the screen when code is 1.
 */
package com.eltavel.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.eltavel.MyApplication;
import com.eltavel.base.BaseActivity;
import com.eltavel.widget.thread.MyHttpClient;
import com.eltavel.widget.tool.StringTools;
import com.eltavel.eltavel.R;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class CmtActivity extends BaseActivity {
    private RelativeLayout mLl_parent;
    /**
     * One map kept for the whole screen, so every submit tap reuses it and rewrites the same keys.
     */
    Map<String, Object> dataMap = new HashMap<>();
    public Handler mMainHandler, mAddCmtHandler;
    RelativeLayout submit;
    TextView submitTv;
    EditText editComment;
    String cmtCount = "0";
    String cmtContent;
    String className;
    String referId;
    String title = "";
    String targetId = "";
    TextView titleTv;
    private Intent currIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cmt_layout);
        // initTitle looks up views, so it must run after setContentView.
        this.initTitle();
        mLl_parent = (RelativeLayout) findViewById(R.id.detailLayout);
        // The starting intent must carry extras. targetId and className go out with every comment,
        // and referId only when it is present.
        Bundle b = this.getIntent().getExtras();
        targetId = b.getString("targetId");
        className = b.getString("className");
        referId = b.getString("referId");
    }

    public void initTitle() {
        // The base method makes the back view close the screen through onClick.
        super.initTitle();

        titleTv = (TextView) findViewById(R.id.cmt_title);
        titleTv.setVisibility(View.VISIBLE);
        submit = (RelativeLayout) findViewById(R.id.submit);
        submit.setVisibility(View.VISIBLE);
        submitTv = (TextView) findViewById(R.id.submitTv);
        // onClick tells the button apart by this tag, not by its id.
        submitTv.setTag("submit");
        submitTv.setOnClickListener(this);
        editComment = (EditText) findViewById(R.id.edit_comment);
        submit.setVisibility(View.VISIBLE);
        this.findViewById(R.id.collect_share).setVisibility(View.GONE);
        this.findViewById(R.id.news_indicator).setVisibility(View.GONE);
        // 延迟弹出软键盘
        final Timer timer = new Timer();
        // TimerTask runs on the Timer's own thread, 100 ms after initTitle; cancel then ends that
        // thread after its single run.
        timer.schedule(new TimerTask() {
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) editComment.getContext().getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(editComment, 0);
                timer.cancel();
            }
        }, 100);
    }

    public void onClick(View v) {
        // The base class finishes the screen on the back button; the tag checks below then handle
        // only views that have a tag.
        super.onClick(v);
        if (v.getTag() != null) {
            if ("submit".equals(v.getTag().toString())) {
                cmtContent = editComment.getText().toString();
                // Text made only of whitespace counts as empty: the user sees a toast and no
                // request is sent.
                if (cmtContent == null || cmtContent.trim().length() == 0) {
                    this.showAlert("评论不能为空!");
                } else {
                    // A new handler on each tap, created on the main thread, so its handleMessage
                    // can show toasts and call finish.
                    mAddCmtHandler = new Handler() {
                        public void handleMessage(Message msg) {
                            // A null reply is parsed as an empty string.
                            String rsStr = "";
                            if (msg.obj != null) {
                                rsStr = (String) msg.obj;
                            }
                            Map<String, Object> rs = StringTools.parserToMap(rsStr);
                            String msgString = "";
                            if (rs.get("msg") != null) {
                                msgString = (String) rs.get("msg");
                            }
                            String s = "";
                            if (rs.get("code") != null) {
                                // code is compared through toString, so both the number 1 and the
                                // string "1" match. A reply {code:1, msg:"ok"} shows "ok" and
                                // closes the screen; any other code shows msg and keeps the text
                                // so the user can try again.
                                s = rs.get("code").toString();
                            }
                            showAlert(msgString);
                            if (s.equals("1")) {
                                finish();
                            }
                        }
                    };
                    // The class name is turned into a number, for example "Video" to 2 and an
                    // unknown name to -1.
                    dataMap.put("targetType", MyApplication.getTargetTypeByClass(className));
                    dataMap.put("targetId", targetId);
                    dataMap.put("content", editComment.getText());
                    if(referId!=null){
                        dataMap.put("referCmtId", referId);
                    }
                    // The full endpoint is the app domain followed by the add-comment path
                    // resource.
                    String remoteUrl = MyApplication
                            .getAppDomain()
                            + MyApplication.getRs().getString(R.string.add_cmt_url);
                    MyHttpClient myHttpClient = new MyHttpClient();
                    // The POST's reply is read in mAddCmtHandler above.
                    myHttpClient.setMainhandler(mAddCmtHandler);
                    myHttpClient.setremoteUrl(remoteUrl);
                    myHttpClient.setReqType("POST");
                    myHttpClient.setDataType(2);
                    myHttpClient.setSendDataMap(dataMap);
                    myHttpClient.start();
                }
            }
            // A view tagged "2" only shows a toast.
            if (v.getTag().toString().equals("2")) {
                Toast.makeText(MyApplication.getContext(), "点击了评论数",
                        Toast.LENGTH_SHORT).show();

            }
        }
    }

}
