/*
 * Listener on the home bar's search box. A click goes through SingleClickAspect in a
 * SearchClickClosure; when handled, it starts SearchActivity from the home activity with a "url"
 * extra read from a string resource.
 */
package com.eltavel.Widget.bars;

import android.content.Intent;
import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.eltavel.MVP.Search.SearchActivity;
import com.eltavel.MyApplication;
import com.eltavel.eltavel.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

 class SearchClickListener implements View.OnClickListener {
    final HomeInflaterView inflater;

    SearchClickListener(HomeInflaterView homeInflaterView) {
        inflater = homeInflaterView;
    }

    // Routes the click through SingleClickAspect
    @Override
    public void onClick(View view) {
        try {
            // Only the join point is new per click; the static part is created when the class
            // initialises.
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            SingleClickAspect aspectOf = SingleClickAspect.aspectOf();
            aspectOf.aroundJoinPoint(new SearchClickClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static {
        initJoinPoints();
    }

    /**
     * No initializer and placed after the static block, so the assignment in initJoinPoints
     * survives.
     */
    private static JoinPoint.StaticPart onClickStaticPart;

    private static void initJoinPoints() {
        Factory factory = new Factory("NHeadBar.java", SearchClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.eltavel.Widget.bars.NHeadBar$4$2", "android.view.View", "v", "", "void"), 694);
    }

    //Custom click to realize the final processing logic
     static final void handleClick(SearchClickListener searchClickListener, View view, JoinPoint joinPoint) {
        // The URL comes from the application's resources, not from the bar, so each tap opens the
        // same search address.
        searchClickListener.inflater.activity.startActivity(new Intent(searchClickListener.inflater.activity, SearchActivity.class).putExtra("url", MyApplication.getRs().getString(R.string.search_url)));
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Passes the caught throwable on unchanged; the cast to T is erased.
        throw (T) thrown;
    }
}
