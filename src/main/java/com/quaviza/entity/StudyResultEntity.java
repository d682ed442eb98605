/*
 * Carries the result of a finished study session plus the list of article sentences studied. The
 * ResultEntity holds credit, ranking, success rate, share data, and the current and next program
 * items. Its private fields go through getters and setters, while nextcontent and thiscontent are
 * public.
 */
package com.quaviza.entity;

import java.util.List;

public class StudyResultEntity extends BaseEntity {
    private ResultEntity result;
    private List<ArticleSentenceEntity> list;

    public ResultEntity getResult() {
        return result;
    }

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    public List<ArticleSentenceEntity> getList() {
        return list;
    }

    public void setList(List<ArticleSentenceEntity> list) {
        this.list = list;
    }

    public static class ResultEntity {

        /**
         * credit and successrate arrive as strings, so callers must parse them to get numbers.
         * ranking and nextid are numeric.
         */
        private String credit;
        private int ranking;
        private String successrate;
        private long nextid;
        private String shareurl;
        private String cpl;
        /**
         * Public and without accessors, unlike the fields above, so code reads and assigns them
         * directly.
         */
        public ProgramDetailItem nextcontent;
        public ProgramDetailItem thiscontent;

        public void setCredit(String credit) {
            this.credit = credit;
        }

        public void setRanking(int ranking) {
            this.ranking = ranking;
        }

        public void setSuccessrate(String successrate) {
            this.successrate = successrate;
        }

        public String getCredit() {
            return credit;
        }

        public int getRanking() {
            return ranking;
        }

        public String getSuccessrate() {
            return successrate;
        }

        public long getNextid() {
            return nextid;
        }

        public void setNextid(long nextid) {
            this.nextid = nextid;
        }

        public String getShareurl() {
            return shareurl;
        }

        public void setShareurl(String shareurl) {
            this.shareurl = shareurl;
        }

        public String getCpl() {
            return cpl;
        }

        public void setCpl(String cpl) {
            this.cpl = cpl;
        }
    }
}
