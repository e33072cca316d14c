/*
 * Waits for an ad to be added to the repository, then wraps it in a promise and hands the promise
 * to onCompleted. onAdded logs the entry and copies the tracker state into stateHolder. It then
 * unregisters itself so it reacts once, and picks the promise class from the PromiseFactory's
 * kind. Each promise receives the factory repository's current state combined with the added ad,
 * plus the factory settings.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlin.jvm.functions.Function1;

import unnamed.g5;
import unnamed.vf5;

public final class AdRepositoryCacheObserver implements AdRepositoryObserver {
   public final RepositoryEventHandler tracker;
   public final AdRepository repository;
   public final PromiseFactory context;
   public final Function1 onResult;
   public final StateHolder stateHolder;
   public final Function1 onCompleted;

   public AdRepositoryCacheObserver(RepositoryEventHandler tracker, AdRepository repository, PromiseFactory context, Function1 onResult, StateHolder stateHolder, Function1 onCompleted) {
      this.tracker = tracker;
      this.repository = repository;
      this.context = context;
      this.onResult = onResult;
      this.stateHolder = stateHolder;
      this.onCompleted = onCompleted;
   }

   public static final String cacheHitMessage(AdEntry ad) {
      return "onAdded: cache hit with " + ad;
   }

   @Override
   public final void onAdded(AdEntry ad) {
      AdLog.debug("", new vf5(ad, 4));
      // The state is copied before unregistering, so stateHolder reflects the tracker at the
      // moment of the hit.
      this.stateHolder.update(this.tracker.state);
      ((InstanceCache)this.repository).unregisterObserver(this);
      Function1 onCompleted = this.onCompleted;
      PromiseFactory factory = this.context;
      Function1 onResult = this.onResult;
      PromiseKind kind = factory.kind;
      Object promise;
      // The promise type follows the kind configured in the factory.
      if (kind instanceof SimplePromiseKind) {
         AdRepository factoryRepository = factory.repository;
         promise = new SimpleAdPromise(factoryRepository, PromiseFactory.combine(((InstanceCache)factoryRepository).currentState(), ad).value, factory.settings);
      } else if (kind instanceof ListeningPromiseKind) {
         AdRepository factoryRepository = factory.repository;
         // Only the listening kind is given onResult.
         promise = new ListeningAdPromise(factoryRepository, PromiseFactory.combine(((InstanceCache)factoryRepository).currentState(), ad).value, onResult, factory.settings);
      } else {
         if (!(kind instanceof DeferredPromiseKind)) {
            // For any other kind onCompleted is never called.
            g5.g();
            return;
         }
         AdRepository factoryRepository = factory.repository;
         promise = new DeferredAdPromise(factoryRepository, PromiseFactory.combine(((InstanceCache)factoryRepository).currentState(), ad).value, factory.settings);
      }
      onCompleted.invoke(promise);
   }

   @Override
   public final String toString() {
      return "AdRepositoryCacheObserver";
   }
}
