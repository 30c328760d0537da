/*
 * A clickable text span that paints its text in a chosen color, with optional text size, bold and
 * underline, and hands a stored data value to a Callback when clicked. A click enters onClick,
 * which packs the span, the view and a JoinPoint into a TagSpan$AjcClosure1 and passes it to
 * SingleClickAspect's around advice. The closure's run leads to onClick_aroundBody0, which calls
 * the callback. Builder and both getSpan helpers create a span and attach it to a whole
 * SpannableString.
 */
package com.eltavel.Widget.textview;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class TagSpan<T> extends ClickableSpan {

    /**
     * Describes onClick's signature. It is built once in the static initializer and reused for
     * every click's JoinPoint.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    /**
     * Used in place of a color argument of -1.
     */
    int defColor=Color.parseColor("#42a9e4");
    T data;
    int color=defColor;
    /**
     * A value of -1 leaves the paint's own text size unchanged.
     */
    float textSize=-1;
    boolean underline=false,bolder=false;

    Callback<T> callback;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("TagSpan.java", TagSpan.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.eltavel.Widget.textview.TagSpan", "android.view.View",
                        "widget", "", "void"), 33);
    }

    public interface Callback<T>{
        void onClick(T data);
    }

    /**
     * Builder and getSpan both reach this constructor; a color of -1 selects defColor.
     */
    public TagSpan(int color,float textSize,boolean underline,boolean bolder,T data, Callback<T> callback) {
        this.color = color==-1?defColor:color;
        this.textSize =textSize;
        this.underline = underline;
        this.bolder = bolder;
        this.data = data;
        this.callback = callback;
    }

    /**
     * The click body: it does nothing when no callback is set, and otherwise passes this span's
     * data, which may be null.
     */
    static final void onClick_aroundBody0(TagSpan span, View widget, JoinPoint point) {
        Callback callback = span.callback;
        if(callback!=null) callback.onClick(span.data);
    }

    /* Click handling goes through SingleClickAspect to suppress repeated clicks */
    @Override
    public void onClick(View widget) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, widget);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The order of span, view and join point must match the indexes that
            // TagSpan$AjcClosure1.run reads.
            Object[] state = {this, widget, point};
            aspect.aroundJoinPoint(new TagSpan$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Runs first so that the color and underline set below replace the link defaults
        // ClickableSpan applies. Any size above -1 is applied, including 0.
        super.updateDrawState(ds);
        ds.setColor(color);
        if(textSize>-1) ds.setTextSize(textSize);
        ds.setFakeBoldText(bolder);
        ds.setUnderlineText(underline);
        ds.clearShadowLayer();
    }

    /* Rethrows a checked throwable without wrapping it */
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException rethrow$(Throwable thrown) throws E {
        throw (E) thrown;
    }


    /**
     * Collects the constructor arguments. The setters return a raw Builder, so chaining drops the
     * type parameter and build yields a raw TagSpan.
     */
    public static class Builder<T>{
        int color;
        float textSize=-1;
        boolean underline=false,bolder=false;
        T data;
        Callback<T> callback;

        public Builder(int color) {
            this.color=color;
        }

        public Builder color(int color){
            this.color=color;
            return this;
        }

        public Builder textSize(float textSize){
            this.textSize=textSize;
            return this;
        }

        public Builder underline(boolean underline){
            this.underline=underline;
            return this;
        }

        public Builder data(T data){
            this.data=data;
            return this;
        }

        public Builder bolder(boolean bolder) {
            this.bolder = bolder;
            return this;
        }

        public Builder callback(Callback<T> callback){
            this.callback=callback;
            return this;
        }

        public TagSpan build(){
            return new TagSpan(color,textSize,underline,bolder,data,callback);
        }
    }



   public static <T> SpannableString getSpan(int color, String str,T data,Callback<T> callback){
        SpannableString spannableString = new SpannableString(str);
        // The span covers the whole string with exclusive bounds, so text inserted at either end
        // stays outside it. Text size stays -1, and bold and underline stay off.
        spannableString.setSpan(new Builder(color).data(data).callback(callback).build(), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
   }


    /**
     * Same as the first form with bold and text size added; underline stays off.
     */
    public static <T> SpannableString getSpan(int color, float textSize, String str, boolean bold,T data,Callback<T> callback){
        SpannableString spannableString = new SpannableString(str);
        spannableString.setSpan(new Builder(color).data(data).bolder(bold).textSize(textSize).callback(callback).build(), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
}
