/*
 * Function0 reference that, when invoked, casts its receiver to Refreshable, calls refresh on it
 * and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReceiverInvoker extends FunctionReference implements Function0 {
  public ReceiverInvoker(int arity, Object receiver, Class owner, String name, String signature, int flags) {
    super(arity, receiver, owner, name, signature, flags);
  }

  @Override
  public final Object invoke() {
    ((Refreshable) this.receiver).refresh();
    return Unit.INSTANCE;
  }
}
