/*
 * Resume state for UserContextRepository.syncUserContext: result, label, a saved value and the
 * Mutex are kept across the suspension. invokeSuspend calls syncUserContext with a null argument
 * and itself as the continuation, so the call resumes from these fields.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlinx.coroutines.sync.Mutex;

import unnamed.ContinuationImpl;

public final class MutexGuardContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public Object savedValue;
    public Mutex mutex;
    public final UserContextRepository repository;
    public MutexGuardContinuation(final UserContextRepository repository, final ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        final int n = this.label;
        // The sign bit marks a resumed call
        this.label = (n | 0x80000000);
        return this.repository.syncUserContext(null, this);
    }
}
