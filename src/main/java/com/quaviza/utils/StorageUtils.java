/*
 * Finds storage volume paths by running the mount command and filtering its output, and tests
 * whether a volume can be written. getAllExternalSdcardPath parses the mount listing and adds the
 * primary external storage path from Environment. getSecondExternalPath picks a non-primary entry
 * from that list, and isSecondSDcardMounted checks it with checkFsWritable. Each call runs the
 * mount scan again, since nothing is cached.
 */
package com.quaviza.utils;

import android.os.Environment;

import com.evbedor.lib.utils.StreamUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * 存储卡的工具类
 *
 */
public class StorageUtils {

    /**
     * 获取所有的外部存储卡的路径，包括内置存储卡路径
     *
     * @return
     */
    public static ArrayList<String> getAllExternalSdcardPath() {
        ArrayList<String> pathList = new ArrayList<String>();
        String firstPath = getFirstExternalPath();
        Process proc = null;
        BufferedReader br = null;
        try {
            Runtime runtime = Runtime.getRuntime();
            // Runs the shell mount command and reads its standard output line by line.
            proc = runtime.exec("mount");
            InputStream is = proc.getInputStream();
            br = new BufferedReader(new InputStreamReader(is));
            String line;
            while ((line = br.readLine()) != null) {
                // A line containing any of these substrings is skipped wherever the substring
                // occurs, so "sys" alone already drops any line that mentions "system".
                if (line.contains("secure"))continue;
                if (line.contains("asec"))continue;
                if (line.contains("media"))continue;
                if (line.contains("system"))continue;
                if (line.contains("cache"))continue;
                if (line.contains("sys"))continue;
                if (line.contains("tmpfs"))continue;
                if (line.contains("shell"))continue;
                if (line.contains("root"))continue;
                if (line.contains("acct"))continue;
                if (line.contains("proc"))continue;
                if (line.contains("misc"))continue;
                if (line.contains("legacy"))continue;
                if (line.contains("obb"))continue;
                // Only lines mentioning fat, fuse or ntfs are kept, again by substring match.
                if (line.contains("fat") || line.contains("fuse") || line.contains("ntfs")) {
                    String info[] = line.split(" ");
                    if (info.length == 0)continue;
                    // The second space-separated field is taken as the mount point.
                    String mount_point = info[1];
                    if(mount_point != null){
                        // A mount point is kept once, and only if its path contains "sd" or
                        // "storage".
                        if (!pathList.contains(mount_point) && (mount_point.contains("sd") || mount_point.contains("storage"))) {
                            pathList.add(mount_point);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // A failure ends the scan but keeps the paths found so far.
            e.printStackTrace();
        } finally {
            StreamUtil.close(br);
            if (proc != null) {
                proc.destroy();
            }
        }
        // After this step the list always contains the primary path, so it is never empty.
        if(!pathList.contains(firstPath)){
            pathList.add(firstPath);
        }
        return pathList;
    }

    /**
     * 获取内置存储卡的路径
     *
     * @return
     */
    public static String getFirstExternalPath() {
        return Environment.getExternalStorageDirectory().getPath();
    }

    /**
     * 获取外置的SDCARD的路径
     *
     * @return
     */
    public static String getSecondExternalPath() {
        ArrayList<String> list = getAllExternalSdcardPath();
        String secondStoragePath = null;
        // With fewer than two entries null is returned. Otherwise each non-primary path overwrites
        // the last, so the last one wins: [/storage/sdcard1, /storage/usb, /storage/emulated/0]
        // with primary /storage/emulated/0 gives /storage/usb.
        if (list.size() >= 2) {
            for (String path : list) {
                if (!path.equals(getFirstExternalPath())) {
                    secondStoragePath = path;
                }
            }
        }

        return secondStoragePath;
    }

    /**
     * 手机内置存储卡是否可用
     *
     * @return
     */
    public static boolean isFirstSdcardMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * 外部扩展存储卡是否可用
     *
     * @return
     */
    public static boolean isSecondSDcardMounted() {
        String secondStoragePath = getSecondExternalPath();
        return null == secondStoragePath
                ? false
                : checkFsWritable(secondStoragePath + File.separator);
    }

    /**
     * 检测指定路径的存储卡是否可用
     *
     * @param dir
     * @return
     */
    private static boolean checkFsWritable(String dir) {
        if (dir == null) {
            return false;
        }
        File directory = new File(dir);
        // A missing directory is created first, so the check can leave new directories behind even
        // when it later returns false.
        if (!directory.isDirectory()) {
            if (!directory.mkdirs()) {
                return false;
            }
        }
        File f = new File(directory, ".keysharetestgzc");
        try {
            if (f.exists()) {
                f.delete();
            }
            if (!f.createNewFile()) {
                return false;
            }
            // The result is true only when the probe file was newly created; the file is deleted
            // again, and any exception counts as not writable.
            f.delete();
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
