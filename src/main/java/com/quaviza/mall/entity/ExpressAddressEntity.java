/*
 * Carries a delivery address between components as a Parcelable. It holds the recipient name and
 * mobile, the three region ids and titles, the street address, the zip code and three int check
 * positions.
 */
package com.quaviza.mall.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ExpressAddressEntity implements Parcelable {
    public String name;
    public String mobile;
    public int id;
    public int two_id;
    public int three_id;
    public String title;
    public String two_title;
    public String three_title;
    public String address;
    public String zip_code;
    public int provinceCheckPosition;
    public int cityCheckPosition;
    public int regionCheckPosition;

    /**
     * The platform uses this to rebuild instances from a parcel and to allocate typed arrays.
     */
    public static final Creator<ExpressAddressEntity> CREATOR = new Creator<ExpressAddressEntity>() {
        @Override
        public ExpressAddressEntity createFromParcel(Parcel in) {
            return new ExpressAddressEntity(in);
        }

        @Override
        public ExpressAddressEntity[] newArray(int size) {
            return new ExpressAddressEntity[size];
        }
    };

    public ExpressAddressEntity() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: three ints between mobile and
     * title, and three at the end. Changing the order or a type in one method without the other
     * misaligns every later field.
     */
    protected ExpressAddressEntity(Parcel in) {
        name = in.readString();
        mobile = in.readString();
        id = in.readInt();
        two_id = in.readInt();
        three_id = in.readInt();
        title = in.readString();
        two_title = in.readString();
        three_title = in.readString();
        address = in.readString();
        zip_code = in.readString();
        provinceCheckPosition = in.readInt();
        cityCheckPosition = in.readInt();
        regionCheckPosition = in.readInt();
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(mobile);
        dest.writeInt(id);
        dest.writeInt(two_id);
        dest.writeInt(three_id);
        dest.writeString(title);
        dest.writeString(two_title);
        dest.writeString(three_title);
        dest.writeString(address);
        dest.writeString(zip_code);
        dest.writeInt(provinceCheckPosition);
        dest.writeInt(cityCheckPosition);
        dest.writeInt(regionCheckPosition);
    }
}
