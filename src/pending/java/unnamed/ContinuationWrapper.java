/*
 * Resumption state for a suspending call of SuspendingTask.execute: invokeSuspend stores the
 * resumed value, sets label's top bit, and re-enters execute with this object.
 */
package unnamed;

public final class ContinuationWrapper extends ContinuationImpl {
   public int label;
   public Object result;
   public final SuspendingTask owner;

   public ContinuationWrapper(SuspendingTask owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.execute(null, null, 0L, this);
   }
}
