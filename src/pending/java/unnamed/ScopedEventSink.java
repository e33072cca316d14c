/*
 * An event bridge that forwards sendEvent to a ViewModelBridge and returns the delegate's result
 * unchanged. It also serves as a coroutine scope by reporting the wrapped scope's context, so
 * coroutines started on it use that context.
 */
package unnamed;

import java.util.Map;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;

public final class ScopedEventSink implements EventBridge, CoroutineScope {
   public final ViewModelBridge delegate;
   public final CoroutineScope scope;

   public ScopedEventSink(ViewModelBridge delegate, CoroutineScope scope) {
      this.delegate = delegate;
      this.scope = scope;
   }

   @Override
   public final Object sendEvent(String name, Map data) {
      return this.delegate.sendEvent(name, data);
   }

   @Override
   public final CoroutineContext getCoroutineContext() {
      return this.scope.getCoroutineContext();
   }
}
