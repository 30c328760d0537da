/*
 * Bottom sheet dialog that shows a scrolling list of placeholder rows, sized to the full display
 * width and two thirds of the display height. Callers open it through show(manager, bean), which
 * displays the sheet and then stores an article built from the bean's target type and id. The web
 * view setup is kept in initWebView, separate from the list setup done in onCreateView.
 */
package com.eltavel.xcp.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.example.zeylibrary.utils.nor.__Display;
import com.eltavel.Data.Interfaces.IRegisterHandler;
import com.eltavel.MVP.Dtos.Dto_Article;
import com.eltavel.Widget.bars.NNavigation;
import com.eltavel.Widget.webview.MyWebView;
import com.eltavel.xcp.bean.ShortVideoBean;
import com.eltavel.xcp.ui.adapter.TestAdapter;
import com.eltavel.eltavel.R;

import java.util.Arrays;
import java.util.List;

public class ShortVideoCommentFragment extends BottomSheetDialogFragment {
    private static final String TAG = "ShortVideoCommentFragme";
    private NNavigation navigation;
    private RecyclerView rv;
    private MyWebView webView;
    View view;
    private Dto_Article article;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With SOFT_INPUT_ADJUST_RESIZE the window is resized when the keyboard opens, so the
        // sheet's content stays above it rather than under it.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // The view is not attached here (attachToRoot is false), because the dialog fragment
        // attaches the returned view itself.
        view = inflater.inflate(R.layout.dialog_short_video_comment_1, container, false);
        rv = (RecyclerView) view.findViewById(R.id.rv);
        initList();
        // The size is set after the list is built. On a 1080 x 1920 display the sheet is 1080 wide
        // and 1920 * 2 / 3 = 1280 high; integer division drops any remainder.
        __Display.setViewSize(view, __Display.getDisplayWidth(), __Display.getDisplayHeight() * 2 / 3);
        return view;
    }

    private void initList() {
        // The rows are a fixed run of identical "1" strings, and Arrays.asList gives a list that
        // cannot grow or shrink.
        List<String> strings = Arrays.asList("1", "1", "1", "1", "1", "1", "1", "1", "1", "1", "1",
                "1", "1", "1", "1", "1", "1", "1", "1", "1", "1", "1", "1", "1", "1", "1", "1", "1");

        TestAdapter testAdapter = new TestAdapter(strings);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        rv.setLayoutManager(linearLayoutManager);
        rv.setAdapter(testAdapter);
    }

    /**
     * The steps run in this order: local flag, view setup, page load, then JavaScript handlers,
     * which are an empty simple handler with no methods overridden.
     */
    private void initWebView(boolean isLocal) {
        webView.setIsLocal(isLocal);
        webView.initView(view);
        webView.loadUrl("http://www.baidu.com");
        webView.setJSHanlders(new IRegisterHandler.ISimpleRegisterHandler() {

        });
    }

    public void setArticle(Dto_Article article) {
        this.article = article;
    }

    /**
     * The sheet is shown with an empty tag, and the article is stored only after show has been
     * called.
     */
    public void show(FragmentManager manager, ShortVideoBean bean) {
        Log.i(TAG, "show: ");
        show(manager, "");
        setArticle(translate2Article(bean));
    }

    /**
     * Copies only the target type and target id into a new Dto_Article. The type is turned into
     * text by appending "", so a type of 3 becomes "3". A null bean throws a NullPointerException.
     */
    public static Dto_Article translate2Article(ShortVideoBean bean) {
        Dto_Article dto_article = new Dto_Article();
        dto_article.setTargetType(bean.getTargetType()+"");
        dto_article.setTargetId(bean.getTargetId());
        return dto_article;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

}
