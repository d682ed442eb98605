/*
 * Extends BaseEntity with a single string Data field and its accessors.
 */
package com.quaviza.entity;

public class ResponseAttentionEntity extends BaseEntity {

    private String Data;//状态爆爆

    public String getData() {
        return Data;
    }

    public void setData(String data) {
        Data = data;
    }
}
