/*
 * Shows the sign-in rules. initView titles the toolbar, and initData fills four TextViews from
 * four string resources, so both need the bound fields. Status-bar styling matches SignInActivity
 * and is skipped below API 23.
 */
package com.eltavel.xcp.ui.activity;

import android.os.Build;
import android.widget.TextView;

import com.eltavel.Base.BaseActivity;
import com.eltavel.xcp.ui.widget.CommonToolBar;
import com.eltavel.xcp.util.StatusBarUtil;
import com.eltavel.eltavel.R;

public class SignInRulesActivity extends BaseActivity {
    CommonToolBar commonTitleBar;
    TextView tv1Details;
    TextView tv2Details;
    TextView tv3Details;
    TextView tv4Details;

    @Override
    public void initView() {
        initHeadBar();
    }

    @Override
    public void initData() {
        // Each rule's text comes whole from its string resource, so changing the wording means
        // editing resources, not this code.
        tv1Details.setText(getResources().getString(R.string.sign_in_rules_1));
        tv2Details.setText(getResources().getString(R.string.sign_in_rules_2));
        tv3Details.setText(getResources().getString(R.string.sign_in_rules_3));
        tv4Details.setText(getResources().getString(R.string.sign_in_rules_4));
    }

    @Override
    protected void setStatusBar() {
        if (Build.VERSION.SDK_INT < 23) {
            return;
        }
        StatusBarUtil.setColor(this, getResources().getColor(R.color.c_ffffff), 0);
        StatusBarUtil.setLightMode(this);
    }

    private void initHeadBar() {
        commonTitleBar.setRightGone().setTitle("签到规则");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_in_rules;
    }

}
