/*
 * Tracks an ad's lifecycle as independent atomic flags and tells registered listeners about each
 * transition. Each transition method flips its flag with compareAndSet, so an event fires only on
 * the call that changes the flag, and the boolean result tells the caller whether it won.
 * Listeners live in a LinkedHashSet guarded by its own monitor and are called synchronously, in
 * insertion order, on the caller's thread. setNotReady ends the cycle: it marks the state
 * destroyed, clears every other flag, sends Destroyed and drops all listeners.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;

public class AdState implements AdStateObservable {
    public final LazyNamedObject logger;
    public final AtomicBoolean loaded;
    public final AtomicBoolean loading;
    public final AtomicBoolean attached;
    public final AtomicBoolean commitVisible;
    public final AtomicBoolean destroyed;
    public final AtomicBoolean loadFinished;
    public final AtomicBoolean hidden;
    public final AtomicBoolean shown;
    public final AtomicBoolean clicked;
    public final AtomicBoolean rewarded;
    public final AtomicBoolean expired;
    public final AtomicBoolean appeared;
    public final AtomicBoolean closed;
    public final AtomicBoolean failed;
    public final AtomicBoolean revenuePaid;
    /**
     * Iteration and edits of this set happen only while synchronized on it; listeners must not add
     * to it or remove from it while being notified, because the set is iterated directly.
     */
    public final LinkedHashSet<AdStateObservable.AdStateListener> listeners;

    public AdState(String generatedCategory) {
        this.logger = new LazyNamedObject(StringHelper.concat(')', "AdStateImpl (", generatedCategory));
        this.loaded = new AtomicBoolean(false);
        this.loading = new AtomicBoolean(false);
        this.attached = new AtomicBoolean(false);
        this.commitVisible = new AtomicBoolean(false);
        this.destroyed = new AtomicBoolean(false);
        this.loadFinished = new AtomicBoolean(false);
        this.hidden = new AtomicBoolean(false);
        this.shown = new AtomicBoolean(false);
        this.clicked = new AtomicBoolean(false);
        this.rewarded = new AtomicBoolean(false);
        this.expired = new AtomicBoolean(false);
        this.appeared = new AtomicBoolean(false);
        this.closed = new AtomicBoolean(false);
        this.failed = new AtomicBoolean(false);
        this.revenuePaid = new AtomicBoolean(false);
        this.listeners = new LinkedHashSet<>();
        // Built-in listener that logs each event through the category-named logger; it is
        // registered first, so it runs before any other listener.
        AdStateObservable.AdStateListener adStateListener = new AdStateObservable.AdStateListener() {
            @Override
            public final void onEvent(AdState adState, AdStateObservable.AdStateEvent adStateEvent) {
                DebugTools.logAdaptive(AdState.this.logger, "Event: " + adStateEvent, false);
            }
        };
        if (this.destroyed.get()) {
            return;
        }
        synchronized (this.listeners) {
            this.listeners.add(adStateListener);
        }
    }

    /**
     * The lock is held for the whole loop, so a slow listener delays any other thread trying to
     * notify or clear listeners.
     */
    public final void notifyListeners(AdStateObservable.AdStateEvent adStateEvent) {
        synchronized (this.listeners) {
            Iterator<AdStateObservable.AdStateListener> iterator = this.listeners.iterator();
            while (iterator.hasNext()) {
                AdStateObservable.AdStateListener adStateListener = iterator.next();
                adStateListener.onEvent(this, adStateEvent);
            }
            Unit unit = Unit.INSTANCE;
        }
    }

    public final boolean startLoading() {
        // Only the call that moves loading from false to true sends LoadingStarted; a second call
        // while loading returns false and sends nothing.
        boolean bl = this.loading.compareAndSet(false, true);
        if (!bl) return bl;
        this.notifyListeners(AdStateObservable.AdStateEvent.LoadingStarted);
        return bl;
    }

    public final boolean finishLoad(boolean bl) {
        AtomicBoolean loading = this.loading;
        boolean bl2 = false;
        // Loading and loaded are updated on every call, even one that sends no event.
        loading.set(false);
        this.loaded.set(bl);
        // The event fires only once per cycle and never after destroy: finishLoad(true) sends
        // Loaded and returns true, then finishLoad(false) sets loaded to false but returns false
        // silently.
        if (this.loadFinished.compareAndSet(false, true) && !this.destroyed.get()) {
            bl2 = true;
        }
        if (!bl2) return bl2;
        AdStateObservable.AdStateEvent adStateEvent = bl ? AdStateObservable.AdStateEvent.Loaded : AdStateObservable.AdStateEvent.FailedToLoad;
        this.notifyListeners(adStateEvent);
        return bl2;
    }

    public final boolean setAppeared(boolean bl) {
        // The flag is swapped from the opposite value, so only a real change fires:
        // setAppeared(true) on false sends Appeared, and a repeated setAppeared(true) fails the
        // swap and returns false.
        boolean bl2 = this.appeared.compareAndSet(!bl, bl);
        if (!bl2) return bl2;
        AdStateObservable.AdStateEvent adStateEvent = bl ? AdStateObservable.AdStateEvent.Appeared : AdStateObservable.AdStateEvent.Disappeared;
        this.notifyListeners(adStateEvent);
        return bl2;
    }

    public final boolean isLoaded() {
        // A destroyed state never reports loaded, even if loaded was set later by finishLoad.
        return this.loaded.get() && !this.destroyed.get();
    }

    public final void setNotReady() {
        // Nothing in this class sets destroyed back to false, so after this call isLoaded and
        // finishLoad stay quiet.
        this.destroyed.set(true);
        this.loaded.set(false);
        this.loading.set(false);
        this.attached.set(false);
        this.commitVisible.set(false);
        this.loadFinished.set(false);
        this.hidden.set(false);
        this.shown.set(false);
        this.clicked.set(false);
        this.rewarded.set(false);
        this.expired.set(false);
        this.appeared.set(false);
        this.closed.set(false);
        this.failed.set(false);
        this.revenuePaid.set(false);
        // Destroyed goes out before the set is cleared so that current listeners still receive it.
        this.notifyListeners(AdStateObservable.AdStateEvent.Destroyed);
        synchronized (this.listeners) {
            this.listeners.clear();
            Unit unit = Unit.INSTANCE;
        }
    }

    public final boolean commitVisible() {
        // Fires CommitVisible only on the first call after construction or after setNotReady.
        boolean bl = this.commitVisible.compareAndSet(false, true);
        if (!bl) return bl;
        this.notifyListeners(AdStateObservable.AdStateEvent.CommitVisible);
        return bl;
    }

    public final boolean markShown() {
        boolean bl = this.shown.compareAndSet(false, true);
        if (!bl) return bl;
        this.notifyListeners(AdStateObservable.AdStateEvent.Shown);
        return bl;
    }
}
