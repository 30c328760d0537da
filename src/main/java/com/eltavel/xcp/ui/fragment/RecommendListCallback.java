/*
 * Receives one recommend-list response for a given page and applies it to the fragment. On success
 * it sets up the car-show header, rebuilds the banner when focus items arrive, puts sticky posts
 * ahead of the news rows and passes them to loadData with state 1 or 3. A failed response or a
 * transport error passes null with state 2 or 4. The banner's holder creator and click listener
 * keep this callback to reach the fragment.
 */
package com.eltavel.xcp.ui.fragment;

import android.text.TextUtils;
import android.view.View;

import com.example.zeylibrary.utils.msg.__Toast;
import com.eltavel.Common._c;
import com.eltavel.Data.http.IRetrofitHttp;
import com.eltavel.Library.convenientbanner.ConvenientBanner;
import com.eltavel.MVP.Dtos.BaseBean;
import com.eltavel.MVP.Dtos.MyRecommendBean;
import com.eltavel.Utils.Tools;
import com.eltavel.xcp.bean.CarShowBean;
import com.eltavel.xcp.bean.NewListBean;
import com.eltavel.xcp.util.ImageLoadUtils;
import com.eltavel.eltavel.R;

import java.util.ArrayList;

class RecommendListCallback extends IRetrofitHttp.SimpleIRetrofitHttp {

    RecommendFragment fragment;

    /**
     * The page this request asked for; it decides the scroll to top and the state passed to
     * loadData.
     */
    int pageNo;

    RecommendListCallback(RecommendFragment fragment, int pageNo) {
        this.fragment = fragment;
        this.pageNo = pageNo;
    }

    @Override
    public void onSuccess(BaseBean bean) {
        if (bean.isCode()) {
            // This checks this response's pageNo, not the fragment's current page.
            if (pageNo == 1) {
                fragment.mRlv.scrollToPosition(0);
            }
            ArrayList<NewListBean> newList = bean.getResultList(NewListBean.class, "newList");
            ArrayList<NewListBean> stickyList = bean.getResultList(NewListBean.class, "stickyPostList");
            ArrayList<MyRecommendBean.ResultBean.ListFocusBean> listFocus = bean.getResultList(MyRecommendBean.ResultBean.ListFocusBean.class, "listFocus");

            // A missing carShow entry or an empty picture url hides the second header; otherwise
            // the picture is loaded into ivCarShow and the header is shown.
            CarShowBean carShowBean = (CarShowBean) bean.getResultObject(CarShowBean.class, "carShow");

            if (carShowBean != null) {
                // targetId and title are stored whenever carShow is present, even when its picture
                // is empty and the header stays hidden.
                fragment.targetId = carShowBean.getTargetId();
                fragment.title = carShowBean.getTitle();

                if (!TextUtils.isEmpty(carShowBean.getPicUrl())) {
                    fragment.secondHeadView.setVisibility(View.VISIBLE);
                    ImageLoadUtils.load(fragment.getContext(),
                            Tools.replacePickUrl(carShowBean.getPicUrl(), _c.PICSIZE_BIGPIC), fragment.ivCarShow, R.drawable.zwt);
                } else {
                    fragment.secondHeadView.setVisibility(View.GONE);
                }
            } else {
                fragment.secondHeadView.setVisibility(View.GONE);
            }

            //轮播配置
            if (fragment.mConvenientBanner != null && listFocus.size() != 0) {
                fragment.mConvenientBanner.setPages(new BannerHolderCreator(RecommendListCallback.this), listFocus)
                        .setPageIndicator(new int[]{R.drawable.point, R.drawable.point_sel})
                        .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT)
                        .setOnItemClickListener(new BannerItemClickListener(RecommendListCallback.this, listFocus));
            }

            // Counted before sticky posts are added: 19 news rows plus 2 sticky posts store 19
            // while 21 rows are passed on.
            fragment.newListSize = newList.size();

            //handle StickyPost data
            for (int i = 0; i < stickyList.size(); i++) {
                //精选文章标签
                stickyList.get(i).setIsStickyPost(1);
            }
            // Sticky posts go first, in their own order, ahead of the news rows.
            newList.addAll(0, stickyList);


            if (pageNo == 1 && !newList.isEmpty()) {
                final NewListBean topBean = newList.get(0);

                if (topBean.getAdCss() != 2) {
                    topBean.getTargetType();
                }
            }

            // State 1 for page 1 and 3 for later pages; loadData rolls back currtPage only on
            // state 4.
            fragment.loadData(newList, pageNo == 1 ? 1 : 3);

        } else {
            __Toast.showMsgS(bean.getMsg());
            // Shows the server message and reports failure: state 2 for page 1, 4 for later pages.
            fragment.loadData(null, pageNo == 1 ? 2 : 4);
        }
    }

    @Override
    public void onThrowable(Throwable t) {
        // A transport failure ends the refresh or load-more as failed, hides the car-show header and shows a
        // toast. List data is left as it was.
        fragment.loadData(null, pageNo == 1 ? 2 : 4);
        fragment.secondHeadView.setVisibility(View.GONE);


        __Toast.showMsgS("网络错误，请重试");
    }
}
