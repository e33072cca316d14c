/*
 * Fans each AdViewDisplayCallback event out to every listener in the stored list, in list order,
 * so a group of callbacks can be used as a single one. Every method except setDismissAction passes
 * its arguments through unchanged. setDismissAction instead builds one CountdownRunnable, sized to
 * the listener count and wrapping a HandlerDispatchTask bound to a Handler, and hands that same
 * instance to every listener.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ListenerBroadcaster<MeasurerType extends AdViewDisplayCallback<ViewType>, ViewType extends View> implements AdViewDisplayCallback<ViewType> {

    /**
     * Iteration works on a snapshot, so a listener added or removed during a broadcast does not
     * change the loop already running.
     */
    public final CopyOnWriteArrayList<MeasurerType> listeners;

    /**
     * Copies the given list, so later changes to the caller's ArrayList are not seen here.
     */
    public ListenerBroadcaster(@NotNull ArrayList<MeasurerType> listeners) {
        this.listeners = new CopyOnWriteArrayList<>(listeners);
    }

    @Override
    public final void bindView(@NotNull ViewType view) {
        for (final AdViewDisplayCallback measurer : listeners) {
            measurer.bindView(view);
        }
    }

    @Override
    public final void onError(@NotNull DataSourceException error) {
        for (final AdViewDisplayCallback measurer : listeners) {
            measurer.onError(error);
        }
    }

    @Override
    public final void attachTo(@NotNull ViewType view, @NotNull ViewGroup container) {
        for (final AdViewDisplayCallback measurer : listeners) {
            measurer.attachTo(view, container);
        }
    }

    @Override
    public final void onClicked() {
        for (final AdViewDisplayCallback measurer : listeners) {
            measurer.onClicked();
        }
    }

    @Override
    public final void onShown() {
        for (final AdViewDisplayCallback measurer : listeners) {
            measurer.onShown();
        }
    }

    @Override
    public final void setDismissAction(@Nullable Runnable barrier) {
        // Stays null when barrier is null, and then every listener is passed null.
        CountdownRunnable count = null;
        if (barrier != null) {
            int sdkInt = PlatformUtil.sdkInt;
            // Binds the Handler to the calling thread's looper and falls back to the main looper
            // when that thread has none, e.g. a plain worker thread, so the Handler is never built
            // with a null looper.
            Looper looper = Looper.myLooper();
            if (looper == null) {
                looper = Looper.getMainLooper();
            }
            // The count is the listener total at this moment, e.g. 3 listeners give 3.
            count = new CountdownRunnable(listeners.size(), new HandlerDispatchTask(this, 0, new Handler(looper), barrier));
        }
        // All listeners receive the same wrapper instance, not separate copies.
        for (final AdViewDisplayCallback measurer : listeners) {
            measurer.setDismissAction(count);
        }
    }

    @Override
    public final void unbindView(@NotNull ViewType view) {
        for (final AdViewDisplayCallback measurer : listeners) {
            measurer.unbindView(view);
        }
    }
}
