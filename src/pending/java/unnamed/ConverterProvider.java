/*
 * Supplies two lists of factories, with the choice based on the platform level. The base class
 * returns a single StateAction bound to the given executor, plus an empty second list. The API 24
 * subclass adds a CompletableFuture-based factory ahead of StateAction and supplies an Optional
 * converter factory.
 */
package unnamed;

import android.annotation.TargetApi;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

public class ConverterProvider {
    public List<? extends CallAdapter.CmpSource> createConverterFactories(Executor executor) {
        // The executor is handed to StateAction, and it is the only entry.
        return Collections.singletonList(new StateAction(executor));
    }

    public List<? extends Converter.Factory> createCallAdapterFactories() {
        return Collections.EMPTY_LIST;
    }

    @TargetApi(24)
    public static final class Api24ConverterProvider extends ConverterProvider {
        @Override
        public final List<? extends CallAdapter.CmpSource> createConverterFactories(Executor executor) {
            // CompletableFutureCallAdapterFactory comes first, with StateAction kept as the last
            // entry.
            return Arrays.asList(new CallAdapter.CmpSource[]{new CompletableFutureCallAdapterFactory(), new StateAction(executor)});
        }

        @Override
        public final List<? extends Converter.Factory> createCallAdapterFactories() {
            // Offered only on API 24 and later, where the subclass is used.
            return Collections.singletonList(new OptionalConverterFactory());
        }
    }
}
