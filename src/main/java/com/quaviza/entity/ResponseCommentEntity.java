/*
 * Holds a response made of Key, Token, IsDecode, Code and Error plus a nested DataEntity, with
 * plain accessors that do no checking. It is Java-Serializable with a fixed serialVersionUID.
 */
package com.quaviza.entity;

import java.io.Serializable;

//上传图片时用到的实体
public class ResponseCommentEntity implements Serializable {

//    pid	int	图片ID
//    tid	int	车迷信息ID
//    url	string	图片地址
    private static final long serialVersionUID = -6727363421655129907L;

    /**
     * Key :
     * Token :
     * IsDecode : 0
     * Code : 200
     * Error : 上传成功!
     */

    private DataEntity Data;
    private String Key;
    private String Token;
    private int IsDecode;
    private int Code;
    private String Error;

    public void setIsDecode(int IsDecode) {
        this.IsDecode = IsDecode;
    }

    public void setData(DataEntity Data) {
        this.Data = Data;
    }

    public void setKey(String Key) {
        this.Key = Key;
    }

    public void setToken(String Token) {
        this.Token = Token;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public void setError(String Error) {
        this.Error = Error;
    }

    public int getIsDecode() {
        return IsDecode;
    }

    public DataEntity getData() {
        return Data;
    }

    public String getKey() {
        return Key;
    }

    public String getToken() {
        return Token;
    }

    public int getCode() {
        return Code;
    }

    public String getError() {
        return Error;
    }

    /**
     * A non-static inner class, so each DataEntity keeps a hidden reference to its enclosing
     * ResponseCommentEntity and Java serialization writes that outer object along with it; it can
     * only be created through an existing ResponseCommentEntity.
     */
    public class DataEntity implements Serializable {
        /**
         * pid : 102
         * tid : 49
         */

        private int pid;
        private int tid;
        private String url;

        public void setPid(int pid) {
            this.pid = pid;
        }

        public void setTid(int tid) {
            this.tid = tid;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getPid() {
            return pid;
        }

        public int getTid() {
            return tid;
        }

        public String getUrl() {
            return url;
        }
    }
}
