/*
 * Pairs two article sentences, contentA and contentB, as the two sides of one dialogue exchange.
 * The no-argument constructor leaves both null.
 */
package com.quaviza.entity;

/**
 * 口语对话实体类
 */
public class SpokenSessionEntity extends BaseEntity {
    public ArticleSentenceEntity contentB;
    public ArticleSentenceEntity contentA;

    public SpokenSessionEntity() {
    }

    public SpokenSessionEntity(ArticleSentenceEntity contentB, ArticleSentenceEntity contentA) {
        this.contentB = contentB;
        this.contentA = contentA;
    }
}
