/*
 * A coroutine scope that carries a presentation controller, a bitmap repository, a typed pair and
 * an item list, together with a wrapped scope. It takes its coroutine context entirely from the
 * wrapped scope.
 */
package unnamed;

import java.util.List;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;

public final class ScopeHolder2 implements CoroutineScope {
   public final PresentationController controller;
   public final BitmapRepository bitmapRepository;
   public final TypedPair pair;
   public final List items;
   public final CoroutineScope scope;

   public ScopeHolder2(PresentationController controller, BitmapRepository bitmapRepository, TypedPair pair, List items, CoroutineScope scope) {
      this.controller = controller;
      this.bitmapRepository = bitmapRepository;
      this.pair = pair;
      this.items = items;
      this.scope = scope;
   }

   @Override
   public final CoroutineContext getCoroutineContext() {
      // Coroutines launched from this holder share the wrapped scope's context, including its job,
      // so cancelling that scope cancels them too.
      return this.scope.getCoroutineContext();
   }
}
