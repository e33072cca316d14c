/*
 * Zero-argument function producing a string. Kind 0 passes a "URL " prefix, the value, and a
 * missing-parameters suffix to a helper that builds the message. Any other kind returns the value
 * unchanged.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class UrlErrorSupplier extends FunctionBase implements Function0 {
    public final int kind;
    public final String value;

    public UrlErrorSupplier(String value, int kind) {
        super(0);
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        String str = this.value;
        switch (kind) {
            case 0:
                return ImageDecoderAdapter.appendTwoStrings(new StringBuilder("URL "), str, " is missing parameters");
            default:
                return str;
        }
    }
}
