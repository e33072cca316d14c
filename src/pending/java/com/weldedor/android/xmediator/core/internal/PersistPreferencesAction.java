/*
 * A suspend block for a DataStore edit that writes the settings' isTestDevice flag under
 * TestDeviceProvider.isTestDeviceKey. create and invoke both build a fresh action bound to the
 * same settings and the given preferences. invoke then runs it at once, and invokeSuspend does the
 * write and finishes without suspending.
 */
package com.weldedor.android.xmediator.core.internal;

import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.ib0;
import unnamed.ov2;
import unnamed.ua3;
import unnamed.zb0;

public final class PersistPreferencesAction extends ua3 implements Function2 {

    public final TestDeviceSettings settings;

    /**
     * The preferences under edit, set by create or invoke before invokeSuspend reads them.
     */
    public Object mutablePreferences;

    public PersistPreferencesAction(TestDeviceSettings debugSettingsProviderImpl, ib0 continuation) {
        super(2, continuation);
        this.settings = debugSettingsProviderImpl;
    }

    @Override
    public final ib0 create(Object obj, ib0 completion) {
        PersistPreferencesAction action = new PersistPreferencesAction(settings, completion);
        action.mutablePreferences = obj;
        return action;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        MutablePreferences preferences = (MutablePreferences) obj;
        ib0 completion = (ib0) continuation;
        PersistPreferencesAction action = new PersistPreferencesAction(settings, completion);
        action.mutablePreferences = preferences;
        return action.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        zb0 suspended = zb0.COROUTINE_SUSPENDED;
        ov2.b(result);
        MutablePreferences preferences = (MutablePreferences) this.mutablePreferences;
        // The flag is read from settings when the block runs, not when the action was created.
        preferences.set(TestDeviceProvider.isTestDeviceKey, settings.isTestDevice);
        return Unit.INSTANCE;
    }
}
