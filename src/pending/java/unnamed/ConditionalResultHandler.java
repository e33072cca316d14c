/*
 * Conditional operation whose prepare step returns null while its consent gate is open and
 * CONDITION_FAILED while it is closed, ignoring the node it is given.
 */
package unnamed;

public final class ConditionalResultHandler extends BaseOperation.ConditionalOperation {
    public final ConsentGate gate;

    public ConditionalResultHandler(ConsentGate.Entry entry, ConsentGate gate) {
        super(entry);
        this.gate = gate;
    }

    @Override
    public final Result3 prepare(Object node) {
        if (this.gate.isOpen()) {
            return null;
        }
        return OperationResults.CONDITION_FAILED;
    }
}
