/*
 * Lite message type with one int field. Its shared default instance is registered with
 * LiteMessageBase when the class initializes. The runtime calls dispatch with a method id and gets
 * back schema info, a new empty message or a builder seeded from the default. Ids with no case
 * give null.
 */
package unnamed;

public final class ProtoLiteMessage extends LiteMessageBase<ProtoLiteMessage, ProtoLiteMessageBuilder> implements LiteMessageContract {
    public static final int FIELD_NUMBER = 1;
    /**
     * This is created before the static block runs, because static initializers run in textual
     * order and registerDefault needs a non-null instance.
     */
    private static final ProtoLiteMessage DEFAULT_INSTANCE = new ProtoLiteMessage();
    // Read and written reflectively by the message runtime.
    private int bitField0_;
    private int value_;

    static {
        LiteMessageBase.registerDefault(ProtoLiteMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dispatch(int method, LiteMessageBase arg) {
        // ordinalOf turns the raw id into a position, and only positions 2, 3 and 4 are handled.
        // For example, position 3 yields a fresh empty message and position 5 yields null.
        int i = MethodIds.ordinalOf(method);
        if (i != 2) {
            if (i == 3) {
                return new ProtoLiteMessage();
            }
            if (i != 4) {
                return null;
            }
            return new ProtoLiteMessageBuilder(DEFAULT_INSTANCE);
        }
        // Position 2 returns schema info built around the default instance together with
        // ValueVerifier.INSTANCE.
        return new MessageInfoData(DEFAULT_INSTANCE, "", new Object[]{"", "", ValueVerifier.INSTANCE});
    }
}
