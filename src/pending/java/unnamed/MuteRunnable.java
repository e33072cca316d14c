/*
 * Holds a target that must be an IntegerListener and, when onRun is called, passes delayMs to its
 * onComplete; delayMs may be null.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

public final class MuteRunnable implements ErrorLoggingObserver {
  public final Object target;
  public final Integer delayMs;
  public final CoroutineScope scope;

  public MuteRunnable(final Object target, final CoroutineScope scope, final Integer delayMs) {
    this.target = target;
    this.delayMs = delayMs;
    this.scope = scope;
  }

  @Override
  public final void onRun() {
    ((IntegerListener) this.target).onComplete(this.delayMs);
  }

}
