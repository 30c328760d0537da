/*
 * Handles taps on the search page's clear-history button by passing each click through
 * SingleClickAspect instead of acting directly. onClick builds a join point from the static part
 * prepared at class load, packs this listener, the view and that join point into a
 * ClearHistoryClickClosure, and hands it to the aspect's around advice. Only if the advice runs
 * the closure does clearHistory wipe the stored history and update the activity's list and labels.
 */
package com.eltavel.MVP.Search;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.eltavel.Utils.TPreference;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ClearHistoryClickListener implements View.OnClickListener
{
    final SearchActivity activity;
    
    ClearHistoryClickListener (SearchActivity searchActivity) { this.activity = searchActivity; }
    
    // The click is routed through SingleClickAspect, which runs clearHistory via the closure
    @Override
    public void onClick (View v)
    {
        try
        {
            JoinPoint joinPoint = Factory.makeJP( clickJoinPoint, this, this, v );
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = { this, v, joinPoint };
            aspect.aroundJoinPoint( new ClearHistoryClickClosure( args ).linkClosureAndJoinPoint( 69648 ) );
        }
        catch (Throwable throwable)
        {
            throw rethrow( throwable );
        }
    }
    
    /**
     * Must stay declared above the static block: the field's own null initializer runs first in
     * textual order, and then the block replaces it.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    
    static
    {
        initJoinPoint();
    }
    
    private static void initJoinPoint ()
    {
        Factory factory = new Factory( "SearchActivity.java", ClearHistoryClickListener.class );
        clickJoinPoint = factory.makeSJP( "method-execution", factory.makeMethodSig( "1", "onClick",
                                                                                     "com.eltavel.MVP.Search" +
                                                                                     ".SearchActivity$3",
                                                                                     "android.view" +
                                                                                     ".View", "v",
                                                                                     "", "void" ), 150 );
    }
    
    static final void clearHistory (ClearHistoryClickListener listener, View view, JoinPoint timingJP) {
        TPreference.getInstance().clearHistoryData();
        // Rereads the history from storage after clearing it, so the list shows exactly what is
        // now stored rather than being emptied separately.
        listener.activity.adapter.getData().replaceAll( TPreference.getInstance().getHistoryData() );
        listener.activity.historyClear.setVisibility( View.GONE );
        listener.activity.historyTip.setVisibility( View.GONE );
    }
    
    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow (Throwable thrown) throws T
    {
        // The cast is unchecked, so the throwable leaves unchanged whether it is checked or not;
        // the declared return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
