/*
 * Turns internal waterfall and instance records into the public result types and folds
 * adapter-reported data into loaded instances. toLoadResult walks a finished waterfall and maps
 * every outcome, in order, to a public success, failure or unused entry. withLoadInfo and
 * withImpressionInfo return an updated copy of a LoadedInstance when an adapter reports an eCPM.
 * When no eCPM is reported, they return the same instance, so sub-network, creative and precision
 * data is ignored as well. The remaining static methods build the debug log messages lazily.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.api.entities.InstanceInformation;
import com.drabenex.xmediator.core.api.entities.InstanceResult;
import com.drabenex.xmediator.core.api.entities.LoadResult;
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterImpressionInfo;
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterLoadInfo;
import com.drabenex.xmediator.core.utils.XMediatorToggles;
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger;

import java.util.ArrayList;
import java.util.Map;

import kotlin.text.StringsKt;

import unnamed.CollectionSizes;
import unnamed.MiscUtils;

public abstract class LoadResultMapper {
    /**
     * The output list has exactly one entry per outcome, in the same order. Three outcomes
     * (failed, loaded, unused) give three matching InstanceResult entries.
     */
    public static final LoadResult toLoadResult(AdPlacement waterfallRequest) {
        String requestId = waterfallRequest.requestId;
        Iterable iterable = waterfallRequest.outcomes;
        // Pre-sizes the list from the outcome count, or to 10 when the iterable's size is not
        // known.
        ArrayList destination = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(iterable, 10));
        for (InstanceOutcome outcome : (Iterable<InstanceOutcome>) iterable) {
            InstanceResult successMapping;
            // A failure keeps the configured instance data plus the latency and the error that
            // ended it.
            if (outcome instanceof FailedInstance) {
                FailedInstance failed = (FailedInstance) outcome;
                InstanceInfo info = failed.info;
                InstanceInformation instanceInformation = new InstanceInformation(info.id, info.name, info.network, info.ecpm);
                long latency = failed.latency;
                successMapping = new InstanceResult.Failure(instanceInformation, latency, failed.error, null);
            } else if (outcome instanceof LoadedInstance) {
                LoadedInstance loaded = (LoadedInstance) outcome;
                InstanceInfo info2 = loaded.info;
                InstanceInformation instanceInformation2 = new InstanceInformation(info2.id, info2.name, info2.network, info2.ecpm);
                long latency2 = loaded.latency;
                String subNetwork = loaded.subNetwork;
                String creativeId = loaded.creativeId;
                float ecpm = loaded.ecpm;
                String idInternal = loaded.mapping.id;
                String mappedSubNetwork = loaded.mappedSubNetwork();
                successMapping = new InstanceResult.Success(instanceInformation2, latency2, subNetwork, creativeId, ecpm, idInternal, mappedSubNetwork, null);
            } else {
                // Any outcome subtype other than the three handled here makes the whole mapping
                // fail with an invalid-state error, and no partial result is returned.
                if (!(outcome instanceof UnusedInstance)) {
                    MiscUtils.throwInvalidState();
                    return null;
                }
                InstanceInfo info3 = ((UnusedInstance) outcome).info;
                successMapping = new InstanceResult.Unused(new InstanceInformation(info3.id, info3.name, info3.network, info3.ecpm));
            }
            destination.add(successMapping);
        }
        // The result carries the request id plus the waterfall's context id and extras, so callers
        // can match it to the load that produced it.
        return new LoadResult(requestId, destination, waterfallRequest.context.id, waterfallRequest.extras);
    }

    /**
     * Applies load-time data from the adapter only when its extras hold a parseable
     * "reported_ecpm". The value is read through toString, so a String "1.25" and a boxed number
     * 1.25 both give 1.25f. A value like "abc" gives null, and the instance comes back untouched.
     */
    public static final LoadedInstance withLoadInfo(LoadedInstance instance, AdapterLoadInfo adapterLoadInfo) {
        Map<String, Object> extras = adapterLoadInfo.getExtras();
        Object reportedEcpm;
        String reportedEcpmText;
        Float parsedEcpm;
        if (extras != null && (reportedEcpm = extras.get("reported_ecpm")) != null && (reportedEcpmText = reportedEcpm.toString()) != null) {
            parsedEcpm = StringsKt.toFloatOrNull(reportedEcpmText);
        } else {
            parsedEcpm = null;
        }
        // Without a usable eCPM, the sub-network and creative id that were reported are also
        // dropped.
        if (parsedEcpm == null) {
            return instance;
        }
        float ecpmValue = parsedEcpm;
        String subNetwork;
        // A reported sub-network replaces the stored one and is logged. Otherwise the instance
        // keeps its own.
        if (adapterLoadInfo.getSubNetwork() != null) {
            XMediatorLogger.INSTANCE.debug_brL6HTI(ExtraTimeLogTags.TAG, () -> subNetworkReplacedMessage(instance, adapterLoadInfo));
            subNetwork = adapterLoadInfo.getSubNetwork();
        } else {
            subNetwork = instance.subNetwork;
        }
        String creativeId = adapterLoadInfo.getCreativeId();
        // Mask 99 (bits 0, 1, 5 and 6) keeps those positions from the instance and overwrites
        // positions 2 to 4: sub-network, creative id (falling back to the old one when none was
        // reported) and eCPM.
        return LoadedInstance.copy$default(instance, null, 0L, subNetwork, creativeId == null ? instance.creativeId : creativeId, ecpmValue, null, 99);
    }

    public static final String subNetworkReplacedMessage(LoadedInstance instance, AdapterLoadInfo adapterLoadInfo) {
        return "subNetwork=" + instance.subNetwork + " was replaced by reported_sub_network=" + adapterLoadInfo.getSubNetwork();
    }

    /**
     * Applies impression-time data only when the adapter reports an eCPM. That eCPM always
     * replaces the stored one. Revenue precision and sub-network are taken from the extras when
     * they are Strings.
     */
    public static final LoadedInstance withImpressionInfo(LoadedInstance instance, AdapterImpressionInfo adapterImpressionInfo) {
        Float ecpm = adapterImpressionInfo.getEcpm();
        if (ecpm == null) {
            return instance;
        }
        float ecpmValue = ecpm;
        String subNetwork = null;
        Object precisionExtra;
        String revenuePrecision;
        // Revenue precision is read only when its toggle is on, and only if the extra is a String.
        // Otherwise the instance's existing precision is kept further down.
        if (XMediatorToggles.INSTANCE.isTrackRevenuePrecisionEnabled$com_weldedor_android_xmediator_core()
                && (precisionExtra = adapterImpressionInfo.getExtras().get("revenue_precision")) instanceof String) {
            revenuePrecision = (String) precisionExtra;
        } else {
            revenuePrecision = null;
        }
        if (revenuePrecision != null) {
            XMediatorLogger.INSTANCE.debug_brL6HTI(ExtraTimeLogTags.TAG, () -> revenuePrecisionMessage(revenuePrecision));
        }
        Object reportedSubNetwork = adapterImpressionInfo.getExtras().get("reported_sub_network");
        // A non-String "reported_sub_network" (for example a number) is treated as absent, so the
        // old sub-network is kept.
        if ((reportedSubNetwork instanceof String ? (String) reportedSubNetwork : null) != null) {
            XMediatorLogger.INSTANCE.debug_brL6HTI(ExtraTimeLogTags.TAG, () -> subNetworkReplacedMessage(instance, adapterImpressionInfo));
            Object replacement = adapterImpressionInfo.getExtras().get("reported_sub_network");
            if (replacement instanceof String) {
                subNetwork = (String) replacement;
            }
        } else {
            subNetwork = instance.subNetwork;
        }
        // Mask 75 (bits 0, 1, 3 and 6) keeps the creative id and the other masked positions from
        // the instance. It overwrites the sub-network, the eCPM and the revenue precision, using
        // the old precision when none was reported.
        return LoadedInstance.copy$default(instance, null, 0L, subNetwork, null, ecpmValue, revenuePrecision == null ? instance.revenuePrecision : revenuePrecision, 75);
    }

    public static final String revenuePrecisionMessage(String str) {
        return StringFormatUtils.joinMessage("impression reported with revenue_precision=", str);
    }

    /**
     * Uses the same String-only reading as withImpressionInfo, so a non-String extra is printed as
     * "null".
     */
    public static final String subNetworkReplacedMessage(LoadedInstance instance, AdapterImpressionInfo adapterImpressionInfo) {
        StringBuilder sb = new StringBuilder("subNetwork=");
        sb.append(instance.subNetwork);
        sb.append(" was replaced by reported_sub_network=");
        Object next = adapterImpressionInfo.getExtras().get("reported_sub_network");
        if (!(next instanceof String)) {
            next = null;
        }
        sb.append((String) next);
        return sb.toString();
    }
}
