/*
 * Kotlin zero-argument function that builds a new IntentFilter for the power save mode change
 * broadcast on each invoke. Arity 0 matches Function0, and one shared instance is exposed.
 */
package unnamed;

import android.content.IntentFilter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PowerSaveFilterFactory extends Lambda implements Function0 {

    public static final PowerSaveFilterFactory instance = new PowerSaveFilterFactory(0);

    public PowerSaveFilterFactory(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        return new IntentFilter("android.os.action.POWER_SAVE_MODE_CHANGED");
    }
}
