/*
 * Keeps a bounded set of loaded ad entries for one AdFormat in a CacheStore and tells the
 * observers registered for that format when entries enter or leave. add rejects an entry whose
 * Loadable is already stored, otherwise stores it, records the event, notifies observers and
 * starts expiration tracking, and then always trims to maxSize. pop and expire remove single
 * entries and go through notifyRemoved or notifyExpired, which discard the Loadable from the
 * loader before calling observers. trimToSize instead releases each evicted Loadable and launches
 * an EvictionCoroutine per entry on scope. The static observers map is shared by every instance
 * and keyed by format.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterExpirationInfo;
import com.drabenex.xmediator.core.domain.mediation.adapters.Loadable;
import com.drabenex.xmediator.core.utils.XMediatorToggles;
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;

import unnamed.CollectionSizes;
import unnamed.CoroutineBuilders;
import unnamed.DispatcherProvider;
import unnamed.StringBuilders;
import unnamed.TaskScope;
import unnamed.TaskScopes;

/**
 * Cache of loaded ad instances for one ad format. Observers are kept per format in a shared
 * static registry and are notified when entries are added, removed or expire.
 */
public final class InstanceCache implements AdUnitMeta {
    /**
     * Receives a track call for every entry passed to notifyAdded, whose callback leads to expire;
     * it is told to discard Loadables that leave through pop or expire and to release those
     * evicted by size.
     */
    public final AdapterTracker loader;
    /**
     * Receives added, popped, expired, empty and size-limit eviction events; each event except
     * recordEmpty carries a CachedItem made by copyToItem.
     */
    public final CacheEvents lifecycleTracker;
    /**
     * Upper bound applied by trimToSize at the end of every add, including adds rejected as
     * duplicates.
     */
    public final int maxSize;
    /**
     * Selects this cache's observer list in the static map and prefixes every log line through
     * logTag.
     */
    public final AdFormat key;
    public final CacheStore store;
    public final String logTag;
    /**
     * Within this class it is used only to launch the EvictionCoroutine for each size-evicted
     * entry.
     */
    public final TaskScope scope;

    /**
     * Shared by all instances. The per-key lists are CopyOnWriteArrayList, so the notify loops
     * iterate a snapshot, and an observer that registers or unregisters during a callback does not
     * disturb the loop in progress.
     */
    public static final LinkedHashMap<AdFormat, CopyOnWriteArrayList<CacheObserver>> observers = new LinkedHashMap<>();

    public InstanceCache(
            CacheStore store,
            int maxSize,
            AdFormat key,
            AdapterTracker loader,
            CacheEvents lifecycleTracker
    ) {
        // Used here only for its mainDispatcher when building scope.
        CoroutineDispatchers dispatchers = new CoroutineDispatchers();
        this.store = store;
        this.maxSize = maxSize;
        this.key = key;
        this.loader = loader;
        this.lifecycleTracker = lifecycleTracker;
        logTag = key + "(cache)";
        // The scope's context combines DispatcherProvider.create() with the main dispatcher taken
        // from dispatchers.
        scope = TaskScopes.create(CoroutineContext.Element.a.d(DispatcherProvider.create(), (CoroutineContext) dispatchers.mainDispatcher.getValue()));
        // put replaces any list already stored for this key, so observers registered through an
        // earlier InstanceCache of the same format are dropped.
        observers.put(key, new CopyOnWriteArrayList<>());
    }

    /**
     * Returns true only when store.items accepted the entry. Duplicates are detected by the
     * Loadable, not by the whole CacheEntry, so a different entry that wraps a stored Loadable is
     * rejected. A true result does not guarantee that the entry is still cached. For example, with
     * maxSize 2 and two stored entries, adding a third returns true, but the trim that follows
     * removes one entry again.
     */
    @Override
    public final boolean add(CacheEntry entry) {
        Iterable<CacheEntry> snapshot = store.snapshot();
        ArrayList<Loadable> keys = new ArrayList<>(CollectionSizes.sizeOrDefault(snapshot, 10));
        for (CacheEntry it : snapshot) {
            keys.add(it.loadable);
        }
        // The store is trimmed even on a duplicate, so a store that grew past maxSize by another
        // route is still cut back.
        if (keys.contains(entry.loadable)) {
            trimToSize(maxSize);
            logInfo(logTag, () -> existsMessage(entry, this));
            return false;
        }
        boolean added = store.items.add(entry);
        logInfo(logTag, () -> addedMessage(entry, added, this));
        logDebug(logTag, () -> addedCacheMessage(added, this));
        // When store.items.add returns false, no event is recorded and no observer is called, but
        // the trim below still runs.
        if (added) {
            CachedItem item = entry.copyToItem();
            lifecycleTracker.recordAdded(item);
            notifyAdded(entry);
        }
        trimToSize(maxSize);
        return added;
    }

    public static final String existsMessage(CacheEntry entry, InstanceCache cache) {
        return "Instance " + entry + " exists in cache, cache size = " + cache.store.items.size();
    }

    public static final String addedMessage(CacheEntry entry, boolean added, InstanceCache cache) {
        return "Instance " + entry + " is added = " + added + ", cache size = " + cache.store.items.size();
    }

    public static final String addedCacheMessage(boolean added, InstanceCache cache) {
        return "Instance added = " + added + ", cache = " + cache.store.snapshot();
    }

    @Override
    public final void registerObserver(CacheObserver observer) {
        CopyOnWriteArrayList<CacheObserver> observerList = observers.get(key);
        // null means no list exists for this key, and false means the list refused the observer;
        // the observer is added even if it is already present.
        Boolean registered = observerList != null ? Boolean.valueOf(observerList.add(observer)) : null;
        logDebug(
                logTag,
                () -> registerMessage(observer, registered, this)
        );
        CacheEntry first = (CacheEntry) CollectionsKt.R(store.items);
        if (first != null) {
            notifyAdded(first);
        }
    }

    public static final String registerMessage(CacheObserver observer, Boolean registered, InstanceCache cache) {
        CopyOnWriteArrayList<CacheObserver> observerList = observers.get(cache.key);
        return "Observer = " + observer + " is registered = " + registered + ", total observers = "
                + (observerList != null ? Integer.valueOf(observerList.size()) : null);
    }

    @Override
    public final CachedItem peek() {
        CacheEntry best = (CacheEntry) CollectionsKt.R(store.items);
        CachedItem item = best != null ? best.copyToItem() : null;
        logDebug(logTag, () -> getBestMessage(item));
        return item;
    }

    public final CacheEntry pop() {
        // obtainBest is non-null only when the chosen entry exists and store.items.remove actually
        // removed it. A failed removal is therefore reported through recordEmpty even if the store
        // still holds entries.
        CacheEntry it = (CacheEntry) CollectionsKt.R(store.items);
        CacheEntry obtainBest = it != null && store.items.remove(it) ? it : null;
        if (obtainBest == null) {
            lifecycleTracker.recordEmpty();
        }
        logInfo(logTag, () -> popBestMessage(obtainBest, this));
        logDebug(logTag, () -> popItemsMessage(obtainBest, this));
        if (obtainBest != null) {
            CachedItem obtain = obtainBest.copyToItem();
            // A POPPED event and an observer onRemoved call follow only a successful removal;
            // notifyRemoved also discards the Loadable from the loader.
            lifecycleTracker.recordEvent(obtain, CacheEvent.POPPED);
            notifyRemoved(obtainBest);
        }
        return obtainBest;
    }

    public static final String popBestMessage(CacheEntry entry, InstanceCache cache) {
        return "Pop best is = " + entry + " newSize " + cache.store.items.size();
    }

    public static final String popItemsMessage(CacheEntry entry, InstanceCache cache) {
        Iterable<CacheEntry> snapshot = cache.store.snapshot();
        ArrayList<CachedItem> items = new ArrayList<>(CollectionSizes.sizeOrDefault(snapshot, 10));
        for (CacheEntry it : snapshot) {
            items.add(it.copyToItem());
        }
        return "Pop best is = " + entry + " items in cache = " + items;
    }

    @Override
    public final void unregisterObserver(CacheObserver observer) {
        CopyOnWriteArrayList<CacheObserver> observerList = observers.get(key);
        // null means no list exists for this key; false means the observer was not registered.
        Boolean unregistered = observerList != null ? Boolean.valueOf(observerList.remove(observer)) : null;
        logDebug(logTag, () -> unregisterMessage(observer, unregistered, this));
    }

    public static final String unregisterMessage(CacheObserver observer, Boolean unregistered, InstanceCache cache) {
        CopyOnWriteArrayList<CacheObserver> observerList = observers.get(cache.key);
        return "Observer = " + observer + " is unregister = " + unregistered + " total observers = "
                + (observerList != null ? Integer.valueOf(observerList.size()) : null);
    }

    public final void notifyAdded(CacheEntry entry) {
        // Order matters: the entry is marked first, then expiration tracking starts, and only then
        // are observers told. Each observer gets the result of its own copyToItem call.
        Loadable loadable = entry.loadable;
        entry.markShown();
        loader.track(
                loadable,
                entry.placement,
                info -> onAdapterExpired(this, entry, info)
        );
        logDebug(logTag, () -> addedNotifyMessage(this, entry));
        CopyOnWriteArrayList<CacheObserver> entryObservers = observers.get(key);
        if (entryObservers != null) {
            for (CacheObserver observer : entryObservers) {
                observer.onAdded(entry.copyToItem());
            }
        }
    }

    public static final String addedNotifyMessage(InstanceCache cache, CacheEntry entry) {
        CopyOnWriteArrayList<CacheObserver> observerList = observers.get(cache.key);
        return "notify " + (observerList != null ? Integer.valueOf(observerList.size()) : null)
                + " observers added " + entry;
    }

    public final void notifyExpired(CacheEntry entry) {
        // The Loadable is discarded from the loader before any observer is called.
        loader.discard(entry.loadable);
        CachedItem item = entry.copyToItem();
        logDebug(logTag, () -> expiredNotifyMessage(this, item));
        CopyOnWriteArrayList<CacheObserver> entryObservers = observers.get(key);
        if (entryObservers != null) {
            for (CacheObserver observer : entryObservers) {
                // The toggle is read again for every observer. While it returns true, observers
                // get onRemoved instead of onExpired for an expired entry.
                if (XMediatorToggles.INSTANCE.isFixExpirationWithFillOnCloseDisabled$com_weldedor_android_xmediator_core()) {
                    observer.onRemoved(item);
                } else {
                    observer.onExpired(item);
                }
            }
        }
    }

    public static final String expiredNotifyMessage(InstanceCache cache, CachedItem item) {
        CopyOnWriteArrayList<CacheObserver> observerList = observers.get(cache.key);
        ItemDetails details = item.details;
        return "notify " + (observerList != null ? Integer.valueOf(observerList.size()) : null)
                + " observers expired " + new ItemSummary(details.name, details.source.id);
    }

    public final void notifyRemoved(CacheEntry entry) {
        // Same order as notifyExpired: the loader discards the Loadable first, then every observer
        // receives onRemoved with one shared CachedItem.
        loader.discard(entry.loadable);
        CachedItem item = entry.copyToItem();
        logDebug(logTag, () -> removeNotifyMessage(this, item));
        CopyOnWriteArrayList<CacheObserver> entryObservers = observers.get(key);
        if (entryObservers != null) {
            for (CacheObserver observer : entryObservers) {
                observer.onRemoved(item);
            }
        }
    }

    public static final String removeNotifyMessage(InstanceCache cache, CachedItem item) {
        CopyOnWriteArrayList<CacheObserver> observerList = observers.get(cache.key);
        ItemDetails details = item.details;
        return "notify " + (observerList != null ? Integer.valueOf(observerList.size()) : null)
                + " observers remove " + new ItemSummary(details.name, details.source.id);
    }

    @Override
    public final ArrayList<CachedItem> getEntries() {
        Iterable<CacheEntry> snapshot = store.snapshot();
        ArrayList<CachedItem> entries = new ArrayList<>(CollectionSizes.sizeOrDefault(snapshot, 10));
        for (CacheEntry it : snapshot) {
            entries.add(it.copyToItem());
        }
        return entries;
    }

    public static final String getBestMessage(CachedItem item) {
        return "Get best is = " + item;
    }

    /**
     * Adapts expire to the Kotlin function type given to loader.track. The expiration info is
     * unused, and the Unit return satisfies that type.
     */
    public static final Unit onAdapterExpired(InstanceCache cache, CacheEntry entry, AdapterExpirationInfo expirationInfo) {
        cache.expire(entry);
        return Unit.INSTANCE;
    }

    public final void expire(CacheEntry entry) {
        // Acts only when remove succeeds, so a repeated expiration callback, or one for an entry
        // already popped or evicted, records no second EXPIRED event and notifies nobody.
        if (store.items.remove(entry)) {
            logDebug(logTag, () -> expiredMessage(entry, this));
            CachedItem item = entry.copyToItem();
            lifecycleTracker.recordEvent(item, CacheEvent.EXPIRED);
            notifyExpired(entry);
        }
    }

    public static final String expiredMessage(CacheEntry entry, InstanceCache cache) {
        return "Instance expired = " + entry + ", cache = " + cache.store.snapshot();
    }

    /**
     * Removes entries from the end of the store until it holds at most {@code desiredSize} entries.
     */
    public final void trimToSize(int desiredSize) {
        // Evicted entries are collected first, so the store already holds desiredSize entries when
        // the logging and side effects below run.
        ArrayList<CacheEntry> itemsToRemove = new ArrayList<>();
        // With desiredSize 0 or less the loop tries to empty the store. For example, a store of 5
        // entries trimmed to 3 removes two, and each of them gets the steps below.
        while (store.items.size() > desiredSize) {
            CacheEntry last = (CacheEntry) CollectionsKt.S(store.items);
            // Stopping when CollectionsKt.S yields null or removal fails keeps the loop from
            // spinning forever on a store whose size does not shrink.
            if (last == null || !store.items.remove(last)) {
                break;
            }
            itemsToRemove.add(last);
        }
        if (!itemsToRemove.isEmpty()) {
            logDebug(logTag, () -> removingMessage(itemsToRemove, this));
            for (CacheEntry entry : itemsToRemove) {
                CachedItem item = entry.copyToItem();
                lifecycleTracker.recordEvent(item, CacheEvent.SIZE_LIMIT_EVICTION);
                // Eviction releases the Loadable instead of discarding it, and trimToSize itself
                // calls no observer.
                loader.release(entry.loadable);
                // Each evicted entry gets its own coroutine on scope, launched after the
                // size-limit event and the release for that entry.
                CoroutineBuilders.launch(scope, null, null, new EvictionCoroutine(entry, null), 3);
            }
        }
    }

    public static final String removingMessage(List<CacheEntry> itemsToRemove, InstanceCache cache) {
        return "removing " + itemsToRemove.size() + " size " + cache.store.items.size();
    }

    public static void logInfo(String tag, Function0<? extends String> message) {
        // Every cache logs under CacheLog.TAG, and the per-format logTag goes into the text. The
        // message lambda is wrapped in another lambda, so formatting waits until the logger
        // invokes it.
        XMediatorLogger.INSTANCE.info_brL6HTI(CacheLog.TAG, () -> formatLog(tag, message));
    }

    public static void logDebug(String tag, Function0<? extends String> message) {
        XMediatorLogger.INSTANCE.debug_brL6HTI(CacheLog.TAG, () -> formatLogAlt(tag, message));
    }

    public static final String formatLog(String tag, Function0<? extends String> message) {
        // Produces "tag -> message". Values such as the store size are read when this runs, not
        // when the log call was made. formatLogAlt builds the same text.
        return StringBuilders.of(tag, " -> ").append(message.invoke()).toString();
    }

    public static final String formatLogAlt(String tag, Function0<? extends String> message) {
        return StringBuilders.of(tag, " -> ").append(message.invoke()).toString();
    }
}
