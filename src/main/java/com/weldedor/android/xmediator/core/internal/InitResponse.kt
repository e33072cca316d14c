/*
 * Carries an init response's settings as a single data class value. Nullable fields, such as the
 * retry, ad repository, caching and events settings, may be absent. Partners, mappings, plugins,
 * toggles and the fallback strategy are always present. Equality, hashing and copy are generated
 * over all properties, but the string form is written out by hand.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.domain.consent.EconomicArea
import com.drabenex.xmediator.core.utils.logging.config.LoggersConfiguration
import kotlin.time.Duration

/**
 * The init configuration. toString is overridden by hand.
 */
internal data class InitResponse(
    val partners: List<AdPartner>,
    val initTimeout: Long,
    val auctionTimeout: Long,
    val stats: StatsConfig,
    val retryLoadConfiguration: RetryConfig?,
    val economicArea: EconomicArea?,
    val remoteConfig: Map<String, Any?>?,
    val isTestDevice: Boolean?,
    val pacingSleepDuration: Long,
    val maxSessionBackgroundTime: Duration?,
    val abTests: List<ABTest>?,
    val adRepositoryConfig: AdRepositoryConfig?,
    val mappings: Map<String, MediationNetworkMapping>,
    val instanceCachingConfig: InstanceCachingConfig?,
    val eventsConfig: EventsConfig?,
    val loggersConfiguration: LoggersConfiguration,
    val scope: String?,
    val viewabilityConfigurations: Map<String, ViewabilityConfiguration>,
    val cappingConfiguration: ResolveRequest?,
    val adQualityConfiguration: AdPartner?,
    val plugins: List<PluginConfiguration>,
    val toggles: Set<String>,
    val fallbackStrategy: FallbackStrategy,
) {
    /**
     * Lists every constructor property in declaration order, in the same name=value form a
     * generated data class string uses. A property added to the class appears in this string only
     * if it is also added here.
     */
    override fun toString(): String =
        "InitResponse(partners=$partners, initTimeout=$initTimeout, auctionTimeout=$auctionTimeout, " +
            "stats=$stats, retryLoadConfiguration=$retryLoadConfiguration, economicArea=$economicArea, " +
            "remoteConfig=$remoteConfig, isTestDevice=$isTestDevice, pacingSleepDuration=$pacingSleepDuration, " +
            "maxSessionBackgroundTime=$maxSessionBackgroundTime, abTests=$abTests, " +
            "adRepositoryConfig=$adRepositoryConfig, mappings=$mappings, " +
            "instanceCachingConfig=$instanceCachingConfig, eventsConfig=$eventsConfig, " +
            "loggersConfiguration=$loggersConfiguration, scope=$scope, " +
            "viewabilityConfigurations=$viewabilityConfigurations, cappingConfiguration=$cappingConfiguration, " +
            "adQualityConfiguration=$adQualityConfiguration, plugins=$plugins, toggles=$toggles, " +
            "fallbackStrategy=$fallbackStrategy)"
}
