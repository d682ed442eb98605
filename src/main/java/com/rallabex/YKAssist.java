/*
 * Holds static configuration strings and an AES decryption helper that uses ECB mode without
 * padding.
 */
package com.rallabex;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public final class YKAssist {

    public static final String SECRET_AES = "YOUR_AES_KEY_16B";
    public static final String SECRET = "YOUR_SECRET";
    public static String language = "default";
    public static String versionName = "4.1.3";
    public static String Wireless_pid = "YOUR_WIRELESS_PID";
    public static String operator = "";
    public static String network = "WIFI";

    public static String ALGORITHM = "AES/ECB/NoPadding";

    //解密
    public static byte[] decrypt(byte[] content, String password) {
        // The password's UTF-8 bytes are used directly as the AES key, so their length must be a
        // valid AES key size; any caught crypto or encoding failure is printed and null is
        // returned.
        try {
            KeyGenerator kgen = KeyGenerator.getInstance("AES");
            byte[] keyByte = password.getBytes("utf-8");
            kgen.init(new SecureRandom(keyByte));
            SecretKeySpec key = new SecretKeySpec(keyByte, ALGORITHM);

            // With NoPadding, content must be a multiple of 16 bytes long, and the output has the
            // same length as the input, with nothing stripped.
            Cipher cipher = Cipher.getInstance(ALGORITHM);
            cipher.init(Cipher.DECRYPT_MODE, key);
            return cipher.doFinal(content);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        }
        return null;
    }

}
