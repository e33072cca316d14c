/*
 * Debug logging under the advertising-id tag. formatAdvertisingIdLog prefixes the lazily produced
 * message with "AdvertisingIdRetriever: ".
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.utils.logging.Category;
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger;

import kotlin.jvm.functions.Function0;

import unnamed.wf5;

public final class AdvertisingIdLogger {
   public static void log(Function0 message) {
      XMediatorLogger logger = XMediatorLogger.INSTANCE;
      Category.Companion companion = Category.Companion;
      String tag = LogTags.advertisingId;
      // message isn't invoked here. It is handed on inside a wf5 to the debug call.
      logger.debug_brL6HTI(tag, new wf5(message, 4));
   }

   public static final String formatAdvertisingIdLog(Function0 message) {
      return "AdvertisingIdRetriever: " + (String)message.invoke();
   }
}
