/*
 * Shared one-argument function that casts its input to an emitter, triggers it, and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UnitInvokeFunction extends FunctionBase implements Function1 {

    public static final UnitInvokeFunction INSTANCE = new UnitInvokeFunction(1);

    @Override
    public final Object invoke(Object obj) {
        Emitter2 emitter = (Emitter2) obj;
        // Throws NullPointerException for a null input before emit is reached.
        emitter.getClass();
        emitter.emit();
        return Unit.INSTANCE;
    }

    public UnitInvokeFunction(int arity) {
        super(arity);
    }
}
