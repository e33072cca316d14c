package unnamed

/**
 * Creates module instances.
 */
interface ModuleFactory {
    /**
     * Create an instance of the module based on a scope, and a [ConfigProvider].
     */
    fun create(scope: ScopeMarker, config: ConfigProvider): ModuleInstance

    // Shared default factory
    companion object {
        /**
         * Equal to any other ModuleInstance.Factory.
         */
        val DEFAULT = ModuleInstance.Factory()
    }
}
