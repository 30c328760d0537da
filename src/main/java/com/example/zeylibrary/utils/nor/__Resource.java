/*
 * Builds colour state lists, state selectors and GradientDrawable backgrounds in code, and applies
 * spans to TextView text. The getSelectLableDrawable_ overloads all funnel into the six-argument
 * version. The five-argument one first turns a side constant (the roundedCorners_ fields) into an
 * eight-value radius array. The text helpers copy the TextView's text into a
 * SpannableStringBuilder, add spans and set it back. The image path uses VerticalImageSpan to
 * centre a square icon sized from the font.
 */
package com.example.zeylibrary.utils.nor;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.widget.TextView;

import com.example.zeylibrary.utils.io.__Type2;

import java.util.Random;

public class __Resource {


    public static int roundedCorners_Right = 1;//右侧圆角
    public static int roundedCorners_Top = 2;//上侧圆角
    public static int roundedCorners_Bottom = 3;//下侧圆角
    public static int roundedCorners_Left = 0;//左侧圆角

    public static int getRandomColor(){
        Random random = new Random();
        // The shift forces alpha to 0xff. nextInt's bound is exclusive, so the RGB part ranges
        // from 0 to 0xfffffe.
        int mColor = 0xff<<24 | random.nextInt(0xffffff);
        return mColor;
    }

    public static ColorStateList createColorStateList(int color) {
        // The same colour fills all four slots, so every state resolves to it.
        return createColorStateList(color, color, color, color);
    }


    public static ColorStateList createColorStateList(int normal, int wifiConnect, int wifiOoff, int mobileConnect) {

        // ColorStateList takes the first state set that matches, so order decides the result:
        // pressed+enabled gives wifiConnect, enabled+focused gives wifiOoff, enabled alone gives
        // normal, focused alone gives wifiOoff, window-focused gives mobileConnect, and the final
        // empty set catches the rest with normal. An enabled view always matches index 2 at the
        // latest, so indexes 3 and 4 apply only to disabled views.
        int[] colors = new int[] { wifiConnect, wifiOoff, normal, wifiOoff, mobileConnect, normal };

        int[][] states = new int[6][];
        states[0] = new int[] { android.R.attr.state_pressed, android.R.attr.state_enabled };
        states[1] = new int[] { android.R.attr.state_enabled, android.R.attr.state_focused };
        states[2] = new int[] { android.R.attr.state_enabled };
        states[3] = new int[] { android.R.attr.state_focused };
        states[4] = new int[] { android.R.attr.state_window_focused };
        states[5] = new int[] {};

        ColorStateList colorList = new ColorStateList(states, colors);

        return colorList;
    }

    //按状态切换背景图的选择器，id为-1时该状态不设图片
    public static StateListDrawable newSelector (Context context, int idNormal, int idPressed, int idFocused, int idUnable) {
        // States are added in the same priority order as createColorStateList. The first matching
        // entry wins, so the empty set has to stay last.
        StateListDrawable bg = new StateListDrawable();
        Drawable normal = idNormal == -1 ? null : context.getResources().getDrawable(idNormal);
        Drawable pressed = idPressed == -1 ? null : context.getResources().getDrawable(idPressed);
        Drawable focused = idFocused == -1 ? null : context.getResources().getDrawable(idFocused);
        Drawable unable = idUnable == -1 ? null : context.getResources().getDrawable(idUnable);
        // View.PRESSED_ENABLED_STATE_SET
        bg.addState(new int[] { android.R.attr.state_pressed, android.R.attr.state_enabled }, pressed);
        // View.ENABLED_FOCUSED_STATE_SET
        bg.addState(new int[] { android.R.attr.state_enabled, android.R.attr.state_focused }, focused);
        // View.ENABLED_STATE_SET
        bg.addState(new int[] { android.R.attr.state_enabled }, normal);
        // View.FOCUSED_STATE_SET
        bg.addState(new int[] { android.R.attr.state_focused }, focused);
        // View.WINDOW_FOCUSED_STATE_SET
        bg.addState(new int[] { android.R.attr.state_window_focused }, unable);
        // View.EMPTY_STATE_SET
        bg.addState(new int[] {}, normal);
        return bg;
    }

    public static GradientDrawable getSelectLableDrawable_(int backgroundColor){
        // Shape 0 with type 0 and null radii gives a plain rectangle with square corners and a
        // zero-width stroke.
        return getSelectLableDrawable_(backgroundColor, 0, 0, 0, 0, null);
        //默认
    }

    public static GradientDrawable getSelectLableDrawable_(int backgroundColor, int strokeColor, int strokeWidth){
        return getSelectLableDrawable_(backgroundColor, strokeColor, strokeWidth, 0, 0, null);
        //带选中框默认
    }
    public static GradientDrawable getSelectLableDrawable_(int backgroundColor, int strokeColor, int strokeWidth, int corners){
        // corners lands in the type slot of the six-argument version, so it becomes one uniform
        // radius passed through __Type2.dp2Px; 0 leaves the corners square.
        return getSelectLableDrawable_(backgroundColor, strokeColor, strokeWidth, corners, 0, null);
        //圆角
    }

    public static GradientDrawable getSelectLableDrawable_(int backgroundColor, int strokeColor, int strokeWidth, int corners, int type){

        // The array holds four x,y radius pairs in GradientDrawable order: top-left, top-right,
        // bottom-right, bottom-left. For example, corners=8 with type 2 gives {8,8,8,8,0,0,0,0},
        // so only the top is rounded. These values go in unconverted, unlike the dp2Px path. Any
        // type outside 0 to 3 falls to the all-zero default.
        float[] cornerRadii = null;
        switch (type){
            case 0:
                cornerRadii =new float[]{corners,corners,0,0,0,0,	corners,corners};//左
                break;
            case 1:
                cornerRadii =new float[]{0,0,corners,corners,	corners,corners,0,0};//右
                break;
            case 2:
                cornerRadii =new float[]{corners,corners,corners,corners,0,0,0,0};//上
                break;
            case 3:
                cornerRadii =new float[]{0,0,0,0,corners,corners,corners,corners};//下
                break;
            default:
                cornerRadii =new float[]{0,0,0,0,0,0,0,0};//无圆角
                break;
        }

        // Type 0 makes the six-argument version use the array. Shape 0 is
        // GradientDrawable.RECTANGLE.
        return getSelectLableDrawable_(backgroundColor, strokeColor, strokeWidth, 0, 0, cornerRadii);
        //自定义圆角
    }
    /* strokeColor 边框颜色
    * strokeWidth 边框宽度
    * type 统一圆角大小(dp)，为0时使用cornerRadii
    * backgroundShape 显示形状
    * cornerRadii	圆角大小
    */

    public static GradientDrawable getSelectLableDrawable_(int backgroundColor, int strokeColor, int strokeWidth,int type, int backgroundShape, float... cornerRadii){
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(backgroundColor);

        // Passing -1 keeps GradientDrawable's default shape.
        if(backgroundShape!=-1){
            gradientDrawable.setShape(backgroundShape);//shape 边框样式
        }
        gradientDrawable.setStroke(strokeWidth, strokeColor);
        //圆角半径
        if(backgroundShape!=GradientDrawable.OVAL){
            if(type !=0){
                gradientDrawable.setCornerRadius(__Type2.dp2Px(type));//圆角半径
            }else if(cornerRadii!=null&&cornerRadii.length>0){
                gradientDrawable.setCornerRadii(cornerRadii);
            }
        }

        return gradientDrawable;
    }










    public static class VerticalImageSpan extends ImageSpan {

        public VerticalImageSpan(Drawable drawable) {
            super(drawable);
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start,
                           int end, Paint.FontMetricsInt fm) {
            Drawable d = getDrawable();
            Rect rect = d.getBounds();
            // A non-null fm means the layout is measuring the line. Placing ascent/top and
            // descent/bottom around the drawable's middle, shifted up by a quarter of the font
            // height, makes the line tall enough for the icon. Example: a drawable of 40 px and a
            // font height of 32 give centerY 20, top -(20+8) = -28 and bottom 20-8 = 12, a span of
            // 40.
            if (fm != null) {
                Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
                int fontHeight = fmPaint.bottom - fmPaint.top;
                int drHeight = rect.bottom - rect.top;
                int centerY = drHeight / 2;

                int top = -(centerY + fontHeight / 4);
                int bottom = centerY - fontHeight / 4;
                fm.ascent = top;
                fm.top = top;
                fm.bottom = bottom;
                fm.descent = bottom;
            }
            // The width is rect.right, which equals the icon width when the bounds start at 0, as
            // setTextViewDrawable sets them.
            return rect.right;
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start,
                         int end, float x, int top, int y, int bottom, Paint paint) {
            Drawable b = getDrawable();
            canvas.save();
            // Centres the drawable between the line's top and bottom. Example: top 0, bottom 50
            // and a drawable bottom of 40 give transY 5. save/restore keep the translation from
            // affecting later drawing.
            int transY = (bottom - top - b.getBounds().bottom) / 2 + top;
            canvas.translate(x, transY);
            b.draw(canvas);
            canvas.restore();
        }
    }

    public static void setTextViewDrawableN(TextView tv,int start, int end, int icon){//设置文字表情
        Paint.FontMetrics fm = tv.getPaint().getFontMetrics();
        // The float metrics are truncated to int, and the icon becomes a square of that side.
        int textHeight = (int) (fm.bottom - fm.top);// 最小高度为TextView中字体的高度
        setTextViewDrawable(tv,start,end,icon,textHeight);
    }

    public static void setTextViewDrawable(TextView tv, int start, int end, int icon, int height ){//设置文字表情
        // Building from the CharSequence keeps any spans already on the text.
        SpannableStringBuilder ii = new SpannableStringBuilder(tv.getText());
        Drawable drawable2 = __App.getResource().getDrawable(icon);
        drawable2.setBounds(0,0,height, height);
        ImageSpan imageSpan2= new VerticalImageSpan(drawable2);
        // The span draws the icon over characters start to end. Both indexes must lie within the
        // text, or setSpan throws.
        ii.setSpan(imageSpan2,start,end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(ii);
    }

    public static void setTextContentColor(TextView tv,int color,int start,int end){
        // toString drops existing spans, so after this call only the new colour span remains.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(tv.getText().toString());
        spannableStringBuilder.setSpan(new ForegroundColorSpan(color),start,end,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(spannableStringBuilder);
    }

    public static void setTextContentColor(TextView tv,int [] color,int [] start,int [] end){
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(tv.getText().toString());
        // When the three arrays differ in length, no span is added, but the text is still reset to
        // plain text.
        if(color.length!=start.length||color.length!=end.length){
        }else{
            for (int i = 0; i < color.length; i++) {
                spannableStringBuilder.setSpan(new ForegroundColorSpan(color[i]),start[i],end[i],Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        tv.setText(spannableStringBuilder);
    }

}
