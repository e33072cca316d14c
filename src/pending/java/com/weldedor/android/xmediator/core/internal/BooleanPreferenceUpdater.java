/*
 * Edits a MutablePreferences object: AdQualityTestModeRepository's forced test-mode key is set to
 * true when $enabled is true and removed otherwise. invoke builds a fresh copy through create,
 * which binds the preferences to L$0. It then runs invokeSuspend, which reads them back from L$0.
 */
package com.weldedor.android.xmediator.core.internal;

import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.ib0;
import unnamed.ov2;
import unnamed.ua3;
import unnamed.zb0;

public final class BooleanPreferenceUpdater extends ua3 implements Function2 {
    public final boolean $enabled;
    public Object L$0;

    public BooleanPreferenceUpdater(boolean z, ib0 continuation) {
        super(2, continuation);
        this.$enabled = z;
    }

    @Override
    public final ib0 create(Object obj, ib0 continuation) {
        BooleanPreferenceUpdater booleanPreferenceUpdater = new BooleanPreferenceUpdater(this.$enabled, continuation);
        booleanPreferenceUpdater.L$0 = obj;
        return booleanPreferenceUpdater;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((BooleanPreferenceUpdater) create((MutablePreferences) obj, (ib0) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        zb0 coroutineSingletons = zb0.COROUTINE_SUSPENDED;
        ov2.b(obj);
        MutablePreferences mutablePreferences = (MutablePreferences) this.L$0;
        // Disabling removes the key instead of storing false, so afterwards the key is absent
        // rather than holding false.
        if (this.$enabled) {
            mutablePreferences.set(AdQualityTestModeRepository.forcedTestModeKey, Boolean.TRUE);
        } else {
            mutablePreferences.remove(AdQualityTestModeRepository.forcedTestModeKey);
        }
        return Unit.INSTANCE;
    }
}
