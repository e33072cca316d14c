package unnamed;

import com.drabenex.xmediator.core.utils.logging.AdTypeLogger;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;

/**
 * Deferred call: stores up to two arguments and, when invoked, passes them to the call picked by
 * kind and returns its result.
 */
public final class AppSnapshot implements Function0 {
  public final int kind;
  public final Object first;
  public final Object second;

  public AppSnapshot(int kind, Object first, Object second) {
    this.kind = kind;
    this.first = first;
    this.second = second;
  }

  /**
   * Always yields kind 3 (a Moloco case, not in the build: invoke throws); parameters arrive
   * second-then-first.
   */
  public AppSnapshot(Function0 second, Function0 first) {
    this.kind = 3;
    this.second = second;
    this.first = first;
  }

  @Override
  public final Object invoke() {
    int kind = this.kind;
    Object second = this.second;
    Object first = this.first;
    // kind selects which captured call runs
    switch (kind) {
      case 0:
        return AdTypeLogger.Companion.warningMessage((AdTypeLogger) first, (Function0) second);
      default:
        throw new NoWhenBranchMatchedException();
    }
  }
}
