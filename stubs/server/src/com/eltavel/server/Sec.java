// Part of the stand-in for the app's back-end server (stubs/server): the server side of the app's
// "sec" channel (Data.http.HttpClientSecurity) and of the push-token binding (Utils.AES).
package com.eltavel.server;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashSet;
import java.util.Set;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * RSA key exchange, then AES/CBC requests and replies signed with HmacSHA1. A tokenkey is the
 * client's AES key and iv sealed with the server's own secret, so it stays valid across restarts.
 */
final class Sec {
    private final KeyPair rsa;
    private final byte[] secret;

    Sec(String secret) throws Exception {
        KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
        g.initialize(1024);
        rsa = g.generateKeyPair();
        this.secret = MessageDigest.getInstance("SHA-256").digest(secret.getBytes(StandardCharsets.UTF_8));
    }

    String publicKey() {
        return Base64.getEncoder().encodeToString(rsa.getPublic().getEncoded());
    }

    /** aesKey form field: RSA(pub, {"key":b64(key),"iv":b64(iv)}) in base64. Gives the tokenkey. */
    String tokenFor(String aesKeyField) throws Exception {
        Cipher c = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        c.init(Cipher.DECRYPT_MODE, rsa.getPrivate());
        Map<?, ?> m = (Map<?, ?>) Json.parse(new String(c.doFinal(b64(aesKeyField)), StandardCharsets.UTF_8));
        String key = new String(b64((String) m.get("key")), StandardCharsets.UTF_8);
        String iv = new String(b64((String) m.get("iv")), StandardCharsets.UTF_8);
        if (key.length() != 16 || iv.length() != 16) throw new IllegalArgumentException("key and iv must be 16 chars");
        return hex(aes(Cipher.ENCRYPT_MODE, secret16(), null, (key + iv).getBytes(StandardCharsets.UTF_8)));
    }

    /** The client's {key, iv} for a tokenkey, or null. */
    String[] keyOf(String tokenkey) {
        try {
            String kv = new String(aes(Cipher.DECRYPT_MODE, secret16(), null, unhex(tokenkey)), StandardCharsets.UTF_8);
            return kv.length() == 32 ? new String[]{kv.substring(0, 16), kv.substring(16)} : null;
        } catch (Exception e) {
            return null;
        }
    }

    /** HmacSHA1 of a text with the server's secret, in hex. */
    String sign(String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(secret, "HmacSHA1"));
            return hex(mac.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private byte[] secret16() {
        byte[] k = new byte[16];
        System.arraycopy(secret, 0, k, 0, 16);
        return k;
    }

    private static final Pattern NEXT_KEY = Pattern.compile("([A-Za-z_][A-Za-z0-9_]*)=.*", Pattern.DOTALL);
    /** Fields the app sends over this channel, and those of them whose free text may hold "&x=". */
    private static final Set<String> KNOWN = new HashSet<>(Arrays.asList("username", "password", "platform", "captchType", "catpCha",
            "mobile", "validate", "token", "timestamp", "random", "type", "submitType", "sex", "email", "phone", "cityId", "idcard",
            "nickName", "userDescribe", "trueName", "birthday", "portrait", "provinceId", "oldPwd", "newPwd1", "newPwd2"));
    private static final Set<String> FREE = new HashSet<>(Arrays.asList("password", "oldPwd", "newPwd1", "newPwd2", "nickName",
            "userDescribe", "trueName"));

    /**
     * Checks the signature and opens the params of an encrypted request. The plain text is
     * "k1=v1&k2=v2" with raw values: a '&' splits where a known field name and '=' follow it, or
     * any name when the field before it is not free text.
     */
    static Map<String, String> open(Map<String, String> form, String[] kv) throws Exception {
        String base = "nonce=" + form.get("nonce") + "&params=" + form.get("params") + "&timestamp=" + form.get("timestamp")
                + "&tokenkey=" + form.get("tokenkey") + "&version=" + form.get("version");
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(kv[0].getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
        if (!hex(mac.doFinal(base.getBytes(StandardCharsets.UTF_8))).equalsIgnoreCase(form.getOrDefault("signature", ""))) {
            throw new SecurityException("bad signature");
        }
        String plain = new String(aes(Cipher.DECRYPT_MODE, kv[0].getBytes(StandardCharsets.UTF_8),
                kv[1].getBytes(StandardCharsets.UTF_8), b64(form.get("params"))), StandardCharsets.UTF_8);
        Map<String, String> out = new LinkedHashMap<>();
        String[] parts = plain.split("&", -1);
        String cur = null;
        for (String part : parts) {
            Matcher m = NEXT_KEY.matcher(part);
            boolean next = m.matches() && (KNOWN.contains(m.group(1)) || !FREE.contains(cur == null ? "" : cur.substring(0, Math.max(0, cur.indexOf('=')))));
            if (cur != null && !next) {
                cur = cur + "&" + part;
            } else {
                if (cur != null) put(out, cur);
                cur = part;
            }
        }
        if (cur != null && !cur.isEmpty()) put(out, cur);
        return out;
    }

    private static void put(Map<String, String> out, String pair) {
        int i = pair.indexOf('=');
        if (i > 0) out.put(pair.substring(0, i), pair.substring(i + 1));
    }

    static String seal(String json, String[] kv) throws Exception {
        return Base64.getEncoder().encodeToString(aes(Cipher.ENCRYPT_MODE, kv[0].getBytes(StandardCharsets.UTF_8),
                kv[1].getBytes(StandardCharsets.UTF_8), json.getBytes(StandardCharsets.UTF_8)));
    }

    /** Utils.AES of the app: AES/ECB with the app secret, base64. */
    static String ecbOpen(String secret, String b64) throws Exception {
        return new String(aes(Cipher.DECRYPT_MODE, secret.getBytes(StandardCharsets.UTF_8), null, b64(b64)), StandardCharsets.UTF_8);
    }

    private static byte[] aes(int mode, byte[] key, byte[] iv, byte[] data) throws Exception {
        Cipher c = Cipher.getInstance(iv == null ? "AES/ECB/PKCS5Padding" : "AES/CBC/PKCS5Padding");
        if (iv == null) c.init(mode, new SecretKeySpec(key, "AES"));
        else c.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        return c.doFinal(data);
    }

    static byte[] b64(String s) {
        return Base64.getMimeDecoder().decode(s.replace('-', '+').replace('_', '/'));
    }

    static String hex(byte[] b) {
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x & 0xff));
        return s.toString();
    }

    private static byte[] unhex(String h) {
        byte[] b = new byte[h.length() / 2];
        for (int i = 0; i < b.length; i++) b[i] = (byte) Integer.parseInt(h.substring(2 * i, 2 * i + 2), 16);
        return b;
    }
}
