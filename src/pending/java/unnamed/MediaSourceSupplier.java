package unnamed;

import com.google.common.base.Supplier;

/**
 * Each get() repeats the call with the stored class and factory. Nothing is cached between calls.
 */
public final class MediaSourceSupplier implements Supplier {
    public final Class clazz;
    public final DataSource.CmpSource factory;

    public MediaSourceSupplier(Class cls, StateMachine.CmpSource cmpSource) {
        this.clazz = cls;
        this.factory = cmpSource;
    }

    @Override // com.google.common.base.Supplier
    public final Object get() {
        return io.bidmachine.media3.exoplayer.source.d.d(this.clazz, this.factory);
    }
}
