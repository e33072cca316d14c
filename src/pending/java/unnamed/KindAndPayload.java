/*
 * Pairs a nonzero kind code with a ResultSource; a kind of 0 hits throw null, which raises
 * NullPointerException.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class KindAndPayload {
    public final int kind;
    public final ResultSource payload;

    public KindAndPayload(@NotNull int kind, @NotNull ResultSource resultSource) {
        if (kind == 0) {
            throw null;
        }
        this.kind = kind;
        this.payload = resultSource;
    }
}
