/*
 * Builds an AppLovinCreativeDetector from the current waterfall request's success result. It
 * returns null when the fullscreen creative detector toggle is off. It also returns null, after
 * logging a warning under the detector tag, when there is no success result.
 */
package com.weldedor.android.xmediator.core.internal;

import android.app.Application;

import com.drabenex.xmediator.core.utils.XMediatorToggles;
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger;

import unnamed.fq7;

public abstract class FullscreenDetectorFactory {
   public static AppLovinCreativeDetector createDetector(AdObserverSource adObserverSource, CoroutineDispatchers dispatchers, Application application) {
      if (!XMediatorToggles.INSTANCE.getFullscreenCreativeDetector$com_weldedor_android_xmediator_core()) {
         return null;
      } else {
         WaterfallRequest request = adObserverSource.currentRequest();
         // A missing request and a request without a success both become null here and take the
         // warning path.
         Success success = request != null ? request.success : null;
         if (success == null) {
            XMediatorLogger.INSTANCE.warning_brL6HTI(AppLovinCreativeDetector.detectorTag, new fq7(8));
            return null;
         } else {
            // currentRequest() is read again for the placement id and the request id. The network
            // fields and the eCPM come from success.
            CreativeDetectorConfig config = new CreativeDetectorConfig(success.mappedSubNetwork(), success.network.name, success.information.value, adObserverSource.currentRequest().placement.id, success.ecpm, adObserverSource.currentRequest().requestId);
            return new AppLovinCreativeDetector(config, dispatchers, application);
         }
      }
   }

   public static final String noAdResultSuccessMessage() {
      return "No ad result success";
   }
}
