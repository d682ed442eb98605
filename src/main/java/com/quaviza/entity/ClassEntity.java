package com.quaviza.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A class (school group) the user belongs to or looks up: number, name, teacher and the user's own
 * name and student id in it. Parcelable so a class screen can receive it as an extra.
 */
public class ClassEntity extends BaseEntity implements Parcelable {
    public String class_num;
    public String class_name;
    public String teacher_id;
    public String teacher_name;
    public String organization;
    public String real_name;
    public String student_id;
    public String student_count;
    public String share_url;

    public ClassEntity() {
    }

    protected ClassEntity(Parcel in) {
        class_num = in.readString();
        class_name = in.readString();
        teacher_id = in.readString();
        teacher_name = in.readString();
        organization = in.readString();
        real_name = in.readString();
        student_id = in.readString();
        student_count = in.readString();
        share_url = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(class_num);
        dest.writeString(class_name);
        dest.writeString(teacher_id);
        dest.writeString(teacher_name);
        dest.writeString(organization);
        dest.writeString(real_name);
        dest.writeString(student_id);
        dest.writeString(student_count);
        dest.writeString(share_url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ClassEntity> CREATOR = new Creator<ClassEntity>() {
        @Override
        public ClassEntity createFromParcel(Parcel in) {
            return new ClassEntity(in);
        }

        @Override
        public ClassEntity[] newArray(int size) {
            return new ClassEntity[size];
        }
    };
}
