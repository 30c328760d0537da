/*
 * Test screen that renders the string em through SpanStringUtils into a TextView and makes the
 * status bar transparent over an image view.
 */
package com.eltavel.MVP;

import android.widget.ImageView;
import android.widget.TextView;

import com.eltavel.Base.BaseActivity;
import com.eltavel.Library.emoji.utils.SpanStringUtils;
import com.eltavel.xcp.util.StatusBarUtil;
import com.eltavel.eltavel.R;

public class TestActivity extends BaseActivity {

    ImageView iv;

    String em = "ZJijdsi[em]userNameVLevel_1[/em]afads";
    TextView tv;

    @Override
    protected int getLayoutId() {
        return R.layout.test;
    }

    @Override
    public void initView() {
        // initView must run before initData, which uses tv.
        tv = (TextView) findView(R.id.tv);
    }

    @Override
    public void initData() {
        tv.setText(SpanStringUtils.getSignContent(this, tv, em));
    }


    /**
     * 状态栏处理
     * 如果的你 Activity 最外层布局中有 ImageView
     * 标记为android:id="@+id/iv"
     * 且有下边padding 同时撑满屏幕
     * 用如下方式
     *
     */
    @Override
    protected void setStatusBar() {
        // iv is assigned by TestActivity_ViewBinding, not by initView.
        StatusBarUtil.setTransparentForImageView(this,iv);
    }

}
