/*
 * Renders the about screen and hides a host switcher behind a tap gesture. initView looks up the
 * views, keeps the host and debug-id rows hidden, and wires the copy and user-agreement handlers.
 * initData prefixes the version line and counts presses on iv. From the tenth press the hidden
 * rows appear and showHostDialog opens; picking a host or clearing the database there stores the
 * change, posts HomeActivity.RX_EXIT on RxBus and finishes this activity. initView must run before
 * initData, which reads iv and the text views that initView sets.
 */
package com.eltavel.MVP.Auxiliary;

import android.content.ClipboardManager;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import cn.leo.click.SingleClick;

import com.example.zeylibrary.utils.msg.__Toast;
import com.example.zeylibrary.utils.nor.__App;
import com.example.zeylibrary.utils.nor.__Display;
import com.example.zeylibrary.utils.nor.__SharedPreferences;
import com.eltavel.Base.BaseActivity;
import com.eltavel.Data.DB.GreenDaoManager;
import com.eltavel.MVP.Home.HomeActivity;
import com.eltavel.MVP.PopFragment.CustomPopWindow;
import com.eltavel.MyApplication;
import com.eltavel.Utils.RxBus;
import com.eltavel.Utils.TPreference;
import com.eltavel.Utils.Tools;
import com.eltavel.Utils.__Theme;
import com.eltavel.Widget.customer.SuperTextView;
import com.eltavel.xcp.ui.fragment.UserAgreementDialogFragment;
import com.eltavel.xcp.ui.widget.CommonToolBar;
import com.eltavel.eltavel.R;

import java.util.HashMap;
import java.util.Map;

public class AboutActivity extends BaseActivity {
    private TextView about_content;
    private CommonToolBar commonTitleBar;
    private TextView about_info,tv_app_domain,et_token;
    /**
     * Counts ACTION_DOWN presses on iv. It is never reset, so every press from the tenth onward
     * opens the host dialog again.
     */
    private int clickCount=0;
    // bound in AboutActivity_ViewBinding
    SuperTextView superPrivate;
    private TextView et_umen_token;
    /**
     * Copy of Tools.isDeveloper taken in initView. It decides only whether et_umen_token is shown.
     */
    private boolean isDeveloperMode;

    @Override
    public void initView() {
        about_content = (TextView) findView(R.id.about_content);
        commonTitleBar = (CommonToolBar) findView(R.id.common_title_bar);
        about_info = (TextView) findView(R.id.about_info);
        tv_app_domain = (TextView) findView(R.id.tv_app_domain);
        boolean developer = Tools.isDeveloper(this);
        isDeveloperMode = developer;
        tv_app_domain.setVisibility(View.GONE);
        // Falls back to the first entry of R.array.host when no APP_DOMAIN has been stored; the
        // host dialog offers the same list.
        String domain = (String) TPreference.getInstance().Get("APP_DOMAIN", MyApplication.getRs().getStringArray(R.array.host)[0]);
        tv_app_domain.setText(domain);

        et_token = (TextView) findView(R.id.et_token);
        // A long press on the debug id copies its trimmed text to the clipboard. Returning false
        // leaves the long press unconsumed.
        et_token.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                ClipboardManager myClipboard = (ClipboardManager)getSystemService(CLIPBOARD_SERVICE);//获取ClipboardManager服务，实现与剪切板交互
                myClipboard.setText(et_token.getText().toString().trim());//把内容放在剪切板中
                __Toast.showMsgS("复制成功");
                return false;
            }
        });
        String uniqueCrashId = Tools.getDebugUniqueId(__App.getAppContext());
        // Its text is set now, but the row stays hidden until the tap gesture in initData reveals
        // it.
        et_token.setVisibility(View.GONE);
        et_token.setText(uniqueCrashId);

        et_umen_token=(TextView) findView(R.id.et_umen_token);
        et_umen_token.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return false;
            }
        });
        // Unlike the host and debug-id rows, this row depends only on developer mode, not on the
        // tap gesture.
        et_umen_token.setVisibility(isDeveloperMode?View.VISIBLE:View.GONE);

        iv = (ImageView) findView(R.id.iv);

        // superPrivate is never assigned in this class, so the view binding must have run before
        // initView or this call throws.
        superPrivate.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                UserAgreementDialogFragment fragment = UserAgreementDialogFragment.newInstance();
                fragment.setAllowClose(true);
                fragment.show(getFragmentManager());
            }
        });
    }

    @Override
    public void initData() {
        int webFrameVersion = (int) __SharedPreferences.getInstance().Get("webFrameVersion",0);
        // Example: versionName 2.3.1, webFrameVersion 5 and layout text " beta" give "v2.3.1_w5
        // beta". When nothing is stored, the value defaults to 0, giving "_w0".
        String version="v" + Tools.getVersionName()+"_w"+webFrameVersion + about_content.getText().toString();
        about_content.setText(version);
        commonTitleBar.setRightGone().setTitle("关于新车评");
        // iv is set in initView, so this relies on initView having run.
        iv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (view.getId() == R.id.iv) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        clickCount++;
                        //show the host dialog after 10 taps
                        if (clickCount >= 10) {
                            showHostDialog();
                            tv_app_domain.setVisibility(View.VISIBLE);
                            et_token.setVisibility(View.VISIBLE);
                        }
                    }
                }
                // Returning true consumes every touch on iv, so no click or long-click listener on
                // it would fire.
                return true;
            }
        });
    }

    @Override
    public void refreshUI() {
        super.refreshUI();
        // Reapplies theme colors on each refresh. The views are looked up by id here rather than
        // through the fields.
        __Theme.setLine(findViewById(R.id.line_1));
        __Theme.setTextColor(R.attr.skin_font_black, about_content, (TextView)findViewById(R.id.about_team), (TextView)findViewById(R.id.about_info), (TextView)findViewById(R.id.tv_app_domain));
        __Theme.setBackgroundColor(R.attr.skin_white, findViewById(R.id.about_layout));
    }
    private ImageView iv;
    @Override
    protected int getLayoutId() {
        return R.layout.layout_primary_about;
    }

    /**
     * Lists the R.array.host entries in a popup centered over the title bar, 40dp narrower than
     * the screen and as tall as its content (-2 is WRAP_CONTENT). On a 1080 px screen at density 3
     * the width is 1080 - 120 = 960 px. Both actions below end the same way: dismiss, post
     * RX_EXIT, finish.
     */
    private void showHostDialog() {
        View popView = View.inflate(this, R.layout.dialog_select_host, null);

        ListView lv = (ListView) popView.findViewById(R.id.lv);
        final CheckBox cb_clear = (CheckBox) popView.findViewById(R.id.cb_clear);
        final TextView clear = (TextView) popView.findViewById(R.id.clear);
        final RadioButton remain = (RadioButton) popView.findViewById(R.id.remain);
        final RadioButton change = (RadioButton) popView.findViewById(R.id.change);
        // The item click below stores the string this adapter returns for the tapped row as
        // APP_DOMAIN.
        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,android.R.id.text1,MyApplication.getRs().getStringArray(R.array.host));
        lv.setAdapter(adapter);

        final CustomPopWindow popWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(popView)
                .size(__Display.getDisplayWidth() - __Display.dp2px(this, 40), -2)
                .setFocusable(true)
                .setOutsideTouchable(true)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.3f)
                .create()
                .showAtLocation(commonTitleBar, Gravity.CENTER, 0, 0);

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // With cb_clear ticked, db_time gets the current time and the database is cleared
                // before the host is switched. Unticked, only the host changes.
                if (cb_clear.isChecked()) {
                    TPreference.getInstance().Set("db_time", System.currentTimeMillis());
                    GreenDaoManager.getInstance().clearDB();
                }
                TPreference.getInstance().Set("APP_DOMAIN", adapter.getItem(i));
                popWindow.dismiss();
                Map<String, Object> map = new HashMap<>();
                // The event map carries only the RX_EXIT marker under the key "event".
                map.put("event", HomeActivity.RX_EXIT);
                RxBus.sendRx(map);
                finish();
            }
        });

        clear.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View view) {
                // The clear button always empties the database but stores db_time only when the
                // change button is checked. The APP_DOMAIN setting is left as it is.
                if (change.isChecked()) {
                    TPreference.getInstance().Set("db_time", System.currentTimeMillis());
                }
                GreenDaoManager.getInstance().clearDB();
                popWindow.dismiss();
                Map<String, Object> map = new HashMap<>();
                map.put("event", HomeActivity.RX_EXIT);
                RxBus.sendRx(map);
                finish();
            }
        });
    }
}
