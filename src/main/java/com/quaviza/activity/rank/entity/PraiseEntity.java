package com.quaviza.activity.rank.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Index;
import org.greenrobot.greendao.annotation.NotNull;
import org.greenrobot.greendao.annotation.Property;

/**
 * Local praise flag of one ranked item (type + fromId), one row per item thanks to the unique
 * index; table PRAISE_ENTITY.
 */
@Entity(indexes = {
        @Index(value = "type,fromId", unique = true)
})
public class PraiseEntity {

    @Property(nameInDb = "TYPE")
    @NotNull
    public int type;
    @Property(nameInDb = "FROM_ID")
    public String fromId;
    @Property(nameInDb = "IS_PRAISE")
    @NotNull
    public int isPraise;

    @Generated(hash = 1416208441)
    public PraiseEntity(int type, String fromId, int isPraise) {
        this.type = type;
        this.fromId = fromId;
        this.isPraise = isPraise;
    }

    @Generated(hash = 1178442102)
    public PraiseEntity() {
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getFromId() {
        return this.fromId;
    }

    public void setFromId(String fromId) {
        this.fromId = fromId;
    }

    public int getIsPraise() {
        return this.isPraise;
    }

    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }
}
