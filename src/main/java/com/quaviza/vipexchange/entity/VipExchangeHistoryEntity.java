package com.quaviza.vipexchange.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holds one exchange-history record and carries it across Android Parcels, writing its ten fields
 * in a fixed order and reading them back in the same order through CREATOR.
 */
public class VipExchangeHistoryEntity implements Parcelable {

    public String card_num;
    public int card_type;
    public String card_des;
    public String des;
    public int rank;
    public int is_expire;
    public int uid;
    public String username;
    /**
     * Seconds, not milliseconds; the history adapter multiplies it by 1000 before formatting.
     */
    public int active_time;
    public int num;

    public VipExchangeHistoryEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor must read in exactly this order; a Parcel stores no field names,
        // so swapping two int writes would silently swap their values on the other side.
        dest.writeString(this.card_num);
        dest.writeInt(this.card_type);
        dest.writeString(this.card_des);
        dest.writeString(this.des);
        dest.writeInt(this.rank);
        dest.writeInt(this.is_expire);
        dest.writeInt(this.uid);
        dest.writeString(this.username);
        dest.writeInt(this.active_time);
        dest.writeInt(this.num);
    }

    /**
     * Reached only through CREATOR; a string written as null reads back as null.
     */
    protected VipExchangeHistoryEntity(Parcel in) {
        this.card_num = in.readString();
        this.card_type = in.readInt();
        this.card_des = in.readString();
        this.des = in.readString();
        this.rank = in.readInt();
        this.is_expire = in.readInt();
        this.uid = in.readInt();
        this.username = in.readString();
        this.active_time = in.readInt();
        this.num = in.readInt();
    }

    public static final Creator<VipExchangeHistoryEntity> CREATOR = new Creator<VipExchangeHistoryEntity>() {
        @Override
        public VipExchangeHistoryEntity createFromParcel(Parcel source) {
            return new VipExchangeHistoryEntity(source);
        }

        @Override
        public VipExchangeHistoryEntity[] newArray(int size) {
            return new VipExchangeHistoryEntity[size];
        }
    };
}
