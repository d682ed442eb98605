/*
 * Carries a list of answer strings; the constructor keeps the given list.
 */
package com.quaviza.activity.course.listener.entity;

import java.util.List;

public class TableEvent {

    public List<String> anwsers;

    public TableEvent(List<String> anwsers) {
        this.anwsers = anwsers;
    }
}
