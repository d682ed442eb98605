/*
 * Describes one selectable push module keyed by catid, with a name, recommend text and selection
 * and count settings; identity rests on catid alone.
 */
package com.quaviza.entity;

public class ProNewestPushModule {

    public String catid;
    public String catname;
    public int is_child = 0;
    public int level;
    public String recommend;
    public int isSelect = 1;
    public int pushCount = 3;

    /**
     * Leaves isSelect at 1, pushCount at 3 and is_child at 0, as set by the field initializers.
     */
    public ProNewestPushModule(String catid, String catname, String recommend){
        this.catid = catid;
        this.catname = catname;
        this.recommend = recommend;

    }
    public ProNewestPushModule(String catid, String catname, String recommend,int pushCount){
        this.catid = catid;
        this.catname = catname;
        this.recommend = recommend;
        this.pushCount = pushCount;
    }

    /**
     * Fills catid, catname and recommend with empty strings, so they start non-null.
     */
    public ProNewestPushModule(){
        catid = "";
        catname = "";
        is_child = 0;
        recommend = "";
        isSelect = 1;
        pushCount = 3;
    }

    /**
     * Compares catid only, so modules with the same catid but different names or counts are equal,
     * and a HashSet keeps just one of them.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ProNewestPushModule that = (ProNewestPushModule) o;

        return catid != null ? catid.equals(that.catid) : that.catid == null;

    }

    @Override
    public int hashCode() {
        return catid != null ? catid.hashCode() : 0;
    }
}
