/*
 * Serves native ads from the instance cache. consume first marks the tracker as consumed, then
 * asks pollReadyNative for a ready entry. When one is found, its Loadable becomes current and its
 * placement becomes owner. Otherwise both keep their earlier values, which start as an
 * EmptyNativeAdapter and the owner passed to the constructor. pollReadyNative casts cache to
 * InstanceCache, so any other AdUnitMeta throws ClassCastException.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.domain.mediation.adapters.Loadable;
import com.drabenex.xmediator.core.domain.native_.NativeAdapter;
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger;

import unnamed.ValueRef;

/**
 * Native ad promise backed by the instance cache. Consuming it pops cached entries until one
 * holds a ready {@link NativeAdapter}; popped entries that do not are destroyed.
 */
public final class NativeAdPromise implements AdObserverSource {
    public Loadable current;
    public AdPlacement owner;
    public final AdUnitMeta cache;
    public final CacheEvents tracker;

    public NativeAdPromise(
            AdUnitMeta cache,
            AdPlacement owner,
            CacheEvents tracker
    ) {
        this.cache = cache;
        this.tracker = tracker;
        // EmptyNativeAdapter is also the marker that consumeMessage checks to report an empty
        // cache.
        this.current = new EmptyNativeAdapter();
        this.owner = owner;
    }

    @Override
    public final Loadable consume() {
        tracker.markConsumed();
        CacheEntry ready = pollReadyNative();
        // When nothing is ready, current keeps its earlier value, so a later consume can return
        // the same Loadable as a previous one.
        if (ready != null) {
            current = ready.loadable;
            ready.markShown();
            owner = ready.placement;
        }
        XMediatorLogger.INSTANCE.debug_brL6HTI(CacheLog.TAG, () -> consumeMessage(this));
        return current;
    }

    public static final String consumeMessage(NativeAdPromise promise) {
        return "AdPromiseNative consume. Cache is empty = " + (promise.current instanceof EmptyNativeAdapter);
    }

    @Override
    public final Loadable getCurrent() {
        return current;
    }

    @Override
    public final AdPlacement getOwner() {
        return owner;
    }

    public final CacheEntry pollReadyNative() {
        // ValueRef lets the warning lambda capture an entry that the loop keeps replacing.
        ValueRef<CacheEntry> top = new ValueRef<>();
        top.value = ((InstanceCache) cache).pop();
        while (top.value != null) {
            NativeAdapter nativeInstance;
            boolean isNative;
            Loadable loadable = top.value.loadable;
            if (loadable instanceof NativeAdapter) {
                isNative = true;
            } else {
                isNative = false;
            }
            NativeAdapter adapter = null;
            if (isNative) {
                nativeInstance = (NativeAdapter) loadable;
            } else {
                nativeInstance = null;
            }
            // An entry counts only if its Loadable is a NativeAdapter and isReady returns true;
            // any other popped entry is destroyed.
            if (nativeInstance != null && nativeInstance.isReady()) {
                adapter = nativeInstance;
            }
            if (adapter != null) {
                return top.value;
            }
            XMediatorLogger.INSTANCE.warning_brL6HTI(CacheLog.TAG, () -> staleMessage(top));
            // The entry is already out of the cache, because pop recorded POPPED and notified
            // observers. When the cache runs dry, pop returns null, records recordEmpty and ends
            // the loop.
            top.value.loadable.destroy();
            top.value = ((InstanceCache) cache).pop();
        }
        return null;
    }

    public static final String staleMessage(ValueRef<CacheEntry> top) {
        return " AdPromiseNative - no longer available " + top.value;
    }
}
