/*
 * Scoped task that holds a DataSourceException next to the result callback, coroutine scope and
 * dispatcher provider that it passes to its superclass.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

public final class ScopedSessionHandler extends SuspendCallable.ScopedTask {
    public final DataSourceException error;

    public ScopedSessionHandler(ContentFetcher.ResultCallback resultCallback, DataSourceException dataSourceException, CoroutineScope coroutineScope, DispatcherProvider dispatcherProvider) {
        super(resultCallback, coroutineScope, dispatcherProvider);
        this.error = dataSourceException;
    }
}
