/*
 * Shows a paged, pull-to-refresh list of questions for one series whose id comes from the
 * launching intent, and opens a detail screen for a tapped row. initData wires up the progress
 * view, list and listeners, then calls loadData. loadData posts seriesId and pageNo and appends
 * the parsed list to the adapter. The refresh callbacks and the response handlers share the pageNo
 * field: it moves forward before a request and moves back when a page yields nothing or fails.
 */
package com.eltavel.MVP.Home;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.leo.click.SingleClick;

import com.example.zeylibrary.utils.io.__Type2;
import com.example.zeylibrary.utils.msg.__Toast;
import com.example.zeylibrary.utils.nor.__Check;
import com.eltavel.Base.BaseActivity;
import com.eltavel.Base.adapter.BaseTypeAdapter;
import com.eltavel.Data.http.IRetrofitHttp;
import com.eltavel.Data.http.RetrofitServiceManager;
import com.eltavel.Library.PullToRefresh.PullToRefreshBase;
import com.eltavel.Library.PullToRefresh.PullToRefreshListView;
import com.eltavel.MVP.Dtos.BaseBean;
import com.eltavel.MVP.Dtos.Dto_CarQuestion;
import com.eltavel.Widget.customer.CProgressBackGround;
import com.eltavel.xcp.ui.widget.CommonToolBar;
import com.eltavel.eltavel.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InterlocutionActivity extends BaseActivity {

    private CommonToolBar mHeadBar;
    private CProgressBackGround mCProgressBackGround;
    private PullToRefreshListView mListView;
    /**
     * One builder is kept for the activity's lifetime and reused by every loadData call, with its
     * URL and parameters set again each time.
     */
    private RetrofitServiceManager.Build mBuild = new RetrofitServiceManager.Build();
    private CarsQuestionAdapter mAdapter;
    /**
     * This is the 1-based page requested next, and the failure paths never lower it below 1.
     */
    private int pageNo = 1;
    /**
     * Empty until initData reads the intent extra, then sent unchanged with every page request.
     */
    private String seriesId = "";
    @Override
    protected int getLayoutId() {
        return R.layout.activity_interlocution;
    }

    @Override
    public void initView() {
        mHeadBar = (CommonToolBar) findView(R.id.common_title_bar);
        mCProgressBackGround = (CProgressBackGround) findView(R.id.cprogress);
        mListView = (PullToRefreshListView) findView(R.id.refreshlist_view);
    }

    @Override
    public void initData() {
        seriesId = getIntent().getStringExtra("seriesId");
        // Tapping the error state retries with the current pageNo rather than resetting to the
        // first page.
        mCProgressBackGround.Build().setErrorStateOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                loadData();
            }
        }).creat();
        mHeadBar.setRightGone().setTitle("问答");
        // BOTH enables pull-down, which reloads from page 1, and pull-up, which requests the next
        // page.
        mListView.setMode(PullToRefreshBase.Mode.BOTH);
        mAdapter = new CarsQuestionAdapter(this);
        mListView.setAdapter(mAdapter);
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Data is cleared before the request is sent, so if this reload fails pageFailed
                // finds an empty adapter and shows the error state instead of content.
                mAdapter.getData().clear();
                pageNo = 1;
                loadData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Incremented before the request; the handlers roll it back when the page is empty
                // or fails. For example, if page 3 comes back empty, pageNo returns to 2, so the
                // next pull-up asks for 3 again.
                pageNo++;
                loadData();
            }
        });

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // List positions are treated as one ahead of adapter indices, so position 1 reads
                // item 0.
                startActivity(NewsDetailActivity.buildStartIntent(mAdapter.getData().get(position - 1).getUrl()));
            }
        });
        // First load, with pageNo 1 and an empty adapter.
        loadData();
    }

    /**
     * Switches the view to loading, then sends seriesId and pageNo; the callbacks choose between
     * content, error and a "no more data" toast, and adjust pageNo.
     */
    final void loadData() {

        mCProgressBackGround.toggleState("type_loading");

        Map<String, Object> map = new HashMap<>();
        map.put("seriesId", seriesId);
        map.put("pageNo", pageNo);
        mBuild.setUrl(R.string.do_seriseQuestion_url).setMap(map).noRSCache()
                .setRetrofitHttp(new IRetrofitHttp.SimpleIRetrofitHttp() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        if (baseBean.isCode()) {
                            if (__Check.notBlank(baseBean.getJsonStr())) {
                                Dto_CarQuestion tmpTingrqBean = __Type2.json2Object(baseBean.getJsonStr(), Dto_CarQuestion.class);
                                List<Dto_CarQuestion.ResultBean.ListBean> listBeanList = tmpTingrqBean.getResult().getList();
                                // An empty page still goes to onLoadData and the content state
                                // below, so rows already loaded stay on screen.
                                if (listBeanList.size() == 0) {
                                    __Toast.showMsgS("已经没有新数据");
                                    if (pageNo > 1) {
                                        pageNo--;
                                    }
                                }
                                mAdapter.getData().onLoadData(listBeanList);
                                mCProgressBackGround.toggleState("type_content");
                            } else {
                                // A successful response with a blank body is handled like an empty
                                // page: toast, roll pageNo back, show content.
                                __Toast.showMsgS("已经没有新数据");
                                if (pageNo > 1) {
                                    pageNo--;
                                }
                                mCProgressBackGround.toggleState("type_content");
                            }
                        } else {
                            pageFailed();
                        }
                    }

                    // Content stays visible if any rows were loaded earlier; the error state,
                    // whose tap retries, appears only when the adapter holds nothing.
                    private void pageFailed() {
                        if (pageNo > 1) {
                            pageNo--;
                        }
                        if (mAdapter.getData().size() > 0) {
                            mCProgressBackGround.toggleState("type_content");
                        } else {
                            mCProgressBackGround.toggleState("type_error");
                        }
                    }

                    @Override
                    public void onThrowable(Throwable throwable) {
                        pageFailed();
                        __Toast.showMsgError();
                        // The pull gesture is ended here as well as in onFinish.
                        mListView.onRefreshComplete();
                    }

                    @Override
                    public void onFinish() {
                        mListView.onRefreshComplete();
                    }
                }).create();

    }

    /**
     * Binds each question into the single row layout returned by setArrLayoutId, reading the item
     * at the given index from getData.
     */
    public class CarsQuestionAdapter extends BaseTypeAdapter<Dto_CarQuestion.ResultBean.ListBean> {

        public CarsQuestionAdapter(Context context) {
            super(context);
        }

        @Override
        protected void initView(int Postion, int Type) {
            Dto_CarQuestion.ResultBean.ListBean listBean = getData().get(Postion);
            viewHolder.setText(R.id.title_txt, listBean.getTitle());
            viewHolder.setText(R.id.time_txt, "时间 : " + listBean.getTime());
            viewHolder.setText(R.id.answer_txt, "回答 : " + listBean.getAnswerCount());

            TextView text = (TextView) viewHolder.getView(R.id.experts_txt);
            // The label depends only on whether the expert answer text is non-blank, not on the
            // answer count.
            if (__Check.notBlank(listBean.getExpertAnswerContent())) {
                text.setText("专家已回答");
            } else {
                text.setText("待专家回答");
            }
            List<String> urls = listBean.getPicUrl();
            // All three image views are hidden first, so only the slots that have a URL in this
            // item end up visible.
            if (urls.size() > 0) {
                viewHolder.getView(R.id.photo_layout).setVisibility(View.VISIBLE);
                ImageView img_0 = (ImageView) viewHolder.getView(R.id.photo_0);
                img_0.setVisibility(View.GONE);
                ImageView img_1 = (ImageView) viewHolder.getView(R.id.photo_1);
                img_1.setVisibility(View.GONE);
                ImageView img_2 = (ImageView) viewHolder.getView(R.id.photo_2);
                img_2.setVisibility(View.GONE);
                // Only indices 0 to 2 match a case: with five URLs the first three are shown and
                // the rest ignored, and with two, photo_2 stays hidden.
                for (int i = 0, len = urls.size(); i < len; i++) {
                    switch (i) {
                        case 0:
                            viewHolder.setHttpImage(img_0, urls.get(i)).setVisibility(View.VISIBLE);
                            break;
                        case 1:
                            viewHolder.setHttpImage(img_1, urls.get(i)).setVisibility(View.VISIBLE);
                            break;
                        case 2:
                            viewHolder.setHttpImage(img_2, urls.get(i)).setVisibility(View.VISIBLE);
                            break;
                    }
                }
            } else {
                viewHolder.getView(R.id.photo_layout).setVisibility(View.GONE);
            }

        }

        @Override
        protected int[] setArrLayoutId() {
            return new int[]{R.layout.layout_carselect_question_0};
        }
    }
}
