/*
 * Defines a lite message with a bit field and four int limits, each starting at 1000. A shared
 * default instance is registered with LiteMessage when the class loads. dynamicMethod answers the
 * framework's ordinal requests with a MessageInfo built from a nine-entry array, a new instance,
 * or a builder seeded with the default instance.
 */
package unnamed;

public final class ThrottleConfigMessage extends LiteMessage implements MessageContract {
    private static final ThrottleConfigMessage DEFAULT_INSTANCE;
    private int bitField;
    private int limitA;
    private int limitB;
    private int limitC;
    private int limitD;

    static {
        // The default instance is built with the 1000 defaults and registered under this class.
        ThrottleConfigMessage defaultInstance = new ThrottleConfigMessage();
        DEFAULT_INSTANCE = defaultInstance;
        LiteMessage.registerDefaultInstance(ThrottleConfigMessage.class, defaultInstance);
    }

    public ThrottleConfigMessage() {
        this.limitA = 1000;
        this.limitB = 1000;
        this.limitC = 1000;
        this.limitD = 1000;
    }

    @Override
    public final Object dynamicMethod(int method, LiteMessage message) {
        int ordinal = MethodOrdinals.of(method);
        switch(ordinal) {
            case 2:
                // EnumValidator.INSTANCE fills indices 2, 4, 6 and 8, between the string entries.
                Object[] objects = new Object[9];
                objects[0] = "";
                objects[1] = "";
                EnumValidator validator = EnumValidator.INSTANCE;
                objects[2] = validator;
                objects[3] = "";
                objects[4] = validator;
                objects[5] = "";
                objects[6] = validator;
                objects[7] = "";
                objects[8] = validator;
                ThrottleConfigMessage defaultInstance = DEFAULT_INSTANCE;
                return new MessageInfo(defaultInstance, "",  objects);
            case 3:
                return new ThrottleConfigMessage();
            case 4:
                return new ThrottleConfigBuilder(DEFAULT_INSTANCE);
            default:
                return null;
        }
    }

}
