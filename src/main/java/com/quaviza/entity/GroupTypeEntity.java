/*
 * Pairs a numeric type_id with a type_name. It has no behavior.
 */
package com.quaviza.entity;

public class GroupTypeEntity {

    public int type_id;
    public String type_name;
}
