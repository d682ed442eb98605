/*
 * Serializable holder for one file upload: the content, the file name, two int settings named
 * store and contentflag, and a URL field that the constructor leaves null until setFileurl fills
 * it in.
 */
package com.quaviza.utils;

import java.io.Serializable;

public class FileUploadEntity implements Serializable {
    /**
     * A fixed id keeps Java serialization working for objects written by an earlier build, as long
     * as the fields still match.
     */
    private static final long serialVersionUID = 4802593680816215795L;

    private String content;
    private String filename;
    private int store;
    private int contentflag;
    private String fileurl;


    /**
     * Only the four upload inputs are taken here; fileurl stays null until it is set separately.
     */
    public FileUploadEntity(String content, int store, String filename, int contentflag) {
        super();
        this.content = content;
        this.store = store;
        this.filename = filename;
        this.contentflag = contentflag;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setStore(int store) {
        this.store = store;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public void setContentflag(int contentflag) {
        this.contentflag = contentflag;
    }

    public String getContent() {
        return content;
    }

    public int getStore() {
        return store;
    }


    public String getFilename() {
        return filename;
    }


    public int getContentflag() {
        return contentflag;
    }


    public String getFileurl() {
        return fileurl;
    }


    public void setFileurl(String fileurl) {
        this.fileurl = fileurl;
    }

}
