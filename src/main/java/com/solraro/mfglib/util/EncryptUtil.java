/*
 * Encrypts strings with AES in CBC mode under a fixed key and IV, carries the ciphertext as Base64
 * text, and reverses the process. The cipher uses no padding, so encryptAES fills the plaintext
 * with zero bytes to a whole number of blocks and decryptAES strips them again with trim. Any
 * failure is printed and returned as null.
 */
package com.solraro.mfglib.util;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class EncryptUtil {
    private static final String ALGORITHM_STR = "AES/CBC/NoPadding";
    private static final String KEY = "<AES_KEY_16BYTE>";
    private static final String IV = "<AES_IV__16BYTE>";
    private static final String KEY_ALGORITHM = "AES";

    /**
     * content is turned into bytes in the platform default charset; a null content fails inside
     * the try and returns null.
     */
    public static String encryptAES(String content) {
        try {
            Cipher cipher = Cipher.getInstance(ALGORITHM_STR);
            int blockSize = cipher.getBlockSize();//获取加密块大小
            byte[] bytes = content.getBytes();//明文字节数组
            int plaintLength = bytes.length;//明文字节数组 长度
            byte[] plainText;//用于记录补齐后的明文
            // With 16-byte AES blocks, 20 bytes give fillSize 12 and a 32-byte array, while 32
            // bytes give fillSize 16, which equals the block size, so nothing is added. A new
            // array starts zeroed, so the added tail is zero bytes.
            int fillSize = blockSize - (plaintLength % blockSize);//计算需要填充的字节
            if (fillSize != blockSize) {//如果fillsize != blockSize 证明明文长度 不是补长的倍数
                plainText = new byte[plaintLength + fillSize];//重新设置明文字节数组长度
            } else {
                plainText = new byte[plaintLength];//重新设置明文字节数组长度
            }
            System.arraycopy(bytes, 0, plainText, 0, bytes.length);//将加密内容复制到plainText 类似于为plainText赋值

            SecretKeySpec keySpec = new SecretKeySpec(KEY.getBytes(), KEY_ALGORITHM);
            IvParameterSpec ivParameterSpec = new IvParameterSpec(IV.getBytes());//使用IV
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivParameterSpec);
            byte[] encrypted = cipher.doFinal(plainText);
            return Base64.encodeToString(encrypted, Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    public static String decryptAES(String secret) {
        try {
            byte[] src = Base64.decode(secret, Base64.DEFAULT);

            Cipher cipher = Cipher.getInstance(ALGORITHM_STR);

            SecretKeySpec keySpec = new SecretKeySpec(KEY.getBytes(), KEY_ALGORITHM);
            IvParameterSpec ivParameterSpec = new IvParameterSpec(IV.getBytes());//使用IV
            cipher.init(Cipher.DECRYPT_MODE, keySpec, ivParameterSpec);
            byte[] doFinal = cipher.doFinal(src);
            // trim removes the zero-byte padding, and with it any leading or trailing spaces or
            // control characters that the original text had.
            return new String(doFinal).trim();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
