/*
 * Guava Supplier that builds a new ExoPlayer DefaultLoadControl with default settings on every get
 * call.
 */
package unnamed;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.common.base.Supplier;

public final class DefaultLoadControlSupplier implements Supplier {
    @Override
    public final Object get() {
        return new DefaultLoadControl();
    }
}
