/*
 * Holds a state that starts at the shared noDecision marker and is decided at most once through a
 * compare-and-set on field a. getOrCreate builds a candidate state while undecided, tries to
 * install it, and then passes the value together with whichever state is installed to resume. A
 * thread that loses the race uses the winner's state and drops its own candidate, and each
 * getOrCreate call invokes resume exactly once.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class ValueCell<T> {

    /**
     * The updater is bound to the field by its name "a", so renaming that field makes class
     * initialization fail.
     */
    public static final AtomicReferenceFieldUpdater stateUpdater = AtomicReferenceFieldUpdater.newUpdater(
            ValueCell.class, Object.class, "a"
    );

    // Looked up by name through stateUpdater.
    public volatile Object a = FileUtils.noDecision;

    @Nullable
    public abstract StateValue createInitialState(Object nextValue);

    public abstract void resume(T value, @Nullable Object state);

    @Nullable
    public final Object getOrCreate(@Nullable Object nextValue) {
        Object current = this.a;
        StateValue noDecision = FileUtils.noDecision;
        if (current == noDecision) {
            // The candidate is built before the install attempt, so createInitialState may run on
            // several racing threads and only one result is kept.
            StateValue newState = createInitialState(nextValue);
            boolean assertionsEnabled = ConcurrencyFlag.assertionsEnabled;
            current = this.a;
            if (current == noDecision) {
                AtomicReferenceFieldUpdater stateUpdater = ValueCell.stateUpdater;
                do {
                    if (stateUpdater.compareAndSet(this, noDecision, newState)) {
                        current = newState;
                        resume((T) nextValue, current);
                        return current;
                    }
                } while (stateUpdater.get(this) == noDecision);
                current = this.a;
            }
        }
        resume((T) nextValue, current);
        return current;
    }

    @Override
    @NotNull
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(getClass().getSimpleName());
        sb.append('@');
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        return sb.toString();
    }
}
