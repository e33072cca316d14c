/*
 * Runnable that performs one of six deferred actions, chosen by a type code, on two stored objects
 * that each case casts to its own types. Most cases pass both objects to a static method; case 1
 * reports a playback error event to the collector's playback session, and case 3 tells a renderer
 * listener that it was disabled, passing the counters.
 */
package unnamed;

import android.app.Activity;
import android.media.metrics.PlaybackErrorEvent;
import android.view.View;

import androidx.room.TransactionExecutor;

import com.ironsource.Bg;
import com.ironsource.I2;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.A;

import kotlin.jvm.functions.Function0;

public final class DispatchingRunnable implements Runnable {
   public final int type;
   public final Object first;
   public final Object second;

   public DispatchingRunnable(int type, Object first, Object second) {
      this.type = type;
      this.first = first;
      this.second = second;
   }

   @Override
   public final void run() {
      int type = this.type;
      Object first = this.first;
      Object second = this.second;
      // Any type other than 0 through 4 runs the default case, and a pair of objects of the wrong
      // classes fails with ClassCastException.
      switch(type) {
      case 0:
         I2.N((I2)first, (Bg)second);
         break;
      case 1:
         ((PlaybackMetricsCollector)first).playbackSession.reportPlaybackErrorEvent((PlaybackErrorEvent)second);
         break;
      case 2:
         TransactionExecutor.a((Runnable)first, (TransactionExecutor)second);
         break;
      case 3:
         RendererListener.Dispatcher dispatcher = (RendererListener.Dispatcher)first;
         Counters counters = (Counters)second;
         // Empty block acts as a memory barrier on the counters.
         synchronized(counters){}

         RendererListener listener = dispatcher.listener;
         int sdkInt = StaticInitHelper.SDK_INT;
         listener.onDisabled(counters);
         break;
      case 4:
         A.a((View)first, (Function0)second);
         break;
      default:
         com.applovin.impl.v0.c((com.applovin.impl.v0)first, (Activity)second);
      }

   }
}
