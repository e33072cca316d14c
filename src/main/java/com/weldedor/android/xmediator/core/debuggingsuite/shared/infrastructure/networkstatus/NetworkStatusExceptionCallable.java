package com.weldedor.android.xmediator.core.debuggingsuite.shared.infrastructure.networkstatus;

import kotlin.jvm.functions.Function0;

/**
 * Defers building an error message from one exception until invoke; kind 0 uses the adapter
 * version message.
 */
public final class NetworkStatusExceptionCallable implements Function0 {

    public final Exception exception;
    // Selects which message producer is invoked.
    public final int kind;

    public NetworkStatusExceptionCallable(Exception exception, int kind) {
        this.kind = kind;
        this.exception = exception;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Exception exception = this.exception;
        switch (kind) {
            case 0:
                String adapterVersionErrorMessage = MetaViaAdMobNetworkStatusProvider.Companion.adapterVersionErrorMessage(exception);
                return adapterVersionErrorMessage;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }
}
