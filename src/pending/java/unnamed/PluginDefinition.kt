/*
 * Plugin contract with three parts: a typed key, a builder that takes a config block, and an
 * install step run against an Environment.
 */
package unnamed

public interface PluginDefinition<TConfig : Any, TInstance: Any> {

    val key: TypedKey<TInstance>

    fun setup(block: TConfig.() -> Unit): TInstance

    fun TInstance.setup(environment: Environment)
}
