package unnamed;

import kotlin.jvm.functions.Function0;

public final class LogMessageSupplier implements Function0 {
    public final int id;
    public final int number;

    /**
     * The arguments arrive in (number, id) order, the reverse of the field order.
     */
    public LogMessageSupplier(int number, int id) {
        this.id = id;
        this.number = number;
    }

    @Override
    public final Object invoke() {
        // Only id 0 takes the first branch. Every other id builds the rewarded validation failure
        // text.
        switch (this.id) {
            case 0:
                return com.inmobi.media.k30.b(this.number);
            default:
                return ExtensionSupplier.appendInt(this.number, "Rewarded validationRequestFailed: ");
        }
    }
}
