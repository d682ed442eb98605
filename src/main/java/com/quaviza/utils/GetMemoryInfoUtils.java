/*
 * Reports storage and RAM use as strings of the form "used/total,percent", which splitMemInfo
 * splits into its two parts. Storage figures come from StatFs block counts for a given path. RAM
 * figures combine the total read once from /proc/meminfo, cached in memTotal, with the free amount
 * reported by ActivityManager.
 */
package com.quaviza.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;
import android.text.format.Formatter;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class GetMemoryInfoUtils {
    /**
     * Total RAM in bytes, cached after the first successful read; 0 means it has not been read
     * yet.
     */
    private static long memTotal;

    // 获取手机可用存储空间的大小
    // 单位是Byte
    public static long getPhoneMemoryInfo(Context context, String sdcardPath) {
        StatFs stat = new StatFs(sdcardPath);
        long blockSize = stat.getBlockSize();
        long availableBlocks = stat.getAvailableBlocks();
        // Free bytes on the file system that holds sdcardPath, computed as available blocks times
        // block size.
        return availableBlocks * blockSize;
    }

    /**
     * 返回字符串格式为：已使用/总大小,已使用百分比
     *
     * @param context
     * @param path
     * @param isExternal
     * @return
     */
    public static String getPhoneMemInfo(Context context, String path, boolean isExternal) {
        try {
            StatFs stat = null;
            if (isExternal) {
                if (Environment.getExternalStorageState().equals(
                        Environment.MEDIA_MOUNTED)) {
                    stat = new StatFs(path);
                } else {
                    // The fallback keeps the ",percent" shape with 0, so callers splitting on the
                    // comma still get two parts.
                    return "请检查SD卡!,0";
                }
            } else
                stat = new StatFs(path);
            long blockSize = stat.getBlockSize();
            long availableBlocks = stat.getAvailableBlocks();
            long blockCount = stat.getBlockCount();
            // blockCount - availableBlocks等价于used blocks
            String used = Formatter.formatFileSize(context, blockSize
                    * (blockCount - availableBlocks));
            String total = Formatter.formatFileSize(context, blockSize
                    * blockCount);
            // The percent is 100 minus the truncated free share: with 1000 blocks and 250
            // available, the free share is 25, so "75" is returned. Any exception, such as a bad
            // path, returns null.
            return used + "/" + total
                    + ","
                    + (100 - (int) (availableBlocks * (float) blockSize
                    / (blockCount * (float) blockSize) * 100));
        } catch (Exception e) {
            return null;
        }

    }

    public static String getPhoneMemoryInfo(Context mContext) {
        long totalMem = getTotalMemorySize(mContext);
        long availableMem = getAvailableMemory(mContext);
        int percent = getUsedPercentValue(totalMem, availableMem);
        // Used RAM is total minus available; the percent comes from getUsedPercentValue.
        return MemoryUtils.formatFileSize(totalMem - availableMem, false) + "/"
                + MemoryUtils.formatFileSize(totalMem, false) + "," + percent;
    }

    /**
     * 从/proc/meminfo读取总内存大小,单位Byte
     *
     * @param context
     * @return
     */
    private static long getTotalMemorySize(Context context) {
        if (memTotal != 0)
            return memTotal;
        else
            try {
                FileReader fr = new FileReader("/proc/meminfo");
                BufferedReader br = new BufferedReader(fr, 2048);
                String memLine = br.readLine();
                // Takes the first line of /proc/meminfo from "MemTotal:" onward and keeps only its
                // digits, so "MemTotal: 3891234 kB" becomes 3891234, which is then multiplied by
                // 1024 to get bytes.
                memLine = memLine.substring(memLine.indexOf("MemTotal:"));
                br.close();
                memLine = memLine.replaceAll("\\D+", "");

                memTotal = Integer.parseInt(memLine)
                        * 1024L;
                return memTotal;
            } catch (IOException e) {
                e.printStackTrace();
            }
        // Returns 0 after an IOException, and memTotal stays 0, so the next call reads the file
        // again.
        return 0;
    }

    private static long getAvailableMemory(Context context) {
        // 获取android当前可用内存大小
        ActivityManager am = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(mi);
        // 当前系统的可用内存
        return mi.availMem;
    }

    public static String[] splitMemInfo(String memInfo) {
        if (TextUtils.isEmpty(memInfo))
            return null;
        return memInfo.split(",");
    }

    // 获取使用的内存的百分比
    private static int getUsedPercentValue(long totalMemSize, long availableSize) {
        long freeSize = availableSize;
        long useSize = totalMemSize - freeSize;
        // The float division keeps the fraction: a total of 4000 with 1000 available gives 75.
        return (int) ((float) useSize / totalMemSize * 100);
    }
}
