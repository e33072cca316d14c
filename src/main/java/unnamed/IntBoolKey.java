/*
 * Immutable value that pairs an int mode with a boolean flag for use as a key. Two keys are equal
 * only when both are exactly this class and both fields match, and DEFAULT holds mode 0 with the
 * flag off.
 */
package unnamed;

import androidx.annotation.Nullable;

public final class IntBoolKey {
    public static final IntBoolKey DEFAULT = new IntBoolKey(0, false);
    public final boolean enabled;
    public final int mode;

    public IntBoolKey(int mode, boolean enabled) {
        this.mode = mode;
        this.enabled = enabled;
    }

    public final boolean equals(@Nullable Object other) {
        return (this == other) ? true : ((other != null && other.getClass() == IntBoolKey.class) ? (this.mode == ((IntBoolKey)other).mode && this.enabled == ((IntBoolKey)other).enabled) : false);
    }

    public final int hashCode() {
        byte bit;
        int i = this.mode;
        if (this.enabled) {
            bit = 1;
        } else {
            bit = 0;
        }
        // Puts the flag in bit 0 and the mode in the higher bits, so mode 3 enabled gives 1 + 6 =
        // 7; the mode's top bit is shifted out.
        return bit + (i << 1);
    }
}
