/*
 * Handles the advertising response for the tribe fragment: parses the JSON result, picks the first
 * ad whose position key is "tribe.index.list.banner1", loads its picture into the fragment's ad
 * image and shows the ad view. The ad view is hidden when the list is empty or nothing matches,
 * and a click listener is attached only when the chosen ad has a click URL.
 */
package com.eltavel.MVP.Home.fragment;

import android.text.TextUtils;
import android.view.View;

import com.example.zeylibrary.utils.io.__Type2;
import com.eltavel.Common._c;
import com.eltavel.Data.http.IRetrofitHttp;
import com.eltavel.MVP.Dtos.BaseBean;
import com.eltavel.Utils.Tools;
import com.eltavel.xcp.bean.AdvertisingBean;
import com.eltavel.xcp.util.ImageLoadUtils;

import java.util.List;

class AdCallback extends IRetrofitHttp.SimpleIRetrofitHttp {
    final HTab_TribeFragment fragment;

    AdCallback(HTab_TribeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(BaseBean bean) {
        super.onSuccess(bean);
        String result = bean.getResult();
        AdvertisingBean advertisingBean = __Type2.json2Object(bean.getResult(), AdvertisingBean.class);
        // An unparsable result returns before any visibility change, so the ad view keeps whatever
        // state it had.
        if (advertisingBean == null) return;//*** 提前结束
        List<AdvertisingBean.AdsBean> list = advertisingBean.getAds();
        if (list == null || list.size() <= 0) {
            fragment.adView.setVisibility(View.GONE);
            return;
        }
        AdvertisingBean.AdsBean finalBean = null;
        // isEmpty rules out a null key before equals is called, and the break keeps the first
        // match, so keys [null, "x", banner1, banner1] select the third ad.
        for (AdvertisingBean.AdsBean adsBean : list)
            if (!TextUtils.isEmpty(adsBean.getPositionKey()) && adsBean.getPositionKey().equals("tribe.index.list.banner1")) {
                finalBean = adsBean;
                break;
            }
        if (finalBean == null) {
            fragment.adView.setVisibility(View.GONE);
            return;
        }

        if (fragment.adView != null) {
            ImageLoadUtils.load(fragment.getContext(), Tools.replacePickUrl(finalBean.getFile(), _c.PICSIZE_BIGPIC), fragment.iv_ad);
            fragment.adView.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(finalBean.getClickUrl())) {
                fragment.adView.setOnClickListener(new AdClickListener(this, finalBean));
            }
        }
    }
}
