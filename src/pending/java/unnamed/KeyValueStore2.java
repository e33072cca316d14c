/*
 * String-keyed store that can remove entries, test for them, and resolve a key through a callback.
 */
package unnamed;

public interface KeyValueStore2 extends ResultCallback3 {
    void remove(String key);

    Object resolve(String key, ResolveCallback callback);

    boolean contains(String key);

}
