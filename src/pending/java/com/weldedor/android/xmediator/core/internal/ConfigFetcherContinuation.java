/*
 * Resumption frame for ConfigFetcher.fetchConfig that keeps the label and the last result between
 * suspension points. On resume it calls fetchConfig again with a null argument and this frame.
 */
package com.weldedor.android.xmediator.core.internal;

public final class ConfigFetcherContinuation extends unnamed.ContinuationImpl {
    public Object result;
    public int label;
    public final ConfigFetcher owner;
    
    public ConfigFetcherContinuation(ConfigFetcher owner, unnamed.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }
    
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks the call as a resumption.
        label |= 0x80000000;
        return owner.fetchConfig(null, this);
    }
}
