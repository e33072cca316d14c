/*
 * Runs as a two-argument suspendable body over mutable preferences. It stores the current time
 * from the session store's clock under the given key and passes that time, in converted form, to
 * the callback. invoke builds a fresh copy through create, bound to the preferences it received,
 * and runs invokeSuspend on that copy. invokeSuspend writes the value, calls the callback and
 * returns Unit without suspending.
 */
package com.weldedor.android.xmediator.core.internal;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import unnamed.ContinuationCallback;
import unnamed.TimeUnit2;

public final class SaveTimestampAction extends unnamed.ua3 implements Function2 {
    public Object prefs;
    public final AdSessionStore clock;
    public final Preferences.Key key;
    public final Function1 callback;

    public SaveTimestampAction(AdSessionStore clock, Preferences.Key key, Function1 callback, ContinuationCallback continuation) {
        super(2, continuation);
        this.clock = clock;
        this.key = key;
        this.callback = callback;
    }

    @Override
    public final ContinuationCallback create(Object value, ContinuationCallback continuation) {
        SaveTimestampAction saveTimestampAction = new SaveTimestampAction(this.clock, this.key, this.callback, continuation);
        // The preferences are bound to the new instance rather than to this one, so each call acts
        // on its own preferences object.
        saveTimestampAction.prefs = value;
        return saveTimestampAction;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((SaveTimestampAction)create((MutablePreferences)value, (ContinuationCallback)continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        unnamed.zb0 coroutineSingletons = unnamed.zb0.COROUTINE_SUSPENDED;
        unnamed.ov2.b(value);

        MutablePreferences mutablePreferences = (MutablePreferences)this.prefs;
        long currentTime = this.clock.clock.now();
        Preferences.Key key = this.key;
        Function1 callback = this.callback;

        // The value is written before the callback runs, so the callback sees a time that has
        // already been stored in the preferences being edited.
        mutablePreferences.set(key, currentTime);
        // The same millisecond value that was stored is converted with the millisecond unit and
        // wrapped before being handed to the callback.
        long elapsedTime = kotlin.time.c.h(currentTime, TimeUnit2.MILLISECONDS);
        callback.invoke(new kotlin.time.b(elapsedTime));

        return Unit.INSTANCE;
    }
}
