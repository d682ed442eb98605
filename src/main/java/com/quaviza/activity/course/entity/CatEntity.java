/*
 * Holds the course home page data and flattens it into one ordered list of ICourse rows.
 * getMenuItemList puts a sign-in row first. For each column it then adds a title row, followed by
 * either one wrapper row (types 0 and 2) or the column's videos as separate rows. It ends with a
 * divider title. Each row's getType tells a list which kind of row it is.
 */
package com.quaviza.activity.course.entity;

import com.google.gson.annotations.SerializedName;
import com.quaviza.activity.video.entity.VideoEntity;

import java.util.ArrayList;
import java.util.List;

public class CatEntity {

    public int plan_time;

    public int today_time;

    public int month_time;

    public String total_sign;

    public String total_people;

    public String sign_rule;

    public List<Column> menu_list;

    public static class Column {

        public int type;

        public String channel;

        @SerializedName("menu_list")
        public List<VideoEntity> menu_list;
    }

    /**
     * Builds a new list on each call and reads menu_list directly. Example: a type 0 column and a
     * type 1 column with three videos give sign-in, title, training, title, the three videos, and
     * the divider, for eight rows.
     */
    public List<ICourse> getMenuItemList() {
        List<ICourse> list = new ArrayList<>();

        list.add(new SignInItem(plan_time, today_time, month_time, total_sign, total_people, sign_rule));

        for (Column column : menu_list) {
            list.add(new TitleItem(column.channel, column.type));
            if (column.type == 0) {
                list.add(new TrainingColumn(column.menu_list));
            } else if (column.type == 2) {
                list.add(new DubbingColumn(column.menu_list));
            } else {
                // Any type other than 0 or 2 adds each video as its own row. This compiles only
                // because VideoEntity is an ICourse.
                list.addAll(column.menu_list);
            }
        }

        // Through TitleItem.getType, this title reports type 5, the BOTTOM_DIVIDER code.
        list.add(new TitleItem("", ICourse.BOTTOM_DIVIDER));

        return list;
    }

    public static class SignInItem implements ICourse {

        public SignInItem(int plan_time, int today_time, int month_time, String total_sign, String total_people, String sign_rule) {
            this.plan_time = plan_time;
            this.today_time = today_time;
            this.month_time = month_time;
            this.total_sign = total_sign;
            this.total_people = total_people;
            this.sign_rule = sign_rule;
        }

        public int plan_time;

        public int today_time;

        public int month_time;

        public String total_sign;

        public String total_people;

        public String sign_rule;

        @Override
        public int getType() {
            return SIGN_IN;
        }
    }

    public static class DubbingColumn implements ICourse {

        public List<VideoEntity> dubbingList;

        public DubbingColumn(List<VideoEntity> dubbingList) {
            // Marks each video in place, so the entities in the column's own list change too. The
            // same list object is then kept.
            for (VideoEntity e : dubbingList) {
                e.isDubbing = 1;
            }
            this.dubbingList = dubbingList;
        }

        @Override
        public int getType() {
            return ICourse.DUBBING_COLUMN;
        }
    }

    public static class TrainingColumn implements ICourse {

        public List<VideoEntity> trainingList;

        public TrainingColumn(List<VideoEntity> trainingList) {
            this.trainingList = trainingList;
        }

        @Override
        public int getType() {
            return ICourse.TRAINING;
        }
    }

    public static class TitleItem implements ICourse {

        public String channel;

        public int type;

        public TitleItem(String channel, int type) {
            this.channel = channel;
            this.type = type;
        }

        @Override
        public int getType() {
            // Types 0 and 1 map to the two title styles. Any other value is returned unchanged, as
            // with the divider's 5.
            if (type == 0) return ICourse.TITLE1;
            if (type == 1) return ICourse.TITLE2;
            return type;
        }
    }
}
