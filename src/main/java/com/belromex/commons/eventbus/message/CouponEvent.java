/*
 * Carries a single integer event type in a public field, with no other data.
 */
package com.belromex.commons.eventbus.message;

public class CouponEvent {

    //事件类型
    public int eventType;

    public CouponEvent(int eventType) {
        this.eventType = eventType;
    }

}
