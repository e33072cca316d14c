/*
 * During class initialization, builds one instance of t through its no-argument constructor and
 * creates a fresh u registry.
 */
package unnamed;

import com.explorestack.protobuf.s;
import com.explorestack.protobuf.t;
import com.explorestack.protobuf.u;

public final class ReflectiveProtoLoader {
    public static final s<?> loadedInstance;
    public static final u registry = new u();

    static {
        s<?> instance = null;
        try {
            // Reads a static field of t before creating it reflectively.
            int forcedInit = t.b;
            instance = (s) t.class.getDeclaredConstructor(null).newInstance(null);
        } catch (Exception ignored) {
        }
        loadedInstance = instance;
    }
}
