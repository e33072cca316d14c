/*
 * Each invoke builds the text "target - " plus the stored target, so a target of "home" gives
 * "target - home".
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class TargetDescription extends FunctionBase implements Function0 {
    public final String target;

    public TargetDescription(String target) {
        super(0);
        this.target = target;
    }

    @Override
    public final Object invoke() {
        return "target - " + this.target;
    }
}
