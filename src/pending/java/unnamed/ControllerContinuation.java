/*
 * Continuation state for a suspending call on a HyprMXController. It stores the resumed value and
 * spilled locals, and on resume re-enters the controller's g method with itself.
 */
package unnamed;

import com.hyprmx.android.sdk.core.HyprMXController;

public final class ControllerContinuation
  extends ContinuationImpl
{
  public Object result;
  public int label;
  public Object first;
  public Object second;
  public HyprMXController spilledController;
  public final HyprMXController controller;
  
  public ControllerContinuation(HyprMXController paramHyprMXController, ContinuationImpl paramContinuationImpl)
  {
    super(paramContinuationImpl);
    controller = paramHyprMXController;
  }
  
  public final Object invokeSuspend(Object obj)
  {
    result = obj;
    // Sets the sign bit of label while keeping its lower bits, the flag Kotlin suspend functions
    // check to tell a resumption from a fresh call.
    label |= 0x80000000;
    return controller.g(null, this);
  }
}
