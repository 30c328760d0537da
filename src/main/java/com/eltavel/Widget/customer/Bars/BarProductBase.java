/*
 * Base for inflated bar views. The constructor stores the message intent (an empty one if null)
 * and the listener, then inflates the layout. It then calls findView and init in that order, so
 * subclasses look up their child views before wiring handlers to them.
 */
package com.eltavel.Widget.customer.Bars;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;

public abstract class BarProductBase {

    protected IBarListener barListener;
    protected View inflateLayout;
    protected Intent msg_intent;
    protected int BackgroudnColor = -1;

    public BarProductBase() {

    }

    public BarProductBase(int layout_Id, AppCompatActivity activity, Intent intent, final IBarListener listener) {
        setMsg_intent(intent);
        setBarListener(listener);
        setInflateLayout(LayoutInflater.from(activity).inflate(layout_Id, null));
        // These run inside the superclass constructor, before subclass field initializers, so a
        // subclass field that has an initializer would be reset after findView or init assigns it.
        findView();
        init();
    }

    public Intent getMsg_intent() {
        return msg_intent;
    }

    public void setMsg_intent(Intent msg_intent) {
        if (msg_intent == null) {
            this.msg_intent = new Intent();
        } else {
            this.msg_intent = msg_intent;
        }
    }

    public void setBackground(int color) {
        this.BackgroudnColor = color;
    }

    public void refreshUI() {
    }

    public IBarListener getBarListener() {
        return barListener;
    }

    public void setBarListener(IBarListener barListener) {
        this.barListener = barListener;
    }

    public View getInflateLayout() {
        return inflateLayout;
    }

    public void setInflateLayout(View inflateLayout) {
        this.inflateLayout = inflateLayout;
    }

    /**
     * Unchecked cast: the assignment target decides T, so an id whose view has another type fails
     * with ClassCastException at the caller.
     */
    protected <T extends View> T getView(int viewId) {
        return (T) getInflateLayout().findViewById(viewId);
    }

    abstract void init();

    abstract void findView();


}
