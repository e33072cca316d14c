/*
 * Guava Supplier that builds a fresh media3 DefaultLoadControl with default settings on every get
 * call.
 */
package unnamed;

import androidx.media3.exoplayer.DefaultLoadControl;

import com.google.common.base.Supplier;

public final class LoadControlFactory implements Supplier {
    @Override
    public final Object get() {
        return new DefaultLoadControl();
    }
}
