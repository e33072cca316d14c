/*
 * Keeps the key and target Class of RemoteConfigRepository.getRemoteConfigValue across
 * suspensions. On resumption, invokeSuspend records the result, marks the label and calls
 * getRemoteConfigValue again with this continuation.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.ContinuationImpl;

public final class ReflectionContinuation extends ContinuationImpl {
    public String key;
    public Class type;
    public Object result;
    public int label;
    public final RemoteConfigRepository this$0;

    public ReflectionContinuation(RemoteConfigRepository remoteConfigRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = remoteConfigRepository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Flags the call as resumed from a suspension.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getRemoteConfigValue(null, null, this);
    }
}
