/*
 * Reads a config string from a file stream, returning text that starts with "{" unchanged and
 * passing anything else through Aes.desEncrypt, with null on any exception; saveString writes the
 * Aes.encrypt form of a string to a file path.
 */
package com.quaviza.manager;

import com.quaviza.utils.Aes;
import com.quaviza.utils.Utils;

import java.io.FileInputStream;

public class StreamCoding {
    public static String getString(FileInputStream inputStream) {
        try {
            String content = Utils.changeStreamToString(inputStream);
            if (content.startsWith("{"))
                return content;
            return Aes.desEncrypt(content, "2", null);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void saveString(String filePath, String configInfo) {
        String encrypt = Aes.encrypt(configInfo, "2", null);
        Utils.saveAsFileWriter(filePath, encrypt);
    }
}
