/*
 * Lets one Runnable class carry several deferred actions, each applied to the single captured
 * object. run casts that object to the type the chosen branch expects, so kind and target must be
 * paired correctly at construction or the cast fails when run executes.
 */
package unnamed;

import android.webkit.ValueCallback;

import androidx.room.QueryInterceptorDatabase;

import com.tapjoy.TJConnectListener;

// Runs one of several actions on the captured object, chosen by kind.
public final class DispatchRunnable24 implements Runnable {
    public final int kind;
    /**
     * Held as Object and cast in run to the type of the branch picked by kind.
     */
    public final Object target;

    public DispatchRunnable24(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                QueryInterceptorDatabase.n((QueryInterceptorDatabase) this.target);
                return;
            // Kind 1 completes a WebView value callback with null as its value.
            case 1:
                ((ValueCallback<Object>) this.target).onReceiveValue(null);
                return;
            case 2:
                com.applovin.impl.adview.a_2.k((com.applovin.impl.adview.a_2) this.target);
                return;
            case 3:
                com.applovin.impl.q4.o((com.applovin.impl.q4) this.target);
                return;
            case 4:
                com.applovin.impl.s8.g((com.applovin.impl.sdk.l) this.target);
                return;
            // Any kind other than 0 to 4 lands here and treats the target as a TJConnectListener.
            default:
                com.tapjoy.internal.x0.b((TJConnectListener) this.target);
                return;
        }
    }
}
