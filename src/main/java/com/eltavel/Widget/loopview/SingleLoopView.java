/*
 * Shows a bottom popup with one wheel over a list the caller supplies, and passes the chosen name
 * and its id to a listener on submit. Names and ids arrive as two lists matched by index. The
 * wheel's selected index picks from both lists while the user scrolls and again at submit.
 */
package com.eltavel.Widget.loopview;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.eltavel.MVP.PopFragment.CustomPopWindow;
import com.eltavel.MyApplication;
import com.eltavel.Utils.__Theme;
import com.eltavel.eltavel.R;

import java.util.List;

public class SingleLoopView {

    CustomPopWindow popWindow;
    private Context mContext;
    private Activity mActivity;
    private Button mBtnCancel;
    private Button mBtnSubmit;
    private RelativeLayout mRelativeLayout;
    /**
     * The last chosen name and id, updated while scrolling and overwritten on submit.
     */
    String result;
    int id;
    LoopView mLoopView;

    public void setOnClickSubmitListener(OnClickSubmitListener OnClickSubmitListener) {
        this.onClickSubmitListener = OnClickSubmitListener;
    }

    OnClickSubmitListener onClickSubmitListener;

    public SingleLoopView(Context mContext, Activity mActivity) {
        this.mContext = mContext;
        this.mActivity = mActivity;
    }

    /**
     * list_id must hold an id for every position in list. Each call rebuilds and shows the popup
     * anew, replacing mLoopView and popWindow.
     */
    public void showSingleLoopView(View parent, final List<String> list, final List<Integer> list_id) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_postmessage_single_loopview, null);
        mLoopView = (LoopView) view.findViewById(R.id.loopView);
        mBtnSubmit = (Button) view.findViewById(R.id.btnSubmit);
        mBtnCancel = (Button) view.findViewById(R.id.btnCancel);
        mRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl);

        mLoopView.setItems(list);
        mLoopView.setDividerColor(MyApplication.getRs().getColor(R.color.Transparent));
        mLoopView.setTextSize(14);
        mLoopView.setNotLoop();

        mLoopView.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // These values only keep a running record. Submit re-reads the wheel's index, so
                // what it reports does not depend on this listener having run.
                result = list.get(index);
                id = list_id.get(index);
            }
        });

        __Theme.setBackgroundResource(R.attr.skin_white, mLoopView, mRelativeLayout);
        popWindow = new CustomPopWindow.PopupWindowBuilder(mActivity)
                .setView(view)
                .enableBackgroundDark(true)
                .size(-1, -2)
                .setFocusable(true)
                .setOutsideTouchable(true)
                .create()
                .showAtLocation(parent, Gravity.BOTTOM, 0, 0);

        mBtnCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });


        mBtnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the popup before reading the selection, so any listener is called after
                // the popup is gone.
                popWindow.dismiss();
                int index = mLoopView.getSelectedItem();
                result = list.get(index);
                id = list_id.get(index);
                // Without a listener, the selection is only stored in result and id.
                if (onClickSubmitListener != null) {
                    onClickSubmitListener.getResult(result, id);
                }
            }
        });
    }

    public interface OnClickSubmitListener {
        void getResult(String result, int id);
    }

}
