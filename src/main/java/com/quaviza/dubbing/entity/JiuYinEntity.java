package com.quaviza.dubbing.entity;

/**
 * One sentence whose pronunciation correction (纠音) the user has opened, counted toward the free limit of
 * non-VIP users (greenDAO entity, table "JIU_YIN_ENTITY"): type is the kind of item (1 = dubbing sentence),
 * id the sentence id.
 */
public class JiuYinEntity {

    public int type;
    public long id;

    public JiuYinEntity(int type, long id) {
        this.type = type;
        this.id = id;
    }

    public JiuYinEntity() {
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
