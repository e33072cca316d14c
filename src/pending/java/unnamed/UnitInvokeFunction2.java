/*
 * Shared function that casts its argument to Emitter, calls onComplete on it, and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UnitInvokeFunction2 extends FunctionReference implements Function1 {
   /**
    * Arity 1 matches the single argument that invoke takes.
    */
   public static final UnitInvokeFunction2 INSTANCE = new UnitInvokeFunction2(1);

   public UnitInvokeFunction2(int arity) {
      super(arity);
   }

   @Override
   public final Object invoke(Object value) {
      Emitter emitter = (Emitter)value;
      emitter.onComplete();
      return Unit.INSTANCE;
   }
}
