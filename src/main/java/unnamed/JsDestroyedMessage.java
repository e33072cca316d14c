/*
 * Stateless zero-argument function whose invoke always returns a fixed message saying JavaScript
 * can't be evaluated because the WebView is destroyed.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class JsDestroyedMessage extends Lambda implements Function0 {
    public static final JsDestroyedMessage INSTANCE = new JsDestroyedMessage(0);

    public JsDestroyedMessage(int i7) {
        super(i7);
    }

    @Override
    public final Object invoke() {
        return "can't evaluate js: WebView is destroyed";
    }
}
