/*
 * Holds lazy holders for the app's package info and current locale, built from their shared
 * factory instances.
 */
package unnamed;

public final class LazyAndroidInfo {
    public static final SynchronizedLazy packageInfoLazy = LazyFactory.lazyUnsafe(PackageInfoFactory.instance);
    public static final SynchronizedLazy localeLazy = LazyFactory.lazyUnsafe(LocaleFactory.instance);
}
