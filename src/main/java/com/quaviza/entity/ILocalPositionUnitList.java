/*
 * Extends IPositionUnitList with subtitle and subtitle-translation flags and per-position getters
 * for both.
 */
package com.quaviza.entity;

import com.quaroria.kmedia.definition.IPositionUnitList;

public interface ILocalPositionUnitList extends IPositionUnitList {

    //本地加载有要重写几种获取数据的方法
    boolean isSubtitleTranslate();

    boolean isSubtitle();

    String getSubtitleTranslate(int position);

    String getSubtitle(int position);
}
