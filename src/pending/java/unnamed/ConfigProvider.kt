package unnamed

/**
 * Provides a configuration.
 */
abstract class ConfigProvider {

    /**
     * Every subclass must supply the Configuration it exposes.
     */
    abstract val config: Configuration
}
