/*
 * Handles the reply to the request LiveClickListener starts, reaching the activity through the
 * listener's HomeInflaterView.
 */
package com.eltavel.Widget.bars;

import android.content.Intent;

import com.example.zeylibrary.utils.io.__Type2;
import com.example.zeylibrary.utils.msg.__Toast;
import com.eltavel.Common._c;
import com.eltavel.Data.http.IRetrofitHttp;
import com.eltavel.MVP.Dtos.BaseBean;
import com.eltavel.MVP.Dtos.Dto_PlayLiveInfo;
import com.eltavel.MVP.Home.NorWebActivity;

 class LiveInfoCallback extends IRetrofitHttp.SimpleIRetrofitHttp {
    final LiveClickListener clickListener;

    LiveInfoCallback(LiveClickListener liveClickListener) {
        this.clickListener = liveClickListener;
    }

    @Override
    public void onSuccess(BaseBean baseBean) {
        // When isCode() is false the server's message is shown as a toast; otherwise the result
        // JSON is parsed into Dto_PlayLiveInfo.
        if (baseBean.isCode()) {
            // Any status other than "2" opens NorWebActivity with a page built from _c.AppDomain
            // plus a fixed path and a fixed title; status "2" does nothing.
            if (!__Type2.json2Object(baseBean.getResult(), Dto_PlayLiveInfo.class).getStatus().equals("2")) {
                this.clickListener.inflater.activity.startActivity(new Intent(this.clickListener.inflater.activity, NorWebActivity.class).putExtra("url", _c.AppDomain + "/special/201612/zbj/index.html").putExtra("title", "样车坊直播间"));
                return;
            }
            return;
        }
        __Toast.showMsgS(baseBean.getMsg());
    }
}
