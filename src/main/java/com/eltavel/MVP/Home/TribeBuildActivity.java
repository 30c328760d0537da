/*
 * Creates a new tribe, or edits the one passed in the intent extra "mode", through a form with a
 * cover image, a name, a description and labels. initData reads the extras, sets up the cover
 * picker and sends two requests. The tips reply is shown with its bracketed text in red, and the
 * end of the label request, success or failure, fills the form from the edited tribe. The cover
 * and custom labels come back from child screens through onActivityResult. Submit sends the form
 * to save or modify, depending on whether mode is null, and both use one callback that closes the
 * screen on success.
 */
package com.eltavel.MVP.Home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.leo.click.SingleClick;

import com.bumptech.glide.Glide;
import com.example.zeylibrary.utils.io.__Type2;
import com.example.zeylibrary.utils.msg.__Toast;
import com.example.zeylibrary.utils.nor.__Check;
import com.example.zeylibrary.utils.nor.__KeyBoard;
import com.example.zeylibrary.utils.nor.__Resource;
import com.eltavel.Base.BaseActivity;
import com.eltavel.Common._c;
import com.eltavel.Data.http.IRetrofitHttp;
import com.eltavel.Library.picture.entity.LocalMedia;
import com.eltavel.MVP.Dtos.BaseBean;
import com.eltavel.MVP.Entity.Model_Tribe;
import com.eltavel.MVP.Entity.ServiceI_Tribe;
import com.eltavel.Utils.Tools;
import com.eltavel.Utils.__Theme;
import com.eltavel.Widget.bars.NHeadBar;
import com.eltavel.Widget.customer.CImageViewItem;
import com.eltavel.Widget.customer.CLableView;
import com.eltavel.eltavel.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class TribeBuildActivity extends BaseActivity implements View.OnClickListener {

    private NHeadBar headbar;
    private TextView tipsContent;

    /**
     * Cover URL sent on submit: the picker's upload callback sets it, showMode copies it from the
     * edited tribe, and the delete button clears it to null.
     */
    String picUrl;
    /**
     * A null value means create mode; it decides the button text, the head bar title, which
     * service call submit makes and whether the leader row is shown.
     */
    Model_Tribe mode;

    CImageViewItem picView;
    EditText tribenamecontent,describecontent;
    TextView picTip;


    CLableView lableview;
    private View tribenamelayout;
    private TextView vtv_Submit;
    private ServiceI_Tribe mService_tribe = new ServiceI_Tribe.Service_Tribe(this);

    View ll_leader;
    private TextView vtv_TransferLeader;
    private TextView vtv_SetViceLeader;
    private int leaderSize = 0;// 领队数量
    @Override
    public void initView() {

        ll_leader = findView(R.id.ll_leader);
        vtv_TransferLeader = (TextView) findView(R.id.vtv_TransferLeader);
        vtv_SetViceLeader = (TextView) findView(R.id.vtv_SetViceLeader);

        picTip = (TextView) findView(R.id.picTip);
        tipsContent = (TextView) findView(R.id.tipsContent);
        tribenamelayout = (View) findView(R.id.tribenamelayout);
        picView = (CImageViewItem) findView(R.id.picView);
        vtv_Submit = (TextView) findView(R.id.vtv_Submit);
        lableview = (CLableView) findView(R.id.lableview);
        headbar = (NHeadBar) findView(R.id.headbar);
        tribenamecontent = (EditText) findView(R.id.tribenamecontent);
        describecontent = (EditText) findView(R.id.describecontent);

    }

    @Override
    public void initData() {

        // Defaults to 0 when the launching intent carries no "leaderSize" extra.
        leaderSize = getIntent().getIntExtra("leaderSize", 0);
        vtv_TransferLeader.setOnClickListener(this);
        vtv_SetViceLeader.setOnClickListener(this);

        // Missing when the screen is opened to create a tribe, which leaves mode null.
        mode = (Model_Tribe) getIntent().getSerializableExtra("mode");// 将要修改的部落

        initPick();

        initTag();

        vtv_Submit.setOnClickListener(this);

        vtv_Submit.setText(mode == null ? "完成创建" : "完成修改");

        headbar.getNorBuild(this, R.drawable.back, new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                finish();
            }
        }, mode == null ? "创建部落" : "修改部落", R.attr.skin_font_black, R.attr.skin_white);

    }

    private void initTag() {


        // Each string in the reply's "list" gets a bullet and a newline, so ["a", "b"] becomes "•
        // a\n• b\n" before the bracket highlighting.
        mService_tribe.getTribeCreateTips(new IRetrofitHttp.SimpleIRetrofitHttp() {
            @Override
            public void onSuccess(BaseBean data) {
                super.onSuccess(data);

                List<String> list = data.getResultList(String.class, "list");
                StringBuffer stringBuffer = new StringBuffer();
                for (String s : list) {
                    stringBuffer.append("• ").append(s).append("\n");
                }
                tipRefreshUI(stringBuffer.toString());
            }
        });

        mService_tribe.getTribeLabelList(new IRetrofitHttp.SimpleIRetrofitHttp() {
            @Override
            public void onSuccess(BaseBean data) {
                // Only the label names are kept; they become the selectable labels.
                List<Model_Tribe.TribeLabel> tribeLabel = data.getResultList(Model_Tribe.TribeLabel.class);
                List<String> labels = new ArrayList<>();
                for (Model_Tribe.TribeLabel label : tribeLabel) {
                    labels.add(label.getName());
                }

                // The custom-label entry opens an input screen, and the typed name comes back
                // under result code CommotResultCode in onActivityResult.
                lableview.setCustomListener(new View.OnClickListener() {
                    @SingleClick
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getApplicationContext(), Common_Change_Information_Activity.class);
                        intent.putExtra("title", "添加标签");
                        intent.putExtra("marked_words", "请填写自定义标签名称");
                        TribeBuildActivity.this.startActivityForResult(intent, Common_Change_Information_Activity.CommotRequest_TAG_Code);
                    }
                }).setUniform(true).creat(labels);

                // Called only after creat, so an edited tribe's own tags are added after the
                // server labels instead of being replaced by them.
                showMode();
            }

            @Override
            public void onThrowable(Throwable e) {
                super.onThrowable(e);
                // On failure an empty label view is still built and showMode still runs, so
                // editing keeps the tribe's existing data.
                lableview.setUniform(true).creat(new ArrayList<String>());
                showMode();
            }
        });

    }

    // The fields of the tribe being edited are filled only after the label list request ends.
    // Its existing tags are then added after the labels built from that list, and the leader row
    // appears only in this branch.
    private void showMode() {
        if (mode != null) {
            ll_leader.setVisibility(View.VISIBLE);
            picUrl =  mode.getPicUrl();
            tribenamecontent.setText(mode.getName());
            describecontent.setText(mode.getInfo());
            for (String tag : mode.getTags()) {
                lableview.addNewLable(tag);
            }
            picView.setImg(picUrl);
            picTip.setVisibility(View.GONE);
        }
    }

    private void initPick() {
        // Clicks on the cover reach onClick's picView case, which opens the media picker.
        this.picView.setDefaultPic( R.drawable.compactcar).setShowTip(false).setOnClickListener(this);

        // Makes the cover area half the display width tall.
        picView.getLayoutParams().height = Tools.getDisplayWidth() / 2;

        this.picView.setPickScaleType(ImageView.ScaleType.FIT_CENTER).setEvent(new CImageViewItem.Event() {
            @Override
            public void onSuccess(String url) {
                // Only this upload callback sets picUrl from a newly chosen image.
                picUrl = url;
            }


        }).setEventDel(new CImageViewItem.EventDel() {
            @Override
            public void onDelClick() {
                // Clearing picUrl means a later submit sends no cover, and the default drawable is
                // loaded back into the view.
                picUrl = null;
                picTip.setVisibility(View.VISIBLE);
                Glide.with(TribeBuildActivity.this).load( R.drawable.compactcar).into(picView.getPhotoImageView());

            }
        }).creat();
    }

    // 提交部落信息的回调
    IRetrofitHttp.SimpleIRetrofitHttp mIRetrofitHttp = new IRetrofitHttp.SimpleIRetrofitHttp() {


        @Override
        public void onSuccess(BaseBean data) {
            super.onSuccess(data);

            // One callback serves both save and modify, so the same analytics event and toast
            // texts are used in both modes; the tribe name is read from the field at reply time.
            if (data.isCode()) {



                Map<String , Object > params = new HashMap<>();
                params.put("部落名称", tribenamecontent.getText().toString());
                Tools.UM_Dplus("创建部落" , params);


                __Toast.showMsgHttpTip(data.getMsg(), "创建成功");
                finish();

            } else {
                __Toast.showMsgHttpTip(data.getMsg(), "创建失败");
            }


        }

        @Override
        public void onThrowable(Throwable e) {
            super.onThrowable(e);
            __Toast.showMsgS("创建失败");
        }
    };


    @Override
    protected void refreshUI() {
        super.refreshUI(R.color.black);



        // Both leader buttons get the same orange background with 2dp rounding.
        vtv_TransferLeader.setBackground(__Resource.getSelectLableDrawable_(__Theme.getColor(R.color.Yellow_orange),0, 0, (int)__Type2.dp2Px(this,2)));
        vtv_SetViceLeader.setBackground(__Resource.getSelectLableDrawable_(__Theme.getColor(R.color.Yellow_orange),0, 0, (int)__Type2.dp2Px(this,2)));

        picView.setBackground(__Resource.getSelectLableDrawable_(0, __Theme.getColor(R.attr.skin_line),2));


        this.vtv_Submit.setBackground( __Resource.getSelectLableDrawable_(__Theme.getColor(R.attr.skin_font_red),0, 0,(int)__Type2.dp2Px(this,2)));
        __Theme.setNorViewAlpha(this.vtv_Submit);

        // The name field has a border drawable on its wrapping layout, while the description's
        // drawable is passed directly with the edit text.
        this.tribenamelayout.setBackground( __Resource.getSelectLableDrawable_(__Theme.getColor(R.attr.skin_white), __Theme.getColor(R.attr.skin_line), 1));
        __Theme.setEditText(tribenamecontent);



        __Theme.setNorEditText(__Resource.getSelectLableDrawable_(__Theme.getColor(R.attr.skin_white), __Theme.getColor(R.attr.skin_line), 1), describecontent);



    }

    // 去掉提示中 [..] 的括号，并把括号内的文字标红
    private void tipRefreshUI(String content) {

        // The lazy group makes each bracket pair match on its own instead of one match running
        // from the first "[" to the last "]".
        final String regex = "\\[(.*?)\\]";
        List<String> list = __Check.getListGroups(content, regex, Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
        int[] color = new int[list.size()];
        int[] start = new int[list.size()];
        int[] end = new int[list.size()];

        for (int i = 0, size = list.size(); i < size; i++) {
            String s = list.get(i);
            color[i] = __Theme.getColor(R.attr.skin_font_red);
            // Offsets are measured in the text as it stands after earlier pairs were removed. If
            // the match includes its brackets, the minus 2 allows for the two removed characters:
            // "[bc]" at index 3 gives a span of 3 to 5, which is "bc" once the brackets are
            // dropped.
            start[i] = content.indexOf(s);
            end[i] = + content.indexOf(s) - 2 + s.length();

            // Removes the first "[" and then the first "]" that remain, so each pass strips one
            // pair and the next pass measures against the shortened text.
            int indexS = content.indexOf("[");
            StringBuffer sb = new StringBuffer(content);
            sb.replace(indexS, indexS + 1, "");
            indexS = sb.indexOf("]");
            sb.replace(indexS, indexS + 1, "");
            content = sb.toString();

        }
        tipsContent.setText(content);
        // The colour spans are applied after setText because they index into the text with the
        // brackets removed.
        __Resource.setTextContentColor(tipsContent, color, start, end);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The outer switch is on resultCode; requestCode is checked only for media picks.
        switch (resultCode) {

            case SelectMediaActivity.SelectMediaActivityFinish:
                if (data != null) {
                    ArrayList<LocalMedia> selectMedia = data.getParcelableArrayListExtra("selectMediaList");
                    if (!__Check.isEmpty(selectMedia)) {

                        switch (requestCode) {
                            // Only the first selected item is used, and only its cropped file; an
                            // item that was not cropped changes nothing.
                            case SELECT_COVER:
                                LocalMedia localMedia = selectMedia.get(0);
                                if (localMedia.isCut()){
                                    picView.setImageFileNoPrePick(new File(localMedia.getCutPath()));
                                    picTip.setVisibility(View.GONE);
                                }
                                break;
                        }
                    }
                }
                break;

            case Common_Change_Information_Activity.CommotResultCode:
                // 创建自定义标签显示成功
                String label = data.getStringExtra("data");
                __KeyBoard.hideSoftInput(getContentView());
                lableview.addNewLable(label);
                break;


            // Any child screen that returns this result code closes this one too.
            case _c.RESULT_CODE:
                this.finish();
                break;
        }

    }
    
    @Override
    protected int getLayoutId() {
        return R.layout.layout_tribe_build;
    }


    @SingleClick
    @Override
    public void onClick(View v) {

        int id = v.getId();

        switch (id) {

            case R.id.vtv_TransferLeader:
                Intent intent1 = new Intent(this, TribeMultiselectActivity.class);
                // mode is read without a null check; the row holding these buttons is made visible
                // only in showMode, when mode is set.
                intent1.putExtra("tribeId", mode.getId());
                intent1.putExtra("multiselectSigleMode", true);
                intent1.putExtra("modeType", 1);
                intent1.putExtra("title","转让首领");
                // Uses a request, so this child's result reaches onActivityResult, where
                // _c.RESULT_CODE closes this screen; the vice-leader screen below is started
                // without one.
                startActivityForResult(intent1, 0);
                break;
            case R.id.vtv_SetViceLeader:
                Intent intent2 = new Intent(this, TribeMultiselectActivity.class);
                intent2.putExtra("tribeId", mode.getId());
                intent2.putExtra("multiselectSigleMode", true);
                intent2.putExtra("modeType", 0);
                intent2.putExtra("title","设定副首领");
                startActivity(intent2);
                break;
            case R.id.picView:
                Intent  intent = new Intent(this, SelectMediaActivity.class);
                Bundle bundle = new Bundle();

                // Picker options: type 0, selection mode 0, with preview and cropping on; the
                // message is shown before the album permission prompt.
                bundle.putInt("KEY_SHOW_TYPE", 0);
                bundle.putInt("KEY_SLECTION_MODE", 0);
                bundle.putBoolean("KEY_PREIVEW", true);
                bundle.putBoolean("KEY_ENABLE_CROP", true);
                bundle.putString("KEY_MSG", "添加图片需要获取本地相册的权限,请在后续的权限弹窗中选择对应的选项");

                intent.putExtras(bundle);

                // SELECT_COVER is the request code that onActivityResult matches for the cover.
                startActivityForResult(intent, SELECT_COVER);

                break;




            case R.id.vtv_Submit:

                onSumbit();

                break;
        }
    }

    /**
     * In create mode a new model is built; in edit mode the passed-in tribe is changed in place
     * and then sent. Labels come from lableview.getDatas(), so they include the server labels and
     * any added ones.
     */
    private void onSumbit() {

        String name = tribenamecontent.getText().toString();
        String info = describecontent.getText().toString();
        if (mode == null) {
            Model_Tribe model_tribe = new Model_Tribe();
            model_tribe.setName(name).setInfo(info).setPicUrl(picUrl).setTags(lableview.getDatas());
            mService_tribe.saveTribeInfo(model_tribe, mIRetrofitHttp);
        } else {

            mode.setName(name).setInfo(info).setPicUrl(picUrl).setTags(lableview.getDatas());
            mService_tribe.modifyTribeInfo(mode, mIRetrofitHttp);
        }
    }

    /**
     * Request code for the cover pick, matched in onActivityResult's inner switch.
     */
    private final static int SELECT_COVER =  0X02;

}
