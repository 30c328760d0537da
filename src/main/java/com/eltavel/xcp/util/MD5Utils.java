/*
 * Computes the MD5 digest of a string and returns it as 32 lowercase hex characters.
 */
package com.eltavel.xcp.util;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Utils {
    
    /**
     * 获得一个字符串的MD5加密结果
     */
    public static String getMD5String(String content){
        try {
            MessageDigest md5 = MessageDigest.getInstance("md5");
            // getBytes uses the platform default charset.
            byte[] byteArray = md5.digest(content.getBytes());
            //1.把这个字节数组变成16进制的数字
            BigInteger bigInteger = new BigInteger(1,byteArray);
            String md5Code = bigInteger.toString(16);
            
            // 前面补0,补足32位
            while (md5Code.length() < 32) {
                md5Code = "0"+ md5Code;
            }
            return md5Code;
               } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("没有md5这个算法！");
        }
    }
    
}
