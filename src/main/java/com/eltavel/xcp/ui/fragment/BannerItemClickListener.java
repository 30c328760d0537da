/*
 * Handles taps on the recommend page's focus banner. onItemClick builds an AspectJ join point and
 * a BannerItemClickClosure and hands them to SingleClickAspect's around advice. When the advice
 * proceeds, the closure calls onItemClickBody, which reports the tap through Tools.UM_Dplus and
 * opens the item's link in NewsDetailActivity. The static join-point descriptor is built once when
 * the class loads, and every instance shares it.
 */
package com.eltavel.xcp.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;

import cn.leo.click.SingleClick;
import cn.leo.click.SingleClickAspect;

import com.eltavel.Library.convenientbanner.listener.OnItemClickListener;
import com.eltavel.MVP.Dtos.MyRecommendBean;
import com.eltavel.MVP.Home.NewsDetailActivity;
import com.eltavel.Utils.Tools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class BannerItemClickListener implements OnItemClickListener {

    RecommendListCallback callback;
    /**
     * Banner items from the response that created this listener; each position passed to
     * onItemClick is an index into this list.
     */
    ArrayList<MyRecommendBean.ResultBean.ListFocusBean> listFocus;

    BannerItemClickListener(RecommendListCallback callback, ArrayList<MyRecommendBean.ResultBean.ListFocusBean> listFocus) {
        this.callback = callback;
        this.listFocus = listFocus;
    }


    // ==========================


    private static JoinPoint.StaticPart joinPoint = null;

    static {
        initJoinPoints();
    }

    /**
     * Describes the execution join point of onItemClick; the static block runs it once, before any
     * tap is handled.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("RecommendFragment.java", BannerItemClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick", "com.eltavel.xcp.ui.fragment.RecommendFragment$8$1", "int", "position", "", "void"), 377);
    }

    @Override
    @SingleClick
    public void onItemClick(int position) {

        JoinPoint point = null;


        try {
            // Creates the runtime join point with this listener as both this and target, and the
            // boxed position as its only argument.
            point = Factory.makeJP(joinPoint, this, this, Conversions.intObject(position));

            SingleClickAspect singleClickAspect = SingleClickAspect.aspectOf();

            // The order matters: BannerItemClickClosure.run reads index 0 as the listener, 1 as
            // the position and 2 as the join point.
            Object[] objects = new Object[]{this, Conversions.intObject(position), point};

            BannerItemClickClosure clickClosure = new BannerItemClickClosure(objects);

            singleClickAspect.aroundJoinPoint(clickClosure.linkClosureAndJoinPoint(69648));

        } catch (Throwable throwable) {
            // rethrow lets a checked Throwable from the advice escape unchanged, without being
            // wrapped or declared.
            throw rethrow(throwable);
        }

    }

    static final void onItemClickBody(BannerItemClickListener bannerItemClickListener, int position, JoinPoint joinPoint) {

        // position is used directly as an index, so it must lie within listFocus; the event map
        // then carries that position and the item title.
        MyRecommendBean.ResultBean.ListFocusBean itemData = bannerItemClickListener.listFocus.get(position);
        Map<String, Object> map = new HashMap<>();
        map.put("推荐列表焦点图点击分布序号", position);
        map.put("推荐列表焦点图点击分布标题", itemData.getTitle());
        Tools.UM_Dplus("推荐列表焦点图点击分布", map);
        String url = itemData.getLink();
        // A null or empty link means the tap is only reported and nothing opens.
        if (!TextUtils.isEmpty(url)) {
            // Article and video detail links get the target id appended: a link ending in
            // /jijie/jijie_art_detail.html with target id 42 becomes that link plus /42. Other
            // links go through buildStartIntent unchanged.
            if (url.contains("/jijie/jijie_art_detail.html") || url.contains("/jijie/jijie_video_detail.html")) {
                bannerItemClickListener.callback.fragment.startActivity(new Intent(bannerItemClickListener.callback.fragment.getContext(), NewsDetailActivity.class)
                        .putExtra("url", url + "/" + itemData.getTargetId()));
            } else {
                bannerItemClickListener.callback.fragment.startActivity(NewsDetailActivity.buildStartIntent(url));
            }
        }

    }

    //原样抛出异常，不做包装
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
