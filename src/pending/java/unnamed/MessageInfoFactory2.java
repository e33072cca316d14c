/*
 * Supplies message info only for types assignable to com.explorestack.protobuf.y. messageInfoFor
 * gets the info through static calls on that class, and failures go to helper methods.
 */
package unnamed;

public final class MessageInfoFactory2 implements MessageInfoFactory {
    public static final MessageInfoFactory2 INSTANCE = new MessageInfoFactory2();

    @Override
    public final boolean isSupported(java.lang.Class<?> type) {
        return com.explorestack.protobuf.y.class.isAssignableFrom(type);
    }

    @Override
    public final MessageInfo messageInfoFor(java.lang.Class<?> type) {
        if (com.explorestack.protobuf.y.class.isAssignableFrom(type)) {
            try {
                // Any exception goes to UtilityHelpers.throwRuntime with a message naming the
                // type; the null return is reached only if that call returns.
                return (MessageInfo) com.explorestack.protobuf.y.e(type.asSubclass(com.explorestack.protobuf.y.class)).d();
            } catch (Exception e) {
                UtilityHelpers.throwRuntime("Unable to get message info for ".concat(type.getName()), e);
                return null;
            }
        }
        // Any other type goes to Logger3.fail with its name, and null follows only if fail
        // returns.
        Logger3.fail("Unsupported message type: ".concat(type.getName()));
        return null;
    }
}
