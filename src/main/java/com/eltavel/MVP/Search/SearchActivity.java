/*
 * Runs the search screen: a head bar with a text field, a header holding stored search history,
 * server-supplied recommendations, and a web view that shows results. Searches start from the head
 * bar's right button (searchKey) or from a history row (HistoryItemClickListener), and both end in
 * loadUrl, which points the web view at a URL built from the term. Stored history lives in
 * TPreference and is copied into SearchHistoryAdapter when the header is built, when the keyboard
 * hides and after clearing. The keyboard and text-watcher callbacks show the recommendation list
 * while the field is blank.
 */
package com.eltavel.MVP.Search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.zeylibrary.base.baserecyclerviewadapter.BaseQuickAdapter;
import com.example.zeylibrary.utils.io.__Type2;
import com.example.zeylibrary.utils.msg.__Toast;
import com.example.zeylibrary.utils.nor.__App;
import com.example.zeylibrary.utils.nor.__Check;
import com.example.zeylibrary.utils.nor.__KeyBoard;
import com.eltavel.Base.BaseActivity;
import com.eltavel.Base.adapter.BaseTypeAdapter;
import com.eltavel.Data.Interfaces.IRegisterHandler;
import com.eltavel.Data.Interfaces.ISimpleTextWatcher;
import com.eltavel.Data.http.IRetrofitHttp;
import com.eltavel.Data.http.RetrofitServiceManager;
import com.eltavel.Library.jsbridge.CallBackFunction;
import com.eltavel.MVP.Dtos.BaseBean;
import com.eltavel.MVP.Dtos.RecommendItemBean;
import com.eltavel.MVP.Home.Brand_InformationActivity;
import com.eltavel.MVP.Home.FindCarResultActivity;
import com.eltavel.MVP.Home.NewsDetailActivity;
import com.eltavel.Utils.CSoftKeyBoardListener;
import com.eltavel.Utils.TPreference;
import com.eltavel.Utils.Tools;
import com.eltavel.Utils.__Theme;
import com.eltavel.Widget.bars.NHeadBar;
import com.eltavel.Widget.webview.MyWebView;
import com.eltavel.xcp.bean.SearchRecommendBean;
import com.eltavel.xcp.ui.adapter.SearchRecommendAdapter;
import com.eltavel.xcp.ui.widget.MYListView;
import com.eltavel.xcp.web.SearchUrl;
import com.eltavel.xcp.web.UrlLoader;
import com.eltavel.eltavel.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchActivity extends BaseActivity {


    private NHeadBar headbar;

    private NHeadBar.buildInflaterView buildInflaterView;
    /**
     * Package-private so the history click listener can fill it in. It is set in initHead from the
     * first child of the head bar's content view, so it is null until initData runs.
     */
    EditText contentView;

    private MyWebView detailWebView;

    private MYListView history;
    /**
     * historyClear, historyTip and adapter are package-private because the clear and row click
     * listeners reach them through this activity.
     */
    TextView historyClear;
    TextView historyTip;
    private TextView recommendTip;

    private RecyclerView recyclerView;

    private SearchRecommendAdapter mAdapter;
    private CSoftKeyBoardListener mSoftKeyBoardListener;
    private View headView;
    /**
     * Replaced with the parsed response on each successful recommendation request.
     */
    List<SearchRecommendBean>recommendBeans=new ArrayList<>();
    SearchHistoryAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_primary_search;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Tools.UM_Dplus("打开搜索页", null);
    }

    @Override
    public void initView() {

        Tools.UM_Dplus("搜索页-进入搜索页", null);

        headbar = findView(R.id.headbar);


        recyclerView = findView(R.id.rv_search);


        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SearchRecommendAdapter(R.layout.layout_primary_item_searchhistory);
        recyclerView.setAdapter(mAdapter);

        initHeadView();
        // The header holding the history list becomes part of the recommendation RecyclerView, so
        // hiding recyclerView while text is typed hides the history as well.
        mAdapter.addHeaderView(headView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SearchRecommendBean bean= (SearchRecommendBean) adapter.getItem(position);
                Intent intent= NewsDetailActivity.buildStartIntent(bean.getUrl());
                startActivity(intent);
            }
        });

        detailWebView=findView(R.id.webview);
        // Results always come from the network, never from the WebView cache.
        detailWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        detailWebView.initView(getContentView(),null,statusBar);
        //注册交互 brandId
        detailWebView.setJSHanlders(new IRegisterHandler.ISimpleRegisterHandler() {
            @Override
            public void onJSCall(String data, final CallBackFunction function) {
                // Each event name picks a screen to open; names other than the two below do
                // nothing.
                String evet=getEvet(data);
                switch (evet){
                    case "openSeriesInfo":
                        String seriesId=(String)__Type2.json2T(dataMap,"seriesId");
                        startActivity(new Intent(getApplicationContext(), Brand_InformationActivity.class).putExtra
                                ("seriesId", seriesId));
                        break;
                    case "openSeriesList":
                        String brandId=(String)__Type2.json2T(dataMap,"brandId");
                        // Only the brand id is set on the new bean before it is sent as the data
                        // extra.
                        RecommendItemBean recommendItemBean=new RecommendItemBean();
                        recommendItemBean.setResult(new RecommendItemBean.ResultBean());
                        // Integer.parseInt throws NumberFormatException if brandId is null or not
                        // a whole number: "12" gives 12, but "12a" throws.
                        recommendItemBean.getResult().setBId(Integer.parseInt(brandId));
                        startActivity(new Intent(getApplicationContext(),FindCarResultActivity.class).putExtra
                                ("data",recommendItemBean));
                        break;
                }

            }
        });
    }
    private  void initHeadView(){
        headView= LayoutInflater.from(this).inflate(R.layout.layout_search_head,null);
        history =headView.findViewById(R.id.history);
        historyTip=headView.findViewById(R.id.history_tip);
        recommendTip=headView.findViewById(R.id.recommend_tip);
        historyClear=headView.findViewById(R.id.historyClear);
        adapter=new SearchHistoryAdapter(this);
        // The tip shows only when at least one term is stored: a size of 0 hides it, and a size of
        // 3 shows it.
        historyTip.setVisibility(TPreference.getInstance().getHistoryData().size() > 0 ? View.VISIBLE : View.GONE);
        // Copies the stored terms into the adapter once here; later changes to storage appear only
        // when keyBoardHide or clearHistory replaces the data.
        adapter.getData().addAll(TPreference.getInstance().getHistoryData());
        history.setAdapter(adapter);

        historyClear.setOnClickListener(new ClearHistoryClickListener(this));

    }
    @Override
    protected void setStatusBar() {
        setStatusBarRed();
    }

    @Override
    public void initData() {
        // initHead must come first because it sets contentView, which the keyboard callbacks and
        // the right-button search read.
        initHead();
        initSoftKeyBoardListener();
        getSearchRecommendData();
    }

    private void getSearchRecommendData() {
        new RetrofitServiceManager.Build().noRSCache()
                .setUrl(__App.getString(R.string.search_adInfo))
                .setRetrofitHttp(new IRetrofitHttp.SimpleIRetrofitHttp() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        super.onSuccess(baseBean);
                            // json2List parses the result payload into beans. A null or empty list
                            // hides the recommendation tip and leaves the adapter's previous data
                            // in place.
                            recommendBeans=__Type2.json2List(baseBean.getResult(),SearchRecommendBean.class);
                            if (recommendBeans!=null&&recommendBeans.size()>0){
                                recommendTip.setVisibility(View.VISIBLE);
                                List<String> list=new ArrayList<>();
                                for (SearchRecommendBean bean:recommendBeans){
                                    list.add(bean.getTitle());
                                }
                                mAdapter.setNewData(recommendBeans);
                            }else {
                                recommendTip.setVisibility(View.GONE);
                            }

                    }

                    @Override
                    public void onThrowable(Throwable e) {
                        super.onThrowable(e);
                    }
                }).create();
    }

    private void initSoftKeyBoardListener() {
        mSoftKeyBoardListener=new CSoftKeyBoardListener(this, new CSoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                // The clear button reflects storage at the moment the keyboard appears, so it
                // stays hidden while no terms are stored.
                if (historyClear != null) {
                    if (TPreference.getInstance().getHistoryData().size() > 0) {
                        historyClear.setVisibility(View.VISIBLE);
                    } else {
                        historyClear.setVisibility(View.GONE);
                    }
                }
                // Reopening the keyboard with an empty field brings back the recommendations that
                // the text watcher hid.
                if (__Check.isBlank(contentView.getText().toString())) {
                    if (recyclerView != null) {
                        recyclerView.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void keyBoardHide(int height) {
                if (recyclerView != null) {
                    // Refreshes the tip and the history list from storage, which is how a term
                    // saved by searchKey reaches the list; the null check on recyclerView gates
                    // both lines.
                    historyTip.setVisibility(TPreference.getInstance().getHistoryData().size() > 0 ? View.VISIBLE : View.GONE);
                    adapter.getData().replaceAll(TPreference.getInstance().getHistoryData());
                }
            }
        });
    }

    private void initHead() {
        buildInflaterView=headbar.getSearchBuild(this, new NHeadBar.Listener() {
            @Override
            public void onLeftListener() {
                finish();
            }

            @Override
            public void onRightLisnter() {
                searchKey(contentView.getText().toString());
            }
        }, new ISimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Recommendations show only while the field is blank and hide as soon as it has
                // content: typing "a" hides them, and deleting it shows them again.
                if (__Check.isBlank(editable.toString())){
                    recyclerView.setVisibility(View.VISIBLE);
                }else {
                    recyclerView.setVisibility(View.GONE);
                }
            }
        });
        LinearLayout layout= (LinearLayout) buildInflaterView.getContentView();
        // Requires the EditText to be the first child of the head bar's LinearLayout; either cast
        // throws ClassCastException otherwise.
        contentView= (EditText)layout.getChildAt(0);

    }

    public void searchKey(String searchKey) {
        // Blank input only shows a toast: nothing is loaded, saved or logged.
        if (__Check.isBlank(searchKey)) {
            __Toast.showMsgS("请填写搜索内容");
        } else {
            // The page load starts before the term is stored and before the keyboard is hidden; if
            // the keyboard listener reports that hide, keyBoardHide then shows the new term in the
            // history.
            loadUrl(searchKey);
            TPreference.getInstance().setHistoryData(searchKey);
            __KeyBoard.hideSoftInput(contentView);
            Map<String,Object> map=new HashMap<>();
            map.put("搜索关键词",searchKey);
            Tools.UM_Dplus("输入关键字并点击搜索按钮",map);
        }

    }

    public void loadUrl(String key){
        // SearchUrl wraps the term, and UrlLoader turns it into the URL string that the web view
        // loads. Nothing is saved to history here.
        SearchUrl searchUrl=new SearchUrl(key);
        UrlLoader searchParamsLoader=new UrlLoader(searchUrl);
        detailWebView.loadUrl(searchParamsLoader.loadUrl());
    }


    @Override
    public void refreshUI() {
        // An Exception while refreshing the theme, the head bar or the user agent is printed and
        // does not propagate out of refreshUI.
        try {
            super.refreshUI();
            headbar.refreshUI();
            if (detailWebView!=null){
                detailWebView.setUserAgents();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the keyboard callbacks, which reference this activity's views.
        // mSoftKeyBoardListener is set in initData, so this expects initData to have run.
        mSoftKeyBoardListener.removeListener();
        if (detailWebView!=null){
            // Loads an empty HTML document so the web view drops the results page as the activity
            // is destroyed.
            detailWebView.loadData("", "text/html; charset=UTF-8", null);
        }
    }

    /**
     * Adapter for the history list inside the header. It shows one row per stored term, uses the
     * same row layout as the recommendations, and hands each row's tap to
     * HistoryItemClickListener.
     */
    public class SearchHistoryAdapter extends BaseTypeAdapter<String> {

        // Enclosing activity, used by the history item click listener
        final SearchActivity activity = SearchActivity.this;

        public SearchHistoryAdapter(Context context) {
            super(context);
            // Calls the override below, which does nothing, so no theme work happens during
            // construction.
            refreshUI();
        }

        @Override
        protected int[] setArrLayoutId() {
            return new int[]{R.layout.layout_primary_item_searchhistory};
        }

        @Override
        protected void initView(final int position, int vhType) throws Exception {
            // position indexes straight into the term list, and the same index is handed to the
            // click listener.
            final String data = getData().get(position);
            TextView text_item_content = viewHolder.setText(R.id.item_content, data);

            __Theme.setTextColor(R.attr.skin_font_black, text_item_content);
            __Theme.setLine(viewHolder.getView(R.id.line_1));

            // A new listener is set each time the row is bound, replacing any earlier one on a
            // reused view.
            text_item_content.setOnClickListener(new HistoryItemClickListener(this, position));

        }

        @Override
        public void refreshUI() {

        }

        @Override
        public boolean areAllItemsEnabled() {
            // Every row reports itself as enabled, so all history rows accept taps.
            return true;
        }

        @Override
        public boolean isEnabled(int position) {
            return true;
        }
    }



}
