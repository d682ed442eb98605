/*
 * Stores a JSON text under a string id in the xUtils database, and can also be written with Java
 * serialization.
 */
package com.quaviza.entity;

import com.lidroid.xutils.db.annotation.Id;

import java.io.Serializable;

public class Tb_json implements Serializable {

    /**
     * Fixed serialization version, so stored serialized forms can still be read after compatible
     * changes.
     */
    private static final long serialVersionUID = 666224828131427091L;
    @Id
    public String id;
    public String json_content;

    public Tb_json() {
    }

    public Tb_json(String json_content, String id) {
        this.json_content = json_content;
        this.id = id;
    }

    @Override
    public String toString() {
        return "Study_record_tb{" +
                "id=" + id +
                ", json_content='" + json_content + '\'' +
                '}';
    }
}
