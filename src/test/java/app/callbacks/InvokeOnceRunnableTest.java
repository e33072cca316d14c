/*
 * Checks that InvokeOnceRunnable hands its StatusResult to the handler only once, with repeat runs
 * and later runnables delivering nothing.
 */
package app.callbacks;

import static org.junit.Assert.assertEquals;

import kotlin.Unit;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import unnamed.StatusResult;

public class InvokeOnceRunnableTest {
    @Test
    public void deliversOnceAndLaterRunsDoNothing() {
        List<String> delivered = new ArrayList<>();
        ResultHandler handler = new ResultHandler(result -> {
            delivered.add(result.code + " " + result.message);
            return Unit.INSTANCE;
        });
        InvokeOnceRunnable first = new InvokeOnceRunnable(handler, new StatusResult(0, "granted"));
        first.run();
        first.run();
        // A fresh runnable on the same handler must also stay silent, so the once-only state is
        // expected to live in the handler.
        new InvokeOnceRunnable(handler, new StatusResult(-1, "timed out")).run();

        assertEquals(List.of("0 granted"), delivered);
    }
}
