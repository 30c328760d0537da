/*
 * Collects a feedback report: a category picked from a radio group, free text, a contact email and
 * phone, and up to three images. PicAddClickListener opens the media picker, and its result comes
 * back to onActivityResult and is appended to the image strip. SubmitClickListener validates the
 * fields and posts them with mBuild, and SubmitHttpCallback clears the form on success. The
 * helpers read and write the package-visible fields content, email, phone, info, type and
 * scrool_imgeview directly, so those fields are state shared between the activity and those
 * classes.
 */
package com.eltavel.MVP.Auxiliary;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.example.zeylibrary.utils.nor.__Check;
import com.eltavel.Base.BaseActivity;
import com.eltavel.Data.http.RetrofitServiceManager;
import com.eltavel.Library.picture.entity.LocalMedia;
import com.eltavel.MVP.Entity.ServiceI_User;
import com.eltavel.Utils.AndroidBug5497Workaround;
import com.eltavel.Utils.__Theme;
import com.eltavel.Widget.customer.CButton;
import com.eltavel.Widget.customer.CScrollImageView;
import com.eltavel.xcp.ui.widget.CommonToolBar;
import com.eltavel.eltavel.R;

import java.io.File;
import java.util.ArrayList;

public class FeedBackActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    private CommonToolBar commonTitleBar;
    private RadioButton article, bug, productuser, carmodel, other;
    EditText content, email, phone;
    private CButton submit;
    /**
     * Text that SubmitClickListener assembles for the request; SubmitHttpCallback empties it after
     * a successful response.
     */
    String info = "";
    /**
     * Category code sent as errorType: 4 other, 5 productuser, 6 bug, 7 article, 8 carmodel, as
     * set in onCheckedChanged.
     */
    int type = 5;
    private ImageView vivQuestion_OpenPhoto;
    private RadioGroup typeGroup;
    CScrollImageView scrool_imgeview;
    private LinearLayout feedback_Layout;

    /**
     * A single request builder reused for every submission.
     */
    RetrofitServiceManager.Build mBuild = new RetrofitServiceManager.Build();

    @Override
    public void initView() {
        feedback_Layout=findView(R.id.feedback_Layout);
        bug = findView(R.id.bug);
        commonTitleBar = findView(R.id.common_title_bar);
        submit = findView(R.id.submit);
        email = findView(R.id.email);
        phone = findView(R.id.phone);
        content = findView(R.id.content);
        article = findView(R.id.article);
        typeGroup = findView(R.id.typeGroup);
        productuser = findView(R.id.productuser);
        carmodel = findView(R.id.carmodel);
        other = findView(R.id.other);
        vivQuestion_OpenPhoto = findView(R.id.vivQuestion_OpenPhoto);
        scrool_imgeview = findView(R.id.scrool_imgeview);

    }


    private void addHead() {
        commonTitleBar.setRightGone().setTitle("意见反馈");

    }


    @Override
    public void initData() {
        AndroidBug5497Workaround.assistActivity(this);
        // Only 8 is kept; any other extra, say 6, falls back to 5 with productuser checked. The
        // checked-change listener is attached further down, so these setChecked calls do not reach
        // onCheckedChanged, and the type is set explicitly here.
        type = getIntent().getIntExtra("type", 5);
        if (type == 8) {
            carmodel.setChecked(true);
            productuser.setChecked(false);
            type = 8;
        } else {
            carmodel.setChecked(false);
            productuser.setChecked(true);
            type = 5;
        }

        addHead();
        // Prefills the contact fields for a logged-in user; otherwise they start empty.
        if (ServiceI_User.Service_User.isLogin()) {
            email.setText(ServiceI_User.Service_User.getDto().getEmail());
            phone.setText(ServiceI_User.Service_User.getDto().getPhone());
        }

        submit.setOnClickListener(new SubmitClickListener(this));

        typeGroup.setOnCheckedChangeListener(this);

        vivQuestion_OpenPhoto.setOnClickListener(new PicAddClickListener(this));

        // When the last image is deleted the strip is hidden, and addPic shows it again.
        scrool_imgeview.hideAddButton(true)
                .setDelListener(new CScrollImageView.DelListener() {
                    @Override
                    public void onEnd() {
                        if (scrool_imgeview.getViewItems().size() <=0) {
                          scrool_imgeview.setVisibility(View.GONE);
                        }
                    }
                });

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any ID not listed leaves type unchanged.
        switch (checkedId) {
            case R.id.bug:
                type = 6;
                break;
            case R.id.article:
                type = 7;
                break;
            case R.id.other:
                type = 4;
                break;
            case R.id.productuser:
                type = 5;
                break;
            case R.id.carmodel:
                type = 8;
                break;
            default:
                break;
        }
    }

    @Override
    public void refreshUI() {
        super.refreshUI();
        __Theme.setTextColor(R.attr.skin_font_black,article, productuser,bug,email, phone, content, submit);
        __Theme.setHintTextColor(R.attr.skin_content_tip_color, email, phone, content);
        __Theme.setBackgroundResource(R.attr.skin_shape_edittext_norbg, email,
                phone,
                content);
        __Theme.setBackgroundResource(R.attr.skin_selector_bg_red,submit);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_primary_feedback;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every path in the selectMediaList extra is added to the image strip; a missing intent or
        // an empty list adds nothing.
        if(null!=data){
            ArrayList<LocalMedia> selectList = data.getParcelableArrayListExtra("selectMediaList");
            if(!__Check.isEmpty(selectList)){
                for (LocalMedia media : selectList) {
                    addPic(media.getPath());
                }
            }
        }
    }

    private void addPic(String str){
        addPic(new File(str));
    }
    private void addPic(File file){
        // Shows the strip again if it was hidden after being emptied.
        if(scrool_imgeview.getVisibility()==View.GONE){
            scrool_imgeview.setVisibility(View.VISIBLE);
        }
        scrool_imgeview.addItemView(file);
    }
}
