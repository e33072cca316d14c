/*
 * Client plugin that routes each request's setup through lifecycleInstallation, so the request job
 * follows the client job.
 */
package unnamed

public val logger: Logger = createLogger("io.ktor.client.plugins.HttpRequestLifecycle")

public val plugin: PluginDefinition<Unit> = PluginDefinition(
    "RequestLifecycle",
    { },
    { setup ->
        setup.on(SetupRequestContext) { call, proceed -> lifecycleInstallation(setup, call, proceed) }
    },
)
