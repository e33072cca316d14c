/*
 * Keeps a deduplicated list of transfer listeners for a data source and relays transfer events to
 * them, tagging each event with the isNetwork flag. notifyTransferStarted stores the current
 * DataSpec, notifyBytesTransferred and notifyTransferEnded report that stored spec, and
 * notifyTransferEnded clears it, so the start, bytes, end order decides which spec listeners see.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.ArrayList;

public abstract class BaseDataSource implements DataSource {

    public final boolean isNetwork;

    @Nullable
    public DataSpec dataSpec;
    public final ArrayList<TransferListener> listeners;

    /**
     * Mirrors listeners.size(); every notify loop iterates up to this count, so it has to be
     * incremented together with each add.
     */
    public int listenerCount;

    public BaseDataSource(boolean isNetwork) {
        this.isNetwork = isNetwork;
        this.listeners = new ArrayList<>(1);
    }

    @Override
    public final void addTransferListener(TransferListener transferListener) {
        // The getClass call throws NullPointerException for a null listener before anything is
        // stored.
        transferListener.getClass();
        ArrayList<TransferListener> arrayList = this.listeners;
        // A listener added twice is kept once, so it still gets one callback per event.
        if (arrayList.contains(transferListener)) {
            return;
        }
        arrayList.add(transferListener);
        this.listenerCount++;
    }

    public final void notifyBytesTransferred(int i) {
        // This is the spec saved by notifyTransferStarted; it is null before any start or after
        // notifyTransferEnded.
        DataSpec dataSpec = this.dataSpec;
        int i2 = StaticInitHelper.INIT_FLAG;
        for (int i3 = 0; i3 < this.listenerCount; i3++) {
            ((TransferListener) this.listeners.get(i3)).onBytesTransferred(dataSpec, this.isNetwork, i);
        }
    }

    public final void notifyTransferEnded() {
        DataSpec dataSpec = this.dataSpec;
        int i = StaticInitHelper.INIT_FLAG;
        for (int i2 = 0; i2 < this.listenerCount; i2++) {
            TransferListener transferListener = (TransferListener) this.listeners.get(i2);
            transferListener.onTransferEnd(dataSpec, this.isNetwork);
        }
        // Cleared only after all listeners are told, so byte notifications after this carry a null
        // spec until the next start.
        this.dataSpec = null;
    }

    /**
     * Only calls getClass on each listener, which throws for a null entry; the spec argument is
     * not passed on.
     */
    public final void notifyTransferInitializing(DataSpec dataSpec) {
        for (int i = 0; i < this.listenerCount; i++) {
            ((TransferListener) this.listeners.get(i)).getClass();
        }
    }

    public final void notifyTransferStarted(DataSpec dataSpec) {
        // Stored before the listeners run so that later byte and end notifications report this
        // same spec.
        this.dataSpec = dataSpec;
        for (int i = 0; i < this.listenerCount; i++) {
            ((TransferListener) this.listeners.get(i)).onTransferStart(dataSpec, this.isNetwork);
        }
    }
}
