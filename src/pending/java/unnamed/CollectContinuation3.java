/*
 * Acts as the continuation frame for a suspended collect on FlowCollector2. When resumed, it
 * stores the result, sets the sign bit of label and calls collect again with itself as the
 * continuation, so collect can pick up from the saved state.
 */
package unnamed;

public final class CollectContinuation3 extends ContinuationFrame {
   public final FlowCollector2 flow;
   public int label;
   public Object result;

   public CollectContinuation3(FlowCollector2 flow, ContinuationFrame completion) {
      super(completion);
      this.flow = flow;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // the sign bit marks this continuation as being resumed
      this.label |= Integer.MIN_VALUE;
      // Only this frame carries state into collect; the other two arguments are fixed at null and
      // 0L.
      return this.flow.collect(null, 0L, this);
   }
}
