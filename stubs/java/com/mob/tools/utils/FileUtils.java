// Stand-in for MobTech MobSDK tools (com.mob.tools), which no registry serves.
package com.mob.tools.utils;

import java.io.File;

/**
 * File helpers.
 */
public class FileUtils {
    private FileUtils() {
    }

    /**
     * Deletes a file, or a folder with everything in it.
     */
    public static void deleteDir(File file) {
        if (file == null || !file.exists()) return;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) deleteDir(child);
        }
        file.delete();
    }
}
