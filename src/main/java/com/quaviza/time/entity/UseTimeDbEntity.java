package com.quaviza.time.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Index;

/**
 * Time spent in the app on one day: date is the day key, type the kind of study counted, useTime
 * the seconds and num how many times it was counted.
 */
@Entity(indexes = {
        @Index(value = "date,type", unique = true)
})
public class UseTimeDbEntity {
    public String date;
    public int type;
    public int useTime;
    public int num;

    @Generated
    public UseTimeDbEntity(String date, int type, int useTime, int num) {
        this.date = date;
        this.type = type;
        this.useTime = useTime;
        this.num = num;
    }

    @Generated
    public UseTimeDbEntity() {
    }

    public String getDate() {
        return this.date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getUseTime() {
        return this.useTime;
    }

    public void setUseTime(int useTime) {
        this.useTime = useTime;
    }

    public int getNum() {
        return this.num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
