/*
 * Holds one reading passage with its images and choice questions, acting both as an xUtils table
 * row keyed by topicid and as a Parcelable passed between Android components. The @Transient
 * fields (content, source, addition, questions) stay out of the table, so they live only in memory
 * and in the Parcel. writeToParcel and the Parcel constructor share one field order and type
 * sequence, so a new field has to go in at the same position in both. TopicQuestionPresenter
 * stores and looks up these rows, stamping finishTime on single saves.
 */
package com.quaviza.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.annotation.Transient;

import java.util.ArrayList;
import java.util.List;

/**
 * 练习题主题
 */
@Table(name = "TopicQuestionEntity")
public class TopicQuestionEntity implements Parcelable {

    /**
     * topicid
     */
    @Id
    @NoAutoIncrement
    public int topicid;

    /**
     * Not stored in the table, so a row loaded back by id comes back without this text.
     */
    @Transient
    public String content; //短文内容
    @Transient
    public String source;  //短文来源

    @Transient
    public String addition;

    public String title;  //文章标题
    public int type;
    public int nexttopicid; //推荐一组同类短文--id
    /**
     * Goes into the Parcel as a count followed by width, height and url for each image, with -1 as
     * the count when the list is null.
     */
    public ArrayList<Image> imgs;

    public int total;  //选择题分值

    /**
     * 章节id
     */
    @Column(column = "columnid")
    public int columnid;

    /**
     * 第几篇
     */
    public int topic_index;
    /**
     * 第几/共几篇
     */
    public int topic_count;

    /**
     * 提交答案后 ,缓存完成时间
     */
    @Expose
    public boolean finish;

    /**
     * 缓存文章的时间
     */
    @Column(column = "finishTime")
    public long finishTime;

    /**
     * 是否已收藏
     */
    public int iscollected;

    /**
     * 试听录音
     */
    public String voice;

    /**
     * 培训考试时间
     */
    public int take_minute;

    /**
     * 选择题
     */
    @Transient
    public ArrayList<QuestionEntity> questions;

    /**
     * Non-static inner class, so each Image is bound to an enclosing TopicQuestionEntity; the
     * Parcel constructor creates them from inside the entity being rebuilt.
     */
    public class Image {
        int width;
        int height;
        public String url;
    }

    @Override
    public String toString() {
        return "TopicQuestionEntity{" +
                "topicid=" + topicid +
                ", content='" + content + '\'' +
                ", source='" + source + '\'' +
                ", title='" + title + '\'' +
                ", type=" + type +
                ", nexttopicid=" + nexttopicid +
                ", total=" + total +
                ", columnid=" + columnid +
                ", topic_index=" + topic_index +
                ", topic_count=" + topic_count +
                ", imgs=" + imgs +
                ", finish=" + finish +
                ", finishTime=" + finishTime +
                ", iscollected=" + iscollected +
                ", voice='" + voice + '\'' +
                ", questions=" + questions +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order of writes here is the wire format; it must mirror the Parcel constructor field for
     * field, or every later read picks up the wrong value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.topicid);
        dest.writeString(this.content);
        dest.writeString(this.source);
        dest.writeString(this.title);
        dest.writeInt(this.type);
        dest.writeInt(this.nexttopicid);
        dest.writeInt(this.total);
        dest.writeInt(this.columnid);
        dest.writeInt(this.topic_index);
        dest.writeInt(this.topic_count);
        // Two images give 2 followed by width, height, url twice; a null list gives -1 and no
        // entries.
        dest.writeInt(this.imgs == null ? -1 : this.imgs.size());
        if (this.imgs != null) {
            for (Image img : this.imgs) {
                dest.writeInt(img.width);
                dest.writeInt(img.height);
                dest.writeString(img.url);
            }
        }
        // finish travels as one byte, 1 or 0, and is read back as true for any nonzero byte.
        dest.writeByte(finish ? (byte) 1 : (byte) 0);
        dest.writeLong(this.finishTime);
        dest.writeInt(this.iscollected);
        dest.writeString(this.voice);
        dest.writeInt(this.take_minute);
        dest.writeString(this.addition);
        // Unlike imgs, a null questions list round-trips as null, because createTypedArrayList
        // returns null for the null marker writeTypedList writes.
        dest.writeTypedList(this.questions);
    }

    public TopicQuestionEntity() {
    }

    protected TopicQuestionEntity(Parcel in) {
        this.topicid = in.readInt();
        this.content = in.readString();
        this.source = in.readString();
        this.title = in.readString();
        this.type = in.readInt();
        this.nexttopicid = in.readInt();
        this.total = in.readInt();
        this.columnid = in.readInt();
        this.topic_index = in.readInt();
        this.topic_count = in.readInt();
        // imgs is never null after unparceling. A null list comes
        // back as an empty list.
        this.imgs = new ArrayList<Image>();
        // A count of -1 from a null list makes this loop run zero times.
        int imgCount = in.readInt();
        for (int i = 0; i < imgCount; i++) {
            Image img = new Image();
            img.width = in.readInt();
            img.height = in.readInt();
            img.url = in.readString();
            this.imgs.add(img);
        }
        this.finish = in.readByte() != 0;
        this.finishTime = in.readLong();
        this.iscollected = in.readInt();
        this.voice = in.readString();
        this.take_minute = in.readInt();
        this.addition = in.readString();
        this.questions = in.createTypedArrayList(QuestionEntity.CREATOR);
    }

    /**
     * Android calls createFromParcel to rebuild an entity through the protected constructor, and
     * newArray to size arrays of them.
     */
    public static final Creator<TopicQuestionEntity> CREATOR = new Creator<TopicQuestionEntity>() {
        public TopicQuestionEntity createFromParcel(Parcel source) {
            return new TopicQuestionEntity(source);
        }

        public TopicQuestionEntity[] newArray(int size) {
            return new TopicQuestionEntity[size];
        }
    };
}
