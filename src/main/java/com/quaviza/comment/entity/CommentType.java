/*
 * An empty enum with no constants, so a CommentType variable can hold only null.
 */
package com.quaviza.comment.entity;

public enum CommentType {
}
