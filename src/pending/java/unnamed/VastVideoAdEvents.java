/*
 * Tracks a VAST video ad for Open Measurement on a View. The constructor fixes the VAST properties
 * from the skip offset, and those properties are reported as loaded when the AdEvents object is
 * created. Every other playback and view callback becomes a runnable handed to JsonMapper.post,
 * with atomic flags letting start tracking and finish post at most once.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.FloatRange;

import com.iab.omid.library.appodeal.adsession.AdEvents;
import com.iab.omid.library.appodeal.adsession.media.Position;
import com.iab.omid.library.appodeal.adsession.media.VastProperties;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class VastVideoAdEvents extends AdSession2<View> implements LifecycleListener {

    @NotNull
    public final ArrayList obstructions;

    @NotNull
    public final VastProperties vastProperties;

    /**
     * Set by the first onFinished call, so later calls post nothing.
     */
    @NotNull
    public final AtomicBoolean finished;

    public VastVideoAdEvents(@NotNull ArrayList obstructions, @Nullable Float skipOffset) {
        VastProperties properties;
        this.obstructions = obstructions;
        // A missing or negative skip offset means non-skippable; for example, 5.0f makes the media
        // skippable after 5 seconds, with both cases auto-playing in a standalone position.
        if (skipOffset == null || skipOffset.floatValue() < 0.0f) {
            properties = VastProperties.createVastPropertiesForNonSkippableMedia(true, Position.STANDALONE);
            properties.getClass();
        } else {
            properties = VastProperties.createVastPropertiesForSkippableMedia(skipOffset.floatValue(), true, Position.STANDALONE);
            properties.getClass();
        }
        this.vastProperties = properties;
        this.finished = new AtomicBoolean(false);
    }

    @Override
    public final void stopTracking(@NotNull View view) {
        view.getClass();
        JsonMapper.post(new VastEventRunnable(this, 0));
    }

    @Override
    public final void onAdEventsCreated(@NotNull AdEvents adEventsWrapper) throws Throwable {
        adEventsWrapper.getClass();
        // Runs immediately instead of going through JsonMapper.post.
        adEventsWrapper.loaded(this.vastProperties);
    }

    @Override
    public final void onFirstQuartile() {
        JsonMapper.post(new DispatchRunnable3(this, 6));
    }

    @Override
    public final void onMidpoint() {
        JsonMapper.post(new DispatchRunnable29(this, 3));
    }

    @Override
    public final void onThirdQuartile() {
        JsonMapper.post(new CallbackRunnable(this, 1));
    }

    @Override
    public final void onComplete() {
        JsonMapper.post(new UiEventRunnable(this, 2));
    }

    @Override
    public final void attachToContainer(@NotNull View view, @NotNull ViewGroup container) {
        view.getClass();
        // The posted task receives the container, not the view.
        JsonMapper.post(new ViewGroupTask(1, this, container));
    }

    @Override
    public final void onPause() {
        JsonMapper.post(new DispatchRunnable30(this, 3));
    }

    @Override
    public final void onFinished() {
        // compareAndSet lets only the first caller proceed, even when calls happen concurrently.
        if (!this.finished.compareAndSet(false, true)) {
            return;
        }
        JsonMapper.post(new ActionRunnable7(this, 5));
    }

    @Override
    public final void onStart(float duration, @FloatRange(from = 0.0d, to = 1.0d) float volume) {
        JsonMapper.post(new VastStartRunnable(this, duration, volume));
    }

    @Override
    public final void onResume() {
        JsonMapper.post(new TaskRunnable11(this, 5));
    }

    @Override
    public final void startTracking(@NotNull View view) {
        view.getClass();
        // started comes from AdSession2; only the first startTracking call posts the start task.
        if (!this.started.compareAndSet(false, true)) {
            return;
        }
        JsonMapper.post(new DispatchRunnable11(this, 3));
    }

    @Override
    public final void onVolumeChanged(@FloatRange(from = 0.0d, to = 1.0d) float volume) {
        JsonMapper.post(new VastVolumeRunnable(this, volume));
    }
}
