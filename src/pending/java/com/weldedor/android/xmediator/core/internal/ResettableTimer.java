/*
 * Coroutine timer that runs a scheduled action once after a delay and can be paused, resumed,
 * rescheduled or stopped; it also collects an app-foreground flow in its own scope. schedule
 * cancels any pending job, stores the delay, and launches ScheduledRun only while running. pause
 * cancels the job but keeps the delay, and resume relaunches with that delay when an action is set
 * and no job is active. stop clears the action and the delay, then cancels the constructor's
 * context.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.utils.logging.Category;
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger;

import java.util.concurrent.atomic.AtomicLong;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;

import unnamed.CollectingFlow;
import unnamed.CoroutineBuilders;
import unnamed.CoroutineScope;
import unnamed.CoroutineScopeKt;
import unnamed.Flow;
import unnamed.FlowKt;
import unnamed.Job;
import unnamed.PauseAction;
import unnamed.ResumeAction;
import unnamed.ScopeCancellation;
import unnamed.StopAction;

public final class ResettableTimer {
   /**
    * Last scheduled delay in ms; it is kept across pause so resume can reuse it, and stop sets it
    * to zero.
    */
   public final AtomicLong delayMillis;
   /**
    * resume reschedules only while this is non-null, and stop sets it to null.
    */
   public Function0 scheduledAction;
   public final CoroutineScope scope;
   public final CoroutineContext context;
   public final String tag;
   public Job job;
   /**
    * Starts as true, so a schedule call right after construction launches at once.
    */
   public boolean running;
   public final String name;
   public boolean waiting;

   public ResettableTimer(CoroutineContext coroutineContext, String timerName, String tag, Flow appForegroundFlow) {
      this.context = coroutineContext;
      this.name = timerName;
      this.tag = tag;
      this.delayMillis = new AtomicLong(0L);
      this.running = true;
      this.scope = CoroutineScopeKt.CoroutineScope(coroutineContext);
      // Conflating keeps only the latest foreground value when the collector lags, so a burst of
      // changes collapses into the most recent one.
      Flow conflated = FlowKt.conflate(appForegroundFlow);
      ForegroundCollector collector = new ForegroundCollector(this, null);
      FlowKt.launchIn(new CollectingFlow(conflated, collector), this.scope);
   }

   public final void logMessage(Function0 message) {
      // Logs under the banner category, with the supplier adding the tag prefix only when the
      // message is evaluated.
      XMediatorLogger.INSTANCE.debug_brL6HTI(Category.Companion.getBanner_07kVy60$com_weldedor_android_xmediator_core(), new LogMessageSupplier(0, this, message));
   }

   public static final String taggedMessage(ResettableTimer timer, Function0 message) {
      return "(" + timer.tag + ") " + (String) message.invoke();
   }

   public final void pause() {
      this.logMessage(new PauseAction(this, 4));
      // With running cleared, later schedule calls store their delay without launching.
      this.running = false;
      Job current = this.job;
      if (current != null) {
         current.cancel(null);
      }

   }

   public final void resume() {
      this.logMessage(new ResumeAction(this, 5));
      this.running = true;
      Job current = this.job;
      // Relaunches only when no live job exists and an action is set. A schedule(5000) followed by
      // pause and resume waits the full 5000 ms again from the resume, not the time that was left.
      if ((current == null || !current.isActive()) && this.scheduledAction != null) {
         this.schedule(this.delayMillis.get());
      }

   }

   public static final String pausedMessage(ResettableTimer timer) {
      return timer.name.concat(" is now paused");
   }

   public static final String resumedMessage(ResettableTimer timer) {
      return timer.name.concat(" is now resumed");
   }

   public static final String schedulingMessage(ResettableTimer timer, long delayMillis) {
      return "Scheduling " + timer.name + " in " + delayMillis + " ms";
   }

   public final void schedule(long delayMillis) {
      Job current = this.job;
      // Cancelling first keeps at most one pending run per timer.
      if (current != null) {
         current.cancel(null);
      }

      // The delay is stored even while paused, so resume picks up the newest value.
      this.delayMillis.set(delayMillis);
      this.waiting = false;
      if (this.running) {
         this.logMessage(() -> schedulingMessage(this, delayMillis));
         this.job = CoroutineBuilders.launch(this.scope, null, null, new ScheduledRun(this, null), 3);
      }

   }

   public final void stop() {
      this.scheduledAction = null;
      this.delayMillis.set(0L);
      Job current = this.job;
      // The stop message is logged only when a job was still active.
      if (current != null && current.isActive()) {
         this.logMessage(new StopAction(this, 4));
         current = this.job;
         if (current != null) {
            current.cancel(null);
         }
      }

      // Cancels the context given to the constructor, not just the current job.
      ScopeCancellation.cancel(this.context);
   }

   public static final String stoppedMessage(ResettableTimer timer) {
      return timer.name.concat(" has been stopped");
   }
}
