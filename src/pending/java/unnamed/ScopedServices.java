/*
 * Holds the context, scope, settings holder and default dispatcher for one component, plus a
 * lazily built value. The constructor always takes Dispatchers.Default and throws on a null
 * context. It creates an AudioBridgeListener with the engine and this object without keeping a
 * reference to it, and builds the lazy field from a LazyValueProvider over this object.
 */
package unnamed;

import android.content.Context;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

public final class ScopedServices {
    public final Context context;
    public final CoroutineDispatcher dispatcher;
    public final SynchronizedLazy lazy;
    public final CoroutineScope scope;
    public final ServiceHolder settings;

    public ScopedServices(Context context, CoroutineScope scope, ServiceHolder settings, QuickJsEngine quickJsEngine) {
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        context.getClass();
        defaultDispatcher.getClass();
        this.context = context;
        this.scope = scope;
        this.settings = settings;
        this.dispatcher = defaultDispatcher;
        // The listener receives this object before lazy is assigned.
        new AudioBridgeListener(quickJsEngine, this);
        this.lazy = LazyFactory.lazyUnsafe(new LazyValueProvider(this, 1));
    }
}
