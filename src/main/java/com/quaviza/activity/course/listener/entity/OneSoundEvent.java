/*
 * Carries no fields; an instance tells something only through its type.
 */
package com.quaviza.activity.course.listener.entity;

public class OneSoundEvent {
}
