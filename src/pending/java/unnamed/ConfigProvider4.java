/*
 * Read access to a settings object, a mutable string map used as storage, and a key string.
 */
package unnamed;

public interface ConfigProvider4 {
    Settings getSettings();

    MutableStringMap getStorage();

    String getKey();
}
