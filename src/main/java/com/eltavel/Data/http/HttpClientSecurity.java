/*
 * Sets up an AES session key and uses it for encrypted, signed POST requests. initAesKey clears
 * the four stored values, generates a random 16-character key and IV, and fetches an RSA public
 * key. sendAesKeyToServer then RSA-encrypts the key pair and stores the token the server returns.
 * loadSecurityByUrl runs on its own thread: it waits for that token, AES-encrypts the parameters,
 * signs them with HMAC-SHA1, and decrypts an encrypted_response reply before calling back. The
 * steps share state only through strings stored in the preference store under the four SEC_*
 * names.
 */
package com.eltavel.Data.http;

import com.example.zeylibrary.utils.io.__Type2;
import com.example.zeylibrary.utils.nor.__SharedPreferences;
import com.example.zeylibrary.utils.safe.Base64;
import com.google.common.base.Charsets;
import com.eltavel.MVP.Dtos.BaseBean;
import com.eltavel.MyApplication;
import com.eltavel.eltavel.R;

import java.io.UnsupportedEncodingException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.X509EncodedKeySpec;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class HttpClientSecurity {

    // 用于AES加密的Key值存储名称
    public static final String SEC_AES_KEY = "SEC_AES_KEY";
    // 用于AES加密的IV值存储名称
    public static final String SEC_AES_IV = "SEC_AES_IV";
    // 用于RSA加密的公钥值存储名称
    public static final String SEC_RSA_PUBLIC_KEY = "SEC_RSA_PUBLIC_KEY";
    // 用于请求时使用的匹配TOKEN值存储名称
    public static final String SEC_TOKEN_KEY = "SEC_TOKEN_KEY";


    /**
     * All four SEC_* values go through this preference singleton; clearAesKey stores empty strings
     * rather than removing the entries.
     */
    public void saveValue(String key, Object value) {
        __SharedPreferences.getInstance().Set(key, value);
    }

    public void getValue(String key) {
        getValue(key, null);
    }

    public Object getValue(String key, Object val) {
        return __SharedPreferences.getInstance().Get(key, val);
    }

    /**
     * The default is "", so an unset key reads as an empty string, which the token wait loop in
     * loadSecurityByUrl treats as not yet available.
     */
    public String getStringValue(String key) {
        return __SharedPreferences.getInstance().Get(key, "").toString();
    }

    public String getStringValue(String key, String val) {
        return __SharedPreferences.getInstance().Get(key, val).toString();
    }


    // 初始化AES加密Key、与加密IV
    public void initAesKey() {
        // Clearing first stops a token obtained for an older key from being paired with the new
        // key; until the new exchange stores a token, loadSecurityByUrl keeps waiting.
        clearAesKey();
        // 1. 客户端生成AES秘钥key、iv
        // 2. 客户端向服务端请求RSA公钥
        // 3. 客户端缓存RSA公钥
        // 4. 客户端使用公钥rsa加密AES秘钥串，请求服务端，得到tokenkey
        createAesKeyAndAesIv();
    }

    /**
     * 清除缓存的加密Key与私钥
     */
    public void clearAesKey() {
        saveValue(SEC_AES_KEY, "");
        saveValue(SEC_AES_IV, "");
        saveValue(SEC_RSA_PUBLIC_KEY, "");
        saveValue(SEC_TOKEN_KEY, "");
    }

    /**
     * 生成16位AES KEY及16位AES IV，并请求RSA公钥
     */
    private void createAesKeyAndAesIv() {
        // Sixteen ASCII characters give 16 bytes under UTF-8 in getCipher, which is an AES-128
        // key; the 16-character IV matches the 16-byte AES block that CBC needs.
        String aesKey = getRandomString(16);
        saveValue(SEC_AES_KEY, aesKey);

        String aesIv = getRandomString(16);
        saveValue(SEC_AES_IV, aesIv);
        System.out.println("@@@@   aesIv=" + aesIv);

        // Each step runs in an asynchronous callback. The RSA key is saved and the AES key sent
        // only when the reply holds a non-empty result.key; otherwise the chain stops here and the
        // token stays empty.
        loadByUrl(R.string.sec_rsa_public_key_url, null, new HttpRespond() {
            @Override
            public void onSuccess(Map<String, Object> returnObj) {
                if (returnObj.get("result") != null) {
                    Map<String, Object> result = (Map<String, Object>) returnObj.get("result");
                    if (result != null) {
                        String newKey = (String) result.get("key");
                        if (newKey != null && newKey.length() > 0) {
                            saveValue(SEC_RSA_PUBLIC_KEY, newKey);
                            sendAesKeyToServer();
                        }
                    }
                }
            }
        });
    }

    /**
     * 发送AES加密的KEY、IV至服务器
     */
    public void sendAesKeyToServer() {
        String aesKey = getStringValue(SEC_AES_KEY);

        String aesIv = getStringValue(SEC_AES_IV);
        System.out.println("AES---   aesIv=" + aesIv);

        // Builds text such as {"key":"<base64 key>","iv":"<base64 iv>"} from the stored strings,
        // which is then encrypted with the RSA public key.
        String pwAes = "{\"key\":\"" + encodeBase64(aesKey) + "\",\"iv\":\"" + encodeBase64(aesIv) + "\"}";

        String publicKey = getStringValue(SEC_RSA_PUBLIC_KEY);

        String resencode = publicEncrypt(pwAes, publicKey);

        Map<String, Object> paramsAes = new HashMap<>();
        paramsAes.put("aesKey", resencode);
        paramsAes.put("version", "1");
        loadByUrl(R.string.sec_send_aes_key_url, paramsAes, new HttpRespond() {
            @Override
            public void onSuccess(Map<String, Object> resObj) {
                Integer code = (Integer) resObj.get("code");
                // Only code 1 stores a token; any other code just logs msg, so waiting requests
                // eventually time out.
                if (code == 1) {
                    Map<String, Object> result = (Map<String, Object>) resObj.get("result");
                    if (result != null) {
                        String tokenkey = (String) result.get("tokenkey");
                        if (tokenkey != null && tokenkey.length() > 0) {
                            // Storing the token is what releases loadSecurityByUrl threads that
                            // are polling for it.
                            saveValue(SEC_TOKEN_KEY, tokenkey);

                            System.out.println("AES--- AES加密秘钥提交成功");
                        }
                    }
                } else {
                    Object msg = resObj.get("msg");
                    System.out.println("AES--- AES加密秘钥提交失败:" + msg);
                }
            }
        });

    }

    /**
     * 使用AES加密发送post请求
     *
     * @param postParams 需发送的参数
     */
    public void loadSecurityByUrl(int resid, Map<String, Object> postParams, HttpRespond httpRespond) {
        // 启动请求循环发送线程，循环判断是否已经获取tokenkey，若固定时间内仍未获取到，则回调错误，
        // 若已经获取到，则将请求参数通过加密后发送
        // 若成功返回AES加密字符串，则将其解密成JSON字符串，将对应的JSON字符串转换成map对象回调

        new Thread(() -> {
            // The token is polled every 500 ms. The error fires once losttoken exceeds 50, that is
            // after 51 failed polls, or about 25.5 seconds, and the request is then dropped
            // without being sent.
            int losttoken = 0;
            String tokenKey = getStringValue(SEC_TOKEN_KEY);
            while (tokenKey == null || tokenKey.length() == 0) {
                try {
                    System.out.println("AES--- 等待从后台获取加密秘钥TOKEN");
                    if (losttoken > 50) {
                        // 请求错误
                        if (httpRespond != null) {
                            httpRespond.onThrowable(new Throwable("从后台获取加密秘钥TOKEN失败!"));
                        }
                        return;
                    }
                    Thread.sleep(500);
                    tokenKey = getStringValue(SEC_TOKEN_KEY);
                    losttoken++;
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            System.out.println("AES---" + MyApplication.getRs().getString(resid));

            String aesKey = getStringValue(SEC_AES_KEY);
            String aesIv = getStringValue(SEC_AES_IV);

            // Both values are milliseconds since the epoch, written as decimal text.
            String timestamp = String.valueOf(System.currentTimeMillis());
            String nonce = String.valueOf(System.currentTimeMillis());

            // 通过forEach语句将map中的所有参数按照key=value&key=value方式组装成字符串
            StringBuffer p = new StringBuffer();
                // Produces plain text such as a=1&b=2 in the map's own iteration order; values are
                // appended via their string form without escaping.
                postParams.forEach((key, value) -> {
                    if (p.length() > 0) {
                        p.append("&");
                    }
                    p.append(key).append("=").append(value);
            });

            String params = "";
            try {
                 // aesEncrypt returns null instead of throwing on a cipher failure, so params can
                 // end up null here. A non-empty IV selects CBC mode in getCipher.
                 params = aesEncrypt(p.toString(), aesKey, aesIv);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // 使用treeMap对象，按key的ASCII从小到大的顺序对请求参数排序
            // 然后对每个key-value值用=连接，再将不同key-value值用&连接
             Map<String, Object> treeMap = new TreeMap<>();
             treeMap.put("timestamp", timestamp);
             treeMap.put("nonce",nonce);
             treeMap.put("tokenkey", tokenKey);
             treeMap.put("version", "1");
             treeMap.put("params", params);


            // 拼接用于签名的字符串
	            StringBuilder str = new StringBuilder();
                // Yields text such as nonce=1700&params=XYZ&timestamp=1700&tokenkey=T&version=1.
                treeMap.forEach((k,v)->{
                    if (str.length() > 0) {
                        str.append("&");
                    }
                    str.append(k);
                    str.append("=");
                    str.append(v);
                });

            // 使用AES秘钥对拼接的字符串做HmacSHA1签名
            treeMap.put("signature", hmacSha1(str.toString(), aesKey));


            loadByUrl(resid, treeMap, new HttpRespond() {
                @Override
                public void onSuccess(Map<String, Object> resObj) {
                    System.out.println("AES---" + resObj.toString());
                    // The reply is decrypted with the same key and IV that encrypted the request.
                    String encoderes = (String) resObj.get("encrypted_response");
                    String resencode = null;
                    if (encoderes != null && encoderes.length() > 0) {
                        try {
                            resencode = aesDecrypt(
                                    encoderes, aesKey,
                                    aesIv);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (resencode != null && resencode.length() > 0) {
                            // The decrypted JSON is passed to the callback three times, as
                            // BaseBean, then Map, then the raw string.
                            Map resMap = __Type2.parser2Map(resencode);
                            System.out.println("AES---" + resMap.toString());
                            if (httpRespond != null) {
                                BaseBean bean = new BaseBean(resencode);
                                httpRespond.onSuccess(bean);
                                httpRespond.onSuccess(resMap);
                                httpRespond.onSuccess(resencode);
                            }
                        } else if (httpRespond != null) {
                            httpRespond.onThrowable(new Throwable("解密返回数据失败!"));
                        }
                    } else {
                        // 未加密的返回直接回调
                        if (httpRespond != null) {
                            // A reply without encrypted_response is passed through as the
                            // already-parsed map.
                            httpRespond.onSuccess(resObj);
                        }
                    }
                }

                @Override
                public void onFinish() {

                }

                @Override
                public void onThrowable(Throwable t) {
                    if (httpRespond != null) {
                        httpRespond.onThrowable(t);
                    }

                }
            });
        }).start();
    }



    /**
     * AES解密
     *
     * @param res AES加密字符串
     * @param key AES 秘钥
     * @param iv  AES IV字符串
     * @return 解密后JSON字符串
     */
    public static String aesDecrypt(String res, String key, String iv) {
        // 创建一个密码，指定密码器、AES、及秘密密钥
        Cipher cipher = getCipher(key, iv, Cipher.DECRYPT_MODE);
        // Base64-decodes, decrypts, and builds a String with the platform default charset. A
        // failure, including a null cipher from getCipher, returns null.
        try {
            return new String(cipher.doFinal(decodeBase64(res)));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    public static String hmacSha1(String s, String key) {
        // Uses the default charset for the key bytes; for the ASCII keys from getRandomString
        // these equal the UTF-8 bytes that getCipher uses.
        return hmacSha1(s, key.getBytes());
    }

    private static char[] hexDigits = { '0', '1', '2', '3', '4', '5', '6', '7', '8',
            '9', 'a', 'b', 'c', 'd', 'e', 'f' };

    /**
     * HmacSHA1签名，返回十六进制字符串
     */
    public static String hmacSha1(String s, byte[] key) {
        try {
            SecretKeySpec e = new SecretKeySpec(key, "HmacSHA1");
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(e);
            byte[] fjf = s.getBytes(Charsets.UTF_8);
            // HMAC-SHA1 yields 20 bytes, which toHex turns into 40 characters.
            byte[] ss = mac.doFinal(fjf);
            return toHex(ss);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Each byte becomes two lowercase hex characters. Masking before the unsigned shift keeps
     * negative bytes in range: byte 0xAB (-85) gives (0xA0)>>>4 = 10, so 'a', then 0x0B gives 'b'.
     */
    public static String toHex(byte[] output) {
        final int l = output.length;
        char[] out = new char[l << 1];
        // two characters form the hex value.
        for (int i = 0, j = 0; i < l; i++) {
            out[j++] = hexDigits[(0xF0 & output[i]) >>> 4];
            out[j++] = hexDigits[0x0F & output[i]];
        }
        return new String(out);
    }

    /**
     * AES加密
     *
     * @param data 待加密原始字符串
     * @param key  AES 秘钥
     * @param iv   AES IV字符串
     * @return AES加密字符串
     */
    public static String aesEncrypt(String data, String key, String iv) {
        // 创建一个密码，指定密码器、AES、及秘密密钥
        Cipher cipher = getCipher(key, iv, Cipher.ENCRYPT_MODE);
        byte[] resdata;
        String result;

            try {
                // The plaintext uses the platform default charset.
                resdata = cipher.doFinal(data.getBytes());

               result = Base64.encodeToString(resdata, 2);


            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }

        return result;
    }

    /**
     * 获取Cipher对象，根据需求加密模式或解密模式
     *
     * @param key     AES秘钥字符串
     * @param iv      IV字符串
     * @param cMethod Cipher对象的模式，AES的加密解密
     * @return 对应的Cipher对象
     */
    private static Cipher getCipher(String key, String iv, int cMethod) {
        try {
            SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes(Charsets.UTF_8), "AES");
            Cipher _cipher;
            // An empty or null IV selects ECB with no IV. Otherwise the IV's UTF-8 bytes are used
            // for CBC and must be exactly 16 bytes long.
            if (iv == null || iv.length() == 0) {
                // 创建一个密码，指定密码器、AES、及秘密密钥
                _cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
                _cipher.init(cMethod, skeySpec);
            } else {
                IvParameterSpec ivParameterSpec = new IvParameterSpec(iv.getBytes(Charsets.UTF_8));
                // 创建一个密码，指定密码器、AES/CBC/PKCS5Padding、及秘密密钥、以及IV向量
                _cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                _cipher.init(cMethod, skeySpec, ivParameterSpec);
            }
            return _cipher;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns null on any setup failure; the encrypt and decrypt callers turn that into a null
        // result.
        return null;
    }

    /**
     * Selects RSA with PKCS#1 v1.5 padding, which limits the plaintext to the key length in bytes
     * minus 11.
     */
    private static final String KEY_ALGORITHM_NOPADDING = "RSA/None/PKCS1Padding";

    /**
     * 公钥加密
     *
     * @param data      源数据
     * @param publicKey 公钥(BASE64编码)
     * @return BASE64编码的加密结果
     */
    public static String publicEncrypt(String data, String publicKey) {
        // The public key string is decoded from Base64 into the DER bytes that X509EncodedKeySpec
        // expects; the encrypted bytes are Base64-encoded again for sending.
        return Base64.encodeToString(
                publicEncrypt(data.getBytes(), Base64.decode(
                        publicKey.getBytes(Charsets.UTF_8), 2)), 2);
    }

    private static byte[] decodeBase64(String input) {
        return Base64.decode(input, 0);
    }


    private static byte[] publicEncrypt(byte[] data, byte[] publicKey) {
        try {
            // 得到公钥对象
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            X509EncodedKeySpec x509KeySpec = new X509EncodedKeySpec(publicKey);
            PublicKey keyPublic = keyFactory.generatePublic(x509KeySpec);

            // 加密数据
            Cipher cp = Cipher.getInstance(KEY_ALGORITHM_NOPADDING);
            cp.init(Cipher.ENCRYPT_MODE, keyPublic);
            return cp.doFinal(data);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String encodeBase64(byte[] input) {
        try {
            return new String(Base64.encode(input, 2), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String encodeBase64(String input) {
        return encodeBase64(input.getBytes());
    }

    public void loadByUrl(int urlstr, Map<String, Object> params, IRetrofitHttp retrofitHttp) {
        // params may be null, as in the public-key request; the request is handed to the
        // RetrofitServiceManager builder with noRSCache() called.
        new RetrofitServiceManager.Build().noRSCache().setMap(params).setUrl(urlstr).setRetrofitHttp(retrofitHttp).create();
    }

    /**
     * 生成指定长的数字、大小写混合字符串
     *
     * @param length length
     * @return String
     */
    public String getRandomString(int length) { //length表示生成字符串的长度
        // Each position first picks one of three classes with equal chance, then picks uniformly
        // inside it, so a given digit appears with probability 1/30 and a given letter with 1/78.
        SecureRandom random = new SecureRandom();

        char[] buf = new char[length];

        for (int nIndex = 0; nIndex < length; ++nIndex) {
            int nRand = random.nextInt(3);

            if (nRand == 0) {
                // 随机字符 0-9
                buf[nIndex] = (char) (random.nextInt(10) + 48);
            } else if (nRand == 1) {
                // 随机字符 a-z
                buf[nIndex] = (char) (random.nextInt(26) + 97);
            } else {
                // 随机字符 A-Z
                buf[nIndex] = (char) (random.nextInt(26) + 65);
            }
        }
        return new String(buf);
    }
}
