package com.quaviza.entity;

/**
 * An article of the daily-picks list; the list shows and opens it like any Channel.
 */
public class ArticleSimple extends Channel {
}
