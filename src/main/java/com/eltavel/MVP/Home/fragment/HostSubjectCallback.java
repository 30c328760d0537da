/*
 * Fills the fragment's row of topic images from a list of picture links. Each image slot gets the
 * link at the same index, loaded with rounded corners and wired to open that link in
 * NewsDetailActivity, and slots beyond the list are hidden. A null list shows a toast instead and
 * leaves the slots untouched.
 */
package com.eltavel.MVP.Home.fragment;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.zeylibrary.utils.io.__Type2;
import com.example.zeylibrary.utils.msg.__Toast;
import com.example.zeylibrary.utils.nor.__App;
import com.eltavel.Data.http.IRetrofitHttp;
import com.eltavel.Library.Glides.transformations.RoundedCornersTransformation;
import com.eltavel.MVP.Dtos.BaseBean;
import com.eltavel.MVP.Entity.Model_Tribe;
import com.eltavel.eltavel.R;

import java.util.List;

class HostSubjectCallback extends IRetrofitHttp.SimpleIRetrofitHttp {
    final HTab_TribeFragment fragment;

    HostSubjectCallback(HTab_TribeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(BaseBean bean) {
        super.onSuccess(bean);
        List<Model_Tribe.PhotoLink> linkList = bean.getResultList(Model_Tribe.PhotoLink.class);
        if(linkList!=null){
            // The loop walks the slots, not the links: with 4 slots and 2 links, slots 0 and 1 are
            // loaded and slots 2 and 3 hidden; extra links are ignored, and an empty list hides
            // every slot without a toast.
            final int count = fragment.HostSubjectlistView.size();
            for (int i = 0; i < count; i++) {
                if (i < linkList.size()) {
                    Model_Tribe.PhotoLink photoLink = linkList.get(i);
                    setPic(fragment.HostSubjectlistView.get(i), photoLink.getPicUrl(),photoLink.getLink());
                } else {
                    fragment.HostSubjectlistView.get(i).setVisibility(View.GONE);
                }
            }
        }else {
        __Toast.showMsgS("已经没有新数据");
        }
    }

    public void setPic(ImageView img, String url,String linkUrl) {
        // Placeholder and error share one drawable, the corner size is 5 dp converted to pixels,
        // and the new listener replaces any earlier one on the slot.
        Glide.with(__App.getAppContext()).load(url)
                .placeholder(R.drawable.zwt)
                .error(R.drawable.zwt)
                .transform(new RoundedCornersTransformation(fragment.getContext(), (int) __Type2.dp2Px(5), 0))
                .into(img);
        img.setOnClickListener(new HostSubjectClickListener(HostSubjectCallback.this,linkUrl));
    }

    @Override
    public void onThrowable(Throwable e) {
        super.onThrowable(e);
    }

    @Override
    public void onFinish() {
        super.onFinish();
    }
}
