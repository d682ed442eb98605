/*
 * Extends BaseEntity with a study log summary and a list of ProgramDetailItem entries; the log
 * holds credits, minutes, praise count, study count and seconds.
 */
package com.quaviza.entity;

import java.util.List;

public class SchoolCourseFinishEntity extends BaseEntity {
    /**
     * mystudylog : {"credits":1,"minutes":24,"praisecount":1,"studycount":1}
     */

    private MystudylogEntity mystudylog;
    /**
     * Typed as the List interface, so any List implementation may be set, and it is stored without
     * copying.
     */
    private List<ProgramDetailItem> list;

    public void setMystudylog(MystudylogEntity mystudylog) {
        this.mystudylog = mystudylog;
    }

    public void setList(List<ProgramDetailItem> list) {
        this.list = list;
    }

    public MystudylogEntity getMystudylog() {
        return mystudylog;
    }

    public List<ProgramDetailItem> getList() {
        return list;
    }

    /**
     * Static nested, so a parser can build it without an outer instance; seconds is public with no
     * accessor, unlike the four private counters that have both.
     */
    public static class MystudylogEntity {
        /**
         * credits : 1
         * minutes : 24
         * praisecount : 1
         * studycount : 1
         */

        private int credits;
        private int minutes;
        private int praisecount;
        private int studycount;
        public int seconds;

        public void setCredits(int credits) {
            this.credits = credits;
        }

        public void setMinutes(int minutes) {
            this.minutes = minutes;
        }

        public void setPraisecount(int praisecount) {
            this.praisecount = praisecount;
        }

        public void setStudycount(int studycount) {
            this.studycount = studycount;
        }

        public int getCredits() {
            return credits;
        }

        public int getMinutes() {
            return minutes;
        }

        public int getPraisecount() {
            return praisecount;
        }

        public int getStudycount() {
            return studycount;
        }
    }

}
