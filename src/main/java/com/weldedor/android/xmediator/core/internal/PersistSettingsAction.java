/*
 * Coroutine block that writes the user context into a DataStore MutablePreferences as JSON. create
 * copies the storage and settings into a fresh instance and stores the preferences object it
 * receives. invoke then runs invokeSuspend on that instance, which maps each UserContextItem to a
 * UserContextItemDto, wraps the list in a UserContextDto and sets it under USER_CONTEXT_KEY. The
 * body never suspends, so the work ends within that one call.
 */
package com.weldedor.android.xmediator.core.internal;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import com.google.gson.Gson;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class PersistSettingsAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final UserContext settings;
    /**
     * Holds the MutablePreferences passed to create. It stays null on an instance made by the
     * constructor alone.
     */
    public Object mutablePreferences;
    public final ApiResponseStorage storage;
    public PersistSettingsAction(final ApiResponseStorage storage, final UserContext settings, final Continuation continuation) {
        super(2, continuation);
        this.storage = storage;
        this.settings = settings;
    }
    @Override
    public final Continuation create(final Object mutablePreferences, final Continuation continuation) {
        final PersistSettingsAction persistSettingsAction = new PersistSettingsAction(this.storage, this.settings, continuation);
        persistSettingsAction.mutablePreferences = mutablePreferences;
        return persistSettingsAction;
    }
    @Override
    public final Object invoke(final Object o, final Object o1) {
        // Each call builds a new instance through create, so repeated runs never share the
        // preferences field.
        return ((PersistSettingsAction)this.create((MutablePreferences) o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }
    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        // invoke passes Unit, which is not a failure, so this only throws when resumed some other
        // way.
        ResultKt.throwOnFailure(o);
        final MutablePreferences preferences = (MutablePreferences) this.mutablePreferences;
        final Preferences.Key key = ApiResponseStorage.USER_CONTEXT_KEY;
        final Gson gson = this.storage.getGson();
        // The list is presized to the entry count, or to 10 when values is not a Collection.
        final Iterable entries = this.settings.getValues();
        // Convert each entry to its serializable form
        final ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(entries, 10));
        // The JSON follows the DTO layout, not UserContextItem; an empty context stores an empty
        // list.
        for (final UserContextItem entry : (Iterable<UserContextItem>) entries) {
            list.add(new UserContextItemDto(entry.getEncoding(), entry.getVersion(), entry.getHash(), entry.getData()));
        }
        // The second DTO argument is null. set overwrites any earlier value under the key rather
        // than merging with it.
        preferences.set(key, gson.toJson(new UserContextDto(list, null)));
        return Unit.INSTANCE;
    }
}
