/*
 * Lazily builds a log message for a named item: kind 0 reports a missing animation duration, and
 * any other kind reports a network load failure.
 */
package unnamed;

public final class LoadErrorMessage implements LogMessageSupplier {
    public final int kind;
    public final String name;

    public LoadErrorMessage(String str, int i) {
        this.kind = i;
        this.name = str;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return "Animation duration don't found - ".concat(this.name);
            default:
                return ErrorReporter2.concat("Network (", this.name, ") load fail!");
        }
    }
}
