/*
 * Combines player, media source and bandwidth listeners and adds close, progress, request and stop
 * events; readingPeriod may be null.
 */
package unnamed;

import androidx.annotation.Nullable;

public interface MediaEventListener extends PlayerListener, MediaSourceListener, BandwidthListener {
    void onClosed();

    void onProgress(int index, long first, long second);

    void onRequest(MediaPeriodList periods, @Nullable MediaPeriodKey readingPeriod);

    void onStop();
}
