/*
 * Groups a list of TrainingEntity objects; the constructor keeps the given list itself, not a
 * copy.
 */
package com.quaviza.activity.course.listener.entity;

import java.util.ArrayList;

public class ParentEntity {

    public ArrayList<TrainingEntity> childList;

    public ParentEntity(ArrayList<TrainingEntity> trainingEntityList) {
        this.childList=trainingEntityList;
    }
}
