/*
 * Shows the configuration table of the current car series in a HeaderListLayout, filled from the
 * config URL through DataConversion.getData with the series id as the only parameter. Each fetch
 * moves the progress view from loading to content, empty or error. initView2 styles the table
 * header from theme attributes only when the activity's series id differs from the one stored in
 * mSeriesId, then fetches if the tab is visible. setUserVisibleHint fetches again each time the
 * tab becomes visible.
 */
package com.eltavel.MVP.Home.fragment;

import android.content.res.Resources;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;

import com.eltavel.MVP.Base.BaseFragment;
import com.eltavel.Library.HeaderTable.beans.itembeans.ResultBean;
import com.eltavel.Library.HeaderTable.manage.DataConversion;
import com.eltavel.Library.HeaderTable.widght.HeaderListLayout;
import com.eltavel.MVP.Home.CarDataInfoActivity;
import com.eltavel.MyApplication;
import com.eltavel.Utils.__Theme;
import com.eltavel.Widget.customer.CProgressBackGround;
import com.eltavel.eltavel.R;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

public class CTab_Series_ParamsFragment extends BaseFragment {

    private HeaderListLayout HeaderListLayout;

    protected CProgressBackGround mCProgressBackGround;

    @Override
    public int getLayout() {
        return R.layout.ht_hlistview;
    }

    /**
     * Starts as "", so the first initView2 styles the header unless the activity's series id is
     * also "".
     */
    private String mSeriesId = "";

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The fetch is deferred by a post to the decor view and then a second post on a Handler
        // made on the main thread, so it runs after the work already queued there.
        if (getUserVisibleHint() && getActivity() != null) {
            getActivity().getWindow().getDecorView().post(new Runnable() {
                @Override
                public void run() {
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            getDataInitView(mSeriesId);
                        }
                    });
                }
            });
        }
    }

    @Override
    public void findView1() {
        HeaderListLayout = (HeaderListLayout) findView(R.id.HeaderListLayout);
        mCProgressBackGround = (CProgressBackGround) findView(R.id.cprogress);
    }

    @Override
    public void initView2() {
        // Header styling and the error listener are set up only when the series changed since the
        // last setup.
        if (!mSeriesId.equals(((CarDataInfoActivity) getActivity()).getSeriesId())) {
            mCProgressBackGround.Build().setErrorStateOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The retry reads mSeriesId when tapped, so it uses the id stored at the end
                    // of this setup.
                    getDataInitView(mSeriesId);
                }
            }).creat();
            // The theme attributes are resolved to resource ids because the header builder takes
            // color and divider resources for them.
            Resources.Theme theme = getActivity().getTheme();
            TypedValue skin_ConfigHeaderTopColor = new TypedValue();
            theme.resolveAttribute(R.attr.skin_ConfigHeaderTopColor, skin_ConfigHeaderTopColor, true);
            TypedValue skin_ConfigNormalColor = new TypedValue();
            theme.resolveAttribute(R.attr.skin_ConfigNormalColor, skin_ConfigNormalColor, true);
            TypedValue skin_line = new TypedValue();
            theme.resolveAttribute(R.attr.skin_line, skin_line, true);
            HeaderListLayout.getHeaderBuilder()
                    .setNormalColor(R.color.Cosmic_latte)
                    .setSameColor(skin_ConfigNormalColor.resourceId)
                    .setDeviderColorRes(skin_line.resourceId)
                    .setFloatTagColorRes(__Theme.getColor(R.attr.skin_light_gray))
                    .setHeaderTopColorRes(skin_ConfigHeaderTopColor.resourceId)
                    .setIconImageResource(R.drawable.delete, android.R.drawable.divider_horizontal_dark, R.drawable.add_in);
            // Stored after styling so a later initView2 for the same series skips the setup.
            mSeriesId = ((CarDataInfoActivity) getActivity()).getSeriesId();
        }
        if (getUserVisibleHint()) {
            getDataInitView(mSeriesId);
        }
    }

    /**
     * Shows loading and requests the table for seriesId; onNext fills and builds the table, and
     * onCompleted then shows it.
     */
    private void getDataInitView(String seriesId) {
        mCProgressBackGround.toggleState("type_loading");
        Map params = new HashMap<>();
        params.put("seriesId", seriesId);
        DataConversion.getData(params, MyApplication.getRs().getString(R.string.do_carConfig_url), new Subscriber<ResultBean>() {
            @Override
            public void onCompleted() {
                mCProgressBackGround.toggleState("type_content");
            }

            @Override
            public void onError(Throwable e) {
                // A null error is shown as the empty state, any other error as the error state
                // with its retry listener.
                if (e == null)
                    mCProgressBackGround.toggleState("type_empty");
                else
                    mCProgressBackGround.toggleState("type_error");
            }

            @Override
            public void onNext(ResultBean bean) {
                HeaderListLayout.setAdapterList(bean, false);
                HeaderListLayout.build();
            }
        });
    }
}
