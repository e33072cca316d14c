/*
 * Edit block for a preferences store that saves a CPM for each ad type. It builds a Float key for
 * every AdType, named "x3m_fcpm_" plus the type's value, and sets it from the shared map. create
 * stores the MutablePreferences it receives in the preferences field and invokeSuspend reads it
 * back, so a run must go through invoke or create.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.CollectionSizes;
import unnamed.Continuation2;
import unnamed.MutablePreferences;
import unnamed.Preferences;
import unnamed.ResultKt;
import unnamed.SuspendLambda;

public final class FcpmCoroutine extends SuspendLambda implements Function2 {
    /**
     * Set only by create; an instance built directly leaves it null.
     */
    public Object preferences;
    public final SessionTracker metricsReporter;
    public final ConcurrentHashMap<AdType, Float> cpmByAdType;

    public FcpmCoroutine(SessionTracker sessionTracker, ConcurrentHashMap<AdType, Float> concurrentHashMap, Continuation2 continuation) {
        super(2, continuation);
        this.metricsReporter = sessionTracker;
        this.cpmByAdType = concurrentHashMap;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        FcpmCoroutine coroutine = new FcpmCoroutine(this.metricsReporter, this.cpmByAdType, continuation);
        coroutine.preferences = obj;
        return coroutine;
    }

    @Override
    public final Object invoke(Object mutablePreferences, Object continuation) {
        return ((FcpmCoroutine) create((MutablePreferences) mutablePreferences, (Continuation2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        MutablePreferences mutablePreferences = (MutablePreferences) this.preferences;
        Iterable<AdType> entries = AdType.getEntries();
        ArrayList arrayList = new ArrayList(CollectionSizes.sizeOf(entries, 10));
        for (AdType adType : entries) {
            // For example, a type whose getValue returns "banner" gets the key "x3m_fcpm_banner".
            // The keys are built for all entries before the map is read.
            arrayList.add(TuplesKt.to(adType, new Preferences.Key<>("x3m_fcpm_" + adType.getValue())));
        }
        ConcurrentHashMap<AdType, Float> concurrentHashMap = this.cpmByAdType;
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            Pair pair = (Pair) it.next();
            AdType adType2 = (AdType) pair.getFirst();
            Preferences.Key key = (Preferences.Key) pair.getSecond();
            // Types absent from the map are skipped, so a value stored earlier under that key
            // stays in place rather than being cleared.
            Float f = concurrentHashMap.get(adType2);
            // Each get sees that key's current value, and since other threads may write the map
            // meanwhile, the set saved in one run is not one consistent snapshot.
            if (f != null) {
                mutablePreferences.set(key, new Float(f.floatValue()));
            }
        }
        return Unit.INSTANCE;
    }
}
