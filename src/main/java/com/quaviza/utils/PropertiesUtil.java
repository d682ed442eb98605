/*
 * Loads and saves java.util.Properties files and copies properties into a map.
 */
package com.quaviza.utils;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class PropertiesUtil {

    /**
     * Any error while opening or parsing is swallowed. A missing file therefore yields an empty
     * Properties, and a failed parse keeps whatever was read before the error.
     */
    public static Properties loadProps(String path) {
        Properties props = new Properties();
        FileInputStream in = null;

        try {
            in = new FileInputStream(path);
            props.load(in);
        } catch (Exception e) {
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception e) {
                }
            }
        }

        return props;
    }

    /**
     * Write errors are swallowed. With a null comment, Properties.store writes only its timestamp
     * line before the entries.
     */
    public static void storeProps(Properties p, String path) {
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(path);
            p.store(out, null);
            out.flush();
        } catch (Exception e) {
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * propertyNames also walks keys from any defaults, so those keys are copied with their
     * resolved values.
     */
    public Map getAll(Properties props) {
        Map map = new HashMap();
        Enumeration en = props.propertyNames();
        while (en.hasMoreElements()) {
            String key = (String) en.nextElement();
            map.put(key, props.getProperty(key));
        }
        return map;
    }
}
