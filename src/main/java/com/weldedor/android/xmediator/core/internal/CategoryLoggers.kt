/*
 * Extends Category's companion with one named log category per area of this package. Each getter
 * builds a new Category from a fixed tag string on every read rather than returning a stored
 * instance. A log line carries the tag string, not the property name. So two properties with the
 * same string share one category, while strings that differ only slightly stay separate.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.utils.logging.Category

/*
 * Log categories used in this package.
 */

val Category.Companion.BannerLifecycle: Category
    get() = Category("BANNER-LIFECYCLE")

/**
 * CMP, TAG_AUTOMATIC_CONSENT and consent are three separate tags, so consent logs spread over
 * three categories.
 */
val Category.Companion.CMP: Category
    get() = Category("CMP")

val Category.Companion.ImpressionLogTag: Category
    get() = Category("IMPRESSION-LOG")

val Category.Companion.TAG_AUTOMATIC_CONSENT: Category
    get() = Category("AUTOMATIC-CONSENT")

/**
 * TAG_DATA_STORE and dataStore both build DATA-STORE, so lines from either one land in the same
 * category.
 */
val Category.Companion.TAG_DATA_STORE: Category
    get() = Category("DATA-STORE")

val Category.Companion.TAG_HOST_CHECK: Category
    get() = Category("HOST-CHECK")

/**
 * HOST-STORAGE here and HOSTS-STORAGE in hostsStorage differ by one letter and are separate
 * categories.
 */
val Category.Companion.TAG_HOST_STORAGE: Category
    get() = Category("HOST-STORAGE")

val Category.Companion.TAG_REMOTE_CONFIG: Category
    get() = Category("REMOTE-CONFIG")

/**
 * XMEDIATOR-CORE is a different tag from the CORE of the core property.
 */
val Category.Companion.XMediatorCore: Category
    get() = Category("XMEDIATOR-CORE")

val Category.Companion.adCache: Category
    get() = Category("AD-CACHE")

val Category.Companion.adExpiration: Category
    get() = Category("AD-EXPIRATION")

val Category.Companion.adOpportunity: Category
    get() = Category("AD-OPPORTUNITY")

val Category.Companion.adRepoTag: Category
    get() = Category("AD-REPOSITORY")

val Category.Companion.adapterLoader: Category
    get() = Category("ADAPTER-LOADER")

val Category.Companion.appEvents: Category
    get() = Category("APP-EVENTS")

val Category.Companion.appExitMapper: Category
    get() = Category("APP-EXIT-MAPPER")

val Category.Companion.appExitReporter: Category
    get() = Category("APP-EXIT-REPORTER")

val Category.Companion.betterAdObserver: Category
    get() = Category("BETTER-AD-OBSERVER")

val Category.Companion.cdnConfigTag: Category
    get() = Category("CDN-CONFIG")

val Category.Companion.cdnFallback: Category
    get() = Category("CDN-FALLBACK")

/**
 * CircuitBreakerStateTracker builds Category("CIRCUIT-BREAKER") inline, which gives the same tag
 * as this property.
 */
val Category.Companion.circuitBreaker: Category
    get() = Category("CIRCUIT-BREAKER")

val Category.Companion.conditions: Category
    get() = Category("CONDITIONS")

val Category.Companion.consent: Category
    get() = Category("CONSENT")

val Category.Companion.core: Category
    get() = Category("CORE")

val Category.Companion.dataStore: Category
    get() = Category("DATA-STORE")

val Category.Companion.errorEvents: Category
    get() = Category("ERROR-EVENTS")

val Category.Companion.events: Category
    get() = Category("EVENTS")

val Category.Companion.expirationService: Category
    get() = Category("EXPIRATION-SERVICE")

val Category.Companion.extraTime: Category
    get() = Category("EXTRA-TIME")

val Category.Companion.hostFailover: Category
    get() = Category("HOST-FAILOVER")

val Category.Companion.hosts: Category
    get() = Category("HOSTS")

val Category.Companion.hostsStorage: Category
    get() = Category("HOSTS-STORAGE")

/**
 * IMPRESSIONS is a different tag from ImpressionLogTag's IMPRESSION-LOG, so impression logs are
 * split between the two.
 */
val Category.Companion.impressions: Category
    get() = Category("IMPRESSIONS")

val Category.Companion.instanceCache: Category
    get() = Category("INSTANCE-CACHE")

val Category.Companion.init_fallback: Category
    get() = Category("INIT-FALLBACK")

val Category.Companion.initialization: Category
    get() = Category("INITIALIZATION")

val Category.Companion.metrics: Category
    get() = Category("METRICS")

val Category.Companion.networkMapping: Category
    get() = Category("NETWORK-MAPPING")

val Category.Companion.networkPreInit: Category
    get() = Category("NETWORK-PRE-INIT")

val Category.Companion.opportunity: Category
    get() = Category("OPPORTUNITY")

val Category.Companion.pacing: Category
    get() = Category("PACING")

/**
 * PLUGIN here and the PLUGINS of the next property are separate tags, so picking the wrong
 * property sends a line to the other category.
 */
val Category.Companion.plugin: Category
    get() = Category("PLUGIN")

val Category.Companion.plugins: Category
    get() = Category("PLUGINS")

val Category.Companion.postbidResolver: Category
    get() = Category("POSTBID-RESOLVER")

val Category.Companion.purchaseRepository: Category
    get() = Category("PURCHASE-REPOSITORY")

val Category.Companion.purchases: Category
    get() = Category("PURCHASES")

/**
 * SDK-STATE and SDK-STATE-EMITTER are distinct tags, so the emitter's lines are not grouped with
 * the state's.
 */
val Category.Companion.sdkState: Category
    get() = Category("SDK-STATE")

val Category.Companion.sdkStateEmitter: Category
    get() = Category("SDK-STATE-EMITTER")

val Category.Companion.segmentation: Category
    get() = Category("SEGMENTATION")

val Category.Companion.session: Category
    get() = Category("SESSION")

val Category.Companion.sessionStats: Category
    get() = Category("SESSION-STATS")

/**
 * WATERFALL is a tag of its own. The cache, phases and resolver categories below use longer tags,
 * so matching WATERFALL exactly leaves their lines out.
 */
val Category.Companion.waterfall: Category
    get() = Category("WATERFALL")

val Category.Companion.waterfallCache: Category
    get() = Category("WATERFALL-CACHE")

val Category.Companion.waterfallPhases: Category
    get() = Category("WATERFALL-PHASES")

/**
 * A new category follows the same form: a companion extension getter that returns a Category built
 * from an upper-case, hyphenated tag.
 */
val Category.Companion.waterfallResolver: Category
    get() = Category("WATERFALL-RESOLVER")
