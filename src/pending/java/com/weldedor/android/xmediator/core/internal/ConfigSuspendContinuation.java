/*
 * Continuation for ConfigFetcher.fetchConfig that keeps two config states, an endpoint and a
 * fetcher across a suspension. On resume it stores the result, sets the resumed flag and re-enters
 * fetchConfig with itself.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.ContinuationImpl;

public final class ConfigSuspendContinuation extends ContinuationImpl {
    public ConfigState firstState;
    public ConfigEndpoint secondState;
    public ConfigFetcher thirdState;
    public ConfigState fourthState;
    public Object result;
    public int this$bitfield0;
    public final ConfigFetcher this$0;

    public ConfigSuspendContinuation(ConfigFetcher configFetcher, ContinuationImpl c) {
        super(c);
        this.this$0 = configFetcher;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sign bit marks the call as resumed.
        this.this$bitfield0 |= Integer.MIN_VALUE;
        return this.this$0.fetchConfig(null, this);
    }
}
