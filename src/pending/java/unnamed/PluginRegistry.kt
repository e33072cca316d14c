package unnamed

class PluginRegistry<T: BaseViewModel> {

    // Installed plugins by key
    val plugins = LinkedHashMap<AttributeKey<*>, PluginHolder<*, *>>()
    // Configuration blocks by plugin key
    val configBlocks = LinkedHashMap<AttributeKey<*>, Any.() -> Unit>()
    val hooks = LinkedHashMap<AttributeKey<*>, Any>()
    val registry = PluginMap(0)

    var isOpen = true
    var isEnabled = true

    init {
        val mode = Constants2.mode
    }

    fun <TBuilder, TPlugin> install(plugin: PluginDefinition<out TBuilder, TPlugin>, block: TBuilder.() -> Unit) {
        // Installing the same key again chains blocks, so earlier configuration runs first, then
        // the new block.
        val previous = configBlocks[plugin.key]
        // Run any earlier configuration block before the new one
        configBlocks[plugin.key] = {
            previous?.invoke(this)
            (this as TBuilder).block()
        }

        // The holder is created only on the first install; repeats only add configuration.
        if (plugin.key in plugins) return

        plugins[plugin.key] = PluginHolder(plugin)
    }
}
