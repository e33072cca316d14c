/*
 * Passes each window visibility change, together with the captured coroutine producer scope, to a
 * static helper that receives both.
 */
package unnamed;

import android.view.ViewTreeObserver;

import com.inmobi.media.rn0;

import kotlinx.coroutines.channels.ProducerScope;

public final class WindowVisibilityListener implements ViewTreeObserver.OnWindowVisibilityChangeListener {
    /**
     * Held for the listener's lifetime so every callback reaches the same producer.
     */
    public final ProducerScope producerScope;

    public WindowVisibilityListener(ProducerScope producerScope) {
        this.producerScope = producerScope;
    }

    @Override
    public final void onWindowVisibilityChanged(int visibility) {
        rn0.a(producerScope, visibility);
    }
}
