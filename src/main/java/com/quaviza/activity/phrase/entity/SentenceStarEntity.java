package com.quaviza.activity.phrase.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Index;
import org.greenrobot.greendao.annotation.NotNull;
import org.greenrobot.greendao.annotation.Property;

@Entity(indexes = {
        @Index(value = "type,cid,newsId,sid", unique = true)
},createInDb = false)
public class SentenceStarEntity {

    @Property(nameInDb = "TYPE") // 1：句子；2：短语
    @NotNull
    public int type;
    @Property(nameInDb = "CID")
    public String cid;
    @Property(nameInDb = "NEWS_ID")
    public String newsId;
    @Property(nameInDb = "SID")
    public String sid;
    @Property(nameInDb = "IS_PRAISE")
    @NotNull
    public int isPraise;
    @Id(autoincrement = true)
    public Long id;
    @Generated(hash = 875807562)
    public SentenceStarEntity(int type, String cid, String newsId, String sid,
            int isPraise) {
        this.type = type;
        this.cid = cid;
        this.newsId = newsId;
        this.sid = sid;
        this.isPraise = isPraise;
    }

    @Generated(hash = 714500936)
    public SentenceStarEntity(Long id,int type, String cid, String newsId, String sid,
            int isPraise) {
        this.id = id;
        this.type = type;
        this.cid = cid;
        this.newsId = newsId;
        this.sid = sid;
        this.isPraise = isPraise;
    }

    @Generated(hash = 1351916621)
    public SentenceStarEntity() {
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCid() {
        return this.cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getNewsId() {
        return this.newsId;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public String getSid() {
        return this.sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public int getIsPraise() {
        return this.isPraise;
    }

    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

}
