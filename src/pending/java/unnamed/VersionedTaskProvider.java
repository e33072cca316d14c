/*
 * Produces a signal by submitting a VersionInfoTask, which gets this provider and so its version
 * info and executor, and returning the executor's future.
 */
package unnamed;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

public final class VersionedTaskProvider implements SignalSource {
    public final VersionInfoParcel versionInfo;
    public final TaskExecutor executor;

    public VersionedTaskProvider(VersionInfoParcel versionInfo, TaskExecutor executor) {
        this.versionInfo = versionInfo;
        this.executor = executor;
    }

    @Override // unnamed.SignalSource
    public final ResultFuture produceSignal() {
        VersionInfoTask task = new VersionInfoTask(this);
        return this.executor.submit(task);
    }

    @Override // unnamed.SignalSource
    public final int getSignalKey() {
        return 54;
    }
}
