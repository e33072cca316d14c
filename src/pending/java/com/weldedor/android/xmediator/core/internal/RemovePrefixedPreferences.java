/*
 * Suspending function over MutablePreferences that deletes entries whose derived name is not in
 * keptNames and records those names in the removedNames set passed in. A first pass pairs each key
 * with a candidate name. A second pass removes the paired keys and records their names. A third
 * pass removes a string key for every name now in removedNames.
 */
package com.weldedor.android.xmediator.core.internal;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import unnamed.ib0;
import unnamed.ov2;
import unnamed.ua3;
import unnamed.zb0;

public final class RemovePrefixedPreferences extends ua3 implements Function2 {
    public Object preferences;
    public final LinkedHashSet removedNames;
    public final String prefix;
    public final Set keptNames;

    public RemovePrefixedPreferences(LinkedHashSet linkedHashSet, String str, Set set, ib0 continuation) {
        super(2, continuation);
        this.removedNames = linkedHashSet;
        this.prefix = str;
        this.keptNames = set;
    }

    @Override
    public final ib0 create(Object obj, ib0 continuation) {
        RemovePrefixedPreferences removePrefixedPreferences = new RemovePrefixedPreferences(this.removedNames, this.prefix, this.keptNames, continuation);
        // invokeSuspend reads the preferences from this field. removedNames is the same set object
        // the caller passed, so the caller sees every name added.
        removePrefixedPreferences.preferences = obj;
        return (ib0) removePrefixedPreferences;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RemovePrefixedPreferences) create((MutablePreferences) obj, (ib0) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        zb0 coroutineSingletons = zb0.COROUTINE_SUSPENDED;
        ov2.b(obj);
        MutablePreferences mutablePreferences = (MutablePreferences) this.preferences;
        Set keys = mutablePreferences.asMap().keySet();
        String str = this.prefix;
        Set set = this.keptNames;
        ArrayList arrayList = new ArrayList();
        Iterator it = keys.iterator();
        while (true) {
            boolean hasNext = it.hasNext();
            String name = null;
            if (!hasNext) {
                break;
            }
            Preferences.Key key = (Preferences.Key) it.next();
            // When kotlin.text.b.j matches the name against the prefix, the candidate is
            // StringsKt.Q of the name and the prefix. Otherwise the whole name is used only when
            // StringsKt.E(name, ':') is false, and in the remaining case the key is skipped.
            String candidate = kotlin.text.b.j(key.getName(), str, false) ? StringsKt.Q(key.getName(), str) : !StringsKt.E(key.getName(), ':') ? key.getName() : null;
            // Only candidates absent from keptNames pass: with keptNames {"x"} and candidates "x"
            // and "y", only the key behind "y" is removed.
            if (candidate != null && (set.contains(candidate) ^ true) == true) {
                name = candidate;
            }
            Pair pair = name != null ? TuplesKt.to(key, name) : null;
            if (pair != null) {
                arrayList.add(pair);
            }
        }
        Set set2 = this.removedNames;
        for (Object obj2 : arrayList) {
            Preferences.Key key2 = (Preferences.Key) ((Pair) obj2).b;
            String str2 = (String) ((Pair) obj2).c;
            mutablePreferences.remove(key2);
            set2.add(str2);
        }
        // Names already in the set before this call are removed too, and removal here goes by the
        // derived name, not the original key name.
        Iterator it2 = this.removedNames.iterator();
        while (it2.hasNext()) {
            mutablePreferences.remove(PreferencesKeys.stringKey((String) it2.next()));
        }
        return Unit.INSTANCE;
    }
}
