/*
 * Wraps a full-screen ad event source and relays its lifecycle callbacks to the main thread. The
 * inner listener first updates the shared AdState (shown, appeared, loaded, expired, clicked,
 * finished). It then posts a runnable only when that update returns true, so repeated events from
 * the source do not cause repeated posts. Some events skip this gate: show failures and task
 * arguments always post, every click posts, and impressions and load results post unless the state
 * is destroyed.
 */
package unnamed;

import android.content.Context;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

public final class FullScreenAdController {

    /**
     * Built from the application context in the constructor and disposed in onFinished; the
     * callbacks ignore their own event parameter and act on this one.
     */
    public final AdEvent adEvent;

    /**
     * Shared gate for lifecycle transitions; its compare-and-set flags decide whether a callback
     * notifies listeners or posts anything.
     */
    public final AdState adState;

    /**
     * The constructor leaves this null.
     */
    public RequestCallback requestCallback;

    public final class EventListener2 implements AdEventListener {
        public EventListener2() {
        }

        public final void onShown(Object adEvent) {
            // When markShown returns false, nothing is posted, so a show that was already recorded
            // does not post a second runnable.
            if (FullScreenAdController.this.adState.markShown()) {
                MainThread.post(new NoOpRunnable2(FullScreenAdController.this));
            }
        }

        public final void onDisappeared(Object adEvent) {
            // Appearing and disappearing post the same runnable type as onShown, and only when
            // setAppeared returns true.
            if (FullScreenAdController.this.adState.setAppeared(false)) {
                MainThread.post(new NoOpRunnable2(FullScreenAdController.this));
            }
        }

        public final void onAppeared(Object adEvent) {
            if (FullScreenAdController.this.adState.setAppeared(true)) {
                MainThread.post(new NoOpRunnable2(FullScreenAdController.this));
            }
        }

        public final void onShowFailed(Object adEvent, DataSourceException dataSourceException) {
            // Posted without any state check, so every show failure reaches the main thread.
            MainThread.post(new ViewRunnable2(1, FullScreenAdController.this, dataSourceException));
        }

        public final void onAdExpired(Object adEvent) {
            FullScreenAdController fullScreenAdController = FullScreenAdController.this;
            AdState adState = fullScreenAdController.adState;
            // compareAndSet lets only the first expiry notify state listeners and post
            // ExpiredTask; later expiries do nothing.
            boolean compareAndSet = adState.expired.compareAndSet(false, true);
            if (compareAndSet) {
                adState.notifyListeners(AnimationState.CollapseState.Expired);
            }
            if (compareAndSet) {
                MainThread.post(new ExpiredTask(fullScreenAdController));
            }
        }

        public final void onLoadFailed(Object adEvent, DataSourceException dataSourceException) {
            FullScreenAdController fullScreenAdController = FullScreenAdController.this;
            // The failure is posted only when finishLoad returns true; otherwise the event is
            // dropped.
            if (fullScreenAdController.adState.finishLoad(false)) {
                MainThread.post(new CallbackRunnable4(FullScreenAdController.this, dataSourceException));
            }
        }

        public final void onLoaded(Object adEvent) {
            FullScreenAdController fullScreenAdController = FullScreenAdController.this;
            if (fullScreenAdController.adState.finishLoad(true)) {
                MainThread.post(new LoadedTask(fullScreenAdController));
            }
        }

        public final void onImpression(Object adEvent, BillableAction billableAction, DataSourceException dataSourceException) {
            FullScreenAdController fullScreenAdController = FullScreenAdController.this;
            // Impressions are dropped once the state is destroyed but are not deduplicated, so
            // each one before that point posts.
            if (!fullScreenAdController.adState.destroyed.get()) {
                MainThread.post(new CallbackTask(fullScreenAdController, 1, billableAction, dataSourceException));
            }
        }

        public final void onClicked(Object adEvent, ClickInfo clickInfo, ClickSource clickSource) {
            FullScreenAdController fullScreenAdController = FullScreenAdController.this;
            AdState adState = fullScreenAdController.adState;
            // Only the first click notifies state listeners with Clicked, yet every click, repeats
            // included, posts a runnable carrying its click info and source.
            if (adState.clicked.compareAndSet(false, true)) {
                adState.notifyListeners(AnimationState.CollapseState.Clicked);
            }
            MainThread.post(new AdPlaybackRunnable(fullScreenAdController, clickInfo, clickSource));
        }

        public final void onLoadResult(Object adEvent, LoadResult2 loadResult2) {
            FullScreenAdController fullScreenAdController = FullScreenAdController.this;
            if (!fullScreenAdController.adState.destroyed.get()) {
                MainThread.post(new DeferredNotifyTask(fullScreenAdController, loadResult2));
            }
        }

        public final void onFinished(Object adEvent) {
            FullScreenAdController fullScreenAdController = FullScreenAdController.this;
            // The event source is disposed before any state update. The ad is then marked not
            // appeared and, once only, finished; each step posts its own runnable when its gate
            // passes.
            fullScreenAdController.adEvent.dispose();
            AdState adState = fullScreenAdController.adState;
            if (adState.setAppeared(false)) {
                MainThread.post(new NoOpRunnable2(fullScreenAdController));
            }
            boolean compareAndSet = adState.finished.compareAndSet(false, true);
            if (compareAndSet) {
                adState.notifyListeners(AnimationState.CollapseState.Finished);
            }
            if (compareAndSet) {
                MainThread.post(new CallbackDispatchRunnable(fullScreenAdController));
            }
        }

        public final void onTaskArgument(Object adEvent, TaskArgument taskArgument) {
            // Always posted, with no state check.
            MainThread.post(new RunnableTask2(FullScreenAdController.this, taskArgument));
        }
    }

    public FullScreenAdController(@NotNull Context context, @NotNull AdFormat adFormat) {
        this.adState = new AdState("FullScreenAd");
        // requireNonNull throws if the application context is null; the event source keeps the
        // application context, not the caller's context.
        Context applicationContext = Objects.requireNonNull(context.getApplicationContext());
        this.adEvent = new AdEvent(applicationContext, adFormat);
    }
}
