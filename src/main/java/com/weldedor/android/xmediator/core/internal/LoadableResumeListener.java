/*
 * Lets a suspended caller wait on a Loadable's callbacks. The first load or failure callback
 * detaches this listener and resumes the continuation. A load resumes it with a success holding
 * the loadable paired with its AdapterLoadInfo. A failure resumes it with an error carrying the
 * AdapterLoadError.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.domain.core.EitherKt;
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterLoadInfo;
import com.drabenex.xmediator.core.domain.fullscreen.listeners.LoadableListener;
import com.drabenex.xmediator.core.domain.mediation.adapters.Loadable;
import com.drabenex.xmediator.core.domain.mediation.errors.AdapterLoadError;

import kotlin.Result;
import kotlin.TuplesKt;
import kotlin.coroutines.Continuation;

public final class LoadableResumeListener implements LoadableListener {
   public final Loadable loadable;
   public final Continuation continuation;

   public LoadableResumeListener(Loadable loadable, Continuation continuation) {
      this.loadable = loadable;
      this.continuation = continuation;
   }

   @Override
   public final void onLoaded(AdapterLoadInfo loadInfo) {
      // The listener is detached before resuming, so a later callback from this loadable no longer
      // reaches this listener and cannot resume the continuation a second time.
      this.loadable.setLoadListener((LoadableListener)null);
      Continuation continuation = this.continuation;
      continuation.resumeWith(EitherKt.success(TuplesKt.to(this.loadable, loadInfo)));
   }

   @Override
   public final void onLoaded(String adNetworkName) {
      this.loadable.setLoadListener((LoadableListener)null);
      // Only the network name is known here, so the other load-info fields are left at their
      // defaults. Both load callbacks then deliver the same pair shape.
      AdapterLoadInfo loadInfo = new AdapterLoadInfo(null, adNetworkName, null);
      Continuation continuation = this.continuation;
      continuation.resumeWith(EitherKt.success(TuplesKt.to(this.loadable, loadInfo)));
   }

   @Override
   public final void onFailedToLoad(AdapterLoadError exception) {
      this.loadable.setLoadListener((LoadableListener)null);
      Continuation continuation = this.continuation;
      // The failure carries the adapter's error object unchanged.
      continuation.resumeWith(EitherKt.error(exception));
   }
}
