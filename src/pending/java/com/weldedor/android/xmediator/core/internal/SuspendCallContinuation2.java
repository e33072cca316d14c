/*
 * Keeps the state of a suspended PropertiesManager.update call between resumptions: two boolean
 * flags, the key, user properties, loaded settings, session and consent.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.api.entities.UserProperties;

import unnamed.ContinuationImpl;

public final class SuspendCallContinuation2 extends ContinuationImpl {
    public boolean Z$0;
    public boolean Z$1;
    public Object result;
    public int labelBits;
    public final PropertiesManager owner;
    public String key;
    public UserProperties userProperties;
    public LoadedSettings state;
    public SessionState session;
    public ConsentHolder consent;

    public SuspendCallContinuation2(PropertiesManager manager, ContinuationImpl continuation) {
        super(continuation);
        this.owner = manager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= 0x80000000;
        // Setting the high bit of labelBits before calling update again marks this as a resumption
        // rather than a fresh call.
        return this.owner.update(this);
    }
}
