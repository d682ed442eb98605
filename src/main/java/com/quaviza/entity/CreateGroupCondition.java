/*
 * Conditions for creating a group: a nested level requirement and a mobile string.
 */
package com.quaviza.entity;

/**
 * 创建群组的条件
 */

public class CreateGroupCondition {

    //"等级",等级信息:level:1
    public Levelinfo levelinfo;

    //手机号信息,mobile:1
    public String mobile;

    /**
     * Wraps the level in its own object to match the nested JSON shape.
     */
    public static class Levelinfo {
        public int level;
    }

}
