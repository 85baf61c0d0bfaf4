/*
 * Encrypts and decrypts one string at a time with AES in ECB mode without padding, converting both
 * the text and the key through BleStringUtils before the cipher call and converting the result
 * back afterwards. Both methods return null on any failure, so callers must check for it.
 */
package com.quamenix.blelib.utils;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public abstract class AesUtil {

    /**
     * 加密方法
     *
     * @param value 明文
     * @return 返回加密后的编码字符串
     */
    public static String encrypt(String value, String passwd) {
        try {
            byte[] key = BleStringUtils.hexStringToBytes(passwd);
            byte[] clear = BleStringUtils.hexStringToBytes(value);

            // AES accepts only 16-, 24- or 32-byte keys; any other decoded key length makes init
            // throw, and the method returns null.
            SecretKeySpec skeySpec = new SecretKeySpec(key, "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec);


            // With NoPadding the input bytes must fill whole 16-byte blocks, for example 16 or 32
            // bytes; any other length makes doFinal throw, which ends in null.
            byte[] bt = cipher.doFinal(clear);
            return BleStringUtils.bytesToString(bt);


        } catch (Exception ex) {
            return null;
        }
    }

    public static String decrypt(String value, String passwd) {

        try {
            byte[] encrypted = BleStringUtils.hexStringToBytes(value);
            byte[] key = BleStringUtils.hexStringToBytes(passwd);

            SecretKeySpec skeySpec = new SecretKeySpec(key, "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, skeySpec);


            byte[] bt = cipher.doFinal(encrypted);
            return BleStringUtils.bytesToString(bt);


        } catch (Exception ex) {
            // Unlike encrypt, decrypt prints the stack trace before returning null.
            ex.printStackTrace();
            return null;
        }
    }
}
