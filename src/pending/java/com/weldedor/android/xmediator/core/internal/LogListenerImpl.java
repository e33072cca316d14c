/*
 * Implements LogListener2 by passing each logged string, unchanged, to
 * ServiceLocator.loadInterstitial.
 */
package com.weldedor.android.xmediator.core.internal;

public final class LogListenerImpl implements LogListener2 {
    @Override // com.weldedor.android.xmediator.core.internal.LogListener2
    public final void log(String str) {
        ServiceLocator.loadInterstitial(str);
    }
}
