/*
 * Builder contract whose timeout setter returns the concrete builder type for chaining.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface ChainableBuilder<T, H extends ChainableBuilder<T, H>> {

    @NotNull
    H withTimeoutMillis(long milliseconds);

    T build();
}
