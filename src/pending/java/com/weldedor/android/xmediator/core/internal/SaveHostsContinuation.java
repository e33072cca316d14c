/*
 * Keeps the suspended state of HostRepository.saveHosts; invokeSuspend saves the resume value in
 * result, tags label, and re-enters saveHosts with itself as the continuation so that call resumes
 * where it stopped.
 */
package com.weldedor.android.xmediator.core.internal;

import java.util.ArrayList;

import unnamed.ContinuationImpl;

public final class SaveHostsContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final HostRepository this$0;

    public SaveHostsContinuation(HostRepository hostRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = hostRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as resumed from this continuation
        this.label |= Integer.MIN_VALUE;
        return this.this$0.saveHosts((ArrayList) null, (ContinuationImpl) this);
    }
}
