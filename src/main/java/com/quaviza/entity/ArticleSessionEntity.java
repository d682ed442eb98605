/*
 * Pairs two ArticleSentenceEntity values, A and B, and inherits BaseEntity's serializable data
 * slot and event action. The fields are public and also exposed through getters and setters.
 */
package com.quaviza.entity;

public class ArticleSessionEntity extends BaseEntity{
    public ArticleSentenceEntity sentenceA;
    public ArticleSentenceEntity sentenceB;

    /**
     * No null checks here, so either sentence may be null.
     */
    public ArticleSessionEntity(ArticleSentenceEntity sentenceA, ArticleSentenceEntity sentenceB) {
        this.sentenceA = sentenceA;
        this.sentenceB = sentenceB;
    }

    public ArticleSentenceEntity getSentenceA() {
        return sentenceA;
    }

    public void setSentenceA(ArticleSentenceEntity sentenceA) {
        this.sentenceA = sentenceA;
    }

    public ArticleSentenceEntity getSentenceB() {
        return sentenceB;
    }

    public void setSentenceB(ArticleSentenceEntity sentenceB) {
        this.sentenceB = sentenceB;
    }
}
