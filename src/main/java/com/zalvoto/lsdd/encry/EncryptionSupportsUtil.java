package com.zalvoto.lsdd.encry;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class EncryptionSupportsUtil {
    /**
     * 指定要求（1：sha1)
     */
    private static final String SIGN_METHOD_SHA1 = "SHA-1";
    /**
     *  MD5
     */
    private static final String SIGN_METHOD_MD5 = "MD5";

    /**
     * sign
     * signature
     */
    public static String makeSign(String paramsString, String appSecret, long time) {


        // The secret goes on both sides of the time, e.g. time 5 and secret "k" give "k5k".
        String mixItem = appSecret + time + appSecret;

        // 2.sha1
        String sha1Item = sha1(mixItem);

        // 3.input+sha1
        mixItem = sha1Item + paramsString;

        // 4.MD5
        mixItem = md5(mixItem);
        return mixItem;
    }


    /**
     * sha1加密
     *
     * @param data
     * @return
     */
    public static String sha1(String data) {
        return encryption(data, SIGN_METHOD_SHA1);
    }

    /**
     * md5加密
     *
     * @param data
     * @return
     */
    public static String md5(String data) {
        return encryption(data, SIGN_METHOD_MD5);
    }

    /**
     * 加密访问
     *
     * @param data
     * @param algorithm
     * @return
     */
    public static String encryption(String data, String algorithm) {
        try {
            MessageDigest digest = MessageDigest.getInstance(algorithm);
            // getBytes() uses the platform default charset, so non-ASCII input hashes by that
            // encoding.
            digest.update(data.getBytes());
            byte[] bytes = digest.digest();
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < bytes.length; i++) {
                // Masking with 0xFF keeps negative bytes from turning into "ffffff..".
                String hex = Integer.toHexString(0xFF & bytes[i]);
                if (hex.length() < 2) {
                    // Bytes below 0x10 get a leading zero, e.g. 0x0a becomes "0a". SHA-1 then
                    // always gives 40 characters and MD5 32.
                    hexString.append(0);
                }
                hexString.append(hex);
            }
            return hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // An unknown algorithm name gives an empty string instead of throwing.
        return "";
    }
}
