/*
 * A process-wide event bus built on one lazily created RxJava subject: senders push maps into it
 * and subscribers observe them. Events are plain maps keyed by "event", and optionally "tag". A
 * PublishSubject gives each subscriber only the events sent after it subscribed.
 */
package com.eltavel.Utils;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;
import com.eltavel.Common._rx;

public class RxBus {
    private static volatile RxBus instance;
    private final Subject bus;

    private RxBus() {
        // SerializedSubject makes the bus thread safe
        bus = new SerializedSubject<>(PublishSubject.create());
    }

    /**
     * Double-checked locking on the volatile field ensures that only one bus is created. The local
     * copy is what gets returned.
     */
    public static RxBus getInstance() {
        RxBus rxBus = instance;
        if (instance == null) {
            synchronized (RxBus.class) {
                rxBus = instance;
                if (instance == null) {
                    rxBus = new RxBus();
                    instance = rxBus;
                }
            }
        }
        return rxBus;
    }


    public void send(Map<String, Object> map) {
        bus.onNext(map);
    }

    public Observable<Map> toObserverable() {
        return bus;
    }

    public static void sendRx(Map map) {
        getInstance().send(map);
    }

    /**
     * The tag is the class's simple name.
     */
    public static void sendRx(Class context, Map map) {
        sendRx(context.getSimpleName(), map);
    }

    /**
     * Writes "tag" into the caller's map, so the map must be mutable. Any existing "tag" entry is
     * overwritten.
     */
    public static void sendRx(String tag, Map map) {
        map.put("tag", tag);
        getInstance().send(map);
    }

    public static void sendTribeHostListRefresh() {
        Map<String, Object> map = new HashMap<>();
        map.put("event", _rx.RX_TRIBEHOSTLISTREFRESH);
        getInstance().send(map);
    }

    public static void sendTribeFollowStatusRefresh() {
        Map map = new HashMap<>();
        map.put("event", _rx.RX_TRIBEFOLLOWSTATUSREFRESH);
        sendRx(map);
    }

    /**
     * Subscribers must read the keys "userId" and "isContrler" exactly as spelled here.
     */
    public static void sendFollowUserStatusRefresh(int userId, int isController) {
        Map map = new HashMap<>();
        map.put("event", _rx.RX_TRIBE_USER_FOLLOW_UPDATE);
        map.put("userId", userId);
        map.put("isContrler", isController);
        sendRx(map);
    }

}
