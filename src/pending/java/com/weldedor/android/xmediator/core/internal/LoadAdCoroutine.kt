/*
 * Builds one waterfall request from a LoadAdRequest and the repository's user context, sends it
 * through the repository's waterfall API, and hands the response to the repository. Each part of
 * the request is copied or mapped into its own DTO: app, SDK, device, states, consent, timeouts,
 * caches, lifecycle scope and debugging. Prebid and bid results are flattened into a single list.
 * Everything runs in one suspend call in a fixed order: mapping first, then the network call, then
 * loadWaterfall with the request's lifecycle scope.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.domain.core.Either
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.abtests.domain.TargetAB
import java.util.Locale

/**
 * Each invoke rebuilds the full DTO from the request captured at construction, so calling it twice
 * sends two requests.
 */
internal class LoadAdCoroutine(private val repository: WaterfallRepository, private val request: LoadAdRequest) {

    suspend operator fun invoke(): Any? {

        val lifecycleScope = request.lifecycleScope
        val reportApi = repository.waterfallApi
        val userContext: UserContext = repository.userContext
        val appInfoDto: AppInfo = AppInfoMapper.map(request.context)
        val sdkInfoDto: SdkInfo = SdkInfoMapper.map(request.context)
        // Prebid entries never carry an instance, type or price. A success keeps the adapter
        // params and the elapsed milliseconds. An error sends empty params, no elapsed time, and
        // the error converted by toErrorInfo.
        val prebidsDto: List<PrebidDto> = request.prebidResults.prebids.map { prebid ->
            val prebidInstanceId: String = prebid.adapter.id
            when (val result = prebid.result) {
                is Either.Success -> {
                    PrebidDto(
                        id = prebidInstanceId,
                        instanceId = null,
                        type = null,
                        price = null,
                        params = result.value.params,
                        elapsedTime = prebid.elapsed.inWholeMilliseconds,
                        errorInfo = null,
                    )
                }

                is Either.Error -> {
                    PrebidDto(
                        id = prebidInstanceId,
                        instanceId = null,
                        type = null,
                        price = null,
                        params = emptyMap(),
                        elapsedTime = null,
                        errorInfo = result.error.toErrorInfo(),
                    )
                }
            }
        }
        // Bid entries always carry the bidder's instance id, bid type and elapsed time. Only a
        // success adds the price and params; an error sends empty params together with the error
        // info.
        val bidsDto: List<PrebidDto> = request.prebidResults.bids.map { bidData ->
            val bidder = bidData.bidder
            val prebidInstanceId: String = bidder.id
            val instanceId = bidder.instance.instanceId
            // The bid type's enum name is passed through LocaleText.convert with Locale.US. A null
            // bid type stays null and is sent as null.
            var bidType: String? = bidData.bidder.instance.bidType?.name
            if (bidType != null) {
                val instance: String = bidType
                bidType = LocaleText.convert(Locale.US, instance, Locale.US)
            }
            val elapsedTime = bidData.elapsed.inWholeMilliseconds
            when (val result = bidData.result) {
                is Either.Success -> {
                    PrebidDto(
                        id = prebidInstanceId,
                        instanceId = instanceId,
                        type = bidType,
                        price = result.value.price,
                        params = result.value.params,
                        elapsedTime = elapsedTime,
                        errorInfo = null,
                    )
                }

                is Either.Error -> {
                    PrebidDto(
                        id = prebidInstanceId,
                        instanceId = instanceId,
                        type = bidType,
                        price = null,
                        params = emptyMap(),
                        elapsedTime = elapsedTime,
                        errorInfo = result.error.toErrorInfo(),
                    )
                }
            }
        }
        // Prebids come first, then bids. For example, two prebids and three bids give a five-entry
        // list in that order.
        val joinedPrebids: List<PrebidDto> = prebidsDto + bidsDto
        val deviceInfo = request.deviceInfo
        // Copies every device field one to one, with no conversion.
        val deviceDto: DeviceDto = DeviceDto(
            country = deviceInfo.country,
            ua = deviceInfo.ua,
            deviceType = deviceInfo.deviceType,
            orientation = deviceInfo.orientation,
            make = deviceInfo.make,
            model = deviceInfo.model,
            os = deviceInfo.os,
            osv = deviceInfo.osv,
            osvr = deviceInfo.osvr,
            hwv = deviceInfo.hwv,
            height = deviceInfo.height,
            width = deviceInfo.width,
            ppi = deviceInfo.ppi,
            ifa = deviceInfo.ifa,
            xifa = deviceInfo.xifa,
            connectionType = deviceInfo.connectionType,
            memoryTotal = deviceInfo.memoryTotal,
            memoryFree = deviceInfo.memoryFree,
            memoryThreshold = deviceInfo.memoryThreshold,
            language = deviceInfo.language,
            webViewPackage = deviceInfo.webViewPackage,
            webViewVersion = deviceInfo.webViewVersion,
            carrier = deviceInfo.carrier,
            privateDnsActive = deviceInfo.privateDnsActive,
            privateDnsServer = deviceInfo.privateDnsServer,
            dnsServers = deviceInfo.dnsServers,
            vpnActive = deviceInfo.vpnActive,
            installerPackage = deviceInfo.installerPackage,
        )
        val states = request.states
        val statesDto: StatesDto = StatesDto(
            userSocialNetworks = states.userSocialNetworks,
            userGender = states.userGender,
            metadata = states.metadata,
            abTestMetadata = states.abTestMetadata,
            customMetadata = states.customMetadata,
            selfReportedId = states.selfReportedId,
        )
        // Null when the request has no banner size.
        val placementSize: PlacementSizeDto? =
            request.bannerSize?.let { size -> PlacementSizeDto(width = size.width, height = size.height) }
        val userData = request.userData
        val userDataDto: UserDataDto = UserDataMapper.map(userData)
        val customData = request.customProperties
        // Sends the full key-value map of the custom properties as the request's additional
        // params.
        val customDataDto: Map<String, Any> = customData.all
        val host = request.consent
        // Merges two sources. The consent, do-not-sell and child-directed flags come from
        // consentInformation, while GDPR applicability and the TCF, GPP, USP, ATTS and TC strings
        // come from privacy.
        val hostDto: ConsentDto = ConsentDto(
            userHasConsent = host.consentInformation.hasUserConsent,
            hasUserDoNotSell = host.consentInformation.doNotSell,
            gdprApplies = host.privacy.gdprApplies,
            tcfConsentString = host.privacy.tcfConsentString,
            gppConsentString = host.privacy.gppConsentString,
            coppaApplies = host.consentInformation.isChildDirected,
            uspString = host.privacy.uspString,
            atts = host.privacy.atts,
            tcString = host.privacy.tcString,
        )
        val timeoutConfig = request.timeouts.config
        val timeoutConfigDto: TimeoutConfig = TimeoutConfigMapper.map(timeoutConfig)
        val loadOptions = request.loadOptions
        val loadOptionsDto: LoadOptionsDto = LoadOptionsMapper.map(loadOptions)
        val abtCache = request.cacheConfig
        val cachesConfigDto: CachesConfigDto = CachesConfigMapper.map(abtCache)
        // Priority and limit are always sent as null. When the scope has no initTimestamp, one is
        // derived by subtracting the elapsed time from the clock: a clock reading of 1,000,000 ms
        // with 2,500 ms elapsed gives 997,500.
        val lifecycleScopeDto: LifecycleScopeDto = LifecycleScopeDto(
            priority = null,
            limitInMinutes = null,
            initTimestamp = lifecycleScope.initTimestamp ?: (lifecycleScope.clock.now() - lifecycleScope.elapsedMillis),
            referenceId = lifecycleScope.referenceId,
        )
        val remoteConfigDto = RemoteConfigMapper.map(request.waterfallConfig)
        val waterfallConfig = request.waterfallConfig
        // Both the remote config and the waterfall configs are read from request.waterfallConfig.
        // When waterfallConfig is null, null is passed to mapConfigs.
        val waterfallConfigDto = WaterfallConfigMapper.mapConfigs(waterfallConfig?.configs)
        val debug = request.debugging
        // Debug info is optional. With no debugging data the field is null; otherwise each
        // targeted A/B test is reduced to its id and group, and the excluded eps are passed along.
        var debugDto: DebuggingDto?
        if (debug != null) {
            val abTests: List<TargetAB> = debug.targetedABs
            val mapped: List<TargetAbDto> = abTests.map { ab -> TargetAbDto(ab.id, ab.group) }
            debugDto = DebuggingDto(
                abTestList = mapped,
                eps = debug.excludeEps,
            )
        } else {
            debugDto = null
        }
        // type holds the ad type's value rather than the enum, and the repository's user context
        // goes in unchanged.
        val requestDto: WaterfallRequestDTO = WaterfallRequestDTO(
            placementId = request.placementId,
            appInfo = appInfoDto,
            sdkInfo = sdkInfoDto,
            impressionId = request.impressionId,
            requesterId = request.requesterId,
            type = request.adType.value,
            test = request.test,
            verbose = request.verbose,
            extraParams = request.extraParams,
            prebids = joinedPrebids,
            deviceInfo = deviceDto,
            states = statesDto,
            placementSize = placementSize,
            userData = userDataDto,
            additionalParams = customDataDto,
            consent = hostDto,
            timeoutConfig = timeoutConfigDto,
            lifecycleScope = lifecycleScopeDto,
            loadOptions = loadOptionsDto,
            cachesConfig = cachesConfigDto,
            remoteConfig = remoteConfigDto,
            waterfallConfig = waterfallConfigDto,
            debug = debugDto,
            userContext = userContext,
        )
        // placementId and adType are read back from the built DTO, so the call arguments match the
        // request body.
        val responseOrError = reportApi.invoke(
            beginWaterfallRequestDto = requestDto,
            placementId = requestDto.placementId,
            adType = requestDto.type,
        )
        // The API result is passed unchanged to loadWaterfall along with the request's lifecycle
        // scope, and whatever that returns becomes this call's result.
        return repository.loadWaterfall(
            options = lifecycleScope,
            response = responseOrError,
        )
    }
}
