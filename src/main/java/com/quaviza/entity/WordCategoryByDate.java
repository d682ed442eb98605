package com.quaviza.entity;

import java.util.ArrayList;

/**
 * Sentences the user collected on one day: the day, how many, and the sentences.
 */
public class WordCategoryByDate extends BaseEntity {
    public String day;
    public int num;
    public ArrayList<SentenceEntity> list;
}
