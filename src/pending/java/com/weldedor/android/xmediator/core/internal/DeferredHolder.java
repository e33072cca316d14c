/*
 * Attaches a CompletableDeferred to a SuspendCompletionListener subclass; the class adds only this
 * final field and no methods.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlinx.coroutines.CompletableDeferred;

public final class DeferredHolder extends SuspendCompletionListener {
   public final CompletableDeferred deferred;

   public DeferredHolder(CompletableDeferred deferred) {
      super();
      this.deferred = deferred;
   }
}
