/*
 * Deprecated placeholder; its static displayProgress method has an empty body.
 */
package com.news.utils.download;

@Deprecated
public class DownLoadProgress {
    public static void displayProgress() {
    }
}
