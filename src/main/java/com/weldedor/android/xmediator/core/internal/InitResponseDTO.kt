package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.domain.consent.EconomicArea
import com.drabenex.xmediator.core.domain.plugin.PluginType
import com.drabenex.xmediator.core.utils.logging.config.LoggersConfiguration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import com.google.gson.annotations.SerializedName

/**
 * Represents the config data structure of the init response.
 */
internal data class InitResponseDTO(
    @SerializedName("partners")
    val partners: List<PartnerInitDTO>,
    @SerializedName("init_timeout")
    val initTimeout: Long,
    @SerializedName("auction_timeout")
    val auctionTimeout: Long,
    @SerializedName("stats")
    val stats: StatsDTO,
    @SerializedName("retry_load")
    val retryLoadConfigurationDTO: RetryDto?,
    @SerializedName("toggles")
    val toggles: Set<String>,
    @SerializedName("economic_area")
    val economicArea: String?,
    @SerializedName("remote_config")
    val remoteConfig: Map<String, Any?>?,
    @SerializedName("is_test_device")
    val isTestDevice: Boolean?,
    @SerializedName("sleep_duration")
    val sleepDuration: Long?,
    @SerializedName("max_session_background_time")
    val maxSessionBackgroundTime: Long?,
    @SerializedName("ab_tests")
    val abTests: List<AbTestDto>?,
    @SerializedName("ar")
    val adRepositoryConfig: AdRepositoryConfigDTO?,
    @SerializedName("mappings")
    val mappings: Map<String, MappingDto>?,
    @SerializedName("sbic")
    val instanceCachingConfig: InstanceCachingConfigDto?,
    @SerializedName("events_config")
    val eventsConfig: EventsConfigDTO?,
    @SerializedName("loggers")
    val loggersConfiguration: LoggersConfigDto?,
    @SerializedName("scope")
    val scope: String?,
    @SerializedName("viewability")
    val viewability: Map<String, ViewabilityDto>?,
    @SerializedName("capping")
    val cappingConfiguration: RulesConfigDto?,
    @SerializedName("ad_quality")
    val adQualityConfiguration: PartnerInitDTO?,
    @SerializedName("plugins")
    val plugins: PluginsDto?,
    @SerializedName("context")
    val userContext: UserContextDto? = null,
    @SerializedName("cache_ttl")
    val cacheTtl: Long?
) {

    // When fields are missing, sleep duration becomes 10000, mappings and viewability become empty
    // maps, and loggers become LoggersConfiguration.disabled. Max session background time is read
    // as milliseconds, so 30000 becomes a 30-second Duration. The economic area is wrapped in
    // EconomicArea only when present.
    fun toDomain(initContext: FallbackStrategy): InitResponse {
        // A missing plugins section, or a missing list inside it, gives an empty list, so the
        // merge below always has two lists to join.
        val analytics = plugins?.analytics ?: emptyList()
        val mmp = plugins?.mmp ?: emptyList()

        // The plugin list puts every MMP entry first and every analytics entry after it, each
        // tagged with its PluginType. With one MMP and two analytics plugins the result has three
        // items in that order, and with none it is empty.
        return InitResponse(
            partners = partners.map { it.toPartnerConfig() },
            initTimeout = initTimeout,
            auctionTimeout = auctionTimeout,
            stats = stats.toStatsConfig(),
            retryLoadConfiguration = retryLoadConfigurationDTO?.toRetryConfig(),
            economicArea = economicArea?.let { EconomicArea(it) },
            toggles = toggles,
            remoteConfig = remoteConfig,
            isTestDevice = isTestDevice,
            pacingSleepDuration = sleepDuration ?: 10000L,
            maxSessionBackgroundTime = maxSessionBackgroundTime?.toDuration(DurationUnit.MILLISECONDS),
            abTests = abTests?.map { it.toPlacement() },
            adRepositoryConfig = adRepositoryConfig?.toModel(),
            mappings = mappings?.mapValues { (_, mapping) ->
                mapping.toModel()
            } ?: emptyMap(),
            instanceCachingConfig = instanceCachingConfig?.toInstanceCachingConfig(),
            eventsConfig = eventsConfig?.toEventsConfig(),
            loggersConfiguration = loggersConfiguration?.toModel() ?: LoggersConfiguration.disabled,
            scope = scope,
            viewabilityConfigurations = viewability?.mapValues { it.value.toModel() } ?: emptyMap(),
            cappingConfiguration = cappingConfiguration?.toDto(),
            adQualityConfiguration = adQualityConfiguration?.toPartnerConfig(),
            plugins = (mmp.map { it.toModel(PluginType.MMP) } +
                    analytics.map { it.toModel(PluginType.ANALYTICS) }
                    ),
            fallbackStrategy = initContext
        )
    }

}
