/*
 * A suspend lambda used as a preferences edit that adds a report's timestamp, as text, to the
 * string set stored under the reporter's key. invoke binds the MutablePreferences through create
 * and then runs invokeSuspend. That method reads the current set, extends it and writes it back in
 * a single pass without suspending.
 */
package com.weldedor.android.xmediator.core.internal;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.ContinuationCallback;
import unnamed.CoroutineSingletons;
import unnamed.EmptyCollection;
import unnamed.ResultKt;
import unnamed.SetExtensions;
import unnamed.SuspendLambda;

public final class AddStringToSetEdit extends SuspendLambda implements Function2 {
    /**
     * Holds the MutablePreferences passed to create; invokeSuspend reads it back.
     */
    public Object preferences;
    public final NativeCrashReporter reporter;
    public final ErrorReport report;

    public AddStringToSetEdit(NativeCrashReporter nativeCrashReporter, ErrorReport errorReport, ContinuationCallback continuationCallback) {
        super(2, continuationCallback);
        this.reporter = nativeCrashReporter;
        this.report = errorReport;
    }

    @Override
    public final ContinuationCallback create(Object obj, ContinuationCallback continuationCallback) {
        AddStringToSetEdit addStringToSetEdit = new AddStringToSetEdit(this.reporter, this.report, continuationCallback);
        addStringToSetEdit.preferences = obj;
        return addStringToSetEdit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AddStringToSetEdit) create((MutablePreferences) obj, (ContinuationCallback) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resume value carries a failure, it is rethrown here before the stored set is read
        // or changed.
        ResultKt.throwOnFailure(obj);
        MutablePreferences mutablePreferences = (MutablePreferences) this.preferences;
        Preferences.Key key = this.reporter.reportedKey;
        Set set = (Set) mutablePreferences.get(key);
        // When nothing is stored yet, the set starts empty, so the first report writes a set with
        // one element.
        if (set == null) {
            set = EmptyCollection.INSTANCE;
        }
        // The timestamp is stored as its decimal text through String.valueOf. For example, a
        // timestamp of 100 adds the string "100".
        mutablePreferences.set(key, SetExtensions.plus(set, String.valueOf(this.report.timestamp)));
        return Unit.INSTANCE;
    }
}
