/*
 * Function adapter that turns a JSONObject argument into timeout configurations through
 * TimeoutConfigurations.a.
 */
package unnamed;

import com.inmobi.unification.sdk.model.initialization.TimeoutConfigurations;

import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class TimeoutConfigParser implements Function1 {

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg0) {
        // An argument that is not a JSONObject throws ClassCastException; a null passes the cast.
        return TimeoutConfigurations.a((JSONObject) arg0);
    }
}
