/*
 * Adapts a Kotlin one-argument function to the load-ad listener, forwarding the loaded flag to it
 * as a boxed Boolean.
 */
package unnamed;

import com.hyprmx.android.sdk.placement.HyprMXLoadAdListener;

import kotlin.jvm.functions.Function1;

public final class LoadAdCallbackAdapter implements HyprMXLoadAdListener {
    public final Function1 callback;

    public LoadAdCallbackAdapter(Function1 function1) {
        this.callback = function1;
    }

    @Override
    public final void onAdLoaded(boolean loaded) {
        this.callback.invoke(loaded);
    }
}
