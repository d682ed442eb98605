package com.quaviza.entity;

/**
 * Base of the articles a course pass (practice / challenge) is played from.
 */
public abstract class ArticlePassEntity extends BaseEntity {
}
