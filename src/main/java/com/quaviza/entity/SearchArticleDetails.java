package com.quaviza.entity;

/**
 * An article found by the search: id, column, title, picture and type, enough to open it as a
 * Channel.
 */
public class SearchArticleDetails extends BaseEntity {
    private String id;
    private String catid;
    private String catname;
    private String title;
    private String lmpic;
    private String thumb;
    private String updatetime;
    private int type;

    public String getCatname() {
        return catname;
    }

    public String getTitle() {
        return title;
    }

    public String getLmpic() {
        return lmpic;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public Channel toChannel() {
        return new Channel(catname, catid, lmpic, title, type, updatetime, thumb, "", id, "");
    }
}
