/*
 * Wraps a MediationNetworkFactory as a one-argument Kotlin function from a String to a mediation
 * network instance, so the factory can be passed wherever a Function1 is expected.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.domain.mediation.MediationNetworkFactory;

import kotlin.jvm.functions.Function1;

import unnamed.FunctionReferenceBase;

public final class CreateMediationNetworkInstanceRef extends FunctionReferenceBase implements Function1 {
    public CreateMediationNetworkInstanceRef(MediationNetworkFactory factory) {
        super(1, factory, MediationNetworkFactory.class, "createMediationNetworkInstance", "createMediationNetworkInstance(Ljava/lang/String;)Ljava/lang/Object;", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-String argument fails with ClassCastException, and a null one fails at the
        // getClass check before the factory is reached.
        String str = (String) obj;
        str.getClass();
        MediationNetworkFactory factory = (MediationNetworkFactory) this.receiver;
        factory.getClass();
        // The call is static, so the stored receiver is only checked for null.
        return MediationNetworkFactory.createMediationNetworkInstance(str);
    }
}
