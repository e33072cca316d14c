package unnamed;

import com.ironsource.Z3;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.c$a;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CompletableJob;

/**
 * A Function1 adapter whose id picks one of three actions, using the captured object and the
 * invocation argument. Case 0 finishes a RetryAttempt's job and returns Unit. The other cases
 * forward to static helpers and return whatever those helpers return. The captured object and the
 * argument are cast per case, so both must match the id.
 */
public final class ResultHandler implements Function1 {
    // Selects which call invoke() makes.
    public final int id;
    public final Object obj;

    public ResultHandler(Object obj, int i) {
        this.id = i;
        this.obj = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.id) {
            case 0:
                RetryAttempt retryAttempt = (RetryAttempt) this.obj;
                Throwable th = (Throwable) obj;
                CompletableJob completableJob = retryAttempt.job;
                // Throws NullPointerException before anything completes if the attempt has no job.
                completableJob.getClass();
                // A null Throwable means success: invoke(null) completes the job normally, while
                // invoke(e) fails it with e.
                if (th == null) {
                    completableJob.complete();
                } else {
                    completableJob.completeExceptionally(th);
                }
                return Unit.INSTANCE;
            case 1:
                return Z3.c((ConcurrentHashMap) this.obj, (String) obj);
            // Every id other than 0 and 1 reaches this branch.
            default:
                return c$a.a((com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.c) this.obj,
                        (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.c) obj);
        }
    }
}
