/*
 * FrameLayout that fills itself with the simple_video_layout layout when constructed. Every
 * constructor chains into the three-argument one.
 */
package com.eltavel.Widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.eltavel.eltavel.R;

public class SimpleVideoView extends FrameLayout {

    private View rootView;

    public SimpleVideoView(Context context) {
        this(context,null);
    }

    public SimpleVideoView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public SimpleVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        // With a parent given, inflate attaches the layout to this view and returns this view, not
        // the layout's root.
        rootView= LayoutInflater.from(getContext()).inflate(R.layout.simple_video_layout,this);
    }
}
