/*
 * Kotlin one-argument function that routes an error to a receiver. Kind 0 wraps an incoming
 * exception into an error result for the stored sink. Any other kind reports the stored throwable
 * to an incoming emitter. Both branches return Unit.
 */
package unnamed;

import java.io.Serializable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ErrorForwarder extends FunctionBase
        implements Function1 {
    public final int kind;
    public final Serializable target;

    public ErrorForwarder(Serializable target, int kind) {
        super(1);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.kind) {
            case 0: {
                Exception e = (Exception) p1;
                // getClass() throws NullPointerException for a null argument before anything is
                // forwarded; the emitter branch checks its argument the same way.
                e.getClass();
                ((Sink2) this.target).invoke(new Result4.ErrorResult(-1, null, e, 2));
                return Unit.INSTANCE;
            }
            default: {
                Emitter2 emitter2 = (Emitter2) p1;
                emitter2.getClass();
                emitter2.onError((Throwable) this.target);
                return Unit.INSTANCE;
            }
        }
    }
}
