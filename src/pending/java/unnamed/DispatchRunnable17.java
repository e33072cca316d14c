/*
 * Runnable that carries a target, two arguments and an opcode, and when run passes all three to
 * one of seven static methods picked by the opcode. The fields are copied to locals first, then
 * each case casts them to its method's types, so type mismatches appear only when run executes.
 * Opcodes outside 0 to 5 all take the final branch.
 */
package unnamed;

import android.view.View;

import androidx.room.QueryInterceptorDatabase;

import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.ironsource.Ja;
import com.ironsource.S2;
import com.ironsource.d3$a;

import java.util.concurrent.Executor;

public final class DispatchRunnable17 implements Runnable {

    public final int opcode;
    public final Object target;
    public final Object first;
    public final Object second;

    /**
     * The constructor order is target, opcode, first, second, while the call order in run is
     * target, first, second.
     */
    public DispatchRunnable17(Object target, int opcode, Object first, Object second) {
        this.opcode = opcode;
        this.target = target;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        int opcode = this.opcode;
        Object second = this.second;
        Object first = this.first;
        Object target = this.target;

        switch (opcode) {
            case 0:
                CrashlyticsCore.k((CrashlyticsCore) target, (String) first, (String) second);
                return;
            case 1:
                Ja.d((Ja) target, (S2) first, (com.ironsource.m3) second);
                return;
            case 2:
                // A null second value passes the Object[] cast and reaches the method as null.
                QueryInterceptorDatabase.o((QueryInterceptorDatabase) target, (String) first, (Object[]) second);
                return;
            case 3:
                com.inmobi.media.cp.e((com.inmobi.media.cp) target, (String) first, (String) second);
                return;
            case 4:
                d3$a.i((com.ironsource.d3) target, (View) first, (View) second);
                return;
            case 5:
                // Here the second value must itself be a Runnable, which the method receives as an
                // argument.
                com.applovin.impl.mediation.h.q((com.applovin.impl.mediation.h) target, (String) first, (Runnable) second);
                return;
            // Reached by any opcode above 5 or below 0.
            default:
                com.applovin.impl.x4.e((com.applovin.impl.x4) target, (Executor) first, (com.applovin.impl.x4.b) second);
                return;
        }
    }
}
