package com.quaviza.message;

/**
 * EventBus message asking the latest-programs page to open its study-difficulty dialog; the one
 * shared instance in entity is what gets posted.
 */
public class StudyLevelShowDialog {
    public static final StudyLevelShowDialog entity = new StudyLevelShowDialog();
}
