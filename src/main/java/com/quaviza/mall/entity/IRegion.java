/*
 * Read view of one region node at any level; it adds id, name, zip code, level and child regions
 * to the letter-bar item contract.
 */
package com.quaviza.mall.entity;

import com.quaviza.widget.LetterBarView;

import java.util.List;

public interface IRegion extends LetterBarView.ILetter {
    int id();

    boolean showLetter();

    boolean checked();

    String name();

    String firstChar();

    String zipcode();

    List<IRegion> cityList();

    int level();
}
