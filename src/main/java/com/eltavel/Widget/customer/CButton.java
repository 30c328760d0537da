/*
 * Button that uses the borderless button style attribute from the imported R class as its default
 * style.
 */
package com.eltavel.Widget.customer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import top.zibin.luban.R;

public class CButton extends Button {

    public CButton(Context context) {
        this(context, null);
    }

    public CButton(Context context, AttributeSet attrs) {
        super(context, attrs,R.attr.borderlessButtonStyle);
    }

}
