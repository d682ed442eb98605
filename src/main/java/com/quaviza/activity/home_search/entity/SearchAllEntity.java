/*
 * Holds the grouped lists of a combined search response: articles, course menus, a word entry and
 * excellent courses.
 */
package com.quaviza.activity.home_search.entity;

import com.quaviza.entity.NewWordEntity;
import com.quaviza.entity.ProgramDetailItem;
import com.quaviza.entity.ProgramMenu;

import java.util.ArrayList;

public class SearchAllEntity {
    public ArrayList<ProgramDetailItem> article;
    public ArrayList<ProgramMenu> menu;
    public NewWordEntity word;
    public ArrayList<ProgramMenu> excellent;
}
