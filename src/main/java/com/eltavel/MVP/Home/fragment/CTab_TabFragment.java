/*
 * Hosts a MyWebView inside a pull-to-refresh layout and routes events from the page's JavaScript
 * bridge to native screens. The page load can be triggered from setUserVisibleHint or from
 * initView2, and both go through loadUrl, whose isload flag lets only the first call load.
 * onDestroy releases the web view and nulls the field, which also stops later loadUrl calls.
 */
package com.eltavel.MVP.Home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.zeylibrary.utils.io.__Type2;
import com.example.zeylibrary.utils.nor.__Check;
import com.example.zeylibrary.utils.msg.__Toast;
import com.eltavel.MVP.Base.BaseFragment;
import com.eltavel.Common._c;
import com.eltavel.Data.Interfaces.IRegisterHandler;
import com.example.zeylibrary.libs.pulltorefresh.PtrClassicFrameLayout;
import com.eltavel.Library.jsbridge.CallBackFunction;
import com.eltavel.MVP.Home.VideoTypeActivity;
import com.eltavel.Utils.Tools;
import com.eltavel.Widget.webview.MyWebView;
import com.eltavel.eltavel.R;

/**
 * Tab that hosts one web page at _c.AppDomain plus the given path. The page is loaded once, when
 * the tab first becomes visible.
 */
public final class CTab_TabFragment extends BaseFragment {
    private String url = "";
    private PtrClassicFrameLayout pullrefreshview;

    public CTab_TabFragment() {
    }

    public CTab_TabFragment(String url) {
        // The argument is a path that is always prefixed with _c.AppDomain. It is kept in the
        // arguments too, so a fragment that the system restores loads the same page.
        this.url = _c.AppDomain + url;
        Bundle args = new Bundle();
        args.putString("url", this.url);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The URL is read back from the arguments, so it is the same string the one-argument
        // constructor stored.
        url = getArguments().getString("url");
        Log.i("TAGSS", "onCreate");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.i("TAGSS", "onActivityCreated");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.i("TAGSS", "onCreateView");
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public int getLayout() {
        return R.layout.web_layout;
    }

    /**
     * Becomes false on the first load; onReload does not check it.
     */
    public boolean isload = true;
    private MyWebView detailWebView = null;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.i("TAGSS", "setUserVisibleHint");
        // The load is deferred by a post to the decor view and then a Handler post on the main
        // thread, so it runs after the work already queued there.
        if (getUserVisibleHint() && getActivity() != null) {
            getActivity().getWindow().getDecorView().post(new Runnable() {
                @Override
                public void run() {
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            loadUrl();
                        }
                    });
                }
            });
        }
    }

    @Override
    public void findView1() {
        pullrefreshview = (PtrClassicFrameLayout) findView(R.id.pullrefreshview);
        detailWebView = (MyWebView) findView(R.id.webview);
    }

    @Override
    public void initView2() {
        // The web view receives the fragment's root view and the refresh layout it lives in.
        detailWebView.initView(getCreateView(), pullrefreshview);
        detailWebView.setJSHanlders(new IRegisterHandler.ISimpleRegisterHandler() {
            @Override
            public void onJSCall(String data, CallBackFunction function) {
                // Each event reads its values from dataMap by key; events other than the three
                // handled here are ignored.
                switch (getEvet(data)) {
                    // openArt and openVideoType both open VideoTypeActivity with a url extra and
                    // differ only in the key used for the title: "name" or "videoType".
                    case "openArt":
                        String name = __Type2.json2T(dataMap, "name");
                        startActivity(new Intent(getContext(), VideoTypeActivity.class).putExtra("title", name).putExtra("url", __Type2.json2T("", dataMap, "url")));
                        break;
                    case "openVideoType":
                        String videoType = __Type2.json2T(dataMap, "videoType");
                        startActivity(new Intent(getContext(), VideoTypeActivity.class).putExtra("title", videoType).putExtra("url", __Type2.json2T("", dataMap, "url")));
                        break;
                    case "livePlay":
                        String liveId = __Type2.json2T(dataMap, "liveId");
                        // A blank liveId only shows a "no program" toast; otherwise the live id
                        // and activity id go to Tools.openPlayActivity.
                        if (__Check.isBlank(liveId)) {
                            __Toast.showMsgS("没有节目");
                        } else {
                            String activityId = __Type2.json2T(dataMap, "activityId");
                            Tools.openPlayActivity(getActivity(), liveId, activityId);
                        }
                        break;

                }
            }
        });
        // A tab made visible before it was attached loads its page once the views exist.
        if (getUserVisibleHint()) {
            loadUrl();
        }
    }

    // Loads the page only once, the first time the tab becomes visible
    public void loadUrl() {
        // Called before the views exist or after onDestroy, detailWebView is null and nothing
        // loads, while isload stays true for a later call.
        if (detailWebView != null && isload) {
            isload = false;
            detailWebView.loadUrl(url);
        }
    }

    /**
     * Reloads the current page even when isload has already stopped further loadUrl calls.
     */
    public void onReload() {
        detailWebView.reload();
    }

    public String getUrl() {
        return url;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // onDestory is called only if the view was found; nulling the field afterwards makes
        // loadUrl a no-op.
        if (detailWebView != null)
            detailWebView.onDestory();

        detailWebView = null;
    }

    @Override
    public void refreshUI() {
        // The web view's user agent is updated before the base class refreshes the rest of the UI.
        detailWebView.setUserAgents();
        super.refreshUI();
    }
}
