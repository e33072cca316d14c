/*
 * Guava Supplier that builds a new ContextComponent around the stored Context on every get call,
 * so no instance is cached.
 */
package unnamed;

import android.content.Context;

import com.google.common.base.Supplier;

public final class ContextBoundSupplier implements Supplier {
    public final Context context;

    public ContextBoundSupplier(Context context) {
        this.context = context;
    }

    @Override
    public final Object get() {
        return new ContextComponent(this.context);
    }
}
