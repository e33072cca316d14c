package com.weldedor.android.xmediator.core.internal;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Response;

/**
 * Request callback whose path is the current host. Responses and failures are only null-checked;
 * nothing else happens.
 */
public final class RetryingCallbackWrapper implements HttpCallback {
    public final HostSwitcher delegate;
    
    public RetryingCallbackWrapper(HostSwitcher delegate) {
        delegate.getClass();
        this.delegate = delegate;
    }
    
    @Override
    public final String getPath() {
        // This cast holds because the constructor only accepts a HostSwitcher.
        return ((HostSwitcher) delegate).getCurrentHost();
    }
    
    @Override
    public final void onResponse(Response response, HttpUrl key) {
        response.getClass();
        key.getClass();
    }
    
    @Override
    public final void onFailure(IOException e, HttpUrl key) {
        key.getClass();
    }
}
