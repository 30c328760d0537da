/*
 * Keeps one app-wide day/night flag and applies the matching style to activities. It resolves
 * theme attributes into colors, resource ids and drawables, which its helpers set on text fields,
 * images and SuperTextView buttons. init() loads the flag from the TPreference key "night", and
 * onToggleTheme() flips the flag, saves it and posts an RX_NIGHT event through RxBus.
 * setTheme(Activity) stores that activity's Resources.Theme in the static theme field, which
 * getColor, getResource and setImageViewAlpha read, so it has to run before them. Until it does,
 * their lookups throw and they fall back or return defaults.
 */
package com.eltavel.Utils;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.zeylibrary.utils.io.__Type2;
import com.example.zeylibrary.utils.nor.__App;
import com.example.zeylibrary.utils.nor.__Resource;
import com.eltavel.Base.BaseActivity;
import com.eltavel.Common._rx;
import com.eltavel.Widget.customer.SuperTextView;
import com.eltavel.eltavel.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class __Theme {
    private static final int TMODE_DAY=0;
    private static final int TMODE_NIGHT=1;
    /**
     * Private, so other classes read it only through isNightMode().
     */
    private static boolean isNight;
    /**
     * Set by setTheme to the theme of the last activity passed in; it starts out null.
     */
    public static Resources.Theme theme;

    public static void init(){
        // Any stored value other than TMODE_DAY (0) counts as night, and a missing key defaults to
        // 0, which means day.
        isNight=(((Integer)TPreference.getInstance().Get("night",0))==TMODE_DAY)?false:true;
    }

    public static boolean isNightMode(){
        return isNight;
    }

    /**
     * Builds a suffix from the saved text size and the theme. For example, size "2" in night mode
     * gives "_size2_night1", and the size defaults to "2" when nothing is stored.
     */
    public static String getToggleThemeUserAgent() {
        String UA = "";
        UA += "size" + TPreference.getInstance().Get("size","2");
        UA += "_night" + ((isNight) ? TMODE_NIGHT : TMODE_DAY);
        return "_" + UA;
    }

    public static boolean onToggleTheme(){
        isNight=!isNight;
        // The flag is flipped before saving, so the preference holds the new state, which is also
        // what this returns.
        TPreference.getInstance().Set("night", (isNight) ? TMODE_NIGHT : TMODE_DAY);

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("event", _rx.RX_NIGHT);
        // The map carries only the "event" key and is addressed by the string form of
        // BaseActivity's class.
        RxBus.sendRx(BaseActivity.class.toString(), map);

        return isNight;
    }

    /**
     * Android applies a theme only to views created afterwards, so call this before the activity
     * inflates its content. Any exception is swallowed and leaves theme unchanged.
     */
    public static void setTheme(Activity a) {
        try {
            if (isNight)
                a.setTheme(R.style.AppTheme_Night);
            else
                a.setTheme(R.style.AppTheme);
            theme=a.getTheme();
        } catch (Exception e) {

        }
    }

    public static int getColor(int attr_id){
        int color=-1;
        try{
            try{
                TypedValue tv=new TypedValue();
                theme.resolveAttribute(attr_id,tv,true);
                color=tv.data;
                // A resolved value of 0, which is also what a missing attribute leaves in a new
                // TypedValue, is treated as not found, and attr_id is retried as a color resource
                // id.
                if(color==0) color= ContextCompat.getColor(__App.getAppContext(),attr_id);//自定义部分给该颜色替换
            }catch (Exception e){
                e.printStackTrace();
                // Reached when theme is still null or resolution throws. If this lookup also
                // fails, the outer catch leaves -1.
                color= ContextCompat.getColor(__App.getAppContext(),attr_id);//自定义部分给该颜色替换
            }
        }catch(Throwable e){
        }
        return color;
    }

    public static int getResource(int attr_id){
        int rs=-1;
        try{
            TypedValue tv=new TypedValue();
            theme.resolveAttribute(attr_id,tv,true);
            // resourceId stays 0 when the attribute is missing or holds a literal rather than a
            // reference. The method returns -1 only when resolution throws, for example before
            // setTheme.
            rs=tv.resourceId;
        }catch (Exception e){
            e.printStackTrace();

        }catch(Throwable e){

        }
        return rs;
    }

    public static Drawable getDrawable(int attr_id){
        Drawable d=null;
        try{
            // Not theme-aware: attr_id is used directly as a drawable resource id, and null comes
            // back on failure.
            d= ContextCompat.getDrawable(__App.getAppContext(),attr_id);
        }catch (Exception e){
            e.printStackTrace();
        }catch(Throwable e){

        }
        return d;
    }

    public static Drawable getTribeButtonBG(){
        return __Resource.getSelectLableDrawable_(getColor(R.color.Yellow_orange),getColor(R.color.Yellow_orange),1,3);
    }

    public static Drawable getTribeButtonGreyBG(){
        return __Resource.getSelectLableDrawable_(getColor(R.attr.skin_font_gray),getColor(R.attr.skin_font_gray),0,3);
    }

    public static void setImageResource(int attr_id,ImageView v) {
        // v must be non-null, because unlike the varargs setters below there is no null check.
        v.setImageResource(__Theme.getResource(attr_id));
    }

    public static void setBackgroundResource(int attr_id,View... vs){

        // Null entries are skipped, and the attribute is resolved again for each view.
        for(View v:vs){
            if(v!=null) {
                v.setBackgroundResource(__Theme.getResource(attr_id));
            }
        }
    }

    public static void setBackgroundColor(int attr_id,View... vs){
        for(View v:vs){
            if(v!=null) {
                v.setBackgroundColor(__Theme.getColor(attr_id));
            }
        }
    }

    public static void setTextColor(int attr_id,TextView... vs){
        for(TextView v:vs){
            if(v!=null) {
                v.setTextColor(__Theme.getColor(attr_id));
            }
        }
    }

    public static void setHintTextColor(int attr_id,EditText... vs){
        for(EditText v:vs){
            if(v!=null) {
                v.setHintTextColor(__Theme.getColor(attr_id));
            }
        }
    }

    public static void setLine(View... vs){
        for(View v:vs){
            if(v!=null) {
                v.setBackgroundColor(__Theme.getColor(R.attr.skin_line));
            }
        }
    }

    public static void setEditText(EditText... vs) {
        for(EditText v:vs) {
            // Delegates once per view with a one-element array, so the three attributes are
            // resolved again for each view.
            setEditText(R.attr.skin_default_edittext_bg,R.attr.skin_default_edittext_font,R.attr.skin_default_edittext_hint,v);
        }
    }

    public static void setNorEditText(GradientDrawable bg_draw,EditText... vs){
        for(EditText v:vs) {
            // The try sits inside the loop, so a failing view is logged and the rest are still
            // styled. Every view gets the same bg_draw instance.
            try {
                int c=__Theme.getColor(R.attr.skin_default_edittext_font);
                int hc=__Theme.getColor(R.attr.skin_default_edittext_hint);
                v.setTextColor(c);
                v.setHintTextColor(hc);
                v.setBackground(bg_draw);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void setEditText(int edit_bg,int edit_font,int edit_hint,EditText... vs){
        // Values are resolved once for all views, but one try wraps the whole loop. An exception
        // on any view, such as a null entry, therefore stops the views after it.
        try {
            int bg = __Theme.getResource(edit_bg);
            int c = __Theme.getColor(edit_font);
            int hc = __Theme.getColor(edit_hint);
            for (EditText v : vs) {
                v.setTextColor(c);
                v.setHintTextColor(hc);
                v.setBackgroundResource(bg);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static void setImageViewAlpha(ImageView... views) {
        try {
            TypedValue tv=new TypedValue();
            theme.resolveAttribute(R.attr.skin_imageview_alpha,tv,true);
            // The attribute's raw data is used as the image alpha, which setImageAlpha reads on a
            // 0 to 255 scale. If theme is unset, the exception is caught and no view changes.
            int alpha=tv.data;
            for (ImageView v: views){
                v.setImageAlpha(alpha);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static void setNorViewAlpha(View... views) {
        try {
            // Depends only on the flag, not on theme, so it works before setTheme: 0.6 at night
            // and fully opaque by day.
            float alpha=isNightMode()?0.6f:1;
            for (View v: views){
                v.setAlpha(alpha);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static void setNorViewAlpha(List<View> views) {
        try {
            // Same rule as the varargs form. A null list or null entry ends the loop through the
            // catch.
            float alpha=isNightMode()?0.6f:1;
            for (View v: views){
                v.setAlpha(alpha);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static void setGroupView(TextView ... views){
        // There is no null check, so a null entry throws.
        for (TextView v: views) {
            v.setBackgroundColor(getColor(R.attr.skin_light_gray));
            v.setTextColor(getColor(R.attr.skin_gray));
        }
    }

    public static void setNorSupperText_(SuperTextView st,int icon,int color){
        // White fill, with the text and a 1-wide stroke in the given color and corner 3. The
        // 8-argument overload converts both numbers from dp.
        setNorSupperText(st,color,icon,null, getColor(R.color.white),color, 1,3);
    }

    public static void setNorSupperText_full(SuperTextView st,int icon){
        // Fixed fill color with no stroke (width 0), and text in the skin_font_white attribute
        // color.
        setNorSupperText(st,getColor(R.attr.skin_font_white),icon,null, Color.parseColor("#BB7416"), android.R.color.transparent,0,3);
    }

    public static void setNorSupperText(SuperTextView st, int textColor, int icon, Drawable pressDrawable, int solidcolor, int strokeColor){
        // Uses the default stroke 1 and corner 3, both in dp.
        setNorSupperText(st,textColor,icon,pressDrawable,solidcolor,strokeColor,1,3);
    }

    public static void setNorSupperText(SuperTextView st, int textColor, int icon, Drawable pressDrawable, int solidcolor, int strokeColor,
                                        int stroke, int corner){
        // Writes the size straight into the existing layout params, so st must already have them,
        // as a view inflated from a layout does.
        st.getLayoutParams().height=__Type2.dp2PxInt(28);
        st.getLayoutParams().width=__Type2.dp2PxInt(60);
        // -1 means no icon. With an icon, the text is padded 20 dp on the left and 5 dp on the
        // right, and the icon is drawn at 14 by 14 dp.
        if(icon!=-1){
            st.setPadding(__Type2.dp2PxInt(20),0,__Type2.dp2PxInt(5),0);
            st.setDrawableHeight(__Type2.dp2PxInt(14)).setDrawableWidth(__Type2.dp2PxInt(14));
        }
        // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the text is 10 sp.
        st.setTextSize(2,10);
        st.setTextColor(textColor);
        st.setGravity(Gravity.CENTER);
        // The icon uses state drawable mode 0 with 8 dp left padding. Corner and stroke arrive as
        // dp numbers and are converted to pixels here.
        setDefaultSupperText(st,0,icon,__Type2.dp2PxInt(8),0,pressDrawable,solidcolor,__Type2.dp2PxInt(corner),__Type2.dp2PxInt(stroke),strokeColor);

    }

    public static void setDefaultSupperText(SuperTextView st, int drawablePostion, int icon, int drawablePaddingLeft,int drawablePaddingTop,Drawable pressDrawable,
                                            int solidcolor,int corner,int stroke,int strokeColor){

        if(icon!=-1){
            // Modes outside 0 to 9 leave the view's current mode unchanged.
            if(drawablePostion>=0&&drawablePostion<=9){
                st.setStateDrawableMode(drawablePostion);
            }
            st.setShowState(true);
            st.setDrawable(__Theme.getDrawable(icon));
            st.setDrawablePaddingLeft(drawablePaddingLeft);
            st.setDrawablePaddingTop(drawablePaddingTop);
        }else{
            st.setShowState(false);
        }

        // A null pressDrawable keeps the current background. Fill, corner and stroke are set below
        // either way.
        if(pressDrawable!=null){
            st.setBackground(pressDrawable);
        }

        st.setSolid(solidcolor).setCorner(corner).setStrokeWidth(stroke).setStrokeColor(strokeColor);
    }

}
