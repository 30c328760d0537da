/*
 * Handles the successful response to the feedback request for FeedBackActivity, reached through
 * the submitting SubmitClickListener.
 */
package com.eltavel.MVP.Auxiliary;

import android.view.View;

import com.example.zeylibrary.utils.msg.__Toast;
import com.eltavel.Data.http.IRetrofitHttp;
import com.eltavel.MVP.Dtos.BaseBean;

class SubmitHttpCallback extends IRetrofitHttp.SimpleIRetrofitHttp {
    final SubmitClickListener submitListener;
    SubmitHttpCallback(SubmitClickListener submitListener){
        this.submitListener=submitListener;
    }
    @Override
    public void onSuccess(BaseBean bean) {
        // info is emptied and the message shown whatever the code. Only when isCode is true are
        // the text and images cleared and the strip hidden.
        submitListener.activity.info="";
        __Toast.showMsgS(bean.getMsg());
        if(bean.isCode()){
            submitListener.activity.content.setText("");
            submitListener.activity.scrool_imgeview.removeInitView();
            submitListener.activity.scrool_imgeview.setVisibility(View.GONE);
        }
    }
}
