/*
 * Holds one page of a search response: paging numbers, a code and error text, a key and token, and
 * the list of DataEntity results. Plain getters and setters give access to all of them.
 */
package com.quaviza.entity;

import java.util.List;

public class TabProSpeakSearchList {

    /**
     * Field names start with capitals, so any name-based mapping must use these exact spellings,
     * such as PageIndex rather than pageIndex.
     */
    private int PageCount;
    private int IsDecode;
    private List<DataEntity> Data;
    private String Key;
    private int PageSize;
    private String Token;
    private int PageIndex;
    private int Code;
    private String Error;

    public void setPageCount(int PageCount) {
        this.PageCount = PageCount;
    }

    public void setIsDecode(int IsDecode) {
        this.IsDecode = IsDecode;
    }

    public void setData(List<DataEntity> Data) {
        this.Data = Data;
    }

    public void setKey(String Key) {
        this.Key = Key;
    }

    public void setPageSize(int PageSize) {
        this.PageSize = PageSize;
    }

    public void setToken(String Token) {
        this.Token = Token;
    }

    public void setPageIndex(int PageIndex) {
        this.PageIndex = PageIndex;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public void setError(String Error) {
        this.Error = Error;
    }

    public int getPageCount() {
        return PageCount;
    }

    public int getIsDecode() {
        return IsDecode;
    }

    public List<DataEntity> getData() {
        return Data;
    }

    public String getKey() {
        return Key;
    }

    public int getPageSize() {
        return PageSize;
    }

    public String getToken() {
        return Token;
    }

    public int getPageIndex() {
        return PageIndex;
    }

    public int getCode() {
        return Code;
    }

    public String getError() {
        return Error;
    }

    /**
     * This is an inner class, not a static one, so code outside needs an enclosing
     * TabProSpeakSearchList to write new DataEntity(). Most values are strings, even counts like
     * rank; num and type are ints.
     */
    public class DataEntity {
        public String rank;
        public String is_book;
        public String topid;
        public String catname;
        public String catid;
        public int num;
        public String guanzhu;
        public String ting;
        public String topname;
        public int type;
        public String updatetime;
        public String close;
        public String lmpic;
    }
}
