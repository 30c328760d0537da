/*
 * Runs a settings screen. initView looks up the views, and initData routes clicks to this activity
 * and fills in the current state: the push flag, the version, the theme switch, the font-size tags
 * and the cache size. refreshUI reapplies theme colors and the saved font-size highlight. Every
 * click lands in onClick, which dispatches by view id to push, theme, update, font size, cache
 * clearing, rating or the per-person switch. The font-size choice is stored in TPreference under
 * the key "size" and announced on RxBus. tbPerson is assigned by SettingActivity_ViewBinding, not
 * here.
 */
package com.eltavel.MVP.Auxiliary;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import cn.leo.click.SingleClick;

import com.example.zeylibrary.utils.io.__File;
import com.example.zeylibrary.utils.msg.__Toast;
import com.example.zeylibrary.utils.nor.__Check;
import com.example.zeylibrary.utils.nor.__Permission;
import com.eltavel.Base.BaseActivity;
import com.eltavel.Common._c;
import com.eltavel.Common._rx;
import com.eltavel.Data.DB.GreenDaoManager;
import com.eltavel.Utils.NotificationsUtils;
import com.eltavel.Utils.RxBus;
import com.eltavel.Utils.TPreference;
import com.eltavel.Utils.Tools;
import com.eltavel.Utils.__Theme;
import com.eltavel.xcp.ui.widget.CommonToolBar;
import com.eltavel.eltavel.R;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SettingActivity extends BaseActivity{
    /**
     * Bound from R.id.tb_person by SettingActivity_ViewBinding; it is package-private so that
     * class can assign it.
     */
    ToggleButton tbPerson;
    /**
     * Local copy of the push state, read once in initData and flipped by onPush so the switch and
     * the push calls stay in step.
     */
    private boolean isPush;
    private CommonToolBar commonTitleBar;
    private ToggleButton right_push, right_theme;
    private Button item_font, item_push, item_grade, item_theme, item_clear, item_update, item_version;
    private TextView right_clear, right_grade, right_update, right_version, right_font_min, right_font_normal, right_font_max;
    private View line_1, line_2, line_3, line_4, line_5, line_6, line_7, line_8, setting_Layout;
    private ImageView corner_0, corner_1, corner_2;
    /**
     * Holds the most recently built dialog; each showAlert call replaces it before the queued show
     * runs.
     */
    private AlertDialog.Builder alert;
    private TPreference preference = TPreference.getInstance();
    /**
     * Holds the three font-size labels in min, normal, max order; setResource walks this list to
     * highlight one.
     */
    private List<TextView> list = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.layout_primary_setting;
    }

    @Override
    public void initView() {
        commonTitleBar = (CommonToolBar) findView(R.id.common_title_bar);
        right_push = (ToggleButton) findView(R.id.right_push);
        right_theme = (ToggleButton) findView(R.id.right_theme);

        item_font = (Button) findView(R.id.item_font);
        item_push = (Button) findView(R.id.item_push);
        item_grade = (Button) findView(R.id.item_grade);
        item_theme = (Button) findView(R.id.item_theme);
        item_clear = (Button) findView(R.id.item_clear);
        item_update = (Button) findView(R.id.item_update);
        item_version = (Button) findView(R.id.item_version);

        line_1 = findView(R.id.line_1);
        line_2 = findView(R.id.line_2);
        line_3 = findView(R.id.line_3);
        line_4 = findView(R.id.line_4);
        line_5 = findView(R.id.line_5);
        line_6 = findView(R.id.line_6);
        line_7 = findView(R.id.line_7);
        line_8 = findView(R.id.line_8);
        setting_Layout = findView(R.id.setting_Layout);
        corner_0 = (ImageView) findView(R.id.corner_0);
        corner_1 = (ImageView) findView(R.id.corner_1);
        corner_2 = (ImageView) findView(R.id.corner_2);

        right_clear = (TextView) findView(R.id.right_clear);
        right_grade = (TextView) findView(R.id.right_grade);
        right_update = (TextView) findView(R.id.right_update);
        right_version = (TextView) findView(R.id.right_version);
        right_font_min = (TextView) findView(R.id.right_font_min);
        right_font_max = (TextView) findView(R.id.right_font_max);
        right_font_normal = (TextView) findView(R.id.right_font_normal);

        // Added in the same order as the tags "1", "2", "3" given in initData, which setResource
        // matches against.
        list.add(right_font_min);
        list.add(right_font_normal);
        list.add(right_font_max);
    }

    @Override
    public void initData() {
        addHead();
        isPush = Tools.isPush(SettingActivity.this);
        item_grade.setOnClickListener(this);
        item_version.setOnClickListener(this);
        item_push.setOnClickListener(this);
        right_font_min.setOnClickListener(this);
        right_font_normal.setOnClickListener(this);
        right_font_max.setOnClickListener(this);
        item_theme.setOnClickListener(this);
        item_clear.setOnClickListener(this);
        item_update.setOnClickListener(this);
        // tbPerson is not looked up in initView, so this line depends on the binding class having
        // already assigned it.
        tbPerson.setChecked(Tools.getPersonInfo());
        tbPerson.setOnClickListener(this);

        right_push.setChecked(isPush);
        right_version.setText("v"+Tools.getVersionName());

        right_theme.setChecked(__Theme.isNightMode());
        // Tags are Strings so setResource can compare them with size.equals; before these lines
        // run, every tag is null and no label matches.
        right_font_min.setTag("1");
        right_font_normal.setTag("2");
        right_font_max.setTag("3");

        // The cache size is only shown when __Check.hasSDCar passes; otherwise right_clear keeps
        // its layout text.
        if (__Check.hasSDCar()) {
            double size = __File.getDirSize(new File(_c.CACHE_PATH));
            // Rounds to one decimal with half-up, e.g. 3.25 becomes 3.3 and is shown as "3.3MB".
            size = new BigDecimal(size).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
            right_clear.setText(size+"MB");
        }
    }

    /**
     * Saves the chosen size code under "size", colors the matching label with skin_font_red and
     * the others with skin_font_gray, and, when notice is true, posts an RX_SIZE event keyed by
     * BaseActivity's class string. For size "3" only right_font_max turns red. refreshUI passes
     * notice false, so restoring the saved size sends no event.
     */
    private void setResource(String size, boolean notice) {
        preference.Set("size", size);
        for(TextView tv:list) {
            // getTag returns Object, and this equals call matches only because the tags were set
            // as Strings.
            if(size.equals(tv.getTag()))
                __Theme.setTextColor(R.attr.skin_font_red, tv);
            else
                __Theme.setTextColor(R.attr.skin_font_gray, tv);
        }
        if(notice) {
            Map<String,Object> map = new HashMap<>();
            map.put("event", _rx.RX_SIZE);
            RxBus.sendRx(BaseActivity.class.toString(),map);
        }
    }

    private void addHead() {
        commonTitleBar
            .setRightGone()
            .setTitle("系统设置");
    }

    /**
     * 清除缓存
     */
    private void onClear() {
        // Decides from the shown text, not the disk: once the label reads "0MB", further clicks
        // skip deletion but still show the toast.
        if (!"0MB".equals(right_clear.getText().toString()))
        {
            // The label is reset at once, before the background deletion finishes.
            right_clear.setText("0MB");
            // File deletion and the database clear run off the UI thread, and nothing reports back
            // when they finish.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    if (__Check.hasSDCar())
                    {
                        // Removes the whole cache tree, then mkDirs recreates CACHE_PATH and
                        // CACHE_GENERALPATH so later writers find both folders.
                        __File.deleteFile(new File(_c.CACHE_PATH));
                        __File.mkDirs
                                (
                                        _c.CACHE_PATH,
                                        _c.CACHE_GENERALPATH
                                );
                        // The cache table is emptied after the folders are rebuilt, inside the
                        // same SD-card check.
                        GreenDaoManager
                            .getInstance()
                            .getNewSession()
                            .getDao_CacheDao()
                            .deleteAll();
                    }

                }
            }).start();
        }
        __Toast.showMsgS("清除完毕");
    }

    private void onPush() {
        // Toggling only happens while system notifications are allowed; otherwise the dialog is
        // shown and isPush stays unchanged.
        if(NotificationsUtils.isNotificationEnabled(this)) {
            isPush = !isPush;
            right_push.setChecked(isPush);
            if (isPush)
                Tools.enablePush(SettingActivity.this);
            else
                Tools.disablePush();
        } else {
            // The positive button opens the system screen for managing all applications;
            // cancelling does nothing.
            showAlert("设置通知", "亲，您的设置已关闭是否要去开启?", new DialogInterface.OnClickListener() {
                // 跳转到系统的应用管理界面
                @Override
                @SingleClick
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_MANAGE_ALL_APPLICATIONS_SETTINGS);
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * 应用市场评分
     */
    private void onGrade() {
        // Tries the market scheme first, then the web store page, and shows a toast if neither
        // resolves to an activity.
        Intent i = new Intent(Intent.ACTION_VIEW);
        try{
            i.setData(Uri.parse("market://details?id=" + getPackageName()));
            // resolveActivity returns null when no installed app handles the URI, so each attempt
            // is checked before startActivity.
            if(i.resolveActivity(getPackageManager()) != null){
                startActivity(i);
            }else{
                i.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                if(i.resolveActivity(getPackageManager()) != null){
                    startActivity(i);
                }else{
                    __Toast.showMsgS("请安装应用市场进行评分");
                }
            }
        }catch (Exception e){
            // Any exception in the attempts above falls back to a market search; this
            // startActivity has no resolve check.
            i.setData(Uri.parse("market://search?q=示例应用"));
            startActivity(i);
        }
    }

    @Override
    @SingleClick
    public void onClick(View v) {
        // Base handling runs first for every click, then the id switch.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.item_push:
                onPush();
                break;
            case R.id.item_theme:
                // ShadeActivity flips the theme in its own onCreate, so the switch is inverted
                // here to match; overridePendingTransition(0, 0) suppresses the opening animation.
                startActivity(new Intent(this, ShadeActivity.class));
                overridePendingTransition(0, 0);
                right_theme.setChecked(!right_theme.isChecked());
                break;
            case R.id.item_update:
                // The same call, with true, is repeated from onRequestPermissionsResult when the
                // permission is granted.
                Tools.checkVersion(true, this);
                break;
            case R.id.right_font_max:
                setResource("3", true);
                break;
            case R.id.right_font_min:
                setResource("1", true);
                break;
            case R.id.right_font_normal:
                setResource("2", true);
                break;
            case R.id.item_clear:
                onClear();
                break;
            case R.id.item_grade:
                onGrade();
                break;
            // A ToggleButton toggles itself before its click listener fires, so isChecked already
            // holds the new state.
            case R.id.tb_person:
                Tools.changePersonInfo(tbPerson.isChecked());
                break;
        }
    }



    /**
     * Always adds a cancel button; the title is set only when not blank, and the confirm button
     * only when a listener is given. The show is posted with runOnUiThread, so this can be called
     * from any thread.
     */
    public void showAlert(String title, String msg, DialogInterface.OnClickListener onClickListener) {
        alert = new AlertDialog.Builder(this);
        alert.setMessage(msg);
        alert.setNegativeButton("取消", null);
        if (__Check.notBlank(title)) {
            alert.setTitle(title);
        }
        if (onClickListener != null) {
            alert.setPositiveButton("确认", onClickListener);
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                alert.show();
            }
        });
    }


    /**
     * Reapplies theme colors, line styles, background and alpha, and restores the saved font-size
     * highlight, which defaults to "2" (normal), without posting an event. Any exception is
     * printed and swallowed, so views after the failing call keep their old look.
     */
    @Override
    public void refreshUI() {
        super.refreshUI();
        try {
            // String.valueOf turns whatever preference.Get returns into the String code that
            // setResource compares with the tags.
            setResource(String.valueOf(preference.Get("size", "2")), false);
            __Theme.setTextColor(R.attr.skin_font_black,
                    item_font,
                    item_theme,
                    right_clear,
                    item_push,
                    item_clear,
                    item_update,
                    item_version,
                    right_version,
                    item_grade,
                    right_update,
                    right_grade);
            __Theme.setLine(line_1,
                    line_2,
                    line_3,
                    line_4,
                    line_5,
                    line_6,
                    line_7,
                    line_8);
            __Theme.setBackgroundColor(R.attr.skin_white, setting_Layout);
            __Theme.setNorViewAlpha(right_theme, right_push);
            __Theme.setImageViewAlpha(corner_0, corner_1, corner_2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 权限申请回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        // Only request code 128 is handled: if checkResultsPermission accepts the results the
        // version check is retried, otherwise a toast is shown.
        if(requestCode == 128) {
            if (__Permission.checkResultsPermission(grantResults))
                Tools.checkVersion(true, this);
            else
                __Toast.showMsgS("没有权限");
        }
    }
}
