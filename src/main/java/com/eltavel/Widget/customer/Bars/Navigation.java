/*
 * Swaps a bar layout into this FrameLayout. creat maps a type string to a bar product, inflates
 * that product's view and makes it the only child, and keeps the product in the public field for
 * callers.
 */
package com.eltavel.Widget.customer.Bars;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RemoteViews;

import com.example.zeylibrary.utils.nor.__Check;

@RemoteViews.RemoteView
public class Navigation extends FrameLayout {

    /**
     * 当前布局
     */
    public BarProductBase product=null;
    public Navigation(Context context) {
        super(context);
    }

    public Navigation(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarProductBase creat(String barType, Intent intent, final IBarListener listener){
        //没有传参
        if (__Check.isBlank(barType)){
            return null;
        }

        // Reset first, so an unrecognised type leaves product null and the current child views
        // untouched.
        product=null;
        // Only a barType equal to BarProduct_Navigation.class.toString() (the "class " prefix plus
        // the qualified name) builds a product, and the hosting Context must be an
        // AppCompatActivity or the cast throws.
        if (barType.equals(BarProduct_Navigation.class.toString())){
            product=new BarProduct_Navigation((AppCompatActivity)getContext(), intent,listener);
        }

        if (product==null)
            return null;

        View barBase=product.getInflateLayout();
        this.removeAllViews();
        this.addView(barBase);
        return product;
    }
}
