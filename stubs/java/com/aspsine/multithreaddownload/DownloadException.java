// Stand-in for MultiThreadDownload (com.aspsine.multithreaddownload), which no registry serves.
package com.aspsine.multithreaddownload;

/**
 * Why a download failed.
 */
public class DownloadException extends Exception {
    public DownloadException(String message) {
        super(message);
    }

    public DownloadException(String message, Throwable cause) {
        super(message, cause);
    }
}
