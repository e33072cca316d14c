/*
 * Starts an AdProvider with the parameters held by DefaultStartPolicy. start logs a debug message,
 * calls provider.start with DefaultStartPolicy.startParameters and the caller's continuation, and
 * passes COROUTINE_SUSPENDED back up if the provider suspends; otherwise it returns Unit. The
 * policy is always DefaultStartPolicy.INSTANCE, which the cast in start depends on.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlin.Unit;

import unnamed.StartLogMessage;
import unnamed.va1;

public final class AdProviderStarter {
    public final AdProvider provider;
    public final StartPolicy policy;

    public AdProviderStarter(AdProvider adProvider) {
        DefaultStartPolicy policy = DefaultStartPolicy.INSTANCE;
        this.provider = adProvider;
        this.policy = policy;
    }

    public final Object start(OwnerSuspendContinuation d) {
        LogUtil.debug(new StartLogMessage(7));
        AdProvider provider = this.provider;
        ((DefaultStartPolicy) this.policy).getClass();
        Object a = provider.start(DefaultStartPolicy.startParameters, d);
        if (a == va1.COROUTINE_SUSPENDED) {
            return a;
        }
        return Unit.INSTANCE;
    }

    public static final String startMessage() {
        return "Starting ad provider";
    }
}
