package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class FailureState extends Failure {
    /**
     * Creating the updater fails at class load if field d is renamed, made non-volatile or changed
     * from int.
     */
    public static final AtomicIntegerFieldUpdater stateUpdater = AtomicIntegerFieldUpdater.newUpdater(FailureState.class, "d");
    // Looked up by name through stateUpdater.
    public volatile int d;

    // This constructor is not meant to be called; it always throws.
    public FailureState() {
        super(null, false);
        throw null;
    }

    public FailureState(Throwable th, boolean z) {
        super(th, z);
    }
}
