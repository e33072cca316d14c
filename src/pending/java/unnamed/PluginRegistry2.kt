/*
 * Keeps a plugin's config and host environment, and collects hook and handler pairs in a list in
 * call order.
 */
package unnamed

class PluginRegistry2<PluginConfig : Any>(
    key: AttributeKey<PluginInstance<PluginConfig>>,
    val hostContext: Environment2,
    val config: PluginConfig,
) {

    val handlers: MutableList<KeyedValue<*, *>> = mutableListOf()

    val mutex = LogListener2(2)

    fun <Handler> register(
        hook: HookCallback<Handler>,
        handler: Handler,
    ) {
        // Repeated hooks are not merged; each call appends a new entry.
        handlers.add(KeyedValue(hook, handler))
    }
}
