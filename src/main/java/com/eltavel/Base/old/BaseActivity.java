package com.eltavel.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.eltavel.eltavel.R;

/**
 * Base of the older screens (com.eltavel.ui.activity). Each screen sets its own content view and
 * then calls initTitle, which makes the title bar's back button close the screen.
 * (Kept in folder Base/old: the current com.eltavel.Base.BaseActivity has the same file name.)
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * The application context, set in onCreate.
     */
    protected Context appContext;
    /**
     * The title bar's text (id title), when the screen's layout has one.
     */
    protected TextView title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appContext = getApplicationContext();
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        title = (TextView) findViewById(R.id.title);
    }

    /**
     * Shows the text in the title bar.
     */
    @Override
    public void setTitle(CharSequence text) {
        super.setTitle(text);
        if (title != null) {
            title.setText(text);
            title.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 初始化标题栏：返回按钮关闭当前页面
     */
    public void initTitle() {
        View back = findViewById(R.id.back);
        if (back != null) {
            back.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        }
    }

    public void showAlert(String msg) {
        Toast.makeText(appContext, msg, Toast.LENGTH_SHORT).show();
    }
}
