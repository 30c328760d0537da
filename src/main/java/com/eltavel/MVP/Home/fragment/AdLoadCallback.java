/*
 * Callback for the ad-info request. On a successful response it takes the first ad, inflates a
 * banner view showing its picture, and adds that view as a header of the fragment's brand list. It
 * then attaches a click listener that opens the ad's URL. A false result code or a thrown error
 * switches the fragment's progress view to its error state, whose retry restarts the whole loading
 * chain.
 */
package com.eltavel.MVP.Home.fragment;

import android.view.LayoutInflater;
import android.widget.ImageView;

import com.example.zeylibrary.utils.io.__Type2;
import com.eltavel.Common._c;
import com.eltavel.Data.http.IRetrofitHttp;
import com.eltavel.MVP.Dtos.BaseBean;
import com.eltavel.MVP.Dtos.BigPicAdBean;
import com.eltavel.Utils.Tools;
import com.eltavel.xcp.util.ImageLoadUtils;
import com.eltavel.eltavel.R;

import java.util.List;

class AdLoadCallback extends IRetrofitHttp.SimpleIRetrofitHttp {
    final CTab_FindCarFragment fragment;

    AdLoadCallback(CTab_FindCarFragment car_findCarFragment) {
        fragment = car_findCarFragment;
    }

    @Override
    public void onSuccess(BaseBean bean) {
        if (bean.isCode()) {
            List<BigPicAdBean> bigPicAdBeans = __Type2.json2List(bean.getResult(), BigPicAdBean.class);
            // An empty ad list adds no banner and leaves the progress state as it was.
            if (bigPicAdBeans.isEmpty()) {
                return;
            }
            BigPicAdBean bigPicAdBean = bigPicAdBeans.get(0);
            String picUrl = bigPicAdBean.getPicUrl();
            final String url = bigPicAdBean.getUrl();


            fragment.adView = LayoutInflater.from(fragment.getContext()).inflate(R.layout.layout_carreview_recommend_item_ad, null);
            ImageView iv_ad = (ImageView) fragment.adView.findViewById(R.id.iv_ad);
            // The banner height keeps a 21:108 ratio to the screen width; for example, 1080 px
            // wide gives 1080 * 21 / 108 = 210 px, with integer division truncating any remainder.
            int adHeight = Tools.getDisplayWidth() * 21 / 108;
            iv_ad.getLayoutParams().height = adHeight;
            int tv_radius = (int) fragment.getContext().getResources().getDimension(R.dimen.qb_px_10);
            ImageLoadUtils.load(fragment.getContext(), Tools.replacePickUrl(picUrl, _c.PICSIZE_MINPIC), iv_ad, R.drawable.zwt, tv_radius);
            // Headers shift item positions in the list, which the fragment's item click handler
            // offsets with getHeaderViewsCount.
            fragment.mListView.addHeaderView(fragment.adView);


            fragment.adView.setOnClickListener(new AdLoadCallback$AdClickListener(this, url));
        } else {
            fragment.cprogress.toggleState("type_error");
        }
    }

    @Override
    public void onThrowable(Throwable e) {
        fragment.cprogress.toggleState("type_error");
    }
}
