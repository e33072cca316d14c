/*
 * Creates a new media source object on every get. It builds a Factory with its own new Cache, sets
 * enabled to true, and passes the factory to io.bidmachine.media3.exoplayer.source.d along with
 * the stored context.
 */
package unnamed;

import android.content.Context;

import com.google.common.base.Supplier;

public final class MediaSourceFactorySupplier implements Supplier {
    public final Context context;

    public MediaSourceFactorySupplier(Context context) {
        this.context = context;
    }

    @Override // com.google.common.base.Supplier
    public final Object get() {
        Factory factory = new Factory();
        factory.cache = new Cache();
        factory.enabled = true;
        return new io.bidmachine.media3.exoplayer.source.d(this.context, factory);
    }
}
