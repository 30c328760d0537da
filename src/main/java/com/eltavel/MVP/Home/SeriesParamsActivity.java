/*
 * Shows the configuration parameters of one series in a HeaderListLayout. initData reads the
 * seriesId extra, sets up the progress view and toolbar, and colors the list from theme
 * attributes. getDataInitView then requests the data through DataConversion.getData. Its
 * subscriber fills the list on each result and switches cprogress between loading, content, empty
 * and error states. The subscriber is kept so onDestroy can unsubscribe it.
 */
package com.eltavel.MVP.Home;

import android.content.res.Resources;
import android.text.TextUtils;
import android.util.TypedValue;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eltavel.Base.BaseActivity;
import com.eltavel.Library.HeaderTable.beans.itembeans.ResultBean;
import com.eltavel.Library.HeaderTable.manage.DataConversion;
import com.eltavel.Library.HeaderTable.widght.HeaderListLayout;
import com.eltavel.MyApplication;
import com.eltavel.Utils.__Theme;
import com.eltavel.Widget.customer.CProgressBackGround;
import com.eltavel.xcp.ui.widget.CommonToolBar;
import com.eltavel.eltavel.R;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

public class SeriesParamsActivity extends BaseActivity {

    @BindView(R.id.HeaderListLayout)
    HeaderListLayout headerListLayout;

    @BindView(R.id.cprogress)
    CProgressBackGround cprogress;

    @BindView(R.id.common_title_bar)
    CommonToolBar headbar;

    String mSeriesId = "";

    private Subscriber<ResultBean> mSubscriber;

    @Override
    public void initView() {
        // Sets headerListLayout, cprogress and headbar; initData uses them, so it depends on this
        // running first.
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        // May be null when the extra is missing; getDataInitView then returns before any request.
        mSeriesId = getIntent().getStringExtra("seriesId");
        cprogress.Build().setErrorStateOnClickListener(new ErrorRetryListener(this))
                .creat();

        headbar.setRightGone().setTitle("参数");

        /* **********************设置主题色********************** */
        Resources.Theme theme = getTheme();
        TypedValue typedValue = new TypedValue();
        // With resolveRefs true, resourceId holds the referenced resource; if the theme lacks the
        // attribute, resourceId stays 0.
        theme.resolveAttribute(R.attr.skin_ConfigHeaderTopColor, typedValue, true);

        TypedValue typedValue2 = new TypedValue();
        theme.resolveAttribute(R.attr.skin_ConfigNormalColor, typedValue2, true);

        TypedValue typedValue3 = new TypedValue();
        theme.resolveAttribute(R.attr.skin_line, typedValue3, true);

        headerListLayout.getHeaderBuilder()
                .setNormalColor(R.color.Cosmic_latte)
                .setSameColor(typedValue2.resourceId)
                .setDeviderColorRes(typedValue3.resourceId)
                .setFloatTagColorRes(__Theme.getColor(R.attr.skin_light_gray))
                .setHeaderTopColorRes(typedValue.resourceId)
                .setIconImageResource(R.drawable.delete, android.R.drawable.divider_horizontal_dark, R.drawable.add_in);
        /* **********************设置主题色********************** */

        getDataInitView(mSeriesId);

    }

    final void getDataInitView(String seriesId) {
        // TextUtils.isEmpty treats null and an empty string alike, so no request is made and the
        // loading state is never shown.
        if (TextUtils.isEmpty(seriesId)) return;

        cprogress.toggleState("type_loading");

        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("seriesId", seriesId);
        // Only the latest subscriber is held in mSubscriber, and that is the one onDestroy
        // unsubscribes.
        DataConversion.getData(hashMap, MyApplication.getRs().getString(R.string.do_carConfig_url), mSubscriber = new Subscriber<ResultBean>() {
            @Override
            public void onCompleted() {
                // The null checks skip state changes once the view bindings have been cleared.
                if (cprogress != null) {
                    cprogress.toggleState("type_content");
                }
            }

            @Override
            public void onError(Throwable e) {
                if (cprogress != null) {
                    // A null throwable is read as no data and shows the empty state; any real
                    // error shows the error state.
                    if (e == null) 
                    	cprogress.toggleState("type_empty");
                    else 
                    	cprogress.toggleState("type_error");
                }
            }

            @Override
            public void onNext(ResultBean resultBean) {
                headerListLayout.setAdapterList(resultBean, false);
                headerListLayout.build();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_libs_ht_hlistview;
    }

    @Override
    protected void onDestroy() {
        if (mSubscriber != null) {
            mSubscriber.unsubscribe();
        }
        super.onDestroy();
    }
    
}
