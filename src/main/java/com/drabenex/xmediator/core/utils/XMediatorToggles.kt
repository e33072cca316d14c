/*
 * Holds the backend's switches in one volatile set, all, which every getter tests by exact string.
 * At start restore loads the last saved set, setInternalToggles later swaps in a new answer's set,
 * and save writes whichever set is then in force. Until restore or setInternalToggles runs, every
 * getter sees the empty set. Most getters are plain membership tests. autorefreshNetworkSdkEnabled
 * builds a name for each adapter, and the emitter config and waterfall timeout getters read the
 * text after the first colon of the first entry with their prefix: for example
 * "waterfall_call_timeout_seconds:30" gives 30, and a non-number after the colon gives null.
 */
package com.drabenex.xmediator.core.utils

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringSetPreferencesKey
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/**
 * Feature switches sent by the backend in the init and settings responses as a set of names. A
 * switch is on while its name is in the set. The SDK reads many switches when it starts, before
 * this start's answer, so the last answer's set is kept in the SDK's data store and is in force
 * from the next start until that start's answer; on a first start every switch is off. The app
 * is enabled unless the "app_disabled" switch is on.
 */
object XMediatorToggles {

    /**
     * Preferences key of the saved set. Under a different name, restore would find nothing at the
     * next start and would leave every switch off.
     */
    private val storedKey = stringSetPreferencesKey("x3m_toggles")

    /**
     * Volatile so that a set written by one thread through restore or setInternalToggles is seen
     * by getters on any other thread. Each getter reads the field once per call.
     */
    @Volatile
    var all: Set<String> = emptySet()
        /**
         * Only this object writes it, through setInternalToggles and restore.
         */
        private set

    /**
     * Replaces the whole set rather than merging into it. A switch missing from toggles is off for
     * every later read, and nothing is kept for the next start until save runs.
     */
    fun setInternalToggles(toggles: Set<String>) {
        all = toggles
    }

    /** Puts the set the last answer gave, kept in [store], in force (none kept: every switch off). */
    fun restore(store: DataStore<Preferences>) {
        // runBlocking holds the calling thread until the store's first value is read. A missing
        // key gives null, which becomes the empty set. Example: a stored {"app_disabled"} makes
        // isAppEnabled false from here on.
        all = runBlocking { store.data.first()[storedKey] } ?: emptySet()
    }

    /** Keeps the set in force in [store] for the next start. */
    suspend fun save(store: DataStore<Preferences>) {
        // The lambda reads all when the edit runs, so a setInternalToggles between the call and
        // the write changes what is kept. An empty set is stored as an empty set, not removed.
        store.edit { it[storedKey] = all }
    }

    /**
     * True on a first start, since the empty set does not hold "app_disabled".
     */
    val isAppEnabled: Boolean get() = !isAppDisabled

    /**
     * On when the "autorefresh_network_sdk" switch names this adapter, as
     * "autorefresh_network_sdk:<adapter id>".
     */
    fun autorefreshNetworkSdkEnabled(adapterId: String?): Boolean =
        adapterId != null && "autorefresh_network_sdk:$adapterId" in all

    /**
     * The parameters of the SDK state emitter, sent as "sdk_state_emitter_config:<params>", or
     * null when none are sent.
     */
    val sdkStateEmitterConfigParams: String?
        get() = all.firstOrNull { it.startsWith("sdk_state_emitter_config:") }?.substringAfter(':')

    /**
     * Sent as "waterfall_call_timeout_seconds:<seconds>"; null when not sent.
     */
    val waterfallCallTimeoutSeconds: Long?
        get() = all.firstOrNull { it.startsWith("waterfall_call_timeout_seconds:") }?.substringAfter(':')?.toLongOrNull()

    /**
     * Each getter below tests membership again every time it is read, so nothing is cached and a
     * new set from setInternalToggles takes effect at once. The quoted names must match the
     * backend's strings letter for letter.
     */
    val adRepoMetrics: Boolean get() = "ad_repo_metrics" in all
    val adRepoMetricsLogEnabled: Boolean get() = "ad_repo_metrics_log_enabled" in all
    val adRepoMetricsNonFullscreen: Boolean get() = "ad_repo_metrics_non_fullscreen" in all
    val adRepositoryEagerSimplifiedLoad: Boolean get() = "ad_repository_eager_simplified_load" in all
    val adRepositoryResetRetryOnClose: Boolean get() = "ad_repository_reset_retry_on_close" in all
    val adapterInitTimeout: Boolean get() = "adapter_init_timeout" in all
    val adapterVersionsEnabled: Boolean get() = "adapter_versions_enabled" in all
    /**
     * Membership is exact, so this switch is independent of the two network-specific adaptive
     * banner switches below. Each of them needs its own entry in the set.
     */
    val adaptiveBannerEnabled: Boolean get() = "adaptive_banner_enabled" in all
    val bannerImpressionErrorEnabled: Boolean get() = "banner_impression_error_enabled" in all
    val bannerNetworkMissingImpression: Boolean get() = "banner_network_missing_impression" in all
    val bannerRequestCancellingFixEnabled: Boolean get() = "banner_request_cancelling_fix_enabled" in all
    val batchNotificationsEnabled: Boolean get() = "batch_notifications_enabled" in all
    val carrierInfoEnabled: Boolean get() = "carrier_info_enabled" in all
    val clearTimeControlCallbackOnCancel: Boolean get() = "clear_time_control_callback_on_cancel" in all
    /**
     * A name ending in _disabled is still a switch that is on when present: this getter returns
     * true when "client_session_reset_disabled" is in the set.
     */
    val clientSessionResetDisabled: Boolean get() = "client_session_reset_disabled" in all
    val collectNetworkDnsInfo: Boolean get() = "collect_network_dns_info" in all
    val debuggingSuiteDeveloperSettings: Boolean get() = "debugging_suite_developer_settings" in all
    val detectStrictModeViolationsEnabled: Boolean get() = "detect_strict_mode_violations_enabled" in all
    val devicePropertiesEnabled: Boolean get() = "device_properties_enabled" in all
    val excludeUnknownHostExceptionEnabled: Boolean get() = "exclude_unknown_host_exception_enabled" in all
    val filterSkippedClientBids: Boolean get() = "filter_skipped_client_bids" in all
    val fullscreenByPassStateMachine: Boolean get() = "fullscreen_by_pass_state_machine" in all
    val fullscreenCheckAdapterIsReady: Boolean get() = "fullscreen_check_adapter_is_ready" in all
    /**
     * Only the exact name counts here. A set that holds only the _json or the _web_view variant
     * leaves this getter false.
     */
    val fullscreenCreativeDetector: Boolean get() = "fullscreen_creative_detector" in all
    val fullscreenCreativeDetectorJson: Boolean get() = "fullscreen_creative_detector_json" in all
    val fullscreenCreativeDetectorWebView: Boolean get() = "fullscreen_creative_detector_web_view" in all
    val fullscreenDetectorValidateActivity: Boolean get() = "fullscreen_detector_validate_activity" in all
    val fullscreenRelaxedStateMachineEnabled: Boolean get() = "fullscreen_relaxed_state_machine_enabled" in all
    val hostSwitchingEnabled: Boolean get() = "host_switching_enabled" in all
    val initErrorTrackingEnabled: Boolean get() = "init_error_tracking_enabled" in all
    /**
     * From here the property names often add an is prefix or an Enabled suffix that the switch
     * names lack, so match backend names by the quoted string, not by the property.
     */
    val isAdExpirationBannerEnabled: Boolean get() = "ad_expiration_banner_enabled" in all
    val isAdExpirationEventEnabled: Boolean get() = "ad_expiration_event_enabled" in all
    val isAdExpirationReleaseDisposeBehaviorEnabled: Boolean get() = "ad_expiration_release_dispose_behavior_enabled" in all
    val isAdExpirationReloadCheckFlagEnabled: Boolean get() = "ad_expiration_reload_check_flag_enabled" in all
    val isAdMobAdaptiveBannerEnabled: Boolean get() = "ad_mob_adaptive_banner_enabled" in all
    val isAdOpportunityEventTrackerEnabled: Boolean get() = "ad_opportunity_event_tracker_enabled" in all
    val isAdQualityEnabled: Boolean get() = "ad_quality_enabled" in all
    val isAdReportedExpirationEnabled: Boolean get() = "ad_reported_expiration_enabled" in all
    val isAdRepositoryForceBannerSizePhoneEnabled: Boolean get() = "ad_repository_force_banner_size_phone_enabled" in all
    val isAdRepositoryGreedyEcpmEnabled: Boolean get() = "ad_repository_greedy_ecpm_enabled" in all
    val isAdRepositoryNoFillAnotherChanceEnabled: Boolean get() = "ad_repository_no_fill_another_chance_enabled" in all
    val isAdRepositoryNoFillLikeFailureEnabled: Boolean get() = "ad_repository_no_fill_like_failure_enabled" in all
    val isAdapterLoadInfoProviderEnabled: Boolean get() = "adapter_load_info_provider_enabled" in all
    /**
     * Source of isAppEnabled above, which is its negation.
     */
    val isAppDisabled: Boolean get() = "app_disabled" in all
    val isAppEventTrackerEnabled: Boolean get() = "app_event_tracker_enabled" in all
    val isAppLovinAdaptiveBannerEnabled: Boolean get() = "app_lovin_adaptive_banner_enabled" in all
    val isBannerAdSpaceRealTimeUpdateEnabled: Boolean get() = "banner_ad_space_real_time_update_enabled" in all
    val isBehavioralStatsReportEnabled: Boolean get() = "behavioral_stats_report_enabled" in all
    val isBetterAdLoadNotificationEnabled: Boolean get() = "better_ad_load_notification_enabled" in all
    /**
     * The property spells CMP in capitals, but the switch name is lowercase. Membership is
     * case-sensitive, so "CMP_ENABLED" would not turn it on.
     */
    val isCMPEnabled: Boolean get() = "cmp_enabled" in all
    val isCappingCheckIdleToLoaded: Boolean get() = "capping_check_idle_to_loaded" in all
    val isCappingEnabled: Boolean get() = "capping_enabled" in all
    val isCbReturnsCachedOnOpenEnabled: Boolean get() = "cb_returns_cached_on_open_enabled" in all
    val isCdnFallbackEnabled: Boolean get() = "cdn_fallback_enabled" in all
    val isCircuitBreakerEnabled: Boolean get() = "circuit_breaker_enabled" in all
    val isCleanInitCacheEnabled: Boolean get() = "clean_init_cache_enabled" in all
    val isCleanWaterfallCacheEnabled: Boolean get() = "clean_waterfall_cache_enabled" in all
    val isConsentGppStringEnabled: Boolean get() = "consent_gpp_string_enabled" in all
    val isConsentInformationEnabled: Boolean get() = "consent_information_enabled" in all
    val isDebuggerSuiteEnabled: Boolean get() = "debugger_suite_enabled" in all
    val isDebuggerSuiteShakeDetectionEnabled: Boolean get() = "debugger_suite_shake_detection_enabled" in all
    val isDebuggingSuiteEventViewerEnabled: Boolean get() = "debugging_suite_event_viewer_enabled" in all
    val isDestroyAdapterLeakFixEnabled: Boolean get() = "destroy_adapter_leak_fix_enabled" in all
    val isDetailedCrashReportEnabled: Boolean get() = "detailed_crash_report_enabled" in all
    val isFixExpirationWithFillOnCloseDisabled: Boolean get() = "fix_expiration_with_fill_on_close_disabled" in all
    /**
     * "fullscreen_event_detector" and "fullscreen_event_detector_only_track" are separate entries,
     * and the set may hold either one, both or neither.
     */
    val isFullscreenEventDetector: Boolean get() = "fullscreen_event_detector" in all
    val isFullscreenEventDetectorOnlyTrack: Boolean get() = "fullscreen_event_detector_only_track" in all
    val isFullscreenShowTimeoutDestroyEnabled: Boolean get() = "fullscreen_show_timeout_destroy_enabled" in all
    val isGlobalCircuitBreakerEnabled: Boolean get() = "global_circuit_breaker_enabled" in all
    val isGlobalCircuitBreakerWaterfallOnlyEnabled: Boolean get() = "global_circuit_breaker_waterfall_only_enabled" in all
    val isHealthCheckBadgeDirectNavEnabled: Boolean get() = "health_check_badge_direct_nav_enabled" in all
    val isHealthCheckBadgeToggleEnabled: Boolean get() = "health_check_badge_toggle_enabled" in all
    /**
     * Same case rule as above: the property's IAF matches only the lowercase "iaf" in the switch
     * name.
     */
    val isIAFForceRequireTargetValueEnabled: Boolean get() = "iaf_force_require_target_value_enabled" in all
    val isIAFV2ExtrasEnabled: Boolean get() = "iaf_v2_extras_enabled" in all
    val isIafDelayBetweenAdsEnabled: Boolean get() = "iaf_delay_between_ads_enabled" in all
    val isIafV2BackgroundEnabled: Boolean get() = "iaf_v2_background_enabled" in all
    val isImpressionDatabaseEventsEnabled: Boolean get() = "impression_database_events_enabled" in all
    val isImpressionDbCleanupEnabled: Boolean get() = "impression_db_cleanup_enabled" in all
    val isInitCdnFallbackEnabled: Boolean get() = "init_cdn_fallback_enabled" in all
    val isInitFallbackReadEnabled: Boolean get() = "init_fallback_read_enabled" in all
    val isInitFallbackWriteEnabled: Boolean get() = "init_fallback_write_enabled" in all
    val isInstanceCachingAlreadyLoadedEnabled: Boolean get() = "instance_caching_already_loaded_enabled" in all
    val isInstanceCachingEnabled: Boolean get() = "instance_caching_enabled" in all
    /**
     * Needs its own entry. The broader instance caching switch does not turn this one on, nor does
     * this one turn that one on.
     */
    val isInstanceCachingX3MOnlyEnabled: Boolean get() = "instance_caching_x3m_only_enabled" in all
    val isInstanceSoftTimeoutEnabled: Boolean get() = "instance_soft_timeout_enabled" in all
    val isLoggerEnabled: Boolean get() = "logger_enabled" in all
    val isMetaViaAdMobDebugEnabled: Boolean get() = "meta_via_ad_mob_debug_enabled" in all
    val isNativeAdsForceRefreshOnPresentEnabled: Boolean get() = "native_ads_force_refresh_on_present_enabled" in all
    val isNetworkAutorefreshConfigurationEnabled: Boolean get() = "network_autorefresh_configuration_enabled" in all
    val isNetworkAwareInitGatingEnabled: Boolean get() = "network_aware_init_gating_enabled" in all
    val isNetworkAwareRetryEnabled: Boolean get() = "network_aware_retry_enabled" in all
    val isPluginAnalyticsEventRoutingEnabled: Boolean get() = "plugin_analytics_event_routing_enabled" in all
    val isPluginAnalyticsServiceEnabled: Boolean get() = "plugin_analytics_service_enabled" in all
    val isPluginInitializerEnabled: Boolean get() = "plugin_initializer_enabled" in all
    val isPluginMmpServiceEnabled: Boolean get() = "plugin_mmp_service_enabled" in all
    val isPluginMmpTrackAttributionEnabled: Boolean get() = "plugin_mmp_track_attribution_enabled" in all
    val isPurchaseTransactionIdEnabled: Boolean get() = "purchase_transaction_id_enabled" in all
    val isPurchasesNotificationEnabled: Boolean get() = "purchases_notification_enabled" in all
    val isPurchasesNotifyUnconvertedEnabled: Boolean get() = "purchases_notify_unconverted_enabled" in all
    val isPurchasesSegmentationEnabled: Boolean get() = "purchases_segmentation_enabled" in all
    val isRemoteLoggerRequeueFailedEntriesEnabled: Boolean get() = "remote_logger_requeue_failed_entries_enabled" in all
    val isRequestBodyCompressionEnabled: Boolean get() = "request_body_compression_enabled" in all
    val isSegmentationSessionStatsEnabled: Boolean get() = "segmentation_session_stats_enabled" in all
    val isSingleLoadForSimplifiedAdsEvaluatorEnabled: Boolean get() = "single_load_for_simplified_ads_evaluator_enabled" in all
    val isTimeSinceLastAdViewedEnabled: Boolean get() = "time_since_last_ad_viewed_enabled" in all
    val isTrackCreativeTypeEnabled: Boolean get() = "track_creative_type_enabled" in all
    val isTrackRevenuePrecisionEnabled: Boolean get() = "track_revenue_precision_enabled" in all
    val isUseSettingsPlacementsEnabled: Boolean get() = "use_settings_placements_enabled" in all
    val isUserContextDataEnabled: Boolean get() = "user_context_data_enabled" in all
    val isWaterfallCachePruneEnabled: Boolean get() = "waterfall_cache_prune_enabled" in all
    val liveTestingEnabled: Boolean get() = "live_testing_enabled" in all
    val mediationNameMappingsCacheEnabled: Boolean get() = "mediation_name_mappings_cache_enabled" in all
    val nativeSharesBannerImpressionDbSettings: Boolean get() = "native_shares_banner_impression_db_settings" in all
    val roundTripLatencyTrackingEnabled: Boolean get() = "round_trip_latency_tracking_enabled" in all
    val sdkStateEmitterEnabled: Boolean get() = "sdk_state_emitter_enabled" in all
    val sdkStateEventEnabled: Boolean get() = "sdk_state_event_enabled" in all
    val sendUserCustomPropertiesToAdapters: Boolean get() = "send_user_custom_properties_to_adapters" in all
    val simplifiedNoReadyCheckOnShow: Boolean get() = "simplified_no_ready_check_on_show" in all
    val softTimeoutFailureUpdatesLatency: Boolean get() = "soft_timeout_failure_updates_latency" in all
    val trackRealAdTypeEnabled: Boolean get() = "track_real_ad_type_enabled" in all
    val useLegacyAdOpportunityTracking: Boolean get() = "use_legacy_ad_opportunity_tracking" in all
    /**
     * A plain flag, unlike waterfall_call_timeout_seconds, which carries a number and is read
     * through waterfallCallTimeoutSeconds.
     */
    val waterfallExtraTime: Boolean get() = "waterfall_extra_time" in all
    val viewabilityEarlyFullKeysMatch: Boolean get() = "viewability_early_full_keys_match" in all
    val reportedEcpmOverride: Boolean get() = "reported_ecpm_override" in all
    /**
     * Last fixed getter. A switch without a getter of its own can still be tested by name through
     * isEnabled.
     */
    val isIgnoreReportedEcpmZeroEnabled: Boolean get() = "ignore_reported_ecpm_zero_enabled" in all

    /**
     * On while the switch of this name is in the set.
     */
    fun isEnabled(name: String): Boolean = name in all
}
