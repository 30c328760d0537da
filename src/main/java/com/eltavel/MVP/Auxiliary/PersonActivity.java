/*
 * Profile screen that shows the cached user's data and lets each field be edited. initDate copies
 * values from Service_User.getDto() into the views. Clicks pass through SingleClickAspect into
 * onClick_aroundBody0, which opens an edit, wheel, phone or date popup, or starts media selection.
 * The popup handlers, onActivityResult and the sex radio group send changes through mService_user,
 * mostly as upUserDate with a numeric field code and a string value. A login-check RX event reruns
 * initDate so the views follow refreshed user data.
 */
package com.eltavel.MVP.Auxiliary;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.leo.click.SingleClickAspect;

import com.bumptech.glide.Glide;
import com.example.zeylibrary.utils.nor.__Check;
import com.eltavel.Base.BaseActivity;
import com.eltavel.Common._rx;
import com.eltavel.Data.Interfaces.IRxEvent;
import com.eltavel.Data.http.IRetrofitHttp;
import com.eltavel.Data.http.RetrofitServiceManager;
import com.eltavel.Library.Glides.transformations.CircleTransform;
import com.eltavel.Library.picture.entity.LocalMedia;
import com.eltavel.MVP.Entity.ServiceI_User;
import com.eltavel.MVP.Entity.ServiceI_User.Service_User;
import com.eltavel.MVP.Home.SelectMediaActivity;
import com.eltavel.MVP.PopFragment.PopDialogFragment;
import com.eltavel.MVP.PopFragment.PopEditFragment;
import com.eltavel.MVP.PopFragment.PopPhoneFragment;
import com.eltavel.MVP.PopFragment.PopWheelFragment;
import com.eltavel.Utils.Tools;
import com.eltavel.Utils.__Theme;
import com.eltavel.xcp.ui.widget.CommonToolBar;
import com.eltavel.eltavel.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class PersonActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    /**
     * Static join point for onClick, filled by ajc$preClinit when the class loads and reused on
     * every click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    /**
     * Sex value last shown or sent, as 0, 1 or 2 for the boy, girl and secrecy buttons;
     * onCheckedChanged compares against it to skip unchanged values.
     */
    private int mSexType = 0;
    /**
     * Created in initData and reused by every single-field edit; each click sets a new title,
     * hints, contents and handler before showing it.
     */
    private PopEditFragment popEdit;
    /**
     * Package-visible so PersonActivity$9 and PersonActivity$9$1 can show and dismiss it around
     * the phone validation step.
     */
    PopDialogFragment dialog;
    /**
     * Package-visible so the area callback PersonActivity$11 can configure and show it.
     */
    PopWheelFragment popWheel;
    private TextView right_isbindphone;
    private ImageView left_head;
    private RadioGroup right_sex;
    private RadioButton radio_boy;
    private RadioButton radio_girl;
    private RadioButton radio_secrecy;
    private TextView right_email;
    private TextView right_nick;
    private TextView right_desc;
    private TextView right_name;
    private TextView right_head;
    private TextView right_birthday;
    private TextView right_city;
    private TextView right_phone;
    private TextView right_identity;
    private Button item_head;
    private Button item_upwd;
    private Button item_email;
    private Button item_nick;
    private Button item_desc;
    private Button item_sex;
    private Button item_name;
    private CommonToolBar commonTitleBar;
    private Button item_birthday;
    private Button item_city;
    private Button item_phone;
    private Button item_identity;
    /**
     * Shared request builder; each city click sets its url and callback again and calls create.
     */
    private RetrofitServiceManager.Build mBuild = new RetrofitServiceManager.Build();
    /**
     * Package-visible because the popup handler classes call it directly through the activity
     * reference.
     */
    ServiceI_User.Service_User mService_user = new ServiceI_User.Service_User(this);

    static {
        ajc$preClinit();
    }

    // join point for the single-click guard around onClick
    private static void ajc$preClinit() {
        Factory factory = new Factory("PersonActivity.java", PersonActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.eltavel.MVP.Auxiliary.PersonActivity",
                        "android.view.View", "v", "", "void"), 201);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_primary_person;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate, so a login-check event at any later time reloads the shown
        // fields from the user dto; other event codes are ignored here.
        setRxEvent(new IRxEvent.ISimpleRxEvent() {
            @Override
            public void onCall(Map map) {
                super.onCall(map);
                if (eventCode == _rx.RX_CHECKLOGIN) {
                    initDate();
                }
            }
        });
        // Passes the label "open user center" to Tools.UM_Dplus with no extra data.
        Tools.UM_Dplus("打开用户中心", null);
    }

    @Override
    public void initView() {
        // Must run before initData, which attaches listeners to these fields, and before
        // refreshUI, which themes them.
        right_isbindphone = (TextView) findView(R.id.right_isbindphone);
        right_sex = (RadioGroup) findView(R.id.right_sex);
        right_head = (TextView) findView(R.id.right_head);
        commonTitleBar = (CommonToolBar) findView(R.id.common_title_bar);
        left_head = (ImageView) findView(R.id.left_head);
        item_head = (Button) findView(R.id.item_head);
        item_upwd = (Button) findView(R.id.item_upwd);
        item_email = (Button) findView(R.id.item_email);
        item_nick = (Button) findView(R.id.item_nick);
        item_desc = (Button) findView(R.id.item_desc);
        item_sex = (Button) findView(R.id.item_sex);
        item_name = (Button) findView(R.id.item_name);
        item_birthday = (Button) findView(R.id.item_birthday);
        item_city = (Button) findView(R.id.item_city);
        item_phone = (Button) findView(R.id.item_phone);
        item_identity = (Button) findView(R.id.item_identity);
        right_email = (TextView) findView(R.id.right_email);
        right_nick = (TextView) findView(R.id.right_nick);
        right_desc = (TextView) findView(R.id.right_desc);
        right_name = (TextView) findView(R.id.right_name);
        right_birthday = (TextView) findView(R.id.right_birthday);
        right_city = (TextView) findView(R.id.right_city);
        right_phone = (TextView) findView(R.id.right_phone);
        right_identity = (TextView) findView(R.id.right_identity);
        radio_boy = (RadioButton) findView(R.id.radio_boy);
        radio_girl = (RadioButton) findView(R.id.radio_girl);
        radio_secrecy = (RadioButton) findView(R.id.radio_secrecy);
    }

    @Override
    public void initData() {
        initDate();
        addHead();
        dialog = new PopDialogFragment();
        popEdit = new PopEditFragment();
        popWheel = new PopWheelFragment();
        // The avatar and every item button share this activity as listener; onClick dispatches on
        // the view id.
        left_head.setOnClickListener(this);
        item_head.setOnClickListener(this);
        item_upwd.setOnClickListener(this);
        item_email.setOnClickListener(this);
        item_nick.setOnClickListener(this);
        item_desc.setOnClickListener(this);
        item_sex.setOnClickListener(this);
        item_name.setOnClickListener(this);
        item_birthday.setOnClickListener(this);
        item_city.setOnClickListener(this);
        item_phone.setOnClickListener(this);
        item_identity.setOnClickListener(this);
        // Sex changes skip any dialog: the radio group reports straight to onCheckedChanged, which
        // sends the update.
        right_sex.setOnCheckedChangeListener(this);
    }

    private void addHead() {
        // Hides the toolbar's right item and sets the page title to "personal data".
        commonTitleBar.setRightGone().setTitle("个人资料");
    }

    private void initDate() {
        // runOnUiThread runs the block at once when already on the UI thread and posts it
        // otherwise, so the RX event handler can also call this method.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Loads the portrait as a 100x100 center-cropped circle; default_person shows
                // while loading and when the load fails.
                Glide.with(PersonActivity.this)
                        .load(Service_User.getDto().getPortrait())
                        .placeholder(R.drawable.default_person)
                        .error(R.drawable.default_person)
                        .override(100, 100)
                        .centerCrop()
                        .transform(new CircleTransform(PersonActivity.this))
                        .into(left_head);
                // This label only shows whether a phone is bound; the number itself goes to
                // right_phone.
                right_isbindphone.setText(Service_User.getDto().isBindPhone() ?
                        "<已绑定>" : "<未绑定>");
                right_email.setText(Service_User.getDto().getEmail());
                right_nick.setText(Service_User.getDto().getNickName());
                right_desc.setText(Service_User.getDto().getUserDescribe());
                right_name.setText(Service_User.getDto().getTrueName());
                right_city.setText(Service_User.getDto().getProvince() + " " +
                        Service_User.getDto().getCity());
                right_birthday.setText(Service_User.getDto().getBirthday());
                right_phone.setText(Service_User.getDto().getPhone());
                right_identity.setText(Service_User.getDto().getIdcard());
                // mSexType is set before setChecked, so the resulting onCheckedChanged finds the
                // value unchanged and returns without a request; values other than 0, 1 and 2
                // leave the radio group untouched.
                mSexType = Service_User.getDto().getSex();
                if (mSexType == 0) {
                    radio_boy.setChecked(true);
                } else if (mSexType == 1) {
                    radio_girl.setChecked(true);
                } else if (mSexType == 2) {
                    radio_secrecy.setChecked(true);
                }
            }
        });
    }

    @Override
    public void refreshUI() {
        // Reapplies theme colors, divider lines, background and image alpha; any exception is
        // printed and the remaining theming steps of this call are skipped.
        try {
            super.refreshUI();
            __Theme.setTextColor(R.attr.skin_font_black, item_sex, item_city,
                    item_name, item_nick, item_desc, item_upwd, right_city, right_name,
                    right_nick, right_desc, item_email, item_phone, right_head,
                    right_email, right_phone, item_identity, item_birthday,
                    right_birthday, right_identity);
            // The bind marker and the three sex options take the red font attribute; the other
            // labels take the black one.
            __Theme.setTextColor(R.attr.skin_font_red, right_isbindphone,
                    radio_boy, radio_girl, radio_secrecy);
            __Theme.setLine(
                    findView(R.id.line_1),
                    findView(R.id.line_2),
                    findView(R.id.line_3),
                    findView(R.id.line_4),
                    findView(R.id.line_5),
                    findView(R.id.line_6),
                    findView(R.id.line_7),
                    findView(R.id.line_8),
                    findView(R.id.line_9),
                    findView(R.id.line_10),
                    findView(R.id.line_11));
            __Theme.setBackgroundColor(R.attr.skin_white,
                    findView(R.id.person_Layout));
            __Theme.setImageViewAlpha(left_head,
                    (ImageView) findView(R.id.corner_1),
                    (ImageView) findView(R.id.corner_2),
                    (ImageView) findView(R.id.corner_3),
                    (ImageView) findView(R.id.corner_4),
                    (ImageView) findView(R.id.corner_5),
                    (ImageView) findView(R.id.corner_6),
                    (ImageView) findView(R.id.corner_7),
                    (ImageView) findView(R.id.corner_8),
                    (ImageView) findView(R.id.corner_9),
                    (ImageView) findView(R.id.corner_11));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Click body that SingleClickAspect runs through PersonActivity$AjcClosure1; it first runs the
     * base class's click handling, then picks an action by view id.
     */
    static final void onClick_aroundBody0(PersonActivity activity, View v, JoinPoint joinPoint) {
        // super$onClick exists because a static method cannot call super on the instance it
        // receives.
        activity.super$onClick(v);
        switch (v.getId()) {
            case R.id.left_head:
                // Tapping the avatar opens a preview of the current portrait URL.
                Tools.openPreViewPhoto(activity, Service_User.getDto().getPortrait());
                break;
            case R.id.item_head:
                // Starts media selection with request code 188; the picked picture returns through
                // onActivityResult under SelectMediaActivityFinish and is uploaded there.
                Intent intent = new Intent(activity,
                        SelectMediaActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("KEY_SHOW_TYPE", 0);
                // The message tells the user that changing the avatar needs the camera and album
                // permissions they will be asked for next.
                bundle.putString("KEY_MSG", "修改头像需要用到相机和像册,请在后续的权限申请提示中选择对应的选项");
                intent.putExtras(bundle);
                activity.startActivityForResult(intent, 188);
                break;
            case R.id.item_upwd:
                // The password dialog has three empty inputs, and PersonActivity$10 reads them by
                // position, so the hint order defines the meaning of each value.
                activity.popEdit.setTitle("修改密码")
                        .setHintAr(new String[]{"请输入旧密码", "请输入新密码",
                                "请输入重复新密码"})
                        .setInputType(1)
                        .setIPopEvent(new PersonActivity$10(activity))
                        .showDialog(activity);
                break;
            case R.id.item_email:
                // Single-field dialogs are prefilled from the label text currently shown for that
                // field.
                activity.popEdit.setTitle("修改邮箱")
                        .setHintAr(new String[]{"请输入邮箱"})
                        .setContAr(new String[]{activity.right_email.getText().toString()})
                        .setIPopEvent(new PersonActivity$3(activity))
                        .showDialog(activity);
                break;
            case R.id.item_nick:
                activity.popEdit.setTitle("修改昵称")
                        .setHintAr(new String[]{"请输入昵称"})
                        .setContAr(new String[]{activity.right_nick.getText().toString()})
                        .setIPopEvent(new PersonActivity$4(activity)).showDialog(activity);
                break;
            case R.id.item_desc:
                activity.popEdit.setTitle("修改简介")
                        .setHintAr(new String[]{"请输入个人简介"})
                        .setContAr(new String[]{activity.right_desc.getText().toString()})
                        .setIPopEvent(new PersonActivity$5(activity)).showDialog(activity);
                break;
            case R.id.item_name:
                activity.popEdit.setTitle("修改真实姓名")
                        .setHintAr(new String[]{"请输入真实姓名"})
                        .setContAr(new String[]{activity.right_name.getText().toString()})
                        .setIPopEvent(new PersonActivity$6(activity)).showDialog(activity);
                break;
            case R.id.item_city:
                // City editing fetches the area list first; PersonActivity$11 opens the wheel only
                // when that request succeeds.
                activity.mBuild
                        .setUrl(R.string.do_getArea_url)
                        .setRetrofitHttp(new PersonActivity$11(activity)).create();
                break;
            case R.id.item_birthday:
                // Opens the date picker seeded with the saved birthday; the chosen value returns
                // through onActivityResult under SelectDateActivity.finishCode.
                Tools.openSelectDateActivity(
                        activity,
                        "修改生日日期",
                        new String[]{"生日日期"},
                        null,
                        null,
                        Service_User.getDto().getBirthday()
                );
                break;
            case R.id.item_phone:
                // A new phone popup is made per click and handed to PersonActivity$8, so the
                // submit listener can read its inputs and dismiss it after a successful bind.
                PopPhoneFragment popPhone = new PopPhoneFragment();
                try {
                    // The title depends on whether a phone is already bound; any exception while
                    // building or showing the popup is printed and the click ends.
                    popPhone
                            .setTitle(Service_User.getDto().isBindPhone() ? "修改绑定手机号" : "绑定手机号")
                            .setMobile(activity.right_phone.getText().toString())
                            .setValidate(new PersonActivity$9(activity))
                            .setSubmitListener(new PersonActivity$8(activity, popPhone))
                            .showDialog(activity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.item_identity:
                // The ID number is checked in PersonActivity$7 before any request is sent.
                activity.popEdit.setTitle("修改身份证")
                        .setHintAr(new String[]{"请输入身份证"})
                        .setContAr(new String[]{activity.right_identity.getText().toString()})
                        .setIPopEvent(new PersonActivity$7(activity)).showDialog(activity);
                break;
            default:
                break;
        }
    }

    // runs the click handling through the single-click aspect
    @Override
    public void onClick(View v) {
        try {
            // A new join point is built per click, and SingleClickAspect decides whether the
            // closure runs onClick_aroundBody0; any throwable from the aspect or the body is
            // rethrown unchanged.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The order must match the casts in PersonActivity$AjcClosure1.run: activity, then
            // view, then join point.
            Object[] state = {this, v, joinPoint};
            aspect.aroundJoinPoint(new PersonActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    /**
     * Uploads the image file and, on success, saves the first returned URL as the portrait with
     * field code 7; an empty URL list sends an empty string instead.
     */
    public void upLoadHeadPic(File file) {
        new RetrofitServiceManager().subscribeImg(PersonActivity.this,
                file, new IRetrofitHttp.SimpleIRetrofitHttpT<List<String>>() {
                    @Override
                    public void onSuccess(List<String> stringList) {
                        String headUrl = "";
                        if (stringList.size() > 0) {
                            headUrl = stringList.get(0).toString();
                        }
                        mService_user.upUserDate(7, headUrl);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Two result codes are handled: media selection uploads the first picked file, and date
        // selection saves the date; other codes do nothing.
        switch (resultCode) {
            case SelectMediaActivity.SelectMediaActivityFinish:
                // A missing intent or an empty selection ends here without an upload.
                if (data == null) {
                    return;
                }
                ArrayList<LocalMedia>
                        selectList = data.getParcelableArrayListExtra(
                        "selectMediaList");
                if (__Check.isEmpty(selectList)) {
                    return;
                }
                // Only the first selected item is used, through its compressed file path.
                upLoadHeadPic(new File(selectList.get(0).getCompressPath()));
                break;
            case SelectDateActivity.finishCode:
                String date = data.getStringExtra("date");
                // A null or empty date leaves the birthday unchanged.
                if (TextUtils.isEmpty(date)) {
                    return;
                }
                // only the part before the first comma is the date
                String ds = date.split(",")[0];
                // Example: a returned value "a,b" sends "a" with field code 5; a value without a
                // comma is sent whole.
                mService_user.upUserDate(5, ds);
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        int checkedRadioButtonId = group.getCheckedRadioButtonId();
        // Each case maps its button to 0, 1 or 2 and returns early when that value is already
        // stored, so reselecting a button or initDate's programmatic check sends nothing.
        switch (checkedRadioButtonId) {
            case R.id.radio_boy:
                if (mSexType == 0) return;
                mSexType = 0;
                break;
            case R.id.radio_girl:
                if (mSexType == 1) return;
                mSexType = 1;
                break;
            case R.id.radio_secrecy:
                if (mSexType == 2) return;
                mSexType = 2;
                break;
        }
        // Example: with mSexType at 0, checking radio_girl stores 1 and sends "1" with field code
        // 6.
        mService_user.upUserDate(6, String.valueOf(mSexType));
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // T is erased at runtime, so any throwable passes through unchanged; the RuntimeException
        // return type lets onClick write throw rethrow$(...) to end the catch block.
        throw (T) thrown;
    }

    /**
     * Lets the static onClick_aroundBody0 invoke BaseActivity's onClick on the activity it
     * receives.
     */
    private void super$onClick(View v) {
        super.onClick(v);
    }
}
