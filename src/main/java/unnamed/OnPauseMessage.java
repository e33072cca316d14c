/*
 * Zero-argument lambda producing the fixed text "onPause", which MraidWebView logs lazily through
 * the shared INSTANCE when it pauses.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OnPauseMessage extends Lambda implements Function0 {
    public static final OnPauseMessage INSTANCE = new OnPauseMessage(0);

    public OnPauseMessage(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        return "onPause";
    }
}
