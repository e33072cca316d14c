/*
 * Supplies the fixed message "mraid.resize is not supported" as a lazily invoked Function0,
 * through one shared INSTANCE created with arity 0.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MraidResizeUnsupported extends Lambda implements Function0 {
    public static final MraidResizeUnsupported INSTANCE = new MraidResizeUnsupported(0);

    @Override
    public final Object invoke() {
        return "mraid.resize is not supported";
    }

    public MraidResizeUnsupported(int i) {
        super(i);
    }
}
