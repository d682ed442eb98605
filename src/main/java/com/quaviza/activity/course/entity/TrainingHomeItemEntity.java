/*
 * Holds one integer type code for a training home item.
 */
package com.quaviza.activity.course.entity;

public class TrainingHomeItemEntity {

    public int type;
}
