/*
 * Supplies, as a no-argument Kotlin function, the fixed error message saying a RequestPermission
 * task must not run alongside other tasks; INSTANCE is one shared instance to reuse.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConcurrentPermissionTaskError extends Lambda implements Function0 {
    public static final ConcurrentPermissionTaskError INSTANCE = new ConcurrentPermissionTaskError(0);

    public ConcurrentPermissionTaskError(int arity) {
        super(arity);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return "RequestPermission task must not be executed with other tasks! Check integration!";
    }
}
