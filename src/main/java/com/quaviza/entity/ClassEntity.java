package com.quaviza.entity;

/**
 * A class (school group) the user belongs to or looks up: number, name, teacher and the user's own
 * name and student id in it.
 */
public class ClassEntity extends BaseEntity {
    public String class_num;
    public String class_name;
    public String teacher_name;
    public String organization;
    public String real_name;
    public String student_id;
    public String student_count;

    public ClassEntity() {
    }
}
