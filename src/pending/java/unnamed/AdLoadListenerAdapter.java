/*
 * Adapts the ad SDK's load-ad listener to a Kotlin one-argument function: each onAdLoaded call
 * boxes its flag, passes it on and discards the function's result.
 */
package unnamed;

import com.hyprmx.android.sdk.placement.HyprMXLoadAdListener;

import kotlin.jvm.functions.Function1;

public final class AdLoadListenerAdapter implements HyprMXLoadAdListener {
    public final Function1 callback;

    public AdLoadListenerAdapter(Function1 function1) {
        this.callback = function1;
    }

    @Override
    public final void onAdLoaded(boolean loaded) {
        this.callback.invoke(loaded);
    }
}
