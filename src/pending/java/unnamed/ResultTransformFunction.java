/*
 * One-argument function whose kind picks one of five static transforms, casting the argument to
 * that transform's input type. Kinds outside 0 to 3 all take the last branch.
 */
package unnamed;

import androidx.datastore.core.CorruptionException;

import com.appsflyer.internal.AFd1ySDK;
import com.drabenex.xmediator.core.utils.XMediatorToggles;
import com.google.firebase.sessions.FirebaseSessionsComponent;

import kotlin.jvm.functions.Function1;
import kotlin.text.MatchResult;

public final class ResultTransformFunction implements Function1 {
    public final int kind;

    public ResultTransformFunction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return FirebaseSessionsComponent.MainModule.Companion.c((CorruptionException) obj);
            case 1:
                return XMediatorToggles.c((String) obj);
            case 2:
                return AFd1ySDK.L((AFd1ySDK) obj);
            case 3:
                // Passes the fixed key "a_i_dep" together with the string argument.
                return com.inmobi.media.e30.a("a_i_dep", (String) obj);
            default:
                // The default branch expects a MatchResult; an argument of any other type throws
                // ClassCastException.
                return com.chartboost.sdk.impl.ne.a((MatchResult) obj);
        }
    }
}
