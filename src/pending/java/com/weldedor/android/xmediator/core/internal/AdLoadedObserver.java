/*
 * Logs which ad-loaded result has just arrived for a loader, then hands the updated request to a
 * LoadNotifier coroutine on that loader's scope. The log line shows the ad type, the lifecycle id
 * of the loader's current request, the sub-network and the eCPM. It is built inside the logger
 * lambda, so the string work runs only if the logger evaluates that lambda.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.utils.logging.Level;

import kotlin.jvm.functions.Function0;

import unnamed.CoroutineBuilders;

public final class AdLoadedObserver implements AdObserverCallback {
   public final AdLoader loader;

   public AdLoadedObserver(AdLoader loader) {
      this.loader = loader;
   }

   /**
    * Builds "<ad type long name> (lid:<lid>) Ad loaded changed - New: <sub-network> (ecpm:
    * <value>)". With no success on the request, the sub-network reads "unknown" and the ecpm reads
    * 0.0. The observer argument is never read.
    */
   public static final String buildLoadedMessage(AdLoader loader, String lid, AdLoadedObserver observer, WaterfallRequest request) {
      StringBuilder builder = new StringBuilder().append(loader.adType.getLongName()).append(" (lid:").append(lid).append(") ");
      Success success = request.getSuccess();
      float ecpm = success != null ? success.ecpm : 0.0F;
      return builder.append("Ad loaded changed - New: " + (success != null ? success.mappedSubNetwork() : "unknown") + " (ecpm: " + ecpm + ")").toString();
   }

   @Override
   public final void onAdLoaded(WaterfallRequest successUpdated) {
      // Stays "unknown" when any link in loadResult, request, lifecycle or lifecycleId is null.
      String lid = "unknown";
      LoadResult loadResult = this.loader.loadResult;
      if (loadResult != null) {
         WaterfallRequest request = loadResult.getRequest();
         if (request != null) {
            AdLifecycle lifecycle = request.lifecycle;
            if (lifecycle != null && lifecycle.lifecycleId != null) {
               lid = lifecycle.lifecycleId;
            }
         }
      }

      AdLoader it = this.loader;
      Level level = Level.INFO;
      // Copied into an effectively final local so the lambda below can capture it.
      String loadedLid = lid;
      it.logger.log(level, (Function0<String>) (() -> buildLoadedMessage(it, loadedLid, this, successUpdated)));
      // Notification is passed to a coroutine on the loader's scope instead of running on this
      // call's stack.
      CoroutineBuilders.launch(it.scope, null, null, new LoadNotifier(it, successUpdated, null), 3);
   }
}
