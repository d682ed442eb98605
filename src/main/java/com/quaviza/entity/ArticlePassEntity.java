package com.quaviza.entity;

import java.util.List;

/**
 * Base of the articles a course pass (practice / challenge) is played from. It carries the pass
 * the user has reached and the sentences already recorded in it, both saved with the article's
 * JSON.
 */
public abstract class ArticlePassEntity extends BaseEntity {
    /** 已闯到的关卡 */
    public int pass_history;
    /** 当前关卡已练习的句子序号 */
    private List<Integer> recordList;

    public int getPass_history() {
        return pass_history;
    }

    public void setPass_history(int pass_history) {
        this.pass_history = pass_history;
    }

    public List<Integer> getRecordList() {
        return recordList;
    }

    public void setRecordList(List<Integer> recordList) {
        this.recordList = recordList;
    }
}
