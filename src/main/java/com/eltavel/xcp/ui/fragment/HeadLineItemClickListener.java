/*
 * Routes taps on rows of the recommend list. onItemClick wraps the call in an AspectJ join point
 * and a HeadLineItemClickClosure for SingleClickAspect's around advice, which reaches
 * onItemClickBody. The body reads the tapped NewListBean from the fragment's adapter. It chooses a
 * target from the row's url and targetType: Tools.openWeChatPage, a NewsDetailActivity page,
 * PointDetailActivity, an RxBus event to HeadLineFragment, or a forced list refresh.
 */
package com.eltavel.xcp.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import cn.leo.click.SingleClick;
import cn.leo.click.SingleClickAspect;

import com.example.zeylibrary.base.baserecyclerviewadapter.BaseQuickAdapter;
import com.eltavel.Common._rx;
import com.eltavel.MVP.Home.NewsDetailActivity;
import com.eltavel.Utils.RxBus;
import com.eltavel.Utils.Tools;
import com.eltavel.xcp.bean.NewListBean;
import com.eltavel.xcp.ui.activity.PointDetailActivity;

import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class HeadLineItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    final RecommendFragment fragment;

    HeadLineItemClickListener(RecommendFragment fragment) {
        this.fragment = fragment;
    }


    // ====================================

    private static JoinPoint.StaticPart joinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("RecommendFragment.java", HeadLineItemClickListener.class);
        // Describes the execution join point of onItemClick with its three parameters; it is built
        // once when the class loads.
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick", "com.eltavel.xcp.ui.fragment.RecommendFragment$7", "com.example.zeylibrary.base.baserecyclerviewadapter.BaseQuickAdapter:android.view.View:int", "adapter:view:position", "", "void"), 234);
    }

    @Override
    @SingleClick
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        JoinPoint point = null;
        try {
            // Join point arguments are packed in the method's parameter order: adapter, view,
            // boxed position.
            Object[] obj = new Object[]{adapter, view, Conversions.intObject(position)};

            point = Factory.makeJP(joinPoint, this, this, obj);

            SingleClickAspect singleClickAspect = SingleClickAspect.aspectOf();

            // Closure state puts this listener first and the join point last;
            // HeadLineItemClickClosure.run reads exactly these indices.
            Object[] objects = new Object[]{this, adapter, view, Conversions.intObject(position), point};

            HeadLineItemClickClosure clickClosure = new HeadLineItemClickClosure(objects);

            singleClickAspect.aroundJoinPoint(clickClosure.linkClosureAndJoinPoint(69648));

        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }

    }

    static final void onItemClickBody(HeadLineItemClickListener headLineItemClickListener, BaseQuickAdapter adapter, View view, int position, JoinPoint joinPoint) {


        // The raw adapter data is cast to NewListBean, and position is used directly as an index
        // into it.
        final NewListBean bean = (NewListBean) headLineItemClickListener.fragment.mRecommendAdapter.getData().get(position);
        final String url = bean.getUrl();

        System.out.println("Url========" + url);
        // Rows with a url are opened by link. Rows without one are handled only when targetType is
        // 29 or 30, or when the refresh flag is 1.
        if (url != null && !TextUtils.isEmpty(url)) {
            int targetType = bean.getTargetType();
            // Only targetType 110 combined with a path starting with /pages/ goes to
            // Tools.openWeChatPage, with the path in a map under url. A 110 row with an http url
            // falls through to the detail-page branch below.
            if (targetType == 110 && url.startsWith("/pages/")) {
                Map<String, Object> map = new HashMap<>();
                map.put("url", url);
                Tools.openWeChatPage(headLineItemClickListener.fragment.getContext(), map);
            } else {
                // These three target types only add a UM_Dplus event before the page opens; any
                // other type opens without one.
                if (targetType == 2) {
                    Tools.UM_Dplus("头条-推荐列表阅读长视频", null);
                } else if (targetType == 1) {
                    Tools.UM_Dplus("头条-推荐列表阅读文章", null);
                } else if (targetType == 6) {
                    Tools.UM_Dplus("头条-推荐列表阅读问答", null);
                }

                // For 401 and 402 the target id is appended to the link: url a/b with target id 7
                // gives a/b/7.
                if (targetType == 401 || targetType == 402) {
                    headLineItemClickListener.fragment.startActivity(new Intent(headLineItemClickListener.fragment.getContext(), NewsDetailActivity.class)
                            .putExtra("url", url + "/" + bean.getTargetId()));
                } else {
                    Intent intent = NewsDetailActivity.buildStartIntent(url);
                    // Rows that RecommendListCallback did not mark as sticky get iscmd set to
                    // true; sticky rows open without that extra.
                    if (bean.getIsStickyPost() != 1) {
                        //只有加载Url含有isStickyPost字段的，才是带有精选标签的文章。
                        intent.putExtra("iscmd", true);
                    }
                    headLineItemClickListener.fragment.startActivity(intent);
                }
            }
        } else {
            // targetType 29 opens PointDetailActivity, passing the row's targetId, targetType and
            // title as extras.
            if (bean.getTargetType() == 29) {
                int targetId = bean.getTargetId();
                int targetType = bean.getTargetType();
                String title1 = bean.getTitle();
                headLineItemClickListener.fragment.startActivity(new Intent(headLineItemClickListener.fragment.getContext(), PointDetailActivity.class)
                        .putExtra("targetId", targetId)
                        .putExtra("targetType", targetType)
                        .putExtra("title", title1));
            } else if (bean.getTargetType() == 30) {
                // targetType 30 sends a map with the tab-page event and index 5 to
                // HeadLineFragment over RxBus.
                Map<String, Object> map = new HashMap<>();
                map.put("event", _rx.RX_HEADLINEFRAGMENT_TO_TABPAGE);
                map.put("index", 5);
                RxBus.sendRx(HeadLineFragment.class, map);
            } else if (bean.getIsShowRefresh() == 1) {
                //新闻列表强制刷新
                headLineItemClickListener.fragment.mSrl.autoRefresh();
            }
        }

    }

    //原样抛出异常，不做包装
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets any Throwable pass through a method that declares no
        // checked exception.
        throw (T) thrown;
    }
}
