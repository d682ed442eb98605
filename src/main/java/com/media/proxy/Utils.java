package com.media.proxy;

import android.os.StatFs;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Arrays;
import java.util.Comparator;

/**
 * File and string helpers of the local HTTP proxy.
 */
public class Utils {

    /**
     * Free bytes on the file system holding dir, 0 when it cannot be read.
     */
    public static long getAvailaleSize(String dir) {
        try {
            StatFs stat = new StatFs(dir);
            return stat.getAvailableBytes();
        } catch (Exception e) {
            return 0;
        }
    }

    public static int getFileNumFromDir(String dir) {
        File[] files = new File(dir).listFiles();
        return files == null ? 0 : files.length;
    }

    /**
     * Deletes the oldest cache files of dir until fewer than maxFileNum remain and at least
     * bufferSize bytes are free.
     *
     * @return whether both conditions hold afterwards.
     */
    public static boolean syncRemoveBufferFile(String dir, int maxFileNum, long bufferSize) {
        File[] files = new File(dir).listFiles();
        if (files == null) return false;
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        int count = files.length;
        for (File file : files) {
            if (count < maxFileNum && getAvailaleSize(dir) >= bufferSize) break;
            if (file.isFile() && file.delete()) count--;
        }
        return count < maxFileNum && getAvailaleSize(dir) >= bufferSize;
    }

    public static String getExceptionMessage(Throwable e) {
        StringWriter writer = new StringWriter();
        e.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }

    /**
     * The text of src between the first start and the next end after it, "" when either is
     * missing.
     */
    public static String getSubString(String src, String start, String end) {
        if (src == null) return "";
        int from = src.indexOf(start);
        if (from < 0) return "";
        from += start.length();
        int to = src.indexOf(end, from);
        if (to < 0) return "";
        return src.substring(from, to);
    }
}
