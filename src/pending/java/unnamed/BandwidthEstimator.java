/*
 * Declares an estimator that reports a bitrate estimate and an optional transfer listener, and
 * lets callers add or remove listeners that are each paired with a Handler. The nested registry
 * keeps those handler and listener pairs in a copy-on-write list, so a loop over it sees a fixed
 * snapshot even while pairs are added or removed.
 */
package unnamed;

import android.os.Handler;

import androidx.annotation.Nullable;

import java.util.concurrent.CopyOnWriteArrayList;

public interface BandwidthEstimator {
    long getBitrateEstimate();

    @Nullable
    TransferListener getTransferListener();

    void addBandwidthListener(Handler handler, BandwidthListener bandwidthListener);

    void removeBandwidthListener(BandwidthListener bandwidthListener);

    public static interface BandwidthListener {
        public static final class ListenerRegistry {
            public final CopyOnWriteArrayList<HandlerListener> listeners = new CopyOnWriteArrayList<>();

            public static final class HandlerListener {
                public final Handler handler;
                public final BandwidthListener listener;
                public boolean active;

                public HandlerListener(Handler handler, BandwidthListener listener) {
                    this.handler = handler;
                    this.listener = listener;
                }
            }
        }

        /**
         * Receives the elapsed time in milliseconds, the bytes counted in that time and the
         * current bitrate estimate.
         */
        void onBandwidthSample(int elapsedMs, long bytes, long bitrateEstimate);
    }
}
