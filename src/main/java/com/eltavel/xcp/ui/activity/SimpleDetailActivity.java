/*
 * Loads a page from the app's local app-web-frame folder into a MyWebView. initView builds the URL
 * in parseLocalUrl from urlTag, urlTitle and urlParam, which must already be injected from the
 * intent, and then loads it. After the '#', the URL carries semicolon-separated key=value settings
 * for the page. Each onResume calls the page's onAppViewAppear with a running count.
 */
package com.eltavel.xcp.ui.activity;

import android.text.TextUtils;

import com.example.zeylibrary.utils.io.__Type2;
import com.eltavel.Base.BaseActivity;
import com.eltavel.Common._c;
import com.eltavel.Data.Interfaces.IRegisterHandler;
import com.eltavel.Utils.TPreference;
import com.eltavel.Utils.__Theme;
import com.eltavel.Widget.webview.MyWebView;
import com.eltavel.xcp.ui.widget.CommonToolBar;
import com.eltavel.eltavel.R;

import java.util.Map;

@Deprecated
public class SimpleDetailActivity extends BaseActivity {
    public static final String TYPE_YOUXUAN_RULE = "youxuan_rule";
    public static final String TYPE_LOTTERY = "lottery_draw_index";
    public static final String TYPE_TASK = "task_center";
    CommonToolBar commonTitleBar;
    MyWebView webView;
    private TPreference preference = TPreference.getInstance();
    /**
     * Counts resumes since creation; it is incremented before the call, so the first onResume
     * passes 1.
     */
    private int appearCount;
    private String mUrl;
    String urlTag;
    String urlParam;
    String urlTitle;
    @Override
    public void initView() {
        commonTitleBar.setRightGone();
        parseLocalUrl();
        initWebView(true);
    }

    @Override
    public void initData() {

    }

    @Override
    protected void setStatusBar() {
        setStatusBarLigth();
    }

    @Override
    protected void onResume() {
        super.onResume();
        appearCount++;
        webView.loadUrl("javascript:onAppViewAppear(" + appearCount + ")");
    }

    private void initWebView(boolean isLocal) {
        //是否是加载本地
        webView.setIsLocal(isLocal);
        webView.initView(getContentView());
        webView.loadUrl(mUrl);
        webView.setJSHanlders(new IRegisterHandler.ISimpleRegisterHandler() {

        });
    }

    private void parseLocalUrl() {
        String url="";
        //App里的项目文件夹
        String projectName = "file://" + _c.DEFAULT_APPPATH+"/"+"app-web-frame/";
        // The intent title is applied first so the lottery and task cases below can replace it
        // with their fixed titles.
        if(!TextUtils.isEmpty(urlTitle)){
            commonTitleBar.setTitle(urlTitle);
        }
        // urlTag must be non-null, because a switch on a null String throws NullPointerException.
        // An unknown tag is appended as a file name, for example "a.html" loads projectName +
        // "a.html".
        switch (urlTag) {
            case TYPE_YOUXUAN_RULE:
                url = projectName + "youxuan_rule.html";
                break;
            case TYPE_LOTTERY:
                commonTitleBar.setTitle("幸运抽奖");
                url = projectName + "lottery_draw_index.html";
                break;
            case TYPE_TASK:
                commonTitleBar.setTitle("每日赚财富");
                url = projectName + "task_center.html";
                break;
                default:
                    url=projectName+urlTag;
                    break;
        }
        //添加参数：先进行domain，再进行其他参数
        url+="#;domain="+_c.AppDomain;
        String size = "";
        // A font preference of "1" maps to small and "3" to big; any other value, empty included,
        // adds no font key.
        String i = (String) preference.Get("size","");
        if(!TextUtils.isEmpty(i)){
            switch (i) {
                case "1":
                    size="small";
                    break;
                case "3":
                    size = "big";
                    break;
            }
        }
        if(__Theme.isNightMode()){
            url+=";night="+"night";
        }
        if(!TextUtils.isEmpty(size)){
            url+=";font="+size;
        }
        //urlParam为json的格式
        if(!TextUtils.isEmpty(urlParam)){
            // Each JSON entry is appended in the map's iteration order as ";key=value" using the
            // values' string form. For example, {"id":"5"} appends ";id=5".
            Map<?,?> paramsMap=__Type2.json2Map(urlParam);
            for(Map.Entry<?,?> entry:paramsMap.entrySet()){
                url+=";"+entry.getKey()+"="+entry.getValue();
            }
        }
        mUrl=url;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_simple_detail;
    }
}
