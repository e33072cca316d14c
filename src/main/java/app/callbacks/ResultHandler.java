package app.callbacks;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import unnamed.StatusResult;

/**
 * Hands a result to its target. The state keeps the target and the flag telling whether it was
 * already invoked, so that the result is delivered once.
 */
public final class ResultHandler {
    public final State state;

    public ResultHandler(Function1<? super StatusResult, Unit> target) {
        this.state = new State(target);
    }

    public static final class State {
        public final AtomicBoolean invoked = new AtomicBoolean(false);
        public final Function1<? super StatusResult, Unit> target;

        State(Function1<? super StatusResult, Unit> target) {
            this.target = target;
        }
    }
}
