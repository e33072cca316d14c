/*
 * A Kotlin no-argument function returning the fixed log text "onPageFinished"; INSTANCE is one
 * shared instance with arity 0.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PageFinishedLog extends Lambda implements Function0 {

    public final static PageFinishedLog INSTANCE = new PageFinishedLog(0);

    @Override
    public final Object invoke() {
        return "onPageFinished";
    }

    public PageFinishedLog(int arity) {
        super(arity);
    }
}
