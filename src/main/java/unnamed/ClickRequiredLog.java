/*
 * A Kotlin no-argument function that returns a fixed log message saying the url was not opened
 * because the web view had not been clicked.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ClickRequiredLog
        extends Lambda
        implements Function0 {

    public final static ClickRequiredLog INSTANCE = new ClickRequiredLog(0);

    @Override
    public final Object invoke() {
        return "Can't open url because webView wasn't clicked";
    }

    public ClickRequiredLog(int arity) {
        super(arity);
    }
}
