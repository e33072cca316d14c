package com.weldedor.android.xmediator.core.internal;

import java.io.IOException;

import unnamed.ComponentKey;
import unnamed.Response;

/**
 * Request callback whose tag is the current host. Responses and failures are only null-checked;
 * nothing else happens.
 */
public final class RetryingCallbackWrapper implements RequestCallback {
    public final HostSource delegate;
    
    public RetryingCallbackWrapper(HostSwitcher delegate) {
        delegate.getClass();
        this.delegate = delegate;
    }
    
    @Override
    public final String getTag() {
        // This cast holds because the constructor only accepts a HostSwitcher.
        return ((HostSwitcher) delegate).getCurrentHost();
    }
    
    @Override
    public final void onResponse(Response response, ComponentKey key) {
        response.getClass();
        key.getClass();
    }
    
    @Override
    public final void onFailure(IOException e, ComponentKey key) {
        key.getClass();
    }
}
