/*
 * Loads a plugin by reflection from its configured class name and initializes it under a timeout.
 * Its parameters are enriched with consent and user data, and the outcome is reported through two
 * abstract callbacks. Subclasses supply those callbacks and the two repositories. loadPlugin
 * drives the flow and calls initializePlugin. A failed first attempt starts retries in the given
 * scope while loadPlugin returns without waiting for them.
 */
package com.weldedor.android.xmediator.core.internal

import android.content.Context
import com.drabenex.xmediator.core.api.entities.UserProperties
import com.drabenex.xmediator.core.domain.plugin.InitializablePlugin
import com.drabenex.xmediator.core.domain.plugin.PluginInitConfig
import com.drabenex.xmediator.core.utils.XMediatorToggles
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import kotlin.time.Duration.Companion.milliseconds

/**
 * scope owns the background retry coroutines, so cancelling it stops any pending retries.
 */
internal abstract class PluginInitializer(
    val scope: CoroutineScope
) {

    protected abstract val consentRepository: ConsentRepository

    protected abstract val userPropertiesRepository: UserPropertiesRepository

    @Suppress("TooGenericExceptionCaught")
    suspend fun loadPlugin(
        context: Context,
        pluginConfig: PluginConfiguration,
        timeout: Long,
        adapterNetworkNames: Set<String>
    ) {
        // A blank name, empty or whitespace only, is reported as a failure before any reflection
        // is attempted.
        if (pluginConfig.className.isBlank()) {
            XMediatorLogger.warning(Category.plugin) { emptyClassNameMessage() }
            onPluginInitFailed()
            return
        }
        val plugin = try {
            // The class needs a no-argument constructor that can be called. A missing class, a
            // missing constructor or a throwing constructor all land in the catch and count as
            // failure.
            val cls = Class.forName(pluginConfig.className)
            cls.getDeclaredConstructor().newInstance().also {
                XMediatorLogger.debug(Category.plugin) { adapterFoundMessage(pluginConfig) }
            }
        } catch (e: Exception) {
            XMediatorLogger.info(Category.plugin) { adapterNotFoundMessage(pluginConfig, e) }
            onPluginInitFailed()
            return
        }

        val params = pluginConfig.params
        val result = initializePlugin(
            plugin = plugin, context = context, params = params,
            initTimeout = timeout, adapterNetworkNames = adapterNetworkNames
        )

        if (result.isFailure) {
            XMediatorLogger.info(Category.plugin) { initFailedMessage(pluginConfig, result) }
            // max_retries is used only when it is a Number, so 2.0 becomes 2. A string or missing
            // value gives 3, and zero or a negative count means no retry.
            val maxRetries = params["max_retries"]?.let { (it as? Number)?.toInt() } ?: 3
            // Retries run in scope after loadPlugin has returned, with no pause between attempts,
            // so onPluginCreated may arrive later and at most once.
            scope.launch {
                repeat(maxRetries) {
                    val retryResult = initializePlugin(
                        plugin = plugin, context = context, params = pluginConfig.params,
                        initTimeout = timeout, adapterNetworkNames = adapterNetworkNames
                    )
                    if (retryResult.isSuccess) {
                        onPluginCreated(plugin)
                        return@launch
                    }
                }
            }
        } else {
            onPluginCreated(plugin)
        }
    }

    /**
     * Called after a successful initialization, either directly from loadPlugin or from a retry.
     */
    abstract fun onPluginCreated(plugin: Any)

    /**
     * Called only for a blank class name or a failed instantiation, not when initialization itself
     * fails.
     */
    abstract fun onPluginInitFailed()

    @Suppress("TooGenericExceptionCaught")
    suspend fun initializePlugin(
        plugin: Any,
        context: Context,
        params: Map<String, Any?>,
        initTimeout: Long,
        adapterNetworkNames: Set<String>
    ): Result<Any?> {
        // Objects that do not implement InitializablePlugin count as a success, so loadPlugin
        // still passes them to onPluginCreated.
        if (plugin !is InitializablePlugin) {
            XMediatorLogger.warning(Category.plugin) { notInitializablePluginMessage(plugin) }
            return Result.success("")
        }

        // Falls back to 5000 ms when the configured timeout is not positive
        val effectiveTimeout = if (initTimeout <= 0) {
            XMediatorLogger.warning(Category.plugin) { invalidTimeoutMessage(initTimeout) }
            5000L
        } else {
            initTimeout
        }

        // Consent and user properties are read on every call, so each retry sees the current
        // values.
        val consentState = consentRepository.consent()
        val userProperties: UserProperties = userPropertiesRepository.userProperties.get()
        // The caller's map is copied. Null consent values add no entry, and added keys override
        // same-named config params.
        val updatedParams = params.toMutableMap().apply {
            consentState.consent.hasUserConsent?.let {
                put("com_drabenex_xmediator_has_user_consent", it)
            }
            consentState.consent.doNotSell?.let {
                put("com_drabenex_xmediator_do_not_sell", it)
            }
            consentState.consent.isChildDirected?.let {
                put("com_weldedor_xmediator_is_child_directed", it)
            }
            consentState.economicArea?.let {
                put("com_drabenex_xmediator_economic_area", it)
            }
            putAdapterToggles(this)
            // Custom properties are added only when this toggle is on, while the user id is added
            // whenever it is non-null.
            if (XMediatorToggles.sendUserCustomPropertiesToAdapters) {
                put(
                    "adapter_user_custom_properties",
                    userProperties.customProperties.getAll()
                )
            }
            userProperties.userId?.let {
                put("adapter_user_id", it)
            }
        }
        val pluginConfig = PluginInitConfig(updatedParams, adapterNetworkNames)
        return try {
            // On expiry withTimeout throws a timeout exception, which the catch below returns as a
            // failure. For example, with the 5000 ms fallback a slower init becomes
            // Result.failure.
            withTimeout(effectiveTimeout.milliseconds) {
                plugin.initialize(context, pluginConfig)
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    private fun emptyClassNameMessage(): String {
        return "Plugin className is empty, skipping initialization"
    }

    private fun adapterFoundMessage(pluginConfig: PluginConfiguration): String {
        return "Plugin adapter found: ${pluginConfig.className}"
    }

    private fun adapterNotFoundMessage(pluginConfig: PluginConfiguration, e: Exception): String {
        return "Plugin adapter not found: ${pluginConfig.className} (${e.message})"
    }

    private fun initFailedMessage(pluginConfig: PluginConfiguration, result: Result<Any?>): String {
        return "Plugin initialization failed: ${pluginConfig.className} (${result.exceptionOrNull()?.message})"
    }

    private fun notInitializablePluginMessage(plugin: Any): String {
        return "Plugin class ${plugin.javaClass.name} does not implement InitializablePlugin"
    }

    private fun invalidTimeoutMessage(initTimeout: Long): String {
        return "Invalid initTimeout: $initTimeout, using default"
    }
}
