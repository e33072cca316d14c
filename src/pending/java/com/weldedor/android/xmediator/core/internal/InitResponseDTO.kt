package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.domain.consent.EconomicArea
import com.drabenex.xmediator.core.domain.plugin.PluginType
import com.drabenex.xmediator.core.utils.logging.config.LoggersConfiguration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import unnamed.JsonKey

/**
 * Represents the config data structure of the init response.
 */
internal data class InitResponseDTO(
    @JsonKey("partners")
    val partners: List<ConfigItemDto>,
    @JsonKey("init_timeout")
    val initTimeout: Long,
    @JsonKey("auction_timeout")
    val auctionTimeout: Long,
    @JsonKey("stats")
    val stats: StatsDto,
    @JsonKey("retry_load")
    val retryLoadConfigurationDTO: RetryLoadDto?,
    @JsonKey("toggles")
    val toggles: Set<String>,
    @JsonKey("economic_area")
    val economicArea: String?,
    @JsonKey("remote_config")
    val remoteConfig: Map<String, Any?>?,
    @JsonKey("is_test_device")
    val isTestDevice: Boolean?,
    @JsonKey("sleep_duration")
    val sleepDuration: Long?,
    @JsonKey("max_session_background_time")
    val maxSessionBackgroundTime: Long?,
    @JsonKey("ab_tests")
    val abTests: List<AbTestDto>?,
    @JsonKey("ar")
    val adRepositoryConfig: AdRepositoryConfigDto?,
    @JsonKey("mappings")
    val mappings: Map<String, MappingDto>?,
    @JsonKey("sbic")
    val instanceCachingConfig: InstanceCachingConfigDto?,
    @JsonKey("events_config")
    val eventsConfig: EventsConfigDto?,
    @JsonKey("loggers")
    val loggersConfiguration: LoggersConfigDto?,
    @JsonKey("scope")
    val scope: String?,
    @JsonKey("viewability")
    val viewability: Map<String, ViewabilityDto>?,
    @JsonKey("capping")
    val cappingConfiguration: RulesConfigDto?,
    @JsonKey("ad_quality")
    val adQualityConfiguration: ConfigItemDto?,
    @JsonKey("plugins")
    val plugins: PluginsDto?,
    @JsonKey("context")
    val userContext: PricingContext? = null,
    @JsonKey("cache_ttl")
    val cacheTtl: Long?
) {

    // When fields are missing, sleep duration becomes 10000, mappings and viewability become empty
    // maps, and loggers become LoggersConfiguration.disabled. Max session background time is read
    // as milliseconds, so 30000 becomes a 30-second Duration. The economic area is wrapped in
    // EconomicArea only when present.
    fun toDomain(initContext: InitContext): InitConfig {
        // A missing plugins section, or a missing list inside it, gives an empty list, so the
        // merge below always has two lists to join.
        val analytics = plugins?.analytics ?: emptyList()
        val mmp = plugins?.mmp ?: emptyList()

        // The plugin list puts every MMP entry first and every analytics entry after it, each
        // tagged with its PluginType. With one MMP and two analytics plugins the result has three
        // items in that order, and with none it is empty.
        return InitConfig(
            partners = partners.map { it.toModel() },
            initTimeout = initTimeout,
            auctionTimeout = auctionTimeout,
            stats = stats.toStatsConfig(),
            retryLoad = retryLoadConfigurationDTO?.toModel(),
            economicArea = economicArea?.let { EconomicArea(it) },
            toggles = toggles,
            remoteConfig = remoteConfig,
            isTestDevice = isTestDevice,
            sleepDuration = sleepDuration ?: 10000L,
            maxSessionBackgroundTime = maxSessionBackgroundTime?.toDuration(DurationUnit.MILLISECONDS),
            abTests = abTests?.map { it.toModel() },
            adRepositoryConfig = adRepositoryConfig?.toModel(),
            mappings = mappings?.mapValues { (_, mapping) ->
                mapping.toModel()
            } ?: emptyMap(),
            instanceCachingConfig = instanceCachingConfig?.toInstanceConfig(),
            eventsConfig = eventsConfig?.toModel(),
            loggers = loggersConfiguration?.toModel() ?: LoggersConfiguration.disabled,
            scope = scope,
            viewability = viewability?.mapValues { it.value.toModel() } ?: emptyMap(),
            cappingConfiguration = cappingConfiguration?.toDto(),
            adQualityConfiguration = adQualityConfiguration?.toModel(),
            plugins = (mmp.map { it.toModel(PluginType.MMP) } +
                    analytics.map { it.toModel(PluginType.ANALYTICS) }
                    ),
            initContext = initContext
        )
    }

}
