/*
 * Finds storage volumes: the primary storage comes straight from Environment, while an SD card is
 * looked for line by line in /proc/mounts. The first mount that has type vfat, exfat, sdcardfs or
 * fuse, lies under /storage/ or /mnt/, is neither the primary path nor emulated, and is a readable
 * directory wins. With no match or a read error the primary storage is returned, so callers never
 * get null. One lazily made instance is shared.
 */
package com.quaviza.utils;

import android.os.Environment;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

/**
 * The mounted storage volumes, read from /proc/mounts: the primary (internal) storage and, when
 * there is one, a removable SD card. A missing SD card gives the primary storage again.
 */
public class DevMountInfo implements IDev {

    /** One mounted volume. */
    public static class DevInfo {
        private final String path;
        private final String type;

        public DevInfo(String path, String type) {
            this.path = path;
            this.type = type;
        }

        /** Where the volume is mounted. */
        public String getPath() {
            return path;
        }

        /** The file system type, e.g. "vfat" or "fuse". */
        public String getType() {
            return type;
        }
    }

    private static DevMountInfo instance;

    public static synchronized DevMountInfo getInstance() {
        if (instance == null) {
            instance = new DevMountInfo();
        }
        return instance;
    }

    private DevMountInfo() {
    }

    @Override
    public DevInfo getInternalInfo() {
        // The primary storage gets an empty type because it is not looked up in /proc/mounts.
        return new DevInfo(Environment.getExternalStorageDirectory().getAbsolutePath(), "");
    }

    @Override
    public DevInfo getExternalInfo() {
        String primary = Environment.getExternalStorageDirectory().getAbsolutePath();
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/mounts"));
            String line;
            while ((line = reader.readLine()) != null) {
                // device mount-point type options ...
                String[] parts = line.split("\\s+");
                // Lines with fewer than three fields have no type to test.
                if (parts.length < 3) {
                    continue;
                }
                String mountPoint = parts[1];
                String type = parts[2];
                boolean removableType = type.equals("vfat") || type.equals("exfat") || type.equals("sdcardfs")
                        || type.equals("fuse");
                // Example: "/dev/block/vold/public:179,1 /mnt/media_rw/1234-ABCD vfat rw 0 0"
                // passes, while "/storage/emulated fuse" is skipped for containing emulated.
                if (!removableType || mountPoint.equals(primary) || mountPoint.contains("emulated")
                        || !(mountPoint.startsWith("/storage/") || mountPoint.startsWith("/mnt/"))) {
                    continue;
                }
                File dir = new File(mountPoint);
                // An unreadable mount is passed over so a later line can still match.
                if (dir.isDirectory() && dir.canRead()) {
                    return new DevInfo(mountPoint, type);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ignored) {
                }
            }
        }
        // Reached when no line matched or /proc/mounts could not be read.
        return getInternalInfo();
    }
}
