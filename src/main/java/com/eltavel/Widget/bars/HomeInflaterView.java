/*
 * Supplies the home screen's head bar: a user icon on the left that opens the drawer, a search box
 * in the centre inflated from a layout that opens SearchActivity on tap, and a right icon whose
 * tap requests info from the live-info URL. Each click listener keeps this object to reach the
 * activity, drawer and bar. refreshUI needs the fields set by the getters, which setInflaterView
 * provides by calling the getters first.
 */
package com.eltavel.Widget.bars;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.example.zeylibrary.utils.io.__Type2;
import com.example.zeylibrary.utils.nor.__App;
import com.eltavel.Utils.__Theme;
import com.eltavel.Widget.customer.CDrawerLayout;
import com.eltavel.eltavel.R;

class HomeInflaterView implements NHeadBar.InflaterView  {
    final Activity activity;
    final NHeadBar headBar;
    final CDrawerLayout drawerLayout;
    private View content;
    private ImageView logo, play,personel;
    /**
     * Click counter read and then advanced by DrawerClickListener, which passes recordN % 3.
     */
    int recordN;

    HomeInflaterView(NHeadBar headBar, Activity activity, CDrawerLayout drawerLayout) {
        this.headBar = headBar;
        this.activity = activity;
        this.drawerLayout = drawerLayout;
        this.recordN = 0;
    }

    @Override
    public View getLeftInfalter() {
        int pd = __Type2.dp2PxInt(__App.getAppContext(), 12f);
        personel = new ImageView(activity);
        personel.setPadding(pd, pd, pd, pd);
        personel.setScaleType(ImageView.ScaleType.FIT_CENTER);
        personel.setAdjustViewBounds(true);
        personel.setImageResource(R.drawable.user);
        personel.setOnClickListener(new DrawerClickListener(this));
        return personel;
    }

    @Override
    public View getContentInfalter() {
        int pd = __Type2.dp2PxInt(__App.getAppContext(), 10f);
        // Inflated with a null parent, so the layout root's own params are not applied; NHeadBar
        // adds it to the centre slot with explicit params.
        View inflate = LayoutInflater.from(activity).inflate(R.layout.layout_primary_csview_search_contentinfalter, null);
        inflate.setPadding(0, 0, pd, 0);
        content = inflate.findViewById(R.id.content);
        logo = (ImageView) inflate.findViewById(R.id.logo);
        // Only the inner content view opens the search screen; the rest of the inflated layout is
        // not clickable here.
        content.setOnClickListener(new SearchClickListener(this));
        return inflate;
    }

    @Override
    public View getRightInfalter() {
        int pd = __Type2.dp2PxInt(__App.getAppContext(), 10f);
        play = new ImageView(activity);
        play.setPadding(0, pd, __Type2.dp2PxInt(__App.getAppContext(), 5f), pd);
        play.setScaleType(ImageView.ScaleType.FIT_CENTER);
        play.setAdjustViewBounds(true);
        play.setImageResource(R.drawable.live);
        play.setOnClickListener(new LiveClickListener(this));
        return play;
    }

    @Override
    public void refreshUI() {
        // Build() returns the bar's existing builder, so this only repaints the whole bar in the
        // theme's red attribute.
        headBar.Build().setBackgroundColor(R.attr.skin_red);
        // The search box background and logo are looked up from theme attributes on each refresh,
        // so a skin change shows when refreshUI runs again.
        content.setBackgroundResource(__Theme.getResource(R.attr.skin_shape_edittext_norbg));
        logo.setImageResource(__Theme.getResource(R.attr.skin_themelogin));
        __Theme.setImageViewAlpha(play,personel);
        __Theme.setNorViewAlpha(content);
    }

    @Override
    public View getMaskInfalter() {
        return null;
    }


}
