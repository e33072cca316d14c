/*
 * Holds the resume state of a suspending FlowSource.execute call: its saved locals, its label and
 * the last result.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public final class SuspendContinuation6 extends ContinuationImpl {

    public final FlowSource outer;
    
    public Object property1;
    public List property2;
    public Collection property3;
    public Object property4;
    public Object property5;
    public FlowSource this_0;

    public int label;
    public Object result;

    public SuspendContinuation6(FlowSource owner, ContinuationImpl cn) {
        super(cn);
        this.outer = owner;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        this.result = obj;
        // Stores the resumed value and sets the sign bit of label before it re-enters execute with
        // this continuation and null for the other two arguments.
        this.label |= Integer.MIN_VALUE;
        return outer.execute(null, null, this);
    }
}
