/*
 * Holds one class message as public fields with no logic, plus two nested holders: a single
 * reference entry with an id and a name, and a list of special entries, each pairing a search type
 * with a name.
 */
package com.quaviza.entity;

import java.util.List;

public class ClassMsgEntity {

    public String key;
    public long uid;
    public String student_id;
    public String user_name;
    public String real_name;
    public String class_name;
    public long teacher_uid;
    public String teacher_name;
    public String class_num;
    public String organization;
    public String date;
    public int student_count;
    public long dateline;
    public ForReferenceEntity for_reference;
    public List<SpecialEntity> special;

    public static class ForReferenceEntity {

        public int id;
        public String name;
    }

    public static class SpecialEntity {

        public int searchtype;
        public String name;
    }
}
