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

import unnamed.ResultKt;
import unnamed.SuspendLambda;

/**
 * Writes the floor CPM of each ad type into the MutablePreferences received through create.
 */
public final class FcpmPreferenceWriter extends SuspendLambda implements Function2 {
    public Object preferences;
    public final AdSessionStore repository;
    public final ConcurrentHashMap fcpmByAdType;

    public FcpmPreferenceWriter(AdSessionStore repository, ConcurrentHashMap fcpmByAdType, unnamed.ContinuationCallback continuation) {
        super(2, continuation);
        this.repository = repository;
        this.fcpmByAdType = fcpmByAdType;
    }

    @Override
    public final unnamed.ContinuationCallback create(Object obj, unnamed.ContinuationCallback continuation) {
        FcpmPreferenceWriter writer = new FcpmPreferenceWriter(this.repository, this.fcpmByAdType, continuation);
        // The preferences receiver is stored on the new instance, because invokeSuspend reads it
        // from this field.
        writer.preferences = obj;
        return writer;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FcpmPreferenceWriter) create((MutablePreferences) obj, (unnamed.ContinuationCallback) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        unnamed.CoroutineSingletons coroutineSingletons = unnamed.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MutablePreferences prefs = (MutablePreferences) this.preferences;
        Iterable entries = AdType.getEntries();
        AdSessionStore store = this.repository;
        ArrayList list = new ArrayList<>(unnamed.CollectionUtils.sizeOrDefault(entries, 10));
        // Builds one float key per AdType entry, named "x3m_fcpm_" followed by the type's value.
        // Keys for different ad types therefore never collide, provided the values differ.
        for (AdType type : (Iterable<AdType>) entries) {
            // Reading installTimeKey here only forces AdSessionStore to load. The key itself is
            // unused.
            Preferences.Key key = AdSessionStore.installTimeKey;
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
            Number number = (Float) fcpm.get(adType);
            // Ad types missing from the map are skipped, so their previously stored value is left
            // as it was rather than removed.
            if (number != null) {
                float floatValue = number.floatValue();
                // The float is boxed again before storing it under the type's key.
                prefs.set(key2, new Float(floatValue));
            }
        }
        return Unit.INSTANCE;
    }
}
