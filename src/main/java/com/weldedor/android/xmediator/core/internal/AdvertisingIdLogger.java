/*
 * Debug logging under the advertising-id tag. formatAdvertisingIdLog prefixes the lazily produced
 * message with "AdvertisingIdRetriever: ".
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.utils.logging.Category;
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AdvertisingIdLogger {
   public static void log(Function0 message) {
      String tag = LogTags.advertisingId;
      // message isn't invoked here. It is handed on inside a wf5 to the debug call.
      XMediatorLogger.INSTANCE.debug(tag, () -> formatAdvertisingIdLog(message));
   }

   /**
    * Blocks while Play services answers, so callers run it on IO; "" when there is no usable id.
    */
   public final String getAdvertisingId(Context context) {
      return (String) new AdvertisingIdFetcher(context, this, null).invokeSuspend(Unit.INSTANCE);
   }

   public static final String formatAdvertisingIdLog(Function0 message) {
      return "AdvertisingIdRetriever: " + (String)message.invoke();
   }
}
