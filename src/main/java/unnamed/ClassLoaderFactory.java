/*
 * Creates a DelegateLastClassLoader that searches the given dex path before it asks the parent
 * loader.
 */
package unnamed;

import dalvik.system.DelegateLastClassLoader;

public final class ClassLoaderFactory {
    public static DelegateLastClassLoader create(ClassLoader parentLoader, String dexPath) {
        return new DelegateLastClassLoader(dexPath, parentLoader);
    }
}
