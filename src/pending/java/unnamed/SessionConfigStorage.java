/*
 * Stores one JsonValue per ad unit id, with all entries kept together as one encoded map string
 * under a single preference key. Reads decode the whole map and pick an entry; writes decode it,
 * replace the entry and re-encode the whole map. The lock makes each read-modify-write on this
 * instance run alone, so two concurrent puts here cannot lose each other's entry.
 */
package unnamed;

import java.util.HashMap;
import java.util.concurrent.locks.ReentrantLock;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SessionConfigStorage {

    public final ReentrantLock lock = new ReentrantLock();

    @Nullable
    public final JsonValue getConfiguration(@NotNull String adUnitId) {
        // Throws NullPointerException on a null id before locking.
        adUnitId.getClass();
        ReentrantLock lock = this.lock;
        lock.lock();
        try {
            return (JsonValue) loadAllConfigurations().get(adUnitId);
        } finally {
            lock.unlock();
        }
    }

    public final void putConfiguration(@NotNull String adUnitId, @NotNull JsonValue value) {
        adUnitId.getClass();
        ReentrantLock lock = this.lock;
        lock.lock();
        try {
            HashMap hashMap = loadAllConfigurations();
            hashMap.put(adUnitId, value);
            PreferenceStore.prefs().edit().putString("SDK_SETTINGS_SESSION_CONFIGURATION_STORAGE", ConfigJsonSettings.encode(hashMap)).apply();
        } finally {
            lock.unlock();
        }
    }

    public final SessionConfigMap loadAllConfigurations() {
        ConfigDecoder decoder = SessionConfigMap.DESERIALIZER;
        String stored = PreferenceStore.prefs().getString("SDK_SETTINGS_SESSION_CONFIGURATION_STORAGE", "");
        // A missing or empty string, or a decoder returning null, yields a new empty map, so a get
        // then returns null and a put starts from nothing.
        SessionConfigMap configurations = (SessionConfigMap) (stored != null && stored.length() != 0 ? decoder.decode(stored) : null);
        if (configurations != null) {
            return configurations;
        }
        return new SessionConfigMap();
    }
}
