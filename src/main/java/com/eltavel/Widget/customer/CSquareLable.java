/*
 * A row of small text labels, each a 12 sp centred TextView on a coloured background whose bottom
 * corners are rounded. creat adds one label per entry of a paramsBuild, and addNewLable builds,
 * styles and appends a single label. The public views list keeps the labels in the order they were
 * added until clearView empties both the list and the layout.
 */
package com.eltavel.Widget.customer;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.zeylibrary.utils.io.__Type2;
import com.example.zeylibrary.utils.nor.__Resource;
import com.eltavel.Utils.__Theme;
import com.eltavel.eltavel.R;

import java.util.ArrayList;
import java.util.List;

public class CSquareLable extends LinearLayout{
    /**
     * addNewLable and clearView keep this in step with the children; isShowLable reads its size.
     */
    public List<TextView> views = new ArrayList<>();

    public CSquareLable(Context context) {
        this(context,null);
    }

    public CSquareLable(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 多个标签请将标签内容装入数组并同时初始化好颜色
     * @param paramsBuild 注意：数组长度要一致
     */
    public CSquareLable creat(paramsBuild paramsBuild) {
        // Loops over contents and reads colors at the same index: fewer colors than contents
        // throws ArrayIndexOutOfBoundsException, extra colors are ignored, and a null contents
        // array throws NullPointerException.
        for (int i=0,a=paramsBuild.getContents().length;i<a;i++){
            addNewLable(paramsBuild.getContents()[i],paramsBuild.getColors()[i]);
        }
        return this;
    }


    /**
     * color is a theme attribute; __Theme.getColor resolves it before it is used as the background
     * colour.
     */
    public CSquareLable addNewLable(String content, int color) {
        TextView tv = buildView(content);
        Paint.FontMetrics fm = tv.getPaint().getFontMetrics();
        // Text line height in pixels from the paint's font metrics; the corner radius is this
        // value capped at 8, so a 40 px line gets 8 and a 6 px line gets 6.
        int height = (int)(fm.bottom - fm.top);//像素
        tv.setBackground(__Resource.getSelectLableDrawable_
                (__Theme.getColor(color), 0, 0, (int)Math.min(height,8), __Resource.roundedCorners_Bottom));
        views.add(tv);
        // Calls the one-argument overload below, which styles tv; this layout's own parameters
        // stay unchanged.
        setLayoutParams(tv);
        addView(tv);
        return this;
    }

    public TextView buildView(String content) {
        TextView tv = new TextView(getContext());
        // A generated id gives each label an id that does not clash with other view ids.
        tv.setId(View.generateViewId());
        tv.setTextColor(__Theme.getColor(R.attr.skin_font_white));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
        tv.setGravity(Gravity.CENTER);
        tv.setText(content);
        return tv;
    }

    public CSquareLable setLayoutParams(View view) {
        // Each label wraps its text and fills the row height, with 5 dp of horizontal padding and
        // a 5 dp gap on its left side only.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        int padding = (int) __Type2.dp2Px(5);
        int margin = (int) __Type2.dp2Px(5);
        view.setPadding(padding , 0, padding, 0);
        layoutParams.setMargins(
                margin,
                0,
                0,
                0);
        view.setLayoutParams(layoutParams);
        return this;
    }

    public CSquareLable clearView() {
        removeAllViews();
        views.clear();
        return this;
    }

    /**
     * True once at least one label has been added since the last clearView.
     */
    public boolean isShowLable(){
        return views.size()>0;
    }

    public static class paramsBuild{
        public String[] contents;
        public int[] colors;

        public int[] getColors() {
            return colors;
        }

        public paramsBuild setColors(int... colors) {
            this.colors = colors;
            return this;
        }

        public String[] getContents() {
            return contents;
        }

        public paramsBuild setContents(String... contents) {
            this.contents = contents;
            return this;
        }
    }
}
