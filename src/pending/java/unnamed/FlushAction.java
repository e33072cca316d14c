/*
 * Exposes one shared single-argument function that flushes the emitter it receives and returns
 * Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FlushAction extends FunctionBase implements Function1 {

    /**
     * Keeps no per-call state, so this one instance serves every caller.
     */
    public static final FlushAction FLUSH = new FlushAction(1);

    @Override
    public final Object invoke(Object obj) {
        Emitter2 emitter = (Emitter2) obj;
        emitter.flush();
        return Unit.INSTANCE;
    }

    public FlushAction(int i) {
        super(i);
    }
}
