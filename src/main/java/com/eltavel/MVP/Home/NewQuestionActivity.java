/*
 * Screen for posting a question: the user enters a title and a description, picks a topic and a
 * reward from scroll pickers, may attach up to three images and may ask for an expert answer.
 * Clicks go through onViewClicked, which hands them to SingleClickAspect before
 * onViewClicked_aroundBody0 dispatches by view id. The user's balance and the picker choices are
 * kept in fields (money, mType, rewardMoney) that issue() validates and sends to the question URL,
 * and on success Clear() resets the form. Images chosen in SelectMediaActivity come back through
 * onActivityResult and are added to ivsQues.
 */
package com.eltavel.MVP.Home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.leo.click.SingleClickAspect;

import com.example.zeylibrary.utils.msg.__Toast;
import com.example.zeylibrary.utils.nor.__Check;
import com.eltavel.Base.BaseActivity;
import com.eltavel.Data.http.IRetrofitHttp;
import com.eltavel.Data.http.RetrofitServiceManager;
import com.eltavel.Library.picture.config.PictureMimeType;
import com.eltavel.Library.picture.entity.LocalMedia;
import com.eltavel.MVP.Dtos.BaseBean;
import com.eltavel.MVP.Entity.ServiceI_User;
import com.eltavel.Utils.Tools;
import com.eltavel.Widget.customer.CScrollImageView;
import com.eltavel.Widget.loopview.SingleLoopView;
import com.eltavel.xcp.ui.widget.CommonToolBar;
import com.eltavel.eltavel.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class NewQuestionActivity extends BaseActivity {

    /**
     * Static description of onViewClicked's execution, created once in ajc$preClinit and reused by
     * each click's join point.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    CommonToolBar headbar;
    EditText etQuesTitle;
    EditText etQuesContent;
    CScrollImageView ivsQues;
    ImageView ivOpenCamera;
    ImageView ivOpenGallery;
    CheckBox cbSpecial;
    TextView tvTopicType;
    LinearLayout llTopicType;
    TextView submit;
    TextView tvMoney;
    LinearLayout llMoney;
    TextView tvCurMoney;
    private int mType = -1;//-1表示未选择分类
    /**
     * User's balance, parsed once in initData and 0 if it cannot be parsed; it bounds both the
     * reward and the expert check.
     */
    private int money;
    /**
     * Reward chosen in the money picker; the picker never sets it above money, and Clear() resets
     * it to 0.
     */
    private int rewardMoney;
    /**
     * types/typeIds and moneys/moneyIds are filled in matching order, so each label lines up with
     * the id at the same index.
     */
    private List<String> types = new ArrayList<>();
    private List<Integer> typeIds = new ArrayList<>();
    private List<String> moneys = new ArrayList<>();
    private List<Integer> moneyIds = new ArrayList<>();

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("NewQuestionActivity.java", NewQuestionActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onViewClicked", "com.eltavel.MVP.Home.NewQuestionActivity", "android.view.View", "view", "", "void"), 162);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_interlocution_question_new;
    }


    @Override
    public void initView() {
        Tools.UM_Dplus("打开提问页", null);
    }

    @Override
    public void initData() {
        headbar.setTitle("提问").setRightGone();
        // When a deletion leaves no images the strip is hidden again; addPic shows it when an
        // image arrives.
        ivsQues.hideAddButton(true).setDelListener(new CScrollImageView.DelListener() {
            @Override
            public void onEnd() {
                if (ivsQues.getViewItems().size() <= 0)
                    ivsQues.setVisibility(View.GONE);
            }
        });//隐藏ImageView 的 点击添加 按钮


        initTopicTypes();

        initMoneys();

        // Any failure here, including a missing user or a non-numeric balance, leaves money at 0.
        try {
            money = Integer.parseInt(ServiceI_User.Service_User.getDto().getMoney());
        } catch (Exception e) {
            e.printStackTrace();
            money = 0;
        }
        tvCurMoney.setText("目前财富为" + money + "两");
        tvMoney.setText("0两");


    }

    private void initMoneys() {
        // Reward labels must be integer strings, because showMoney parses the chosen label with
        // Integer.parseInt.
        moneys.add("0");
        moneys.add("1");
        moneys.add("2");
        moneys.add("5");
        moneys.add("10");
        moneys.add("20");
        moneys.add("50");
        moneys.add("100");

        // The reward callback uses the label, not these ids.
        moneyIds.add(1);
        moneyIds.add(2);
        moneyIds.add(3);
        moneyIds.add(4);
        moneyIds.add(5);
        moneyIds.add(6);
        moneyIds.add(7);
        moneyIds.add(8);
    }

    private void initTopicTypes() {
        types.add("购车提问");
        types.add("驾驶技巧");
        types.add("用车保养");
        types.add("知识技术");
        types.add("改装心得");

        typeIds.add(1);
        typeIds.add(2);
        typeIds.add(3);
        typeIds.add(4);
        typeIds.add(5);
    }


    static final void onViewClicked_aroundBody0(NewQuestionActivity activity, View view, JoinPoint point) {
        // Number of images already attached, used to cap the total at three.
        int n = activity.ivsQues.getViewItems().size();
        switch (view.getId()) {
            case R.id.submit:
                Tools.UM_Dplus("问答-点击提问按钮", null);
                activity.issue();
                break;
            case R.id.iv_open_camera:
                // The camera asks for one item. Both buttons use request code 188, and
                // onActivityResult handles either the same way.
                if (n < 3) {
                    Intent intent = new Intent(activity, SelectMediaActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("KEY_SHOW_TYPE", 1);
                    bundle.putInt("KEY_SLECTION_MODE", 0);
                    bundle.putInt("KEY_MAX_SELECT_NUM", 1);
                    bundle.putString("KEY_MSG", "打开相机需要获取相机权限,请在后续的权限弹窗中选择对应的选项");
                    intent.putExtras(bundle);
                    activity.startActivityForResult(intent, 188);
                } else __Toast.showMsgS("最多添加三张图片....");
                break;
            case R.id.iv_open_gallery:
                if (n < 3) {
                    Intent intent = new Intent(activity, SelectMediaActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("KEY_SHOW_TYPE", 0);
                    bundle.putInt("KEY_SLECTION_MODE", 1);
                    // The gallery allows only the remaining slots: with one image attached, n is 1
                    // and the maximum is 3 - 1 = 2.
                    bundle.putInt("KEY_MAX_SELECT_NUM", 3 - n);
                    bundle.putBoolean("KEY_PREIVEW", true);
                    bundle.putInt("KEY_SHOW_MIMETYPE", PictureMimeType.ofImage());
                    bundle.putString("KEY_MSG", "添加图片需要获取本地相册的权限,请在后续的权限弹窗中选择对应的选项");
                    intent.putExtras(bundle);
                    activity.startActivityForResult(intent, 188);
                } else __Toast.showMsgS("最多添加三张图片....");
                break;
            case R.id.ll_topic_type:
                activity.showTopicType();
                break;
            case R.id.ll_money:
                activity.showMoney();
                break;


        }
    }

    /**
     * Builds a join point for this call and lets SingleClickAspect decide whether the body runs,
     * passing this, the view and the join point as the closure's state.
     */
    public void onViewClicked(View view) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = new Object[]{this, view, point};
            aspect.aroundJoinPoint(new NewQuestionActivity$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    private void showTopicType() {
        // A new picker is created on each tap; its callback shows the label and stores the id in
        // mType, which issue() requires to differ from -1.
        SingleLoopView mSingleLoopView = new SingleLoopView(getContext(), this);
        mSingleLoopView.showSingleLoopView(llTopicType, types, typeIds);
        //设置回调
        mSingleLoopView.setOnClickSubmitListener(new SingleLoopView.OnClickSubmitListener() {
            @Override
            public void getResult(String res, int id) {
                tvTopicType.setText(res);
                mType = id;
            }
        });
    }

    private void showMoney() {
        SingleLoopView mSingleLoopView = new SingleLoopView(getContext(), this);
        mSingleLoopView.showSingleLoopView(llTopicType, moneys, moneyIds);
        //设置回调
        mSingleLoopView.setOnClickSubmitListener(new SingleLoopView.OnClickSubmitListener() {
            @Override
            public void getResult(String res, int id) {
                {
                    try {
                        // A reward above the balance is refused with a toast and the previous
                        // reward stays: with money 5, choosing 10 is rejected and choosing 5 is
                        // accepted.
                        int k = Integer.parseInt(res);
                        if (k > money)
                            __Toast.showMsgS("不能大于当前财富值");
                        else {
                            tvMoney.setText(res + "两");
                            rewardMoney = Integer.parseInt(res);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        tvMoney.setText("0两");
                        rewardMoney = 0;
                    }
                }
            }
        });

    }

    private void issue() {
        String quesTitle = etQuesTitle.getText().toString();
        String quesContent = etQuesContent.getText().toString();
        // Checks run in order, and the first failure shows its toast and stops: the title must be
        // non-blank and at most 30 characters, the description non-blank, a topic chosen, and the
        // balance enough for an expert answer.
        if (__Check.isBlank(quesTitle) || quesTitle.length() > 30) {
            __Toast.showMsgS("标题字数为空，且不能超过30....");return;
        }
        if (__Check.isBlank(quesContent)) {
            __Toast.showMsgS("请填写您的问题描述内容....");return;
        }
        if (mType == -1) {
            __Toast.showMsgS("请选择问题分类....");return;
        }
        // An expert answer needs at least 30 left after the reward. For example, money 40 with
        // reward 20 leaves 20, so the box is unchecked and nothing is sent.
        if (cbSpecial.isChecked()&&(money -rewardMoney<30)){
            __Toast.showMsgS("当前财富值不够");
            cbSpecial.setChecked(false);
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("title", quesTitle);
        map.put("content",quesContent);
        map.put("type", mType);
        map.put("needExpert", cbSpecial.isChecked());
        map.put("reward_Money", rewardMoney);
        // picUrls is sent only when images are attached, and its value comes from
        // getUploaderHttpPath on the image strip.
        if (ivsQues.getViewItems().size() > 0) {
            map.put("picUrls", ivsQues.getUploaderHttpPath());
        }

        new RetrofitServiceManager.Build()
                .noRSCache()
                .setMap(map)
                .setUrl(R.string.do_Question_url)
                .setRetrofitHttp(new IRetrofitHttp.SimpleIRetrofitHttp() {
                    @Override
                    public void onSuccess(BaseBean response) {
                        // The image count is read for the statistics before Clear() empties the
                        // strip, and the server's message is shown whether or not the question was
                        // accepted.
                        if (response.isCode()) {
                            {//统计
                                Map<String, Object> map = new HashMap<>();
                                map.put("所含图片数", ivsQues.getViewItems().size());
                                Tools.UM_Dplus("发表问题成功", map);
                            }
                            Clear();

                        }
                        __Toast.showMsgS(response.getMsg());
                    }

                    @Override
                    public void onThrowable(Throwable e) {
                        __Toast.showMsgS("网络错误，请稍等操作....");
                    }

                    @Override
                    public void onFinish() {

                    }
                }).create();
    }

    /**
     * Turns a returned path into a File; the File overload shows the strip again if a deletion had
     * hidden it.
     */
    private void addPic(String path) {
        addPic(new File(path));
    }

    private void addPic(File file) {
        if (ivsQues.getVisibility() == View.GONE)
            ivsQues.setVisibility(View.VISIBLE);
        ivsQues.addItemView(file);
    }

    /**
     * Resets every value issue() reads, including mType to -1 and rewardMoney to 0; money and the
     * picker lists stay as they are.
     */
    private void Clear() {
        cbSpecial.setChecked(false);
        etQuesContent.setText("");
        etQuesTitle.setText("");
        tvTopicType.setText("请选择");
        tvMoney.setText("0两");
        ivsQues.removeInitView();
        ivsQues.setVisibility(View.GONE);
        mType = -1;
        rewardMoney = 0;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result that carries data is handled, whatever its requestCode or resultCode; each
        // item in selectMediaList is added by its path.
        if (data != null) {
            ArrayList<LocalMedia> selectList = data.getParcelableArrayListExtra("selectMediaList");
            if (!__Check.isEmpty(selectList))
                for (LocalMedia localMedia : selectList) {
                    addPic(localMedia.getPath());
                }
        }

    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
