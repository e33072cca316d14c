/*
 * Defers building a message string until invoke is called. The kind chosen at construction selects
 * the branch, and only kind 0 has one.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;

public final class StringFunction0 implements Function0 {
    public final int kind;
    public final String value;

    /**
     * Takes the string first and the kind second. Kind 0 builds a "handleJsCommand - " message.
     */
    public StringFunction0(String key, int fileId) {
        this.kind = fileId;
        this.value = key;
    }

    @Override
    public final Object invoke() {
        String keyCopy;
        // Any kind other than 0 throws Kotlin's NoWhenBranchMatchedException, so callers must
        // construct with kind 0.
        switch (kind) {
            case 0:
                keyCopy = value;
                return "handleJsCommand - ".concat(keyCopy);
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
