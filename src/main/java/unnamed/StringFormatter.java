/*
 * Contract for turning any number of arguments into a non-null formatted string.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface StringFormatter {
    @NotNull
    String format(@NotNull Object... args);
}
