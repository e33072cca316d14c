/*
 * Turns an ad event and its placement into a ReportDto. Lifecycle, error, metadata, custom
 * properties and format config data come from the placement's result. Winner, discarded cached
 * instances, show details and readiness data come from the placement itself. Show errors and ad
 * formats are turned into short string codes. The method returns null instead of a report when a
 * show error is of a kind it does not handle.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.api.entities.CustomProperties;
import com.drabenex.xmediator.core.api.entities.ShowError;

import java.util.ArrayList;
import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import unnamed.AdapterRegistry;
import unnamed.CollectionUtils;
import unnamed.Logger2;

public abstract class ReportMapper {
    public static ReportDto mapReport(AdEvent adEvent, Waterfall2 placement) {
        adEvent.getClass();
        placement.getClass();

        AdPlacement result = placement.result;
        // Per-instance results are sent only for matched and unmatched request events, and are
        // null for every other event.
        ArrayList instanceResults = (adEvent == AdEvent.MatchedRequest || adEvent == AdEvent.UnmatchedRequest)
                ? InstanceDtoMapper.toDtoList(result.instanceResults)
                : null;
        AdInstance winnerInstance = placement.winnerInstance;
        // The error code is reported only when the placement has no winner, and in that case the
        // reported instance falls back to the result's winner, which may also be null.
        Integer errorCode = winnerInstance == null ? result.errorCode : null;
        AdInstance reportedInstance = winnerInstance == null ? result.winnerInstance : winnerInstance;
        InstanceDto instanceDto = reportedInstance == null ? null : InstanceDtoMapper.toDto(reportedInstance);

        ArrayList discardedInstances = null;
        Iterable discardedCachedInstances = placement.discardedCachedInstances;
        // A null source list stays null in the report. Otherwise each cached instance is copied as
        // its id, eCPM and extras.
        if (discardedCachedInstances != null) {
            discardedInstances = new ArrayList<>(CollectionUtils.sizeOrDefault(discardedCachedInstances, 10));
            for (CachedInstance cachedInstance : (Iterable<CachedInstance>) discardedCachedInstances) {
                discardedInstances.add(new CachedInstanceDto(cachedInstance.id, cachedInstance.ecpm, cachedInstance.extras));
            }
        }

        // The ad space, when present, is reported together with the custom properties
        CustomProperties customProperties = result.customProperties;
        String adSpace = placement.adSpace;
        Map customParameters = adSpace == null
                ? customProperties.getAll()
                : kotlin.collections.b.h(customProperties.getAll(), MapsKt.mapOf(TuplesKt.to("app_ad_space", adSpace)));

        Map metadata = result.metadata;
        if (metadata == null) {
            // Missing metadata falls back to AdapterRegistry.DEFAULT, so the report never carries
            // null metadata.
            metadata = AdapterRegistry.DEFAULT;
        }

        ShowDetails showDetails = placement.showDetails;
        ShowDetailsDto showDetailsDto;
        if (showDetails != null) {
            ShowError showError = showDetails.showError;
            String showErrorCode;
            if (showError != null) {
                if (showError.equals(ShowError.AlreadyUsed.INSTANCE)) {
                    showErrorCode = "already_used";
                } else if (showError.equals(ShowError.Loading.INSTANCE)) {
                    showErrorCode = "loading";
                } else if (showError.equals(ShowError.NoLongerAvailable.INSTANCE)) {
                    showErrorCode = "no_longer_available";
                } else if (showError.equals(ShowError.NotRequested.INSTANCE)) {
                    showErrorCode = "not_requested";
                } else if (showError instanceof ShowError.ShowFailed) {
                    ShowError.ShowFailed showFailed = (ShowError.ShowFailed) showError;
                    Integer adapterCode = showFailed.getAdapterCode();
                    String errorName = showFailed.getErrorName();
                    // Adapter code 3 with name "timeout" gives "show_failed_3_timeout". Code alone
                    // gives "show_failed_3", name alone gives "show_failed_timeout", and neither
                    // gives "show_failed_null".
                    if (adapterCode != null && errorName != null) {
                        errorName = adapterCode + "_" + errorName;
                    } else if (adapterCode != null) {
                        errorName = String.valueOf(adapterCode);
                    } else if (errorName == null) {
                        errorName = "null";
                    }
                    showErrorCode = "show_failed_".concat(errorName);
                } else {
                    // A show error of any other kind calls unexpectedBranch and aborts the whole
                    // report with null, so callers must handle a null return. Capped errors become
                    // "capped_" plus the rule id.
                    if (!(showError instanceof ShowError.Capped)) {
                        Logger2.unexpectedBranch();
                        return null;
                    }
                    showErrorCode = "capped_" + ((ShowError.Capped) showError).getRuleId();
                }
            } else {
                showErrorCode = null;
            }
            showDetailsDto = new ShowDetailsDto(showDetails.closeForced,
                    showDetails.showDelay,
                    showDetails.timeToShow,
                    showDetails.timeToClose,
                    showErrorCode,
                    showDetails.creativeType);
        } else {
            showDetailsDto = null;
        }

        AdReadinessReport adReadinessReport = placement.adReadinessReport;
        // Time to load is taken from the show details, so it is null whenever the placement has no
        // show details.
        Long timeToLoad = placement.showDetails != null ? placement.showDetails.timeToLoad : null;
        LifecycleInfo lifecycle = result.lifecycle;
        AdReadinessReportDto adReadinessReportDto = adReadinessReport == null ? null : new AdReadinessReportDto(adReadinessReport.readyChecks,
                adReadinessReport.notReadyChecks,
                adReadinessReport.failToShows,
                adReadinessReport.timeUntilFirstCheck == null ? null : Long.valueOf(kotlin.time.b.f(adReadinessReport.timeUntilFirstCheck.b)),
                adReadinessReport.timeUntilLastCheck == null ? null : Long.valueOf(kotlin.time.b.f(adReadinessReport.timeUntilLastCheck.b)));
        Long readyPeriod = lifecycle.readyPeriod;
        // A recorded ready period wins. Otherwise the elapsed time since lifecycle start is used,
        // for example start 1000 and now 4500 give 3500.
        long readyTime = readyPeriod != null ? readyPeriod.longValue() : lifecycle.clock.now() - lifecycle.startTime;
        LifecycleScopeDto lifecycleScope = new LifecycleScopeDto(adReadinessReportDto, timeToLoad, readyTime, lifecycle.retryCount);

        FormatConfig formatConfig = result.formatConfig;
        String formatConfigId = formatConfig != null ? formatConfig.id : null;
        FormatConfigDto formatConfigDto;
        if (formatConfig != null) {
            ArrayList formats = formatConfig.criteria.formats;
            ArrayList formatCodes = new ArrayList<>();
            int size = formats.size();
            int index = 0;
            // Formats that have no code are skipped, so the code list can be shorter than the
            // format list. For example, [INTERSTITIAL, BANNER_MREC] becomes ["itt", "ban_m"].
            while (index < size) {
                AdFormat format = (AdFormat) formats.get(index);
                index++;
                String formatCode;
                if (format.equals(AdFormat.INTERSTITIAL)) {
                    formatCode = "itt";
                } else if (format.equals(AdFormat.REWARDED)) {
                    formatCode = "rew";
                } else if (format.equals(AdFormat.APP_OPEN)) {
                    formatCode = "apo";
                } else if (format.equals(AdFormat.BANNER_PHONE)) {
                    formatCode = "ban_p";
                } else if (format.equals(AdFormat.BANNER_TABLET)) {
                    formatCode = "ban_t";
                } else if (format.equals(AdFormat.BANNER_MREC)) {
                    formatCode = "ban_m";
                } else if (format.equals(AdFormat.BANNER_ADAPTIVE)) {
                    formatCode = "ban_a";
                } else if (format.equals(AdFormat.NATIVE_CUSTOM)) {
                    formatCode = "nat_c";
                } else if (format.equals(AdFormat.NATIVE_STANDARD)) {
                    formatCode = "nat_s";
                } else {
                    formatCode = null;
                }
                if (formatCode != null) {
                    formatCodes.add(formatCode);
                }
            }
            formatConfigDto = new FormatConfigDto(formatCodes, formatConfig.criteria.threshold, formatConfig.priority);
        } else {
            formatConfigDto = null;
        }

        // The three mode values are read from static AdMode fields rather than from the placement,
        // so they are the same across reports built at the same moment.
        return new ReportDto(
                placement.placementId,
                result.lifecycle.lifecycleId,
                result.name,
                instanceResults,
                errorCode,
                instanceDto,
                AdMode.basicMode,
                AdMode.modes,
                AdMode.fastMode,
                discardedInstances,
                new SourceDto(result.source.id),
                customParameters,
                placement.type.getValue(),
                placement.stats,
                metadata,
                showDetailsDto,
                lifecycleScope,
                formatConfigId,
                formatConfigDto);
    }
}
