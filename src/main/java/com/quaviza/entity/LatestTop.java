/*
 * Holds catid, channel, reader and video flags and type, and always reports TOP_TITLE as its
 * latest type.
 */
package com.quaviza.entity;

public class LatestTop implements LatestEntity {

    public int catid;
    public String channel; //栏目名称
    public int is_reader; //是否是阅读
    public int is_video; //是否是听力
    public int type;

    @Override
    public int getLatestType() {
        return TOP_TITLE;
    }


}
