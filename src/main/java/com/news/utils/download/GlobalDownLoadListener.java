/*
 * Abstract DownloadListener that adds size callbacks keyed by URL. Its three-argument
 * setDownloadedSize has an empty body that subclasses may override.
 */
package com.news.utils.download;

public abstract class GlobalDownLoadListener implements DownloadListener {

    public abstract void setDownloadAllSize(String srcUrl, float max);
    public abstract void setDownloadedSize(String srcUrl,float current);

    /**
     * 下载百分比
     * @param url_or_Guid
     * @param downloadedSize
     * @param allSize
     */
    public void setDownloadedSize(String url_or_Guid, float downloadedSize,float allSize){

    }
}
