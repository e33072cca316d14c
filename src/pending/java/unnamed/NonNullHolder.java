/*
 * Wraps one ProviderHolder, annotated non-null, in a final field set at construction.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class NonNullHolder {

    public final ProviderHolder delegate;

    public NonNullHolder(@NotNull ProviderHolder delegate) {
        this.delegate = delegate;
    }
}
