/*
 * Message type with three int fields; its single default instance is created and registered with
 * LiteMessage when the class loads, and dispatch answers numbered operation requests.
 */
package unnamed;

public final class ProtoConfigMessage extends LiteMessage implements LiteMessageMarker {
    private static final ProtoConfigMessage DEFAULT_INSTANCE;
    private int flags_;
    private int mode_;
    private int value_;

    static {
        ProtoConfigMessage protoConfigMessage = new ProtoConfigMessage();
        DEFAULT_INSTANCE = protoConfigMessage;
        LiteMessage.registerDefaultInstance(ProtoConfigMessage.class, protoConfigMessage);
    }

    @Override
    public final Object dispatch(int operation) {
        // Cases use operation minus one. Operation 1 yields byte 1, 3 the schema info, 4 a new
        // instance, 5 a builder on the default, and 6 the default itself. Any other value,
        // including 2, reaches throw null and raises NullPointerException.
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ConfigEnums.modeVerifier, "", ValueEnums.verifier});
            case 3:
                return new ProtoConfigMessage();
            case 4:
                return new LiteMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
