/*
 * Configuration cache that never returns a cached instance: getAll is always empty and popBest is
 * always null. add records instances that are not already loaded in a thread-safe queue, and
 * reportDiscarded writes each queued instance with a success eCPM to the discarded-instances
 * store. Both methods stop after logging when the instance-caching toggle is off. Every public
 * call logs a debug entry under the shared tag.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.utils.XMediatorToggles;
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

import unnamed.AddDisabledMessage;
import unnamed.AddLogMessage;
import unnamed.CollectionSizes;
import unnamed.EmptyListHolder;
import unnamed.GetAllLogMessage;
import unnamed.NullEcpmMessage;
import unnamed.PopBestMessage;
import unnamed.ReportDisabledMessage;
import unnamed.ReportDiscardedMessage;

public final class NeverConfigurationCacheService implements ConfigurationCacheService {
   public final DiscardedInstancesStore repository;
   /**
    * reportDiscarded drains this queue, so each report includes only the instances queued since
    * the previous report.
    */
   public final ConcurrentLinkedQueue pending;

   public NeverConfigurationCacheService(DiscardedInstancesStore repository) {
      this.repository = repository;
      this.pending = new ConcurrentLinkedQueue();
   }

   public static final String addDisabledMessage() {
      return "Won't add discarded instances, toggle is off.";
   }

   public static final String getAllLogMessage() {
      return "NeverConfigurationCacheService.getAll";
   }

   public static final String popBestLogMessage() {
      return "NeverConfigurationCacheService.popBest";
   }

   public static final String reportDiscardedLogMessage() {
      return "NeverConfigurationCacheService.reportDiscardedInstances";
   }

   public static final String reportDisabledMessage() {
      return "Won't report discarded instances, toggle is off.";
   }

   public static final String nullEcpmMessage() {
      return "Won't report discarded instances, success ecpm is null.";
   }

   @Override
   public final boolean add(ArrayList instances) {
      XMediatorLogger logger = XMediatorLogger.INSTANCE;
      String tag = LogTags.TAG;
      logger.debug_brL6HTI(tag, new AddLogMessage(5));
      if (!XMediatorToggles.INSTANCE.isInstanceCachingEnabled$com_weldedor_android_xmediator_core()) {
         logger.debug_brL6HTI(tag, new AddDisabledMessage(5));
         return false;
      } else {
         ArrayList scored = new ArrayList(CollectionSizes.collectionSizeOrDefault(instances, 10));
         Iterator iterator = instances.iterator();

         // First pass unwraps each holder into its ScoredInstance; the second pass filters them.
         while (iterator.hasNext()) {
            Object holder = iterator.next();
            scored.add(((InstanceHolder) holder).instance);
         }

         ArrayList notLoaded = new ArrayList();
         iterator = scored.iterator();

         while (iterator.hasNext()) {
            Object item = iterator.next();
            ScoredInstance instance = (ScoredInstance) item;
            InstanceWaterfallOrigin origin = instance.origin;
            LoadStatus status;
            if (origin != null) {
               status = origin.type;
            } else {
               status = null;
            }

            if (!(status == LoadStatus.ALREADY_LOADED)) {
               notLoaded.add(item);
            }
         }

         // With every instance filtered out, addAll gets an empty list and returns false.
         return this.pending.addAll(notLoaded);
      }
   }

   @Override
   public final List getAll() {
      XMediatorLogger.INSTANCE.debug_brL6HTI(LogTags.TAG, new GetAllLogMessage(6));
      return EmptyListHolder.EMPTY_LIST;
   }

   @Override
   public final InstanceHolder popBest(InstanceQuery query) {
      XMediatorLogger.INSTANCE.debug_brL6HTI(LogTags.TAG, new PopBestMessage(3));
      return null;
   }

   public static final String addLogMessage() {
      return "NeverConfigurationCacheService.add";
   }

   @Override
   public final void reportDiscarded(Float ecpm) {
      XMediatorLogger logger = XMediatorLogger.INSTANCE;
      String tag = LogTags.TAG;
      logger.debug_brL6HTI(tag, new ReportDiscardedMessage(4));
      if (!XMediatorToggles.INSTANCE.isInstanceCachingEnabled$com_weldedor_android_xmediator_core()) {
         logger.debug_brL6HTI(tag, new ReportDisabledMessage(7));
      } else if (ecpm == null) {
         logger.debug_brL6HTI(tag, new NullEcpmMessage(5));
      } else {
         DiscardedInstancesStore store = this.repository;
         ConcurrentLinkedQueue queue = this.pending;
         ArrayList entries = new ArrayList(CollectionSizes.collectionSizeOrDefault(queue, 10));
         Object item;
         while ((item = queue.poll()) != null) {
            ScoredInstance instance = (ScoredInstance) item;
            float floatValue = ecpm;
            InstanceSettings settings = instance.settings;
            entries.add(new DiscardedInstanceEntry(settings.placementId, floatValue, settings.priority));
         }

         ((DiscardedInstancesRepository) store).addDiscardedInstances(entries);
      }

   }
}
