/*
 * Picks one shared MDC adapter when the class loads: the found provider's storage, or else a no-op
 * adapter after two printed warnings.
 */
package unnamed;

public final class MdcAdapterRegistry {

    public static MutableStringMap adapter;

    static {
        ConfigProvider4 p = ProviderLocator.findProvider();
        if (p != null) {
            adapter = p.getStorage();
        } else {
            JobStates.printSlf4j("Failed to find provider.");
            JobStates.printSlf4j("Defaulting to no-operation MDCAdapter implementation.");
            adapter = new NoOpMdcAdapter();
        }
    }
}
