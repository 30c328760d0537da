/*
 * Shows the chosen province and city in tv_site and stores both ids on the activity.
 */
package com.eltavel.MVP.Home;

import com.eltavel.Widget.loopview.DoubleLoopView;

class PostMessageActivity$17 implements DoubleLoopView.OnClickSubmitListener {

    final PostMessageActivity activity;

    PostMessageActivity$17(final PostMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void getResult(final String provinceName, final String cityName, final int provinceId, final int cityId) {
        // The comparison trims but the display does not. If province and city are both "Beijing",
        // the label shows "Beijing". "Guangdong" and "Shenzhen" show "GuangdongShenzhen". Both
        // branches store the ids the same way.
        if (cityName.trim().equals(provinceName.trim())) {
            this.activity.tv_site.setText(provinceName);
            this.activity.provinceId = provinceId;
            this.activity.cityId = cityId;
        }
        else {
            this.activity.tv_site.setText(provinceName + cityName);
            this.activity.provinceId = provinceId;
            this.activity.cityId = cityId;
        }
    }
}
