/*
 * Loads and initializes one waterfall instance's mediation adapter and reports a single outcome to
 * a WaterfallListener. In load, the network is looked up by class name and initialized on the main
 * dispatcher. Local params are then merged into a copied config, a Loadable is started through the
 * factory and loaded via loadAdapter, and the result is mapped by toLoadResult. Two
 * DelayedCallbackTimer handles, started in attachListeners before any initialization, can report
 * failure through notifyFailure at any point. The listener is cleared once an outcome is
 * delivered, so later outcomes are dropped, and a load that finishes after a failure can destroy
 * its adapter.
 */
package com.weldedor.android.xmediator.core.internal

import android.app.Activity
import android.app.Application

import com.drabenex.xmediator.core.api.entities.CustomProperties
import com.drabenex.xmediator.core.domain.core.Either
import com.drabenex.xmediator.core.domain.core.error
import com.drabenex.xmediator.core.domain.core.success
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterLoadInfo
import com.drabenex.xmediator.core.domain.mediation.MediationNetwork
import com.drabenex.xmediator.core.domain.mediation.adapters.Loadable
import com.drabenex.xmediator.core.domain.mediation.errors.AdapterLoadErrorMapper
import com.drabenex.xmediator.core.domain.mediation.errors.AdapterLoadError
import com.drabenex.xmediator.core.utils.XMediatorToggles
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger

import java.lang.ref.WeakReference

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

import kotlinx.coroutines.withContext

@Suppress("LongParameterList")
internal class AdapterLoader2(
    private val instanceUuid: String,
    private val loader: AdapterProvider,
    private val coroutineContexts: CoroutineDispatchers,
    private val application: Application,
    private val activityRef: WeakReference<Activity>,
    private val loaderFactory: DetectorStarter,
    clock: Clock,
    private val partnerRegistry: MediationNetworkMappingService,
    private val mediationTracker: EarlyInitializer,
) {
    /**
     * Non-null only while no outcome has been delivered; onLoaded and onFailure null it, so at
     * most one of them reaches the listener unless the soft-timeout toggle keeps it attached.
     */
    private var listener: WaterfallListener? = null
    /**
     * Set in loadAdapter and kept so that destroy, or a success after a reported failure, can
     * release it; cleared after each destroy.
     */
    private var adapter: Loadable? = null
    /**
     * Started in attachListeners and cancelled once load has a result or a failure is notified;
     * its callback may be rewired by armInitTimeout.
     */
    private var initHandle: DelayedCallbackTimer? = null
    /**
     * Assigned only when the adapterInitTimeout toggle is on, so every use goes through a
     * null-safe call.
     */
    private var timeoutHandle: DelayedCallbackTimer? = null
    /**
     * Saved in load only so lateLoadMessage can name the partner after the instance is gone.
     */
    private var partnerName: String? = null

    val errorMapper: (() -> Unit) -> Unit = AdapterLoaderUtils::runOnMainThread
    private val clock: Clock = clock

    suspend fun load(
        instance: WaterfallInstanceResolutionInfo,
        listener: WaterfallListener,
        onInit: DelayedCallbackTimer,
        onLoad: DelayedCallbackTimer,
        customProperties: CustomProperties
    ) {
        val config = instance.adapterConfiguration
        partnerName = config.name
        XMediatorLogger.debug(Category.adapterLoader) { describeLoad(instance) }

        initHandle = onInit
        if (XMediatorToggles.adapterInitTimeout) {
            timeoutHandle = onLoad
        }
        this.listener = listener

        // Timers start before lookup and initialization, so a network whose initialize never
        // returns still gets a timeout report.
        attachListeners(instance)

        // Taken before lookup, so the reported load time covers lookup, initialization and adapter
        // load together.
        val startInstant = clock.now()
        val creator: Either<AdapterLoadError, MediationNetwork> =
            when (val lookup = loader.find(config.classname)) {
                is Either.Error -> lookup.error.error()
                is Either.Success -> when (val init = withContext(coroutineContexts.mainDispatcher.value) {
                    // Runs on the main dispatcher; a null answer from initialize becomes an
                    // Initialization error.
                    lookup.value.initialize(config.adapterParams(), application, activityRef)
                        ?: AdapterLoadError.Initialization.error()
                }) {
                    is Either.Error -> init.error.error()
                    is Either.Success -> lookup.value.success()
                }
            }

        val loadResult: Either<AdapterLoadError, Pair<Loadable, AdapterLoadInfo>> = when (creator) {
            is Either.Error -> creator.error.error()
            is Either.Success -> {
                mediationTracker.markInitialized(config.classname)
                // Initialization is done, so the init-stage timer must not fire while the adapter
                // is loading.
                timeoutHandle?.cancel()
                logInfo(instance, { loadingLabel() })

                // Params registered under "local_params_id" are merged in once and then dropped from the store
                val localParamsId = config.params["local_params_id"] as? String ?: ""
                val storedParams = LocalParamsStore.paramsById[localParamsId] ?: emptyMap()
                // On duplicate keys the config's own params win over the stored ones.
                val mergedParams = storedParams + config.params
                // Removed even when nothing was stored under the id, so stored params are consumed
                // by at most one load.
                LocalParamsStore.paramsById.remove(localParamsId)
                // For example, config params {local_params_id: "x", a: 1} and stored {a: 0, b: 2}
                // give {a: 1, b: 2}, before the instance keys below are added.
                val mergedNotifyParams = HashMap(mergedParams.filterKeys { it != "local_params_id" })
                mergedNotifyParams["ad_instance_uuid"] = instanceUuid
                mergedNotifyParams["ad_instance_partner_name"] = config.name
                mergedNotifyParams["ad_instance_iid"] = config.id
                // The ad space key is added only when the custom property exists.
                customProperties.getString("app_ad_space")?.let { mergedNotifyParams["adapter_ad_space"] = it }

                // The copy carries the merged params to startDetector without changing the
                // instance's own configuration.
                val adapterWithMergedNotifyParams = config.copy(params = mergedNotifyParams)

                when (val created = loaderFactory.startDetector(creator.value, adapterWithMergedNotifyParams, application, activityRef)) {
                    is Either.Error -> created.error.error()
                    is Either.Success -> loadAdapter(created.value, instance)
                }
            }
        }

        // The difference of the two clock.now() readings is read as milliseconds.
        val result = loadResult.toLoadResult(
            instance,
            (clock.now() - startInstant).toDuration(DurationUnit.MILLISECONDS)
        )

        // Cancelled only after the result exists, so the timer can still cut off a slow load but
        // cannot fire after the outcome is reported.
        initHandle?.cancel()

        when (result) {
            is Either.Success -> notifyLoaded(result)
            is Either.Error -> {
                // If a timer already reported failure without soft timeout, the listener is null
                // and this does nothing.
                this.listener?.onFailure(result.error)
                this.listener = null
            }
        }
    }

    /**
     * Stores the adapter and arms the load timeout, then loads on the main dispatcher. On failure
     * it destroys the adapter and returns the load error, because the destroy block always yields
     * success.
     */
    suspend fun loadAdapter(
        loadable: Loadable,
        instance: WaterfallInstanceResolutionInfo,
    ): Either<AdapterLoadError, Pair<Loadable, AdapterLoadInfo>> {
        this.adapter = loadable
        // Must run before loading, so that with the toggle off the shared timer reports Timeout
        // rather than InitTimeout from here on.
        armInitTimeout(instance)
        val loaded = withContext(coroutineContexts.mainDispatcher.value) { AdapterLoadCoroutine(this@AdapterLoader2, loadable).load() }
        return when (loaded) {
            is Either.Success -> loaded.value.success()
            is Either.Error -> when (val destroyed = withContext(coroutineContexts.mainDispatcher.value) {
                loadable.destroy()
                adapter = null
                Unit.success()
            }) {
                is Either.Error -> destroyed.error.error()
                is Either.Success -> loaded.error.error()
            }
        }
    }

    /**
     * Timers are cancelled first so that no timeout is reported for an adapter being released; the
     * destroy itself runs on the main dispatcher.
     */
    suspend fun destroy() {
        // cancel any pending timers
        initHandle?.cancel()
        timeoutHandle?.cancel()

        adapter?.let { adapter ->
            withContext(coroutineContexts.mainDispatcher.value) {
                adapter.destroy()
                Unit.success()
            }
        }
        adapter = null
    }

    /**
     * Delivers success once. With no listener left, meaning a failure was already reported, the
     * adapter is destroyed if the leak toggle is on, and otherwise it stays referenced.
     */
    suspend fun notifyLoaded(result: Either.Success<AdapterLoadResult>) {
        listener?.also {
            it.onLoaded(result.value)
            listener = null
        } ?: run {
            if (XMediatorToggles.isDestroyAdapterLeakFixEnabled) {
                XMediatorLogger.debug(Category.adapterLoader) { lateLoadMessage() }
                adapter?.let { adapter ->
                    withContext(coroutineContexts.mainDispatcher.value) {
                        adapter.destroy()
                        Unit.success()
                    }
                }
                adapter = null
            }
        }
    }

    /**
     * Called by the timer callbacks. With soft timeout, postFailure leaves the listener attached,
     * so a later load result can still reach it.
     */
    fun notifyFailure(error: FailedInstance) {
        if (XMediatorToggles.adapterInitTimeout) {
            timeoutHandle?.cancel()
            initHandle?.cancel()
        }
        if (XMediatorToggles.isInstanceSoftTimeoutEnabled) {
            listener?.postFailure(error)
        } else {
            listener?.onFailure(error)
            listener = null
        }
    }

    /**
     * An error becomes a FailedInstance with the measured time and a mapped instance error. A
     * success becomes an AdapterLoadResult with the network's mapping.
     */
    fun Either<AdapterLoadError, Pair<Loadable, AdapterLoadInfo>>.toLoadResult(
        instance: WaterfallInstanceResolutionInfo,
        loadTime: Duration,
    ): Either<FailedInstance, AdapterLoadResult> {
        return when (this) {
            is Either.Error -> {
                val failed = this
                logInfo(instance, { failureMessage(failed) })
                FailedInstance(instance.createInstanceInfo(), loadTime.inWholeMilliseconds, AdapterLoadErrorMapper.toInstanceError(error)).error()
            }
            is Either.Success -> {
                logInfo(instance, { loadedLabel() })
                val (partner, info) = value
                val network = instance.adapterConfiguration.mediationKey
                // A network key missing from the config map gets an empty mapping instead of
                // failing.
                val mapping = ConfigMapHolder.configMap[network.key] ?: MediationNetworkMapping(network.key, emptyMap())
                AdapterLoadResult(loadTime, partner, info, instance, mapping).success()
            }
        }
    }

    /**
     * With the toggle off, one timer serves both stages: it reports InitTimeout until loading
     * starts and Timeout afterwards. With the toggle on, attachListeners already gave it the load
     * timeout.
     */
    fun armInitTimeout(instance: WaterfallInstanceResolutionInfo) {
        if (!XMediatorToggles.adapterInitTimeout) {
            initHandle?.callback = { onLoadTimeout(instance) }
        }
    }

    /**
     * With the toggle on, timeoutHandle reports InitTimeout and initHandle reports Timeout. With
     * it off, initHandle alone starts out reporting InitTimeout.
     */
    fun attachListeners(instance: WaterfallInstanceResolutionInfo) {
        if (XMediatorToggles.adapterInitTimeout) {
            timeoutHandle?.start {
                onAdapterTimeout(instance)
            }
            initHandle?.start {
                onLoadTimeout(instance)
            }
        } else {
            initHandle?.start {
                onInitTimeout(instance)
            }
        }
    }

    /**
     * The reported time is the configured timeout, not the time actually elapsed.
     */
    private fun onInitTimeout(instance: WaterfallInstanceResolutionInfo) {
        notifyFailure(
            FailedInstance(
                instance.createInstanceInfo(),
                instance.adapterConfiguration.timeout.inWholeMilliseconds,
                AdapterLoadErrorMapper.toInstanceError(AdapterLoadError.InitTimeout)
            )
        )
    }

    /**
     * Same as onInitTimeout but with the Timeout error, used once loading has begun.
     */
    private fun onLoadTimeout(instance: WaterfallInstanceResolutionInfo) =
        notifyFailure(
            FailedInstance(
                instance.createInstanceInfo(),
                instance.adapterConfiguration.timeout.inWholeMilliseconds,
                AdapterLoadErrorMapper.toInstanceError(AdapterLoadError.Timeout)
            )
        )

    /**
     * The duration comes from the init answer's network init timeout, not the instance
     * configuration.
     */
    private fun onAdapterTimeout(instance: WaterfallInstanceResolutionInfo) =
        notifyFailure(
            FailedInstance(
                instance.createInstanceInfo(),
                AdConfigDefaults.retryPolicy.initTimeout,
                AdapterLoadErrorMapper.toInstanceError(AdapterLoadError.InitTimeout)
            )
        )

    /**
     * The message lambda is passed on unevaluated, so it is only built when the logger evaluates
     * its own lambda.
     */
    fun logInfo(instance: WaterfallInstanceResolutionInfo, message: () -> String) {
        XMediatorLogger.info(Category.adapterLoader) { logMessage(instance, message) }
    }

    /**
     * With uuid u1, name N and id 7 this gives "(u1) N (iid:7) Loaded".
     */
    fun logMessage(instance: WaterfallInstanceResolutionInfo, message: () -> String) = buildString {
        append("(", instanceUuid, ") ")
        append(instance.adapterConfiguration.name, " (")
        append("iid:", instance.adapterConfiguration.id, ") ")

        append(message())
    }

    /**
     * Same prefix as logMessage, followed by the whole configuration's string form.
     */
    private fun describeLoad(instance: WaterfallInstanceResolutionInfo) = buildString {
        append("(", instanceUuid, ") ")
        append(instance.adapterConfiguration.name, " (")
        append("iid:", instance.adapterConfiguration.id, ") ")

        append(instance.adapterConfiguration)
    }

    private fun failureMessage(result: Either.Error<AdapterLoadError>) = buildString {
        append("Failed to load. Error: ")
        append(result.error)
    }

    private fun lateLoadMessage() = buildString {
        append("(", instanceUuid, ") ")
        append(partnerName, " loaded after failure was notified, destroying adapter")
    }

    private fun loadingLabel(): String = "Loading"
    private fun loadedLabel(): String = "Loaded"
}
