/*
 * Shows a web page in a fragment and reacts to events that the page's JavaScript sends back.
 * newInstance puts the page address in both the field and the arguments bundle, and onCreateView
 * reads it back from the arguments. initView looks up the web view, and initData then configures
 * it, registers the JavaScript handler and loads the address, so initView must run first. The
 * "openArt" and "openVideoType" events open VideoTypeActivity with a title and a url taken from
 * the event data. onDestroy releases the web view and clears the field.
 */
package com.eltavel.MVP.Home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.zeylibrary.utils.io.__Type2;
import com.example.zeylibrary.utils.msg.__Toast;
import com.example.zeylibrary.utils.nor.__Check;
import com.eltavel.Base.BaseFragment;
import com.eltavel.Data.Interfaces.IRegisterHandler;
import com.eltavel.Library.jsbridge.CallBackFunction;
import com.eltavel.MVP.Home.VideoTypeActivity;
import com.eltavel.Utils.__Theme;
import com.eltavel.Widget.webview.MyWebView;
import com.eltavel.eltavel.R;

public final class CTab_QuestionFragment extends BaseFragment {
    private String url = "";
    public boolean isload = true;//已加载完成
    private MyWebView detailWebView = null;

    /**
     * 创建fragment的方法
     *
     * @param url 要加载的网页地址
     * @return
     */
    public static CTab_QuestionFragment newInstance(String url) {
        CTab_QuestionFragment fragment = new CTab_QuestionFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        // Setting the field directly means loadUrl has an address even if onCreateView has not yet
        // read the arguments.
        fragment.url = url;
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i("TAGSS", "onCreate");
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.i("TAGSS", "onActivityCreated");
    }

    /**
     * 接受从activity中传递过来的参数
     *
     * @param inflater
     * @param container
     * @param savedInstanceState
     * @return
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.i("TAGSS", "onCreateView");

        // Only a non-empty "url" argument replaces the field, so a missing or empty one keeps the
        // current value, which starts as "".
        if (getArguments() != null && !TextUtils.isEmpty(getArguments().getString("url"))) {
            url = getArguments().getString("url");
        }

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * 懒加载
     */
    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    @Override
    public void initView() {
        // Every later use of detailWebView depends on this lookup, so initData, loadUrl, onReload
        // and refreshUI all need initView to have run first.
        detailWebView = (MyWebView) findView(R.id.webview);
    }

    @Override
    public void initData() {
        detailWebView.initView(getCreateView());
        detailWebView.setIsLocal(true);
        // The handler is registered before loadUrl so that it is already in place when the page's
        // scripts start running.
        detailWebView.setJSHanlders(new IRegisterHandler.ISimpleRegisterHandler() {

            @Override
            public void onJSCall(String data, CallBackFunction callBack) {
                // The event name taken from the raw data picks the case, and the other fields are
                // read from dataMap.
                String EVET = getEvet(data);
                switch (EVET) {
                    case "openArt"://艺术
                        // This case and "openVideoType" start the same activity with the same
                        // "url" extra, and differ only in the key used for the title: "name" here
                        // and "videoType" below.
                        String arttitle = (String) __Type2.json2T(dataMap, new String[]{"name"});
                        CTab_QuestionFragment.this.startActivity(new Intent(CTab_QuestionFragment.this.getContext(), VideoTypeActivity.class)
                                .putExtra("title", arttitle)
                                .putExtra("url", (String) __Type2.json2T("", dataMap, "url"))
                        );
                        break;
                    case "openVideoType"://视频
                        String videotitle = (String) __Type2.json2T(dataMap, new String[]{"videoType"});
                        CTab_QuestionFragment.this.startActivity(new Intent(CTab_QuestionFragment.this.getContext(), VideoTypeActivity.class)
                                .putExtra("title", videotitle)
                                .putExtra("url", (String) __Type2.json2T("", dataMap, "url"))
                        );
                        break;
                    case "livePlay":
                        String liveId = (String) __Type2.json2T(dataMap, new String[]{"liveId"});
                        // A blank liveId shows a short toast and returns before activityId is
                        // read.
                        if (__Check.isBlank(liveId)) {
                            __Toast.showMsgS("\u6ca1\u6709\u8282\u76ee");
                            return;
                        }
                        String activityId = (String) __Type2.json2T(dataMap, new String[]{"activityId"});
                        break;
                    default:
                        break;
                }
            }
        });
        loadUrl();
    }

    public void loadUrl() {
        detailWebView.loadUrl(url);
    }

    public void onReload() {
        detailWebView.reload();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a fragment that is destroyed before initView has assigned the
        // view, and setting the field to null afterwards drops the reference to the released view.
        if (detailWebView != null) {
            detailWebView.onDestory();
        }
        detailWebView = null;
    }

    @Override
    public void refreshUI() {
        __Theme.setBackgroundColor(R.attr.skin_white, createView);
        // The user agent is applied again each time the UI is refreshed, and this needs the web
        // view to be assigned and not yet destroyed.
        detailWebView.setUserAgents();//动态设置useragent
        super.refreshUI();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_primary_include_webview_home_question;
    }
}
