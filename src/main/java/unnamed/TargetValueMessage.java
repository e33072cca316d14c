/*
 * Builds, on each invoke, the text "target - X, value - Y" from the two strings captured at
 * construction; a null field prints as "null".
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TargetValueMessage extends Lambda implements Function0 {
    public final String target;
    public final String value;

    public TargetValueMessage(String target, String value) {
        super(0);
        this.target = target;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        return "target - " + target + ", value - " + value;
    }
}
