package com.quaviza.observa;

import java.util.Observable;

/**
 * Broadcasts word-list commands (show state, sort, edit mode, delete, move, select all ...) from a word list
 * screen to its pages; each page checks currentPosition (-1 = every page) and notifyType.
 */
public class NewWordObservable extends Observable {

    public static NotifyEntity getEntity(int notifyType, Object data, int currentPosition) {
        return new NotifyEntity(notifyType, data, currentPosition);
    }

    @Override
    public void notifyObservers(Object arg) {
        setChanged();
        super.notifyObservers(arg);
    }

    public static class NotifyEntity {
        public final int notifyType;
        public final Object data;
        public final int currentPosition;

        public NotifyEntity(int notifyType, Object data, int currentPosition) {
            this.notifyType = notifyType;
            this.data = data;
            this.currentPosition = currentPosition;
        }
    }
}
