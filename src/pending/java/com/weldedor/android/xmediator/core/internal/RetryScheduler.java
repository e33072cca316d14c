/*
 * Switches a list of DelayedActionScheduler listeners on or off using two flags: whether retrying
 * is active and whether the network is reachable. The constructor reads the current connectivity
 * first. It then pairs the ad processor events with a RetryEventObserver and the connectivity
 * states with a ConnectivityObserver, and hands both pairings to gp2.u with the main-dispatcher
 * scope. updateRetryState reads both flags. It either relaunches the pending action of each
 * listener whose job isn't running, or disables every listener and ends its job.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.utils.XMediatorToggles;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

import unnamed.bp2;
import unnamed.g91;
import unnamed.gp2;
import unnamed.qqe;
import unnamed.sq2;
import unnamed.sv4;
import unnamed.ta1;
import unnamed.ua1;
import unnamed.xt3;

public final class RetryScheduler {
   public final Function1 callback;
   public final CopyOnWriteArrayList<DelayedActionScheduler> retryListeners;
   /**
    * Starts true. updateRetryState treats false as a stop whatever the network state.
    */
   public boolean active;
   public boolean networkAvailable;
   public final ta1 scope;

   public RetryScheduler(AdProcessorEvents adProcessorEvents, CoroutineDispatchers dispatchers, NetworkConnectivityChecker networkConnectivityChecker, Function1 callback) {
      this.callback = callback;
      this.retryListeners = new CopyOnWriteArrayList<>();
      this.active = true;
      // Seeded from a direct check, so the flag has a value before any connectivity state arrives.
      this.networkAvailable = networkConnectivityChecker.isConnected();
      g91 mainScope = ua1.a(CoroutineContext.Element.a.d(qqe.b(), (CoroutineContext) dispatchers.mainDispatcher.getValue()));
      // Built on the default dispatcher and kept as a field. The subscriptions above use mainScope
      // instead.
      this.scope = ua1.a(CoroutineContext.Element.a.d(qqe.b(), (CoroutineContext) dispatchers.defaultDispatcher.getValue()));
      bp2 events = adProcessorEvents.events;
      RetryEventObserver eventObserver = new RetryEventObserver(this, null);
      gp2.u(new sq2(events, eventObserver), mainScope);
      sv4 connectivityStates = networkConnectivityChecker.connectivityStates();
      ConnectivityObserver connectivityObserver = new ConnectivityObserver(this, null);
      gp2.u(new sq2(connectivityStates, connectivityObserver), mainScope);
   }

   // Resumes the pending listeners when retrying is allowed, otherwise disables them and cancels their jobs.
   public static final void updateRetryState(RetryScheduler scheduler) {
      boolean shouldRun;
      // Network state counts only when the network-aware toggle is on. For example, with
      // active=true, the toggle off and networkAvailable=false, shouldRun is still true.
      if (scheduler.active && (!XMediatorToggles.INSTANCE.isNetworkAwareRetryEnabled$com_weldedor_android_xmediator_core() || scheduler.networkAvailable)) {
         shouldRun = true;
      } else {
         shouldRun = false;
      }

      if (shouldRun) {
         for (DelayedActionScheduler listener : scheduler.retryListeners) {
            listener.enabled = true;
            xt3 job = listener.job;
            // A listener whose job is still active is left alone, so its action is not launched
            // twice.
            if (job != null && job.isActive()) {
               continue;
            }
            Function1 action = listener.action;
            if (action != null) {
               // The action is relaunched with the argument stored in pendingArgument.
               listener.launch(listener.pendingArgument.get(), action);
            }
         }
      } else {
         for (DelayedActionScheduler listener : scheduler.retryListeners) {
            // enabled is cleared for every listener, including those that have no job.
            listener.enabled = false;
            xt3 job = listener.job;
            if (job != null) {
               job.e(null);
            }
         }
      }

   }
}
