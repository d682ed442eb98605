/*
 * Holds the details of one video, filled from JSON by Gson through the @SerializedName fields,
 * passed between Android components as a Parcelable, and read by a player through the
 * ILocalPositionUnitList methods. Those methods treat each sentenceInfo entry as one position
 * unit, giving its start and end positions, English subtitle and Chinese translation. Word entries
 * are a nested Parcelable whose times pass through TimeAdapter when read from JSON. toVideoEntity
 * copies the fields into a VideoEntity and turns the sentences into VideoSentence objects.
 */
package com.quaviza.activity.video.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.quaroria.kmedia.utils.Assert;
import com.quaviza.entity.ILocalPositionUnitList;
import com.quaviza.manager.ArticleManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class VideoDetailEntity implements Parcelable,ILocalPositionUnitList {


	/**
     * 文本的唯一标识
     */
    public String mediaId;
    /**
     * 获取标示
     */
    @Override
    public String getMediaId() {
        // Falls back in order to mp4url and then to the numeric id, so an empty mediaId, an empty
        // mp4url and an id of 42 give "42".
        if (TextUtils.isEmpty(mediaId)) {
            if (!TextUtils.isEmpty(mp4url)) {
                return mp4url;
            } else {
                return String.valueOf(id);
            }

        } else {
            return mediaId;
        }
    }

    @Override
    public int positionUnitSize() {
        // A null list counts as zero units; every index accessor below checks this first, so none
        // of them touches a null sentenceInfo.
        return sentenceInfo==null?0:sentenceInfo.size();
    }

    @Override
    public long getStartPosition(int posUnitIndex) {
        // The index goes through Assert.reviseIndex against the unit count before get(); with no
        // sentences the start is 0.
        return positionUnitSize()==0?0: sentenceInfo.get(Assert.reviseIndex(posUnitIndex, positionUnitSize())).getStartPos();
    }

    @Override
    public long getEndPosition(int posUnitIndex) {
        // With no sentences the end is Integer.MAX_VALUE widened to long, so any position compares
        // below it.
        return positionUnitSize()==0?Integer.MAX_VALUE:sentenceInfo.get(Assert.reviseIndex(posUnitIndex, positionUnitSize())).getEndPos();
    }

    @Override
    public boolean isSubtitle() {
        // Returns true whether or not sentences exist; getSubtitle then yields an empty string
        // when the list is empty.
        return true;
    }

    @Override
    public String getSubtitle(int unitIndex) {
      // Takes the English text of the revised-index sentence, or "" when there are no sentences.
      return positionUnitSize()==0?"":sentenceInfo.get(Assert.reviseIndex(unitIndex, positionUnitSize())).getEn();
    }

    @Override
    public boolean isSubtitleTranslate() {
        return true;
    }

    @Override
    public String getSubtitleTranslate(int unitIndex) {
        // Same lookup as getSubtitle but returns the Chinese text.
        return positionUnitSize()==0?"":sentenceInfo.get(Assert.reviseIndex(unitIndex, positionUnitSize())).getCn();
    }

	@SerializedName("vid")
	public int vid;
	@SerializedName("id")
	public int id;
	@SerializedName("mp4url")
	public String mp4url;
	@SerializedName("title")
	public String title;
	@SerializedName("catid")
	public int catid;
	@SerializedName("level")
	public int level;
	@SerializedName("hits")
	public int hits;
	@SerializedName("length")
	public String length;
	@SerializedName("thumb")
	public String thumb;
	@SerializedName("source")
	public String source;
	@SerializedName("updatetime")
	public int updatetime;
	@SerializedName("sharetitle")
	public String sharetitle;
	@SerializedName("sharesort")
	public String sharesort;
	@SerializedName("topicid")
	public int topicid;
	@SerializedName("topicname")
	public String topicname;
	@SerializedName("is_vip")
	public int is_vip;
	@SerializedName("is_book")
	public int is_book;
	@SerializedName("words")
	public List<WordsEntity> words;
	@SerializedName("jiami")
	public int jiami;
	/**
	 * Source for every position-unit method above and for the sentence list built in
	 * toVideoEntity.
	 */
	@SerializedName("sentenceInfo")
	public ArrayList<SentenceInfoEntity> sentenceInfo;
	@SerializedName("test_result")
	public List<VideoSentence> sentenceList;
	@SerializedName("examInfo")
	public ArrayList<ExamInfoEntity> examInfo;

	/**
	 * A word with its English and Chinese text and start and end times; only Gson and the Parcel
	 * constructor fill it.
	 */
	public static class WordsEntity implements Parcelable{

		@SerializedName("id")
		public int id;
		@SerializedName("en")
		public String en;
		@SerializedName("cn")
		public String cn;
		/**
		 * Gson reads these through TimeAdapter, so a JSON null or a value TimeStr rejects becomes
		 * 0.
		 */
		@JsonAdapter(TimeAdapter.class)
		@SerializedName("start")
		public int startTime;
		@JsonAdapter(TimeAdapter.class)
		@SerializedName("end")
		public int endTime;


		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			// The Parcel constructor reads in this same order; changing one side without the other
			// misreads every later field.
			dest.writeInt(this.id);
			dest.writeInt(this.startTime);
			dest.writeInt(this.endTime);
			dest.writeString(this.en);
			dest.writeString(this.cn);
		}

		public WordsEntity() {
		}

		protected WordsEntity(Parcel in) {
			this.id = in.readInt();
			this.startTime = in.readInt();
			this.endTime = in.readInt();
			this.en = in.readString();
			this.cn = in.readString();
		}

		public static final Creator<WordsEntity> CREATOR = new Creator<WordsEntity>() {
			@Override
			public WordsEntity createFromParcel(Parcel source) {
				return new WordsEntity(source);
			}

			@Override
			public WordsEntity[] newArray(int size) {
				return new WordsEntity[size];
			}
		};
	}

	/**
	 * Reads a time string as an int via ArticleManager.TimeStr; null or unparsable values give 0.
	 */
	private class TimeAdapter extends TypeAdapter<Integer> {
		@Override
		public void write(JsonWriter out, Integer value) throws IOException {
			if (value == null) {
				out.nullValue();
				return;
			}
			// Writes a JSON number, while read() takes the value through nextString.
			out.value(value);
		}

		@Override
		public Integer read(JsonReader in) throws IOException {
			if (in.peek() == JsonToken.NULL) {
				in.nextNull();
				return 0;
			}
			// nextString accepts a string or number token; any other token throws here, outside
			// the try, so it is not turned into 0.
			String timestr = in.nextString();
			try {
				return ArticleManager.TimeStr(timestr);
			} catch (Exception e) {
				return 0;
			}
		}
	}


	public VideoDetailEntity() {
	}


	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The Parcel constructor must read in exactly this order and with matching types, or every
		// later field is misread.
		dest.writeInt(this.id);
		dest.writeString(this.mp4url);
		dest.writeString(this.title);
		dest.writeInt(this.catid);
		dest.writeInt(this.level);
		dest.writeInt(this.hits);
		dest.writeString(this.length);
		dest.writeString(this.thumb);
		dest.writeString(this.source);
		dest.writeInt(this.updatetime);
		dest.writeString(this.sharetitle);
		dest.writeString(this.sharesort);
		dest.writeInt(this.topicid);
		dest.writeString(this.topicname);
		dest.writeInt(this.is_vip);
		dest.writeInt(this.is_book);
		dest.writeInt(this.jiami);
		// A null list is written as a marker that createTypedArrayList reads back as null, so null
		// lists survive the round trip.
		dest.writeTypedList(this.sentenceInfo);
		dest.writeTypedList(this.words);
		dest.writeTypedList(this.examInfo);
		dest.writeString(this.mediaId);
	}

	/**
	 * Rebuilds the object in the write order of writeToParcel; list elements come from each
	 * entity's CREATOR.
	 */
	protected VideoDetailEntity(Parcel in) {
		this.id = in.readInt();
		this.mp4url = in.readString();
		this.title = in.readString();
		this.catid = in.readInt();
		this.level = in.readInt();
		this.hits = in.readInt();
		this.length = in.readString();
		this.thumb = in.readString();
		this.source = in.readString();
		this.updatetime = in.readInt();
		this.sharetitle = in.readString();
		this.sharesort = in.readString();
		this.topicid = in.readInt();
		this.topicname = in.readString();
		this.is_vip = in.readInt();
		this.is_book = in.readInt();
		this.jiami = in.readInt();
		this.sentenceInfo = in.createTypedArrayList(SentenceInfoEntity.CREATOR);
		this.words = in.createTypedArrayList(WordsEntity.CREATOR);
		this.examInfo = in.createTypedArrayList(ExamInfoEntity.CREATOR);
		this.mediaId = in.readString();
	}

	public static final Creator<VideoDetailEntity> CREATOR = new Creator<VideoDetailEntity>() {
		@Override
		public VideoDetailEntity createFromParcel(Parcel source) {
			return new VideoDetailEntity(source);
		}

		@Override
		public VideoDetailEntity[] newArray(int size) {
			return new VideoDetailEntity[size];
		}
	};

	public static VideoEntity toVideoEntity(VideoDetailEntity body) {
		VideoEntity videoEntity = new VideoEntity();
		// The body's id goes into both vid and id, and the topic id and name go into catid and
		// catname.
		videoEntity.vid = body.id;
		videoEntity.id = body.id;
		videoEntity.catid = body.topicid;
		videoEntity.level = body.level;
		videoEntity.mp4url = body.mp4url;
		videoEntity.thumb = body.thumb;
		videoEntity.title = body.title;
		videoEntity.catname = body.topicname;
		videoEntity.source = body.source;
		// hits fills both play_num and complete_num.
		videoEntity.play_num = body.hits;
		videoEntity.updatetime = body.updatetime;
		videoEntity.length = body.length;
		videoEntity.complete_num = body.hits;
		// The list is built only when the new VideoEntity leaves sentence_list null; a null
		// sentenceInfo then gives an empty list.
		if(videoEntity.sentence_list == null) {
			videoEntity.sentence_list = new ArrayList<>();
			if (body.sentenceInfo != null) {
				for (SentenceInfoEntity info :body.sentenceInfo) {
					VideoSentence sentence = new VideoSentence();
					sentence.en = info.en;
					sentence.cn = info.cn;
					// The sentence id is cast to int; other fields are copied one to one, with
					// startTime and endTime becoming start and end.
					sentence.id = (int) info.id;
					sentence.vid = info.vid;
					sentence.start = info.startTime;
					sentence.end = info.endTime;
					videoEntity.sentence_list.add(sentence);
				}
			}
		}
		return videoEntity;
	}

}
