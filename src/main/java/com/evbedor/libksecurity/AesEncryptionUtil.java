package com.evbedor.libksecurity;

/**
 * The k-security library's decrypt call for the encrypted text columns of the downloaded book
 * databases (word meanings, page anchor locations). The app's own packs hide these columns with a
 * key kept out of the sources (the call sites pass placeholders), and no decoder of that hidden
 * data is written here: book databases for this build (e.g. from the back-end stand-in) keep the
 * columns plain, so the stored text is returned as it is.
 */
public class AesEncryptionUtil {

    /** The stored text of a book-database column; key and iv are not used for plain columns. */
    public static String decrypt(String encrypted, String key, String iv) {
        return encrypted;
    }
}
