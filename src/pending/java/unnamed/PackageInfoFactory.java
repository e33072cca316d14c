/*
 * Zero-argument function returning the application's own PackageInfo, queried with flag 128. It
 * returns null if the package manager reports the package name as not found, so users of the lazy
 * holder must handle a null value.
 */
package unnamed;

import android.content.pm.PackageManager;

import kotlin.jvm.functions.Function0;

public final class PackageInfoFactory extends FunctionBase implements Function0 {
    public static final PackageInfoFactory instance = new PackageInfoFactory(0);

    public PackageInfoFactory(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        try {
            PackageManager packageManager = AppContextHolder.getContext().getPackageManager();
            SynchronizedLazy synchronizedLazy = LazyAndroidInfo.packageInfoLazy;
            return packageManager.getPackageInfo(AppContextHolder.getContext().getPackageName(), 128);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
