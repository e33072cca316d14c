/*
 * Declares a control surface for queuing indexed buffers or samples with presentation timestamps,
 * plus calls to start, flush, configure and shut down.
 */
package unnamed;

import android.os.Bundle;

public interface PlaybackControl {

    void queueBuffer(int index, int offset, int size, long presentationTimeUs);

    void queueSample(int index, CryptoSpec cryptoInfo, long presentationTimeUs, int flags);

    void flush();

    void maybeThrowException();

    void setParameters(Bundle params);

    void shutdown();

    void start();
}
