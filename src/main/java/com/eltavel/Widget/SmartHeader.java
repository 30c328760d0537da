/*
 * Pull-to-refresh header for SmartRefreshLayout that inflates its own layout and shows a status
 * text driven by the layout's callbacks. onStateChanged sets the prompt for the idle, pulling,
 * release and refreshing states, and onFinish shows a success or failure text. The drag, release,
 * animation and color callbacks are empty, so the header does not react to the pull distance.
 */
package com.eltavel.Widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.wang.avi.AVLoadingIndicatorView;
import com.eltavel.eltavel.R;

public class SmartHeader extends LinearLayout implements RefreshHeader {

    private AVLoadingIndicatorView mAVLoadingIndicatorView;
    private TextView mHeaderText;

    public SmartHeader(Context context) {
        super(context);
        initView(context);
    }

    public SmartHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SmartHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context){
        // Inflated into this LinearLayout. Each constructor calls this, so both fields are set
        // before any callback arrives.
        View v=View.inflate(context, R.layout.smartheader,this);
        mHeaderText=(TextView) v.findViewById(R.id.tv_message);
        mAVLoadingIndicatorView=(AVLoadingIndicatorView) v.findViewById(R.id.av_loading);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate makes the header move down with the content as it is pulled.
        return SpinnerStyle.Translate;
    }

    @Override
    public void onPullingDown(float percent, int offset, int headerHeight, int extendHeight) {

    }

    @Override
    public void onReleasing(float percent, int offset, int headerHeight, int extendHeight) {

    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int headerHeight, int extendHeight) {

    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        if(success){
            mHeaderText.setText("刷新完成");
        }else{
            mHeaderText.setText("刷新失败");
        }
        // The return value is the delay in milliseconds before the header closes, so the final
        // text stays visible for half a second.
        return 500;
    }

    @Override
    public void onInitialized(RefreshKernel kernel, int headerHeight, int extendHeight) {

    }

    @Override
    public boolean isSupportHorizontalDrag() {
        // Declines horizontal drag support, and onHorizontalDrag is left empty.
        return false;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        // States without a case keep the text already shown.
        switch (newState){
            case None:
                mHeaderText.setText("下拉刷新");
                break;
            case PullDownToRefresh:
                mHeaderText.setText("下拉刷新");
                break;
            case Refreshing:
                mHeaderText.setText("加载中");
                break;
            case ReleaseToRefresh:
                mHeaderText.setText("松开刷新");
                break;
        }
    }

    /**
     * Colors passed in by the refresh layout are ignored.
     */
    @Override
    public void setPrimaryColors(int... colors) {
    }

    @Override
    public void onRefreshReleased(RefreshLayout layout, int height, int extendHeight) {
    }
}
