/*
 * Encrypts and decrypts strings with AES in ECB mode with PKCS5 padding, carrying the ciphertext
 * as Base64. getFormBuilder uses Encrypt with the app secret to build the token-binding request.
 * Encrypt and Decrypt return an empty string instead of throwing when the secret is null, the
 * secret is not 16 characters long, or the cipher fails.
 */
package com.eltavel.Utils;

import android.util.Base64;
import android.util.Log;

import com.eltavel.Data.http.RetrofitServiceManager;
import com.eltavel.eltavel.R;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

import rx.Subscriber;

public class AES {

    /**
     * 根据传进来的数据构建网络请求的Subscriber(通用)
     * @param uid
     * @return
     */
    public static Subscriber getFormBuilder(String uid){

        String paras = AES.Encrypt(uid, AES.getAppSecret());
        String verifyCode = UUID.randomUUID().toString();
        // The same random UUID is sent twice, plain as verifyCode and encrypted with the same
        // secret as verifyValue, so the two can be checked against each other.
        String verifyValue = AES.Encrypt(verifyCode, AES.getAppSecret());

        Map<String,Object> map=new HashMap<>();

        map.put("appKey",AES.getAppkey());
        map.put("paras",paras);
        map.put("verifyCode",verifyCode);
        map.put("verifyValue",verifyValue);


        // The four-field map and the bindToken_url string resource are handed to
        // RetrofitServiceManager's builder, which creates the returned Subscriber.
        Subscriber<Object> subscriber = new RetrofitServiceManager
                .Build()
                .noRSCache()
                .setMap(map)
                .setUrl(R.string.bindToken_url)
                .create();

        return subscriber;
    }

    /**
     * 加密
     * @param contentData 传入的数据
     * @param secret      密钥
     * @return
     */
    public static String Encrypt(String contentData, String secret){
        if(secret == null){
            return "";
        }
        // The check counts characters, but the key is built from the UTF-8 bytes, so a
        // 16-character secret with non-ASCII characters gives a key longer than 16 bytes.
        if(secret.length() != 16){
            return "";
        }
        try {
            byte[] sPlainByte = secret.getBytes("utf-8");
            SecretKeySpec secretKeySpec = new SecretKeySpec(sPlainByte,"AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE,secretKeySpec);
            // A null contentData throws NullPointerException here, and none of the catches below
            // handle it.
            byte[] encryptData = cipher.doFinal(contentData.getBytes("utf-8"));

            // NO_WRAP keeps the output on one line, which is the form that the java.util.Base64
            // basic decoder in Decrypt accepts.
            String strData = Base64.encodeToString(encryptData, Base64.NO_WRAP);
            return strData;

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        }
        return "";

    }

    /**
     * 解密
     * @param contentData
     * @param secret
     * @return
     */
    public static String Decrypt(String contentData, String secret){
        if(secret == null){
            return "";
        }
        try {
            if(secret.length() != 16){
                return "";
            }
            byte[] sPlainByte = secret.getBytes("utf-8");
            SecretKeySpec secretKeySpec = new SecretKeySpec(sPlainByte,"AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE,secretKeySpec);
            java.util.Base64.Decoder decoder = java.util.Base64.getDecoder();
            // This expects standard Base64 without line breaks, as Encrypt produces. Malformed
            // input throws IllegalArgumentException, which the outer handler catches, so the
            // result is "".
            byte[] renlt = decoder.decode(contentData.getBytes());
            try {
                // Padding or block-size failures from a wrong key or altered data are caught here
                // and yield "".
                byte[] data = cipher.doFinal(renlt);
                String str = new String(data, "utf-8");
                return str;
            } catch (Exception e) {
                Log.d("TAGSS", "e is " + e);
                return "";
            }
        } catch (Exception e) {
            Log.d("TAGSS", "e is " + e);
            return "";
        }
    }

    public static String getAppSecret(){
        String appSecret = "YOUR_APP_SECRET_";
        return appSecret;
    }

    public static String getAppkey(){
        String appKey = "YOUR_APP_KEY";
        return appKey;
    }

}
