/*
 * Drop-down popup menu, 200 dp wide, inflated from the qa_art_popup layout. The constructor
 * attaches click handling to the layout's children. showPopupWindow shows the popup under an
 * anchor or hides it if already visible. A click dismisses the popup and forwards the child index
 * to the QaArtClickListener.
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

public class QaArtPopWindow extends PopupWindow {
    private LayoutInflater mInflater;
    private View layout;
    private Activity mContext;
    private QaArtClickListener qaArtClickListener;
    /**
     * Index of the previously clicked child, starting at -1 so the first click always passes the
     * check.
     */
    private int PreClick=-1;
    public QaArtPopWindow(Activity context){
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mContext = context;
        layout =View.inflate(mContext, R.layout.qa_art_popup,null);
        setContentView(layout);
        //宽度
        setWidth(PixelConvertUtil.dip2px(context,200));
        //高度
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        //必须要有  才能点击区域外关闭
        setFocusable(true);
        // Both focusable and outside-touchable are set so that tapping outside closes the popup.
        setOutsideTouchable(true);

        update();
        ColorDrawable dw = new ColorDrawable(0000000000);
        setBackgroundDrawable(dw);
        ViewGroup parent= (ViewGroup) layout;
        // Children at odd indices get neither a tag nor a listener. Each even-indexed child is
        // tagged with its own index, which is what the listener receives.
        for(int i=0;i<parent.getChildCount();i+=2){
            parent.getChildAt(i).setTag(i);
            parent.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();

                    // A click on the same index as last time is not forwarded: index 4 tapped
                    // twice notifies once. PreClick changes even with no listener registered.
                    if(qaArtClickListener != null&&(int)v.getTag()!=PreClick){
                        qaArtClickListener.onMenuClick((int)v.getTag());
                    }
                    PreClick=(int)v.getTag();
                }
            });
        }
    }
    public void setMenuClickListener(QaArtClickListener menu){
        this.qaArtClickListener=menu;
    }

    /**
     * Calling while visible dismisses the popup. The 6 dp drop offset is converted to pixels
     * before use.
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
