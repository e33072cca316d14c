/*
 * Assembles an AppSnapshotInfo in one call to buildSnapshot. The CMP names come from the registry
 * keys of the privacy policies. Visibility and the three memory figures are read out of the map
 * that DeviceInfoProviders.collect merges from four providers. The exit reason comes from the
 * AppExitTracker only when exit tracking is toggled on. Each missing piece turns into an empty
 * string or null rather than an error.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.utils.XMediatorToggles;

import java.util.AbstractMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.reflect.KClass;

import unnamed.ListFactory;
import unnamed.ReflectionTypes;

/**
 * Collects application state: visibility, the registered CMP names, memory figures and the last exit reason.
 */
public final class ApplicationInfoProvider implements DataSnapshotBuilderMap {
    /**
     * Declared as the interface but cast to DefaultPrivacyPolicies when read, so another
     * implementation fails with a ClassCastException.
     */
    public final PrivacyPolicies cmpRepository;
    /**
     * May be null, in which case buildSnapshot leaves the exit reason null; a non-null tracker
     * must be a DefaultAppExitTracker, since it is cast to one.
     */
    public final AppExitTracker appExitTracker;

    public ApplicationInfoProvider(DefaultPrivacyPolicies cmpRepository, AppExitTracker appExitTracker) {
        this.cmpRepository = cmpRepository;
        this.appExitTracker = appExitTracker;
    }

    public final AppSnapshotInfo buildSnapshot() {
        Set cmpNameSet = ((AbstractMap) ((DefaultPrivacyPolicies) this.cmpRepository).registry.entries).keySet();
        List cmpNames = CollectionsKt.s0(cmpNameSet);
        MemoryCacheStore memoryStore = DeviceInfoProviders.memoryStore;
        // Only keys present in this map are read. If the UNSET priority reaches
        // MemoryCacheStore.collect, that store falls back to its LOW default and adds just its
        // values map.
        LinkedHashMap info = DeviceInfoProviders.collect(ListFactory.listOf(new KClass[]{
                ReflectionTypes.getKotlinClass(LifecycleStateProvider.class),
                ReflectionTypes.getKotlinClass(DeviceDataProvider.class),
                ReflectionTypes.getKotlinClass(MemoryCacheStore.class),
                ReflectionTypes.getKotlinClass(RuntimeDataProvider.class)}), CachePriority.UNSET);
        DeviceInfoKey visibilityKey = DeviceInfoKey.LIFECYCLE_APP_VISIBILITY;
        // A missing visibility entry gives an empty string, not null; a present value that is not
        // a String throws on the cast.
        String applicationVisibility = (String) (info.containsKey(visibilityKey.toString())
                ? info.get(visibilityKey.toString()) : "");
        boolean empty = cmpNames.isEmpty();
        String lastAppExitReason = null;
        // An empty CMP list is reported as null, so the snapshot never carries an empty list.
        List cmpNamesOrNull = empty ? null : cmpNames;
        DeviceInfoKey usageKey = DeviceInfoKey.MEMORY_APP_USAGE;
        // Each memory figure is null when its key is absent and must be an Integer when present.
        Integer memUsage = (Integer) (info.containsKey(usageKey.toString()) ? info.get(usageKey.toString()) : null);
        DeviceInfoKey freePercentageKey = DeviceInfoKey.MEMORY_APP_FREE_PERCENTAGE;
        Integer memFreePercentage = (Integer) (info.containsKey(freePercentageKey.toString())
                ? info.get(freePercentageKey.toString()) : null);
        DeviceInfoKey maxKey = DeviceInfoKey.MEMORY_APP_MAX;
        Integer memMax = (Integer) (info.containsKey(maxKey.toString()) ? info.get(maxKey.toString()) : null);
        XMediatorToggles toggles = XMediatorToggles.INSTANCE;
        if (toggles.isApplicationExitTrackingEnabled$com_weldedor_android_xmediator_core()) {
            AppExitTracker tracker = this.appExitTracker;
            ExitReasonInfo exitReason;
            if (tracker != null) {
                // The toggles are tried in order and the first one that is on wins. With crash and
                // user reasons both on, only CRASH_REASONS is used; with none of the three on,
                // ALL_REASONS is used.
                Set appExitReasons = toggles.isApplicationExitTrackingCrashReasonsEnabled$com_weldedor_android_xmediator_core()
                        ? AppExitReasons.CRASH_REASONS
                        : toggles.isApplicationExitTrackingUserExitReasonsEnabled$com_weldedor_android_xmediator_core()
                        ? AppExitReasons.USER_REASONS
                        : toggles.isApplicationExitTrackingSystemExitReasonsEnabled$com_weldedor_android_xmediator_core()
                        ? AppExitReasons.OTHER_REASONS : AppExitReasons.ALL_REASONS;
                exitReason = ((DefaultAppExitTracker) tracker).getLastExitReason(appExitReasons);
            } else {
                exitReason = null;
            }
            // A null result from the tracker leaves lastAppExitReason null, the same as when
            // tracking is off.
            if (exitReason != null) {
                lastAppExitReason = exitReason.getDescription();
            }
        }
        return new AppSnapshotInfo(applicationVisibility, cmpNamesOrNull, memUsage, memFreePercentage, memMax,
                lastAppExitReason);
    }
}
