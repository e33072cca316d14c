/*
 * Function0 that hands its stored string to one of four static lookups chosen by selector and
 * returns the result: 0, 1 and 2 each name one, and any other value takes the last.
 */
package unnamed;

import com.unity3d.ads.adplayer.WebViewAdPlayer;
import com.weldedor.android.xmediator.core.api.NativeAds;

import kotlin.jvm.functions.Function0;

/** Call static {@link String} function with a pre-bound {@link String}. */
public final class StringLookupCall implements Function0 {
    public final int selector;
    public final String input;

    /**
     * Takes the string first and the selector second.
     */
    public StringLookupCall(String input, int selector) {
        this.selector = selector;
        this.input = input;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return WebViewAdPlayer.i(this.input);
            case 1:
                return NativeAds.a(this.input);
            case 2:
                return com.weldedor.android.xmediator.core.internal.d1.b(this.input);
            default:
                return com.inmobi.media.k30.i(this.input);
        }
    }
}
