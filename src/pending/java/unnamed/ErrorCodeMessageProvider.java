/*
 * Deferred message supplier that builds a text from a fixed prefix and the stored error code each
 * time it is invoked.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ErrorCodeMessageProvider implements Function0 {
    public final int errorCode;

    public ErrorCodeMessageProvider(int errorCode) {
        this.errorCode = errorCode;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return ExtensionSupplier.appendInt(this.errorCode, "failedToReceiveAd errorCode: ");
    }
}
