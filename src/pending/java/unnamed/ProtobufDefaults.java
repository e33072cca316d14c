/*
 * Holds two static singletons created once when the class loads: one built reflectively through
 * m0's no-argument constructor, and an n0 built directly.
 */
package unnamed;

public final class ProtobufDefaults {
    public static final com.explorestack.protobuf.l0 lazyInstance;
    public static final com.explorestack.protobuf.n0 registry;
    
    static {
        lazyInstance = loadSchemaFactory();
        registry = new com.explorestack.protobuf.n0();
    }
    
    private static com.explorestack.protobuf.l0 loadSchemaFactory() {
        try {
            return (com.explorestack.protobuf.l0) com.explorestack.protobuf.m0.class.getDeclaredConstructor((Class<?>[])new Class[0]).newInstance(new Object[0]);
        }
        catch (Exception ex) {
            return null;
        }
    }
}
