/*
 * Receives the result of a WeChat payment that the WeChat SDK delivers to this activity. Both
 * onCreate and onNewIntent pass the incoming intent to the API object, which calls back onResp.
 * onResp shows a toast for the outcome and then closes the activity.
 */
package com.eltavel.eltavel.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.example.zeylibrary.utils.msg.__Toast;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The intent is stored so that later getIntent calls return this newer intent, not the one
        // that started the activity.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Only error codes 0, -1 and -2 get a toast (success, failure, cancel). Any other code
        // shows nothing, but the activity still finishes.
        switch (baseResp.errCode){

            case 0:
                __Toast.showMsgS("支付成功");
                break;
            case -1:
                __Toast.showMsgS("支付失败");
                break;
            case -2:
                __Toast.showMsgS("支付取消");
                break;
        }

        finish();
    }
}
