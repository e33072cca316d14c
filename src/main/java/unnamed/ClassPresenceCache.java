package unnamed;

import java.util.HashMap;

public final class ClassPresenceCache {
    public static final HashMap<String, Boolean> cache = new HashMap<>();

    /**
     * With useCache false the class lookup always runs. Its result is still stored for later
     * cached calls.
     */
    public static boolean isClassAvailable(String className, boolean useCache) {
        HashMap<String, Boolean> map = cache;
        boolean cached = useCache && map.containsKey(className);
        if (cached) {
            Boolean bool = map.get(className);
            if (bool != null) {
                return bool;
            }
        }
        boolean available = false;
        try {
            Class.forName(className);
            available = true;
        } catch (Throwable unused) {
        }
        map.put(className, Boolean.valueOf(available));
        return available;
    }
}
