package com.weldedor.android.xmediator.core.internal;

import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class InfoMapUpdater extends FunctionReferenceImpl implements Function2 {
    public InfoMapUpdater(NetworkProviderService w) {
        super(2, w, NetworkProviderService.class, "updateInfoMap", "updateInfoMap(Ljava/util/Map;Ljava/util/Set;)V",
                0);
    }

    /**
     * The removed keys go, then the update's entries are added over the rest; connectionInfo is
     * replaced rather than changed in place.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Map p0 = (Map) obj;
        Set p1 = (Set) obj2;
        NetworkProviderService w = (NetworkProviderService) this.receiver;
        w.updateInfoMap(p0, p1);
        return Unit.INSTANCE;
    }
}
