/*
 * Suspending function over MutablePreferences that removes four entries: the cache's own value and
 * saved-at keys, and the two tier keys held statically by InitFallbackCache. invoke creates a
 * fresh instance bound to the preferences and runs it at once, returning Unit.
 */
package com.weldedor.android.xmediator.core.internal;

import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.ib0;
import unnamed.ov2;
import unnamed.ua3;
import unnamed.zb0;

public final class ClearPreferencesAction2 extends ua3 implements Function2 {
    public Object preferences;
    public final InitFallbackCache cache;

    public ClearPreferencesAction2(InitFallbackCache initFallbackCache, ib0 continuation) {
        super(2, continuation);
        this.cache = initFallbackCache;
    }

    @Override
    public final ib0 create(Object obj, ib0 continuation) {
        ClearPreferencesAction2 clearPreferencesAction2 = new ClearPreferencesAction2(this.cache, continuation);
        // invokeSuspend reads the preferences from this field, so create must set it on the new
        // instance.
        clearPreferencesAction2.preferences = obj;
        return (ib0) clearPreferencesAction2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ClearPreferencesAction2) create((MutablePreferences) obj, (ib0) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        zb0 coroutineSingletons = zb0.COROUTINE_SUSPENDED;
        ov2.b(obj);
        MutablePreferences mutablePreferences = (MutablePreferences) this.preferences;
        mutablePreferences.remove(this.cache.cacheKey);
        mutablePreferences.remove(this.cache.savedAtKey);
        // tierKey and tierSavedAtKey are static, so clearing any cache instance also clears the
        // shared tier entries.
        mutablePreferences.remove(InitFallbackCache.tierKey);
        mutablePreferences.remove(InitFallbackCache.tierSavedAtKey);
        return Unit.INSTANCE;
    }
}
