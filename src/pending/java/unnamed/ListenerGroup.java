/*
 * Composite lifecycle listener that is itself a LifecycleListener. It relays each callback, with
 * its arguments, to every listener held by its ListenerBroadcaster base, in list order. Each relay
 * reads the inherited listeners field as a CopyOnWriteArrayList, so iteration walks a snapshot:
 * listeners added or removed during a callback affect only later callbacks. An exception thrown by
 * one listener stops delivery to the remaining listeners for that callback.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ListenerGroup extends ListenerBroadcaster<LifecycleListener, View>
        implements LifecycleListener {

    @Override
    public final void onShow() {
        // Throws ClassCastException if the inherited listeners field holds any other list type;
        // the same holds for every relay below.
        for (LifecycleListener listener : (CopyOnWriteArrayList<LifecycleListener>) listeners) {
            listener.onShow();
        }
    }

    @Override
    public final void onHide() {
        for (LifecycleListener listener : (CopyOnWriteArrayList<LifecycleListener>) listeners) {
            listener.onHide();
        }
    }

    @Override
    public final void onStart() {
        for (LifecycleListener listener : (CopyOnWriteArrayList<LifecycleListener>) listeners) {
            listener.onStart();
        }
    }

    @Override
    public final void onStop() {
        for (LifecycleListener listener : (CopyOnWriteArrayList<LifecycleListener>) listeners) {
            listener.onStop();
        }
    }

    @Override
    public final void onResume() {
        for (LifecycleListener listener : (CopyOnWriteArrayList<LifecycleListener>) listeners) {
            listener.onResume();
        }
    }

    @Override
    public final void onPause() {
        for (LifecycleListener listener : (CopyOnWriteArrayList<LifecycleListener>) listeners) {
            listener.onPause();
        }
    }

    @Override
    public final void onLayout(float aspectRatio, float remainingTime) {
        for (LifecycleListener listener : (CopyOnWriteArrayList<LifecycleListener>) listeners) {
            listener.onLayout(aspectRatio, remainingTime);
        }
    }

    @Override
    public final void onDestroy() {
        for (LifecycleListener listener : (CopyOnWriteArrayList<LifecycleListener>) listeners) {
            listener.onDestroy();
        }
    }

    @Override
    public final void onVolumeChanged(float volume) {
        for (LifecycleListener listener : (CopyOnWriteArrayList<LifecycleListener>) listeners) {
            listener.onVolumeChanged(volume);
        }
    }

    // Not meant to be used; always throws.
    public ListenerGroup() {
        super(null);
        throw null;
    }

    /**
     * The given list is passed straight to the base constructor.
     */
    public ListenerGroup(ArrayList list) {
        super(list);
    }
}
