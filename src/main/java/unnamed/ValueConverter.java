/*
 * Declares one conversion from any nullable object to a nullable Integer.
 */
package unnamed;

import androidx.annotation.Nullable;

public interface ValueConverter {
    @Nullable
    Integer a(@Nullable Object obj);
}
