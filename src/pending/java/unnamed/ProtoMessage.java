/*
 * Protobuf-lite message whose default instance is registered once in the static initializer. Its
 * invokeMethod answers the base class's requests by number.
 */
package unnamed;

public final class ProtoMessage extends GeneratedLiteMessage implements MessageLiteMarker {
    private int bitField;
    private static final ProtoMessage DEFAULT_INSTANCE = new ProtoMessage();
    private OutputSettings outputSettings;
    private MetadataMessage metadata;

    static {
        GeneratedLiteMessage.registerDefaultInstance(ProtoMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object invokeMethod(int method) {
        // Cases are method minus one: 1 gives byte 1, 3 schema info, 4 a new message, 5 a builder
        // and 6 the default instance. Any other number throws NullPointerException via throw null.
        switch (method - 1) {
            case 0:
                return (byte)1;
            case 2:
                Object[] fieldInfo = new Object[]{"", "", ""};
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", fieldInfo);
            case 3:
                return new ProtoMessage();
            case 4:
                return new LiteBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
