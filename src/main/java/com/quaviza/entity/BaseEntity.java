/*
 * Serializable base that carries a free-form data object and an event action tag. The tag is
 * transient, so it is lost in Java serialization and comes back null.
 */
package com.quaviza.entity;

import java.io.Serializable;

public class BaseEntity implements Serializable{
    /**
     * A fixed id keeps serialized forms readable as long as it stays the same.
     */
    private static final long serialVersionUID = 82502849231111001L;

    public Object data;

    /**
     * Not written by Java serialization, so it must be set again after deserialization.
     */
    private transient EventAction eventAction;

    public EventAction getEventAction() {
        return eventAction;
    }

    public void setEventAction(EventAction eventAction) {
        this.eventAction = eventAction;
    }

    public enum EventAction {
        ACTION_ADD,
        ACTION_DEL,
        ACTION_UPDATE,
        ACTION_REFRESH;
    }
}
