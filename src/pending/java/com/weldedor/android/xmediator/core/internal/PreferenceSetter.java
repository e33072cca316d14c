/*
 * Suspending edit lambda for MediationNamesRepository. create binds a MutablePreferences to a new
 * instance, and invokeSuspend writes the stored string under the owner's mappingsKey.
 */
package com.weldedor.android.xmediator.core.internal;

import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.ib0;
import unnamed.ov2;
import unnamed.ua3;

/**
 * Suspending lambda that stores the given value under the repository's mappings key.
 */
public final class PreferenceSetter extends ua3 implements Function2 {

    /**
     * Set only by create; calling invokeSuspend while preferences is still null would throw
     * NullPointerException.
     */
    public Object preferences;

    public final MediationNamesRepository owner;

    public final String value;

    public PreferenceSetter(MediationNamesRepository mediationNamesRepository, String str, ib0 continuation) {
        super(2, continuation);
        this.owner = mediationNamesRepository;
        this.value = str;
    }


    @Override
    public ib0 create(Object obj, ib0 continuation) {
        PreferenceSetter setter = new PreferenceSetter(owner, value, continuation);
        // The given preferences go on the new instance, not on this one, so each edit runs on its
        // own lambda object.
        setter.preferences = obj;
        return setter;
    }

    @Override
    public Object invoke(Object preferences, Object continuation) {
        return ((PreferenceSetter) create((MutablePreferences) preferences, (ib0) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        ov2.b(obj);
        MutablePreferences mutablePreferences = (MutablePreferences) preferences;
        mutablePreferences.set(owner.mappingsKey, value);
        return Unit.INSTANCE;
    }
}
