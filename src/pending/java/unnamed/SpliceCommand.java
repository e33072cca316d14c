package unnamed;

/**
 * A splice command for SCTE-35 messages.
 */
public abstract class SpliceCommand implements MetadataBundle.TimestampListener {

    @Override
    public String toString() {
        // Uses the concrete subclass name, so each command type prints distinctly.
        return "SCTE-35 splice command: type=" + getClass().getSimpleName();
    }
}
