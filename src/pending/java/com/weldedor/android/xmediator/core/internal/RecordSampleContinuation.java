/*
 * Runs one memory-sample recording as a coroutine body. invoke builds a fresh copy bound to the
 * given continuation and runs it at once. invokeSuspend then asks the captured MemorySampler to
 * record the captured SampleRequest with the captured count, always under the TRIM_MEMORY trigger.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.l91;
import unnamed.nz6;
import unnamed.ta1;
import unnamed.va1;
import unnamed.zw5;

public final class RecordSampleContinuation extends nz6 implements Function2 {
    public final int $count;
    public final SampleRequest $sample;
    public final MemorySampler this$0;

    public RecordSampleContinuation(MemorySampler sampler, int i, SampleRequest sampleRequest, l91 completion) {
        super(2, completion);
        this.this$0 = sampler;
        this.$count = i;
        this.$sample = sampleRequest;
    }

    @Override
    public final l91 create(Object obj, l91 continuation) {
        // The scope argument is ignored, and every copy carries the same sampler, count and
        // request, so copies differ only in their continuation.
        return new RecordSampleContinuation(this.this$0, this.$count, this.$sample, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        RecordSampleContinuation recordSampleContinuation = (RecordSampleContinuation) create((ta1) obj, (l91) obj2);
        Unit unit = Unit.INSTANCE;
        // The body never suspends, so its result is dropped and Unit is returned straight away.
        recordSampleContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        va1 coroutineSingletons = va1.COROUTINE_SUSPENDED;
        zw5.b(obj);
        String tag = MemorySampler.TAG;
        this.this$0.recordSample(SampleTrigger.TRIM_MEMORY, this.$count, this.$sample);
        return Unit.INSTANCE;
    }
}
