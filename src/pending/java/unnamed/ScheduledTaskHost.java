/*
 * Keeps a list of delayed tasks that each send an OnScheduled event through the shared event sink,
 * and lets them be paused, resumed and torn down while keeping their remaining time. Each task
 * enters the list in its own constructor and leaves it when it runs or when destroy clears the
 * list. Delays above zero are posted to the main handler; zero or less goes straight to
 * ChoreographerHolder.execute. Click tracking forwards through the same sink, and the listener
 * callbacks are empty for subclasses to override.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class ScheduledTaskHost implements PlaybackListener, ProgressListener, IntegerListener, Schedulable,
        LifecycleListener, FontListener, Disposable, Dismissable {

    /**
     * Copy-on-write, so the pause, resume and destroy loops walk a snapshot and a task removing
     * itself in onRun cannot break them.
     */
    public final CopyOnWriteArrayList<ScheduledTaskHost.ScheduledTask> tasks;
    public final Continuations eventSink;
    public volatile boolean running;
    public abstract String name();


    public ScheduledTaskHost(Continuations eventSink) {
        this.eventSink = eventSink;
        this.tasks = new CopyOnWriteArrayList<>();
        this.running = true;
    }

    @Override
    public final void schedule(long delay) {
        ScheduledTask task = new ScheduledTask();
        task.delay = delay;
        // For example, schedule(500) at time 1000 sets deadline 1500, which pauseTasks later turns
        // back into a remaining delay.
        task.deadline = System.currentTimeMillis() + delay;
        long pending = task.delay;
        if (pending > 0L) {
            ChoreographerHolder.instance.getClass();
            try {
                if ((Object) task instanceof Cancellable) {
                    ((Cancellable) (Object) task).setCancelled(false);
                }
            } catch (Throwable e) {
                // failures of the cancel flag are ignored
            }
            MainHandler.mainHandler.postDelayed(task, pending);
            return;
        }
        ChoreographerHolder.execute(task);
    }

    @Override
    public final void pauseTasks() {
        for (ScheduledTask task : tasks) {
            // keep the remaining time so the task can be posted again on resume
            task.delay = Math.max(task.deadline - System.currentTimeMillis(), 0L);
            ChoreographerHolder.instance.getClass();
            try {
                if ((Object) task instanceof Cancellable) {
                    ((Cancellable) (Object) task).setCancelled(true);
                }
            } catch (Throwable e) {
                // failures of the cancel flag are ignored
            }
            // Removing the callback stops the post, but the task stays in the list so resumeTasks
            // can post it again.
            MainHandler.mainHandler.removeCallbacks(task);
        }
    }

    @Override
    public final void resumeTasks() {
        for (ScheduledTask task : tasks) {
            long pending = task.delay;
            // Continuing the example, a pause at 1200 left delay 300; resuming at 2000 sets
            // deadline 2300 and posts with 300. A task paused after its deadline has delay 0 and
            // runs at once through execute.
            task.deadline = System.currentTimeMillis() + pending;
            if (pending > 0L) {
                ChoreographerHolder.instance.getClass();
                try {
                    if ((Object) task instanceof Cancellable) {
                        ((Cancellable) (Object) task).setCancelled(false);
                    }
                } catch (Throwable e) {
                    // failures of the cancel flag are ignored
                }
                MainHandler.mainHandler.postDelayed(task, pending);
                continue;
            }
            ChoreographerHolder.execute(task);
        }
    }

    public void destroy() {
        CopyOnWriteArrayList<ScheduledTask> tasks = this.tasks;
        for (ScheduledTask task : tasks) {
            task.delay = Math.max(task.deadline - System.currentTimeMillis(), 0L);
            ChoreographerHolder.instance.getClass();
            try {
                if ((Object) task instanceof Cancellable) {
                    ((Cancellable) (Object) task).setCancelled(true);
                }
            } catch (Throwable e) {
                // failures of the cancel flag are ignored
            }
            MainHandler.mainHandler.removeCallbacks(task);
        }
        // Unlike pauseTasks, the list is emptied, so a later resumeTasks has nothing to post.
        tasks.clear();
    }

    public final class ScheduledTask implements ErrorLoggingObserver {
        public long deadline;
        public long delay;

        public ScheduledTask() {
            tasks.add(this);
        }

        @Override
        public final void onRun() {
            // The sink gets only the event type, with no reference to which task fired.
            eventSink.send(EventType2.OnScheduled, null, null);
            tasks.remove(this);
        }
    }

    public void onVisibilityChanged(boolean isVisible) {
    }
    @Override
    public void onProgress(long delta, long progressMillis, float progressRatio) {
    }
    @Override
    public void play() {
    }
    @Override
    public void pause() {
    }
    @Override
    public void onAttempts(Integer attempts) {
    }
    @Override
    public void onScheduled(Integer scheduled) {
    }
    @Override
    public void onCompleted() {
    }
    @Override
    public void onStarted() {
    }
    @Override
    public void onStopped() {
    }
    @Override
    public void onFont(String font) {
    }
    /**
     * The list holds data then extra, and data is also passed on its own as the event's second
     * argument.
     */
    public void trackClick(ComponentInfo data, ClickDetails extra) {
        ArrayList pairs =
                ArrayUtils2.arrayListOf(new Object[]{data, extra});
        eventSink.send(EventType2.OnClickResolved, data, pairs);
    }
}
