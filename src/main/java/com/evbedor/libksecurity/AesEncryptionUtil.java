package com.evbedor.libksecurity;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC/PKCS5Padding decryption of Base64 text with a key and an iv given as text (each cut or
 * zero-padded to 16 bytes), for the encrypted columns of the bundled databases.
 */
public class AesEncryptionUtil {
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";

    /** The plain text of the Base64 text encrypted; null when encrypted is null or cannot be decrypted. */
    public static String decrypt(String encrypted, String key, String iv) {
        if (encrypted == null) {
            return null;
        }
        try {
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(key.getBytes(StandardCharsets.UTF_8), 16), "AES");
            IvParameterSpec ivSpec = new IvParameterSpec(Arrays.copyOf(iv.getBytes(StandardCharsets.UTF_8), 16));
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
            byte[] plain = cipher.doFinal(Base64.decode(encrypted, Base64.DEFAULT));
            return new String(plain, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
