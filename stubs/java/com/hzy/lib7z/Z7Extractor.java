// Stand-in for lib7z (com.hzy.lib7z, a p7zip binding no registry serves); hands on to the served
// 7z reader of org.apache.commons:commons-compress (with org.tukaani:xz for LZMA).
package com.hzy.lib7z;

import android.content.res.AssetManager;

import org.apache.commons.compress.archivers.sevenz.SevenZArchiveEntry;
import org.apache.commons.compress.archivers.sevenz.SevenZFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Unpacks 7z archives into a folder, blocking the calling thread. Returns RESULT_OK or an error
 * code, which also reaches the callback (may be null).
 */
public class Z7Extractor {
    public static final int RESULT_OK = 0;
    public static final int ERROR_ARCHIVE = 1;
    public static final int ERROR_WRITE = 2;
    public static final int ERROR_NOT_FOUND = 3;

    private Z7Extractor() {
    }

    public static int extractFile(String archivePath, String outPath, IExtractCallback callback) {
        File archive = new File(archivePath);
        if (!archive.isFile()) {
            return fail(callback, ERROR_NOT_FOUND, "archive not found: " + archivePath);
        }
        return extract(archive, new File(outPath), callback);
    }

    /**
     * Unpacks an archive from the app's assets (copied to a temporary file first).
     */
    public static int extractAsset(AssetManager assets, String assetName, String outPath, IExtractCallback callback) {
        File outDir = new File(outPath);
        File temp = null;
        try {
            outDir.mkdirs();
            temp = File.createTempFile("asset", ".7z", outDir);
            try (InputStream in = assets.open(assetName); OutputStream out = new FileOutputStream(temp)) {
                copy(in, out);
            }
            return extract(temp, outDir, callback);
        } catch (IOException e) {
            return fail(callback, ERROR_NOT_FOUND, "asset not readable: " + assetName + ": " + e.getMessage());
        } finally {
            if (temp != null) temp.delete();
        }
    }

    private static int extract(File archive, File outDir, IExtractCallback callback) {
        try (SevenZFile sevenZ = new SevenZFile(archive)) {
            int count = 0;
            for (SevenZArchiveEntry ignored : sevenZ.getEntries()) count++;
            if (callback != null) {
                callback.onGetFileNum(count);
                callback.onStart();
            }
            String root = outDir.getCanonicalPath() + File.separator;
            SevenZArchiveEntry entry;
            while ((entry = sevenZ.getNextEntry()) != null) {
                File target = new File(outDir, entry.getName());
                if (!target.getCanonicalPath().startsWith(root)) {
                    return fail(callback, ERROR_ARCHIVE, "entry outside the target folder: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    target.mkdirs();
                    continue;
                }
                File parent = target.getParentFile();
                if (parent != null) parent.mkdirs();
                try (OutputStream out = new FileOutputStream(target)) {
                    byte[] buffer = new byte[64 * 1024];
                    int n;
                    while ((n = sevenZ.read(buffer)) != -1) out.write(buffer, 0, n);
                } catch (IOException e) {
                    return fail(callback, ERROR_WRITE, "cannot write " + target + ": " + e.getMessage());
                }
                if (callback != null) callback.onProgress(entry.getName(), entry.getSize());
            }
            if (callback != null) callback.onSucceed();
            return RESULT_OK;
        } catch (IOException e) {
            return fail(callback, ERROR_ARCHIVE, "cannot read " + archive + ": " + e.getMessage());
        }
    }

    private static int fail(IExtractCallback callback, int code, String message) {
        if (callback != null) callback.onError(code, message);
        return code;
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[64 * 1024];
        int n;
        while ((n = in.read(buffer)) != -1) out.write(buffer, 0, n);
    }
}
