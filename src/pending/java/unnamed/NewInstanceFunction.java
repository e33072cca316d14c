/*
 * A zero-argument function, shared through INSTANCE with arity 0, that returns a new LoggerImpl on
 * every call.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class NewInstanceFunction extends FunctionBase implements Function0 {
   public static final NewInstanceFunction INSTANCE = new NewInstanceFunction(0);

   @Override
   public final Object invoke() {
      return new LoggerImpl();
   }

   public NewInstanceFunction(int arity) {
      super(arity);
   }
}
