/*
 * Serializable event for binding or unbinding a phone, carrying action code 1 or 2 and the phone
 * number.
 */
package com.quaviza.entity;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class EventBindPhone implements Serializable {

    public static final int ACTION_BINDING = 1;
    public static final int ACTION_UNBINDING = 2;

    /**
     * The annotation has no members and only SOURCE retention, so it only marks the int. No value
     * range is enforced.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ActionState {

    }

    public @ActionState
    int actionState;
    public String phone; //2种绑定的情况，需要显示phone

    public EventBindPhone() {

    }

    public EventBindPhone(@ActionState int actionState, String phone) {
        this.actionState = actionState;
        this.phone = phone;
    }


}
