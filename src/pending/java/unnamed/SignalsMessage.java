/*
 * Compact message that holds an optional settings sub-message, with a default instance registered
 * when the class loads. parseFrom reads bytes into a new instance against that default. The
 * runtime calls handleMethod with a method number to get the initialized flag, schema info, a new
 * message, a builder or the default instance.
 */
package unnamed;

public final class SignalsMessage extends CompactMessage implements CompactMessageContract {
    private static final SignalsMessage DEFAULT_INSTANCE;
    private int bitField0_;
    private int bitField1_;
    private SignalsSettings settings_;

    static {
        SignalsMessage signalsMessage = new SignalsMessage();
        DEFAULT_INSTANCE = signalsMessage;
        CompactMessage.registerDefault(SignalsMessage.class, signalsMessage);
    }

    public static SignalsMessage parseFrom(byte[] bArr) throws MessageParseException {
        // Parses against the default instance; parse failures are declared as
        // MessageParseException.
        return (SignalsMessage) CompactMessage.parseBytes(DEFAULT_INSTANCE, bArr);
    }

    @Override
    public final Object handleMethod(int i) {
        // The number is shifted down by one. 1 gives byte 1, 3 gives schema info, 4 a new message,
        // 5 a builder and 6 the default instance. 2 and any other number reach throw null, which
        // raises NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new CompactMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new SignalsMessage();
            case 4:
                return new SignalsMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }

    public final SignalsSettings getSettings() {
        SignalsSettings settings = this.settings_;
        // An unset field falls back to SignalsSettings.defaultInstance() instead of returning the
        // stored null.
        return settings == null ? SignalsSettings.defaultInstance() : settings;
    }

    public final boolean hasSettings() {
        // Presence is read from the bit with value 2 in bitField0_, not from settings_ itself.
        return (this.bitField0_ & 2) != 0;
    }
}
