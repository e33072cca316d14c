/*
 * Supplies a stateless factory whose create ignores its scope and config and returns a new
 * ModuleInstance each call.
 */
package unnamed

class ModuleInstance{
    class Factory : ModuleFactory {
        override fun create(scope: ScopeMarker, config: ConfigProvider): ModuleInstance {
            return ModuleInstance()
        }

        /**
         * All Factory instances compare equal, and hashing the class keeps hashCode consistent
         * with that.
         */
        override fun equals(other: Any?): Boolean {
            return other is ModuleInstance.Factory
        }

        override fun hashCode(): Int {
            return ModuleInstance.Factory::class.java.hashCode()
        }
    }
}
