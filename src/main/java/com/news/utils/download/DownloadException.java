/*
 * Exception carrying an integer code, where TASK_EXIST_ERROR is -1. The message-only and
 * cause-only constructors leave code at its default 0.
 */
package com.news.utils.download;

import com.jh.exception.JHException;

public class DownloadException extends JHException {
    /**
     * 任务已经存在
     */
    public static int TASK_EXIST_ERROR = -1;

    private static final long serialVersionUID = 6838687450065334268L;

    private int code;

    public DownloadException(int code, Exception e) {
        super(e);
        this.code = code;
    }

    public DownloadException(int code) {
        this.code = code;
    }

    public DownloadException(String errorMsg) {
        super(errorMsg);
    }

    public DownloadException(Exception e) {
        super(e);
    }

    public int getCode() {
        return code;
    }
}
