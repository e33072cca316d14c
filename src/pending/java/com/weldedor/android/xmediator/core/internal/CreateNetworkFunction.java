/*
 * Function reference that adapts MediationNetworkFactory.createMediationNetworkInstance to a
 * one-argument Function1 taking a network name.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.domain.mediation.MediationNetworkFactory;

import kotlin.jvm.functions.Function1;

import unnamed.FunctionReference;

public final class CreateNetworkFunction extends FunctionReference implements Function1 {
    public CreateNetworkFunction(MediationNetworkFactory factory) {
        super(1, factory, MediationNetworkFactory.class, "createMediationNetworkInstance", "createMediationNetworkInstance(Ljava/lang/String;)Ljava/lang/Object;", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        String networkName = (String) obj;
        // The argument must be a non-null String, or the cast or getClass throws. The receiver is
        // only null-checked, because the call goes to the static method.
        networkName.getClass();
        ((MediationNetworkFactory) this.receiver).getClass();
        return MediationNetworkFactory.createMediationNetworkInstance(networkName);
    }
}
