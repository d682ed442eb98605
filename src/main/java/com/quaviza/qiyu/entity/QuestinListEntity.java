/*
 * Carries a list of QuestionEntity items in one public field.
 */
package com.quaviza.qiyu.entity;

import java.util.List;

public class QuestinListEntity {

    public List<QuestionEntity> list;
}
