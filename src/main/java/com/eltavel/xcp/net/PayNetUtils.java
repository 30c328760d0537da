/*
 * Runs an app payment with WeChat Pay. The public startWXPay checks that the app is installed,
 * collects the order fields in a sorted TreeMap, signs them with mapToStr, turns them into XML
 * with callMapToXML and posts that to the unified-order endpoint. parseXMLInfo flattens the reply,
 * and on result_code SUCCESS the private overload builds a PayReq with a fresh timestamp, signs a
 * second map and sends the request through the SDK on a new thread. Both signatures end with the
 * MCHKEY constant. getOutTradeNo builds a 15-character order number from the current time and a
 * random int.
 */
package com.eltavel.xcp.net;

import android.content.Context;
import android.text.TextUtils;
import android.util.Xml;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.example.zeylibrary.utils.msg.__Toast;
import com.google.common.base.Strings;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.eltavel.Data.http.service.PayApi;
import com.eltavel.xcp.util.MD5Utils;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.xmlpull.v1.XmlPullParser;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class PayNetUtils {

    public static final String WXID = "YOUR_WX_APP_ID";//微信ID
    public static final String MCHID = "YOUR_MCH_ID";//商户号
    /**
     * Appended as the final key= segment of every signature that mapToStr computes, so both
     * signing steps depend on it.
     */
    public static final String MCHKEY = "YOUR_MCH_KEY";//商户密钥

    /**
     * 把Map转成XML字节流，空值写为空串
     */
    public static byte[] callMapToXML(Map param) {
        // Any exception from the UTF-8 encoding returns null instead of being thrown.
        StringBuffer sb1 = new StringBuffer();
        sb1.append("<xml>");
        mapToXMLTest2(param, sb1);
        sb1.append("</xml>");
        try {
            return sb1.toString().getBytes("UTF-8");
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Recursively appends each entry as <k>v</k>. An ArrayList value wraps all of its HashMap
     * elements' entries inside one <k> element, a HashMap value nests its entries, and anything
     * else is written through string concatenation. Example: a map that iterates a=1 and then
     * b={c=2} gives <a>1</a><b><c>2</c></b>, in the map's iteration order.
     */
    private static void mapToXMLTest2(Map param, StringBuffer sb2) {
        Iterator it = param.keySet().iterator();
        while (it.hasNext()) {
            Object k = it.next();
            Object v = param.get(k);
            // A null value becomes an empty string, so the entry is written as <k></k> rather than
            // skipped.
            if (v == null) v = "";
            // The exact class name is compared, so an ArrayList subclass or any other List type
            // falls through to the plain-value branch.
            if (v.getClass().getName().equals("java.util.ArrayList")) {
                ArrayList list = (ArrayList) param.get(k);
                sb2.append("<" + k + ">");
                for (int i = 0; i < list.size(); i++) {
                    // Every list element must be a HashMap, or this cast throws
                    // ClassCastException.
                    HashMap hm = (HashMap) list.get(i);
                    mapToXMLTest2(hm, sb2);
                }
                sb2.append("</" + k + ">");
            } else {
                if (v instanceof HashMap) {
                    sb2.append("<" + k + ">");
                    mapToXMLTest2((HashMap) v, sb2);
                    sb2.append("</" + k + ">");
                } else {
                    sb2.append("<" + k + ">" + v + "</" + k + ">");
                }

            }
        }
    }


    /**
     * 生成sign
     */
    public static String mapToStr(TreeMap<String, String> map) {

        // Joins key=value& pairs in TreeMap key order, skipping null or empty values, then appends
        // key=MCHKEY, takes the MD5 and uppercases it. Example: {appid=A, body=, mch_id=M} becomes
        // appid=A&mch_id=M&key=<MCHKEY> before hashing.
        StringBuilder result = new StringBuilder();

        for (String key : map.keySet()) {
            if (!Strings.isNullOrEmpty(map.get(key))) {
                result.append(key)
                        .append("=")
                        .append(map.get(key)).append("&");
            }
        }

        String data = result.toString() + "key=" + MCHKEY;
        return MD5Utils.getMD5String(data).toUpperCase();

    }

    /**
     * 微信支付
     */
    public static void startWXPay(final Context context,
                                  String outTradeNo, final String body, final String detail,
                                  final String totalFee, final String notifyUrl) {

        // Returns before any network work when the WeChat package is not installed.
        if (!AppUtils.isInstallApp("com.tencent.mm")) {
            __Toast.showMsgS("请安装微信");
            return;
        }

        // A TreeMap keeps the keys sorted, and mapToStr relies on that order when it builds the
        // string it signs.
        final TreeMap<String, String> map = new TreeMap<>();
        map.put("appid", WXID);
        map.put("mch_id", MCHID);
        // Gives 32 lowercase hex characters: a random UUID with its hyphens removed.
        map.put("nonce_str", UUID.randomUUID().toString().trim().replaceAll("-", "").toLowerCase());
        map.put("body", body);
        map.put("out_trade_no", outTradeNo);
        map.put("detail", detail);
        map.put("total_fee", totalFee);


        // getIPAddress(true) asks for an IPv4 address; an empty result stops here with a toast.
        final String ip = NetworkUtils.getIPAddress(true);
        if (TextUtils.isEmpty(ip)) {
            __Toast.showMsgS("请检查网络设置");
            return;
        }
        map.put("spbill_create_ip", ip);


        map.put("notify_url", notifyUrl);
        map.put("trade_type", "APP");

        // 生成签名
        String sign = mapToStr(map);
        // sign is added only after it is computed, so it is not part of its own input, yet it is
        // still serialized into the XML.
        map.put("sign", sign);

        // A new Retrofit instance is built for each payment; with no converter factory added, the
        // call can only deal in a raw ResponseBody.
        final Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.mch.weixin.qq.com")
                .build();
        PayApi payApi = retrofit.create(PayApi.class);

        // Relative path, resolved against the base URL above.
        String url = "pay/unifiedorder";
        RequestBody body1 = RequestBody.create(
                MediaType.parse("application/xml;charset=UTF-8"),
                callMapToXML(map));

        Call<ResponseBody> call = payApi.prepay(url, body1);
        try {
            // enqueue returns at once; the catch covers only exceptions thrown while enqueuing,
            // not those inside the callbacks.
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // A reply with any other result_code, or none, ends silently with no toast.
                    Map<String, String> maps = parseXMLInfo(response.body().byteStream());
                    String code = maps.get("result_code");
                    //向微信服务器索要的预支付信息
                    if ("SUCCESS".equals(code)) {
                        // Hands the parsed reply to the private overload, which reads appid,
                        // prepay_id and nonce_str from it.
                        PayNetUtils.startWXPay(context, maps);
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    __Toast.showMsgS("支付失败");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            __Toast.showMsgS("支付失败");
        }
    }

    /***
     * 本地调起微信支付
     */
    private static void startWXPay(final Context context, final Map<String, String> map) {
        // The API object is registered with WXID before the request is sent.
        final IWXAPI api = WXAPIFactory.createWXAPI(context, null);
        api.registerApp(WXID);
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayReq req = new PayReq();
                req.appId = map.get("appid");
                req.partnerId = MCHID;
                req.prepayId = map.get("prepay_id");
                req.packageValue = "Sign=WXPay";
                req.nonceStr = map.get("nonce_str");
                // Seconds since the epoch, from milliseconds divided by 1000; for example, 1234567
                // ms gives "1234".
                req.timeStamp = String.valueOf(new Date().getTime() / 1000);
                // This second signature covers exactly appid, partnerid, prepayid, package,
                // noncestr and timestamp, in TreeMap order, with the same values that are set on
                // req.
                TreeMap<String, String> maps = new TreeMap<>();
                maps.put("appid", WXID);
                maps.put("partnerid", MCHID);
                maps.put("prepayid", map.get("prepay_id"));
                maps.put("package", "Sign=WXPay");
                maps.put("noncestr", map.get("nonce_str"));
                maps.put("timestamp", req.timeStamp);
                req.sign = mapToStr(maps);

                api.sendReq(req);
            }
        };
        // A fresh thread is started for each payment to build and send the request.
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Every start tag other than the root xml is stored as name to nextText(), and a repeated tag
     * overwrites the earlier value. nextText throws on an element that has child elements; that
     * exception is caught, and the entries read so far are returned.
     */
    public static Map<String, String> parseXMLInfo(InputStream in) {
        XmlPullParser pullParser = Xml.newPullParser();
        Map<String, String> map = new HashMap<>();
        try {
            pullParser.setInput(in, "utf-8");
            int event = pullParser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                switch (event) {
                    case XmlPullParser.START_DOCUMENT:
                        break;
                    case XmlPullParser.START_TAG:
                        String localName = pullParser.getName();
                        if (!TextUtils.isEmpty(localName) && !"xml".equals(localName)) {
                            map.put(localName, pullParser.nextText());
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        break;
                }
                event = pullParser.next();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    public static String getOutTradeNo() {
        // Ten characters of month, day, hour, minute and second, followed by the decimal text of a
        // random int, which may carry a minus sign; the result is cut to the first 15 characters.
        SimpleDateFormat format = new SimpleDateFormat("MMddHHmmss", Locale.getDefault());
        Date date = new Date();
        String key = format.format(date);

        Random r = new Random();
        key = key + r.nextInt();
        key = key.substring(0, 15);
        return key;
    }

}
