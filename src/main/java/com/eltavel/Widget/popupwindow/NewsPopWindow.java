/*
 * Drop-down popup menu, 100 dp wide, built from the news_popup layout. The constructor wires click
 * handling onto the layout's children. showPopupWindow toggles the popup below an anchor view.
 * Each click dismisses the popup and passes the child index to the registered MenuClickListener.
 */
package com.eltavel.widget.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.eltavel.utils.PixelConvertUtil;
import com.eltavel.eltavel.R;

public class NewsPopWindow extends PopupWindow {
    private LayoutInflater mInflater;
    private View layout;
    private Activity mContext;
    private MenuClickListener menuClickListener;
    /**
     * Index of the last clicked child. -1 means none yet, so the first click is always reported.
     */
    private int PreClick=-1;
    public NewsPopWindow(Activity context){
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mContext = context;
        layout =View.inflate(mContext, R.layout.news_popup,null);
        setContentView(layout);
        //宽度
        setWidth(PixelConvertUtil.dip2px(context,100));
        //高度
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        //必须要有  才能点击区域外关闭
        setFocusable(true);
        // Focusable plus outside-touchable lets a touch outside the popup dismiss it.
        setOutsideTouchable(true);

        update();
        ColorDrawable dw = new ColorDrawable(0000000000);
        setBackgroundDrawable(dw);
        ViewGroup parent= (ViewGroup) layout;
        // Only children at even indices 0, 2, 4… get a tag and a listener. The tag is the child's
        // index, which becomes the reported position.
        for(int i=0;i<parent.getChildCount();i+=2){
            parent.getChildAt(i).setTag(i);
            parent.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();

                    // Repeated taps on the same item are reported once: tapping index 2 twice
                    // calls the listener only the first time. PreClick is updated even when no
                    // listener is set.
                    if(menuClickListener != null&&(int)v.getTag()!=PreClick){
                        menuClickListener.onMenuClick((int)v.getTag());
                    }
                    PreClick=(int)v.getTag();
                }
            });
        }
    }
    public void setMenuClickListener(MenuClickListener menu){
        this.menuClickListener=menu;
    }

    /**
     * Acts as a toggle, so a call while showing dismisses instead. The 6 dp vertical offset is
     * converted to pixels.
     */
    public void showPopupWindow(View parent){
        if(!this.isShowing()){
            // 第二个参数指定窗口显示的位置
            // x y 要用px
            showAsDropDown(parent, 0, PixelConvertUtil.dip2px(mContext, 6));
        }else{
            this.dismiss();
        }
    }
}
