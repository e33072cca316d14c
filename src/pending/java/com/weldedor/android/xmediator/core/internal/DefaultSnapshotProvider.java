/*
 * Builds an AppSnapshot from three sources: the placements registered in the loader store,
 * visibility and memory metrics from four metric providers, and, when exit tracking is on, a
 * description of the last app exit. The exit is filtered by a reason set that toggles choose. Each
 * metric is looked up by the string form of its MetricKey and left null when absent (empty string
 * for visibility), so a provider that reports nothing gives a partial snapshot instead of an
 * error.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.utils.XMediatorToggles;

import java.util.AbstractMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.reflect.KClass;

import unnamed.ClassNames;
import unnamed.CollectionFactory;

public final class DefaultSnapshotProvider implements SnapshotProvider {
   public final RegistryHolder registry;
   public final ExitReporting exitReporter;

   public DefaultSnapshotProvider(Registry registry, ExitReporting exitReporter) {
      this.registry = registry;
      this.exitReporter = exitReporter;
   }

   public final AppSnapshot snapshot() {
      // The loader store's keys become the placement list, as they are at the moment of the call.
      Set keys = ((AbstractMap) ((Registry) this.registry).loaderStore.entries).keySet();
      List placements = CollectionsKt.f0(keys);
      // Queries all four provider classes in one call; the resulting map is keyed by metric-name
      // strings, which is why the lookups below use toString().
      LinkedHashMap values = AdapterRegistry.collectMatching(CollectionFactory.listOf(new KClass[]{ClassNames.kotlinClassOf(MemoryStatsProvider.class), ClassNames.kotlinClassOf(LifecycleAttributesProvider.class), ClassNames.kotlinClassOf(PrioritizedMapStore.class), ClassNames.kotlinClassOf(ActivityStatsProvider.class)}), MetricSource.UNSET);
      MetricKey visibilityKey = MetricKey.LIFECYCLE_APP_VISIBILITY;
      // Visibility defaults to an empty string instead of null when it is not reported.
      String lifecycleState = (String) (values.containsKey(visibilityKey.toString()) ? values.get(visibilityKey.toString()) : "");
      // An empty store gives null instead of an empty list.
      List placementIds = placements.isEmpty() ? null : placements;
      MetricKey usageKey = MetricKey.MEMORY_APP_USAGE;
      // The cast requires the provider to report this metric as an Integer; any other type throws
      // ClassCastException.
      Integer memoryUsage = (Integer) (values.containsKey(usageKey.toString()) ? values.get(usageKey.toString()) : null);
      MetricKey freePercentageKey = MetricKey.MEMORY_APP_FREE_PERCENTAGE;
      Integer freeMemoryPercentage = (Integer) (values.containsKey(freePercentageKey.toString()) ? values.get(freePercentageKey.toString()) : null);
      MetricKey maxKey = MetricKey.MEMORY_APP_MAX;
      Integer maxMemory = (Integer) (values.containsKey(maxKey.toString()) ? values.get(maxKey.toString()) : null);
      String lastExit = null;
      XMediatorToggles toggles = XMediatorToggles.INSTANCE;
      if (toggles.isApplicationExitTrackingEnabled$com_weldedor_android_xmediator_core()) {
         ExitReporting reporter = this.exitReporter;
         ExitSnapshot last;
         if (reporter != null) {
            Set reasonFilter;
            // Toggles are checked in the order crash, user, system, and the first one enabled
            // wins. For example, with crash and user both on, only crash reasons are used; with
            // none on, all reasons are used.
            if (toggles.isApplicationExitTrackingCrashReasonsEnabled$com_weldedor_android_xmediator_core()) {
               reasonFilter = ErrorReasonSets.crashReasons;
            } else if (toggles.isApplicationExitTrackingUserExitReasonsEnabled$com_weldedor_android_xmediator_core()) {
               reasonFilter = ErrorReasonSets.userReasons;
            } else if (toggles.isApplicationExitTrackingSystemExitReasonsEnabled$com_weldedor_android_xmediator_core()) {
               reasonFilter = ErrorReasonSets.otherReasons;
            } else {
               reasonFilter = ErrorReasonSets.allReasons;
            }

            // The cast requires exitReporter to be an AppExitReporter.
            last = ((AppExitReporter) reporter).getLastExit(reasonFilter);
         } else {
            last = null;
         }

         // When no exit matches, lastExit stays null.
         if (last != null) {
            lastExit = last.describe();
         }
      }

      return new AppSnapshot(lifecycleState, placementIds, memoryUsage, freeMemoryPercentage, maxMemory, lastExit);
   }
}
