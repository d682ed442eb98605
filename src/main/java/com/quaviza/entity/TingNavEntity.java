package com.quaviza.entity;

/**
 * A column tab of the listening page: column id and name.
 */
public class TingNavEntity extends BaseEntity {
    private String catid;
    private String catname;

    public TingNavEntity(String catid, String catname) {
        this.catid = catid;
        this.catname = catname;
    }

    public String getCatid() {
        return catid;
    }

    public String getCatname() {
        return catname;
    }
}
