// Stand-in for lib7z (com.hzy.lib7z, a p7zip binding no registry serves); hands on to the served
// 7z reader of org.apache.commons:commons-compress (with org.tukaani:xz for LZMA).
package com.hzy.lib7z;

/**
 * Progress of one extraction, on the extracting thread.
 */
public interface IExtractCallback {
    void onGetFileNum(int fileNum);

    void onStart();

    void onProgress(String name, long size);

    void onError(int errorCode, String message);

    void onSucceed();
}
