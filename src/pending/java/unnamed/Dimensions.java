/*
 * Immutable width and height pair in which -1 marks an unset side, with value equality, a matching
 * hash and "WxH" text.
 */
package unnamed;

import androidx.annotation.Nullable;

public final class Dimensions {
    public static final Dimensions UNSET = new Dimensions(-1, -1);

    public final int width;
    public final int height;

    static {
        new Dimensions(0, 0);
    }

    // -1 marks an unset dimension; any other value must not be negative.
    public Dimensions(int i, int i2) {
        Preconditions2.checkArgument((i == -1 || i >= 0) && (i2 == -1 || i2 >= 0));
        this.width = i;
        this.height = i2;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (obj == null) {
            return false;
        }
        if (this != obj) {
            if (obj instanceof Dimensions) {
                Dimensions dimensions = (Dimensions) obj;
                if (this.width != dimensions.width || this.height != dimensions.height) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i = this.width;
        // Swaps the width's 16-bit halves, then XORs in the height; width 1 and height 2 give
        // 65536 ^ 2 = 65538. Equal pairs always hash alike.
        return this.height ^ ((i >>> 16) | (i << 16));
    }

    @Override
    public final String toString() {
        // UNSET prints as "-1x-1".
        return this.width + "x" + this.height;
    }
}
