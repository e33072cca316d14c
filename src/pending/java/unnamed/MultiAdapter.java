/*
 * Adapter that implements four callback interfaces over one stored target; each interface method
 * casts target to the type it needs and forwards it to a static helper. Only get reads kind,
 * choosing among three suppliers, and the other methods ignore it.
 */
package unnamed;

import android.os.Handler;

import androidx.arch.core.util.Function;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;

import io.bidmachine.AdResponse;
import io.bidmachine.AdResponseAdProcessCallback;
import io.bidmachine.BidMachine;

import kotlin.jvm.functions.Function0;

public final class MultiAdapter implements Provider3, Continuation, Function, com.ironsource.fg {
    public final int kind;
    public final Object target;

    public MultiAdapter(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // com.ironsource.fg
    public void a(Function0 function0) {
        com.ironsource.gg.f((Handler) this.target, function0);
    }

    @Override
    public Object get() {
        int i = this.kind;
        Object obj = this.target;
        // Kind 0 reads from an AdResponse, kind 1 passes the target on as a String, and any other
        // kind calls a ValueFactory and casts its result to String.
        switch (i) {
            case 0:
                return AdResponseAdProcessCallback.l((AdResponse) obj);
            case 1:
                return BidMachine.h((String) obj);
            default:
                return (String) ((ValueFactory) obj).invoke();
        }
    }

    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) {
        // Passes the finished task to the coordinator's static helper and returns that helper's
        // result as the continuation value.
        return SessionReportingCoordinator.b((SessionReportingCoordinator) this.target, task);
    }

    @Override // androidx.arch.core.util.Function
    public Object apply(Object obj) {
        return com.applovin.impl.sdk.ad.b.c((com.applovin.impl.sdk.ad.b) this.target, (com.applovin.impl.m5) obj);
    }
}
