/*
 * Hosts the tabbed container for the original-article lists. It fetches a menu from the URL in
 * original_menuList_url and turns each menu entry into one tab backed by an
 * OriginalChildCommonFragment. The three lists titles, typeIdList and pathList are filled in
 * parallel, so index i of each describes tab i, and initFragments reads them once the request
 * finishes. A reload text shown on failure repeats the request, and a home refresh event is passed
 * on to the visible child list.
 */
package com.eltavel.xcp.ui.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import cn.leo.click.SingleClick;

import com.example.zeylibrary.utils.nor.__App;
import com.flyco.tablayout.SlidingTabLayout;
import com.eltavel.Base.BaseFragment;
import com.eltavel.Common._rx;
import com.eltavel.Data.Interfaces.IRxEvent;
import com.eltavel.Data.http.IRetrofitHttp;
import com.eltavel.MVP.Dtos.BaseBean;
import com.eltavel.Utils.Tools;
import com.eltavel.xcp.bean.FocusMenuListBean;
import com.eltavel.xcp.bean.FragmentBean;
import com.eltavel.xcp.ui.adapter.CommonFramgentPageAdapter;
import com.eltavel.xcp.util.RetrofitRequestUtils;
import com.eltavel.eltavel.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OriginalFragment extends BaseFragment {


    @BindView(R.id.tl_tabs)
    SlidingTabLayout tlTabs;
    @BindView(R.id.vp_point)
    ViewPager vpPoint;
    @BindView(R.id.tv_reload)
    TextView tvReload;


    /**
     * These parallel lists are filled only in requestData's success branch and are only ever
     * appended to; entry i of each becomes tab i.
     */
    private List<String> titles = new ArrayList<>();
    private List<Integer> typeIdList = new ArrayList<>();
    private List<String> pathList = new ArrayList<>();

    /**
     * Set by initFragments and null until the first menu request finishes.
     */
    private List<FragmentBean> fragmentBeans;
    private CommonFramgentPageAdapter framgentPageAdapter;

    public static OriginalFragment newInstance() {
        Bundle args = new Bundle();
        OriginalFragment fragment = new OriginalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_original;
    }

    @Override
    public void initView() {
        Tools.UM_Dplus("头条-进入原创列表", null);


        setRxEvent(new IRxEvent.ISimpleRxEvent() {
            @Override
            public void onCall(Map map) {
                super.onCall(map);
                // eventCode is read after super.onCall has run. framgentPageAdapter is checked
                // first, which also keeps fragmentBeans.size() from running while fragmentBeans is
                // still null, because initFragments sets both together.
                if (eventCode == _rx.RX_HOMEFRAGMENT_REFRESH && framgentPageAdapter != null
                        && tlTabs.getCurrentTab() < fragmentBeans.size()) {
                    int currentTab = tlTabs.getCurrentTab();
                    BaseFragment fragmentobject = (BaseFragment) framgentPageAdapter.getItem(currentTab);
                    if (fragmentobject != null) {
                        // Only child list pages react; they scroll to the top and start a pull
                        // refresh.
                        if (fragmentobject instanceof OriginalChildCommonFragment) {
                            OriginalChildCommonFragment oc = (OriginalChildCommonFragment) fragmentobject;
                            oc.onPageRefresh();
                        }
                    }
                }
            }
        });
        tvReload.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View view) {
                // Retries the menu request; tvReload is made visible only in the failure handler.
                requestData();
            }
        });
    }

    @Override
    public void initData() {
        requestData();
    }

    /**
     * Fetches the menu. The view states are toggled in onSuccess and onThrowable, and onFinish
     * builds the tabs from whatever the lists hold at that moment.
     */
    final void requestData() {
        RetrofitRequestUtils.requestMenuList(__App.getString(R.string.original_menuList_url), new IRetrofitHttp.SimpleIRetrofitHttp() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                super.onSuccess(baseBean);

                if (baseBean.isCode()) {
                    tvReload.setVisibility(View.GONE);
                    vpPoint.setVisibility(View.VISIBLE);
                    ArrayList<FocusMenuListBean> menuList =
                            (ArrayList<FocusMenuListBean>) baseBean.getResultList(FocusMenuListBean.class, "menuList");
                    for (int i = 0; i < menuList.size(); i++) {
                        FocusMenuListBean focusMenuListBean = menuList.get(i);
                        String typeName = focusMenuListBean.getTypeName();
                        int typeId = focusMenuListBean.getTypeId();
                        String path = focusMenuListBean.getPath();

                        // All three adds happen together so the lists stay the same length; with
                        // three menu entries, each list gets three items and three tabs follow.
                        pathList.add(path);
                        titles.add(typeName);
                        typeIdList.add(typeId);
                    }
                } else {
                    // A failed response code goes through the same handler as a network failure,
                    // so both show the reload text and hide the pager.
                    onThrowable(null);
                }
            }

            @Override
            public void onThrowable(Throwable throwable) {
                super.onThrowable(throwable);
                tvReload.setVisibility(View.VISIBLE);
                vpPoint.setVisibility(View.GONE);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Tabs are built from the finish callback using the lists as they stand; if the
                // lists are empty, the pager gets an adapter with no pages.
                initFragments();
            }
        });
    }

    private void initFragments() {
        // A new list and a new adapter are created on each call, replacing any earlier set.
        fragmentBeans = new ArrayList<>();
        for (int i = 0; i < titles.size(); i++) {
            FragmentBean bean = new FragmentBean();
            bean.setIndex(i);
            bean.setTitle(titles.get(i));

            Bundle bundle = new Bundle();
            // These keys match the ones OriginalChildCommonFragment.initView reads.
            bundle.putInt("typeId", typeIdList.get(i));
            bundle.putString("path", pathList.get(i));

            bean.setCls(OriginalChildCommonFragment.newInstance(bundle));
            fragmentBeans.add(bean);
        }
        // The child fragment manager is used because the pages are nested inside this fragment.
        framgentPageAdapter = new CommonFramgentPageAdapter(getChildFragmentManager(), fragmentBeans);
        vpPoint.setAdapter(framgentPageAdapter);
        // An offscreen limit equal to the tab count keeps every created page alive, so switching
        // tabs does not destroy a loaded child list.
        vpPoint.setOffscreenPageLimit(fragmentBeans.size());
        // Links the tab strip to the pager so the tabs follow page changes and a tab tap switches
        // pages.
        tlTabs.setViewPager(vpPoint);
    }
}
