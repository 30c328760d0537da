/*
 * Lets the user fill in a garage car entry: model, area, purchase date, price, usage tags, fuel
 * consumption, mileage and at least three photos. initData builds the usage-tag list and then
 * requests the entry for carPortId, filling the fields from the reply. Picker screens return the
 * model, date and photos through onActivityResult, and a two-level area picker sets province and
 * city. Text changes in the name, price, fuel and mileage fields, tag selections and an
 * EVENT_REFRESH event all call checkDone, which recolours the done button from isValid without
 * showing messages. Clicks pass through SingleClickAspect before onViewClicked_aroundBody0 handles
 * them, and the done button posts getInform's map through CarPortNetUtils.addCarPort.
 */
package com.eltavel.xcp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.leo.click.SingleClickAspect;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.example.zeylibrary.utils.io.__Type2;
import com.example.zeylibrary.utils.msg.__Toast;
import com.example.zeylibrary.utils.nor.__Check;
import com.flyco.roundview.RoundTextView;
import com.eltavel.Base.BaseActivity;
import com.eltavel.Common._c;
import com.eltavel.Data.Interfaces.IRxEvent;
import com.eltavel.Data.http.IRetrofitHttp;
import com.eltavel.Library.picture.config.PictureMimeType;
import com.eltavel.Library.picture.entity.LocalMedia;
import com.eltavel.MVP.Auxiliary.FeedBackActivity;
import com.eltavel.MVP.Auxiliary.SelectDateActivity;
import com.eltavel.MVP.Dtos.BaseBean;
import com.eltavel.MVP.Home.AddPKCarActivity;
import com.eltavel.MVP.Home.SelectMediaActivity;
import com.eltavel.Widget.customer.HorizontalImageView;
import com.eltavel.Widget.loopview.DoubleLoopView;
import com.eltavel.xcp.bean.CarPortBean;
import com.eltavel.xcp.net.CarPortNetUtils;
import com.eltavel.xcp.ui.widget.CommonToolBar;
import com.eltavel.xcp.ui.widget.TipsDialog;
import com.eltavel.xcp.ui.widget.TitleBarEvent;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.File;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class CarPortEditActivity extends BaseActivity {

    /**
     * Event code that, when received through the RxEvent registered in initView, re-runs checkDone
     * so the done button reflects the current form.
     */
    public static final int EVENT_REFRESH = 10000001;

    /**
     * Static join-point descriptor for onViewClicked, built once by ajc$preClinit and passed to
     * SingleClickAspect on every click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    /**
     * Filled from the Intent by the ARouter injector; zero selects the new-entry title in
     * initView, and the value is always sent as "id" by getInform.
     */
    @Autowired
    long carPortId;

    @BindView(com.eltavel.eltavel.R.id.img_back)
    CommonToolBar commonTitleBar;

    @BindView(com.eltavel.eltavel.R.id.item_select)
    LinearLayout itemSelect;

    @BindView(com.eltavel.eltavel.R.id.car_name)
    TextView carName;

    @BindView(com.eltavel.eltavel.R.id.item_city)
    LinearLayout itemCity;

    @BindView(com.eltavel.eltavel.R.id.car_city)
    TextView carCity;

    @BindView(com.eltavel.eltavel.R.id.item_time)
    LinearLayout itemTime;

    @BindView(com.eltavel.eltavel.R.id.car_time)
    TextView carTime;

    @BindView(com.eltavel.eltavel.R.id.item_use)
    LinearLayout itemUse;

    @BindView(com.eltavel.eltavel.R.id.tag_flow)
    TagFlowLayout tagFlow;

    @BindView(com.eltavel.eltavel.R.id.item_price)
    LinearLayout itemPrice;

    @BindView(com.eltavel.eltavel.R.id.car_price)
    EditText carPrice;

    @BindView(com.eltavel.eltavel.R.id.item_wear)
    LinearLayout itemWear;

    @BindView(com.eltavel.eltavel.R.id.car_wear)
    EditText carWear;

    @BindView(com.eltavel.eltavel.R.id.item_mileage)
    LinearLayout itemMileage;

    @BindView(com.eltavel.eltavel.R.id.car_mileage)
    EditText carMileage;

    @BindView(com.eltavel.eltavel.R.id.item_pic)
    LinearLayout itemPic;

    @BindView(com.eltavel.eltavel.R.id.imgs)
    HorizontalImageView imgs;

    @BindView(com.eltavel.eltavel.R.id.tv_done)
    RoundTextView tvDone;

    @BindView(com.eltavel.eltavel.R.id.tv_feed)
    TextView tvFeed;

    private TipsDialog tipsDialog;

    /**
     * Model and series chosen either from the loaded entry or from the AddPKCarActivity result;
     * isValid treats a zero mSeriesId as no model chosen.
     */
    private long mModelId;
    private String mModelName;
    private long mSeriesId;
    private String mSeriesName;
    private String mTime;
    private String mCity;
    private String mWear;
    private String mMileage;
    /**
     * Area ids set by the loaded entry or by the DoubleLoopView picker and sent unchanged in
     * getInform.
     */
    long cityId;
    long provinceId;


    /**
     * Today's date as yyyy-MM-dd, fixed when the activity is created and passed as the date
     * picker's endDate.
     */
    private String date = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()));

    private TagAdapter tagAdapter;
    /**
     * The tag selection stores positions in this array, and both readCarPortInform and getInform
     * translate between positions and these strings, so reordering it changes how saved usage
     * values map to tags.
     */
    public String[] tag = {"上下班", "购物", "接送小孩", "自驾游", "跑长途", "商务接送", "越野", "泡妞", "赛车", "拉货"};
    private List<String> tags;

    /**
     * Runs once from the static initializer and records the onViewClicked signature in ajc$tjp_0
     * for later join points.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("CarPortEditActivity.java", CarPortEditActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.eltavel.xcp.ui.activity.CarPortEditActivity",
                        "android.view.View", "view", "", "void"), 334);
    }

    private void readCarPortInform() {
        // Requests the entry for carPortId and, on a successful code, fills every form field from
        // the parsed CarPortBean; tagAdapter must already exist, which initData ensures by calling
        // this last.
        CarPortNetUtils.getCarPortInform(carPortId, new IRetrofitHttp.SimpleIRetrofitHttp() {
            @Override
            public void onSuccess(BaseBean bean) {
                super.onSuccess(bean);
                if (bean.isCode()) {

                    CarPortBean choose = __Type2.json2Object(bean.getResult(), CarPortBean.class);
                    mSeriesId = choose.getSeriesId();
                    mSeriesName = choose.getSeriesName();
                    mModelId = choose.getModelId();
                    mModelName = choose.getModelName();
                    // Setting text here fires the TextWatcher, so checkDone runs for each of these
                    // setText calls.
                    carName.setText(mModelName);

                    cityId=choose.getCityId();
                    provinceId=choose.getProvinceId();

                    carPrice.setText(choose.getBuyPrice() + "");
                    // Equal province and city names show once; otherwise the two are joined with
                    // no separator, so province "A" and city "B" show "AB".
                    if (choose.getProvinceName().equals(choose.getCityName())) {
                        carCity.setText(choose.getCityName());
                    } else {
                        carCity.setText(choose.getProvinceName() + choose.getCityName());
                    }

                    mTime = choose.getBuyTime();
                    carTime.setText(mTime);

                    // Each saved usage string is matched against tag and its first matching index
                    // kept; a saved list equal to tag[1] and an unknown string yields {1}, the
                    // unknown one being dropped.
                    List<String> selectList = choose.getMainUse();
                    Set<Integer> selectSet = new HashSet<>();
                    for (int i = 0; i < selectList.size(); i++) {
                        for (int j = 0; j < tag.length; j++) {
                            if (selectList.get(i).equals(tag[j])) {
                                selectSet.add(j);
                                break;
                            }
                        }
                    }
                    tagAdapter.setSelectedList(selectSet);

                    carWear.setText(choose.getFuelCostLiter() + "");
                    carMileage.setText(choose.getDrivedKm() + "");
                    imgs.addData(choose.getPicUrls());

                    // Marks the done button active after loading without consulting isValid.
                    tvDone.setTextColor(getResources().getColor(com.eltavel.eltavel.R.color.c_00a2ff));
                    tvDone.getDelegate().setStrokeColor(getResources().getColor(com.eltavel.eltavel.R.color.c_00a2ff));
                }
            }

            @Override
            public void onThrowable(Throwable t) {
                super.onThrowable(t);

            }
        });
    }

    /**
     * Checks, in this order, model, price, at least one usage tag, fuel, mileage and at least
     * three uploaded images, stopping at the first failure; with isShow true that failure's
     * message is toasted, with false the check is silent.
     */
    private boolean isValid(boolean isShow) {
        if (mSeriesId == 0) {
            if (isShow) {
                __Toast.showMsgS("请选择车型");
            }
            return false;
        }

        if (TextUtils.isEmpty(carPrice.getText().toString())) {
            if (isShow) {
                __Toast.showMsgS("请输入价格");
            }
            return false;
        }
        if (tagFlow.getSelectedList() == null || tagFlow.getSelectedList().size() < 1) {
            if (isShow) {
                __Toast.showMsgS("请选择购车用途");
            }
            return false;
        }
        if (TextUtils.isEmpty(carWear.getText().toString())) {
            if (isShow) {
                __Toast.showMsgS("请输入油耗");
            }
            return false;
        }
        if (TextUtils.isEmpty(carMileage.getText().toString())) {
            if (isShow) {
                __Toast.showMsgS("请输入里程");
            }
            return false;
        }
        if (imgs.getUploadUrl() == null || imgs.getUploadUrl().size() < 3) {
            if (isShow) {
                __Toast.showMsgS("请至少选择3张照片");
            }
            return false;
        }

        return true;
    }

    /**
     * Blue text and stroke when the form passes isValid silently, grey otherwise; it only
     * recolours and never blocks the click, since tv_done re-validates with messages.
     */
    private void checkDone() {

        if (isValid(false)) {
            tvDone.setTextColor(getResources().getColor(com.eltavel.eltavel.R.color.c_00a2ff));
            tvDone.getDelegate().setStrokeColor(getResources().getColor(com.eltavel.eltavel.R.color.c_00a2ff));

        } else {
            tvDone.setTextColor(getResources().getColor(com.eltavel.eltavel.R.color.c_b0b0b0));
            tvDone.getDelegate().setStrokeColor(getResources().getColor(com.eltavel.eltavel.R.color.c_b0b0b0));

        }
    }

    @Override
    protected int getLayoutId() {
        return com.eltavel.eltavel.R.layout.activity_car_port_edit;
    }

    @Override
    protected void setStatusBar() {
        setStatusBarLigth();

    }

    @Override
    public void initView() {
        // Registered before anything else in initView so EVENT_REFRESH can trigger checkDone from
        // outside this screen.
        setRxEvent(new IRxEvent.ISimpleRxEvent() {
            @Override
            public void onCall(Map message) {
                // The parent's onCall runs before eventCode is read.
                super.onCall(message);
                switch (eventCode) {
                    case EVENT_REFRESH:
                        checkDone();
                        break;
                }

            }
        });
        commonTitleBar.setFocusable(true);
        setSwipeBackEnable(false);
        commonTitleBar
                .setRightRightVisible(false)
                .setTitle(carPortId == 0 ? "新车录入" : "修改车库")
                .setBackMode(false)
                .setLeftImageSource(com.eltavel.eltavel.R.drawable.back)
                .setOnClickTitleBarItemListener(new TitleBarEvent.OnClickTitleBarItemListener() {
                    @Override
                    public void onClickLeftImageListener() {

                        // The title-bar back icon asks for confirmation instead of finishing;
                        // tipsDialog is created further down in initView, before any click can
                        // reach this.
                        tipsDialog.show(commonTitleBar, Gravity.CENTER, 0, 0);
                    }

                });


        imgs.setAddListener(new HorizontalImageView.OnClickAddListener() {
            @Override
            public void onClickAdd() {

                // Opens the image picker with request code 188; its result is picked up by the
                // last branch of onActivityResult, which adds each returned path.
                Intent intent = new Intent(CarPortEditActivity.this, SelectMediaActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("KEY_SHOW_TYPE", 0);
                bundle.putInt("KEY_SLECTION_MODE", 1);
                bundle.putBoolean("KEY_PREIVEW", true);
                bundle.putInt("KEY_SHOW_MIMETYPE", PictureMimeType.ofImage());
                intent.putExtras(bundle);
                startActivityForResult(intent, 188);
            }
        });
        // carTime and carCity have no watcher, so picking a date or area does not recolour the
        // done button by itself.
        carName.addTextChangedListener(watcherListener);
        carPrice.addTextChangedListener(watcherListener);
        carWear.addTextChangedListener(watcherListener);
        carMileage.addTextChangedListener(watcherListener);
        // Left button leaves the screen, right button only closes the dialog and keeps editing.
        tipsDialog = new TipsDialog(this)
                .setTitle("是否退出编辑？")
                .setLeftStr("退出")
                .setRightStr("继续编辑")
                .setOnClickItemListener(new TipsDialog.OnClickItemListener() {
                    @Override
                    public void onClickLeft() {
                        tipsDialog.dismiss();
                        finish();
                    }

                    @Override
                    public void onClickRight() {
                        tipsDialog.dismiss();
                    }

                });


    }

    @Override
    public void initData() {

        // A fixed-size list backed by the tag array, so positions from tagFlow index both.
        tags = Arrays.asList(tag);
        tagAdapter = new TagAdapter<String>(tags) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                // Inflated against tagFlow with attachToRoot false so the layout params apply
                // while the TagFlowLayout adds the view itself.
                TextView tv = (TextView) LayoutInflater.from(CarPortEditActivity.this).inflate(com.eltavel.eltavel.R.layout.item_tag_tv, tagFlow, false);
                tv.setText(o);
                return tv;
            }
        };

        tagFlow.setAdapter(tagAdapter);

        tagFlow.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {

                checkDone();
            }
        });

        // Called last so tagAdapter is set when the load callback selects the saved tags.
        readCarPortInform();

    }


    /**
     * Runs the actual click handling once SingleClickAspect lets the click through; being static,
     * it works on the activity passed in rather than on this.
     */
    static void onViewClicked_aroundBody0(final CarPortEditActivity activity, View view, JoinPoint point) {
        switch (view.getId()) {
            case com.eltavel.eltavel.R.id.item_select:

                // Request code 0 is shared with the date picker; onActivityResult tells them apart
                // by result code, _c.RESULT_CODE here.
                Intent intent = new Intent(activity.getApplicationContext(), AddPKCarActivity.class).putExtra("isPk", false);
                activity.startActivityForResult(intent, 0);
                break;
            case com.eltavel.eltavel.R.id.item_city:

                DoubleLoopView loopView = new DoubleLoopView(activity.getContext(), activity);
                // Shows a province then city picker fed by the two given endpoints, anchored on
                // the title bar.
                loopView.showDoubleLoopView(activity.commonTitleBar, "app/api/getArea.do", "auction/%s/city.do");
                loopView.setOnClickSubmitListener(new DoubleLoopView.OnClickSubmitListener() {
                    @Override
                    public void getResult(String province, String city, int provinceId, int cityId) {
                        activity.provinceId=provinceId;
                        activity.cityId=cityId;
                        // Names are trimmed only for the comparison; the displayed text uses them
                        // untrimmed.
                        if (city.trim().equals(province.trim())) {
                            activity.carCity.setText(province);
                        } else {
                            activity.carCity.setText(province + city);
                        }
                    }
                });


                break;
            case com.eltavel.eltavel.R.id.item_time:

                // Single-tab date picker capped at today's date; its reply comes back under
                // SelectDateActivity.finishCode.
                Intent time = new Intent(activity.getApplicationContext(), SelectDateActivity.class);
                time.putExtra("endDate", activity.date);
                time.putExtra("tabTitle", new String[]{"购车时间"});
                time.putExtra("ignore", true);
                activity.startActivityForResult(time, 0);
                break;
            case com.eltavel.eltavel.R.id.car_price:
                // Reveals the cursor in the price field when it is tapped.
                activity.carPrice.setCursorVisible(true);
                break;
            case com.eltavel.eltavel.R.id.tv_done:

                // Validates with messages; addCarPort is called for new and edited entries alike,
                // with getInform's "id" carrying carPortId.
                if (activity.isValid(true)) {
                    CarPortNetUtils.addCarPort(activity.getInform(), new IRetrofitHttp.SimpleIRetrofitHttp() {
                        @Override
                        public void onSuccess(BaseBean baseBean) {
                            super.onSuccess(baseBean);
                            // A reply with a failing code shows the server's message and keeps the
                            // screen open; only success finishes.
                            if (baseBean.isCode()) {
                                __Toast.showMsgS("添加成功");
                                activity.finish();
                            } else {
                                __Toast.showMsgS(baseBean.getMsg());
                            }


                        }

                        @Override
                        public void onThrowable(Throwable t) {
                            super.onThrowable(t);
                            __Toast.showMsgS("添加失败");
                        }
                    });
                }

                break;
            case com.eltavel.eltavel.R.id.tv_feed:
                activity.startActivity(new Intent(activity, FeedBackActivity.class)
                        .putExtra("type", 8));
                break;
        }
    }

    // Routed through SingleClickAspect so that repeated fast clicks are filtered out
    @OnClick({com.eltavel.eltavel.R.id.item_select, com.eltavel.eltavel.R.id.item_city, com.eltavel.eltavel.R.id.item_time, com.eltavel.eltavel.R.id.car_price, com.eltavel.eltavel.R.id.tv_done, com.eltavel.eltavel.R.id.tv_feed})
    public void onViewClicked(View view) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, view, point};
            // Hands the arguments and join point to the aspect, which decides whether
            // onViewClicked_aroundBody0 runs.
            aspect.aroundJoinPoint(new ViewClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the checked throwable passes through unchanged; the
        // RuntimeException return type lets callers write throw rethrow(...) so the compiler knows
        // the branch ends.
        throw (T) thrown;
    }

    /**
     * Builds the request body from the fields and current view text, so the date comes from
     * carTime's text rather than mTime.
     */
    private Map getInform() {

        Map<String, Object> map = new HashMap<>();
        map.put("id", carPortId);
        map.put("seriesId", mSeriesId);
        map.put("seriesName", mSeriesName);
        map.put("modelId", mModelId);
        map.put("modelName", mModelName);
        map.put("buyPrice", carPrice.getText().toString());
        map.put("buyTime", carTime.getText().toString());
        String tagString = "";
        // Each selected position adds its tag plus a comma, so positions 0 and 3 give tag[0] + ","
        // + tag[3] + "," in the set's iteration order, with a trailing comma.
        for (Integer i : tagFlow.getSelectedList()) {
            tagString += tags.get(i) + ",";

        }
        map.put("mainUse", tagString);
        map.put("fuelCostLiter", carWear.getText().toString());
        map.put("drivedKm", carMileage.getText().toString());
        // Photos are sent as their uploaded paths, the same list whose size isValid requires to be
        // at least three.
        map.put("picUrls", imgs.getUploaderHttpPath());
        map.put("cityId",cityId);
        map.put("provinceId",provinceId);
        return map;
    }

    /**
     * Shared by the name, price, fuel and mileage fields; only afterTextChanged acts, re-running
     * checkDone on each change.
     */
    TextWatcher watcherListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            checkDone();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Date picker reply: the date extra is split on commas and used only when it holds exactly
        // one value, so "2020-01-01" is shown while a two-value range is ignored.
        if (resultCode == SelectDateActivity.finishCode) {
            if (requestCode == 0) {
                String result = data.getStringExtra("date");
                if (!TextUtils.isEmpty(result)) {
                    String date[] = result.split(",");
                    if (date.length == 1) {
                        carTime.setText(date[0]);
                    }
                }

            }

        } else if (resultCode == _c.RESULT_CODE) {
            // Model picker reply: fields are assigned one by one, so if series_id fails to parse,
            // mModelId, mModelName and mSeriesName are already updated while mSeriesId keeps its
            // old value and the exception is only printed.
            if (requestCode == 0 && data != null) {
                try {
                    mModelId = Long.parseLong(data.getStringExtra("model_id"));
                    mModelName = data.getStringExtra("model_name");
                    mSeriesName = data.getStringExtra("series_name");
                    mSeriesId = Long.parseLong(data.getStringExtra("series_id"));
                    carName.setText(mModelName);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (data != null) {

            // Any other result code carrying data is taken as the image picker's reply, and each
            // selected media path is added to the strip.
            ArrayList<LocalMedia> localMedia = data.getParcelableArrayListExtra("selectMediaList");
            if (!__Check.isEmpty(localMedia)) {
                for (LocalMedia media : localMedia) {
                    addPic(media.getPath());
                }

            }
        }
    }

    /**
     * Wraps the path string in a File before adding it.
     */
    private void addPic(String entity) {
        addPic(new File(entity));

    }

    private void addPic(File result) {
        imgs.addData(result);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the dialog when the activity is destroyed so it does not outlive the
        // activity's window.
        if (tipsDialog != null) {
            tipsDialog.dismiss();
        }
    }

    @Override
    public void onBackPressedSupport() {
        // The first back press shows the confirmation dialog; a back press while it is showing, or
        // with no dialog yet, falls through to the default handling.
        if (tipsDialog != null && !tipsDialog.isShowing()) {

            tipsDialog.show(commonTitleBar, Gravity.CENTER, 0, 0);
        } else {
            super.onBackPressedSupport();
        }

    }
}
