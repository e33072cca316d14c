/*
 * Captures eight values at construction and, when invoked with a List, forwards them plus that
 * list to the static com.inmobi.media.d50.b, returning its result unchanged. The same counter,
 * results list and MutableInt objects are shared by reference, so d50.b sees and can change state
 * held by the code that built this callback.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.functions.Function1;

public final class ResponseCallback implements Function1 {
    public final com.inmobi.media.d50 config;
    public final MutableInt loader;
    public final ArrayList results;
    public final AtomicInteger counter;
    public final com.inmobi.media.q40 listener;
    public final MutableInt fallbackLoader;
    public final Function1 errorHandler;
    public final com.inmobi.media.k40 adConfig;

    /**
     * The b50 argument is stored in a Function1 field, so b50 has to be a Function1 for this
     * assignment to compile.
     */
    public ResponseCallback(
            com.inmobi.media.d50 config,
            MutableInt loader,
            ArrayList results,
            AtomicInteger counter,
            com.inmobi.media.q40 listener,
            MutableInt fallbackLoader,
            com.inmobi.media.b50 error,
            com.inmobi.media.k40 adConfig
    ) {
        this.config = config;
        this.loader = loader;
        this.results = results;
        this.counter = counter;
        this.listener = listener;
        this.fallbackLoader = fallbackLoader;
        this.errorHandler = error;
        this.adConfig = adConfig;
    }

    @Override
    public final Object invoke(Object o) {
        com.inmobi.media.k40 adConfig = this.adConfig;
        // A non-List argument throws ClassCastException here, before d50.b is reached.
        List list = (List) o;
        return com.inmobi.media.d50.b(config, loader, results, counter, listener, fallbackLoader, errorHandler, adConfig, list);
    }
}
