/*
 * Describes one difficulty level with its image, name and description text.
 */
package com.quaviza.entity;

/**
 * description ：文章难度属性
 */
public class StudyDifficultyEntity {
    public int level;
    public String image;
    public String name;
    public String description;
}
