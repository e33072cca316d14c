package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Holds one captured object whose expected type depends on kind. A mismatched pair throws
 * ClassCastException on invoke.
 */
public final class ResultMapper3 implements Function1 {
    public final int kind;
    public final Object captured;

    public ResultMapper3(Object object, int kind) {
        this.kind = kind;
        this.captured = object;
    }

    @Override
    public final Object invoke(Object object) {
        Object object2;
        int kind = this.kind;
        Object captured = this.captured;
        switch (kind) {
            case 0: {
                Function0 function = (Function0) captured;
                // The argument is only null-checked; the result comes entirely from the captured
                // function.
                object.getClass();
                object2 = function.invoke();
                break;
            }
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
        return object2;
    }
}
