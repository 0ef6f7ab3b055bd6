package com.belromex.commons.eventbus.subscriber;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * 事件总线: every event sent reaches the observers subscribed at that moment, on the sending
 * thread.
 */
public class RxBus {

    private static volatile RxBus defaultInstance;

    private final Subject<Object, Object> bus;

    private RxBus() {
        // Serialized, so events sent from several threads reach each observer one at a time.
        bus = new SerializedSubject<>(PublishSubject.create());
    }

    public static RxBus getDefault() {
        // Double-checked locking. Because the field is volatile, other threads only ever see a
        // fully built instance.
        if (defaultInstance == null) {
            synchronized (RxBus.class) {
                if (defaultInstance == null) {
                    defaultInstance = new RxBus();
                }
            }
        }
        return defaultInstance;
    }

    /**
     * 发送一个事件
     */
    public void send(Object event) {
        // Observers that subscribe later miss this event, because a PublishSubject keeps nothing.
        bus.onNext(event);
    }

    public Observable<Object> toObservable() {
        return bus;
    }
}
