/*
 * Collects a question from a form (title, description, keywords, reward, one of five categories,
 * an expert flag and up to three images) and posts it to the server through the
 * RetrofitServiceManager builder. findView1 binds the views and initView2 registers this activity
 * as the listener for them. The category radio group and expert checkbox update mType and
 * isNeedExpert as the user toggles them. The image buttons open a photo dialog whose callbacks
 * feed addPic, and the image strip's item count is the shared state that caps images at three and
 * decides whether picUrls is sent. Submit reads the text fields, validates them, sends the map,
 * and on a success code resets the form with Clear.
 */
package com.eltavel.MVP.Home;

import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.example.zeylibrary.utils.nor.__Check;
import com.example.zeylibrary.utils.msg.__Toast;
import com.eltavel.MVP.Base.BaseActivity;
import com.eltavel.Data.http.IRetrofitHttp;
import com.eltavel.Data.http.RetrofitServiceManager;
import com.eltavel.MVP.Dtos.BaseBean;
import com.eltavel.MVP.PopFragment.PopPhotoDialogFragment;
import com.eltavel.MyApplication;
import com.eltavel.Utils.Tools;
import com.eltavel.Utils.__Theme;
import com.eltavel.Widget.bars.NHeadBar;
import com.eltavel.Widget.customer.CButton;
import com.eltavel.Widget.customer.CRadioGroup;
import com.eltavel.Widget.customer.CScrollImageView;
import com.eltavel.eltavel.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as its own listener for the category radio group and the expert checkbox, and handles the
 * image and button clicks in onClick.
 */
public class QuestionActivity extends BaseActivity implements CRadioGroup.OnCheckedChangeListener,CompoundButton.OnCheckedChangeListener{


    private NHeadBar headbar;
    private TextView vtvQuestion_txt_1;
    private TextView vtvQuestion_txt_2;
    private TextView vtvQuestion_txt_3;
    private ImageView vivQuestion_OpenCamera;
    private ImageView vivQuestion_OpenPhoto;
    private LinearLayout question_Layout;
    private CheckBox vcbQuestion_Specialist;
    private CButton vbQeustion_Submit;
    private CRadioGroup vrgQuestion_Type;
    private RadioButton vrbQuestion_Question;
    private RadioButton vrbQuestion_Technique;
    private RadioButton vrbQuestion_Upkeep;
    private RadioButton vrbQuestion_Knowledge;
    private RadioButton vrbQuestion_Experience;
    private EditText vetQuestion_Title;
    private EditText vetQuestion_Content;
    private EditText vetQuestion_Label;
    private EditText vetQuestion_Treasure;
    private CButton vbQeustion_MyQuestion;
    private CScrollImageView scrool_imgeview;
    /**
     * The text values are copied from their EditTexts only when submit is pressed, so these fields
     * hold whatever was last submitted, not what is currently typed.
     */
    private String mContent="";
    private String mTitle="";
    private String mKeyWord="";
    /**
     * Starts as "0" but is overwritten by the reward field's raw text on every submit.
     */
    private String mRewardMoney="0";
    /**
     * Category code from 1 to 5, set by the radio listener; it starts at 1, the code the Question
     * option sets, so a submit with no radio change sends 1.
     */
    private int mType=1;
    private boolean isNeedExpert=false;
    private ArrayList<Object> selectedView=new ArrayList<>();


    @Override
    protected int getLayout() {
        return R.layout.qeustion_layout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }

    @Override
    public void findView1() {
        headbar = (NHeadBar) findView(R.id.headbar);
        vtvQuestion_txt_1 = (TextView) findView(R.id.vtvQuestion_txt_1);
        vtvQuestion_txt_2 = (TextView) findView(R.id.vtvQuestion_txt_2);
        vtvQuestion_txt_3 = (TextView) findView(R.id.vtvQuestion_txt_3);
        vivQuestion_OpenCamera = (ImageView) findView(R.id.vivQuestion_OpenCamera);
        vivQuestion_OpenPhoto = (ImageView) findView(R.id.vivQuestion_OpenPhoto);
        question_Layout = (LinearLayout) findView(R.id.question_Layout);
        vcbQuestion_Specialist = (CheckBox) findView(R.id.vcbQuestion_Specialist);
        vbQeustion_Submit = (CButton) findView(R.id.vbQeustion_Submit);
        vrgQuestion_Type = (CRadioGroup) findView(R.id.vrgQuestion_Type);
        vrbQuestion_Question = (RadioButton) findView(R.id.vrbQuestion_Question);
        vrbQuestion_Technique = (RadioButton) findView(R.id.vrbQuestion_Technique);
        vrbQuestion_Upkeep = (RadioButton) findView(R.id.vrbQuestion_Upkeep);
        vrbQuestion_Knowledge = (RadioButton) findView(R.id.vrbQuestion_Knowledge);
        vrbQuestion_Experience = (RadioButton) findView(R.id.vrbQuestion_Experience);
        vetQuestion_Title = (EditText) findView(R.id.vetQuestion_Title);
        vetQuestion_Content = (EditText) findView(R.id.vetQuestion_Content);
        vetQuestion_Label = (EditText) findView(R.id.vetQuestion_Label);
        vetQuestion_Treasure = (EditText) findView(R.id.vetQuestion_Treasure);
        vbQeustion_MyQuestion = (CButton) findView(R.id.vbQeustion_MyQuestion);
        scrool_imgeview = (CScrollImageView) findView(R.id.scrool_imgeview);
    }

    @Override
    public void initView2() {

        //统计打开页面
        Tools.UM_Dplus("打开提问页", null);
        addHead();
        // The delete listener hides the image strip once its last item is removed; addPic makes it
        // visible again when a new image arrives.
        scrool_imgeview.hideAddButton(true).setDelListener(new CScrollImageView.DelListener() {
            @Override
            public void onEnd() {
                if (scrool_imgeview.getViewItems().size()<=0){
                    scrool_imgeview.setVisibility(View.GONE);
                }
            }
        });
        //设置监听
        vbQeustion_MyQuestion.setOnClickListener(this);
        vbQeustion_Submit.setOnClickListener(this);
        vrgQuestion_Type.setOnCheckedChangeListener(this);
        vcbQuestion_Specialist.setOnCheckedChangeListener(this);
        vivQuestion_OpenCamera.setOnClickListener(this);
        vivQuestion_OpenPhoto.setOnClickListener(this);
    }

    //添加头部
    private void addHead(){
        headbar.getNorBuild(this,"提问");
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()){
            case R.id.vivQuestion_OpenCamera:

                // The three-image cap is counted from the strip's current items, so images removed
                // through the strip free up slots again.
                if (scrool_imgeview.getViewItems().size()<3) {
                    // A dialog built with 1 reports through getNoCropOnePhotoFile, so only that
                    // callback is overridden here and it adds exactly one image.
                    new PopPhotoDialogFragment(1)
                            .setEvent(new PopPhotoDialogFragment.Event.ISimpleEvent(){
                                @Override
                                public void getNoCropOnePhotoFile(File f) {
                                    super.getNoCropOnePhotoFile(f);
                                    addPic(f.getAbsolutePath());
                                }
                            }).showDialog(this);
                }else {
                    __Toast.showMsgS("最多添加三张图片....");
                }
                break;
            case R.id.vivQuestion_OpenPhoto:
                if (scrool_imgeview.getViewItems().size()<3) {
                    // Only the free slots may be picked; for example, with one image already
                    // shown, pickSize is 3 - 1 = 2.
                    int pickSize=3- scrool_imgeview.getViewItems().size();
                    new PopPhotoDialogFragment(0)
                            .setPickSize(pickSize)
                            .setEvent(new PopPhotoDialogFragment.Event.ISimpleEvent(){
                                @Override
                                public void getNoCropPickPathList(List<String> eLists) {
                                    super.getNoCropPickPathList(eLists);
                                    for (String p:eLists){
                                        addPic(p);
                                    }
                                }
                            }).showDialog(this);
                }else {
                    __Toast.showMsgS("最多添加三张图片....");
                }
                break;
            case R.id.vbQeustion_Submit:

                // All four text fields are read before any check runs, so even a rejected submit
                // updates the m-fields.
                mTitle=vetQuestion_Title.getText().toString();
                mContent=vetQuestion_Content.getText().toString();
                mRewardMoney=vetQuestion_Treasure.getText().toString();
                mKeyWord=vetQuestion_Label.getText().toString();

                // The title must be non-blank and at most 30 characters; a 30-character title
                // passes and a 31-character one is rejected. break leaves the switch without
                // sending anything.
                if (__Check.isBlank(mTitle)||mTitle.length()>30){
                    __Toast.showMsgS("标题字数为空，且不能超过30....");
                    break;
                }
                if (__Check.isBlank(mContent)){
                    __Toast.showMsgS("请填写您的问题描述内容....");
                    break;
                }

                // Only the title and content are checked above; the keyword and reward go into the
                // map exactly as typed.
                Map<String, Object> dataMap = new HashMap<>();
                dataMap.put("title", mTitle);
                dataMap.put("content", mContent);
                dataMap.put("keyword",mKeyWord);
                dataMap.put("type", mType);
                dataMap.put("needExpert",isNeedExpert);
                dataMap.put("reward_Money",mRewardMoney);
                // picUrls is added only when the strip holds at least one image, so a question
                // without images sends no picUrls key at all.
                if (0<scrool_imgeview.getViewItems().size()){
                    dataMap.put("picUrls",scrool_imgeview.getUploaderHttpPath());
                }
                new RetrofitServiceManager.Build().noRSCache()
                        .setMap(dataMap).setUrl(R.string.do_Question_url)
                        .setRetrofitHttp(new IRetrofitHttp.SimpleIRetrofitHttp(){
                            @Override
                            public void onSuccess(BaseBean dto) {
                                // The image count goes into the analytics map before Clear runs,
                                // because Clear empties the strip and the count would then be
                                // lost. The server's message is shown whether or not the code
                                // signals success.
                                if (dto.isCode()) {
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("所含图片数",scrool_imgeview.getViewItems().size());
                                    Clear();
                                    Tools.UM_Dplus("发表问题成功", map);
                                }
                                __Toast.showMsgS(dto.getMsg());
                            }
                            @Override
                            public void onThrowable(Throwable e) {
                                // Any request failure shows a generic network-error toast, and the
                                // form is left filled so the user can retry.
                                __Toast.showMsgS("网络错误，请稍等操作....");
                            }

                            @Override
                            public void onFinish() {

                            }
                        }).create();

                break;
            case R.id.vbQeustion_MyQuestion:

                // Opens the user's own questions in NorWebActivity, passing the URL from string
                // resources and a title, with request code 0.
                Intent intent=new Intent(this, NorWebActivity.class);
                intent.putExtra("url", MyApplication.getRs().getString(R.string.question_url))
                        .putExtra("title","我的文章");
                startActivityForResult(intent,0);

                break;
            default:
                break;
        }
    }

    /**
     * Shows the strip first if a delete had hidden it, then appends the image file built from the
     * given path.
     */
    private void addPic(String imgPath){
        if (scrool_imgeview.getVisibility()==View.GONE){
            scrool_imgeview.setVisibility(View.VISIBLE);
        }
        scrool_imgeview.addItemView(new File(imgPath));
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only the expert checkbox is handled; other compound buttons fall through to default and
        // change nothing.
        switch (buttonView.getId()){
            case R.id.vcbQuestion_Specialist:
                isNeedExpert=isChecked;
                break;
            default:
                break;
        }
    }


    @Override
    public void refreshUI() {
        // Any exception thrown while theming is printed and skips the remaining theme calls,
        // instead of ending the activity.
        try{
            super.refreshUI();
            headbar.refreshUI();
            EditTextTheme(vetQuestion_Label);
            EditTextTheme(vetQuestion_Title);
            EditTextTheme(vetQuestion_Content);
            EditTextTheme(vetQuestion_Treasure);
            __Theme.setTextColor(R.attr.skin_font_black, vtvQuestion_txt_1, vtvQuestion_txt_2, vtvQuestion_txt_3, vbQeustion_Submit,
                    vrbQuestion_Upkeep,vrbQuestion_Question, vrbQuestion_Technique,
                    vrbQuestion_Knowledge, vrbQuestion_Experience);
            __Theme.setBackgroundColor(R.attr.skin_white,
                    question_Layout);
            __Theme.setBackgroundResource(R.attr.skin_shape_bg_red_border_red, vbQeustion_Submit);

            __Theme.setBackgroundResource(R.attr.skin_shape_bg_white_border_red, vbQeustion_MyQuestion);
            __Theme.setImageViewAlpha(vivQuestion_OpenCamera,vivQuestion_OpenPhoto);

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Applies the same text, hint and background theme attributes to one input field. refreshUI
     * calls it for each of the four EditTexts.
     */
    private void EditTextTheme(EditText view){
        __Theme.setTextColor(R.attr.skin_font_black, view);
        __Theme.setHintTextColor(R.attr.skin_content_tip_color, view);
        __Theme.setBackgroundResource(R.attr.skin_shape_edittext_norbg, view);
    }

    @Override
    public void onCheckedChanged(CRadioGroup group, int checkedId) {
        // Maps each radio id to a category code 1 to 5; an id not listed falls to default and
        // keeps the previous mType.
        switch (checkedId){

            case  R.id.vrbQuestion_Question:
                mType=1;
                break;
            case   R.id.vrbQuestion_Technique:
                mType=2;
                break;
            case   R.id.vrbQuestion_Upkeep:
                mType=3;
                break;
            case  R.id.vrbQuestion_Knowledge:
                mType=4;
                break;
            case   R.id.vrbQuestion_Experience:
                mType=5;
                break;
            default:
                break;
        }
    }

    /**
     * Resets the checkbox (whose listener then clears isNeedExpert), the four text fields and the
     * image strip. mType and the radio selection are left as they are, so the next question keeps
     * the last category.
     */
    private void Clear(){
        vcbQuestion_Specialist.setChecked(false);
        vetQuestion_Content.setText("");
        vetQuestion_Title.setText("");
        vetQuestion_Label.setText("");
        vetQuestion_Treasure.setText("");
        selectedView.clear();
        scrool_imgeview.removeInitView();
        scrool_imgeview.setVisibility(View.GONE);
    }


    @Override
    public void onBackPressed() {

        // Sets result code 0x4000 and finishes before the default back handling runs.
        finishs(0X4000);
        super.onBackPressed();
    }

    /**
     * Returns the "position" extra the activity was started with, or 1 if it had none, together
     * with the given result code.
     */
    public void finishs(int SUCCESS_CODE){
        Intent intent=new Intent();
        intent.putExtra("position",getIntent().getIntExtra("position",1));
        this.setResult(SUCCESS_CODE, intent);
        this.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The form is reset here too, after the base class has finished its own teardown.
        Clear();

    }


}
