/*
 * Shows six scenario choices, each a clickable LinearLayout row holding a square icon, all
 * inflated from one layout into this FrameLayout. The lists lls and ivs line up by index with
 * arrStr, normalImg and focusedImg, so position i means the same scenario in all five. A tap on
 * row i goes through ItemClickListener, which calls resetRl(i) to show that icon focused and the
 * rest normal, then reports arrStr[i] to the ScenarioEvent given to setEvent. Callers can later
 * clear the focus with restore() or re-apply the theme with refreshUI().
 */
package com.eltavel.Widget.customer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.zeylibrary.utils.nor.__Display;
import com.eltavel.Utils.__Theme;
import com.eltavel.eltavel.R;

import java.util.ArrayList;
import java.util.List;

public class CScenarioView extends FrameLayout{
    private View maintView;

    private List<LinearLayout> lls = new ArrayList<>();
    private List<ImageView> ivs = new ArrayList<>();
    private int indedx = -1;

    public CScenarioView(Context context){
        this(context, null);
    }

    public CScenarioView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Field initializers, including normalImg, run after super() returns and before this call,
        // so initData can already read the image arrays.
        initData();
    }

    private void initData() {
        // Inflating with this as the root attaches the layout to this view and returns this view,
        // so the findViewById calls below search the inflated rows.
        maintView = LayoutInflater.from(getContext()).inflate(R.layout.layout_primary_csview_vscenario, this);
        lls.add((LinearLayout) maintView.findViewById(R.id.ll_1));
        lls.add((LinearLayout) maintView.findViewById(R.id.ll_2));
        lls.add((LinearLayout) maintView.findViewById(R.id.ll_3));
        lls.add((LinearLayout) maintView.findViewById(R.id.ll_4));
        lls.add((LinearLayout) maintView.findViewById(R.id.ll_5));
        lls.add((LinearLayout) maintView.findViewById(R.id.ll_6));
        ivs.add((ImageView) maintView.findViewById(R.id.iv_1));
        ivs.add((ImageView) maintView.findViewById(R.id.iv_2));
        ivs.add((ImageView) maintView.findViewById(R.id.iv_3));
        ivs.add((ImageView) maintView.findViewById(R.id.iv_4));
        ivs.add((ImageView) maintView.findViewById(R.id.iv_5));
        ivs.add((ImageView) maintView.findViewById(R.id.iv_6));

        // Six icons with seven 10 dp gaps share the screen width: at 1080 px wide with 10 dp = 30
        // px, (1080 - 210) / 6 = 145 px per side.
        int vieWidth = (__Display.getDisplayWidth() - __Display.dp2px(getContext(), 10)*7)/6;
        for (int i=0;i<lls.size();i++){
            final LinearLayout ll = lls.get(i);
            ImageView iv = ivs.get(i);
            __Display.setViewSize(iv, vieWidth, vieWidth);
            iv.setImageResource(normalImg[i]);
            // Each row gets its own listener that carries its index and reads mEvent only when
            // clicked, so setEvent may be called after construction.
            ll.setOnClickListener(new ItemClickListener(this,i));
        }
    }

    /**
     * An index outside 0..5, such as -1, matches no icon and leaves all six showing the normal
     * image.
     */
    final void resetRl(int index) {
        for (int i=0;i<ivs.size();i++){
            ImageView iv = ivs.get(i);
            if (i == index){
                iv.setImageResource(focusedImg[i]);
            }else {
                iv.setImageResource(normalImg[i]);
            }
        }
    }

    String[] arrStr = new String[]{"上班代步","周末出游","接送孩子","户外自驾","城市往来","商务形象"};
    private int[] focusedImg = new int[]{
            R.drawable.ic_work_walk_focused,
            R.drawable.ic_weekend_play_focused,
            R.drawable.ic_fetch_kids_focused,
            R.drawable.ic_outdoor_drive_focused,
            R.drawable.ic_city_contact_focused,
            R.drawable.ic_business_image_focused};

    private int[] normalImg = new int[]{
            R.drawable.ic_work_walk_normal,
            R.drawable.ic_weekend_play_normal,
            R.drawable.ic_fetch_kids_normal,
            R.drawable.ic_outdoor_drive_normal,
            R.drawable.ic_city_contact_normal,
            R.drawable.ic_business_image_normal};

    /**
     * Returns the one-based position of str in arrStr, or 0 when str is absent or null: the second
     * label stops the loop at i = 1, and ++i returns 2.
     */
    public int getIndex(String str){
        for (int i=0;i<arrStr.length;i++){
            if (arrStr[i].equals(str)){
                return ++i;
            }
        }
        return 0;
    }

    public void setEvent(ScenarioEvent mEvent) {
        this.mEvent = mEvent;
    }

    /**
     * ItemClickListener reads this on each click; while it is null, a click only changes the
     * icons.
     */
    ScenarioEvent mEvent;

    public interface ScenarioEvent{
        void getSelectContent(String string);
    }

    /**
     * Re-applies the current theme: the background and the icons' night-mode alpha.
     */
    public void refreshUI() {
        __Theme.setBackgroundColor(R.attr.skin_white, maintView);
        for (ImageView iv : ivs) {
            __Theme.setNorViewAlpha(iv);
        }
    }

    /**
     * Unlike resetRl, this takes no index and puts every icon back to its normal image.
     */
    public void restore() {
        for (int i=0;i<ivs.size();i++){
            ImageView iv = ivs.get(i);
            iv.setImageResource(normalImg[i]);
        }
    }
}
