/*
 * A coroutine body that hands one record's data and a result callback to the store's deletion
 * handler and then reacts to the result. A failure puts the record back on the pending queue
 * unless its code is -1. A success drains the queue and sends each queued record through
 * store.process. store.pending is shared state changed only while holding store.lock.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c="com.smartlook.sdk.smartlook.job.worker.OldUploadWorker$uploadRecord$1", f="OldUploadWorker.kt", l={}, m="invokeSuspend")
public final class UploadRecordCoroutine
extends SuspendLambda
implements Function2 {
    public CoroutineContextHolder scope;
    public final UploadQueue store;
    public final UploadRecord.Item record;

    public UploadRecordCoroutine(UploadQueue store, UploadRecord.Item record, ContinuationCallback continuationCallback) {
        super(2, continuationCallback);
        this.store = store;
        this.record = record;
    }

    @Override
    @NotNull
    public final ContinuationCallback<Unit> create(@Nullable Object object, @NotNull ContinuationCallback<?> continuationCallback) {
        UploadRecordCoroutine coroutine = new UploadRecordCoroutine(this.store, this.record, continuationCallback);
        coroutine.scope = (CoroutineContextHolder)object;
        return (ContinuationCallback<Unit>)(ContinuationCallback)coroutine;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Kotlin's two-argument entry builds a fresh coroutine bound to the given scope and runs
        // its body at once. The body never suspends, so it returns Unit or throws.
        return ((UploadRecordCoroutine)(Object)this.create(object, (ContinuationCallback)object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object object) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows first if the coroutine was resumed with a failure, before any work starts.
        ResultKt.throwOnFailure(object);
        RecordData data = this.record.data;
        // An inner class, so the callback reads store and record through the enclosing coroutine;
        // results of any type other than ErrorResult or Success change nothing.
        final class ResultHandler extends FunctionBase implements Function1 {
            public ResultHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object value) {
                Result4 result = (Result4)value;
                UploadRecordCoroutine coroutine = UploadRecordCoroutine.this;
                UploadQueue store = coroutine.store;
                if (result instanceof Result4.ErrorResult) {
                    // failed uploads are queued again unless the error code is -1
                    if (((Result4.ErrorResult)result).code != -1) {
                        UploadRecord.Item item = coroutine.record;
                        ReentrantLock lock = store.lock;
                        // The add is locked because the success path drains the same list under
                        // this lock.
                        lock.lock();
                        try {
                            store.pending.add(item);
                        } finally {
                            lock.unlock();
                        }
                    }
                } else if (result instanceof Result4.Success) {
                    // on success, retry everything that was queued before
                    ArrayList pending = store.pending;
                    ReentrantLock lock = store.lock;
                    lock.lock();
                    try {
                        // Copying before clearing lets the loop run over a stable snapshot, so
                        // items added to pending during processing wait for the next success. If
                        // process takes this lock on the same thread, the ReentrantLock lets it in
                        // without deadlock.
                        Iterable snapshot = CollectionsKt.s0(pending);
                        pending.clear();
                        for (UploadRecord queued : (Iterable<UploadRecord>)snapshot) {
                            store.process(queued);
                        }
                    } finally {
                        lock.unlock();
                    }
                }
                return Unit.INSTANCE;
            }
        }
        ResultHandler handler = new ResultHandler();
        // invokeSuspend returns Unit as soon as handleDeletion returns, and the handler decides
        // when the callback runs.
        UploadRecordStore.RecordDeletionHandler.handleDeletion(this.store, data, handler);
        return Unit.INSTANCE;
    }
}
