/*
 * Dialog that shows a web page in a rounded web view, sized to the page's aspect ratio, with a
 * close icon. newInstance stores url, aspectRatio and identification in the arguments bundle.
 * convertView reads them back to size the window, load the page and register two sets of
 * JavaScript handlers. The page can open registration, open a full-screen news page, swap its own
 * url or close itself. When the page or the icon closes the dialog, the login or registration
 * screen is notified through RxBus if identification is 0 or 2.
 */
package com.eltavel.MVP.PopFragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.example.zeylibrary.utils.io.__Type2;
import com.eltavel.Common._rx;
import com.eltavel.Data.Interfaces.IRegisterHandler;
import com.eltavel.Library.jsbridge.CallBackFunction;
import com.eltavel.MVP.Home.NewsDetailActivity;
import com.eltavel.MVP.Users.LoginActivity;
import com.eltavel.MVP.Users.RegPhoneActivity;
import com.eltavel.Utils.RxBus;
import com.eltavel.Utils.Tools;
import com.eltavel.Widget.nicedialog.BaseNiceDialog;
import com.eltavel.Widget.nicedialog.ViewHolder;
import com.eltavel.Widget.webview.CircleWebView;
import com.eltavel.eltavel.R;

import java.util.HashMap;
import java.util.Map;

public class PopLotterDialog extends BaseNiceDialog {
    public CircleWebView mWebView;
    public ImageView iv_del;

    /**
     * The values go into the arguments Bundle rather than fields, so convertView and the close
     * listener read them back through getArguments().
     */
    public static PopLotterDialog newInstance(String url, double aspectRatio, int identification) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putDouble("aspectRatio", aspectRatio);
        bundle.putInt("identification", identification);
        PopLotterDialog newInstance = new PopLotterDialog();
        newInstance.setArguments(bundle);
        return newInstance;
    }

    @Override
    public int intLayoutId() {
        return R.layout.layout_dialog_login_register_pw_new;
    }

    @Override
    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
        final Bundle bundle = dialog.getArguments();
        String url = bundle.getString("url");
        double aspectRatio = bundle.getDouble("aspectRatio");
        //布局计算
        double ratio = __Type2.px2DpInt(Tools.getDisplayWidth() - __Type2.dp2PxInt(80));
        ratio = ratio / aspectRatio;
        setMargin(40);//设置左右边距
        setHeight((int) ratio + 23);
        setDimAmount(0.6f);
        setOutCancel(false);
        mWebView = holder.getView(R.id.webview);
        mWebView.setRadius(__Type2.dp2Px(getActivity(), 5));
        mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        iv_del = holder.getView(R.id.iv_del);
        //-----加载页面-------
        mWebView.initView(holder.getConvertView());
        mWebView.loadUrl(url);
        mWebView.setJSHanlders(new IRegisterHandler.ISimpleRegisterHandler() {
            @Override
            public void onJSCall(String data, CallBackFunction function) {
                // The first handler set covers navigation events; any event not listed falls
                // through the switch and is ignored.
                switch (getEvet(data)) {
                    case "toAppReg":
                        //去注册
                        startActivity(new Intent(getContext(), RegPhoneActivity.class));
                        dismiss();
                        break;
                    case "openFullWindow":
                        // The dialog is dismissed first, and then url and title are read from
                        // dataMap through __Type2.json2T and passed as extras to
                        // NewsDetailActivity.
                        dismiss();
                        String url = (String) __Type2.json2T(dataMap, new String[]{"url"});
                        String title = (String) __Type2.json2T(dataMap, new String[]{"title"});
                        Intent intent = new Intent(getActivity(), NewsDetailActivity.class);
                        intent.putExtra("url", url);
                        intent.putExtra("title", title);
                        getActivity().startActivity(intent);
                        break;
                    case "openPopWindow":
                        // openPopWindow keeps the dialog open and loads the new url into the same
                        // web view.
                        String popUrl = (String) __Type2.json2T(dataMap, new String[]{"url"});
                        mWebView.loadUrl(popUrl);
                        break;
                }
            }
        }, new IRegisterHandler.ISimpleRegisterHandler() {
            @Override
            public void onJSCall(String data, CallBackFunction function) {
                switch (getEvet(data)) {
                    case "closeAppWindow":
                        //关闭
                        dismiss();
                        // Uses the same identification mapping as the close icon's listener, so
                        // both close paths notify the same screen.
                        int i = bundle.getInt("identification");
                        if (i == 0) {
                            Map<String, Object> map = new HashMap<>();
                            map.put("event", _rx.RX_LOGIN_CLOSE);
                            RxBus.sendRx(LoginActivity.class, map);
                        } else if (i == 2) {
                            Map<String, Object> map = new HashMap<>();
                            map.put("event", _rx.RX_REG_CLOSE);
                            RxBus.sendRx(RegPhoneActivity.class, map);
                        }
                        break;
                }
            }
        });
        // The close icon's listener gets this dialog and the bundle, so it can dismiss the dialog
        // and check identification itself.
        iv_del.setOnClickListener(new PopLotterDialog$3(this, bundle));
    }

}
