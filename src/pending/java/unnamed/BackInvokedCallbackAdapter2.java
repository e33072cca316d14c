/*
 * Forwards each platform back-invoked callback to the activity stored at construction by calling
 * that activity's a method.
 */
package unnamed;

import android.window.OnBackInvokedCallback;

import com.tapjoy.TJActivity;

public final class BackInvokedCallbackAdapter2 implements OnBackInvokedCallback {
    public final TJActivity activity;
    public BackInvokedCallbackAdapter2(TJActivity activity) {
        this.activity = activity;
    }

    public final void onBackInvoked() {
        activity.a();
    }
}
