/*
 * Shows a side-by-side comparison of the car models whose ids arrive in the "data" extra.
 * getDataInitView requests the comparison and, on success, rebuilds a HeaderListLayout inside the
 * progress container. That container switches between the content, error and empty states.
 * Deleting an item updates TCarsPkUtil; adding one opens AddPKCarActivity, and a _c.RESULT_CODE
 * reply reloads from TCarsPkUtil.getPkString(). On leaving, finishC sets _c.RESULT_CODE as the
 * result when no list exists or the list has no data.
 */
package com.eltavel.MVP.Home;

import android.content.Intent;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.ViewGroup;

import com.eltavel.Base.BaseActivity;
import com.eltavel.Common._c;
import com.eltavel.Library.HeaderTable.manage.DataConversion;
import com.eltavel.Library.HeaderTable.widght.HeaderListLayout;
import com.eltavel.MyApplication;
import com.eltavel.Utils.TCarsPkUtil;
import com.eltavel.Utils.__Theme;
import com.eltavel.Widget.customer.CProgressBackGround;
import com.eltavel.xcp.ui.widget.CommonToolBar;
import com.eltavel.xcp.ui.widget.TitleBarEvent;
import com.eltavel.eltavel.R;

import java.util.HashMap;
import java.util.Map;

public class CarsPKActivity extends BaseActivity implements HeaderListLayout.HeaderTitleClickListener {


    private ViewGroup parentLayout;
    private CommonToolBar headbar;
    private HeaderListLayout mHeaderListLayout;
    private CProgressBackGround mCProgressBackGround;
    /**
     * Read from the "type" extra with a default of 0. Only the value 1 passes false to
     * setAdapterList; every other value passes true.
     */
    private int type;
    /**
     * Holds the ids given with the intent. The error-state retry reloads with this value, not with
     * later ids from TCarsPkUtil.
     */
    String modelIds = "";

    @Override
    public void initView() {
        parentLayout = (ViewGroup) findView(R.id.parentLayout);
        headbar = (CommonToolBar) findView(R.id.common_title_bar);
        mCProgressBackGround = (CProgressBackGround) findView(R.id.cprogress);
    }

    @Override
    public void initData() {
        type = getIntent().getIntExtra("type", 0);
        // The screen starts in the loading state, and clicking the error view retries the request
        // with modelIds.
        mCProgressBackGround.Build().setState("type_loading")
                .setErrorStateOnClickListener(new CarsPKErrorClickListener(this))
                .creat();
        headbar.setTitle("车型对比")
                .setRightGone()
                .setBackMode(false)
                .setLeftImageArrowMode()
                .setOnClickTitleBarItemListener(new TitleBarEvent.OnClickTitleBarItemListener() {

                            @Override
                            public void onClickLeftImageListener() {
                                // The result is set before finish so that the caller receives it.
                                finishC();

                                finish();
                            }
                        }
                );

        modelIds = getIntent().getStringExtra("data");
        getDataInitView(modelIds);

    }

    final void getDataInitView(String data) {

        // The request map carries only the ids, under "modelIds". Of the three callbacks, the
        // first builds the list, the second shows the error state and the third shows the empty
        // state.
        Map map = new HashMap();
        map.put("modelIds", data);
        DataConversion.getData(map, MyApplication.getRs().getString(R.string.do_PKInfo_url), bean -> {
            // A repeated load, such as after adding a car, first removes the earlier list, so the
            // container holds a single HeaderListLayout.
            if (null != mHeaderListLayout) {
                mCProgressBackGround.removeView(mHeaderListLayout);
                mHeaderListLayout = null;
            }
            mHeaderListLayout = new HeaderListLayout(CarsPKActivity.this);
            mHeaderListLayout.setHeadItemClickListener(CarsPKActivity.this);
            // Theme attributes are resolved to resource ids so that the header, divider and
            // highlight colours follow the current skin.
            Resources.Theme theme = getTheme();
            TypedValue typedValue1 = new TypedValue();
            theme.resolveAttribute(R.attr.skin_ConfigHeaderTopColor, typedValue1, true);

            TypedValue typedValue2 = new TypedValue();
            theme.resolveAttribute(R.attr.skin_ConfigNormalColor, typedValue2, true);

            TypedValue typedValue3 = new TypedValue();
            theme.resolveAttribute(R.attr.skin_line, typedValue3, true);
            mHeaderListLayout.getHeaderBuilder().setNormalColor(R.color.Cosmic_latte).setSameColor(typedValue2.resourceId).setDeviderColorRes(typedValue3.resourceId).setFloatTagColorRes(__Theme.getColor(R.attr.skin_light_gray)).setHeaderTopColorRes(typedValue1.resourceId)
                    .setIconImageResource(R.drawable.delete, android.R.drawable.divider_horizontal_dark, R.drawable.add_in);
            if (type == 1) {
                mHeaderListLayout.setAdapterList(bean, false);
            } else {
                mHeaderListLayout.setAdapterList(bean, true);
            }
            mHeaderListLayout.build();
            mCProgressBackGround.addView(mHeaderListLayout);
            mCProgressBackGround.toggleState("type_content");

        }, e -> {
            mCProgressBackGround.toggleState("type_error");
        }, () -> {
            mCProgressBackGround.toggleState("type_empty");
        });

    }

    @Override
    public void deleteItem(String id) {
        TCarsPkUtil.delPkElement(id);
    }

    @Override
    public void addItem() {
        Intent intent = new Intent(getApplicationContext(), AddPKCarActivity.class);
        startActivityForResult(intent, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 matches the launch in addItem. Any other request code or result code
        // leaves the list unchanged.
        if (requestCode == 0) {
            if (resultCode == _c.RESULT_CODE) {
                getDataInitView(TCarsPkUtil.getPkString());
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_carselect_carspk;
    }

    @Override
    public void onBackPressedSupport() {
        finishC();
        super.onBackPressedSupport();
    }

    public void finishC() {
        // A null list means no data ever loaded. In that case, or when the list is empty,
        // _c.RESULT_CODE is set; otherwise no result is set.
        if (null == mHeaderListLayout || mHeaderListLayout.isNoData()) {
            setResult(_c.RESULT_CODE);
        }
    }

}
