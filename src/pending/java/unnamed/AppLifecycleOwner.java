/*
 * Lifecycle owner that reports the single shared AppLifecycle instance, so every owner observes
 * the same lifecycle.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public final class AppLifecycleOwner implements LifecycleOwner {
    @Override
    public final Lifecycle getLifecycle() {
        return AppLifecycle.instance;
    }
}
