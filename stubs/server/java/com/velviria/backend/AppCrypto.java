package com.velviria.backend;

import java.lang.reflect.Method;

/**
 * The app's own AES helper (com.quaviza.utils.Aes, keys from KSecurity), reached by reflection so the stand-in
 * compiles without it: the app encrypts some params with key id "1" and expects the login key and token
 * encrypted the same way. Where the class or its native keys are not there (a plain JVM), values pass through
 * unchanged and that is logged once.
 */
final class AppCrypto {

    static final String APP_KEY = "1";

    private static Method encrypt;
    private static Method decrypt;
    private static boolean looked;
    private static boolean warned;

    private AppCrypto() {
    }

    private static synchronized boolean available() {
        if (!looked) {
            looked = true;
            try {
                Class<?> aes = Class.forName("com.quaviza.utils.Aes", true, AppCrypto.class.getClassLoader());
                encrypt = aes.getMethod("encrypt", String.class, String.class, String.class);
                decrypt = aes.getMethod("desEncrypt", String.class, String.class, String.class);
            } catch (Throwable t) {
                encrypt = decrypt = null;
                warn("app Aes not reachable (" + t + ")");
            }
        }
        return encrypt != null;
    }

    private static void warn(String what) {
        if (!warned) {
            warned = true;
            BackendServer.log(what + "; encrypted values pass through unchanged");
        }
    }

    /** Encrypts text as the app's Aes.encrypt(text, key, "") does; the text itself when that fails. */
    static String encrypt(String text, String key) {
        if (text == null || !available()) return text;
        try {
            Object r = encrypt.invoke(null, text, key, "");
            if (r instanceof String && !((String) r).isEmpty()) return (String) r;
        } catch (Throwable t) {
            warn("Aes.encrypt failed (" + rootCause(t) + ")");
        }
        return text;
    }

    /** Decrypts as Aes.desEncrypt(text, key, ""); null when the text is not something it can decrypt. */
    static String decrypt(String text, String key) {
        if (text == null || text.isEmpty() || !available()) return null;
        try {
            Object r = decrypt.invoke(null, text, key, "");
            if (r instanceof String && !((String) r).isEmpty()) return ((String) r).trim();
        } catch (Throwable t) {
            // not ciphertext, or no key: the caller keeps the raw value
        }
        return null;
    }

    /** A value the app may have sent encrypted with key "1": its plain text, else the value as sent. */
    static String plain(String value) {
        if (value == null) return null;
        if (!looksEncrypted(value)) return value;
        String d = decrypt(value, APP_KEY);
        return d != null ? d : value;
    }

    /** Base64 text of whole AES blocks: what Aes.encrypt gives. */
    static boolean looksEncrypted(String text) {
        String s = text.replaceAll("\\s", "");
        if (s.length() < 24 || s.length() % 4 != 0) return false;
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (!(Character.isLetterOrDigit(c) || c == '+' || c == '/' || c == '=')) return false;
        }
        return true;
    }

    private static Throwable rootCause(Throwable t) {
        while (t.getCause() != null && t.getCause() != t) t = t.getCause();
        return t;
    }
}
