/*
 * Acts as the continuation frame for a suspended collect on FlowSource. When resumed, it stores
 * the result, sets the sign bit of label and calls collect again with itself as the continuation,
 * so collect can pick up from the saved state.
 */
package unnamed;

public final class SuspendContinuation8 extends ContinuationFrame {
   public final FlowSource source;
   public int label;
   public Object result;

   public SuspendContinuation8(FlowSource source, ContinuationFrame completion) {
      super(completion);
      this.source = source;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // the sign bit marks this continuation as being resumed
      this.label |= Integer.MIN_VALUE;
      // Only this frame carries state into collect; both other arguments are null.
      return this.source.collect(null, null, this);
   }
}
