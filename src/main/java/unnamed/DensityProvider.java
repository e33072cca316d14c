/*
 * Zero-argument function that reads the system display density fresh on each invoke and returns it
 * as a boxed Float.
 */
package unnamed;

import android.content.res.Resources;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DensityProvider extends Lambda implements Function0 {
    public static final DensityProvider INSTANCE = new DensityProvider(0);

    @Override
    public Object invoke() {
        Resources system = Resources.getSystem();
        // getClass() only forces a NullPointerException when no Resources object is returned.
        system.getClass();

        return Float.valueOf(system.getDisplayMetrics().density);
    }

    public DensityProvider(int arity) {
        super(arity);
    }
}
