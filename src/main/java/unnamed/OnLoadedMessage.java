/*
 * Provides a shared zero-argument Kotlin lambda that always yields the same fixed log text for the
 * loaded callback.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OnLoadedMessage extends Lambda implements Function0 {
    /**
     * One reusable instance; arity 0 matches Function0.
     */
    public static final OnLoadedMessage INSTANCE = new OnLoadedMessage(0);

    @Override
    public final Object invoke() {
        return "Callback - onLoaded";
    }

    public OnLoadedMessage(int arity) {
        super(arity);
    }
}
