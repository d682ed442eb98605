/*
 * Extends BaseEntity with a ranking: one StudentEntity in mystudylog and a list of StudentEntity
 * rows of the same shape. Each StudentEntity carries credits, minutes, praise and study counts, a
 * username, an icon, a uid, an ispraised value and a level, all behind plain getters and setters.
 */
package com.quaviza.entity;

import java.util.List;

public class SchoolCourseRankingEntity extends BaseEntity {

    /**
     * Reuses StudentEntity, so it carries the same fields as each list row, username and uid
     * included.
     */
    private StudentEntity mystudylog;
    private List<StudentEntity> list;

    public void setMystudylog(StudentEntity mystudylog) {
        this.mystudylog = mystudylog;
    }

    public void setList(List<StudentEntity> list) {
        this.list = list;
    }

    public StudentEntity getMystudylog() {
        return mystudylog;
    }

    public List<StudentEntity> getList() {
        return list;
    }

    /**
     * Static nested, so it can be built without an outer instance; uid is a String while credits,
     * minutes and the counts are int.
     */
    public static class StudentEntity {
        /**
         * credits : 1
         * minutes : 2
         * praisecount : 3
         * studycount : 4
         * uid : 12
         */

        private int credits;
        private String icon;
        private int minutes;
        private int praisecount;
        private int studycount;
        private String username;
        private String uid;
        /**
         * ispraised and level are plain ints with no range check in their setters.
         */
        private int ispraised;
        private int level;

        public int getCredits() {
            return credits;
        }

        public void setCredits(int credits) {
            this.credits = credits;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public int getMinutes() {
            return minutes;
        }

        public void setMinutes(int minutes) {
            this.minutes = minutes;
        }

        public int getPraisecount() {
            return praisecount;
        }

        public void setPraisecount(int praisecount) {
            this.praisecount = praisecount;
        }

        public int getStudycount() {
            return studycount;
        }

        public void setStudycount(int studycount) {
            this.studycount = studycount;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public int getIspraised() {
            return ispraised;
        }

        public void setIspraised(int ispraised) {
            this.ispraised = ispraised;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }
    }
}
