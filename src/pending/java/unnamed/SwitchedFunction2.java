/*
 * Serves two boolean-returning, two-argument lambdas from one Function2 class, chosen by
 * switching_field; each branch's value is boxed to Boolean on return.
 */
package unnamed;

import com.inmobi.unification.sdk.model.initialization.TimeoutConfigurations;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineContextKt;

import org.json.JSONObject;

public final class SwitchedFunction2 implements Function2 {
    public final int switching_field;

    public SwitchedFunction2(int i) {
        this.switching_field = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean result;
        switch (this.switching_field) {
            case 0:
                result = CoroutineContextKt.c((Boolean) obj, (CoroutineContext.Element) obj2);
                break;
            // Reached by any index other than 0; obj2 must be a non-null Integer, since it is
            // unboxed.
            default:
                result = TimeoutConfigurations.a((JSONObject) obj, ((Integer) obj2).intValue());
                break;
        }
        return result;
    }
}
