/*
 * Continuation state for SuspendingAction.process. It keeps the iterator, collection, index and
 * current item between suspensions, and re-enters process with itself when resumed.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

public final class SuspendingActionContinuation
  extends ContinuationImpl
{
  public Object result;
  public int label;
  public ActionItem item;
  public Iterator iterator;
  public FileConstants constants;
  public Collection collection;
  public int index;
  public SuspendingAction owner;
  public final SuspendingAction action;
  
  public SuspendingActionContinuation(SuspendingAction paramSuspendingAction, ContinuationImpl paramContinuationImpl)
  {
    super(paramContinuationImpl);
    action = paramSuspendingAction;
  }
  
  public final Object invokeSuspend(Object obj)
  {
    result = obj;
    // Sets the sign bit of label while keeping its lower bits, the flag Kotlin suspend functions
    // check to tell a resumption from a fresh call.
    label |= 0x80000000;
    return action.process(null, 0, null, this);
  }
}
