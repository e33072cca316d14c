/*
 * Appends one crash report's id, as a string, to a string-set preference whose key the owning
 * reporter holds, so the report is recorded as already sent. It runs as a two-argument suspend
 * lambda. create copies the captured reporter and report into a fresh instance and keeps the
 * preferences object in scope. invoke then runs invokeSuspend on that copy, which finishes without
 * suspending and returns Unit.
 */
package com.weldedor.android.xmediator.core.internal;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.Continuation2;
import unnamed.CoroutineSingletons;
import unnamed.EmptySet;
import unnamed.MutablePreferences;
import unnamed.ResultKt;
import unnamed.SetsKt;
import unnamed.SuspendLambda;

public final class StringSetAppender extends SuspendLambda implements Function2 {
    public Object scope;
    public final CrashReport $reported;
    public final NativeCrashReporter owner;

    public StringSetAppender(NativeCrashReporter viewModel, CrashReport reported, Continuation2 c) {
        super(2, c);
        this.owner = viewModel;
        this.$reported = reported;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 c) {
        StringSetAppender appender = new StringSetAppender(this.owner, this.$reported, c);
        appender.scope = obj;
        return appender;
    }

    @Override
    public final Object invoke(Object obj, Object c) {
        return ((StringSetAppender) create((MutablePreferences) obj, (Continuation2) c)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MutablePreferences self = (MutablePreferences) this.scope;
        // A missing key reads as null, so an empty set is used instead and the first report starts
        // a one-element set: no entry plus id 7 gives {"7"}.
        Set set = (Set) self.get(this.owner.reportedKey);
        if (set == null) {
            set = EmptySet.INSTANCE;
        }
        // Adds the report id to the stored set of already reported entries
        self.f(this.owner.reportedKey, SetsKt.plus(set, String.valueOf(this.$reported.id)));
        return Unit.INSTANCE;
    }
}
