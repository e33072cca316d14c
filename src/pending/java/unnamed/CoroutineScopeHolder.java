/*
 * Coroutine scope that takes its context from a wrapped scope and carries a mutable Job slot for
 * its owner.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public final class CoroutineScopeHolder implements ScopeOwner, CoroutineScope {
   public final CoroutineScope delegate;
   /**
    * Never set here, so it stays null until assigned from outside.
    */
   public Job job;

   public CoroutineScopeHolder(final CoroutineScope delegate) {
      this.delegate = delegate;
   }

   @Override
   public final CoroutineContext getCoroutineContext() {
      return this.delegate.getCoroutineContext();
   }
}
