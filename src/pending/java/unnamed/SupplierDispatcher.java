/*
 * A Guava Supplier that, on each get, calls one of two static methods with the stored target,
 * picked by type.
 */
package unnamed;

import androidx.media3.common.SimpleBasePlayer;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.LoadControl;
import com.google.common.base.Supplier;

/**
 * Supplies one of several values, chosen by {@code type}.
 */
public final class SupplierDispatcher implements Supplier<Object> {
    public final int type;
    public final Object target;

    public SupplierDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public Object get() {
        // Only 0 selects the first branch, and every other type takes the default. A target that
        // does not match its branch's cast throws ClassCastException when get runs.
        return switch (type) {
            case 0 -> ExoPlayer.Builder.u((LoadControl)target);
            default -> SimpleBasePlayer.g((SimpleBasePlayer.State) target);
        };
    }
}
