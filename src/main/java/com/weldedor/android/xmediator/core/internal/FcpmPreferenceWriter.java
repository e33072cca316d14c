/*
 * Runs as the body of a DataStore preferences edit and copies each ad type's float from
 * fcpmByAdType into the MutablePreferences it is given. create binds the preferences object to a
 * new instance, and invoke runs that instance straight away. The body first pairs every AdType
 * entry with a float key named "x3m_fcpm_" plus the type's value, then writes only the pairs whose
 * type has a value in the map. Types missing from the map keep whatever is already stored, because
 * nothing is removed. No step suspends, so the body finishes in one pass and returns Unit.
 */
package com.weldedor.android.xmediator.core.internal;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class FcpmPreferenceWriter extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Only set by create; invokeSuspend casts it to MutablePreferences, so the body must be
     * started through create or invoke.
     */
    public Object preferences;
    public final UserDataRepository repository;
    public final ConcurrentHashMap fcpmByAdType;

    public FcpmPreferenceWriter(UserDataRepository repository, ConcurrentHashMap fcpmByAdType, Continuation continuation) {
        super(2, continuation);
        this.repository = repository;
        this.fcpmByAdType = fcpmByAdType;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        FcpmPreferenceWriter writer = new FcpmPreferenceWriter(this.repository, this.fcpmByAdType, continuation);
        writer.preferences = obj;
        return writer;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FcpmPreferenceWriter) create((MutablePreferences) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the coroutine is resumed with a failure instead of a value.
        ResultKt.throwOnFailure(obj);
        MutablePreferences prefs = (MutablePreferences) this.preferences;
        Iterable entries = AdType.getEntries();
        UserDataRepository store = this.repository;
        // Sized from the entry count, or 10 when the entries are not a Collection.
        ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(entries, 10));
        for (AdType type : (Iterable<AdType>) entries) {
            // Reading installTimeKey here only forces UserDataRepository to load. The key itself is
            // unused.
            Preferences.Key key = UserDataRepository.Companion.getInstallTimeKey();
            store.getClass();
            list.add(TuplesKt.to(type, PreferencesKeys.floatKey("x3m_fcpm_" + type.getValue())));
        }
        ConcurrentHashMap fcpm = this.fcpmByAdType;
        int size = list.size();
        int i = 0;
        while (i < size) {
            Object item = list.get(i);
            i++;
            Pair pair = (Pair) item;
            AdType adType = (AdType) pair.getFirst();
            Preferences.Key key2 = (Preferences.Key) pair.getSecond();
            // The map's values must be Float; any other boxed type fails this cast with
            // ClassCastException.
            Number number = (Float) fcpm.get(adType);
            if (number != null) {
                float floatValue = number.floatValue();
                // Replaces any value already stored under that key.
                prefs.set(key2, new Float(floatValue));
            }
        }
        return Unit.INSTANCE;
    }
}
