package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Builds a message for error lazily. Kind 0 uses one helper. Any other value passes a builder
 * starting with "error: ".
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
            case 0: {
                return com.drabenex.xmediator.core.domain.native_.a_2.a(error);
            }
            default: {
                return MiscHelpers2.d(new StringBuilder("error: "), error);
            }
        }
    }
}
