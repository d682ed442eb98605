/*
 * Extends BaseEntity with a Data payload describing one sent message: sender and receiver ids,
 * content, type and read flags, attachment path and file name, receiver name, duration, timestamp
 * and message id. Data has no accessor in this class, so code elsewhere reaches it only through
 * reflection.
 */
package com.quaviza.entity;

public class ResponseSendMsgEntity extends BaseEntity {

    private DataEntity Data;

    /**
     * Static nested, so it can be created and parsed without an outer instance. Every setter
     * stores its argument unchanged and every getter returns the stored value; no field is
     * validated or converted.
     */
    public static class DataEntity {
        /**
         * typeflag : 1
         * content : hahaha
         * isread : 1
         * path : []
         * filename : []
         * tousername : []
         */

        private int typeflag;
        private String content;
        private int uid;
        private int touid;
        private int terminal;
        private int isread;
        private String path;
        private String filename;
        private String tousername;
        private int len;//语音时长
        /**
         * dateline is a long while the other numbers are int, so it can hold timestamps past the
         * int limit of 2147483647.
         */
        private long dateline;//发送消息的时间戳
        private int mid;//消息id

        public void setTypeflag(int typeflag) {
            this.typeflag = typeflag;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setTouid(int touid) {
            this.touid = touid;
        }

        public void setTerminal(int terminal) {
            this.terminal = terminal;
        }

        public void setIsread(int isread) {
            this.isread = isread;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public void setFilename(String filename) {
            this.filename = filename;
        }

        public void setTousername(String tousername) {
            this.tousername = tousername;
        }

        public void setLen(int len) {
            this.len = len;
        }

        public void setDateline(long dateline) {
            this.dateline = dateline;
        }

        public void setMid(int mid) {
            this.mid = mid;
        }

        public int getTypeflag() {
            return typeflag;
        }

        public String getContent() {
            return content;
        }

        public int getUid() {
            return uid;
        }

        public int getTouid() {
            return touid;
        }

        public int getTerminal() {
            return terminal;
        }

        public int getIsread() {
            return isread;
        }

        public String getPath() {
            return path;
        }

        public String getFilename() {
            return filename;
        }

        public String getTousername() {
            return tousername;
        }

        public int getLen() {
            return len;
        }

        public long getDateline() {
            return dateline;
        }

        public int getMid() {
            return mid;
        }

        /**
         * Prints all twelve fields; string fields are wrapped in single quotes, so a null content
         * prints as content='null'.
         */
        @Override
        public String toString() {
            return "DataEntity{" +
                    "typeflag=" + typeflag +
                    ", content='" + content + '\'' +
                    ", uid=" + uid +
                    ", touid=" + touid +
                    ", terminal=" + terminal +
                    ", isread=" + isread +
                    ", path='" + path + '\'' +
                    ", filename='" + filename + '\'' +
                    ", tousername='" + tousername + '\'' +
                    ", len=" + len +
                    ", dateline=" + dateline +
                    ", mid=" + mid +
                    '}';
        }
    }
}
