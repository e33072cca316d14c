package com.weldedor.android.xmediator.core.internal;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import com.google.gson.Gson;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.Continuation;
import unnamed.CoroutineSingletons;
import unnamed.IterablesKt;
import unnamed.ResultKt;
import unnamed.SuspendLambda;

/**
 * Edit block that stores the whole user context as one JSON string under USER_CONTEXT_KEY,
 * replacing the previous value.
 */
public final class PersistSettingsAction extends SuspendLambda implements Function2 {
    public final UserContext settings;
    public Object mutablePreferences;
    public final DataStoreUserContextStorage storage;
    public PersistSettingsAction(final DataStoreUserContextStorage storage, final UserContext settings, final Continuation continuation) {
        this.storage = storage;
        this.settings = settings;
        super(2, continuation);
    }
    @Override
    public final Continuation create(final Object mutablePreferences, final Continuation continuation) {
        final PersistSettingsAction persistSettingsAction = new PersistSettingsAction(this.storage, this.settings, continuation);
        persistSettingsAction.mutablePreferences = mutablePreferences;
        return persistSettingsAction;
    }
    @Override
    public final Object invoke(final Object o, final Object o1) {
        return ((PersistSettingsAction)this.create((MutablePreferences) o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }
    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(o);
        final MutablePreferences preferences = (MutablePreferences) this.mutablePreferences;
        final Preferences.Key key = DataStoreUserContextStorage.USER_CONTEXT_KEY;
        final Gson gson = this.storage.gson;
        // The list is presized to the entry count, or to 10 when entries is not a Collection.
        final Iterable entries = this.settings.entries;
        // Convert each entry to its serializable form
        final ArrayList list = new ArrayList<>(IterablesKt.collectionSizeOrDefault(entries, 10));
        // The JSON follows the DTO layout, not UserContextEntry; an empty context stores an empty
        // list.
        for (final UserContextEntry entry : (Iterable<UserContextEntry>) entries) {
            list.add(new UserContextEntryDto(entry.key, entry.value, entry.kind, entry.updatedAt));
        }
        // All entries share one key, so they are always written together.
        preferences.set(key, gson.toJson(new UserContextDto(list)));
        return Unit.INSTANCE;
    }
}
