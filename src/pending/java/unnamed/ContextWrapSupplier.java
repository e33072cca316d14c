/*
 * Guava Supplier that builds a new SortingUtils from the stored Context on every get call, caching
 * nothing.
 */
package unnamed;

import android.content.Context;

import com.google.common.base.Supplier;

public final class ContextWrapSupplier implements Supplier {

    public final Context context;

    public ContextWrapSupplier(Context context) {
        this.context = context;
    }

    @Override
    public final Object get() {
        return new SortingUtils(this.context);
    }
}
