package com.weldedor.android.xmediator.core.internal;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.FunctionReference;
import unnamed.MutableCollectionsKt;

public final class InfoMapUpdater extends FunctionReference implements Function2 {
    public InfoMapUpdater(NetworkProviderService w) {
        super(2, w, NetworkProviderService.class, "updateInfoMap", "updateInfoMap(Ljava/util/Map;Ljava/util/Set;)V",
                0);
    }

    /**
     * Works on a copy, so connectionInfo is replaced rather than changed in place. Keys in p1 are
     * removed before the result is combined with p0.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Map p0 = (Map) obj;
        Set p1 = (Set) obj2;
        NetworkProviderService w = (NetworkProviderService) this.receiver;
        Map map = w.connectionInfo;
        LinkedHashMap linkedHashMap = new LinkedHashMap<>(map);
        MutableCollectionsKt.removeAll(linkedHashMap.keySet(), p1);
        w.connectionInfo = kotlin.collections.b.h(kotlin.collections.b.g(linkedHashMap), p0);
        return Unit.a;
    }
}
