/*
 * Holds listening-training data as two lists: terms grouped into phases, and units that each hold
 * lessons. Term beans report a term type through TermBase, so a list can tell phase rows
 * (TERM_TYPE_TITLE) from level rows (TERM_TYPE_CONTENT). Unit beans report a listener type through
 * ListenerTrainBase, so unit titles can be told apart from lesson rows. ChildBean is Parcelable,
 * so a single lesson can be passed between Android components.
 */
package com.quaviza.activity.course.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * 听力训练类(主)
 */
public class ListenerTrainEntity {


    /**
     * 学期列表实体类
     */
    public List<TermListBean> term_list;

    /**
     * 数据列表实体类
     */
    public List<UnitInfoBean> unit_info;

    /**
     * Shared base for both term levels. It supplies isSelected and defaults to the title type,
     * which a subclass may override.
     */
    public static class TermSelectBean implements TermBase, Serializable {

        /**
         * 是否选中当前学期
         */
        public boolean isSelected;

        @Override
        public int getTermType() {
            return TERM_TYPE_TITLE;
        }
    }

    /**
     * 学年实体类
     */
    public static class TermListBean extends TermSelectBean implements Serializable {

        /**
         * 学期名称
         */
        public String phase_name;

        /**
         * 学期级别列表
         */
        public List<PhaseKindListBean> phase_kind_list;

        @Override
        public int getTermType() {
            return TERM_TYPE_TITLE;
        }

        /**
         * 学期级别列表实体类
         */
        public static class PhaseKindListBean extends TermSelectBean implements Serializable {

            /**
             * 学期级别名称
             */
            public String term_name;
            /**
             * 学期id(也是级别id,可查询数据)
             */
            public int term;

            /**
             * 选择学期数据:0表示非选择学期,1表示选中
             */
            public int select;

            /**
             * 进度
             */
            public int length;

            /**
             * Only this nested level reports TERM_TYPE_CONTENT. Phases and the base class report
             * TERM_TYPE_TITLE.
             */
            @Override
            public int getTermType() {
                return TERM_TYPE_CONTENT;
            }
        }
    }

    /**
     * 数据列表实体类
     */
    public static class UnitInfoBean implements ListenerTrainBase {

        /**
         * 学期id
         */
        public int term;
        /**
         * 单元id
         */
        public int unitid;
        /**
         * 单元标题
         */
        public String title_cn;
        /**
         * 英文标题
         */
        public String title_en;

        /**
         * 课程列表
         */
        public List<ChildBean> child;

        /**
         * A unit reports the title type, while its ChildBean lessons report the content type.
         */
        @Override
        public int getListenerType() {
            return LISTENER_TYPE_TITLE;
        }

        public static class ChildBean implements ListenerTrainBase, Parcelable {

            /**
             * 学期id
             */
            public int term;

            /**
             * 单元id
             */
            public int unitid;

            /**
             * 课程id
             */
            public int lessonid;
            /**
             * 课程名称
             */
            public String title;
            /**
             * 课程图片url
             */
            public String thumb;
            /**
             * 特权标志(1:表示专属特权)
             */
            public int point;

            /**
             * 课程英文
             */
            public String title_en;
            /**
             * 课程中文
             */
            public String title_cn;

            /**
             * 是否是会员
             */
            public boolean isVip;


            @Override
            public int getListenerType() {
                return LISTENER_TYPE_CONTNET;
            }

            @Override
            public int describeContents() {
                // Zero means the parcel carries no file descriptors.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Fields are written in a fixed order, and the Parcel constructor must read them
                // back in the same order. Adding or reordering a field in only one of the two
                // places shifts every later value.
                dest.writeInt(this.term);
                dest.writeInt(this.unitid);
                dest.writeInt(this.lessonid);
                dest.writeString(this.title);
                dest.writeString(this.thumb);
                dest.writeInt(this.point);
                dest.writeString(this.title_en);
                dest.writeString(this.title_cn);
                // The boolean is written as a single byte: 1 for true and 0 for false.
                dest.writeByte(this.isVip ? (byte) 1 : (byte) 0);
            }

            /**
             * The no-argument constructor leaves every field at its default, beside the Parcel
             * constructor.
             */
            public ChildBean() {
            }

            protected ChildBean(Parcel in) {
                this.term = in.readInt();
                this.unitid = in.readInt();
                this.lessonid = in.readInt();
                this.title = in.readString();
                this.thumb = in.readString();
                this.point = in.readInt();
                this.title_en = in.readString();
                this.title_cn = in.readString();
                // Any nonzero byte reads as true, which matches the 1 written for isVip.
                this.isVip = in.readByte() != 0;
            }

            /**
             * Android uses this static creator, which must be named CREATOR, to rebuild ChildBean
             * objects and arrays from a Parcel.
             */
            public static final Parcelable.Creator<ChildBean> CREATOR = new Parcelable.Creator<ChildBean>() {
                @Override
                public ChildBean createFromParcel(Parcel source) {
                    return new ChildBean(source);
                }

                @Override
                public ChildBean[] newArray(int size) {
                    return new ChildBean[size];
                }
            };
        }
    }


}
