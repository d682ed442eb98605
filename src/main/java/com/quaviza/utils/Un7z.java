package com.quaviza.utils;

import com.hzy.lib7z.Z7Extractor;

/** Unpacks 7z archives (downloaded word databases and sound packs). */
public class Un7z {

    /** Unpacks the archive at archivePath into outDir, waiting until it is done; returns Z7Extractor.RESULT_OK or its error code. */
    public static int extract(String archivePath, String outDir) {
        return Z7Extractor.extractFile(archivePath, outDir, null);
    }
}
