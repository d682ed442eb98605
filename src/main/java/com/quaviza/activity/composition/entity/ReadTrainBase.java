package com.quaviza.activity.composition.entity;

/**
 * An entry of the composition unit list; getListenerType is its row type (1001 unit title, 1002 unit
 * child).
 */
public interface ReadTrainBase {
    int getListenerType();
}
