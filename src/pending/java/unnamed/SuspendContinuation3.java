/*
 * Coroutine continuation for the owner's execute suspend function. On resumption it stores the
 * result, sets the state's sign bit, and calls execute again with itself.
 */
package unnamed;

public final class SuspendContinuation3 extends ContinuationImpl {

    public Object result;

    public final FlowSource owner;

    public int state;

    public SuspendContinuation3(FlowSource owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }
}
