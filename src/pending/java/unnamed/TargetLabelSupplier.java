/*
 * For kind 0, invoke fires the target's onResult and returns Unit. Any other kind returns the
 * target string with a prefix, so "home" gives "target - home".
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TargetLabelSupplier extends FunctionBase implements Function0 {

  public final int kind;
  public final Object target;

  public TargetLabelSupplier(Object target, int kind) {
    super(0);
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final Object invoke() {
    int kind = this.kind;
    Object target = this.target;
    switch (kind) {
      case 0:
        ((ResultCallback) target).onResult();
        return Unit.INSTANCE;
      default:
        return "target - " + ((String) target);
    }
  }
}
