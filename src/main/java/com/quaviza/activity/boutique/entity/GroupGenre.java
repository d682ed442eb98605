/*
 * Wraps a title and its ProgramDetailItem children as a group for the expandable RecyclerView
 * library. The id field is extra state that the superclass never receives.
 */
package com.quaviza.activity.boutique.entity;

import com.quaviza.entity.ProgramDetailItem;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import java.util.List;

public class GroupGenre extends ExpandableGroup<ProgramDetailItem> {
    public int id;

    public GroupGenre(String title, List<ProgramDetailItem> items) {
        super(title, items);
    }
}
