package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Builds a message for error lazily: "error: " and the error's message, for every kind.
 */
public final class ErrorMessageSupplier implements Function0 {
    public final int kind;
    public final Throwable error;

    public ErrorMessageSupplier(Throwable error, int kind) {
        this.kind = kind;
        this.error = error;
    }

    @Override
    public final Object invoke() {
        final int kind = this.kind;
        final Throwable error = this.error;
        switch (kind) {
            default: {
                // getMessage may return null, and StringBuilder then appends the text "null".
                return new StringBuilder("error: ").append(error.getMessage()).toString();
            }
        }
    }
}
