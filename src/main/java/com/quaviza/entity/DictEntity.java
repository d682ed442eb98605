/*
 * One downloadable dictionary. It combines server fields (title, url, type, id, version, number,
 * size, download_type) with local download state (status, totalByte, progress, per-size text, save
 * and output paths). The STATUS_ constants 0 to 8 drive getButtonText. getSaveName and getOutName
 * derive file names from the last segment of url. SizeFormat turns the server's integer size into
 * a two-decimal String when Gson reads data.
 */
package com.quaviza.entity;

import android.text.TextUtils;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.text.DecimalFormat;

public class DictEntity {

    public static final int STATUS_NOT_DOWNLOAD = 0;
    public static final int STATUS_CONNECTING = 1;
    public static final int STATUS_CONNECT_ERROR = 2;
    public static final int STATUS_DOWNLOADING = 3;
    public static final int STATUS_PAUSED = 4;
    public static final int STATUS_DOWNLOAD_ERROR = 5;
    public static final int STATUS_COMPLETE = 6;
    public static final int STATUS_INSTALLED = 7;
    public static final int STATUS_UPDATE = 8;
    //词典类型的服务器字段
    /**
     * 词典大小，保留2位小数
     */
    @JsonAdapter(SizeFormat.class)
    public String data;
    public String title;
    public String url;
    @Expose(deserialize = true, serialize = true)
    public int type;
    public int id;
    public int version;
    public int number;

    /**
     * Holds one of the STATUS_ codes. Any other value still shows the download label.
     */
    public int status;
    public long totalByte;
    public int progress;
    public String downloadPerSize;
    public String savePath;
    public String outPath;

    public String getDownloadPerSize() {
        return downloadPerSize;
    }

    public void setDownloadPerSize(String downloadPerSize) {
        this.downloadPerSize = downloadPerSize;
    }

    public DictEntity() {
    }

    public DictEntity(int type, String title) {
        this.type = type;
        this.title = title;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    /**
     * STATUS_NOT_DOWNLOAD, STATUS_UPDATE and any unknown code all fall through to the download
     * label. Both error states map to the retry label.
     */
    public String getButtonText() {
        switch (status) {
            case STATUS_CONNECTING:
                return "取消";
            case STATUS_CONNECT_ERROR:
                return "重试";
            case STATUS_DOWNLOADING:
                return "暂停";
            case STATUS_DOWNLOAD_ERROR:
                return "重试";
            case STATUS_COMPLETE:
                return "解压";
            case STATUS_PAUSED:
                return "继续";
            case STATUS_INSTALLED:
                return "删除";
        }

        return "下载";
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public String getUrl() {
        return url;
    }

    public String getSaveName() {
        // Without a url, the title serves as the file name.
        if (TextUtils.isEmpty(url)) return title;
        // Takes everything after the last slash. For example "…/dict/en.zip" gives "en.zip".
        return url.substring(url.lastIndexOf('/') + 1);
    }

    public String getOutName() {
        if (TextUtils.isEmpty(url)) return title;
        // Type 1 keeps the name up to and including the last dot and appends "db", so "en.zip"
        // becomes "en.db". Type 0 drops the extension and gives "en". Both branches expect the
        // last path segment to contain a dot.
        if (mDownloadType==1){
            return url.substring(url.lastIndexOf('/') + 1, url.lastIndexOf('.')+1) + "db";
        }
        return url.substring(url.lastIndexOf('/') + 1, url.lastIndexOf('.'));
    }


    /**
     * 下载类型  0 zip下载 1 db下载
     */
    @SerializedName("download_type")
    public int mDownloadType;


    public class SizeFormat extends TypeAdapter<String> {
        @Override
        public void write(JsonWriter out, String value) {

        }

        @Override
        public String read(JsonReader in) throws IOException {
            DecimalFormat df = new DecimalFormat("0.00");//格式化小数，不足的补0
            // Divides the integer by 1024 as a float. For example 1536 becomes 1.5 and is
            // formatted as "1.50", and 2048 gives "2.00".
            float size = in.nextInt() / 1024f;
            return df.format(size);
        }
    }


}
