/*
 * LogListener that forwards each message unchanged to DebugLog.log.
 */
package com.weldedor.android.xmediator.core.internal;

public final class LogSink implements LogListener {
   @Override
   public final void onLog(String message) {
      DebugLog.log(message);
   }
}
