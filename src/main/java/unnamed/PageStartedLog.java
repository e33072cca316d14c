/*
 * A Kotlin no-argument function returning the fixed log text "onPageStarted"; INSTANCE is one
 * shared instance with arity 0.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PageStartedLog extends Lambda implements Function0 {

    public final static PageStartedLog INSTANCE = new PageStartedLog(0);

    @Override
    public final Object invoke() {
        return "onPageStarted";
    }

    public PageStartedLog(int arity) {
        super(arity);
    }
}
