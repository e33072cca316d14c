/*
 * One-argument callback whose kind picks its behaviour: kind 0 ignores the argument and returns
 * Unit, and any other kind casts it to MediationResult and returns the SDK's static mapping of it.
 */
package unnamed;

import com.drabenex.xmediator.core.api.XMediatorSdk;
import com.drabenex.xmediator.core.api.entities.MediationResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResultMapper2 implements Function1 {
    public final int kind;

    public ResultMapper2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0 -> {
                return Unit.INSTANCE;
            }

            default -> {
                MediationResult it = (MediationResult) obj;
                return XMediatorSdk.a(it);
            }
        }
    }
}
