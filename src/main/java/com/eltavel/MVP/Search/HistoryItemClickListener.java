/*
 * Handles a tap on one search-history row by passing the click through SingleClickAspect. onClick
 * packs this listener, the view and a join point into a HistoryItemClickClosure for the aspect's
 * around advice. When the closure runs, selectHistoryItem puts the row's text into the search
 * field, hides the keyboard and loads results for it. Unlike SearchActivity.searchKey, this path
 * neither checks for blank text nor saves the term to history again.
 */
package com.eltavel.MVP.Search;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.example.zeylibrary.utils.nor.__KeyBoard;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class HistoryItemClickListener implements View.OnClickListener
{
    final SearchActivity.SearchHistoryAdapter searchHistoryAdapter;
    
    /**
     * Row index captured when the row was bound; it must still be a valid index into the
     * activity's adapter data when the click arrives.
     */
    final int position;
    
    HistoryItemClickListener (SearchActivity.SearchHistoryAdapter adapter, int position) {
        this.searchHistoryAdapter = adapter;
        this.position = position;
    }
    
    // The click is routed through SingleClickAspect, which runs selectHistoryItem via the closure
    @Override
    public void onClick (View view)
    {
        try
        {
            JoinPoint joinPoint = Factory.makeJP( clickJoinPoint, this, this, view );
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = { this, view, joinPoint };
            aspect.aroundJoinPoint( new HistoryItemClickClosure( args ).linkClosureAndJoinPoint( 69648 ) );
        }
        catch (Throwable throwable)
        {
            throw rethrow( throwable );
        }
    }
    
    /**
     * Set once by the static block below, which must follow this declaration so the null
     * initializer does not overwrite it.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    
    static
    {
        initJoinPoint();
    }
    
    private static void initJoinPoint ()
    {
        Factory factory = new Factory( "SearchActivity.java", HistoryItemClickListener.class );
        clickJoinPoint = factory.makeSJP( "method-execution", factory.makeMethodSig( "1", "onClick",
                                                                                     "com.eltavel.MVP.Search.SearchActivity$SearchHistoryAdapter$1",
                                                                                     "android.view.View", "v",
                                                                                     "", "void" ), 321 );
    }
    
    static final void selectHistoryItem (HistoryItemClickListener listener, View view, JoinPoint timingJP)
    {
        // The term is read from the activity's adapter field at click time, not from a value
        // stored when the row was bound.
        String clickContent = listener.searchHistoryAdapter.activity.adapter.getItem( listener.position ).toString();
        listener.searchHistoryAdapter.activity.contentView.setText( clickContent );
        __KeyBoard.hideSoftInput( listener.searchHistoryAdapter.activity.contentView );
        listener.searchHistoryAdapter.activity.loadUrl( clickContent );
    }
    
    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow (Throwable thrown) throws T
    {
        throw (T) thrown;
    }
    
}
