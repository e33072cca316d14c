/*
 * A Kotlin no-argument function returning the fixed log text "onRenderProcessGone"; INSTANCE is
 * one shared instance created with arity 0.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RenderProcessGoneLog extends Lambda implements Function0 {

    public final static RenderProcessGoneLog INSTANCE = new RenderProcessGoneLog(0);

    @Override
    public final Object invoke() {
        return "onRenderProcessGone";
    }

    public RenderProcessGoneLog(int arity) {
        super(arity);
    }
}
