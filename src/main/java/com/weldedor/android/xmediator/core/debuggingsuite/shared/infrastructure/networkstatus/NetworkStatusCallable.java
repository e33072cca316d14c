package com.weldedor.android.xmediator.core.debuggingsuite.shared.infrastructure.networkstatus;

import kotlin.jvm.functions.Function0;

/**
 * Builds a log message only when invoke is called, so nothing is formatted at construction; kind
 * selects both the producer and target's expected type.
 */
public final class NetworkStatusCallable implements Function0 {
    public final Object target;
    // Selects which message producer is invoked.
    public final int kind;

    public NetworkStatusCallable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                String adapterRetrievalErrorMessage;
                adapterRetrievalErrorMessage = MetaViaAdMobNetworkStatusProvider.Companion.adapterRetrievalErrorMessage((Exception) target);
                return adapterRetrievalErrorMessage;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }
}
