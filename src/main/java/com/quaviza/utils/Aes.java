package com.quaviza.utils;

import android.text.TextUtils;
import android.util.Base64;

import com.evbedor.libksecurity.KSecurity;
import com.quaviza.BaseApplication;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC/PKCS5Padding with Base64 text, as the server and the local config files use it.
 * <p>
 * The key argument is either the number of a key that {@link KSecurity} holds ("1", "2", "10"; an
 * empty key means key "1") or a key text itself, such as the session key the server hands out.
 * The iv argument is likewise the number of a KSecurity iv; when it is empty the iv belonging to
 * the key number is used, and for a key text the first 16 bytes of the key.
 */
public class Aes {
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static final String DEFAULT_KEY_ID = "1";

    /** Encrypts data; the Base64 text of the cipher bytes, or null when it fails. */
    public static String encrypt(String data, String key, String iv) {
        if (data == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, keySpec(key), ivSpec(key, iv));
            byte[] encrypted = cipher.doFinal(data.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (Exception e) {
            LogUtil.e("Aes", "encrypt failed: " + e);
            return null;
        }
    }

    /** Decrypts the Base64 text data; the plain text, or null when it fails. */
    public static String desEncrypt(String data, String key, String iv) {
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, keySpec(key), ivSpec(key, iv));
            byte[] plain = cipher.doFinal(Base64.decode(data.trim(), Base64.DEFAULT));
            return new String(plain, StandardCharsets.UTF_8).trim();
        } catch (Exception e) {
            LogUtil.e("Aes", "decrypt failed: " + e);
            return null;
        }
    }

    private static SecretKeySpec keySpec(String key) {
        if (TextUtils.isEmpty(key)) {
            key = DEFAULT_KEY_ID;
        }
        if (TextUtils.isDigitsOnly(key)) {
            return KSecurity.i().secretKeySpec(BaseApplication.getInstance(), Integer.parseInt(key));
        }
        return new SecretKeySpec(fit(key.getBytes(StandardCharsets.UTF_8)), "AES");
    }

    private static IvParameterSpec ivSpec(String key, String iv) {
        if (!TextUtils.isEmpty(iv)) {
            if (TextUtils.isDigitsOnly(iv)) {
                return KSecurity.i().ivParameterSpec(Integer.parseInt(iv));
            }
            return new IvParameterSpec(Arrays.copyOf(iv.getBytes(StandardCharsets.UTF_8), 16));
        }
        if (TextUtils.isEmpty(key)) {
            key = DEFAULT_KEY_ID;
        }
        if (TextUtils.isDigitsOnly(key)) {
            return KSecurity.i().ivParameterSpec(Integer.parseInt(key));
        }
        return new IvParameterSpec(Arrays.copyOf(key.getBytes(StandardCharsets.UTF_8), 16));
    }

    /** A key text cut or zero-padded to the next AES key length (16, 24 or 32 bytes). */
    private static byte[] fit(byte[] key) {
        int len = key.length <= 16 ? 16 : key.length <= 24 ? 24 : 32;
        return Arrays.copyOf(key, len);
    }
}
