// Stand-in for the payment service's unified-order call (https://api.mch.weixin.qq.com/pay/unifiedorder),
// a billing service that is not rebuilt: the hosts file maps its host here, and this HTTPS listener
// on port 443 (certificate stubs/server/tls/stub.p12, which the tests' JVM trusts as its trust
// store) keeps each order it is sent as unpaid and answers that no payment was made. The same
// listener serves the app's other https page (m.carvo.example's account cancellation, a name the
// certificate also holds) like the plain server does.
package com.eltavel.server;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

final class Pay {
    /** The merchant key that the app signs its orders with (its placeholder constant). */
    static final String MCH_KEY = "YOUR_MCH_KEY";
    static final String HOST = "api.mch.weixin.qq.com";
    static final char[] PASSWORD = "stubserver".toCharArray();

    static HttpsServer start(StubServer s) throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(s.dataDir.resolve("../tls/stub.p12").toFile())) {
            ks.load(in, PASSWORD);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, PASSWORD);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        HttpsServer h = HttpsServer.create(new InetSocketAddress(InetAddress.getByName(HOST), 443), 50);
        h.setHttpsConfigurator(new HttpsConfigurator(ssl));
        h.createContext("/pay/unifiedorder", ex -> {
            byte[] out = unifiedOrder(s.api, new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8))
                    .getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "text/xml;charset=utf-8");
            ex.sendResponseHeaders(200, out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        });
        // The other https pages that the app loads (the account-cancellation page of m.carvo.example)
        h.createContext("/", s::handle);
        h.start();
        return h;
    }

    /** Keeps the order as NOTPAY when its sign is right; answers in the service's XML. */
    static synchronized String unifiedOrder(Api api, String xml) {
        Map<String, String> p = new TreeMap<>();
        Matcher m = Pattern.compile("<(\\w+)>([^<]*)</\\1>").matcher(xml);
        while (m.find()) if (!m.group(1).equals("xml")) p.put(m.group(1), m.group(2));
        if (!sign(p).equals(p.get("sign"))) return xml("FAIL", "签名错误", null, null);
        Map<String, Object> order = new LinkedHashMap<>(p);
        order.put("trade_state", "NOTPAY");
        api.add("payOrders", order);
        return xml("SUCCESS", "OK", "NOTPAY", "订单未支付");
    }

    /** MD5 of the non-empty fields but sign, in key order, then the merchant key; upper case. */
    static String sign(Map<String, String> p) {
        StringBuilder b = new StringBuilder();
        p.forEach((k, v) -> {
            if (!k.equals("sign") && v != null && !v.isEmpty()) b.append(k).append('=').append(v).append('&');
        });
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest((b + "key=" + MCH_KEY).getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d)).toUpperCase();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String xml(String returnCode, String msg, String errCode, String errDes) {
        StringBuilder b = new StringBuilder("<xml><return_code>").append(returnCode).append("</return_code><return_msg>")
                .append(msg).append("</return_msg>");
        if (errCode != null) {
            b.append("<result_code>FAIL</result_code><err_code>").append(errCode).append("</err_code><err_code_des>")
                    .append(errDes).append("</err_code_des>");
        }
        return b.append("</xml>").toString();
    }
}
