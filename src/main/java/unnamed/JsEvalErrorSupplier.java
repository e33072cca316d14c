/*
 * Kotlin no-argument function object whose invoke always returns a fixed message saying the
 * JavaScript to evaluate is empty; INSTANCE is a shared zero-arity instance.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class JsEvalErrorSupplier extends Lambda implements Function0 {
    public static final JsEvalErrorSupplier INSTANCE = new JsEvalErrorSupplier(0);

    public JsEvalErrorSupplier(int arity) {
        super(arity);
    }

    public final Object invoke() {
        return "can't evaluate js: js is empty";
    }
}
