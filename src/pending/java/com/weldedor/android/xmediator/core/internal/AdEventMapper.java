/*
 * Flattens an ad event's data into an AdEventRecord. It reads the ids, placement and session from
 * the request, and maps responses only for matched or unmatched request events. The error comes
 * from the event, or else from the request. Show errors and ad kinds are turned into short string
 * codes, and timing and segmentation summaries are derived. Most missing inputs become null fields
 * rather than failures.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.api.entities.CustomProperties;
import com.drabenex.xmediator.core.api.entities.ShowError;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import unnamed.fy0;
import unnamed.o82;

public abstract class AdEventMapper {
    public static AdEventRecord mapEvent(EventType eventType, AdEventData data) {
        String str = data.eventId;
        AdRequest request = data.request;
        String strA = request.timing.id;
        String strC = request.placementId;
        // Responses are included only for MatchedRequest and UnmatchedRequest events; every other
        // event type gets null.
        ArrayList responses = eventType != EventType.MatchedRequest && eventType != EventType.UnmatchedRequest
                ? null : RequestMapper.map(request.responses);
        AdError error = data.error;
        // The status code is kept only when the event has no error of its own. If the event has an
        // error, the status code is null even when the request has one.
        Integer statusCode = error == null ? data.request.statusCode : null;
        ErrorRecord errorRecord;
        // Falls back to the request's failure when the event has no error; if both are null, there
        // is no error record.
        if (error == null && (error = data.request.failure) == null) {
            errorRecord = null;
        } else {
            errorRecord = RequestMapper.map(error);
        }
        // These three criteria values are fixed defaults from CriteriaDefaults and are never taken
        // from the event.
        String basic = CriteriaDefaults.BASIC;
        List fastCriteria = CriteriaDefaults.FAST_CRITERIA;
        ArrayList arrayList = null;
        String slow = CriteriaDefaults.SLOW;
        Iterable instances = data.instances;
        // A null instance list stays null in the record rather than becoming an empty list.
        if (instances != null) {
            arrayList = new ArrayList(fy0.m(instances, 10));
            for (InstanceEntry entry : (Iterable<InstanceEntry>) instances) {
                arrayList.add(new InstanceRecord(entry.name, entry.value, entry.params));
            }
        }
        AdRequest sessionRequest = data.request;
        SessionInfo sessionInfo = new SessionInfo(sessionRequest.session.id);
        CustomProperties customProperties = sessionRequest.customProperties;
        String appAdSpace = data.appAdSpace;
        // When appAdSpace is set, it is added to the custom properties under the app_ad_space key.
        Map props = appAdSpace == null ? customProperties.getAll()
                : kotlin.collections.b.h(customProperties.getAll(), MapsKt.mapOf(TuplesKt.to("app_ad_space", appAdSpace)));
        String strValue = data.type.getValue();
        Map map = data.extras;
        Map metadata = data.request.metadata;
        // Missing request metadata is replaced with o82.b, so the record never holds null
        // metadata.
        if (metadata == null) {
            metadata = o82.b;
        }
        ShowAttempt showAttempt = data.showAttempt;
        ShowAttemptRecord details;
        if (showAttempt != null) {
            ShowError showError = showAttempt.error;
            String errorCode;
            if (showError != null) {
                // Fixed show errors map to constant codes and are compared with equals against
                // their singleton instances.
                if (showError.equals(ShowError.AlreadyUsed.INSTANCE)) {
                    errorCode = "already_used";
                } else if (showError.equals(ShowError.Loading.INSTANCE)) {
                    errorCode = "loading";
                } else if (showError.equals(ShowError.NoLongerAvailable.INSTANCE)) {
                    errorCode = "no_longer_available";
                } else if (showError.equals(ShowError.NotRequested.INSTANCE)) {
                    errorCode = "not_requested";
                } else if (showError instanceof ShowError.ShowFailed) {
                    ShowError.ShowFailed failed = (ShowError.ShowFailed) showError;
                    Integer adapterCode = failed.getAdapterCode();
                    String errorName = failed.getErrorName();
                    // Example: adapter code 3 with name "timeout" gives "show_failed_3_timeout",
                    // and code 3 alone gives "show_failed_3". A name alone is kept as it is, and
                    // with neither the result is "show_failed_null".
                    if (adapterCode != null && errorName != null) {
                        errorName = adapterCode + "_" + errorName;
                    } else if (adapterCode != null) {
                        errorName = String.valueOf(adapterCode);
                    } else if (errorName == null) {
                        errorName = "null";
                    }
                    errorCode = "show_failed_".concat(errorName);
                } else {
                    // Capped is the last handled kind; any other ShowError subtype throws
                    // NoWhenBranchMatchedException.
                    if (!(showError instanceof ShowError.Capped)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    // Example: rule id 7 gives "capped_7".
                    errorCode = "capped_" + ((ShowError.Capped) showError).getRuleId();
                }
            } else {
                errorCode = null;
            }
            details = new ShowAttemptRecord(
                showAttempt.success,
                showAttempt.requestTime,
                showAttempt.time,
                showAttempt.renderTime,
                errorCode,
                showAttempt.network
            );
        } else {
            details = null;
        }
        LoadStats loadStats = data.loadStats;
        ShowAttempt impressionAttempt = data.showAttempt;
        // The impression time comes from the same show attempt and is null when there is none.
        Long impressionTime = impressionAttempt != null ? impressionAttempt.impressionTime : null;
        LoadTiming timing = data.request.timing;
        LoadStatsRecord stats;
        if (loadStats != null) {
            int attempts = loadStats.attempts;
            int fills = loadStats.fills;
            int failures = loadStats.failures;
            kotlin.time.b firstDuration = loadStats.firstDuration;
            // Durations are converted through kotlin.time.b.f into Long values; a null duration
            // stays null in the record.
            Long firstMillis = firstDuration != null ? kotlin.time.b.f(firstDuration.b) : null;
            kotlin.time.b lastDuration = loadStats.lastDuration;
            stats = new LoadStatsRecord(attempts, fills, failures, firstMillis, lastDuration != null ? Long.valueOf(kotlin.time.b.f(lastDuration.b)) : null);
        } else {
            stats = null;
        }
        Long duration = timing.duration;
        // A recorded duration wins. Otherwise the load time is now minus the start time; for
        // example, start 5000 and now 5750 give 750.
        long loadTime = duration != null ? duration.longValue() : timing.clock.now() - timing.startTime;
        int attempt = timing.attempt;
        TimingRecord timingRecord = new TimingRecord(stats, impressionTime, loadTime, attempt);
        SegmentationInfo segmentation = data.request.segmentation;
        String segmentationName;
        if (segmentation != null) {
            segmentationName = segmentation.name;
        } else {
            segmentationName = null;
        }
        SegmentationSummary summary;
        if (segmentation != null) {
            ArrayList adKinds = segmentation.criteria.adKinds;
            ArrayList codes = new ArrayList();
            // Unknown kinds produce no code and are skipped, so the code list can be shorter than
            // adKinds.
            int size = adKinds.size();
            int index = 0;
            while (index < size) {
                AdKind kind = (AdKind) adKinds.get(index);
                index++;
                String code;
                // Example: [INTERSTITIAL, BANNER_MREC] becomes ["itt", "ban_m"].
                if (kind.equals(AdKind.INTERSTITIAL)) {
                    code = "itt";
                } else if (kind.equals(AdKind.REWARDED)) {
                    code = "rew";
                } else if (kind.equals(AdKind.APP_OPEN)) {
                    code = "apo";
                } else if (kind.equals(AdKind.BANNER_PHONE)) {
                    code = "ban_p";
                } else if (kind.equals(AdKind.BANNER_TABLET)) {
                    code = "ban_t";
                } else if (kind.equals(AdKind.BANNER_MREC)) {
                    code = "ban_m";
                } else if (kind.equals(AdKind.BANNER_ADAPTIVE)) {
                    code = "ban_a";
                } else if (kind.equals(AdKind.NATIVE_CUSTOM)) {
                    code = "nat_c";
                } else if (kind.equals(AdKind.NATIVE_STANDARD)) {
                    code = "nat_s";
                } else {
                    code = null;
                }
                if (code != null) {
                    codes.add(code);
                }
            }
            // The threshold and version pass through unchanged alongside the code list.
            summary = new SegmentationSummary(codes, segmentation.criteria.threshold, segmentation.version);
        } else {
            summary = null;
        }
        // The argument order must match the AdEventRecord constructor. Several neighboring
        // arguments are both Strings or both Maps, so swapping them would still compile.
        return new AdEventRecord(str, strA, strC, responses, statusCode, errorRecord, basic, fastCriteria, slow, arrayList,
                sessionInfo, props, strValue, map, metadata, details, timingRecord, segmentationName, summary);
    }
}
