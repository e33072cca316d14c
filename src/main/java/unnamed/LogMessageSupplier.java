/*
 * Builds a log message on demand from a stored number, so the string is only created when invoke
 * is called.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class LogMessageSupplier implements Function0 {
    public final int id;
    public final int number;

    public LogMessageSupplier(int number, int id) {
        this.id = id;
        this.number = number;
    }

    @Override
    public final Object invoke() {
        // Every id builds the rewarded validation failure text.
        switch (this.id) {
            default:
                // For example, number 3 yields "Rewarded validationRequestFailed: 3".
                return new StringBuilder("Rewarded validationRequestFailed: ").append(this.number).toString();
        }
    }
}
