/*
 * Keeps the locals of SdkEventFactory.createEvent across suspensions: the event, key, consent,
 * value, user properties, context, device data, tracker and a millisecond value. On resumption,
 * invokeSuspend records the result, marks the label and calls createEvent again with this
 * continuation, which carries those saved values.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.api.entities.UserProperties;

import unnamed.ContinuationImpl;

public final class ConfigLoadContinuation extends ContinuationImpl {
    public AdEvent event;
    public String key;
    public ConsentData consent;
    public String value;
    public UserProperties userProperties;
    public EventContext context;
    public DeviceData deviceData;
    public EventTracker tracker;
    public long timeMillis;
    public Object result;
    public int label;
    public final SdkEventFactory this$0;

    public ConfigLoadContinuation(SdkEventFactory sdkEventFactory, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = sdkEventFactory;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Flags the call as resumed from a suspension.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.createEvent(null, null, null, this);
    }
}
