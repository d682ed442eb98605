/*
 * Keeps process-wide registries of event buses keyed by string tag, created on first request and
 * never removed. bus serves buses of any element type and busIntent a separate map of Intent
 * buses, so one tag used with both methods yields two unrelated buses. Each Bus wraps a
 * PublishSubject in a SerializedSubject: calls from several threads are serialized, and a receiver
 * sees only events sent after it subscribed. BuSubscriber catches exceptions from onReceive and
 * only prints them and any stream error.
 */
package com.quaviza.observa;

import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;
import rx.Subscription;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

public final class RxStation {

    private RxStation() {

    }


    public static class Bus<T> extends SerializedSubject<T, T> {

        Bus(Subject<T, T> actual) {
            super(actual);
        }

        /**
         * Delivers to the receivers subscribed at this moment; with no receivers the event is
         * dropped.
         */
        public void send(T t) {
            super.onNext(t);
        }

        public Subscription receive(final BuSubscriber<? super T> subscriber) {
            return super.subscribe(subscriber);
        }


    }

    public abstract static class BuSubscriber<T> extends Subscriber<T> {

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
        }

        @Override
        public void onNext(T value) {
            // Catching here keeps an exception thrown by onReceive from propagating out of onNext,
            // so later events still reach this receiver.
            try {
                onReceive(value);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public abstract void onReceive(T event);
    }


    private static Map<String, Bus> buses = new HashMap<>();

    /**
     * The element type is not recorded per tag: T is whatever the caller infers, and an existing
     * bus is returned unchanged.
     */
    public static synchronized <T> Bus<T> bus(String tag) {
        if (!buses.containsKey(tag)) {
            synchronized (RxStation.class) {
                if (!buses.containsKey(tag)) {
                    Bus<T> rxBus = new Bus<>(PublishSubject.<T>create());
                    buses.put(tag, rxBus);
                }
            }
        }
        return buses.get(tag);
    }

    private static Map<String, Bus<Intent>> buses_Intent = new HashMap<>();

    public static synchronized Bus<Intent> busIntent(String tag) {
        if (!buses_Intent.containsKey(tag)) {
            synchronized (RxStation.class) {
                if (!buses_Intent.containsKey(tag)) {
                    Subject<Intent, Intent> subject = PublishSubject.create();
                    Bus<Intent> rxBus = new Bus(subject);
                    buses_Intent.put(tag, rxBus);
                    return rxBus;
                }
            }
        }
        return buses_Intent.get(tag);
    }
}
