/*
 * Produces a value from a stored Context on demand, with the selector choosing which of two
 * factories to call.
 */
package unnamed;

import android.content.Context;

import com.google.firebase.sessions.FirebaseSessionsComponent;

import kotlin.jvm.functions.Function0;

public final class ContextSupplier implements Function0 {

    public final int selector;
    public final Context context;

    public ContextSupplier(Context context, int i) {
        this.selector = i;
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Selector 0 uses the Firebase sessions main module. Any other value, such as 1 or -1,
        // falls to the default branch.
        switch (this.selector) {
            case 0:
                FirebaseSessionsComponent.MainModule.Companion companion = FirebaseSessionsComponent.MainModule.Companion;
                return companion.b(this.context);
            default:
                return com.moloco.sdk.internal.error.crash.delivery.b.e(this.context);
        }
    }
}
