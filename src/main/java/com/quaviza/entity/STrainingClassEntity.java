package com.quaviza.entity;

/**
 * A special-training column: its name, id, question type and how many questions there are, how
 * many the user finished and how many people did it.
 */
public class STrainingClassEntity extends BaseEntity {
    private String name;
    private int columnid;
    private int type;
    private int subjectcount;
    private int finishcount;
    private int personcount;

    public String getName() {
        return name;
    }

    public int getColumnid() {
        return columnid;
    }

    public int getType() {
        return type;
    }

    public int getSubjectcount() {
        return subjectcount;
    }

    public int getFinishcount() {
        return finishcount;
    }

    public int getPersoncount() {
        return personcount;
    }
}
