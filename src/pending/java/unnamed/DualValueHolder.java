/*
 * Holds a current and a previous value, both starting at the initial value. It keeps one handler
 * per given looper and a listener that takes two values.
 */
package unnamed;

import android.os.Looper;

public final class DualValueHolder<T> {
    public final ValueListener<T> listener;
    public final LooperHandle mainHandler;
    public final LooperHandle secondaryHandler;
    public T previousValue;
    public T currentValue;

    public interface ValueListener<T> {
        void onValueChanged(T first, T second);
    }

    public DualValueHolder(Object initialValue, Looper mainLooper, Looper backgroundLooper, HandlerFactory clock, ValueListener listener) {
        this.listener = listener;
        // Both handlers come from the factory with a null callback.
        this.mainHandler = clock.createHandler(mainLooper, null);
        this.secondaryHandler = clock.createHandler(backgroundLooper, null);
        this.currentValue = (T) initialValue;
        this.previousValue = (T) initialValue;
    }
}
