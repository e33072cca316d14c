package unnamed;

import androidx.annotation.Nullable;

/**
 * A value class with no fields whose instances all compare equal to one another and share one hash
 * code.
 */
public final class ZeroFloatValue {

    public ZeroFloatValue() {
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && ZeroFloatValue.class == obj.getClass() && Float.compare(0.0F, 0.0F) == 0) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // This is a constant, so it stays consistent with equals treating every instance as the
        // same value.
        return Float.floatToIntBits(0.0F) + 16337;
    }

    /**
     * The int argument is ignored, so this leaves the same state as the no-argument constructor.
     */
    public ZeroFloatValue(int i) {
    }
}
