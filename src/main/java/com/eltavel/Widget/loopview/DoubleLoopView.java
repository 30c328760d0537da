/*
 * Shows a bottom popup with two linked wheels, one for an area and one for a city inside it, and
 * reports both names and ids on submit. The first list loads from url_1. Each area choice reloads
 * the second wheel from url_2, with the chosen area id filled in. The network callbacks and the
 * submit button share the name lists and their parallel id lists, and submit reads each wheel's
 * selected index against them.
 */
package com.eltavel.Widget.loopview;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.example.zeylibrary.utils.io.__Type2;
import com.example.zeylibrary.utils.msg.__Toast;
import com.example.zeylibrary.utils.nor.__Check;
import com.eltavel.Data.http.IRetrofitHttp;
import com.eltavel.Data.http.RetrofitServiceManager;
import com.eltavel.MVP.Dtos.BaseBean;
import com.eltavel.MVP.Dtos.Dto_Area;
import com.eltavel.MVP.Dtos.Dto_City;
import com.eltavel.MVP.PopFragment.CustomPopWindow;
import com.eltavel.MyApplication;
import com.eltavel.Utils.__Theme;
import com.eltavel.eltavel.R;

import java.util.ArrayList;
import java.util.List;

public class DoubleLoopView {

    /**
     * Used only for the first-level request; getSecondDate builds a fresh builder on each call.
     */
    private RetrofitServiceManager.Build mBuild = new RetrofitServiceManager.Build();
    private Context mContext;
    private Activity activity;
    private RelativeLayout mRelativeLayout;
    /**
     * Optional; if it is null, submit skips the callback but still closes the popup.
     */
    OnClickSubmitListener onClickSubmitListener;

    CustomPopWindow popWindow;

    /**
     * Names for each wheel, matched by index to the id list with the same suffix; each successful
     * response replaces a pair of lists together.
     */
    List<String> mList_1;
    List<String> mList_2;
    List<Integer> mList_1_id;
    List<Integer> mList_2_id;
    /**
     * The last submitted selection, kept after the popup closes.
     */
    String mArea;
    int mArea_id;
    String mCity;
    int mCity_id;
    /**
     * Counts second-level requests so that only the newest reply is applied.
     */
    private int mSecondSeq;

    public void setOnClickSubmitListener(OnClickSubmitListener onClickSubmitListener) {
        this.onClickSubmitListener = onClickSubmitListener;
    }

    public DoubleLoopView(Context mContext, Activity activity) {
        this.mContext = mContext;
        this.activity = activity;
    }

    /**
     * url_2 must contain %s, and replaceAll swaps every occurrence for the area id: "city?area=%s"
     * with id 7 becomes "city?area=7". The popup opens before the first list arrives.
     */
    public void showDoubleLoopView(View parent, String url_1, final String url_2) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_postmessage_double_loopview, null);
        final LoopView loopView1 = (LoopView) view.findViewById(R.id.loopView1);
        final LoopView loopView2 = (LoopView) view.findViewById(R.id.loopView2);
        mRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl);
        Button btnCancel = (Button) view.findViewById(R.id.btnCancel);
        Button btnSubmit = (Button) view.findViewById(R.id.btnSubmit);

        loopView1.setTextSize(14);
        loopView2.setTextSize(14);
        loopView1.setNotLoop();
        loopView2.setNotLoop();
        loopView1.setDividerColor(MyApplication.getRs().getColor(R.color.Transparent));
        loopView2.setDividerColor(MyApplication.getRs().getColor(R.color.Transparent));
        __Theme.setBackgroundResource(R.attr.skin_white, loopView1, loopView2, mRelativeLayout);
        mBuild.setUrl(url_1).setRetrofitHttp(new IRetrofitHttp.SimpleIRetrofitHttp() {

            @Override
            public void onSuccess(BaseBean baseBean) {
                // The lists are reset even when the response fails or is blank, so the wheel then
                // gets an empty list.
                mList_1 = new ArrayList<>();
                mList_1_id = new ArrayList<>();
                if (baseBean.isCode()) {
                    String jsonStr = baseBean.getJsonStr();
                    if (__Check.notBlank(jsonStr)) {
                        Dto_Area dto_area = __Type2.json2Object(jsonStr, Dto_Area.class);
                        List<Dto_Area.ResultBean> result = dto_area.getResult();
                        for (int i = 0; i < result.size(); i++) {
                            String name = result.get(i).getName();
                            int id = result.get(i).getId();
                            mList_1.add(name);
                            mList_1_id.add(id);
                        }
                    }
                }
                loopView1.setItems(mList_1);
                // Preloads the second wheel for the first area; with no areas, nothing is
                // requested.
                if (!mList_1_id.isEmpty()) {
                    String format = url_2.replaceAll("%s", mList_1_id.get(0) + "");
                    getSecondDate(format, loopView2);
                }
            }

            @Override
            public void onThrowable(Throwable throwable) {
                __Toast.showMsgError();
            }
        }).create();

        // Each new area selection reloads the cities; index points into mList_1_id.
        loopView1.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                int id = mList_1_id.get(index);
                String format = url_2.replaceAll("%s", id + "");
                getSecondDate(format, loopView2);
            }
        });

        // -1 and -2 equal Android's MATCH_PARENT and WRAP_CONTENT, so the popup is full width and
        // as tall as its content, anchored at the bottom of parent.
        popWindow = new CustomPopWindow.PopupWindowBuilder(activity)
                .setView(view)
                .size(-1, -2)
                .setFocusable(true)
                .enableBackgroundDark(true)
                .setOutsideTouchable(true)
                .create()
                .showAtLocation(parent, Gravity.BOTTOM, 0, 0);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index1 = loopView1.getSelectedItem();
                int index2 = loopView2.getSelectedItem();
                // Submit does nothing until a non-empty city list has loaded, and the popup stays
                // open.
                if (mList_2 == null || mList_2.isEmpty()) {
                    return;
                }
                mArea = mList_1.get(index1);
                mArea_id = mList_1_id.get(index1);

                mCity = mList_2.get(index2);
                // Falls back to -1 when there are no city ids.
                if (!(mList_2_id.size() == 0)) {
                    mCity_id = mList_2_id.get(index2);
                } else {
                    mCity_id = -1;
                }

                if (onClickSubmitListener != null) {
                    onClickSubmitListener.getResult(mArea, mCity, mArea_id, mCity_id);
                }
                popWindow.dismiss();
            }
        });
    }

    private void getSecondDate(String format, final LoopView loopView2) {
        // Picking area A sends seq 1, then picking area B sends seq 2.
        final int seq = ++mSecondSeq;
        new RetrofitServiceManager.Build().setUrl(format).setRetrofitHttp(new IRetrofitHttp.SimpleIRetrofitHttp() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // If A's reply arrives after B was picked, 1 != 2 and the reply is dropped, so the
                // second wheel never shows cities of an area that is no longer selected.
                if (seq != mSecondSeq) {
                    return;
                }
                mList_2 = new ArrayList<>();
                mList_2_id = new ArrayList<>();
                if (baseBean.isCode()) {
                    String jsonStr = baseBean.getJsonStr();
                    if (__Check.notBlank(jsonStr)) {
                        Dto_City dto_city = __Type2.json2Object(jsonStr, Dto_City.class);

                        List<Dto_City.ResultBean.ListBean> list = dto_city.getResult().getList();
                        for (int i = 0; i < list.size(); i++) {
                            int id = list.get(i).getId();
                            String name = list.get(i).getName();
                            mList_2.add(name);
                            mList_2_id.add(id);
                        }
                    }
                }
                loopView2.setItems(mList_2);
            }

            @Override
            public void onThrowable(Throwable throwable) {
                __Toast.showMsgError();
            }
        }).create();
    }

    /**
     * Receives the area and city names, then their ids; city_id may be -1.
     */
    public interface OnClickSubmitListener{
        void getResult(String area, String city, int area_id, int city_id);
    }
}
